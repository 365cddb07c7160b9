package com.melverio.game;

import com.melverio.game.basic.sound.SoundManagerImpl;
import com.melverio.game.donkeyjump.Preference;
import com.melverio.game.global.GlobalSession;
import com.melverio.game.player.DaoFactory;

import java.lang.reflect.Field;

/**
 * The tests' host setup. Each test gets a new application, but the game's static singletons
 * outlive it in the test process; they are cleared as a new process would have them.
 */
public class Host {

	public static void newProcess() throws Exception {
		set(GlobalSession.class, "_initedflag", false);
		set(Preference.class, "_preferences", null);
		set(DaoFactory.class, "_instance", null);
		set(SoundManagerImpl.class, "INSTANCE", null);
	}

	private static void set(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
