/*
 * Robolectric screen tests that drive the running game with taps and key events, then check the
 * StateMgr state, pixel colours of the drawn frame, kept preferences and the game's Monitor. Most
 * touch points are adaptx/adapty of a control's position plus an offset into that control; a few
 * screens are tapped at raw numbers instead. Input, waiting and reads come from GameTestBase
 * helpers, and a tap that should switch screens is followed by goTo for the expected state before
 * the next step.
 */
package com.prirevio.easytetris;

import static com.prirevio.util.Adaptor.adaptx;
import static com.prirevio.util.Adaptor.adapty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.prirevio.util.BitmapLoader;
import com.prirevio.util.Global;
import com.prirevio.util.SoundMediaUtil;

import java.util.Map;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

public class ScreensTest extends GameTestBase {

	@Test
	public void startDrawsTheMenu() throws Exception {
		assertEquals(StateMgr.STATE_MENU, mgr.getState());
		assertEquals(color("logo"), pixel(100, 50));
		assertEquals(color("play"), pixel(150, 180));
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void touchesLandOnAScaledScreen() throws Exception {
		// The hdpi qualifier must give a scale of 1.5, and the play button must still be found at
		// (150, 180) and still start a game, so drawing and touch handling agree under scaling.
		assertEquals(1.5f, Global.SCREEN_SCALE, 0);
		assertEquals(color("play"), pixel(150, 180));
		play();
	}

	@Test
	public void playStartsANewGameWithMusic() throws Exception {
		play();
		assertTrue(monitor().running);
		assertEquals(0, monitor().score);
		// playerMap is a private static field of SoundMediaUtil, so it is read by reflection and
		// looked up by the raw resource id of the music track.
		MediaPlayer music = ((Map<Integer, MediaPlayer>) field(SoundMediaUtil.class, "playerMap").get(null))
				.get(R.raw.music_tetris);
		assertTrue(music.isPlaying());
	}

	@Test
	public void pauseResumesTheSameGameOrGoesToTheMenu() throws Exception {
		play();
		Monitor m = monitor();
		tap(adaptx(15) + 20, adapty(15) + 20);
		goTo(StateMgr.STATE_PAUSE);
		assertFalse(m.running);
		// The board array is kept so that assertSame can later prove that resuming keeps this game
		// rather than starting a new one.
		int[][] cells = m.cells;

		tap(adaptx(115) + 100, adapty(80) + 40);
		goTo(StateMgr.STATE_TETRIS);
		assertTrue(m.running);
		assertSame(cells, m.cells);

		tap(adaptx(15) + 20, adapty(15) + 20);
		goTo(StateMgr.STATE_PAUSE);
		// A second pause is needed because the earlier tap resumed the game; this tap then targets
		// the pause screen's menu control.
		tap(adaptx(155) + 60, adapty(200) + 25);
		goTo(StateMgr.STATE_MENU);
	}

	@Test
	public void backgroundSkinIsKept() throws Exception {
		tap(adaptx(15) + 40, adapty(265) + 25);
		goTo(StateMgr.STATE_BACKGROUND);
		tap(15 + 60, 20 + 46);
		assertEquals("snow", pref("config_skin"));
		// assertSame passes only if loadScaleBitmap returns the same instance for the same path
		// and size.
		assertSame(BitmapLoader.loadScaleBitmap("images/snow/bg.jpg", Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT),
				Global.BACKGROUND);

		stopGame();
		// Clearing BACKGROUND before the restart means the next assertSame holds only if startup
		// loads the skin again from the kept "snow" preference.
		Global.BACKGROUND = null;
		startGame();
		assertSame(BitmapLoader.loadScaleBitmap("images/snow/bg.jpg", Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT),
				Global.BACKGROUND);
	}

	@Test
	public void mappedKeyIsKeptAndObeyed() throws Exception {
		tap(adaptx(15) + 40, adapty(195) + 27);
		goTo(StateMgr.STATE_KEYSETTING);
		tap(adaptx(38) + 25, adapty(170) + 20);
		press(KeyEvent.KEYCODE_SPACE);
		// 62 is the value of KeyEvent.KEYCODE_SPACE, kept as a string under the ldown key.
		assertEquals("62", pref("com.prirevio.easytetris.ldown"));
		tap(360 + 30, 250 + 25);
		goTo(StateMgr.STATE_MENU);

		play();
		try {
			key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE);
			assertEquals(4, filled(monitor()));
		} finally {
			// LEFT_DOWN is static, so it is reset even when the assertion fails; otherwise the
			// space mapping would carry into later tests in the same JVM.
			Global.LEFT_DOWN = -1;
		}
	}

	/** Key settings' virtual-buttons check, then a game */
	private void checkVirtualButtons(String kept) throws Exception {
		tap(adaptx(15) + 40, adapty(195) + 27);
		goTo(StateMgr.STATE_KEYSETTING);
		// Each call taps the check box once, so the first call expects "N" and the second, made
		// after going back through the menu, expects "Y".
		tap(adaptx(20) + 12, adapty(240) + 12);
		assertEquals(kept, pref(Global.VIR_BUTTON_KEY));
		tap(360 + 30, 250 + 25);
		goTo(StateMgr.STATE_MENU);
		play();
	}

	@Test
	public void virtualButtonsCheckTurnsControlsOffAndOn() throws Exception {
		checkVirtualButtons("N");
		// waitFor polls until a drawn frame no longer shows the left control's colour at that
		// spot.
		waitFor(() -> pixel(adaptx(25) + 30, adapty(180) + 40) != color("left"));
		int px = monitor().px;
		tap(adaptx(25) + 30, adapty(180) + 30);
		// With the controls off, a tap where the left control was drawn must not move the piece.
		assertEquals(px, monitor().px);

		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		goTo(StateMgr.STATE_MENU);
		checkVirtualButtons("Y");
		waitFor(() -> pixel(adaptx(25) + 30, adapty(180) + 40) == color("left"));
	}

	/** a Menu toggle at x: off and its third frame, then on and its first */
	private void toggle(int x, String image, String kept) throws Exception {
		tap(x, adapty(270) + 22);
		assertEquals("off", pref(kept));
		// Colour is polled, not read at once, because the frame showing the new image may be drawn
		// after the tap.
		waitFor(() -> pixel(x, adapty(270) + 22) == color(image + "_b"));
		tap(x, adapty(270) + 22);
		assertEquals("on", pref(kept));
		waitFor(() -> pixel(x, adapty(270) + 22) == color(image));
	}

	@Test
	public void musicAndSoundTogglesAreKept() throws Exception {
		toggle(adaptx(280) + 30, "musi", "easytetris_backmusic");
		toggle(adaptx(349) + 30, "vol", "easytetris_sound");
	}

	@Test
	public void rateOpensTheMarketAndIsKept() throws Exception {
		tap(adaptx(120) + 75, adapty(260) + 22);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.prirevio.easytetris", intent.getDataString());
		assertEquals("Y", pref(Global.RATED_KEY));
	}

	@Test
	public void backKeyOnEachScreen() throws Exception {
		play();
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertFalse(monitor().running);
		goTo(StateMgr.STATE_MENU);
		// Each state is forced with changeState, and the back key on it must lead to the menu.
		for (int state : new int[] { StateMgr.STATE_PAUSE, StateMgr.STATE_BACKGROUND, StateMgr.STATE_OVER,
				StateMgr.STATE_KEYSETTING }) {
			mgr.changeState(state);
			goTo(state);
			key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
			goTo(StateMgr.STATE_MENU);
		}
		// Back on the menu itself ends the app, seen as the process being killed.
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void tetrisIgnoresLeftAndRightOutsideTheInnerBand() throws Exception {
		play();
		Monitor m = monitor();
		int px = m.px;
		tap(adaptx(25) + 30, adapty(180) + 3);
		tap(adaptx(305) + 30, adapty(180) + 75);
		assertEquals(px, m.px);
		tap(adaptx(25) + 30, adapty(180) + 30);
		assertEquals(px - 1, m.px);
	}
}
