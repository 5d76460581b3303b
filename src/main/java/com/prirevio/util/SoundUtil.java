/*
 * Single entry point for audio: music flags and playback go to SoundMediaUtil, and sound flags and
 * effects go to SoundPoolUtil.
 */
package com.prirevio.util;

import com.prirevio.easytetris.R;

public class SoundUtil {
	
	public static void init() {
		SoundMediaUtil.init();
	}
	
	public static boolean isMusic() {
		return SoundMediaUtil.isSound();
	}
	
	public static void isMusic(boolean m) {
		SoundMediaUtil.isSound(m);
	}
	
	public static boolean isSound() {
		return SoundPoolUtil.isSound();
	}
	
	public static void isSound(boolean s) {
		SoundPoolUtil.isSound(s);
	}
	
	
	public static void play(int rid) {
		SoundPoolUtil.play(rid);
	}
	
	/**
	 * true starts the looping track; false pauses it, so the next start resumes playback.
	 */
	public static void music(boolean s) {
		if (s) {
			SoundMediaUtil.play(R.raw.music_tetris);
		} else {
			SoundMediaUtil.stop(R.raw.music_tetris);
		}
	}
}
