package com.prirevio.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class NumberUtil {

	/**
	 * These are computed when the class loads, so the screen size must already be set.
	 */
	private static final int w = Adaptor.adaptx(40);
	private static final int h = Adaptor.adapty(56);
	private static Bitmap numBitmap = BitmapLoader.loadBitmap("images/default/num.png");
	
	public static int getWidth() {
		return w;
	}
	
	public static int getWidth(String n) {
		if (n == null) {
			return 0;
		}
		return w * n.length();
	}
	
	public static int getHeight() {
		return h;
	}
	
	/**
	 * 在指定区域内显示数字，每位数字平分宽度
	 * @param num 数字
	 * @param c  canvas
	 * @param x  
	 * @param y
	 * @param nw 总宽度
	 * @param nh 高度
	 */
	public static void drawNum(String num, Canvas c, int x, int y, int nw, int nh) {
		Paint p = CommonUtil.getPaint();
		// num must be non-empty. Integer division leaves spare width unused: nw=100 with 3 digits
		// gives 33 each, leaving 1px.
		int w2 = nw / num.length();
		for (int i = 0; i < num.length(); i++) {
			switch (num.charAt(i)) {
				case '0':
				case '1':
				case '2':
				case '3':
				case '4':
				case '5':
				case '6':
				case '7':
				case '8':
				case '9':
					// The source cell for digit d starts at x = w*d. With w=40, '3' takes
					// 120..160. Other characters are skipped but still use a slot.
					c.drawBitmap(numBitmap, new Rect(w * (num.charAt(i) - '0'), 0, w * (num.charAt(i) - '0') + w, h), new Rect(w2 * i + x, y, w2 * i + x + w2, y + nh), p);
					break;
			}
		}
	}
	
	/**
	 * 左上角显示数字
	 * @param num 数字
	 * @param c  canvas
	 * @param x  
	 * @param y
	 */
	public static void drawNum(String num, Canvas c, int x, int y) {
		drawNum(num, c, x, y, num.length() * w, h);
		
	}
	
}
