/*
 * Pause screen: a resume button and a menu button drawn over Global.BACKGROUND. init loads the
 * two-frame buttons and wires their listeners. A press shows the pressed frame and plays the
 * select sound. A release over the button changes the StateMgr state, and resume also restarts the
 * game through tetris.start. A release anywhere resets the frame. paint sets the canvas offset
 * first, because the offset stays on the shared canvas for everything drawn after it.
 */
package com.prirevio.easytetris;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.prirevio.myui.MyButton;
import com.prirevio.myui.TouchEventListener;
import com.prirevio.util.Adaptor;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.CommonUtil;
import com.prirevio.util.Global;
import com.prirevio.util.OffsetCanvas;
import com.prirevio.util.SoundUtil;

public class Pause {
	public static int OFFSET_X = 0;
	public static int OFFSET_Y = 0;

	private MyButton resume;
	private MyButton menu;

	public void init() {
		// OFFSET_X holds 0 until init runs; after that this screen is drawn one screen width to
		// the right in the buffer.
		OFFSET_X = Global.SCREEN_WIDTH;
		OFFSET_Y = 0;

		resume = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/play.png"),
				BitmapLoader.loadBitmap("images/default/play_a.png") }, Adaptor
				.adaptx(115), Adaptor.adapty(80));
		resume.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				resume.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				Global.STATE_MGR.changeState(StateMgr.STATE_TETRIS);
				Global.STATE_MGR.tetris.start();
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				resume.setFrame(0);
			}
		});

		menu = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/menu.png"),
				BitmapLoader.loadBitmap("images/default/menu_a.png") }, Adaptor
				.adaptx(155), Adaptor.adapty(200));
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
	}

	public void paint(OffsetCanvas c) {
		c.setOffsetX(OFFSET_X);
		c.setOffsetY(OFFSET_Y);
		c.drawBitmap(Global.BACKGROUND, 0, 0, CommonUtil.getPaint());

		resume.paint(c);
		menu.paint(c);
	}

	/**
	 * Each button gets every event and hit-tests it itself, so both see the anywhere callbacks.
	 */
	public void onTouchEvent(MotionEvent event) {
		resume.onTouchEvent(event);
		menu.onTouchEvent(event);
	}

}
