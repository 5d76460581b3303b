/*
 * Plays background music with MediaPlayer, keyed by raw resource id, and keeps the on/off choice
 * in preferences. init must run first, because it creates the player map and reads the stored
 * setting.
 */
package com.prirevio.util;

import android.media.MediaPlayer;

import com.prirevio.easytetris.R;

import java.util.HashMap;
import java.util.Map;

public class SoundMediaUtil {
	
	private static boolean isSound = true;
	private static Map<Integer, MediaPlayer> playerMap;
	private final static String BACKGROUND_MUSIC = "easytetris_backmusic";
	
	public static void init() {
		playerMap = new HashMap<Integer, MediaPlayer>();
		try {
			MediaPlayer m = MediaPlayer.create(Global.CONTEXT, R.raw.music_tetris);
			playerMap.put(R.raw.music_tetris, m);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		if (ConfigUtil.getConfig(BACKGROUND_MUSIC, "on").equals("on")) {
			isSound = true;
		} else {
			isSound = false;
		}
	}
	
	public static void play(int rid) {
		if (isSound && playerMap.containsKey(rid)) {
			// Looping is set on each play so the track repeats until stop pauses it.
			playerMap.get(rid).setLooping(true);
			playerMap.get(rid).start();
		}
		
	}
	
	public static void stop(int rid) {
		playerMap.get(rid).pause();
	}
	
	public static boolean isSound() {
		return isSound;
	}
	
	public static void isSound(boolean s) {
		// Writes only when the value changes, which avoids needless preference commits.
		if (isSound != s) {
			ConfigUtil.saveConfig(BACKGROUND_MUSIC, s ? "on" : "off");
			isSound = s;
		}
	}
}
