/*
 * Shows the main menu, placed one screen height down in the shared canvas space. init builds seven
 * buttons. Play starts a fresh tetris game, and rate opens the market page and records that the
 * user rated. The Scoreloop button opens the leaderboard activity, while background and keysetting
 * switch to their states. musi and vol toggle music and sound effects. paint draws the backdrop,
 * logo and buttons, and onTouchEvent hands each event to every button, so init must run first.
 */
package com.prirevio.easytetris;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.view.MotionEvent;

import com.prirevio.myui.MyButton;
import com.prirevio.myui.TouchEventListener;
import com.prirevio.util.Adaptor;
import com.prirevio.util.BitmapLoader;
import com.prirevio.util.CommonUtil;
import com.prirevio.util.ConfigUtil;
import com.prirevio.util.Global;
import com.prirevio.util.OffsetCanvas;
import com.prirevio.util.SoundUtil;
import com.scoreloop.client.android.ui.LeaderboardsScreenActivity;

public class Menu {
	/**
	 * These offsets place the menu in the shared OffsetCanvas space when it paints.
	 */
	public static int OFFSET_X = 0;
	public static int OFFSET_Y = 0;

	private Bitmap logo;

	private MyButton play;
	private MyButton rate;
	private MyButton scoreloop;
	private MyButton background;
	private MyButton keysetting;
	private MyButton musi;
	private MyButton vol;

	public void init() {
		OFFSET_X = 0;
		OFFSET_Y = Global.SCREEN_HEIGHT;

		logo = BitmapLoader.loadBitmap("images/default/logo.png");

		play = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/play.png"),
				BitmapLoader.loadBitmap("images/default/play_a.png") }, Adaptor
				.adaptx(100), Adaptor.adapty(150));
		play.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				play.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				// Switching state first and then resetting and starting the game matches the retry
				// path in GameOver.
				Global.STATE_MGR.changeState(StateMgr.STATE_TETRIS);
				Global.STATE_MGR.tetris.reset();
				Global.STATE_MGR.tetris.start();
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				play.setFrame(0);
			}
		});

		rate = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/rate.png"),
				BitmapLoader.loadBitmap("images/default/rate_a.png") }, Adaptor
				.adaptx(120), Adaptor.adapty(260));
		rate.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				rate.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				// Opens the market page for this app through the context stored in Global.
				Intent it = new Intent(Intent.ACTION_VIEW);
				it
						.setData(Uri
								.parse("market://details?id=com.prirevio.easytetris"));
				Global.CONTEXT.startActivity(it);
				// The rated flag is stored as "Y" as soon as the page is launched, whether or not
				// a rating is actually left.
				ConfigUtil.saveConfig(Global.RATED_KEY, "Y");
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				rate.setFrame(0);
			}
		});

		scoreloop = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/scoreloop.png"),
				BitmapLoader.loadBitmap("images/default/scoreloop_a.png") },
				Adaptor.adaptx(310), Adaptor.adapty(190));
		scoreloop.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				scoreloop.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				// The leaderboard opens with extra "leaderboard" set to 0, and the result is
				// delivered to Main under request code 11111.
				Intent intent = new Intent(Global.CONTEXT,
						LeaderboardsScreenActivity.class);
				intent.putExtra("leaderboard", 0);
				((Main) Global.CONTEXT).startActivityForResult(intent, 11111);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				scoreloop.setFrame(0);
			}
		});

		background = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/background.png"),
				BitmapLoader.loadBitmap("images/default/background_a.png") },
				Adaptor.adaptx(15), Adaptor.adapty(265));
		background.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				background.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				// background goes to the skin screen, and keysetting to the key setup state.
				Global.STATE_MGR.changeState(StateMgr.STATE_BACKGROUND);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				background.setFrame(0);
			}
		});

		keysetting = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/keysetting0.png"),
				BitmapLoader.loadBitmap("images/default/keysetting1.png") },
				Adaptor.adaptx(15), Adaptor.adapty(195));

		keysetting.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				keysetting.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}

			@Override
			public void onUp(MotionEvent event) {
				Global.STATE_MGR.changeState(StateMgr.STATE_KEYSETTING);
			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				keysetting.setFrame(0);
			}
		});

		// This toggle has three frames: 0 means music on, 1 pressed, and 2 music off.
		musi = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/musi.png"),
				BitmapLoader.loadBitmap("images/default/musi_a.png"),
				BitmapLoader.loadBitmap("images/default/musi_b.png") }, Adaptor
				.adaptx(280), Adaptor.adapty(270));
		musi.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				// The setting flips on press, and the select sound plays just before the flip.
				musi.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);

				if (SoundUtil.isMusic()) {
					SoundUtil.isMusic(false);
				} else {
					SoundUtil.isMusic(true);
				}
			}

			// onUp is empty because the toggle already happened in onDown.
			@Override
			public void onUp(MotionEvent event) {

			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				// On release the icon shows the new setting: frame 0 if music is now on, frame 2
				// if off.
				if (SoundUtil.isMusic()) {
					musi.setFrame(0);
				} else {
					musi.setFrame(2);
				}
			}
		});
		// The starting frame is set from the current setting so the icon is correct before any
		// touch.
		if (SoundUtil.isMusic()) {
			musi.setFrame(0);
		} else {
			musi.setFrame(2);
		}

		// vol follows the same three-frame scheme for sound effects: 0 on, 1 pressed, 2 off.
		vol = new MyButton(new Bitmap[] {
				BitmapLoader.loadBitmap("images/default/vol.png"),
				BitmapLoader.loadBitmap("images/default/vol_a.png"),
				BitmapLoader.loadBitmap("images/default/vol_b.png") }, Adaptor
				.adaptx(349), Adaptor.adapty(270));
		vol.addListener(new TouchEventListener() {
			@Override
			public void onDown(MotionEvent event) {
				vol.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
				// The flip happens after SoundUtil.play is called, so the click is requested under
				// the previous setting.
				if (SoundUtil.isSound()) {
					SoundUtil.isSound(false);
				} else {
					SoundUtil.isSound(true);
				}
			}

			@Override
			public void onUp(MotionEvent event) {

			}

			@Override
			public void onUpAnyWhere(MotionEvent event) {
				if (SoundUtil.isSound()) {
					vol.setFrame(0);
				} else {
					vol.setFrame(2);
				}
			}
		});
		// The starting frame for vol is synced the same way as for musi.
		if (SoundUtil.isSound()) {
			vol.setFrame(0);
		} else {
			vol.setFrame(2);
		}
	}

	public void paint(OffsetCanvas c) {
		c.setOffsetX(OFFSET_X);
		c.setOffsetY(OFFSET_Y);

		Paint p = CommonUtil.getPaint();
		// The shared backdrop goes first, with the logo and buttons painted on top.
		c.drawBitmap(Global.BACKGROUND, 0, 0, p);

		c.drawBitmap(logo, Adaptor.adaptx(40), Adaptor.adapty(5), p);
		play.paint(c);
		background.paint(c);
		musi.paint(c);
		vol.paint(c);
		rate.paint(c);
		scoreloop.paint(c);
		keysetting.paint(c);
	}

	/**
	 * Buttons get the event in the same order they are painted. Each decides for itself whether it
	 * was hit.
	 */
	public void onTouchEvent(MotionEvent event) {
		play.onTouchEvent(event);
		background.onTouchEvent(event);
		musi.onTouchEvent(event);
		vol.onTouchEvent(event);
		rate.onTouchEvent(event);
		scoreloop.onTouchEvent(event);
		keysetting.onTouchEvent(event);
	}
}
