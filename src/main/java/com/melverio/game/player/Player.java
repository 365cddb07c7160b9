/*
 * In-memory copy of one player row, filled by PlayerDao.
 */
package com.melverio.game.player;

public class Player {
	
	public int _id;
	
	public String _name;
	
	public int _tollGateIndex;
	

}
