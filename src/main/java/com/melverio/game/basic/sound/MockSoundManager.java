/*
 * Provides a sound manager whose every method does nothing, handed out through a lazily created
 * singleton, so callers can make sound calls even when sound is switched off.
 */
package com.melverio.game.basic.sound;

public class MockSoundManager implements SoundManager {

	private static MockSoundManager INSTANCE = null;

	public static MockSoundManager getInstance() {
		if (INSTANCE == null) {
			synchronized (MockSoundManager.class) {
				if (INSTANCE == null) {
					INSTANCE = new MockSoundManager();
				}
			}
		}
		return INSTANCE;
	}

	@Override
	public void playSoundEffect(Type sound) {
	}


	@Override
	public void playBackground() {
	}

	@Override
	public void stopBackground() {
	}	

	@Override
	public void playGameOverBg(int whichMusic) {
	}	

	@Override
	public void stopGameOverBg() {	
	}	
}
