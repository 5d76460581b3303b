/*
 * Shows the skin-selection screen, placed two screen heights down in the shared OffsetCanvas
 * space. init loads the current backdrop, a back button to the menu and six thumbnail buttons.
 * Tapping a thumbnail saves that skin and reloads Global.BACKGROUND at screen size. paint and
 * onTouchEvent forward to the buttons created in init, so init must run before either.
 */
package com.prirevio.easytetris;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.prirevio.myui.MyButton;
import com.prirevio.myui.TouchEventListener;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.CommonUtil;
import com.prirevio.util.ConfigUtil;
import com.prirevio.util.Global;
import com.prirevio.util.OffsetCanvas;
import com.prirevio.util.SoundUtil;

public class Background {
	/**
	 * These are the screen's position in the shared canvas space, applied to the OffsetCanvas on
	 * every paint.
	 */
	public static int OFFSET_X = 0;
	public static int OFFSET_Y = 0;

	private MyButton backb;
	private MyButton[] backs;

	public void init() {
		Global.BACKGROUND = BitmapLoader.loadScaleBitmap(CommonUtil
				.getSkinPath("bg.jpg"), Global.SCREEN_WIDTH,
				Global.SCREEN_HEIGHT);

		OFFSET_X = 0;
		OFFSET_Y = Global.SCREEN_HEIGHT * 2;

		// Frame 0 is the normal image and frame 1 the pressed one. The button is placed at fixed
		// coordinates 360,250.
		backb = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/back.png"),
				BitmapLoader.loadBitmap("images/default/back_a.png") }, 360,
				250);
		backb.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				backb.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				// onUp switches to the menu state, and onUpAnyWhere restores the unpressed frame.
				Global.STATE_MGR.changeState(StateMgr.STATE_MENU);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				backb.setFrame(0);
			}
		});

		// Each name is a folder under images/ that must contain bg.jpg, and it is also the value
		// saved as the skin setting.
		String[] bgs = { "snow", "green2", "org", "zise", "default", "colorful" };
		backs = new MyButton[bgs.length];
		int offx = 15;
		int offy = 20;
		int w = 108;
		int h = 80;
		int wb = 120;
		int hb = 92;
		int col = 3;
		String curbg = ConfigUtil.getConfig(ConfigUtil.CONFIG_SKIN, "default");
		Paint p = CommonUtil.getPaint();
		for (int i = 0; i < bgs.length; i++) {
			// b is the normal thumbnail with the bga.png overlay, and b1 is the selected one with
			// bgb.png. Both are 120x92 with the backdrop scaled to 108x80 and inset at 5,2.
			Bitmap b = Bitmap.createBitmap(wb, hb, Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			c.drawBitmap(BitmapLoader.loadScaleBitmap("images/" + bgs[i]
					+ "/bg.jpg", w, h), 5, 2, p);
			c.drawBitmap(BitmapLoader.loadBitmap("images/default/bga.png"), 0,
					0, p);

			Bitmap b1 = Bitmap.createBitmap(wb, hb, Bitmap.Config.ARGB_8888);
			Canvas c1 = new Canvas(b1);
			c1.drawBitmap(BitmapLoader.loadScaleBitmap("images/" + bgs[i]
					+ "/bg.jpg", w, h), 5, 2, p);
			c1.drawBitmap(BitmapLoader.loadBitmap("images/default/bgb.png"), 0,
					0, p);

			// The grid has three columns with a 135 px horizontal step and 107 px vertical step.
			// For example, i = 4 lands at x = 15 + 1*135 = 150 and y = 20 + 1*107 = 127.
			final MyButton btn = new MyButton(new Bitmap[] { b, b1 }, offx
					+ i % col * (wb + 15), offy + i / col * (hb + 15));
			final String bg = bgs[i];
			btn.addListener(new TouchEventListener() {
				@Override
				public void onDown(MotionEvent event) {
					// Clearing every thumbnail before marking this one keeps exactly one shown as
					// selected. Selection happens on press, and there is no onUp handling.
					for (MyButton b : backs) {
						b.setFrame(0);
					}
					btn.setFrame(1);

					ConfigUtil.saveConfig(ConfigUtil.CONFIG_SKIN, bg);

					Global.BACKGROUND = BitmapLoader.loadScaleBitmap(CommonUtil
							.getSkinPath("bg.jpg"), Global.SCREEN_WIDTH,
							Global.SCREEN_HEIGHT);
					SoundUtil.play(R.raw.snd_select_item);
				}
			});
			// The saved skin, or "default" when none is stored, decides which thumbnail starts
			// selected.
			if (curbg.equals(bgs[i])) {
				btn.setFrame(1);
			}
			backs[i] = btn;
		}
	}

	public void paint(OffsetCanvas c) {
		c.setOffsetX(OFFSET_X);
		c.setOffsetY(OFFSET_Y);
		// The backdrop is drawn first so the buttons paint over it.
		c.drawBitmap(Global.BACKGROUND, 0, 0, CommonUtil.getPaint());

		for (MyButton b : backs) {
			b.paint(c);
		}
		backb.paint(c);
	}

	public void onTouchEvent(MotionEvent event) {
		for (MyButton b : backs) {
			b.onTouchEvent(event);
		}
		backb.onTouchEvent(event);
	}
}
