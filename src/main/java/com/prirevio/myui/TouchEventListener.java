/*
 * Callback base class whose six touch hooks all do nothing, so subclasses override only the events
 * they need.
 */
package com.prirevio.myui;

import android.view.MotionEvent;

public class TouchEventListener {
	
	public void onDown(MotionEvent event) {}
	
	public void onDownAnyWhere(MotionEvent event) {}
	
	public void onMove(MotionEvent event) {}
	
	public void onMoveAnyWhere(MotionEvent event) {}
	
	public void onUp(MotionEvent event) {}
	
	public void onUpAnyWhere(MotionEvent event) {}
	
}
