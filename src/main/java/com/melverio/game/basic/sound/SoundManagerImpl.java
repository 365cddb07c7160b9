package com.melverio.game.basic.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Short effects go through a SoundPool. Music uses one looping MediaPlayer for the background and
 * a second one for the end-of-game track.
 */
public class SoundManagerImpl implements SoundManager {

	private static final String SUCCESS_MUSIC_NAME = "success.ogg";
	private static final String GAMEOVER_MUSIC_NAME = "ogg_gameover.ogg";
	private static final String BACKGROUND_MUSIC_NAME = "ogg_background.ogg";
	private MediaPlayer player;
	private MediaPlayer player2;
	private AssetFileDescriptor afd2;
	private AssetFileDescriptor afd3;
	
	private static SoundManagerImpl INSTANCE = null;
	protected SoundPool _soundPool;
	
	private float streamVolume;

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
		// Up to 8 effects can play at once on the music stream.
		_soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		Type[] sounds = Type.values();
		for(Type sound : sounds){
			int resid = sound.getResid();
			// SoundPool loads asynchronously, so an effect played before its load finishes may be
			// silent.
			int soundId = _soundPool.load(ctx, resid, 1);
			sound.setSoundId(soundId);
		}

		streamVolume = 1;
		
		
		// The application context is used so the singleton does not hold on to the caller's
		// context.
		Context appContext = ctx.getApplicationContext();
		try {
			AssetManager asmgr = appContext.getAssets();
			AssetFileDescriptor afd = asmgr.openFd(BACKGROUND_MUSIC_NAME);
			player = new MediaPlayer();
			player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
			afd.close();
			player.setLooping(true);
			player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			player.prepare();
			
			// These descriptors stay open so that player2 can be given a new source on every
			// playGameOverBg call.
			afd2 = asmgr.openFd(GAMEOVER_MUSIC_NAME);
			afd3 = asmgr.openFd(SUCCESS_MUSIC_NAME);
			player2 = new MediaPlayer();
		} catch (IOException e) {
			// Failure is only logged. The players set up before the failing step are kept.
			e.printStackTrace();
		}
	}


	@Override
	public void playSoundEffect(Type soundResId) {
		_soundPool.play(soundResId.getSoundId(), streamVolume,  streamVolume, 1, 0, 1f);
	}


	@Override
	public void playBackground() {
		try { 
			// Starting only when idle keeps repeated calls from restarting the loop.
			if (!player.isPlaying()) {
					player.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void stopBackground() {
		if(player.isPlaying()){
			// Pausing keeps the position, so playBackground resumes where it stopped.
			player.pause();
		}
	}


	@Override
	public void playGameOverBg(int whichMusic) {
		try { 
			if (!player2.isPlaying()) {
				AssetFileDescriptor afd;
				if( whichMusic == SUCCESS){
					afd = afd3;
				}else{
					afd = afd2;
				}
				// Reset returns a used player to the idle state, which setDataSource requires. The
				// start after a stop also depends on this reset.
				player2.reset();
				player2.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),afd.getLength());
				player2.setLooping(false);
				player2.setAudioStreamType(AudioManager.STREAM_MUSIC);
				player2.prepare();
				player2.start();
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
		if(player2.isPlaying()){
			player2.stop();
		}
	}


}
