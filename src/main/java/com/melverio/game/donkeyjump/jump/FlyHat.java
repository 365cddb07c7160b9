/*
 * Plays a hat flight made of two cycles and reports its progress through _flyTime. Each cycle runs
 * four phases in order. ActionOne and ActionThree step through hat sprite frames and emit trailing
 * particles. ActionTwo and ActionFour hold one sprite while cycling an effect overlay centred on
 * it. startAnim is the only place phases switch, and it resets the per-phase timers; updateFrame
 * returns false after the second ActionFour ends.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.global.Constants;

import javax.microedition.khronos.opengles.GL10;

public class FlyHat extends Fly {

    /**
     * Number of ticks ActionTwo holds. The phase ends only once _frameCount exceeds this, so it
     * lasts 16 ticks (0 through 15); ACTION_FOUR_FRAMES works the same way for ActionFour.
     */
    public static final int ACTION_TWO_FRAMES = 15;
    public static final int ACTION_FOUR_FRAMES = 15;

	/**
	 * Fourteen sprite frames. ActionOne shows indices 0 to 5, ActionTwo holds 6, ActionThree shows
	 * 7 to 12 and ActionFour holds 13.
	 */
	private static final int[] _FLY_IDS = new int[]{
            GLTextures.MJ0000, GLTextures.MJ0008, GLTextures.MJ0016, GLTextures.MJ0024, GLTextures.MJ0032,
            GLTextures.MJ0040, GLTextures.MJ0050, GLTextures.MJ0052, GLTextures.MJ0060, GLTextures.MJ0068,
            GLTextures.MJ0076, GLTextures.MJ0084, GLTextures.MJ0092, GLTextures.MJ
    };
    

    /**
     * Nine overlay frames shown only in ActionTwo and ActionFour; updateFrame advances one frame
     * every second update and wraps back to the first.
     */
    private static final int[] _EFFECT_IDS = new int[]{
            GLTextures.EFFECT_MJ001, GLTextures.EFFECT_MJ002, GLTextures.EFFECT_MJ003, GLTextures.EFFECT_MJ004,
            GLTextures.EFFECT_MJ005, GLTextures.EFFECT_MJ006, GLTextures.EFFECT_MJ007, GLTextures.EFFECT_MJ008,
            GLTextures.EFFECT_MJ009
    };
    
	private static final int[] TRAILING_IDS = new int[]{
		GLTextures.EFFECT_MJ01, GLTextures.EFFECT_MJ02, GLTextures.EFFECT_MJ03, GLTextures.EFFECT_MJ04,
		GLTextures.EFFECT_MJ05, GLTextures.EFFECT_MJ06, GLTextures.EFFECT_MJ07, GLTextures.EFFECT_MJ08,
		GLTextures.EFFECT_MJ09
	};

    public static final float FLY_VELOCITY = 25f; 


    /**
     * The index is the phase's first sprite frame and also its offset in the _count formulas; the
     * time is one tick, in the units returned by getLastSpanTime.
     */
    public enum AnimType{

        ActionOne(0,          30),
        ActionTwo(6,           30),
        ActionThree(7,   30),
        ActionFour(13,           30);

        private final int _index;
        private final int _time;

        private AnimType(int index, int time){
            _index = index;
            _time = time;
        }

        public int getIndex() {
            return _index;
        }

        public int getTime() {
            return _time;
        }
    }

    /**
     * Counts cycles started and grows only when ActionOne begins, so it is 1 in the first cycle
     * and 2 in the second; updateFrame ends the flight at 2.
     */
    private int _animCount;
    private AnimType _type;
    
    /**
     * Progress units per cycle: 14 + 15 + 15 - 2 = 42. Cycle n's _count values are offset by 42 *
     * (n - 1).
     */
    private int FLY_FRAMES;

    private int _effectFrameIndex;
    private int _effectCount;
    
    /**
     * Progress computed by updateFrame and copied into _flyTime at the end of each ordinary
     * update.
     */
    private int _count = 0;
    
	private EffectParticle _effectParticle;

	public FlyHat(Game game, GLTextures textures, Donkey man) {
		super(game, textures, _FLY_IDS, null, _EFFECT_IDS, man);
		setCanFlip(false);
		_flyVelocity = Constants._GAME_Y_SCALE_FACTOR * FLY_VELOCITY;
        _effectParticle = new EffectParticle(game, textures, TRAILING_IDS);
        FLY_FRAMES = _FLY_IDS.length + ACTION_TWO_FRAMES + ACTION_FOUR_FRAMES - 2;
        startAnim(AnimType.ActionOne);
	}

    private void startAnim(AnimType type){
        _type = type;
        _frameTime = 0;
        _frameCount = 0;
        _frameIndex = _type.getIndex();
        _flySeries.setFrame(_frameIndex);
        // Both moving phases restart the particle trail, but only ActionOne counts as a new cycle.
        if(_type == AnimType.ActionOne ||  _type == AnimType.ActionThree){
            if(_type == AnimType.ActionOne) {
                _animCount++;
            }
            _effectParticle.init();
        }

        // Hold phases restart the overlay from frame 0 and reset its two-update pacing.
        if(_type == AnimType.ActionTwo || _type == AnimType.ActionFour){
            _effectFrameIndex = 0;
            _effectCount = 0;
            _effectSeries.setFrame(_effectFrameIndex);
        }
    }
	
	public void draw(GL10 gl) {
        super.draw(gl);
         if(_type == AnimType.ActionOne ||  _type == AnimType.ActionThree)
            _effectParticle.draw(gl);
	}

    protected void drawEffect(GL10 gl) {
        if((_type == AnimType.ActionTwo  || _type == AnimType.ActionFour) && _effectSeries != null){
            // Half the size difference centres the overlay on the hat sprite. The matching
            // negative translate undoes the shift so later drawing with the same matrix is not
            // offset.
            float movedX = (_flySeries.getCurrentWidth() - _effectSeries.getCurrentWidth()) / 2;
            float movedY = (_flySeries.getCurrentHeight() - _effectSeries.getCurrentHeight()) / 2;

            gl.glTranslatef(movedX, movedY, 0);
            _effectSeries.draw(gl);
            gl.glTranslatef(-movedX, -movedY, 0);
        }
    }

	@Override
	protected boolean updateFrame() {
        boolean rt = true;
        _frameTime+=  _game.getLastSpanTime();
        // Whole ticks since the phase began; for example, _frameTime 200 gives 200 / 30 = 6.
        _frameCount = (int)_frameTime / _type.getTime();

        if(_type ==  AnimType.ActionOne){
            // The frame loops 0 to 5. Once _frameCount reaches 6 (180 units), the phase switches
            // to ActionTwo.
            _frameIndex = _type.getIndex() + (_frameCount % (AnimType.ActionTwo.getIndex() - _type.getIndex()));
            if(_frameCount < AnimType.ActionTwo .getIndex()){
                // Example in cycle 1 with _frameCount 4: 42 * 0 + 0 + 4 = 4.
                _count = FLY_FRAMES * (_animCount - 1) + AnimType.ActionOne.getIndex() + _frameCount;
                _flySeries.setFrame(_frameIndex);
            }else
                startAnim(AnimType.ActionTwo);

        }else if(_type == AnimType.ActionTwo){
            if(_frameCount > ACTION_TWO_FRAMES)
                startAnim(AnimType.ActionThree);
            else
                _count = FLY_FRAMES * (_animCount - 1) + AnimType.ActionTwo.getIndex() + _frameCount;

        }else if(_type ==  AnimType.ActionThree){
            _frameIndex = _type.getIndex() + (_frameCount % (AnimType.ActionFour.getIndex() - _type.getIndex()));
            if(_frameCount < (AnimType.ActionFour.getIndex() - _type.getIndex()) ){
                // ActionTwo's 15 ticks are added as an offset. In cycle 1 with _frameCount 3: 0 +
                // 7 + 15 + 3 = 25.
                _count = FLY_FRAMES * (_animCount - 1) + AnimType.ActionThree.getIndex() + ACTION_TWO_FRAMES + _frameCount;
                _flySeries.setFrame(_frameIndex);
            }else
                startAnim(AnimType.ActionFour);

        }else if(_type == AnimType.ActionFour){
            if(_frameCount > ACTION_FOUR_FRAMES){
                // At the end of the second cycle, _flyTime is pinned to 84 and false ends the
                // flight; the early return skips the overlay and particle steps.
                if(_animCount == 2){
                    _flyTime = FLY_FRAMES * 2;
                    return false;
                }
                // Returning here leaves _flyTime at the previous update's value until ActionOne
                // computes a new _count.
                startAnim(AnimType.ActionOne);
                return rt;
            }else
                _count = FLY_FRAMES * (_animCount - 1) + AnimType.ActionFour.getIndex() + ACTION_FOUR_FRAMES + _frameCount;

        }
        // If a phase switched during this call, _count still holds the old phase's last value.
        _flyTime = _count;

        if(_type == AnimType.ActionTwo || _type == AnimType.ActionFour) {
            _effectCount++;
            if(_effectCount >= 2){

                _effectCount = 0;

                _effectFrameIndex ++;
                _effectFrameIndex = _effectFrameIndex % _EFFECT_IDS.length;
                _effectSeries.setFrame(_effectFrameIndex);
            }
        }

        if(_type == AnimType.ActionOne || _type == AnimType.ActionThree){
            _effectParticle.update();
            // Particles start at the donkey's left edge and top (bottom plus height), spread over
            // the hat sprite's width.
            _effectParticle.addObjects(_donkey._left, _donkey._bottom + _donkey.getDonkeyHeight(), 300, 1, _flySeries.getCurrentWidth());
        }

        return rt;
	}

    @Override
    public void init() {
        super.init();
        _effectFrameIndex = 0;
        _effectCount = 0;
        // The counter drops to 0 and startAnim below raises it to 1, so every activation gets
        // exactly two cycles.
        _animCount = 0;
        _effectParticle.init();
        startAnim(AnimType.ActionOne);
    }

    @Override
    public void playMusic() {
        _game.getSoundMng().playSoundEffect(SoundManager.Type.Mj);
    }

    @Override
    public float getVelocity() {
        // Returns the unscaled constant, while _flyVelocity holds it multiplied by the Y scale
        // factor.
        return FLY_VELOCITY;
    }
}
