/*
 * Scales design-resolution sizes to the screen by one factor, the smaller of the width and height
 * ratios.
 */
package com.prirevio.util;

public class Adaptor {
	
	private static Double _adapt = null;
	public static double getAdapt() {
		if (Global.SCREEN_WIDTH == 0 || Global.SCREEN_HEIGHT == 0) {
			throw new RuntimeException("error!");
		}
		if (_adapt == null) {
			_adapt = Math.min(Global.SCREEN_WIDTH / (double)Global.ADAPT_WIDTH, Global.SCREEN_HEIGHT / (double)Global.ADAPT_HEIGHT);
		}
		return _adapt;
	}
	
	public static int adaptx(int x) {
		return (int)(x * getAdapt());
	}
	
	public static int adapty(int y) {
		// Uses the same factor as x so that proportions are kept.
		return adaptx(y);
	}
}
