/*
 * Runs one game screen: it draws the Monitor's board, the score image and on-screen buttons, and
 * turns touches and hardware keys into integer codes for monitor.onKeyDown. init must run before
 * paint or any input, since it sets up the monitor and builds every button. Key input mirrors the
 * touch mapping and also sets each button's pressed frame. OFFSET_X and OFFSET_Y are shared
 * statics that TetrisDrop also reads for its rotation pivots.
 */
package com.prirevio.easytetris;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.prirevio.myui.MyButton;
import com.prirevio.myui.TouchEventListener;
import com.prirevio.util.Adaptor;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.CommonUtil;
import com.prirevio.util.Global;
import com.prirevio.util.OffsetCanvas;
import com.prirevio.util.SoundUtil;

public class Tetris {
	private Monitor monitor = new Monitor();
	private Bitmap score;

	private MyButton lLeft;
	private MyButton lTop;
	private MyButton lBottom;
	private MyButton rTop;
	private MyButton rRight;
	private MyButton rBottom;
	private MyButton pause;

	private MyButton hold;

	/**
	 * Base canvas offset for the whole screen; init sets it to the screen size, and paint and
	 * TetrisDrop add it to their coordinates.
	 */
	public static int OFFSET_X;
	public static int OFFSET_Y;

	/**
	 * Button positions come from a reference layout scaled by Adaptor; calling this again also
	 * resets the shared offsets.
	 */
	public void init() {
		OFFSET_X = Global.SCREEN_WIDTH;
		OFFSET_Y = Global.SCREEN_HEIGHT;

		monitor.init();
		score = BitmapLoader.loadBitmap("images/default/score.png");

		lLeft = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/left.png"),
				BitmapLoader.loadBitmap("images/default/left_a.png") },
				Adaptor.adaptx(25), Adaptor.adapty(180));
		// Press sends 0 and any release sends 1, even a release whose press fell outside the band
		// and sent nothing.
		lLeft.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				// Example with an identity scale and a 60-pixel-tall button at y=180: a touch at
				// y=195 is 15 below the top, inside 10..40, so it counts; y=185 (offset 5) changes
				// nothing.
				int ey = (int) event.getY();
				// only react inside the button's inner vertical band
				if (ey - lLeft.getY() >= Adaptor.adapty(10)
						&& ey - lLeft.getY() <= lLeft.getH()
								- Adaptor.adapty(20)) {
					lLeft.setFrame(1);
					monitor.onKeyDown(0);
				}

			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				lLeft.setFrame(0);
				monitor.onKeyDown(1);
			}

		});

		lTop = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/top.png"),
				BitmapLoader.loadBitmap("images/default/top_a.png") },
				Adaptor.adaptx(38), Adaptor.adapty(135));
		// Press sends 2; release only restores the frame, while the key path also sends 3.
		lTop.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				lTop.setFrame(1);
				monitor.onKeyDown(2);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				lTop.setFrame(0);
			}
		});

		lBottom = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/bottom.png"),
				BitmapLoader.loadBitmap("images/default/bottom_a.png") },
				Adaptor.adaptx(38), Adaptor.adapty(270));
		lBottom.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				lBottom.setFrame(1);
				monitor.onKeyDown(6);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				lBottom.setFrame(0);
				monitor.onKeyDown(7);
			}
		});

		rTop = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/top.png"),
				BitmapLoader.loadBitmap("images/default/top_a.png") },
				Adaptor.adaptx(318), Adaptor.adapty(135));
		// Shares code 2 with lTop, so both top buttons trigger the same command.
		rTop.addListener(new TouchEventListener() {

			@Override
			public void onDown(MotionEvent event) {
				rTop.setFrame(1);
				monitor.onKeyDown(2);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				rTop.setFrame(0);
			}
		});

		rRight = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/right.png"),
				BitmapLoader.loadBitmap("images/default/right_a.png") },
				Adaptor.adaptx(305), Adaptor.adapty(180));
		rRight.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				int ey = (int) event.getY();
				// only react inside the button's inner vertical band
				if (ey - lLeft.getY() >= Adaptor.adapty(10)
						&& ey - lLeft.getY() <= lLeft.getH()
								- Adaptor.adapty(20)) {
					rRight.setFrame(1);
					monitor.onKeyDown(4);
				}

			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				rRight.setFrame(0);
				monitor.onKeyDown(5);
			}

		});

		// Touch and key paths both send 8 on press and 9 on release.
		rBottom = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/bottom2.png"),
				BitmapLoader.loadBitmap("images/default/bottom2_a.png") },
				Adaptor.adaptx(318), Adaptor.adapty(270));
		rBottom.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				rBottom.setFrame(1);
				monitor.onKeyDown(8);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				rBottom.setFrame(0);
				monitor.onKeyDown(9);
			}
		});

		pause = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/pause.png"),
				BitmapLoader.loadBitmap("images/default/pause_a.png") },
				Adaptor.adaptx(15), Adaptor.adapty(15));
		pause.addListener(new TouchEventListener() {

			@Override
			public void onDown(MotionEvent event) {
				pause.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			// The monitor and music are paused before the state change, so the pause state starts
			// with the game halted.
			@Override
			public void onUp(MotionEvent event) {
				Tetris.this.pause();
				Global.STATE_MGR.changeState(StateMgr.STATE_PAUSE);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				pause.setFrame(0);
			}
		});

		// Single-frame button with no pressed image, so its listener never calls setFrame; it
		// fires on press only.
		hold = new MyButton(new Bitmap[] { BitmapLoader
				.loadBitmap("images/default/hold.png") }, Adaptor
				.adaptx(300), Adaptor.adapty(62));

		hold.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				monitor.hold();
				SoundUtil.play(R.raw.snd_select_item);
			}
		});

	}

	public void reset() {
		monitor.reset();
	}

	public void pause() {
		monitor.pause();
		SoundUtil.music(false);
	}

	public void start() {
		monitor.start();
		SoundUtil.music(true);
	}

	public int getScore() {
		return monitor.getScore();
	}

	/**
	 * Draws in layers: background and score at the base offset, the board shifted by a scaled (50,
	 * 2), then buttons back at the base offset.
	 */
	public void paint(OffsetCanvas c) {
		c.setOffsetX(OFFSET_X);
		c.setOffsetY(OFFSET_Y);

		Paint p = CommonUtil.getPaint();
		c.drawBitmap(Global.BACKGROUND, 0, 0, p);

		c.drawBitmap(score, Adaptor.adaptx(290 + 15), Adaptor.adapty(5), p);
		c.setOffsetX(OFFSET_X + Adaptor.adaptx(50));
		c.setOffsetY(OFFSET_Y + Adaptor.adapty(2));
		// Monitor draws in board-local coordinates, so the offset is shifted before and restored
		// after this call.
		monitor.paint(c);
		c.setOffsetX(OFFSET_X);
		c.setOffsetY(OFFSET_Y);

		// Direction buttons appear only when the setting is exactly "Y"; pause is always drawn,
		// and hold is not drawn here.
		if ("Y".equals(Global.VIR_BUTTON)) {
			lBottom.paint(c);
			lTop.paint(c);
			lLeft.paint(c);
			rBottom.paint(c);
			rRight.paint(c);
			rTop.paint(c);
		}

		pause.paint(c);
		// The canvas is left at the board offset when this returns, so later drawing on it uses
		// board coordinates.
		c.setOffsetX(OFFSET_X + Adaptor.adaptx(50));
		c.setOffsetY(OFFSET_Y + Adaptor.adapty(2));

	}

	/**
	 * Every button sees each event and filters by its own hit test; pause is offered first, hold
	 * last, direction buttons only when virtual buttons are on.
	 */
	public void onTouchEvent(MotionEvent event) {
		pause.onTouchEvent(event);
		if ("Y".equals(Global.VIR_BUTTON)) {
			lBottom.onTouchEvent(event);
			lLeft.onTouchEvent(event);
			lTop.onTouchEvent(event);

			rBottom.onTouchEvent(event);
			rRight.onTouchEvent(event);
			rTop.onTouchEvent(event);
		}
		hold.onTouchEvent(event);
	}

	/**
	 * Uses the same codes as the touch listeners; both up keys send 3 on release. Actions other
	 * than down and up are ignored.
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == Global.LEFT) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				lLeft.setFrame(1);
				monitor.onKeyDown(0);
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				lLeft.setFrame(0);
				monitor.onKeyDown(1);
			}
		} else if (keyCode == Global.RIGHT) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				rRight.setFrame(1);
				monitor.onKeyDown(4);
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				rRight.setFrame(0);
				monitor.onKeyDown(5);
			}
		} else if (keyCode == Global.RIGHT_DOWN) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				rBottom.setFrame(1);
				monitor.onKeyDown(8);
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				rBottom.setFrame(0);
				monitor.onKeyDown(9);
			}
		} else if (keyCode == Global.RIGHT_UP) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				rTop.setFrame(1);
				monitor.onKeyDown(2);
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				rTop.setFrame(0);
				monitor.onKeyDown(3);
			}
		} else if (keyCode == Global.LEFT_DOWN) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				lBottom.setFrame(1);
				monitor.onKeyDown(6);
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				lBottom.setFrame(0);
				monitor.onKeyDown(7);
			}
		} else if (keyCode == Global.LEFT_UP) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				lTop.setFrame(1);
				monitor.onKeyDown(2);
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				lTop.setFrame(0);
				monitor.onKeyDown(3);
			}
		} else if (keyCode == Global.HOLD) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				monitor.hold();
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
			}
		}

	}
}
