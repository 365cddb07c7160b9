/*
 * Stores players in the "player" table. save chooses update or insert by looking up the id first,
 * and every finder maps rows to Player by column position. Each write stamps the time column with
 * the current milliseconds, and the finders sort on it to find recent players.
 */
package com.melverio.game.player;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class PlayerDao extends Dao {


	public PlayerDao(Context context) {
		super(context, DatabaseConstants.DATABASE_NAME,null,DatabaseConstants.DATABASE_VERSION);
	}
	
	public void save(Player player){
		if(player!=null){
			// A null return, including when several rows share the id, leads to an insert.
			if(findById(player._id)!=null){
				update(player);
			}else{
				insert(player);
			}
		}
	}
	
	private void update(Player player){		
		
		ContentValues values = new ContentValues();
		
		values.put("name", player._name);
		values.put("time",System.currentTimeMillis());
		// Only name, time and index are written, and the row is matched on _id.
		values.put("tollqateindex",player._tollGateIndex);		
		
		SQLiteDatabase db = this.getWritableDatabase();
		
		db.update("player", values, "_id = ?", 
				new String[]{ String.valueOf(player._id) });
	}
	
	private void insert(Player player){
		ContentValues values = new ContentValues();
		
		values.put("name", player._name);
		// _id is not written, so any id set on the player is ignored here.
		values.put("time",System.currentTimeMillis());
		// New rows start at 0 whatever player._tollGateIndex holds.
		values.put("tollqateindex",0);		
		
		SQLiteDatabase db = this.getWritableDatabase();
		db.insertOrThrow("player", null, values);
	}
	
	public Player findById(long id){
		Cursor cursor = null;
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			// Passing null for columns selects every column, so the positions read below depend on
			// the table's column order.
			cursor = db.query("player", 
					null, 
					"_id = ?", 
					new String[] {String.valueOf(id)},
					null,
					null,
					null);
			// Zero rows and more than one row both yield null.
			if(cursor.getCount()==1&&cursor.moveToFirst()){
				Player player = new Player();
				player._id = cursor.getInt(0);
				player._name = cursor.getString(1);
				// Column 2 is skipped; positions 0, 1 and 3 fill the id, name and index.
				player._tollGateIndex = cursor.getInt(3);	
				return player;
			}else{
				return null;
			}
		}finally{
			// Runs whether the query succeeds or throws.
			closeCursor(cursor);
		}
	}
	
	public Player findLatestPlayer(){
		Cursor cursor = null;
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			cursor = db.query("player", 
					null,null,null,null,null,
					"time DESC");
			
			if(cursor.getCount()>=1&&cursor.moveToFirst()){
				Player player = new Player();
				player._id = cursor.getInt(0);
				player._name = cursor.getString(1);
				player._tollGateIndex = cursor.getInt(3);
				return player;
			}else{
				return null;
			}
		}finally{
			closeCursor(cursor);
		}
	}
	
	public ArrayList<Player> findAllByUpdateTime(boolean asc){
		Cursor cursor = null;
		ArrayList<Player> result = new ArrayList<Player>(); 
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			cursor = db.query("player", 
					null, 
					null, 
					null,
					null,
					null,
					asc ? "time ASC" : "time DESC");
			while(cursor.moveToNext()){
				Player player = new Player();
				player._id = cursor.getInt(0);
				player._name = cursor.getString(1);
				player._tollGateIndex = cursor.getInt(3);
				result.add(player);
			}
			return result;
		}finally{
			closeCursor(cursor);
		}
	}
	
	public ArrayList<Player> findAll(){
		Cursor cursor = null;
		ArrayList<Player> result = new ArrayList<Player>(); 
		try{
			SQLiteDatabase db = this.getReadableDatabase();
			cursor = db.query("player", 
					null, 
					null, 
					null,
					null,
					null,
					null);
			while(cursor.moveToNext()){
				Player player = new Player();
				player._id = cursor.getInt(0);
				player._name = cursor.getString(1);
				player._tollGateIndex = cursor.getInt(3);
				result.add(player);
			}
			return result;
		}finally{
			closeCursor(cursor);
		}
	}
	
	public void delete(Player player){
		if(null!=player){
			SQLiteDatabase db = this.getWritableDatabase();
			// Removes the row whose _id matches; a player with no stored row removes nothing.
			db.delete("player", 
					"_id = ? ", 
					new String[]{ String.valueOf(player._id)} 
				);
		}
	}
	
	public void deleteAll(){
		SQLiteDatabase db = this.getWritableDatabase();
		// A null where clause deletes every row.
		db.delete("player", 
				null,
				null 
			);
	}
	
	
}
