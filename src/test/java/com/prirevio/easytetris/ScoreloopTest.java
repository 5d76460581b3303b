/*
 * Checks submitting a score from the game-over screen. It sets a score and taps submit, then
 * checks that the dialog from Main.showProgress shows and closes once the main looper runs. It
 * then opens the leaderboard from the menu and finds the score in the first row.
 */
package com.prirevio.easytetris;

import static com.prirevio.util.Adaptor.adaptx;
import static com.prirevio.util.Adaptor.adapty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

public class ScoreloopTest extends GameTestBase {

	@Test
	public void submitKeepsTheScoreAndTheLeaderboardListsIt() throws Exception {
		monitor().score = 4321;
		mgr.changeState(StateMgr.STATE_OVER);
		goTo(StateMgr.STATE_OVER);
		tap(adaptx(250) + 60, adapty(250) + 25);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Idling the main looper lets pending work run, after which the dialog must be closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(progress.isShowing());

		// The game is expected to reach the menu by itself after submitting.
		goTo(StateMgr.STATE_MENU);
		tap(adaptx(310) + 50, adapty(190) + 27);
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		// The leaderboard is started for a result with this request code; it is then built from
		// the same intent.
		assertEquals(11111, started.requestCode);
		LeaderboardsScreenActivity board = Robolectric
				.buildActivity(LeaderboardsScreenActivity.class, started.intent).setup().get();
		ListView list = (ListView) ((ViewGroup) board.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("1.   4321", list.getAdapter().getItem(0));
	}
}
