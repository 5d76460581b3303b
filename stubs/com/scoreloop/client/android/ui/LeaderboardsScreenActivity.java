/* Stand-in for the Scoreloop leaderboard screen (not served by any registry): lists the kept scores best first. */
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardsScreenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoreloop's screen shows leaderboards loaded online; this stub lists only scores held in
		// memory.
		List<Score> scores = ScoreloopManagerSingleton.get().getScores();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < scores.size(); i++) {
			rows.add((i + 1) + ".   " + scores.get(i).getResult().intValue());
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		setContentView(list);
	}
}
