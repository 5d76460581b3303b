/*
 * A Canvas whose drawBitmap, drawText and drawRect overrides shift coordinates by offsetX and
 * offsetY. Each screen draws in its own coordinates into its region of one bitmap. Other Canvas
 * methods are not shifted.
 */
package com.prirevio.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * 画到缓冲区的某一块：绘制坐标加上偏移
 */
public class OffsetCanvas extends Canvas {

	private int offsetX;
	private int offsetY;

	public OffsetCanvas(Bitmap bitmap) {
		super(bitmap);
	}

	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}

	@Override
	public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		super.drawBitmap(bitmap, left + offsetX, top + offsetY, paint);
	}

	@Override
	public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
		// Copies dst so the caller's Rect is not moved; a reused Rect would otherwise drift on
		// every draw.
		Rect d = new Rect(dst);
		d.offset(offsetX, offsetY);
		super.drawBitmap(bitmap, src, d, paint);
	}

	@Override
	public void drawText(String text, float x, float y, Paint paint) {
		super.drawText(text, x + offsetX, y + offsetY, paint);
	}

	@Override
	public void drawRect(float left, float top, float right, float bottom, Paint paint) {
		super.drawRect(left + offsetX, top + offsetY, right + offsetX, bottom + offsetY, paint);
	}
}
