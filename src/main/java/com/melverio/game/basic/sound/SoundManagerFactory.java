/*
 * Returns the shared real sound manager when sound effects are enabled in preferences, and
 * otherwise a new manager that plays nothing.
 */
package com.melverio.game.basic.sound;

import android.content.Context;

import com.melverio.game.donkeyjump.Preference;

public class SoundManagerFactory {
	
	public static SoundManager getInstance(Context ctx){
		SoundManager ret;
		if(Preference.isSoundEffectEnable(ctx)){
			ret = SoundManagerImpl.getInstance(ctx);
		}else{
			ret = new MockSoundManager();
		}
		
		return ret;
	}
}
