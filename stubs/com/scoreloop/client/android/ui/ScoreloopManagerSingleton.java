/* Stand-in for the Scoreloop leaderboard SDK (not served by any registry): keeps scores in memory. */
package com.scoreloop.client.android.ui;

import android.os.Handler;
import android.os.Looper;

import com.scoreloop.client.android.core.model.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreloopManagerSingleton {
	private static final ScoreloopManagerSingleton INSTANCE = new ScoreloopManagerSingleton();

	private List<Score> scores = new ArrayList<Score>();
	private Runnable listener;

	public static ScoreloopManagerSingleton get() {
		return INSTANCE;
	}

	public void onGamePlayEnded(Score score, Boolean mode) {
		// Scoreloop submits the score online; this stub only appends it here and ignores mode.
		scores.add(score);
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(listener);
		}
	}

	public void setOnScoreKept(Runnable listener) {
		this.listener = listener;
	}

	public List<Score> getScores() {
		List<Score> sorted = new ArrayList<Score>(scores);
		Collections.sort(sorted, Collections.reverseOrder(Comparator.comparing(Score::getResult)));
		return sorted;
	}
}
