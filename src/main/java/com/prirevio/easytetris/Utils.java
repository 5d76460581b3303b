/*
 * Converts pixels to Box2D units and back by dividing or multiplying by int(10 × adapt); adapt 1.5
 * maps 30 pixels to 2 units.
 */
package com.prirevio.easytetris;

import com.badlogic.gdx.math.Vector2;
import com.prirevio.util.Adaptor;

public class Utils {

	public static final int _SCALE = 10;

	public static int getScale() {
		return (int) (_SCALE * Adaptor.getAdapt());
	}

	public static float toWorld(float f) {
		return f / getScale();
	}

	public static Vector2 toWorld(Vector2 v) {
		return new Vector2(v.x / getScale(), v.y / getScale());
	}

	public static float toLocal(float f) {
		return f * getScale();
	}

	public static Vector2 toLocal(Vector2 v) {
		return new Vector2(v.x * getScale(), v.y * getScale());
	}
}
