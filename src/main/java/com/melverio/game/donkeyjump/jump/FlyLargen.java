/*
 * Enlarges the donkey for a timed period. Its scale grows from 1 during the first
 * CHANGE_TOTAL_TIME, holds at SCALE_FACTOR, then shrinks over the last CHANGE_TOTAL_TIME before
 * _endTime. At _endTime it snaps back to 1 and updateFrame returns false. prolongTime extends
 * _endTime, while finishFly and checkTimeEnoughWhenJump jump straight to the shrink window and set
 * _isNearlyFinish. updateX and updateY do nothing, leaving motion to the donkey and the physics
 * helper.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.donkeyjump.Prop;
import com.melverio.game.global.Constants;

import javax.microedition.khronos.opengles.GL10;

public class FlyLargen extends Fly{

    public static final float SCALE_FACTOR = 1.75f;

	private final static long LIFE_TIME = 12000;
    private static final long CHANGE_TOTAL_TIME = 600;
    /**
     * 600 / 20 = 30 units per scale step, so each change window has 20 steps.
     */
    private static final long CHANGE_PER_FRAME_TIME = CHANGE_TOTAL_TIME / 20;
    private static final float CHANGE_PER_FRAME_FACTOR = 0.03f;

    private boolean _isNearlyFinish;
    private long _endTime;
    /**
     * Twice the donkey's jump cycle, fixed at construction.
     */
    private long _jumpCycleTime;

    @Override
    public void init() {
        super.init();
        _isNearlyFinish = false;
        // Each activation starts with a single LIFE_TIME; prolongTime adds more.
        _endTime = LIFE_TIME;
    }

    public FlyLargen(Game game, GLTextures textures, Donkey donkey) {
        super(game, textures, null, null, null, donkey);
        setCanFlip(true);
        _jumpCycleTime = 2 * _donkey.getJumpCycleTime();
    }

    @Override
    protected boolean updateFrame() {
        boolean rt = true;
        _frameTime+=  _game.getLastSpanTime();
        if(_frameTime >= _endTime){
            // Resetting _frameTime and the scale leaves the donkey normal-sized before false ends
            // the fly.
            _frameTime = 0;
            _donkey.setScaleFactor(1f);
            rt =  false;
        }else{
            // The shrink window is tested before the growth window. Once in it, _isNearlyFinish
            // blocks early-finish requests.
            if(_frameTime >= _endTime - CHANGE_TOTAL_TIME){
                _isNearlyFinish = true;
                 // Example with _endTime 12000 and _frameTime 11700: 300 remain, so the step is
                 // (600 - 300) / 30 = 10 and the scale is 1.75 - 0.3 = 1.45.
                 _frameIndex = (int)((CHANGE_TOTAL_TIME - (_endTime - _frameTime)) / CHANGE_PER_FRAME_TIME);
                 _donkey.setScaleFactor(SCALE_FACTOR - CHANGE_PER_FRAME_FACTOR * _frameIndex);
                if(_donkey.getScaleFactor() <= 0.59f)
                    _donkey.setScaleFactor(1f);
            }else if(_frameTime <= CHANGE_TOTAL_TIME){
                // Example with _frameTime 300: step 10 gives scale 1.3. The check below caps
                // growth at SCALE_FACTOR.
                _frameIndex = (int)(_frameTime / CHANGE_PER_FRAME_TIME);
                _donkey.setScaleFactor(1f + CHANGE_PER_FRAME_FACTOR * _frameIndex);
                if(_donkey.getScaleFactor() >= SCALE_FACTOR)
                    _donkey.setScaleFactor(SCALE_FACTOR);
            }else
                _donkey.setScaleFactor(SCALE_FACTOR);
            // Runs after every scale change so the donkey applies the new size in the same frame.
            _donkey.updateFromExternal();
        }
        return rt;
    }

    @Override
    public void checkTimeEnoughWhenJump() {
        if(_isNearlyFinish)
            return;
        long remain = _endTime - _frameTime;
        // If at most two _jumpCycleTime (four donkey jump cycles) remain, the shrink starts now.
        // The guard above makes this happen only once per window.
        if(remain <= 2 * _jumpCycleTime ){
            _frameTime = _endTime - CHANGE_TOTAL_TIME;
            _isNearlyFinish = true;
        }
    }

    @Override
    protected boolean updateX() {
        return true;
    }

    @Override
    protected boolean updateY() {
        return true;
    }

    public void draw(GL10 gl) {
        _donkey.drawDonkey(gl);
        _donkey.drawStep(gl);
    }	
	
	public float getMaxBottom(){
		// Highest bottom the donkey can reach: its saved bottom plus the physics helper's
		// distance, scaled to the game's Y axis.
		return _donkey._bottomBack + Constants._GAME_Y_SCALE_FACTOR * _game.getPhysicsUtil().getS();
	}	

	public void playMusic(){
	}

	public float getVelocity(){

		return 0;
	}

	public void reset(){
        // Loads the enlarged-state physics constants before the base reset. The two-argument form
        // lets a caller such as FlySpring supply sprint values instead.
        _game.getPhysicsUtil().reset(Constants._G_LARGEN_VELOCITY, Constants._G_LARGEN_ACCELERATE);
        super.reset();
	}

	public void reset(float velocity, float acc){
		_game.getPhysicsUtil().reset(velocity, acc);
		super.reset();
	}

	public Prop.PropType getFlyType(){
		return Prop.PropType.PropLargen;
	}

    public boolean isFlyNearlyFinish(){
        return _isNearlyFinish;
    }

    public void prolongTime(){
        // Adds another LIFE_TIME and clears _isNearlyFinish, so finishFly and the jump check work
        // again. Once _frameTime leaves the shrink window, the scale goes back to SCALE_FACTOR.
        _endTime += LIFE_TIME;
        _isNearlyFinish = false;
    }

    public void finishFly(){
        // Only the first call takes effect, so repeated requests do not restart the 600-unit
        // shrink.
        if(!_isNearlyFinish){
            _frameTime = _endTime - CHANGE_TOTAL_TIME;
            _isNearlyFinish = true;
        }
    }

    @Override
    public boolean isAllowedOverlay() {
        return true;
    }
}
