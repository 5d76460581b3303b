/*
 * Runs a falling-block game on a 10 by 20 board, where each cell holds 0 or a piece type plus one.
 * The falling piece is kept as type, as cells (offsets inside its box) and as the box corner px,
 * py. paint passes the milliseconds since the last frame to update, which repeats held sideways
 * moves and applies gravity; a piece that can't go lower is landed. land writes the piece into
 * board, clears full rows, adds score, hands cleared blocks to tetrisDrop and spawns the next
 * piece; a blocked spawn ends the game. init must run before paint, and reset before start.
 */
package com.prirevio.easytetris;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;

import com.prirevio.util.Adaptor;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.CommonUtil;
import com.prirevio.util.Global;
import com.prirevio.util.NumberUtil;
import com.prirevio.util.OffsetCanvas;
import com.prirevio.util.SoundUtil;

/**
 * 游戏区：10列 x 20行，7种方块
 */
public class Monitor {

	/**
	 * One w by w tile per type, laid side by side, so the tile for type t starts at x = t * w.
	 */
	public static Bitmap blocks;

	static final int COLS = 10;
	static final int ROWS = 20;
	/**
	 * Gravity steps every FALL_MS, or every SOFT_MS while soft drop is held; a held left or right
	 * move repeats every MOVE_MS.
	 */
	private static final int FALL_MS = 500;
	private static final int SOFT_MS = 50;
	private static final int MOVE_MS = 150;
	private static final int DROP_POWER = 10;
	/**
	 * Indexed by the number of rows cleared in one landing, e.g. two rows give 300; entry 0 is
	 * never read because scoring needs at least one row.
	 */
	private static final int[] LINE_SCORES = { 0, 100, 300, 500, 800 };
	private static final int[] ROTATE_SOUNDS = { R.raw.snd_rotate1, R.raw.snd_rotate2, R.raw.snd_rotate3 };

	// cells of each type inside its box of SIZES[type] x SIZES[type]: I O T S Z J L
	private static final int[][][] SHAPES = {
			{ { 0, 1 }, { 1, 1 }, { 2, 1 }, { 3, 1 } },
			{ { 0, 0 }, { 1, 0 }, { 0, 1 }, { 1, 1 } },
			{ { 1, 0 }, { 0, 1 }, { 1, 1 }, { 2, 1 } },
			{ { 1, 0 }, { 2, 0 }, { 0, 1 }, { 1, 1 } },
			{ { 0, 0 }, { 1, 0 }, { 1, 1 }, { 2, 1 } },
			{ { 0, 0 }, { 0, 1 }, { 1, 1 }, { 2, 1 } },
			{ { 2, 0 }, { 0, 1 }, { 1, 1 }, { 2, 1 } } };
	/**
	 * Side of the square box each shape turns in; used to centre a spawn and by rotate.
	 */
	private static final int[] SIZES = { 4, 2, 3, 3, 3, 3, 3 };

	// 0 empty, else type + 1
	int[][] board = new int[ROWS][COLS];
	int type;
	int[][] cells;
	int px;
	int py;
	/**
	 * -1 while the hold box is empty; holdUsed allows one hold until the next spawn clears it.
	 */
	int held = -1;
	boolean holdUsed;
	int score;
	boolean running;

	/**
	 * moveDir is -1, 0 or 1 for the held direction; moveTime and fallTime collect milliseconds
	 * until the next repeat move or gravity step.
	 */
	private int moveDir;
	private long moveTime;
	private boolean soft;
	private long fallTime;
	private long lastTime;

	private int w;
	private int boardX;
	private Score addScore = new Score();

	public void init() {
		w = Adaptor.adaptx(15);
		boardX = Adaptor.adaptx(70);
		blocks = BitmapLoader.loadScaleBitmap("images/default/blocks.png", w * SHAPES.length, w);
		addScore.init();
	}

	public synchronized void reset() {
		board = new int[ROWS][COLS];
		score = 0;
		held = -1;
		moveDir = 0;
		soft = false;
		fallTime = 0;
		spawn(CommonUtil.random(SHAPES.length));
	}

	/**
	 * Resetting lastTime stops the time spent paused from counting as one long frame on the next
	 * paint.
	 */
	public synchronized void start() {
		running = true;
		lastTime = System.currentTimeMillis();
	}

	public synchronized void pause() {
		running = false;
	}

	public int getScore() {
		return score;
	}

	/**
	 * Key codes: 0 and 4 press left and right, moving once at once and restarting the repeat
	 * timer; 1 and 5 release them; 2 turns; 8 and 9 start and stop soft drop; 6 hard drops. Other
	 * codes are ignored.
	 */
	public synchronized void onKeyDown(int code) {
		if (!running) {
			return;
		}
		switch (code) {
		case 0:
			move(-1);
			moveDir = -1;
			moveTime = 0;
			break;
		case 1:
			// A release stops only its own direction, so letting go of left while right is held
			// keeps right repeating.
			if (moveDir == -1) {
				moveDir = 0;
			}
			break;
		case 4:
			move(1);
			moveDir = 1;
			moveTime = 0;
			break;
		case 5:
			if (moveDir == 1) {
				moveDir = 0;
			}
			break;
		case 2:
			rotate();
			break;
		case 8:
			soft = true;
			break;
		case 9:
			soft = false;
			break;
		case 6:
			// Hard drop slides the piece down to the last row that fits and lands it at once,
			// without waiting for gravity.
			while (fits(cells, px, py + 1)) {
				py++;
			}
			SoundUtil.play(R.raw.snd_drop_down);
			land();
			break;
		}
	}

	public synchronized void hold() {
		if (!running || holdUsed) {
			return;
		}
		int t = type;
		// The swapped-out type is saved before the swap. holdUsed is set after nextPiece because
		// spawn clears it. The first hold takes a random piece.
		nextPiece(held < 0 ? CommonUtil.random(SHAPES.length) : held);
		held = t;
		holdUsed = true;
	}

	/**
	 * 按经过的时间推进游戏
	 */
	synchronized void update(long ms) {
		if (moveDir != 0) {
			moveTime += ms;
			// E.g. moveTime 100 plus a 120 ms frame is 220: one move, with 70 carried over.
			while (moveTime >= MOVE_MS) {
				moveTime -= MOVE_MS;
				move(moveDir);
			}
		}
		fallTime += ms;
		// A long frame takes several steps: soft drop with a 120 ms frame steps twice and keeps
		// 20. running is checked again on each pass because land can end the game inside the loop.
		while (running && fallTime >= (soft ? SOFT_MS : FALL_MS)) {
			fallTime -= soft ? SOFT_MS : FALL_MS;
			if (fits(cells, px, py + 1)) {
				py++;
			} else {
				land();
			}
		}
	}

	/**
	 * 新方块从顶部进入，进不去返回false
	 */
	synchronized boolean spawn(int t) {
		type = t;
		cells = SHAPES[t];
		// Centres the box: size 4 or 3 gives px 3, and size 2 gives px 4. fallTime restarts so the
		// new piece gets a full step.
		px = (COLS - SIZES[t]) / 2;
		py = 0;
		holdUsed = false;
		fallTime = 0;
		return fits(cells, px, py);
	}

	private void nextPiece(int t) {
		if (!spawn(t)) {
			running = false;
			SoundUtil.play(R.raw.lost2);
			SoundUtil.music(false);
			Global.STATE_MGR.changeState(StateMgr.STATE_OVER);
		}
	}

	/**
	 * A position fits only if every cell is inside the board and on an empty cell; the bounds are
	 * tested first, so board is never indexed out of range.
	 */
	private boolean fits(int[][] cs, int x, int y) {
		for (int[] cell : cs) {
			int cx = x + cell[0];
			int cy = y + cell[1];
			if (cx < 0 || cx >= COLS || cy < 0 || cy >= ROWS || board[cy][cx] != 0) {
				return false;
			}
		}
		return true;
	}

	private void move(int dx) {
		if (fits(cells, px + dx, py)) {
			px += dx;
		}
	}

	private void rotate() {
		int[][] rotated = new int[cells.length][];
		for (int i = 0; i < cells.length; i++) {
			// Quarter turn clockwise on screen, mapping (x, y) to (size-1-y, x): a T with cells
			// (1,0),(0,1),(1,1),(2,1) becomes (2,1),(1,0),(1,1),(1,2). A new array keeps SHAPES
			// unchanged, and a turn that doesn't fit is dropped with no sound.
			rotated[i] = new int[] { SIZES[type] - 1 - cells[i][1], cells[i][0] };
		}
		if (fits(rotated, px, py)) {
			cells = rotated;
			SoundUtil.play(ROTATE_SOUNDS[CommonUtil.random(ROTATE_SOUNDS.length)]);
		}
	}

	private void land() {
		for (int[] cell : cells) {
			board[py + cell[1]][px + cell[0]] = type + 1;
		}
		SoundUtil.play(R.raw.snd_hit_bottom);

		int lines = 0;
		int lowest = 0;
		// Scans from the bottom, counting full rows; every other row moves down by the count so
		// far, e.g. with rows 19 and 18 full, row 17 goes to 19. Copies only go to lower rows, so
		// each row is read before anything overwrites it. lowest ends as the lowest full row.
		for (int r = ROWS - 1; r >= 0; r--) {
			boolean full = true;
			for (int v : board[r]) {
				full &= v != 0;
			}
			if (full) {
				if (lines == 0) {
					lowest = r;
				}
				for (int c = 0; c < COLS; c++) {
					// Each cleared cell goes to the physics drop at its screen position, with its
					// type.
					Global.STATE_MGR.tetrisDrop.addBody(boardX + c * w, r * w, board[r][c] - 1, DROP_POWER);
				}
				lines++;
			} else if (lines > 0) {
				board[r + lines] = board[r];
			}
		}
		for (int r = 0; r < lines; r++) {
			board[r] = new int[COLS];
		}

		if (lines > 0) {
			score += LINE_SCORES[lines];
			addScore.addScore(boardX + COLS * w / 2, lowest * w, LINE_SCORES[lines]);
			SoundUtil.play(R.raw.snd_remove_line);
			if (lines == 2) {
				SoundUtil.play(R.raw.vo_lne02);
			} else if (lines == 3) {
				SoundUtil.play(R.raw.vo_lne03);
			} else if (lines == 4) {
				SoundUtil.play(R.raw.vo_tetrs);
			}
		}
		// A new piece follows every landing, whether rows were cleared or not.
		nextPiece(CommonUtil.random(SHAPES.length));
	}

	public void paint(OffsetCanvas c) {
		long now = System.currentTimeMillis();
		synchronized (this) {
			if (running) {
				// Game time moves on only while running, but lastTime is updated every frame.
				update(now - lastTime);
			}
			lastTime = now;

			Paint p = CommonUtil.getPaint();
			p.setColor(0x80000000);
			p.setStyle(Paint.Style.FILL);
			c.drawRect(boardX, 0, boardX + COLS * w, ROWS * w, p);
			for (int r = 0; r < ROWS; r++) {
				for (int col = 0; col < COLS; col++) {
					if (board[r][col] != 0) {
						drawBlock(c, boardX + col * w, r * w, board[r][col] - 1);
					}
				}
			}
			if (cells != null) {
				for (int[] cell : cells) {
					drawBlock(c, boardX + (px + cell[0]) * w, (py + cell[1]) * w, type);
				}
			}
			// hold box, under Tetris's hold button
			if (held >= 0) {
				for (int[] cell : SHAPES[held]) {
					drawBlock(c, Adaptor.adaptx(250) + cell[0] * w, Adaptor.adapty(60) + cell[1] * w, held);
				}
			}

			String s = String.valueOf(score);
			// Pads the score to six digits, e.g. 300 becomes 000300; longer scores are drawn as
			// they are.
			while (s.length() < 6) {
				s = "0" + s;
			}
			NumberUtil.drawNum(s, c, Adaptor.adaptx(255), Adaptor.adapty(30), Adaptor.adaptx(96), Adaptor.adapty(20));
			addScore.paint(c);
		}
	}

	private void drawBlock(OffsetCanvas c, int x, int y, int t) {
		c.drawBitmap(blocks, new Rect(t * w, 0, t * w + w, w), new Rect(x, y, x + w, y + w), CommonUtil.getPaint());
	}
}
