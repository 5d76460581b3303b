/*
 * Shows the game-over screen, placed one screen width right and two screen heights down in the
 * shared canvas space. It displays the tetris score from Global.STATE_MGR and three buttons: back
 * to the menu, retry with a fresh game, and submit the score to Scoreloop. Each button shows frame
 * 1 while pressed and returns to frame 0 on any release. init must run before paint or
 * onTouchEvent.
 */
package com.prirevio.easytetris;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.prirevio.myui.MyButton;
import com.prirevio.myui.TouchEventListener;
import com.prirevio.util.Adaptor;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.CommonUtil;
import com.prirevio.util.Global;
import com.prirevio.util.NumberUtil;
import com.prirevio.util.OffsetCanvas;
import com.prirevio.util.SoundUtil;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class GameOver {
	public static int OFFSET_X = 0;
	public static int OFFSET_Y = 0;

	private Bitmap over;
	private MyButton retry;
	private MyButton menu;
	private MyButton submit;

	public void init() {
		// These offsets position this screen in the shared OffsetCanvas space for paint.
		OFFSET_X = Global.SCREEN_WIDTH;
		OFFSET_Y = Global.SCREEN_HEIGHT * 2;

		over = BitmapLoader.loadBitmap("images/default/over.png");

		menu = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/menu.png"),
				BitmapLoader.loadBitmap("images/default/menu_a.png") }, Adaptor
				.adaptx(80), Adaptor.adapty(250));

		menu.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				menu.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				Global.STATE_MGR.changeState(StateMgr.STATE_MENU);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				menu.setFrame(0);
			}
		});

		retry = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/retry.png"),
				BitmapLoader.loadBitmap("images/default/retry_a.png") }, Adaptor
				.adaptx(150), Adaptor.adapty(180));
		retry.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				retry.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				// The state switches before reset and start, the same order Menu uses for play.
				Global.STATE_MGR.changeState(StateMgr.STATE_TETRIS);
				Global.STATE_MGR.tetris.reset();
				Global.STATE_MGR.tetris.start();
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				retry.setFrame(0);
			}
		});

		submit = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/submit.png"),
				BitmapLoader.loadBitmap("images/default/submit_a.png") }, Adaptor
				.adaptx(250), Adaptor.adapty(250));
		submit.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				submit.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				((Main) Global.CONTEXT).showProgress();
				// The score is read after switching to the menu, and the tetris object is not
				// reset here, so the value is still the finished game's score.
				Global.STATE_MGR.changeState(StateMgr.STATE_MENU);
				// Scoreloop takes the score as a Double. The second argument is left null, and the
				// game-ended call passes false.
				Score score = new Score(Double.valueOf(Global.STATE_MGR.tetris.getScore()),
						null);
				ScoreloopManagerSingleton.get().onGamePlayEnded(
						score, false);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				submit.setFrame(0);
			}
		});

	}

	public void paint(OffsetCanvas c) {
		c.setOffsetX(OFFSET_X);
		c.setOffsetY(OFFSET_Y);
		c.drawBitmap(Global.BACKGROUND, 0, 0, CommonUtil.getPaint());

		Paint p = CommonUtil.getPaint();
		c.drawBitmap(over, Adaptor.adaptx(50), Adaptor.adapty(25), p);
		String s = String.valueOf(Global.STATE_MGR.tetris.getScore());
		// Left-pads with zeros to six digits, so 4210 becomes "004210". Scores already six or more
		// digits long are drawn unchanged.
		while (s.length() < 6) {
			s = "0" + s;
		}
		NumberUtil.drawNum(s, c, Adaptor.adaptx(75), Adaptor.adapty(80));

		menu.paint(c);
		retry.paint(c);
		submit.paint(c);
	}

	/**
	 * Every button sees every event, and each decides from the event whether it was hit.
	 */
	public void onTouchEvent(MotionEvent event) {
		menu.onTouchEvent(event);
		retry.onTouchEvent(event);
		submit.onTouchEvent(event);
	}

}
