/*
 * Tests the myui widgets on 10 by 10 solid bitmaps with synthetic MotionEvents, all at y 5 and at
 * chosen x values. Each button's listener appends "name event" to calls, so an assertion checks
 * both which callbacks ran and in what order; calls is cleared between cases. AnimBitmap is
 * painted on a 10 by 10 screen bitmap whose centre pixel shows the frame drawn.
 */
package com.prirevio.myui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyUiTest {
	private final List<String> calls = new ArrayList<String>();

	/**
	 * A 10 by 10 image means a button at x covers about x to x+9, which is why x 25 hits the
	 * button at 20 and not the one at 0.
	 */
	private static Bitmap square(int color) {
		Bitmap b = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	private MyButton button(final String name, int x) {
		MyButton b = new MyButton(new Bitmap[] { square(Color.RED) }, x, 0);
		b.addListener(new TouchEventListener() {
			public void onDown(MotionEvent event) {
				calls.add(name + " down");
			}

			public void onUp(MotionEvent event) {
				calls.add(name + " up");
			}

			public void onUpAnyWhere(MotionEvent event) {
				calls.add(name + " upAnyWhere");
			}
		});
		return b;
	}

	private static MotionEvent touch(int action, float x) {
		// Arguments are down time, event time, action, x, y and meta state; y is fixed at 5,
		// inside the squares.
		return MotionEvent.obtain(0, 0, action, x, 5, 0);
	}

	@Test
	public void toolBarHandsATouchToItsButtons() {
		MyToolBar bar = new MyToolBar(MyToolBar.ALIGN_TOP, 10);
		bar.addButton(button("a", 0));
		bar.addButton(button("b", 20));
		bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 25));
		// Only the button under x 25 receives the down.
		assertEquals(List.of("b down"), calls);
	}

	@Test
	public void buttonUpOnlyAfterAPressThatBeganInside() {
		MyButton b = button("b", 0);
		b.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 50));
		b.onTouchEvent(touch(MotionEvent.ACTION_UP, 5));
		// A press that began at x 50, outside the button, gives upAnyWhere but no up, even though
		// the release is inside.
		assertEquals(List.of("b upAnyWhere"), calls);

		calls.clear();
		b.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
		b.onTouchEvent(touch(MotionEvent.ACTION_UP, 50));
		// Releasing outside after an inside press still gives upAnyWhere, but not up.
		assertEquals(List.of("b down", "b upAnyWhere"), calls);

		calls.clear();
		b.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5));
		b.onTouchEvent(touch(MotionEvent.ACTION_UP, 8));
		// When both fire, upAnyWhere comes before up.
		assertEquals(List.of("b down", "b upAnyWhere", "b up"), calls);
	}

	@Test
	public void animBitmapStepsThroughItsFramesThenStopsOrLoops() {
		Bitmap screen = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(screen);
		AnimBitmap once = new AnimBitmap(new Bitmap[] { square(Color.RED), square(Color.GREEN) }, 1, 0, 0, false, 0);
		once.show();
		once.paint(c);
		assertEquals(Color.RED, screen.getPixel(5, 5));
		once.paint(c);
		assertEquals(Color.GREEN, screen.getPixel(5, 5));
		once.paint(c);
		// With the false flag, the third paint after two frames hides the animation.
		assertFalse(once.isShow());

		AnimBitmap loop = new AnimBitmap(new Bitmap[] { square(Color.RED), square(Color.GREEN) }, 1, 0, 0, true, 0);
		loop.show();
		loop.paint(c);
		loop.paint(c);
		loop.paint(c);
		assertTrue(loop.isShow());
		// With the true flag, the third paint wraps to the first frame and the animation stays
		// shown.
		assertEquals(Color.RED, screen.getPixel(5, 5));
	}
}
