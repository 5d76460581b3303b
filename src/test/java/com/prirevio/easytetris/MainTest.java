package com.prirevio.easytetris;

import static org.junit.Assert.assertEquals;

import com.prirevio.util.BitmapLoader;

import org.junit.Test;

public class MainTest extends GameTestBase {

	@Test
	public void startDrawsTheMenu() throws Exception {
		assertEquals(StateMgr.STATE_MENU, mgr.getState());
		assertEquals(color("logo"), pixel(100, 50));
		assertEquals(color("play"), pixel(150, 180));
	}

	private int color(String image) {
		return BitmapLoader.loadBitmap("images/default/" + image + ".png").getPixel(0, 0);
	}
}
