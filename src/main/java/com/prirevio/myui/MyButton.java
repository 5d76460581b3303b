/*
 * Image button. paint draws frames[bmIdx] at x, y. onTouchEvent hit-tests the event against frame
 * 0's size, edges included, and forwards it to each listener. A down inside arms the button. An up
 * fires onUp only when it is inside and the down was inside too, so a touch that slid in from
 * elsewhere doesn't trigger it.
 */
package com.prirevio.myui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.prirevio.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyButton {

	private Bitmap[] frames;
	private int x;
	private int y;
	private List<TouchEventListener> listeners;
	private boolean pressed;

	/**
	 * Index into frames shown by paint; must stay below frames.length.
	 */
	public int bmIdx;

	public MyButton(Bitmap[] frames, int x, int y) {
		this.frames = frames;
		this.x = x;
		this.y = y;
		this.listeners = new ArrayList<TouchEventListener>();
	}

	public void addListener(TouchEventListener listener) {
		this.listeners.add(listener);
	}

	public void setFrame(int idx) {
		this.bmIdx = idx;
	}

	public void paint(Canvas c) {
		c.drawBitmap(frames[bmIdx], x, y, CommonUtil.getPaint());
	}

	public void onTouchEvent(MotionEvent event) {
		boolean inside = event.getX() >= x && event.getX() <= x + frames[0].getWidth()
				&& event.getY() >= y && event.getY() <= y + getH();
		// Captured before the switch because an up clears pressed before the listeners run.
		boolean wasPressed = pressed;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = inside;
			break;
		case MotionEvent.ACTION_UP:
			pressed = false;
			break;
		}
		for (TouchEventListener l : listeners) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				l.onDownAnyWhere(event);
				if (inside) {
					l.onDown(event);
				}
				break;
			// Move events leave pressed as it was.
			case MotionEvent.ACTION_MOVE:
				l.onMoveAnyWhere(event);
				if (inside) {
					l.onMove(event);
				}
				break;
			case MotionEvent.ACTION_UP:
				l.onUpAnyWhere(event);
				if (inside && wasPressed) {
					l.onUp(event);
				}
				break;
			}
		}
	}

	public int getY() {
		return y;
	}

	public int getH() {
		return frames[0].getHeight();
	}
}
