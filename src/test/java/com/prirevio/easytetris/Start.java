package com.prirevio.easytetris;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;

/**
 * README's start, not run by `mvn test` itself: Main under Robolectric, then what the screen shows to target/screen.png.
 */
public class Start extends GameTestBase {

	@Test
	public void start() throws Exception {
		// Gives the game half a second to post a first frame; before that frame() is null.
		Thread.sleep(500);
		try (OutputStream out = new FileOutputStream("target/screen.png")) {
			frame().compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
