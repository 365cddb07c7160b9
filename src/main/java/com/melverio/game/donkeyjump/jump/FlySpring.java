/*
 * Handles a spring launch in two stages. While a spring prop is attached, updateFrame drives it
 * through updateSpring. When that returns false the spring is released, and the donkey either
 * moves to a chained fly given by setPackFly, with sprint physics, or starts its Fly animation.
 * During the bounce, updateY places the donkey on a decelerating curve above _bottomBack, scrolls
 * the scene and returns false at peak height. init clears the spring, so setProp must come after
 * init.
 */
package com.melverio.game.donkeyjump.jump;

import com.melverio.game.donkeyjump.Donkey;
import com.melverio.game.donkeyjump.GLTextures;
import com.melverio.game.donkeyjump.Game;
import com.melverio.game.donkeyjump.Prop;
import com.melverio.game.donkeyjump.PropSpring;
import com.melverio.game.global.Constants;
import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

public class FlySpring extends Fly {

	public final static int FLY_FRAME_TIME = 30;
    public static final int SPRING_FRAME_TIME = 30;

    private PropSpring _spring;
	private boolean _isBouncing;

	/**
	 * Peak height v² / (2a) and time to reach it v / a, recomputed by each init.
	 */
	private float _maxHeight = 0;
	private float _startVelocity = 0;
	private float _acceleration = 0;
    private float _maxTime;

	public FlySpring(Game game, GLTextures textures, Donkey donkey) {
		super(game, textures, null, null, null, donkey);
		setCanFlip(true);
	}
	
	public void setProp(Prop prop) {
	    _spring = (PropSpring)prop;
	}

	public void init() {
		_startVelocity = Constants._SPRINT_VELOCITY;
	    _acceleration = Constants._G_ACCELERATE;
	    _maxHeight = _startVelocity * _startVelocity / (2 * _acceleration );
        _maxTime = _startVelocity / _acceleration;
		_spring = null;
        _isBouncing = false;
		super.init();
	}

	/**
	 * Height after time t is v·t - a·t²/2, held at the peak once reached. With v 10 and a 1 the
	 * peak is 50 at t 10; t 4 gives 40 - 8 = 32, and t 12 gives 50.
	 */
	public float calcBounceHeight(float time) {
		float rt = _startVelocity * time - _acceleration * time * time / 2 ;
		if(rt >= _maxHeight || time >= _maxTime)
            rt =  _maxHeight;
        return rt;
	}

	@Override
	protected boolean updateFrame() {
	    if(_spring != null){
	        _frameTime +=  _game.getLastSpanTime();
            _frameCount = (int)_frameTime / SPRING_FRAME_TIME;
            // A false result means the spring has finished and the donkey is released.
            boolean rt = _spring.updateSpring(_donkey, _frameCount);
            if(!rt){
                _spring.startSpringAnim();
                _spring.playMusic();
                _spring = null;
                _isBouncing = true;
                // Bounce timing restarts at zero; the block below then adds this update's span
                // again in the same call.
                _frameTime = 0;
                // A chained fly takes over the donkey and is reset with the sprint constants for
                // its own kind.
                if(_packFly != null){
                    _donkey.setFly(_packFly);
                    if(_packFly instanceof FlyLargen){
                        ((FlyLargen)_packFly).reset(Constants._LARGEN_SPRINT_VELOCITY, Constants._G_LARGEN_ACCELERATE);
                    }else if(_packFly instanceof FlyDiminish){
                        ((FlyDiminish)_packFly).reset(Constants._DIMINISH_SPRINT_VELOCITY, Constants._G_DIMINISH_ACCELERATE);
                    }
                }else
                    _donkey.startAnim(Donkey.AnimType.Fly);
            }

            _donkey.updateAnim();
        }

	    if(_isBouncing) {
            _frameTime +=  _game.getLastSpanTime();
            // Whole ticks, passed to calcBounceHeight by updateY.
            _flyTime = (int)_frameTime / FLY_FRAME_TIME;
        }
		return true;
	}

    @Override
    protected boolean updateX() {
        if(_isBouncing)
            _donkey.updateX();
        return true;
    }

    @Override
    protected boolean updateY() {
        if(_isBouncing){
            float currentHeight = calcBounceHeight(_flyTime) * Constants._GAME_Y_SCALE_FACTOR;
            _donkey._bottom = _donkey._bottomBack + currentHeight;
            
            // Height above what has already scrolled, wrapped to one screen height. Only the part
            // above the donkey's own height scrolls; a span of 500 with height 100 scrolls 400.
            int span = ((int)(_donkey._bottom - _donkey._movedHeight))%(int)ScaleFactory.getFullHeight();
            if(span > _donkey._MAN_HEIGHT)
                _donkey._spanHeight = span - _donkey._MAN_HEIGHT;
            else
                _donkey._spanHeight = 0;
            _donkey._movedHeight += _donkey._spanHeight;
            
            _game.setMovedHeight((int)_donkey._movedHeight);
            _game.updateScene(_donkey._spanHeight);
            // Reaching the mapped peak height returns false, ending the climb.
            if (currentHeight >= CoordinateMapper.INSTANCE.genGameLength(_maxHeight))
                return false;
        }
        return true;
    }

    public void draw(GL10 gl) {
        _donkey.drawDonkey(gl);
    }

    public float getMaxBottom(){
        // Saved bottom plus the peak height, scaled to the Y axis.
        return _donkey._bottomBack + Constants._GAME_Y_SCALE_FACTOR * _maxHeight;
    }

    public void playMusic() {
    }

    public float getVelocity() {

        return 0;
    }

    public void setPackFly(Fly fly){
        _packFly = fly;
    }

    public Prop.PropType getFlyType(){
        return Prop.PropType.PropSpring;
    }

    @Override
    public boolean isAllowedOverlay() {
        return true;
    }
}
