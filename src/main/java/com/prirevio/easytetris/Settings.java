/*
 * Runs the key-mapping screen: seven action buttons, a back button and a check box for on-screen
 * virtual buttons. Touching an action button leaves it on frame 1 and switches to STATE_KEY, which
 * dims the screen and blocks touch for all but back. The next key event then goes into the
 * matching Global key field and is saved with ConfigUtil before the screen returns to
 * STATE_BUTTON. In STATE_BUTTON, pressing a mapped key only lights its button as a preview. init
 * builds every button, so it must run before paint, reset or any input handler; StateMgr calls it
 * when the surface is first created.
 */
package com.prirevio.easytetris;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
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

public class Settings {	
	/**
	 * Normal mode: touches reach every button and key presses only preview the current mapping.
	 */
	public static final int STATE_BUTTON = 0;
	/**
	 * Waiting mode: the next key event is taken as the new code for whichever action button shows
	 * frame 1.
	 */
	public static final int STATE_KEY = 1;
	
	private int  state = STATE_BUTTON;
	
	/**
	 * Canvas offsets applied at the start of paint; init resets both to 0.
	 */
	public static int OFFSET_X;
	public static int OFFSET_Y;
	private MyButton keycheck;
	private MyButton keyvir;
	
	private MyButton lLeft;
	private MyButton lTop;
	private MyButton lBottom;
	private MyButton rRight;
	private MyButton rTop;
	private MyButton rBottom;
	private MyButton hold;
	private MyButton backb;
	
	public void init() {
		OFFSET_X = 0;
		OFFSET_Y = 0;

		// Unlike the other buttons, the back button's position is not passed through Adaptor.
		backb = new MyButton(new Bitmap[]{ //back
				BitmapLoader.loadBitmap("images/default/back.png"),
				BitmapLoader.loadBitmap("images/default/back_a.png")
			},
				360, 
				250);
		backb.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				backb.setFrame(1);
				SoundUtil.play(R.raw.snd_select_item);
			}
			public void onUp(MotionEvent event) {
				// Clears any pending selection first, so reopening the screen never starts in
				// STATE_KEY with a button still lit.
				reset();
				Global.STATE_MGR.changeState(StateMgr.STATE_MENU);
			}
			public void onUpAnyWhere(MotionEvent event){
				backb.setFrame(0);
			}
		});
		
		//left button
		lLeft = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/left.png"),
				BitmapLoader.loadBitmap("images/default/left_a.png")
			},
				Adaptor.adaptx(25), 
				Adaptor.adapty(80));
		// Only onDown is handled, so frame 1 stays set after the finger lifts; onKeyDown later
		// reads that frame through bmIdx to decide which mapping to change. The six listeners
		// below work the same way.
		lLeft.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				lLeft.setFrame(1);
				state = STATE_KEY;
			}
		});
		
		//hold button
		hold = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/hold0.png"),
				BitmapLoader.loadBitmap("images/default/hold1.png")
			},
				Adaptor.adaptx(140), 
				Adaptor.adapty(80));
		hold.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				hold.setFrame(1);
				state = STATE_KEY;
			}
		});
		
		//left top button
		lTop = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/top.png"),
				BitmapLoader.loadBitmap("images/default/top_a.png")
			},
				Adaptor.adaptx(38), 
				Adaptor.adapty(35));
		lTop.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				lTop.setFrame(1);
				state = STATE_KEY;
			}
		});
		
		//left bottom button
		lBottom = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/bottom.png"),
				BitmapLoader.loadBitmap("images/default/bottom_a.png")
			},
				Adaptor.adaptx(38), 
				Adaptor.adapty(170));
		lBottom.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				lBottom.setFrame(1);
				state = STATE_KEY;
			}
		});
		
		//right top button
		rTop = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/top.png"),
				BitmapLoader.loadBitmap("images/default/top_a.png")
			},
				Adaptor.adaptx(268), 
				Adaptor.adapty(35));
		rTop.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				rTop.setFrame(1);
				state = STATE_KEY;
			}
		});
		
		//right button
		rRight = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/right.png"),
				BitmapLoader.loadBitmap("images/default/right_a.png")
			},
				Adaptor.adaptx(255), 
				Adaptor.adapty(80));
		rRight.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				rRight.setFrame(1);
				state = STATE_KEY;
			}
		});
		
		//right bottom button
		rBottom = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/bottom2.png"),
				BitmapLoader.loadBitmap("images/default/bottom2_a.png")
			},
				Adaptor.adaptx(268), 
				Adaptor.adapty(170));
		rBottom.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				rBottom.setFrame(1);
				state = STATE_KEY;
			}
		});
		
		//Virtual button
		keyvir = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/keyvis.png"),
			},
				Adaptor.adaptx(50), 
				Adaptor.adapty(245));
		// Repeats the check box toggle so that touching the label also flips the setting; it
		// changes keycheck's frame because keyvir has only one bitmap.
		keyvir.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				if ("Y".equals(Global.VIR_BUTTON)) {
					keycheck.setFrame(0);
					Global.VIR_BUTTON = "N";
					ConfigUtil.saveConfig(Global.VIR_BUTTON_KEY, Global.VIR_BUTTON);
				} else {
					keycheck.setFrame(1);
					Global.VIR_BUTTON = "Y";
					ConfigUtil.saveConfig(Global.VIR_BUTTON_KEY, Global.VIR_BUTTON);
				}
			}
		});
		keycheck = new MyButton(new Bitmap[]{
				BitmapLoader.loadBitmap("images/default/check0.png"),
				BitmapLoader.loadBitmap("images/default/check1.png"),
			},
				Adaptor.adaptx(20), 
				Adaptor.adapty(240));
		// Flips Global.VIR_BUTTON between "Y" and "N" and saves it at once; any value other than
		// "Y" counts as off and becomes "Y".
		keycheck.addListener(new TouchEventListener(){
			public void onDown(MotionEvent event) {
				if ("Y".equals(Global.VIR_BUTTON)) {
					keycheck.setFrame(0);
					Global.VIR_BUTTON = "N";
					ConfigUtil.saveConfig(Global.VIR_BUTTON_KEY, Global.VIR_BUTTON);
				} else {
					keycheck.setFrame(1);
					Global.VIR_BUTTON = "Y";
					ConfigUtil.saveConfig(Global.VIR_BUTTON_KEY, Global.VIR_BUTTON);
				}
			}
		});
		// Shows the check box to match the loaded setting; StateMgr reads VIR_BUTTON from config
		// before it calls init.
		if ("Y".equals(Global.VIR_BUTTON)) {
			keycheck.setFrame(1);
		} else {
			keycheck.setFrame(0);
		}
	}
	
	/**
	 * Clears every action button's highlight and leaves waiting mode; StateMgr calls it on the
	 * back key, and the back button calls it before leaving.
	 */
	public void reset() {
		lBottom.setFrame(0);
		lLeft.setFrame(0);
		lTop.setFrame(0);
		rBottom.setFrame(0);
		rRight.setFrame(0);
		rTop.setFrame(0);
		state = STATE_BUTTON;
		hold.setFrame(0);
	}
	
	
	/**
	 * Draws the background, then the buttons, then the overlay in STATE_KEY, and the back button
	 * last, so back stays undimmed above the overlay.
	 */
	public void paint(OffsetCanvas c) {
		c.setOffsetX(OFFSET_X);
		c.setOffsetY(OFFSET_Y);
		
		c.drawBitmap(Global.BACKGROUND, 0, 0, CommonUtil.getPaint());
		
		lBottom.paint(c);
		lTop.paint(c);
		lLeft.paint(c);
		rBottom.paint(c);
		rRight.paint(c);
		rTop.paint(c);
		hold.paint(c);
		//VIRTUAL KEY
		keycheck.paint(c);
		keyvir.paint(c);
		
		if (state == STATE_KEY) {
			Paint p = CommonUtil.getPaint();
			// Alpha 0x50 gives a translucent black that dims the buttons without hiding them.
			p.setColor(0x50000000); //浅黑背景
			p.setStyle(Paint.Style.FILL);
			c.drawRect(0, 0, Global.SCREEN_WIDTH, Global.SCREEN_HEIGHT, p);
			
			p.setColor(Color.WHITE);
			p.setFakeBoldText(true);
			p.setTextSize(25);
			c.drawText("Please press the mapping key.", 20, 120, p);
		}

		backb.paint(c);
	}
	
	/**
	 * Back always gets the event, so it can cancel waiting mode; the other buttons are skipped
	 * while a key is awaited.
	 */
	public void onTouchEvent(MotionEvent event) { 
		backb.onTouchEvent(event);
		
		if (state != STATE_KEY) {
			lBottom.onTouchEvent(event);
			lLeft.onTouchEvent(event);
			lTop.onTouchEvent(event);
			rBottom.onTouchEvent(event);
			rRight.onTouchEvent(event);
			rTop.onTouchEvent(event);
			hold.onTouchEvent(event);
			keycheck.onTouchEvent(event);
			keyvir.onTouchEvent(event);
		}
	}
	
	/**
	 * Takes both key-down and key-up events, since StateMgr routes onKeyUp here as well; getAction
	 * tells them apart.
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (state == STATE_BUTTON) {
			// Preview: the key code is compared with each current mapping. For example, if
			// Global.LEFT holds 21, pressing key 21 sets lLeft to frame 1 and releasing it sets
			// frame 0.
			if (keyCode == Global.LEFT) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					lLeft.setFrame(1);
				}else if(event.getAction() == KeyEvent.ACTION_UP){
					lLeft.setFrame(0);
				}
			}else if (keyCode == Global.RIGHT) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					rRight.setFrame(1);
				}else if(event.getAction() == KeyEvent.ACTION_UP){
					rRight.setFrame(0);
				}
			}else if (keyCode == Global.RIGHT_DOWN) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					rBottom.setFrame(1);
				}else if(event.getAction() == KeyEvent.ACTION_UP){
					rBottom.setFrame(0);
				}
			}else if (keyCode == Global.RIGHT_UP) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					rTop.setFrame(1);
				}else if(event.getAction() == KeyEvent.ACTION_UP){
					rTop.setFrame(0);
				}
			}else if (keyCode == Global.LEFT_DOWN) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					lBottom.setFrame(1);
				}else if(event.getAction() == KeyEvent.ACTION_UP){
					lBottom.setFrame(0);
				}
			}else if (keyCode == Global.LEFT_UP) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					lTop.setFrame(1);
				}else if(event.getAction() == KeyEvent.ACTION_UP){
					lTop.setFrame(0);
				}
			}else if (keyCode == Global.HOLD) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					hold.setFrame(1);
				}else if(event.getAction() == KeyEvent.ACTION_UP){
					hold.setFrame(0);
				}
			}
		} else {
			//key_left
			if (lLeft.bmIdx == 1) {
				state = STATE_BUTTON;
				lLeft.setFrame(0);
				Global.LEFT = keyCode;
				ConfigUtil.saveConfig(Global.LEFT_KEY, Global.LEFT + "");
			}else if(lTop.bmIdx == 1) {
				state = STATE_BUTTON;
				lTop.setFrame(0);
				Global.LEFT_UP = keyCode;
				ConfigUtil.saveConfig(Global.LEFT_UP_KEY, Global.LEFT_UP + "");
			}else if (lBottom.bmIdx == 1) {
				state = STATE_BUTTON;
				lBottom.setFrame(0);
				Global.LEFT_DOWN = keyCode;
				ConfigUtil.saveConfig(Global.LEFT_DOWN_KEY, Global.LEFT_DOWN + "");
			}else if (rRight.bmIdx == 1) {
				state = STATE_BUTTON;
				rRight.setFrame(0);
				Global.RIGHT = keyCode;
				ConfigUtil.saveConfig(Global.RIGHT_KEY, Global.RIGHT + "");
			}else if (rTop.bmIdx == 1) {
				state = STATE_BUTTON;
				rTop.setFrame(0);
				Global.RIGHT_UP = keyCode;
				ConfigUtil.saveConfig(Global.RIGHT_UP_KEY, Global.RIGHT_UP + "");
			}else if (rBottom.bmIdx == 1) {
				state = STATE_BUTTON;
				rBottom.setFrame(0);
				Global.RIGHT_DOWN = keyCode;
				ConfigUtil.saveConfig(Global.RIGHT_DOWN_KEY, Global.RIGHT_DOWN + "");
			}else if (hold.bmIdx == 1) {
				state = STATE_BUTTON;
				hold.setFrame(0);
				Global.HOLD = keyCode;
				ConfigUtil.saveConfig(Global.HOLD_KEY, Global.HOLD + "");
			}
		}
	}

}
