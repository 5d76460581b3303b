/*
 * Tests Monitor in two ways. Some tests go through the running game: they tap buttons and send
 * keys, and they read the live Monitor by reflection. Others use a separate Monitor from fresh
 * that nothing paints, so it changes only on direct calls. Together they cover moves, turns, soft
 * and hard drops, hold, row clearing and scoring, game over and retry.
 */
package com.prirevio.easytetris;

import static com.prirevio.util.Adaptor.adaptx;
import static com.prirevio.util.Adaptor.adapty;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.SoundPoolUtil;

import java.util.List;

import org.junit.Test;

public class MonitorTest extends GameTestBase {
	/**
	 * Tap points inside the on-screen buttons: each button's adapted corner plus a fixed step
	 * inwards.
	 */
	private static final int[] LEFT = { adaptx(25) + 30, adapty(180) + 30 };
	private static final int[] RIGHT = { adaptx(305) + 30, adapty(180) + 30 };
	private static final int[] TURN = { adaptx(38) + 25, adapty(135) + 20 };
	private static final int[] HARD = { adaptx(38) + 25, adapty(270) + 20 };
	private static final int[] SOFT = { adaptx(318) + 25, adapty(270) + 20 };

	private void tap(int[] button) {
		tap(button[0], button[1]);
	}

	/** a soft drop falls four rows in far less than the two seconds of the normal fall */
	private void fallsFast(Monitor m) throws Exception {
		// At a SOFT_MS of 50, four rows take about 200 ms, well under the 1000 ms bound.
		long start = System.currentTimeMillis();
		int py = m.py;
		waitFor(() -> m.py >= py + 4);
		assertTrue(System.currentTimeMillis() - start < 1000);
	}

	/** a Monitor of its own, not painted, so nothing falls by itself */
	private static Monitor fresh(int type) {
		// Nothing paints this Monitor, so update never runs: there is no gravity and no repeat
		// move. spawn swaps reset's random piece for the type asked for.
		Monitor m = new Monitor();
		m.init();
		m.reset();
		m.start();
		m.spawn(type);
		return m;
	}

	@Test
	public void pieceMovesTurnsAndDropsFromButtonsAndKeys() throws Exception {
		play();
		Monitor m = monitor();
		m.spawn(2);
		int px = m.px;
		tap(LEFT);
		assertEquals(px - 1, m.px);
		tap(RIGHT);
		assertEquals(px, m.px);
		press(KeyEvent.KEYCODE_DPAD_LEFT);
		assertEquals(px - 1, m.px);
		press(KeyEvent.KEYCODE_DPAD_RIGHT);
		assertEquals(px, m.px);

		int[][] cells = m.cells;
		tap(TURN);
		// rotate makes a new array, so a turn shows up as a change of reference.
		assertNotSame(cells, m.cells);
		cells = m.cells;
		press(KeyEvent.KEYCODE_DPAD_UP);
		assertNotSame(cells, m.cells);

		touch(MotionEvent.ACTION_DOWN, SOFT[0], SOFT[1]);
		fallsFast(m);
		touch(MotionEvent.ACTION_UP, SOFT[0], SOFT[1]);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
		fallsFast(m);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);

		tap(HARD);
		// Only the T's four cells are filled; the next piece starts at row 0 and may have taken
		// one gravity step.
		assertEquals(4, filled(m));
		assertTrue(m.py <= 1);
	}

	@Test
	public void holdSwapsThePieceIntoTheHoldBoxOncePerPiece() throws Exception {
		play();
		Monitor m = monitor();
		m.spawn(2);
		tap(adaptx(300) + 30, adapty(62) + 30);
		assertEquals(2, m.held);
		int type = m.type;
		// The second tap is refused because the current piece came from a hold.
		tap(adaptx(300) + 30, adapty(62) + 30);
		assertEquals(2, m.held);
		assertEquals(type, m.type);

		int w = adaptx(15);
		int tile = Monitor.blocks.getPixel(2 * w + w / 2, w / 2);
		// Waits until the hold box shows the T tile's colour at cell (1,1), a cell the T fills.
		waitFor(() -> pixel(adaptx(50) + adaptx(250) + w + w / 2, adapty(2) + adapty(60) + w + w / 2) == tile);
	}

	@Test
	public void fullRowGoesAndItsBlocksFlyOff() throws Exception {
		play();
		Monitor m = monitor();
		// Set up under the monitor's lock so no frame runs between the writes. Row 19 is full
		// except column 9, and the 3 in row 18 marks where that row ends up.
		synchronized (m) {
			for (int c = 0; c < 9; c++) {
				m.board[19][c] = 2;
			}
			m.board[18][0] = 3;
			m.spawn(0);
		}
		tap(TURN);
		for (int i = 0; i < 4; i++) {
			tap(RIGHT);
		}
		tap(HARD);
		// Row 19 clears for 100 and row 18 drops into it, bringing its 3 and the I's 1 in column
		// 9.
		assertEquals(100, m.score);
		assertEquals(3, m.board[19][0]);
		assertEquals(1, m.board[19][9]);
		assertEquals(0, m.board[18][0]);

		List<?> bodies = (List<?>) field(TetrisDrop.class, "bodyList").get(mgr.tetrisDrop);
		// One body for each cleared cell.
		assertEquals(10, bodies.size());
		Body body = ((TetrisDrop.TBody) bodies.get(0)).getBody();
		Vector2 start = body.getPosition().cpy();
		waitFor(() -> !body.getPosition().equals(start));
		// blocks added later must reach the list that the world keeps stepping
		assertSame(bodies, field(TetrisDrop.class, "bodyList").get(mgr.tetrisDrop));
	}

	@Test
	public void gameOverShowsTheScoreAndRetryStartsACleanGame() throws Exception {
		play();
		Monitor m = monitor();
		synchronized (m) {
			// With columns 1 to 9 filled from row 2 down, the O lands at rows 0 and 1. Every next
			// piece then overlaps it at spawn, which ends the game.
			for (int r = 2; r < Monitor.ROWS; r++) {
				for (int c = 1; c < Monitor.COLS; c++) {
					m.board[r][c] = 1;
				}
			}
			m.score = 12345;
			m.spawn(1);
		}
		tap(HARD);
		goTo(StateMgr.STATE_OVER);
		assertFalse(m.running);
		// 12345 is drawn zero-padded to six digits; each digit's sample is compared with its tile
		// in num.png.
		String shown = "012345";
		for (int i = 0; i < shown.length(); i++) {
			int digit = shown.charAt(i) - '0';
			assertEquals(BitmapLoader.loadBitmap("images/default/num.png").getPixel(40 * digit + 20, 28),
					pixel(adaptx(75) + adaptx(40) * i + adaptx(20), adapty(80) + adapty(28)));
		}

		// Retry must reset the board and the score and restart the game.
		tap(adaptx(150) + 65, adapty(180) + 25);
		goTo(StateMgr.STATE_TETRIS);
		assertTrue(m.running);
		assertEquals(0, m.score);
		assertEquals(0, filled(m));
	}

	@Test
	public void movesAndTurnsAreRefusedByWallsAndBlocks() {
		Monitor m = fresh(0);
		for (int i = 0; i < 5; i++) {
			m.onKeyDown(0);
		}
		assertEquals(0, m.px);
		m.onKeyDown(2);
		for (int i = 0; i < 9; i++) {
			m.onKeyDown(4);
		}
		assertEquals(7, m.px);
		int[][] cells = m.cells;
		m.onKeyDown(2);
		assertSame(cells, m.cells);

		m = fresh(1);
		// The O spawns at px 4 over columns 4 and 5, and these blocks stop a move either way.
		m.board[1][3] = 1;
		m.board[0][6] = 1;
		m.onKeyDown(0);
		m.onKeyDown(4);
		assertEquals(4, m.px);

		m = fresh(2);
		// The turned T would put its cell (1,2) on board[2][4].
		m.board[2][4] = 1;
		cells = m.cells;
		m.onKeyDown(2);
		assertSame(cells, m.cells);
	}

	@Test
	public void twoAndFourRowsAtOnce() throws Exception {
		Monitor m = fresh(0);
		for (int c = 0; c < 9; c++) {
			m.board[18][c] = 2;
			m.board[19][c] = 2;
		}
		m.board[17][0] = 3;
		m.onKeyDown(2);
		for (int i = 0; i < 4; i++) {
			m.onKeyDown(4);
		}
		m.onKeyDown(6);
		assertEquals(300, m.score);
		assertEquals(3, m.board[19][0]);
		assertEquals(1, m.board[18][9]);
		assertEquals(1, m.board[19][9]);

		m = fresh(0);
		// Four rows cleared at once give 800 and leave the board empty.
		for (int r = 16; r < 20; r++) {
			for (int c = 0; c < 9; c++) {
				m.board[r][c] = 2;
			}
		}
		m.onKeyDown(2);
		for (int i = 0; i < 4; i++) {
			m.onKeyDown(4);
		}
		m.onKeyDown(6);
		assertEquals(800, m.score);
		assertEquals(0, filled(m));
		SoundPool sounds = (SoundPool) field(SoundPoolUtil.class, "soundPool").get(null);
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.vo_tetrs));
	}

	@Test
	public void holdIsFreeAgainOnceThePieceLands() {
		Monitor m = fresh(2);
		// Hold takes a new piece, the hard drop lands it, and spawn allows hold again, so the T
		// comes back.
		m.hold();
		m.onKeyDown(6);
		m.hold();
		assertEquals(2, m.type);
	}
}
