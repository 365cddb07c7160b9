/*
 * Builds this game's texture tables and names their positions. The constructor lists each image
 * file once for a small set and once for a medium set. It passes both arrays, plus a null third
 * set, to registerTextures, which this class inherits from AbstractGLTextures. The int constants
 * below number the entries from 0 to 275 in the same order as both arrays, so each constant equals
 * the zero-based position of its image in each set. All work happens in that single constructor
 * call, and the class adds no state beyond the constants.
 */
package com.melverio.game.donkeyjump;

import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.Texture;

/**
 * Extends AbstractGLTextures and adds only a constructor and a block of index constants. Anything
 * that loads or looks up textures comes from the superclass and is not defined here. Keeping the
 * three lists aligned is the one rule this class has to keep: the small array, the medium array
 * and the constants all use the same order of image names. Each list has 276 entries or values,
 * from MJ at 0 to PROP_CUP at 275.
 */
public class GLTextures extends AbstractGLTextures {

	/**
	 * Takes no arguments. It builds two local arrays and then makes one call to registerTextures.
	 * Both arrays are created fresh on every construction and are never stored in a field here.
	 * After the constructor returns, the superclass call is the only thing that has received them.
	 * Constructing a second GLTextures builds the whole list again from scratch.
	 */
	public GLTextures() {
		// Each entry pairs a file name with six integers, and number_ingame.png alone takes a
		// seventh. In every entry of both arrays the first two integers are 0. The third and
		// fourth are never larger than the fifth and sixth. For example, MJ.png here is 53 and 61
		// against 64 and 64, and background.png is 320 and 1024 against the same 320 and 1024.
		// Apart from the two background.png widths, 320 here and 480 in the medium set, every
		// fifth and sixth value is a power of two.
		Texture[] smallTextures = new Texture[] {
				new Texture("MJ.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0000.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0008.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0016.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0024.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0032.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0040.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0050.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0052.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0060.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0068.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0076.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0084.png", 0, 0, 53, 61, 64, 64),
				new Texture("MJ0092.png", 0, 0, 53, 61, 64, 64),
				new Texture("UFO0000.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0002.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0004.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0006.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0008.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0010.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0012.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0014.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0016.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0018.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0020.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0022.png", 0, 0, 73, 100, 128, 128),
				new Texture("UFO0024.png", 0, 0, 73, 100, 128, 128),
				new Texture("achievement01.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement02.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement03.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement04.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement05.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement06.png", 0, 0, 237, 42, 256, 64),
				new Texture("achievement07.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement08.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement09.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement10.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement11.png", 0, 0, 237, 41, 256, 64),
				new Texture("achievement12.png", 0, 0, 237, 42, 256, 64),
				new Texture("achievement13.png", 0, 0, 237, 42, 256, 64),
				new Texture("achievement14.png", 0, 0, 237, 42, 256, 64),
				new Texture("achievement15.png", 0, 0, 237, 42, 256, 64),
				new Texture("achievement16.png", 0, 0, 237, 42, 256, 64),
				new Texture("background.png", 0, 0, 320, 1024, 320, 1024),
				new Texture("background_night.png", 0, 0, 320, 660, 512, 1024),
				new Texture("balloon01.png", 0, 0, 72, 160, 128, 256),
				new Texture("balloon02.png", 0, 0, 72, 160, 128, 256),
				new Texture("balloon03.png", 0, 0, 72, 160, 128, 256),
				new Texture("being_go.png", 0, 0, 181, 66, 256, 128),
				new Texture("being_ready.png", 0, 0, 342, 98, 512, 128),
				new Texture("boow1.png", 0, 0, 3, 4, 4, 4),
				new Texture("boow2.png", 0, 0, 3, 4, 4, 4),
				new Texture("boow3.png", 0, 0, 3, 4, 4, 4),
				new Texture("boow4.png", 0, 0, 3, 4, 4, 4),
				new Texture("boow5.png", 0, 0, 3, 3, 4, 4),
				new Texture("boow6.png", 0, 0, 3, 3, 4, 4),
				new Texture("boow7.png", 0, 0, 3, 3, 4, 4),
				new Texture("boow8.png", 0, 0, 3, 3, 4, 4),
				new Texture("cloud01.png", 0, 0, 8, 4, 8, 4),
				new Texture("cloud02.png", 0, 0, 13, 4, 16, 4),
				new Texture("cloud03.png", 0, 0, 16, 6, 16, 8),
				new Texture("cloud04.png", 0, 0, 16, 6, 16, 8),
				new Texture("daiji.png", 0, 0, 37, 59, 64, 64),
				new Texture("dead0001.png", 0, 0, 40, 67, 64, 128),
				new Texture("dead0002.png", 0, 0, 40, 67, 64, 128),
				new Texture("dead0003.png", 0, 0, 40, 67, 64, 128),
				new Texture("dead0004.png", 0, 0, 40, 67, 64, 128),
				new Texture("dead0005.png", 0, 0, 40, 67, 64, 128),
				new Texture("dead0006.png", 0, 0, 40, 67, 64, 128),
				new Texture("effect_mj001.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj002.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj003.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj004.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj005.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj006.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj007.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj008.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj009.png.png", 0, 0, 64, 61, 64, 64),
				new Texture("effect_mj01.png", 0, 0, 10, 6, 16, 8),
				new Texture("effect_mj02.png", 0, 0, 6, 6, 8, 8),
				new Texture("effect_mj03.png", 0, 0, 6, 7, 8, 8),
				new Texture("effect_mj04.png", 0, 0, 6, 12, 8, 16),
				new Texture("effect_mj05.png", 0, 0, 12, 11, 16, 16),
				new Texture("effect_mj06.png", 0, 0, 22, 17, 32, 32),
				new Texture("effect_mj07.png", 0, 0, 20, 21, 32, 32),
				new Texture("effect_mj08.png", 0, 0, 28, 20, 32, 32),
				new Texture("effect_mj09.png", 0, 0, 10, 9, 16, 16),
				new Texture("effect_qiqiu.png", 0, 0, 68, 67, 128, 128),
				new Texture("effect_super01.png", 0, 0, 16, 14, 16, 16),
				new Texture("effect_super02.png", 0, 0, 16, 17, 16, 32),
				new Texture("effect_super03.png", 0, 0, 36, 34, 64, 64),
				new Texture("effect_super04.png", 0, 0, 28, 28, 32, 32),
				new Texture("effect_super05.png", 0, 0, 20, 36, 32, 64),
				new Texture("effect_super06.png", 0, 0, 39, 36, 64, 64),
				new Texture("effect_super07.png", 0, 0, 30, 27, 32, 32),
				new Texture("effect_super08.png", 0, 0, 35, 20, 64, 32),
				new Texture("effect_super09.png", 0, 0, 26, 28, 32, 32),
				new Texture("floor.png", 0, 0, 320, 480, 512, 512),
				new Texture("highscore.png", 0, 0, 239, 76, 256, 128),
				new Texture("hill.png", 0, 0, 320, 366, 512, 512),
				new Texture("hill_near.png", 0, 0, 320, 409, 512, 512),
				new Texture("jump0001.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0005.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0009.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0013.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0014.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0015.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0016.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0017.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0018.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0019.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0020.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0021.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0022.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0023.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0024.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0025.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0026.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0027.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0028.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0029.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0030.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0031.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0032.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0033.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0034.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0035.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0036.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0037.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0038.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0039.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0040.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0041.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0043.png", 0, 0, 92, 112, 128, 128),
				new Texture("jump0045.png", 0, 0, 92, 112, 128, 128),
				new Texture("loading_ball.png", 0, 0, 21, 21, 32, 32),
				new Texture("loading_bg.jpg", 0, 0, 320, 480, 512, 512),
				new Texture("loading_tip.png", 0, 0, 293, 46, 512, 64),
				new Texture("number_ingame.png", 0, 0, 120, 19, 128, 32, 10),
				new Texture("package.png", 0, 0, 142, 48, 256, 64),
				new Texture("plan0000.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0002.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0004.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0006.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0008.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0010.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0012.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0014.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0016.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0018.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0020.png", 0, 0, 85, 71, 128, 128),
				new Texture("plan0022.png", 0, 0, 85, 71, 128, 128),
				new Texture("prop_big.png", 0, 0, 50, 54, 64, 64),
				new Texture("prop_small.png", 0, 0, 33, 54, 64, 64),
				new Texture("prop_spring01.png", 0, 0, 30, 12, 32, 16),
				new Texture("prop_spring03.png", 0, 0, 30, 22, 32, 32),
				new Texture("props_balloon.png", 0, 0, 40, 45, 64, 64),
				new Texture("props_gliding01.png", 0, 0, 57, 48, 64, 64),
				new Texture("props_gliding02.png", 0, 0, 37, 48, 64, 64),
				new Texture("props_gliding03.png", 0, 0, 12, 48, 16, 64),
				new Texture("props_gliding04.png", 0, 0, 12, 48, 16, 64),
				new Texture("props_gliding05.png", 0, 0, 37, 48, 64, 64),
				new Texture("props_michael.png", 0, 0, 58, 31, 64, 32),
				new Texture("props_super.png", 0, 0, 40, 56, 64, 64),
				new Texture("props_ufo.png", 0, 0, 54, 32, 64, 32),
				new Texture("qiqiu0000.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0002.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0004.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0006.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0008.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0010.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0012.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0014.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0016.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0018.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0020.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0022.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0024.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0026.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0028.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0030.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0032.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0034.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0036.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0038.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0040.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0042.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0044.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0046.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0048.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0050.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0052.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0054.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0056.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0058.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0060.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0062.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0064.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0066.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0068.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0070.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0072.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0074.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0076.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0078.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0080.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0082.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0084.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0086.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0088.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0090.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0092.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0094.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0096.png", 0, 0, 56, 67, 64, 128),
				new Texture("qiqiu0098.png", 0, 0, 56, 67, 64, 128),
				new Texture("run0000.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0002.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0004.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0006.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0008.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0010.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0012.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0014.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0016.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0018.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0020.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0022.png", 0, 0, 50, 61, 64, 64),
				new Texture("run0024.png", 0, 0, 50, 61, 64, 64),
				new Texture("shootingstar01.png", 0, 0, 1, 2, 1, 2),
				new Texture("shootingstar02.png", 0, 0, 2, 1, 2, 1),
				new Texture("shootingstar03.png", 0, 0, 2, 2, 2, 2),
				new Texture("shootingstar04.png", 0, 0, 2, 2, 2, 2),
				new Texture("shootingstar05.png", 0, 0, 3, 3, 4, 4),
				new Texture("shootingstar06.png", 0, 0, 3, 3, 4, 4),
				new Texture("shootingstar07.png", 0, 0, 4, 4, 4, 4),
				new Texture("shootingstar08.png", 0, 0, 6, 6, 8, 8),
				new Texture("show.png", 0, 0, 46, 19, 64, 32),
				new Texture("stair_friable.png", 0, 0, 104, 43, 128, 64),
				new Texture("stair_friable_disappear01.png", 0, 0, 104, 40,
						128, 64),
				new Texture("stair_friable_disappear02.png", 0, 0, 104, 41,
						128, 64),
				new Texture("stair_friable_disappear03.png", 0, 0, 104, 52,
						128, 64),
				new Texture("stair_friable_disappear04.png", 0, 0, 104, 52,
						128, 64),
				new Texture("stair_friable_disappear_n_01.png", 0, 0, 104, 40,
						128, 64),
				new Texture("stair_friable_disappear_n_02.png", 0, 0, 104, 41,
						128, 64),
				new Texture("stair_friable_disappear_n_03.png", 0, 0, 104, 52,
						128, 64),
				new Texture("stair_friable_disappear_n_04.png", 0, 0, 104, 52,
						128, 64),
				new Texture("stair_friable_n.png", 0, 0, 104, 43, 128, 64),
				new Texture("stair_moveable01.png", 0, 0, 104, 48, 128, 64),
				new Texture("stair_moveable02.png", 0, 0, 104, 48, 128, 64),
				new Texture("stair_moveable_n_01.png", 0, 0, 104, 48, 128, 64),
				new Texture("stair_moveable_n_02.png", 0, 0, 104, 48, 128, 64),
				new Texture("stair_stable01.png", 0, 0, 100, 38, 128, 64),
				new Texture("stair_stable02.png", 0, 0, 100, 38, 128, 64),
				new Texture("stair_stable03.png", 0, 0, 100, 36, 128, 64),
				new Texture("stair_stable04.png", 0, 0, 100, 36, 128, 64),
				new Texture("stair_stable05.png", 0, 0, 100, 35, 128, 64),
				new Texture("stair_stable_n_01.png", 0, 0, 100, 40, 128, 64),
				new Texture("stair_stable_n_02.png", 0, 0, 100, 34, 128, 64),
				new Texture("stair_stable_n_03.png", 0, 0, 100, 36, 128, 64),
				new Texture("stair_stable_n_04.png", 0, 0, 102, 37, 128, 64),
				new Texture("stair_stable_n_05.png", 0, 0, 100, 37, 128, 64),
				new Texture("sun.png", 0, 0, 190, 198, 256, 256),
				new Texture("super0000.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0002.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0004.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0006.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0008.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0010.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0012.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0014.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0016.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0018.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0020.png", 0, 0, 49, 64, 64, 64),
				new Texture("super0022.png", 0, 0, 49, 64, 64, 64),
				new Texture("touch.png", 0, 0, 205, 64, 256, 64),
				new Texture("prop_cup.png", 0, 0, 64, 64, 64, 64)};

		// Holds the same 276 image names in the same order as the small array, so position n names
		// the same image in both sets. The third and fourth values are larger here than in the
		// small set. For example, background.png goes from 320 by 1024 to 480 by 2048, and MJ.png
		// from 53 by 61 to 93 by 106. The night background at position 44 is the one name that
		// differs between the two sets: it ends in .jpg here and in .png in the small array.
		// Adding an image means inserting it at the same position in both arrays.
		Texture[] mediumTextures = new Texture[] {
				new Texture("MJ.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0000.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0008.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0016.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0024.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0032.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0040.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0050.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0052.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0060.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0068.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0076.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0084.png", 0, 0, 93, 106, 128, 128),
				new Texture("MJ0092.png", 0, 0, 93, 106, 128, 128),
				new Texture("UFO0000.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0002.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0004.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0006.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0008.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0010.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0012.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0014.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0016.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0018.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0020.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0022.png", 0, 0, 190, 262, 256, 512),
				new Texture("UFO0024.png", 0, 0, 190, 262, 256, 512),
				new Texture("achievement01.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement02.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement03.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement04.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement05.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement06.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement07.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement08.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement09.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement10.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement11.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement12.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement13.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement14.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement15.png", 0, 0, 332, 58, 512, 64),
				new Texture("achievement16.png", 0, 0, 332, 58, 512, 64),
				new Texture("background.png", 0, 0, 480, 2048, 480, 2048),
				new Texture("background_night.jpg", 0, 0, 480, 1024, 512, 1024),
				new Texture("balloon01.png", 0, 0, 113, 251, 128, 256),
				new Texture("balloon02.png", 0, 0, 113, 251, 128, 256),
				new Texture("balloon03.png", 0, 0, 113, 251, 128, 256),
				new Texture("being_go.png", 0, 0, 220, 88, 256, 128),
				new Texture("being_ready.png", 0, 0, 389, 108, 512, 128),
				new Texture("boow1.png", 0, 0, 8, 9, 8, 16),
				new Texture("boow2.png", 0, 0, 8, 9, 8, 16),
				new Texture("boow3.png", 0, 0, 8, 9, 8, 16),
				new Texture("boow4.png", 0, 0, 8, 9, 8, 16),
				new Texture("boow5.png", 0, 0, 8, 7, 8, 8),
				new Texture("boow6.png", 0, 0, 8, 7, 8, 8),
				new Texture("boow7.png", 0, 0, 8, 7, 8, 8),
				new Texture("boow8.png", 0, 0, 8, 7, 8, 8),
				new Texture("cloud01.png", 0, 0, 21, 11, 32, 16),
				new Texture("cloud02.png", 0, 0, 32, 11, 32, 16),
				new Texture("cloud03.png", 0, 0, 41, 15, 64, 16),
				new Texture("cloud04.png", 0, 0, 41, 15, 64, 16),
				new Texture("daiji.png", 0, 0, 65, 103, 128, 128),
				new Texture("dead0001.png", 0, 0, 70, 117, 128, 128),
				new Texture("dead0002.png", 0, 0, 70, 117, 128, 128),
				new Texture("dead0003.png", 0, 0, 70, 117, 128, 128),
				new Texture("dead0004.png", 0, 0, 70, 117, 128, 128),
				new Texture("dead0005.png", 0, 0, 70, 117, 128, 128),
				new Texture("dead0006.png", 0, 0, 70, 117, 128, 128),
				new Texture("effect_mj001.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj002.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj003.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj004.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj005.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj006.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj007.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj008.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj009.png.png", 0, 0, 160, 152, 256, 256),
				new Texture("effect_mj01.png", 0, 0, 25, 14, 32, 16),
				new Texture("effect_mj02.png", 0, 0, 14, 16, 16, 16),
				new Texture("effect_mj03.png", 0, 0, 14, 17, 16, 32),
				new Texture("effect_mj04.png", 0, 0, 14, 30, 16, 32),
				new Texture("effect_mj05.png", 0, 0, 30, 27, 32, 32),
				new Texture("effect_mj06.png", 0, 0, 55, 42, 64, 64),
				new Texture("effect_mj07.png", 0, 0, 50, 52, 64, 64),
				new Texture("effect_mj08.png", 0, 0, 69, 50, 128, 64),
				new Texture("effect_mj09.png", 0, 0, 24, 23, 32, 32),
				new Texture("effect_qiqiu.png", 0, 0, 169, 168, 256, 256),
				new Texture("effect_super01.png", 0, 0, 40, 35, 64, 64),
				new Texture("effect_super02.png", 0, 0, 40, 42, 64, 64),
				new Texture("effect_super03.png", 0, 0, 90, 85, 128, 128),
				new Texture("effect_super04.png", 0, 0, 71, 69, 128, 128),
				new Texture("effect_super05.png", 0, 0, 51, 91, 64, 128),
				new Texture("effect_super06.png", 0, 0, 98, 89, 128, 128),
				new Texture("effect_super07.png", 0, 0, 75, 68, 128, 128),
				new Texture("effect_super08.png", 0, 0, 88, 49, 128, 64),
				new Texture("effect_super09.png", 0, 0, 66, 70, 128, 128),
				new Texture("floor.png", 0, 0, 480, 1024, 512, 1024),
				new Texture("highscore.png", 0, 0, 342, 108, 512, 128),
				new Texture("hill.png", 0, 0, 480, 603, 512, 1024),
				new Texture("hill_near.png", 0, 0, 480, 613, 512, 1024),
				new Texture("jump0001.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0005.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0009.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0013.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0014.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0015.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0016.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0017.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0018.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0019.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0020.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0021.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0022.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0023.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0024.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0025.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0026.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0027.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0028.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0029.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0030.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0031.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0032.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0033.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0034.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0035.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0036.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0037.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0038.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0039.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0040.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0041.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0043.png", 0, 0, 155, 188, 256, 256),
				new Texture("jump0045.png", 0, 0, 155, 188, 256, 256),
				new Texture("loading_ball.png", 0, 0, 32, 32, 32, 32),
				new Texture("loading_bg.jpg", 0, 0, 480, 800, 512, 1024),
				new Texture("loading_tip.png", 0, 0, 438, 68, 512, 128),
				new Texture("number_ingame.png", 0, 0, 180, 24, 256, 32, 10),
				new Texture("package.png", 0, 0, 213, 71, 256, 128),
				new Texture("plan0000.png", 0, 0, 175, 230, 256, 256),
				new Texture("plan0002.png", 0, 0, 183, 227, 256, 256),
				new Texture("plan0004.png", 0, 0, 186, 225, 256, 256),
				new Texture("plan0006.png", 0, 0, 184, 228, 256, 256),
				new Texture("plan0008.png", 0, 0, 176, 229, 256, 256),
				new Texture("plan0010.png", 0, 0, 170, 234, 256, 256),
				new Texture("plan0012.png", 0, 0, 170, 234, 256, 256),
				new Texture("plan0014.png", 0, 0, 170, 231, 256, 256),
				new Texture("plan0016.png", 0, 0, 176, 231, 256, 256),
				new Texture("plan0018.png", 0, 0, 184, 227, 256, 256),
				new Texture("plan0020.png", 0, 0, 186, 224, 256, 256),
				new Texture("plan0022.png", 0, 0, 183, 227, 256, 256),
				new Texture("prop_big.png", 0, 0, 62, 70, 64, 128),
				new Texture("prop_small.png", 0, 0, 41, 64, 64, 64),
				new Texture("prop_spring01.png", 0, 0, 41, 16, 64, 16),
				new Texture("prop_spring03.png", 0, 0, 41, 30, 64, 32),
				new Texture("props_balloon.png", 0, 0, 55, 63, 64, 64),
				new Texture("props_gliding01.png", 0, 0, 74, 62, 128, 64),
				new Texture("props_gliding02.png", 0, 0, 48, 62, 64, 64),
				new Texture("props_gliding03.png", 0, 0, 16, 62, 16, 64),
				new Texture("props_gliding04.png", 0, 0, 16, 63, 16, 64),
				new Texture("props_gliding05.png", 0, 0, 48, 62, 64, 64),
				new Texture("props_michael.png", 0, 0, 79, 43, 128, 64),
				new Texture("props_super.png", 0, 0, 58, 82, 64, 128),
				new Texture("props_ufo.png", 0, 0, 70, 42, 128, 64),
				new Texture("qiqiu0000.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0002.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0004.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0006.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0008.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0010.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0012.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0014.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0016.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0018.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0020.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0022.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0024.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0026.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0028.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0030.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0032.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0034.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0036.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0038.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0040.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0042.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0044.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0046.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0048.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0050.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0052.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0054.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0056.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0058.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0060.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0062.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0064.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0066.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0068.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0070.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0072.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0074.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0076.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0078.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0080.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0082.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0084.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0086.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0088.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0090.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0092.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0094.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0096.png", 0, 0, 98, 117, 128, 128),
				new Texture("qiqiu0098.png", 0, 0, 98, 117, 128, 128),
				new Texture("run0000.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0002.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0004.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0006.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0008.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0010.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0012.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0014.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0016.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0018.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0020.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0022.png", 0, 0, 88, 107, 128, 128),
				new Texture("run0024.png", 0, 0, 88, 107, 128, 128),
				new Texture("shootingstar01.png", 0, 0, 3, 4, 4, 4),
				new Texture("shootingstar02.png", 0, 0, 4, 3, 4, 4),
				new Texture("shootingstar03.png", 0, 0, 4, 4, 4, 4),
				new Texture("shootingstar04.png", 0, 0, 5, 5, 8, 8),
				new Texture("shootingstar05.png", 0, 0, 7, 7, 8, 8),
				new Texture("shootingstar06.png", 0, 0, 8, 8, 8, 8),
				new Texture("shootingstar07.png", 0, 0, 11, 10, 16, 16),
				new Texture("shootingstar08.png", 0, 0, 16, 16, 16, 16),
				new Texture("show.png", 0, 0, 82, 34, 128, 64),
				new Texture("stair_friable.png", 0, 0, 142, 59, 256, 64),
				new Texture("stair_friable_disappear01.png", 0, 0, 156, 60,
						256, 64),
				new Texture("stair_friable_disappear02.png", 0, 0, 163, 64,
						256, 64),
				new Texture("stair_friable_disappear03.png", 0, 0, 163, 82,
						256, 128),
				new Texture("stair_friable_disappear04.png", 0, 0, 163, 82,
						256, 128),
				new Texture("stair_friable_disappear_n_01.png", 0, 0, 156, 60,
						256, 64),
				new Texture("stair_friable_disappear_n_02.png", 0, 0, 163, 64,
						256, 64),
				new Texture("stair_friable_disappear_n_03.png", 0, 0, 163, 82,
						256, 128),
				new Texture("stair_friable_disappear_n_04.png", 0, 0, 163, 82,
						256, 128),
				new Texture("stair_friable_n.png", 0, 0, 142, 59, 256, 64),
				new Texture("stair_moveable01.png", 0, 0, 158, 73, 256, 128),
				new Texture("stair_moveable02.png", 0, 0, 158, 73, 256, 128),
				new Texture("stair_moveable_n_01.png", 0, 0, 158, 73, 256, 128),
				new Texture("stair_moveable_n_02.png", 0, 0, 158, 73, 256, 128),
				new Texture("stair_stable01.png", 0, 0, 153, 58, 256, 64),
				new Texture("stair_stable02.png", 0, 0, 154, 58, 256, 64),
				new Texture("stair_stable03.png", 0, 0, 153, 55, 256, 64),
				new Texture("stair_stable04.png", 0, 0, 154, 55, 256, 64),
				new Texture("stair_stable05.png", 0, 0, 155, 54, 256, 64),
				new Texture("stair_stable_n_01.png", 0, 0, 153, 58, 256, 64),
				new Texture("stair_stable_n_02.png", 0, 0, 154, 58, 256, 64),
				new Texture("stair_stable_n_03.png", 0, 0, 153, 55, 256, 64),
				new Texture("stair_stable_n_04.png", 0, 0, 154, 55, 256, 64),
				new Texture("stair_stable_n_05.png", 0, 0, 155, 54, 256, 64),
				new Texture("sun.png", 0, 0, 230, 244, 256, 256),
				new Texture("super0000.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0002.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0004.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0006.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0008.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0010.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0012.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0014.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0016.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0018.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0020.png", 0, 0, 79, 106, 128, 128),
				new Texture("super0022.png", 0, 0, 79, 106, 128, 128),
				new Texture("touch.png", 0, 0, 306, 96, 512, 128),
				new Texture("prop_cup.png", 0, 0, 96, 96, 128, 128) };

		// No large set is built, so registerTextures receives null in the third slot. The small
		// and medium arrays are the only texture lists this class supplies.
		Texture[] largeTextures = null;

		// Runs last, after both arrays are fully built. The arguments go in the order small,
		// medium, large, matching the size of the values in each array. Swapping the first two
		// arguments would hand the superclass the medium values under the small slot. This is the
		// only call in the constructor, so any work done on the textures happens inside the
		// superclass method.
		registerTextures(smallTextures, mediumTextures, largeTextures);
	}

	/**
	 * The constants start at 0 and rise by one per line, ending at 275. No value is skipped or
	 * repeated, so each constant is the zero-based index of the entry with the matching file stem
	 * in both arrays. For example, ACHIEVEMENT01 is 27 because the 14 MJ entries (0 to 13) and the
	 * 13 UFO entries (14 to 26) come before it, and 14 + 13 = 27. The constants are compile-time
	 * int values, so Java copies them into the classes that use them. Renumbering one therefore
	 * reaches a caller only after that caller is recompiled.
	 */
	public static final int MJ = 0;
	public static final int MJ0000 = 1;
	public static final int MJ0008 = 2;
	public static final int MJ0016 = 3;
	public static final int MJ0024 = 4;
	public static final int MJ0032 = 5;
	public static final int MJ0040 = 6;
	public static final int MJ0050 = 7;
	public static final int MJ0052 = 8;
	public static final int MJ0060 = 9;
	public static final int MJ0068 = 10;
	public static final int MJ0076 = 11;
	public static final int MJ0084 = 12;
	public static final int MJ0092 = 13;
	/**
	 * Positions 14 to 26 hold 13 consecutive UFO entries. All of them share one size per set: 73
	 * by 100 in 128 by 128 in the small array, and 190 by 262 in 256 by 512 in the medium array.
	 * The file numbers step by 2 from 0000 to 0024, while the constants step by 1. So UFO0024 is
	 * 14 + 12 = 26, not 14 + 24.
	 */
	public static final int UFO0000 = 14;
	public static final int UFO0002 = 15;
	public static final int UFO0004 = 16;
	public static final int UFO0006 = 17;
	public static final int UFO0008 = 18;
	public static final int UFO0010 = 19;
	public static final int UFO0012 = 20;
	public static final int UFO0014 = 21;
	public static final int UFO0016 = 22;
	public static final int UFO0018 = 23;
	public static final int UFO0020 = 24;
	public static final int UFO0022 = 25;
	public static final int UFO0024 = 26;
	/**
	 * Sixteen entries run from 27 to 42. In the small set, 01 to 05, 07 and 08 to 11 use 237 by
	 * 41, and 06 and 12 to 16 use 237 by 42, all in 256 by 64. In the medium set all sixteen share
	 * 332 by 58 in 512 by 64. Code that picks one of these by computing 27 plus an offset from 0
	 * to 15 relies on this run staying unbroken.
	 */
	public static final int ACHIEVEMENT01 = 27;
	public static final int ACHIEVEMENT02 = 28;
	public static final int ACHIEVEMENT03 = 29;
	public static final int ACHIEVEMENT04 = 30;
	public static final int ACHIEVEMENT05 = 31;
	public static final int ACHIEVEMENT06 = 32;
	public static final int ACHIEVEMENT07 = 33;
	public static final int ACHIEVEMENT08 = 34;
	public static final int ACHIEVEMENT09 = 35;
	public static final int ACHIEVEMENT10 = 36;
	public static final int ACHIEVEMENT11 = 37;
	public static final int ACHIEVEMENT12 = 38;
	public static final int ACHIEVEMENT13 = 39;
	public static final int ACHIEVEMENT14 = 40;
	public static final int ACHIEVEMENT15 = 41;
	public static final int ACHIEVEMENT16 = 42;
	/**
	 * Sits at 43, right after the sixteen achievement entries (27 + 16 = 43). In both sets the
	 * third and fourth values equal the fifth and sixth: 320 by 1024 in the small set and 480 by
	 * 2048 in the medium set. These are the only entries whose fifth value is not a power of two.
	 */
	public static final int BACKGROUND = 43;
	/**
	 * At 44 the small set lists background_night.png as 320 by 660 in 512 by 1024, and the medium
	 * set lists background_night.jpg as 480 by 1024 in 512 by 1024. So the same index gives a
	 * different file extension depending on which set is used.
	 */
	public static final int BACKGROUND_NIGHT = 44;
	/**
	 * Indices 45 to 47 hold three balloon entries of equal size in each set: 72 by 160 in 128 by
	 * 256 (small) and 113 by 251 in 128 by 256 (medium).
	 */
	public static final int BALLOON01 = 45;
	public static final int BALLOON02 = 46;
	public static final int BALLOON03 = 47;
	/**
	 * BEING_GO at 48 and BEING_READY at 49 differ in size. In the small set they are 181 by 66 in
	 * 256 by 128 and 342 by 98 in 512 by 128. In the medium set they are 220 by 88 and 389 by 108
	 * in the same container sizes.
	 */
	public static final int BEING_GO = 48;
	public static final int BEING_READY = 49;
	/**
	 * Indices 50 to 57 hold eight boow entries in two size groups. In the small set, 1 to 4 are 3
	 * by 4 in 4 by 4, and 5 to 8 are 3 by 3 in 4 by 4. In the medium set, 1 to 4 are 8 by 9 in 8
	 * by 16, and 5 to 8 are 8 by 7 in 8 by 8. Any range loop over these should run from BOOW1 to
	 * BOOW8 inclusive.
	 */
	public static final int BOOW1 = 50;
	public static final int BOOW2 = 51;
	public static final int BOOW3 = 52;
	public static final int BOOW4 = 53;
	public static final int BOOW5 = 54;
	public static final int BOOW6 = 55;
	public static final int BOOW7 = 56;
	public static final int BOOW8 = 57;
	/**
	 * Indices 58 to 61 hold four cloud entries with small values. cloud01 in the small set is 8 by
	 * 4 with a matching 8 by 4, so its third and fourth values equal its fifth and sixth, as at
	 * index 43. cloud03 and cloud04 share 16 by 6 in 16 by 8 (small) and 41 by 15 in 64 by 16
	 * (medium).
	 */
	public static final int CLOUD01 = 58;
	public static final int CLOUD02 = 59;
	public static final int CLOUD03 = 60;
	public static final int CLOUD04 = 61;
	/**
	 * Stands alone at 62, between the clouds and the dead series. Its sizes are 37 by 59 in 64 by
	 * 64 (small) and 65 by 103 in 128 by 128 (medium).
	 */
	public static final int DAIJI = 62;
	/**
	 * Indices 63 to 68 hold six dead entries numbered 0001 to 0006. Unlike the UFO run, the file
	 * number minus one gives the offset: DEAD0004 is 63 + 3 = 66. All six share 40 by 67 in 64 by
	 * 128 (small) and 70 by 117 in 128 by 128 (medium).
	 */
	public static final int DEAD0001 = 63;
	public static final int DEAD0002 = 64;
	public static final int DEAD0003 = 65;
	public static final int DEAD0004 = 66;
	public static final int DEAD0005 = 67;
	public static final int DEAD0006 = 68;
	/**
	 * Indices 69 to 77 hold nine entries with three-digit suffixes 001 to 009. They share 64 by 61
	 * in 64 by 64 in the small set, where the third value already equals the fifth, and 160 by 152
	 * in 256 by 256 in the medium set. EFFECT_MJ009 maps to index 77, whose file name in both
	 * arrays ends in .png.png.
	 */
	public static final int EFFECT_MJ001 = 69;
	public static final int EFFECT_MJ002 = 70;
	public static final int EFFECT_MJ003 = 71;
	public static final int EFFECT_MJ004 = 72;
	public static final int EFFECT_MJ005 = 73;
	public static final int EFFECT_MJ006 = 74;
	public static final int EFFECT_MJ007 = 75;
	public static final int EFFECT_MJ008 = 76;
	public static final int EFFECT_MJ009 = 77;
	/**
	 * Indices 78 to 86 hold a second series of nine with two-digit suffixes. Sizes vary per entry,
	 * from 6 by 6 in 8 by 8 (small effect_mj02) up to 69 by 50 in 128 by 64 (medium effect_mj08).
	 * Because EFFECT_MJ01 (78) and EFFECT_MJ001 (69) are different indices, picking one by name
	 * with the wrong digit count selects a different entry.
	 */
	public static final int EFFECT_MJ01 = 78;
	public static final int EFFECT_MJ02 = 79;
	public static final int EFFECT_MJ03 = 80;
	public static final int EFFECT_MJ04 = 81;
	public static final int EFFECT_MJ05 = 82;
	public static final int EFFECT_MJ06 = 83;
	public static final int EFFECT_MJ07 = 84;
	public static final int EFFECT_MJ08 = 85;
	public static final int EFFECT_MJ09 = 86;
	/**
	 * EFFECT_QIQIU at 87 is 68 by 67 in 128 by 128 (small) and 169 by 168 in 256 by 256 (medium).
	 * It sits between the two effect series.
	 */
	public static final int EFFECT_QIQIU = 87;
	/**
	 * Indices 88 to 96 hold nine effect_super entries, each with its own size. For example,
	 * effect_super05 is 20 by 36 in 32 by 64 in the small set and 51 by 91 in 64 by 128 in the
	 * medium set. There the height container is twice the width container.
	 */
	public static final int EFFECT_SUPER01 = 88;
	public static final int EFFECT_SUPER02 = 89;
	public static final int EFFECT_SUPER03 = 90;
	public static final int EFFECT_SUPER04 = 91;
	public static final int EFFECT_SUPER05 = 92;
	public static final int EFFECT_SUPER06 = 93;
	public static final int EFFECT_SUPER07 = 94;
	public static final int EFFECT_SUPER08 = 95;
	public static final int EFFECT_SUPER09 = 96;
	/**
	 * Indices 97 to 100 cover floor, highscore, hill and hill_near. floor, hill and hill_near
	 * share the full 320 (small) or 480 (medium) width seen in the background entries, with
	 * heights of 480, 366 and 409 (small) and 1024, 603 and 613 (medium).
	 */
	public static final int FLOOR = 97;
	public static final int HIGHSCORE = 98;
	public static final int HILL = 99;
	public static final int HILL_NEAR = 100;
	/**
	 * Indices 101 to 134 hold 34 jump entries. The file numbers skip in places (0001, 0005, 0009,
	 * 0013, then 0014 to 0041 one by one, then 0043 and 0045), but the constants never skip. So
	 * the file number cannot be used to compute an index here: JUMP0045 is 134, reached as 101 +
	 * 33. All share 92 by 112 in 128 by 128 (small) and 155 by 188 in 256 by 256 (medium).
	 */
	public static final int JUMP0001 = 101;
	public static final int JUMP0005 = 102;
	public static final int JUMP0009 = 103;
	public static final int JUMP0013 = 104;
	public static final int JUMP0014 = 105;
	public static final int JUMP0015 = 106;
	public static final int JUMP0016 = 107;
	public static final int JUMP0017 = 108;
	public static final int JUMP0018 = 109;
	public static final int JUMP0019 = 110;
	public static final int JUMP0020 = 111;
	public static final int JUMP0021 = 112;
	public static final int JUMP0022 = 113;
	public static final int JUMP0023 = 114;
	public static final int JUMP0024 = 115;
	public static final int JUMP0025 = 116;
	public static final int JUMP0026 = 117;
	public static final int JUMP0027 = 118;
	public static final int JUMP0028 = 119;
	public static final int JUMP0029 = 120;
	public static final int JUMP0030 = 121;
	public static final int JUMP0031 = 122;
	public static final int JUMP0032 = 123;
	public static final int JUMP0033 = 124;
	public static final int JUMP0034 = 125;
	public static final int JUMP0035 = 126;
	public static final int JUMP0036 = 127;
	public static final int JUMP0037 = 128;
	public static final int JUMP0038 = 129;
	public static final int JUMP0039 = 130;
	public static final int JUMP0040 = 131;
	public static final int JUMP0041 = 132;
	public static final int JUMP0043 = 133;
	public static final int JUMP0045 = 134;
	/**
	 * Indices 135 to 137 hold the three loading entries. LOADING_BG at 136 is the one .jpg name
	 * used in both arrays, at 320 by 480 in 512 by 512 (small) and 480 by 800 in 512 by 1024
	 * (medium). LOADING_BALL in the medium set is 32 by 32 with a matching 32 by 32.
	 */
	public static final int LOADING_BALL = 135;
	public static final int LOADING_BG = 136;
	public static final int LOADING_TIP = 137;
	/**
	 * Index 138 is the only entry built with a seventh constructor argument, 10 in both sets. Its
	 * first six values are 0, 0, 120, 19, 128, 32 in the small set and 0, 0, 180, 24, 256, 32 in
	 * the medium set. Any change to that extra argument has to be made in both arrays to keep the
	 * sets alike.
	 */
	public static final int NUMBER_INGAME = 138;
	/**
	 * PACKAGE at 139 is 142 by 48 in 256 by 64 (small) and 213 by 71 in 256 by 128 (medium).
	 */
	public static final int PACKAGE = 139;
	/**
	 * Indices 140 to 151 hold twelve plan entries. File numbers step by 2 from 0000 to 0022, so
	 * the offset is the file number divided by 2: PLAN0014 is 140 + 7 = 147. The small set gives
	 * all twelve one size, 85 by 71 in 128 by 128. The medium set gives each its own width and
	 * height inside 256 by 256, from 170 by 234 to 186 by 225.
	 */
	public static final int PLAN0000 = 140;
	public static final int PLAN0002 = 141;
	public static final int PLAN0004 = 142;
	public static final int PLAN0006 = 143;
	public static final int PLAN0008 = 144;
	public static final int PLAN0010 = 145;
	public static final int PLAN0012 = 146;
	public static final int PLAN0014 = 147;
	public static final int PLAN0016 = 148;
	public static final int PLAN0018 = 149;
	public static final int PLAN0020 = 150;
	public static final int PLAN0022 = 151;
	/**
	 * Indices 152 to 164 hold thirteen single-image entries with prop and props prefixes. Both
	 * spellings share one run, and there is no PROP_SPRING02, so spring01 at 154 is followed
	 * directly by spring03 at 155. The medium container widths vary, for example 64 for prop_big
	 * and 128 for props_michael.
	 */
	public static final int PROP_BIG = 152;
	public static final int PROP_SMALL = 153;
	public static final int PROP_SPRING01 = 154;
	public static final int PROP_SPRING03 = 155;
	public static final int PROPS_BALLOON = 156;
	public static final int PROPS_GLIDING01 = 157;
	public static final int PROPS_GLIDING02 = 158;
	public static final int PROPS_GLIDING03 = 159;
	public static final int PROPS_GLIDING04 = 160;
	public static final int PROPS_GLIDING05 = 161;
	public static final int PROPS_MICHAEL = 162;
	public static final int PROPS_SUPER = 163;
	public static final int PROPS_UFO = 164;
	/**
	 * Indices 165 to 214 hold the largest run, 50 qiqiu entries. File numbers step by 2 from 0000
	 * to 0098, so QIQIU0098 is 165 + 49 = 214. All share 56 by 67 in 64 by 128 (small) and 98 by
	 * 117 in 128 by 128 (medium). Growing this run would push every constant from RUN0000 onward.
	 */
	public static final int QIQIU0000 = 165;
	public static final int QIQIU0002 = 166;
	public static final int QIQIU0004 = 167;
	public static final int QIQIU0006 = 168;
	public static final int QIQIU0008 = 169;
	public static final int QIQIU0010 = 170;
	public static final int QIQIU0012 = 171;
	public static final int QIQIU0014 = 172;
	public static final int QIQIU0016 = 173;
	public static final int QIQIU0018 = 174;
	public static final int QIQIU0020 = 175;
	public static final int QIQIU0022 = 176;
	public static final int QIQIU0024 = 177;
	public static final int QIQIU0026 = 178;
	public static final int QIQIU0028 = 179;
	public static final int QIQIU0030 = 180;
	public static final int QIQIU0032 = 181;
	public static final int QIQIU0034 = 182;
	public static final int QIQIU0036 = 183;
	public static final int QIQIU0038 = 184;
	public static final int QIQIU0040 = 185;
	public static final int QIQIU0042 = 186;
	public static final int QIQIU0044 = 187;
	public static final int QIQIU0046 = 188;
	public static final int QIQIU0048 = 189;
	public static final int QIQIU0050 = 190;
	public static final int QIQIU0052 = 191;
	public static final int QIQIU0054 = 192;
	public static final int QIQIU0056 = 193;
	public static final int QIQIU0058 = 194;
	public static final int QIQIU0060 = 195;
	public static final int QIQIU0062 = 196;
	public static final int QIQIU0064 = 197;
	public static final int QIQIU0066 = 198;
	public static final int QIQIU0068 = 199;
	public static final int QIQIU0070 = 200;
	public static final int QIQIU0072 = 201;
	public static final int QIQIU0074 = 202;
	public static final int QIQIU0076 = 203;
	public static final int QIQIU0078 = 204;
	public static final int QIQIU0080 = 205;
	public static final int QIQIU0082 = 206;
	public static final int QIQIU0084 = 207;
	public static final int QIQIU0086 = 208;
	public static final int QIQIU0088 = 209;
	public static final int QIQIU0090 = 210;
	public static final int QIQIU0092 = 211;
	public static final int QIQIU0094 = 212;
	public static final int QIQIU0096 = 213;
	public static final int QIQIU0098 = 214;
	/**
	 * Indices 215 to 227 hold thirteen run entries numbered 0000 to 0024 in steps of 2. RUN0024 is
	 * 215 + 12 = 227. They share 50 by 61 in 64 by 64 (small) and 88 by 107 in 128 by 128
	 * (medium).
	 */
	public static final int RUN0000 = 215;
	public static final int RUN0002 = 216;
	public static final int RUN0004 = 217;
	public static final int RUN0006 = 218;
	public static final int RUN0008 = 219;
	public static final int RUN0010 = 220;
	public static final int RUN0012 = 221;
	public static final int RUN0014 = 222;
	public static final int RUN0016 = 223;
	public static final int RUN0018 = 224;
	public static final int RUN0020 = 225;
	public static final int RUN0022 = 226;
	public static final int RUN0024 = 227;
	/**
	 * Indices 228 to 235 hold eight shootingstar entries with the smallest values in the file. In
	 * the small set, shootingstar01 is 1 by 2 in 1 by 2 and shootingstar02 is 2 by 1 in 2 by 1, so
	 * both fill their containers exactly. In the medium set the sizes grow to 16 by 16 for
	 * shootingstar08.
	 */
	public static final int SHOOTINGSTAR01 = 228;
	public static final int SHOOTINGSTAR02 = 229;
	public static final int SHOOTINGSTAR03 = 230;
	public static final int SHOOTINGSTAR04 = 231;
	public static final int SHOOTINGSTAR05 = 232;
	public static final int SHOOTINGSTAR06 = 233;
	public static final int SHOOTINGSTAR07 = 234;
	public static final int SHOOTINGSTAR08 = 235;
	/**
	 * SHOW at 236 is 46 by 19 in 64 by 32 (small) and 82 by 34 in 128 by 64 (medium).
	 */
	public static final int SHOW = 236;
	/**
	 * Indices 237 to 246 hold ten friable entries: one plain entry, four disappear entries, four
	 * disappear_n entries, then friable_n. In each set the disappear and disappear_n entries with
	 * the same digit have the same sizes. For example, 03 is 104 by 52 in 128 by 64 (small) and
	 * 163 by 82 in 256 by 128 (medium).
	 */
	public static final int STAIR_FRIABLE = 237;
	public static final int STAIR_FRIABLE_DISAPPEAR01 = 238;
	public static final int STAIR_FRIABLE_DISAPPEAR02 = 239;
	public static final int STAIR_FRIABLE_DISAPPEAR03 = 240;
	public static final int STAIR_FRIABLE_DISAPPEAR04 = 241;
	public static final int STAIR_FRIABLE_DISAPPEAR_N_01 = 242;
	public static final int STAIR_FRIABLE_DISAPPEAR_N_02 = 243;
	public static final int STAIR_FRIABLE_DISAPPEAR_N_03 = 244;
	public static final int STAIR_FRIABLE_DISAPPEAR_N_04 = 245;
	public static final int STAIR_FRIABLE_N = 246;
	/**
	 * Indices 247 to 250 hold four moveable entries, all 104 by 48 in 128 by 64 (small) and 158 by
	 * 73 in 256 by 128 (medium). The two plain entries come before the two _n entries, as in the
	 * friable run.
	 */
	public static final int STAIR_MOVEABLE01 = 247;
	public static final int STAIR_MOVEABLE02 = 248;
	public static final int STAIR_MOVEABLE_N_01 = 249;
	public static final int STAIR_MOVEABLE_N_02 = 250;
	/**
	 * Indices 251 to 260 hold ten stable entries: five plain ones, then five _n ones. Heights
	 * differ per entry. In the small set the _n entries do not copy the plain ones, for example
	 * stable_n_04 is 102 by 37 while stable04 is 100 by 36. In the medium set each _n entry
	 * matches the plain entry with the same digit.
	 */
	public static final int STAIR_STABLE01 = 251;
	public static final int STAIR_STABLE02 = 252;
	public static final int STAIR_STABLE03 = 253;
	public static final int STAIR_STABLE04 = 254;
	public static final int STAIR_STABLE05 = 255;
	public static final int STAIR_STABLE_N_01 = 256;
	public static final int STAIR_STABLE_N_02 = 257;
	public static final int STAIR_STABLE_N_03 = 258;
	public static final int STAIR_STABLE_N_04 = 259;
	public static final int STAIR_STABLE_N_05 = 260;
	/**
	 * SUN at 261 is 190 by 198 (small) and 230 by 244 (medium), in 256 by 256 both times.
	 */
	public static final int SUN = 261;
	/**
	 * Indices 262 to 273 hold twelve super entries numbered 0000 to 0022 in steps of 2. They share
	 * 49 by 64 in 64 by 64 (small), where the fourth value equals the sixth, and 79 by 106 in 128
	 * by 128 (medium).
	 */
	public static final int SUPER0000 = 262;
	public static final int SUPER0002 = 263;
	public static final int SUPER0004 = 264;
	public static final int SUPER0006 = 265;
	public static final int SUPER0008 = 266;
	public static final int SUPER0010 = 267;
	public static final int SUPER0012 = 268;
	public static final int SUPER0014 = 269;
	public static final int SUPER0016 = 270;
	public static final int SUPER0018 = 271;
	public static final int SUPER0020 = 272;
	public static final int SUPER0022 = 273;
	/**
	 * TOUCH at 274 is 205 by 64 in 256 by 64 (small) and 306 by 96 in 512 by 128 (medium).
	 */
	public static final int TOUCH = 274;
	/**
	 * The highest index, 275, and the last entry of both arrays. prop_cup comes after touch even
	 * though other prop names sit at 152 to 164. A new image can be appended as 276 at the end of
	 * both arrays without renumbering anything, whereas inserting it anywhere earlier shifts every
	 * later constant by one.
	 */
	public static final int PROP_CUP = 275;



}
