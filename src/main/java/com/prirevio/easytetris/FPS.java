/*
 * Counts paint calls and, once at least a second has passed, turns the count into frames per
 * second with one decimal. The latest value is drawn in white near the top-left corner on every
 * call.
 */
package com.prirevio.easytetris;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.prirevio.util.Adaptor;

public class FPS {

	public FPS() {

		this.mFPSPaint.setColor(Color.WHITE);

	}

	public void paint(Canvas canvas) {
		mLoopCount++;

		mNowTime = System.currentTimeMillis();

		// if at least a second has passed

		if (mNowTime - mFPSShowTime >= 1000) {

			// Integer arithmetic truncates to tenths. For example, 123 frames in 1020 ms gives
			// 1230000 / 1020 = 1205, which becomes 120.5.
			mFPS = ((float) (10000 * mLoopCount / (mNowTime - mFPSShowTime))) / 10;

			mLoopCount = 0;

			mFPSShowTime = mNowTime;

		}

		canvas.drawText((String.valueOf(mFPS)) + " FPS", Adaptor.adaptx(20),
				Adaptor.adapty(20), mFPSPaint);
	}

	/**
	 * This starts at 0, so the first interval spans the whole epoch time and the first reading is
	 * about 0.0.
	 */
	private long mFPSShowTime = 0;

	private long mNowTime = 0;

	private int mLoopCount = 0;

	private float mFPS = 0;
	private Paint mFPSPaint = new Paint();
}
