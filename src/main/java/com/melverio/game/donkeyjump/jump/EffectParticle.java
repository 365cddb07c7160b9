/*
 * Keeps a fixed pool of 100 particle slots in parallel arrays, each slot holding a position, its
 * remaining life in milliseconds and an animation frame counter. A slot is live while its alive
 * time is above zero, so init clears every slot, addObjects fills slots whose life has run out,
 * update ages live slots and steps their frames, and draw renders each live slot with one shared
 * bitmap series. Positions are in world coordinates and become screen coordinates at draw time by
 * subtracting the game's moved height.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.AlignType;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class EffectParticle {

	private Game _game;
	/**
	 * Number of frames in the trailing series, used as the modulus that wraps each particle's
	 * frame counter.
	 */
	private int trailingIdsLength;
	private float[] _xList = new float[MAX_SIZE];
	private float[] _yList = new float[MAX_SIZE];
	private long[] _aliveTimeList = new long[MAX_SIZE];

	private int[] _frameIndexList = new int[MAX_SIZE];
	private int[] _xSignList = new int[MAX_SIZE];

	private static final int MAX_SIZE = 100;

	private BitmapSeriesDiff _trailingSeries;

	public EffectParticle(Game game, GLTextures textures, int[] ids) {
		_game = game;
		_trailingSeries = new BitmapSeriesDiff(textures, ids,
                ScaleType.KeepRatio, AlignType.CENTER, AlignType.Bottom);
		trailingIdsLength = ids.length;
		this.init();
	}

	public void init() {
		for (int i = 0; i < MAX_SIZE; i++) {
			_aliveTimeList[i] = 0;
			_frameIndexList[i] = 0;
		}
	}

	public void update() {
		for (int i = 0; i < MAX_SIZE; i++) {

			if (_aliveTimeList[i] > 0) {
				// Life drops by the real elapsed time, but the frame counter rises by one per
				// update call, so the animation speed follows the update rate, not the clock.
				_aliveTimeList[i] -= _game.getLastSpanTime();
				_frameIndexList[i]++;
			}
		}
	}

	public void draw(GL10 gl) {

		for (int i = 0; i < MAX_SIZE; i++) {

			if (_aliveTimeList[i] > 0) {

				gl.glPushMatrix();
				// The shared series is set to this particle's frame just before it is drawn, e.g.
				// counter 7 with 3 ids shows frame 1.
				_trailingSeries.setFrame(_frameIndexList[i]
						% trailingIdsLength);
				gl.glTranslatef(_xList[i], _yList[i] - _game.getMovedHeight(),
						0);
				_trailingSeries.draw(gl);
				gl.glPopMatrix();
			}
		}
	}

	public void addObjects(float oldX, float oldY, long aliveTime, int number,
			float flyWidth) {
		int filledCount = 0;
		Random random = _game.getRandom();

		for (int i = 0; i < MAX_SIZE; i++) {

			if (_aliveTimeList[i] <= 0) {

				filledCount++;

				// Only free slots are counted, so at most number particles are placed; a number of
				// 0 returns at the first free slot, and if fewer slots are free, fewer particles
				// appear.
				if (filledCount > number) {
					return;
				}

				int xSign;
				if (random.nextInt(2) == 1) {
					xSign = 1;
				} else {
					xSign = -1;
				}

				int ySign;
				if (random.nextInt(2) == 1) {
					ySign = 1;
				} else {
					ySign = -1;
				}

				// random.nextInt() % 10 lies in -9..9, so the offset is 1..19 pixels on a random
				// side, plus half the gap between flyWidth and the particle width to centre it,
				// e.g. flyWidth 80 and width 20 add 30.
				_xList[i] = oldX + xSign * (random.nextInt() % 10 + 10)
						+ (flyWidth - _trailingSeries.getCurrentWidth())
						/ 2;
				_yList[i] = oldY + ySign * (random.nextInt() % 10 + 10);

				_aliveTimeList[i] = aliveTime;

				_frameIndexList[i] = 0;

				_xSignList[i] = xSign;

			}
		}
	}
}
