/*
 * Lazily creates one shared factory and one shared PlayerDao.
 */
package com.melverio.game.player;

import android.content.Context;

public class DaoFactory {
	
	private PlayerDao _playerDao = null;
	private static DaoFactory _instance = null;
	
	public static DaoFactory getInstance(){
		if(_instance == null){
			_instance = new DaoFactory();
		}
		return _instance;
	}
	
	public PlayerDao getPlayerDao(Context context){
		if(_playerDao == null){
			// The first caller's context is kept, and contexts passed later are ignored.
			_playerDao = new PlayerDao(context);
		}
		return _playerDao;
	}

}
