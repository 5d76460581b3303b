package com.prirevio.easytetris;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The host's part: Robolectric's surface gives no canvas, this one draws on a bitmap of the view's size.
 */
@Implements(SurfaceView.class)
public class ShadowGameSurface extends ShadowSurfaceView {
	@RealObject
	private SurfaceView view;
	private final Holder holder = new Holder();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** the last frame posted to the surface, null before the first */
	public synchronized Bitmap frame() {
		return holder.posted;
	}

	class Holder extends FakeSurfaceHolder {
		private Bitmap bitmap;
		private Bitmap posted;

		@Override
		public Canvas lockCanvas() {
			if (bitmap == null) {
				// Created once, at the first lock, with the view's size at that time; later size
				// changes are not followed.
				bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			}
			// Every lock draws onto the same bitmap, so a frame that clears nothing keeps the
			// previous one's pixels.
			return new Canvas(bitmap);
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			synchronized (ShadowGameSurface.this) {
				// Snapshot under the shadow's lock so frame() never returns the bitmap while it is
				// being drawn on.
				posted = bitmap.copy(Bitmap.Config.ARGB_8888, false);
			}
		}
	}
}
