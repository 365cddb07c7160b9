/*
 * Plays the game's audio: short effects through one SoundPool and two pieces of music through
 * MediaPlayer instances, all built once in the constructor of a lazily created singleton.
 * Construction loads every effect type and writes its pool id back into the shared Type constant,
 * which playSoundEffect then reads. Background music is prepared once and then paused or resumed,
 * while the end-of-game player is reset and given a new source on each play.
 */
package com.melverio.game.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

public class SoundManagerImpl implements SoundManager {

	private static final String SUCCESS_MUSIC_NAME = "success.ogg";
	private static final String GAMEOVER_MUSIC_NAME = "ogg_gameover.ogg";
	private static final String BACKGROUND_MUSIC_NAME = "ogg_background.ogg";
	private MediaPlayer _backgroundPlayer;
	private MediaPlayer _gameOverPlayer;
	private AssetFileDescriptor _gameOverAfd;
	private AssetFileDescriptor _successAfd;
	
	private static SoundManagerImpl INSTANCE = null;
	protected SoundPool _soundPool;
	
	private float streamVolume;

	/**
	 * The context is used only by the first call; later calls return the existing instance
	 * whatever they pass.
	 */
	public static SoundManagerImpl getInstance(Context ctx) {
		if (INSTANCE == null) {
			synchronized (SoundManagerImpl.class) {
				if (INSTANCE == null) {
					INSTANCE = new SoundManagerImpl(ctx);
				}
			}
		}
		return INSTANCE;
	}
	

	private SoundManagerImpl(Context ctx) {
		// At most eight effects can sound at the same time.
		_soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		Type[] sounds = Type.values();
		for(Type sound : sounds){
			int resid = sound.getResid();
			// SoundPool returns the id at once while decoding goes on in the background, so an
			// effect played before its loading finishes may be silent.
			int soundId = _soundPool.load(ctx, resid, 1);
			sound.setSoundId(soundId);
		}

		streamVolume = 1;
		
		
		Context appContext = ctx.getApplicationContext();
		try {
			AssetManager assets = appContext.getAssets();
			AssetFileDescriptor afd = assets.openFd(BACKGROUND_MUSIC_NAME);
			_backgroundPlayer = new MediaPlayer();
			_backgroundPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
			afd.close();
			_backgroundPlayer.setLooping(true);
			_backgroundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			_backgroundPlayer.prepare();
			
			// These descriptors stay open so that _gameOverPlayer can be given a new source on every
			// playGameOverBg call.
			_gameOverAfd = assets.openFd(GAMEOVER_MUSIC_NAME);
			_successAfd = assets.openFd(SUCCESS_MUSIC_NAME);
			_gameOverPlayer = new MediaPlayer();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void playSoundEffect(Type sound) {
		// Full volume on both channels, priority 1, no loop and normal playback rate.
		_soundPool.play(sound.getSoundId(), streamVolume,  streamVolume, 1, 0, 1f);
	}


	@Override
	public void playBackground() {
		try { 
			if (!_backgroundPlayer.isPlaying()) {
					_backgroundPlayer.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void stopBackground() {
		if(_backgroundPlayer.isPlaying()){
			// Pausing keeps the playback position, so playBackground resumes from where it
			// stopped.
			_backgroundPlayer.pause();
		}
	}


	@Override
	public void playGameOverBg(int whichMusic) {
		try { 
			// A call made while music is still playing is ignored, so the track already playing
			// runs to its end.
			if (!_gameOverPlayer.isPlaying()) {
				AssetFileDescriptor afd;
				if( whichMusic == SUCCESS){
					afd = _successAfd;
				}else{
					afd = _gameOverAfd;
				}
				// reset puts the player back in its idle state so it accepts a new data source
				// after an earlier prepare or stop.
				_gameOverPlayer.reset();
				_gameOverPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
				_gameOverPlayer.setLooping(false);
				_gameOverPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				_gameOverPlayer.prepare();
				_gameOverPlayer.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	@Override
	public void stopGameOverBg() {
		if(_gameOverPlayer.isPlaying()){
			// After stop the player needs a new prepare, which playGameOverBg does through reset
			// on its next call.
			_gameOverPlayer.stop();
		}
	}


}
