/*
 * Holds process-wide static state shared by the util classes: the Context they need for assets,
 * preferences and sound, screen size and scaling values, preference keys and default key bindings.
 * CONTEXT must be assigned before BitmapLoader, ConfigUtil or SoundPoolUtil are used.
 */
package com.prirevio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;

import com.prirevio.easytetris.StateMgr;

public class Global {

	public static Context CONTEXT;
	/**
	 * Degrees per radian, that is 180 divided by pi.
	 */
	public static final float DEG = 57.29578f;
	public static final String TAG = "easytetris";
	public static StateMgr STATE_MGR;
	public static final String SCORE_EXTRA_KEY = "com.prirevio.easytetris.score";
	public static final String SCORE_UUID_KEY = "com.prirevio.easytetris.uuid";
	public static final String SCORE_NAME_KEY = "com.prirevio.easytetris.name";
	public static final String SCORES_URL_KEY = "com.prirevio.easytetris.scoresurl";
	
	public static final String RATED_KEY = "com.prirevio.easytetris.rated";
	public static final String RUN_COUNT_KEY = "com.prirevio.easytetris.runcount";
	
	public static final String LEFT_KEY = "com.prirevio.easytetris.left";
	public static final String LEFT_UP_KEY = "com.prirevio.easytetris.lup";
	public static final String LEFT_DOWN_KEY = "com.prirevio.easytetris.ldown";
	public static final String RIGHT_KEY = "com.prirevio.easytetris.right";
	public static final String RIGHT_UP_KEY = "com.prirevio.easytetris.rup";
	public static final String RIGHT_DOWN_KEY = "com.prirevio.easytetris.rdown";
	public static final String HOLD_KEY = "com.prirevio.easytetris.hold";
	public static String VIR_BUTTON_KEY = "com.prirevio.easytetris.virbtn";
	
	/**
	 * Actual screen size in pixels; Adaptor reads it and throws if either value is zero.
	 */
	public static int SCREEN_WIDTH = 480;
	public static int SCREEN_HEIGHT = 320;
	public static int SCREEN_OFFSET_X = 0;
	public static int SCREEN_OFFSET_Y = 0;
	public static float SCREEN_SCALE = 1f;
	/**
	 * Design resolution that Adaptor scales from; the smaller of the width and height ratios wins.
	 */
	public static int ADAPT_WIDTH = 480;
	public static int ADAPT_HEIGHT = 320;
	
	public static boolean FOREIGN = true;
	/**
	 * Default hardware key codes for each control; LEFT_UP and RIGHT_UP both default to the up
	 * key.
	 */
	public static int LEFT = KeyEvent.KEYCODE_DPAD_LEFT;
	public static int LEFT_UP = KeyEvent.KEYCODE_DPAD_UP;
	public static int LEFT_DOWN = -1;
	public static int RIGHT = KeyEvent.KEYCODE_DPAD_RIGHT;
	public static int RIGHT_UP = KeyEvent.KEYCODE_DPAD_UP;
	public static int RIGHT_DOWN = KeyEvent.KEYCODE_DPAD_DOWN;
	public static int HOLD = -1;
	public static String VIR_BUTTON = "Y";
	
	public static Bitmap SCREEN_BUF;
	public static Bitmap BACKGROUND;
	
}
