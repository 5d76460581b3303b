/*
 * Tests ScoresActivity against a local HighScoresServer whose URL is saved in config. It covers a
 * submit with a name and with a blank name, the head line, and paging with next, previous and top.
 * It also checks that paging after a submit only asks for scores, and that the progress dialog
 * closes when the server can't be reached.
 */
package com.prirevio.easytetris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.prirevio.highscores.HighScoresServer;
import com.prirevio.util.ConfigUtil;
import com.prirevio.util.Global;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoresActivityTest {
	private HttpServer server;
	private String url;

	@Before
	public void startServer() throws Exception {
		// Config reads need a context; clearing the config cache keeps values from earlier tests
		// from carrying over.
		Global.CONTEXT = RuntimeEnvironment.getApplication();
		((Map<?, ?>) GameTestBase.field(ConfigUtil.class, "cache").get(null)).clear();
		// Port 0 lets the system pick a free port, which is read back for the URL.
		server = HighScoresServer.start(0);
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/highscores.php";
		ConfigUtil.saveConfig(Global.SCORES_URL_KEY, url);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * A score of 0 or less opens the list without the score extra.
	 */
	private ScoresActivity open(int score) {
		Intent intent = new Intent(Global.CONTEXT, ScoresActivity.class);
		if (score > 0) {
			intent.putExtra(Global.SCORE_EXTRA_KEY, score);
		}
		return Robolectric.buildActivity(ScoresActivity.class, intent).setup().get();
	}

	private void submit(String name) {
		// Types the name into the latest alert dialog's view and presses its positive button.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

	/** waits for the server's answer to reach the list */
	private static ListAdapter answer(ListView list, ListAdapter before) throws Exception {
		// The reply arrives asynchronously, so this keeps idling the main looper until a new
		// adapter replaces before.
		GameTestBase.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return list.getAdapter() != null && list.getAdapter() != before;
		});
		return list.getAdapter();
	}

	private static String text(ListView list, int position, int id) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	@Test
	public void submitShowsTheScoreInTheListAndTheHead() throws Exception {
		ScoresActivity scores = open(1000000);
		ListView list = scores.findViewById(R.id.scoresList);
		submit("Ann");
		answer(list, null);
		assertEquals("1.   Ann   1000000", ((TextView) scores.findViewById(R.id.ItemHead)).getText().toString());
		assertEquals("Ann", text(list, 0, R.id.ItemName));
		TextView own = list.getAdapter().getView(0, null, list).findViewById(R.id.ItemIdx);
		// The player's own row is marked by this background colour on its index cell.
		assertEquals(0xFFFD8F42, ((ColorDrawable) own.getBackground()).getColor());

		scores = open(5);
		list = scores.findViewById(R.id.scoresList);
		// A blank name becomes player_ plus today's date. Because 5 is lower, the head still shows
		// the earlier 1000000, now under the new name.
		submit(" ");
		answer(list, null);
		String player = "player_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
		assertEquals("1.   " + player + "   1000000", ((TextView) scores.findViewById(R.id.ItemHead)).getText().toString());
	}

	@Test
	public void pagesAndHeadWithoutABest() throws Exception {
		// Seeds 25 scores from 1 to 25, each under its own uuid, straight to the server.
		for (int i = 0; i < 25; i++) {
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(("cmd=submit&page=0&page_size=20&name=p&uuid=seed" + i + "&score1=" + (i + 1)).getBytes());
			c.getInputStream().readAllBytes();
		}
		ScoresActivity scores = open(-1);
		ListView list = scores.findViewById(R.id.scoresList);
		ListAdapter shown = answer(list, null);
		assertEquals(scores.getString(R.string.scores_head_null),
				((TextView) scores.findViewById(R.id.ItemHead)).getText().toString());

		// Next shows rank 21 on page two. Previous twice stays on page one, and top returns there
		// from page two.
		scores.findViewById(R.id.ScoreNext).performClick();
		shown = answer(list, shown);
		assertEquals("21.", text(list, 0, R.id.ItemIdx));
		scores.findViewById(R.id.ScorePre).performClick();
		shown = answer(list, shown);
		assertEquals("1.", text(list, 0, R.id.ItemIdx));
		scores.findViewById(R.id.ScorePre).performClick();
		shown = answer(list, shown);
		assertEquals("1.", text(list, 0, R.id.ItemIdx));
		scores.findViewById(R.id.ScoreNext).performClick();
		shown = answer(list, shown);
		scores.findViewById(R.id.ScoreTop).performClick();
		answer(list, shown);
		assertEquals("1.", text(list, 0, R.id.ItemIdx));
	}

	@Test
	public void pagesAfterASubmitOnlyAsk() throws Exception {
		List<String> asked = new CopyOnWriteArrayList<String>();
		// Replaces the handler with one that records each request body and answers with an empty
		// list.
		server.createContext("/highscores.php", ex -> {
			asked.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] out = "<highscores><score_list/><rank value=\"0\"/><max_score value=\"0\"/></highscores>".getBytes();
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		ScoresActivity scores = open(500);
		ListView list = scores.findViewById(R.id.scoresList);
		submit("Ann");
		ListAdapter shown = answer(list, null);
		scores.findViewById(R.id.ScoreNext).performClick();
		answer(list, shown);
		assertTrue(asked.get(0).contains("cmd=submit"));
		// Only the first request submits; paging afterwards must not submit the score again.
		assertFalse(asked.get(1).contains("cmd=submit"));
	}

	@Test
	public void unreachableServerEndsTheWait() throws Exception {
		// With the server stopped, the request fails, and the wait ends only when the progress
		// dialog closes.
		server.stop(0);
		open(-1);
		Dialog progress = ShadowDialog.getLatestDialog();
		GameTestBase.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return !progress.isShowing();
		});
	}
}
