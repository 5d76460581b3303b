package com.prirevio.easytetris;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.prirevio.util.Adaptor;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.ConfigUtil;
import com.prirevio.util.Global;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts Main as the host does: the activity, then the surface with its size, then StateMgr's loop.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected Main main;
	protected StateMgr mgr;

	@Before
	public void startGame() throws Exception {
		// Every media source gets a 1000 ms duration and no preparation delay. The shadow player
		// rejects sources it has no info for.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		((Map<?, ?>) field(ConfigUtil.class, "cache").get(null)).clear();
		main = Robolectric.buildActivity(Main.class).setup().get();
		mgr = Global.STATE_MGR;
		// Starts the drawing loop by hand. The test waits for its first frame before going on.
		mgr.surfaceCreated(mgr.getHolder());
		waitFor(() -> frame() != null);
	}

	@After
	public void stopGame() throws Exception {
		mgr.stop();
		// Joined so the loop thread has ended before the next test changes shared statics.
		mgr.myThread.join();
	}

	protected Bitmap frame() {
		return ((ShadowGameSurface) Shadow.extract(mgr)).frame();
	}

	/** the colour the surface shows at a point of the game's screen */
	protected int pixel(float x, float y) {
		// The screen is turned. Game x maps to surface y, and game y to surface x counted from the
		// far edge, both scaled.
		return frame().getPixel((int) ((Global.SCREEN_HEIGHT - y) * Global.SCREEN_SCALE),
				(int) ((x + Global.SCREEN_OFFSET_X) * Global.SCREEN_SCALE));
	}

	protected Monitor monitor() throws Exception {
		return (Monitor) field(Tetris.class, "monitor").get(mgr.tetris);
	}

	/** how many cells of the board hold a block */
	protected static int filled(Monitor m) {
		int n = 0;
		for (int[] row : m.board) {
			for (int v : row) {
				n += v != 0 ? 1 : 0;
			}
		}
		return n;
	}

	protected String pref(String name) {
		return main.getSharedPreferences("easytetris", 0).getString(name, null);
	}

	/** the colour of an image of images/default */
	protected static int color(String image) {
		return BitmapLoader.loadBitmap("images/default/" + image + ".png").getPixel(0, 0);
	}

	protected static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	/**
	 * Polls every 10 ms and fails with "timed out" after 5 seconds.
	 */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	/** waits for the screen and for two more frames: the first may still show the change */
	protected void goTo(int state) throws InterruptedException {
		waitFor(() -> mgr.getState() == state);
		for (int i = 0; i < 2; i++) {
			Bitmap shown = frame();
			// Compared by identity: a frame counts as new once frame() returns another bitmap.
			waitFor(() -> frame() != shown);
		}
	}

	/** Menu's Play */
	protected void play() throws InterruptedException {
		// Each tap lands inside a button by adding a fixed amount to its adapted corner.
		tap(Adaptor.adaptx(100) + 100, Adaptor.adapty(150) + 40);
		goTo(StateMgr.STATE_TETRIS);
	}

	/** a touch at a point of the game's (turned) screen */
	protected void touch(int action, float x, float y) {
		mgr.onTouchEvent(MotionEvent.obtain(0, 0, action, (Global.SCREEN_HEIGHT - y) * Global.SCREEN_SCALE,
				(x + Global.SCREEN_OFFSET_X) * Global.SCREEN_SCALE, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void key(int action, int code) {
		main.dispatchKeyEvent(new KeyEvent(action, code));
	}

	protected void press(int code) {
		key(KeyEvent.ACTION_DOWN, code);
		key(KeyEvent.ACTION_UP, code);
	}
}
