/*
 * Plays a timed fireworks show as a sprite. congratulations() arms it, freezes game time and
 * records the start time. The next draw scatters three rows of three or four bursts, each of 30
 * stars, into a star pool and stores each burst's sound delay. Later draws play the firework sound
 * once per burst when its delay passes and draw the stars still showing. After
 * FIRECRACKERS_DRAW_TIME the show stops and game time resumes.
 */
package com.melverio.game.donkeyjump;

import android.graphics.RectF;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.global.Constants;
import com.melverio.game.sprite.Sprite;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Fireworks extends Sprite { 
	
	private GLTextures _textures;
	private Game _game;	
	
	/**
	 * Star pool. draw can fill up to 360 entries (3 rows × 4 bursts × 30 stars), so the array
	 * length must be at least that.
	 */
	OneStar[] _starCongra = new OneStar[Constants.STAR_CONGRA_ARRAY_LENGTH];
	
	private StarRandomPara _sp;
	private boolean _layoutPending;
	private boolean _startDrawHSstar;
	private boolean _startDrawHSFirecrackersAndNoMonsters;
	private long _sysTime;
	
	private long _startDrawHS;
	private long _endDrawHS;
	/**
	 * Sound delay in ms for each burst: 0 ends the list, 1 marks a sound already played, and other
	 * values are pending.
	 */
	private int [] _burstSoundDelays = new int[20];
	private long _musicStart = 0;
	
	public Fireworks(Game game, GLTextures textures) {
		super();
		_game = game;
		_textures = textures;
		
		_sp = new StarRandomPara(_game);
		init();		
		
		_layoutPending = false;
		_startDrawHSstar = false;	
		_startDrawHSFirecrackersAndNoMonsters = false;		
	}

	/**
	 * Creates only missing stars, so calling it again keeps the existing ones.
	 */
	public void init() {
		OneStar	starCongra;
		
		for (int k=0 ; k<Constants.STAR_CONGRA_ARRAY_LENGTH; k++) {
			if (_starCongra[k] == null) {
				starCongra = new OneStar(this, _textures);
				_starCongra[k] = starCongra;
				starCongra.init(0, 0, 0, 0, 0, 0, null);
			}	
		}
	}
	
	public long getSysTime() {
		return _sysTime;
	}
	
	public void updateSysTime() {
		_sysTime = System.currentTimeMillis();
	}
	
	public void congratulations() {
		_layoutPending = true;
		_startDrawHSstar = true;
		_startDrawHSFirecrackersAndNoMonsters = true;
		updateSysTime();
		_startDrawHS = getSysTime();
		// Start and end are equal, so drawEnemy stays false until draw moves _endDrawHS more than
		// NO_MONSTERS_TIME past the start.
		_endDrawHS = _startDrawHS;
		_game.timeFreeze(true);
	}
	
	public boolean startDrawHSstar() {
		return _startDrawHSstar;
	}
	
	public boolean drawEnemy() {
		return (_endDrawHS - _startDrawHS) > Constants.NO_MONSTERS_TIME;
	}

	@Override
	public void update() {
	}
	
	
	@Override
	public void getRect(RectF rect) {	
	}

	@Override
	public void draw(GL10 gl) {
		// Runs once for each congratulations call.
		if (_layoutPending) {
			updateSysTime();	
		
			Random random = _game.getRandom();		
			int k_starCongra = 0;
			int star_index = -1;
			int star_originX_rand;
			int star_originY_rand;
			float star_delay;
			int star_delay_rand;
			float star_life;
			float star_speedX;
			float star_speedY;
			StarType [] starTypes = StarType.values();
			int burstCount = 3;
			
			for (int j = 0; j < 3; j++) {
				burstCount = random.nextInt(2) + 3;
				for (int i = 0; i < burstCount; i++) {
					// Bursts step across by burstCount*30-40: 50 px for 3 bursts, 80 px for 4.
					// Example: burstCount 4 and i 3 give x from 296 to 345.
					star_originX_rand = 80 - 24 + random.nextInt(50) + i * (burstCount * 30 - 40);
					// Rows sit 125 px apart; for example, j 2 gives y from 356 to 405.
					star_originY_rand = 130 - 24 + random.nextInt(50) + j * 125;
					// The delay is 2 to 1001, never 0 or 1, so it cannot clash with the markers in
					// _burstSoundDelays.
					star_delay_rand = 2 + random.nextInt(1000);

					// star_index counts bursts from 0 to at most 11. It picks the star type
					// cyclically and indexes the sound delay.
					star_index ++;					
					for (int k = 0; k < 30; k++) {
						_sp.randomPara(0.4f);
						// Each star's delay is the burst's shared delay plus its own random offset
						// from _sp.
						star_delay = star_delay_rand + _sp.getDelay();
						star_life = _sp.getLife();
						star_speedX = _sp.getSpeedX();
						star_speedY = _sp.getSpeedY();
						_starCongra[k_starCongra].init(star_originX_rand,
												       star_originY_rand,
													   star_delay,
													   star_life,
													   star_speedX,
													   star_speedY,
													   starTypes[star_index % starTypes.length]);
						k_starCongra ++;
					}
					_burstSoundDelays[star_index] = star_delay_rand;
				}
			} 
			
			// Sound delays are measured from this layout time, not from congratulations.
			_musicStart = getSysTime();
		
			_layoutPending = false;
		}
		
		if (_startDrawHSFirecrackersAndNoMonsters) {
			updateSysTime();
			for (int k = 0; k < 20; k++) {
				if (_burstSoundDelays[k] == 0)
					break;
				// Once elapsed time passes a burst's delay, its sound plays and the entry becomes
				// 1 so it is not replayed.
				if (_burstSoundDelays[k] != 0 && _burstSoundDelays[k] != 1 && getSysTime() - _musicStart > _burstSoundDelays[k]) {
					_game.getSoundMng().playSoundEffect(SoundManager.Type.Firework);
					_burstSoundDelays[k] = 1;
				}
			}
			for (int k_starCongra = 0; k_starCongra <Constants.STAR_CONGRA_ARRAY_LENGTH ; k_starCongra++) {
				if (!_starCongra[k_starCongra].isDisappeared())
					_starCongra[k_starCongra].draw(gl);
			}	
			
			_endDrawHS = getSysTime();
			if (_endDrawHS - _startDrawHS > Constants.FIRECRACKERS_START_LONGESTLAST_TIME)
				_startDrawHSstar = false;
			// Unfreezes the time frozen in congratulations. From then on draw does nothing until
			// congratulations is called again.
			if (_endDrawHS - _startDrawHS > Constants.FIRECRACKERS_DRAW_TIME) {		
				_startDrawHSFirecrackersAndNoMonsters = false;
				_game.timeFreeze(false);
			}
		}
	}
}
