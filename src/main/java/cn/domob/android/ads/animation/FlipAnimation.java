/*
 * Provides a 3D turn of a view about the vertical axis through (centerX, centerY), interpolating
 * the angle from fromDegrees to toDegrees. It can also move the view along z by depth, either
 * growing with time (reverse) or shrinking back to zero. The Camera is only created in initialize,
 * which the animation framework calls before any applyTransformation.
 */
package cn.domob.android.ads.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class FlipAnimation extends Animation {

	private final float fromDegrees, toDegrees, centerX, centerY, depth;
	private Camera camera;
	private final boolean reverse;

	public FlipAnimation(float fromDegrees, float toDegrees, float centerX,
			float centerY, float depth, boolean reverse) {

		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = depth;
		this.reverse = reverse;
	}

	@Override
	public final void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// applyTransformation uses this camera, so the transformation depends on initialize having
		// run first.
		camera = new Camera();
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {

		// get the interpolate degrees
		float degrees = fromDegrees
				+ ((toDegrees - fromDegrees) * interpolatedTime);
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;
		final Matrix matrix = t.getMatrix();

		// save and restore keep each frame's rotation from adding onto the previous frame's camera
		// state.
		camera.save();

		// With reverse, z goes from 0 to depth. Without it, z goes from depth back to 0. A depth
		// of 0, as AnimationUtil passes, makes both branches no-ops.
		if (reverse) {
			camera.translate(0.0f, 0.0f, depth * interpolatedTime);
		} else {
			camera.translate(0.0f, 0.0f, depth * (1 - interpolatedTime));
		}

		// rotate along y axis
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Shifting the pivot to the origin before the rotation and back after makes the view turn
		// about its centre instead of its top-left corner.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}

}
