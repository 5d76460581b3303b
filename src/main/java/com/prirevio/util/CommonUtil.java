/*
 * Small helpers: a new Paint on each call, a skin image path read from config, and an int in [0,
 * n).
 */
package com.prirevio.util;

import android.graphics.Paint;

public class CommonUtil {

	public static Paint getPaint() {
		return new Paint();
	}

	public static String getSkinPath(String name) {
		return "images/" + ConfigUtil.getConfig(ConfigUtil.CONFIG_SKIN, "default") + "/" + name;
	}

	/**
	 * @return 0 <= random < n
	 */
	public static int random(int n) {
		return (int) (Math.random() * n);
	}
}
