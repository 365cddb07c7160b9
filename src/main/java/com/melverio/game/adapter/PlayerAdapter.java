/*
 * Supplies a list view with one centered text row per stored player and tracks a single selected
 * row. The constructor loads the players from the player DAO once, reads the display density and
 * selects the first player if there is one. getView reads the selection index to color the chosen
 * row, and each selection change or removal calls notifyDataSetChanged so the list redraws with
 * the new highlight.
 */
package com.melverio.game.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melverio.game.layout.LayoutSize;
import com.melverio.game.layout.Screen;
import com.melverio.game.player.DaoFactory;
import com.melverio.game.player.Player;
import com.melverio.game.util.CustomizeFontMgr;

import java.util.ArrayList;

public class PlayerAdapter extends BaseAdapter {
	
	/**
	 * Layout size whose height sets both the row height and the text size in getView.
	 */
	LayoutSize userSize = new LayoutSize(new LayoutSize.Data(Screen.WVGA, -1, -1, -1, 40));

	private Context _context; 
	private CustomizeFontMgr _font; 
	private float _density;
	/**
	 * -1 means nothing is selected; otherwise it is an index into _playerList.
	 */
	private int _selectedIndex;
	
	private ArrayList<Player> _playerList;
	
	private static final int SELECTED_BG_COLOR = 0xFF9CE908;
	private static final int TEXT_COLOR = 0xFFFFFFFF;
	
	public PlayerAdapter(Context context) {
		_context = context; 
		_font = new CustomizeFontMgr(); 
		_font.init(_context, "comic.ttf"); 
		WindowManager wm = (WindowManager)_context.getSystemService(Context.WINDOW_SERVICE); 
        
        Display display = wm.getDefaultDisplay(); 
        DisplayMetrics dm = new DisplayMetrics(); 
        display.getMetrics(dm); 
         _density = dm.density; 
		
		// The list is read from the DAO only here; later removals change only this in-memory list.
		_playerList = DaoFactory.getInstance().getPlayerDao(_context).findAllByUpdateTime(false);
		
		_selectedIndex = -1;
		if (_playerList.size()>0) {
			_selectedIndex = 0;
		}
	}

	public int getCount() {
		return _playerList.size();
	}

	public Object getItem(int position) {
		return _playerList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent){	
		Player player = _playerList.get(position);

		View v = convertView;
		TextView textView;
		// Only a newly created view gets color, height, gravity, size and font; a recycled view
		// already has them, so only background, text and tag are set below.
		if (v == null) {
			textView = new TextView(_context);
			textView.setTextColor(TEXT_COLOR);
			textView.setHeight(userSize.getHeight());		
			textView.setGravity(Gravity.CENTER);
			// Half the row height divided by density, because setTextSize takes scaled units; e.g.
			// height 40 on density 1.5 gives 20 / 1.5 ≈ 13.3.
			textView.setTextSize(userSize.getHeight()/2/_density);
			_font.setFont(textView); 
		}else {
			textView = (TextView)convertView;
		}
		// The background is set in both branches because a recycled view may still carry the
		// highlight of another row.
		if (position == _selectedIndex) {
			textView.setBackgroundColor(SELECTED_BG_COLOR);
		}else {
			textView.setBackgroundColor(Color.TRANSPARENT);
		}
		
		textView.setText(player._name);
		textView.setTag(player);
		return textView;
	}
	
	public int getSelectedIndex() {
		return _selectedIndex;
	}

	public void setSelectedIndex(int index) {
		// Out-of-range indexes and the current index are ignored, so no redraw happens for them.
		if (_selectedIndex != index && index >=0 && index<getCount()) {
			_selectedIndex = index;
			notifyDataSetChanged();
		}
	}
	
	public Player getSelectedItem() {
		Player player = null;
		if (_selectedIndex >=0 && _selectedIndex<getCount()) {
			player = _playerList.get(_selectedIndex);
		}
		return player;
	}
	
	public void deletePlayer(Player player) {
		_playerList.remove(player);
		
		// After any removal the selection jumps back to the first player, or to -1 once the list
		// is empty.
		if (getCount()>0) {
			_selectedIndex = 0;
		}else {
			_selectedIndex = -1;
		}
		
		notifyDataSetChanged();
	}
	
	public void updatePlayer(Player player) {
		// Only redraws, so rows show the Player objects already held in the list; any edit must be
		// made on those objects.
		notifyDataSetChanged();
	}

	public void deleteSelectedItem() {
		Player selected = getSelectedItem();
		if (selected != null) {
			_playerList.remove(selected);
			// The index stays the same so the next player becomes selected, and it steps back only
			// when the last row was removed; e.g. three players with index 2 selected leave two
			// players with index 1, and removing the only player leaves -1.
			if (_selectedIndex >= getCount()) {
				_selectedIndex--;
			}
		}
		
		notifyDataSetChanged();
	}
}
