// Stand-in for the score-client library: the screen listing every added achievement with its state.
package com.melverio.api.scoreclient.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AchievementListActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScoreClientManager manager = ScoreClientManagerSingleton.get();
		Theme theme = manager.getTheme();

		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < manager.getAchievementCount(); i++) {
			rows.add(manager.getAchievementTitle(i) + " \u2014 " + manager.getAchievementDesc(i) + "\n"
					+ (manager.isAchievementUnlocked(i) ? "Unlocked" : "Locked"));
		}

		ListView list = new ListView(this);
		list.setBackgroundColor(theme.backgroundColor);
		TextView header = new TextView(this);
		header.setText("Achievements");
		header.setTextColor(Color.WHITE);
		header.setBackgroundColor(theme.headerColor);
		header.setPadding(16, 16, 16, 16);
		list.addHeaderView(header, null, false);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView view = (TextView) super.getView(position, convertView, parent);
				view.setTextColor(Color.WHITE);
				return view;
			}
		});
		setContentView(list);
	}
}
