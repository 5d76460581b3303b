/*
 * Groups buttons and passes each paint and touch event to every button in the order they were
 * added, and keeps an alignment code and a height alongside.
 */
package com.prirevio.myui;

import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class MyToolBar {

	private List<MyButton> btnList;
	private int h;
	private int align;
	
	public static final int ALIGN_TOP = 1;
	public static final int ALIGN_LEFT = 2;
	public static final int ALIGN_BOTTOM = 3;
	public static final int ALIGN_RIGHT = 4;
	
	public MyToolBar (int align, int h) {
		this.align = align;
		this.h = h;
		this.btnList = new ArrayList<MyButton>();
	}
	
	public void paint(Canvas c) {
		for (MyButton b : btnList) {
			b.paint(c);
		}
	}
	
	public void onTouchEvent(MotionEvent event) {
		// Every button receives the event, even after another button has reacted to it.
		for (MyButton b : btnList) {
			b.onTouchEvent(event);
		}
	}
	
	public void addButton(MyButton btn) {
		this.btnList.add(btn);
	}
	
	public int getAlign() {
		return align;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}
	
}
