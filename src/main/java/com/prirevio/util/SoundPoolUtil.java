/*
 * Plays short sound effects through one shared SoundPool. The static block runs on first use of
 * the class, so Global.CONTEXT must be set by then; it preloads the effect samples and reads the
 * sound preference. Samples are keyed by raw resource id and mapped to the pool's own sample ids,
 * and musicId tracks the current music stream.
 */
package com.prirevio.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.prirevio.easytetris.R;

import java.util.HashMap;

public class SoundPoolUtil {
	
	private static boolean isSound = true;
	private static boolean isMusic = true;
	
	private final static String SOUND = "easytetris_sound";
	private final static String MUSIC = "easytetris_music";

    private static SoundPool soundPool;
    private static HashMap<Integer, Integer> soundPoolMap; 
    private static float streamVolume;
    
    private static int musicId;
    
    static { 
		// Up to 10 streams can play at once on the music stream.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5); 
		soundPoolMap = new HashMap<Integer, Integer>(); 
		AudioManager mgr = (AudioManager)Global.CONTEXT.getSystemService(Context.AUDIO_SERVICE);  
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);//当前音乐流的音量 
		// Preloading avoids loading at first play, since SoundPool.load is asynchronous.
		soundPoolMap.put(R.raw.snd_select_item, soundPool.load(Global.CONTEXT, R.raw.snd_select_item, 1));
		
		soundPoolMap.put(R.raw.lost2, soundPool.load(Global.CONTEXT, R.raw.lost2, 1)); 
		soundPoolMap.put(R.raw.snd_drop_down, soundPool.load(Global.CONTEXT, R.raw.snd_drop_down, 1)); 
		soundPoolMap.put(R.raw.snd_remove_line, soundPool.load(Global.CONTEXT, R.raw.snd_remove_line, 1)); 
		soundPoolMap.put(R.raw.snd_rotate1, soundPool.load(Global.CONTEXT, R.raw.snd_rotate1, 1)); 
		soundPoolMap.put(R.raw.snd_rotate2, soundPool.load(Global.CONTEXT, R.raw.snd_rotate2, 1)); 
		soundPoolMap.put(R.raw.snd_rotate3, soundPool.load(Global.CONTEXT, R.raw.snd_rotate3, 1)); 
		soundPoolMap.put(R.raw.vo_lne02, soundPool.load(Global.CONTEXT, R.raw.vo_lne02, 1)); 
		soundPoolMap.put(R.raw.vo_lne03, soundPool.load(Global.CONTEXT, R.raw.vo_lne03, 1)); 
		soundPoolMap.put(R.raw.vo_tetrs, soundPool.load(Global.CONTEXT, R.raw.vo_tetrs, 1)); 
		
		// Any stored value other than on turns effects off.
		if (ConfigUtil.getConfig(SOUND, "on").equals("on")) {
			isSound = true;
		} else {
			isSound = false;
		}
		// -1 marks that no music stream is playing.
		musicId = -1;
	} 
    
    public static boolean isSound() {
		return isSound;
	}
	
	public static void isSound(boolean s) {
		if (isSound != s) {
			ConfigUtil.saveConfig(SOUND, s ? "on" : "off");
			isSound = s;
		}
	}
	
	public static boolean isMusic() {
		return isMusic;
	}
	
	public static void isMusic(boolean s) {
		if (isMusic != s) {
			ConfigUtil.saveConfig(MUSIC, s ? "on" : "off");
			isMusic = s;
		}
	}

	public static void music() {
		if (isMusic) {
			// A loop count of 1 plays the sample twice and then stops.
			musicId = soundPool.play(soundPoolMap.get(R.raw.music_tetris).intValue(), 1, 1, 1, 1, 1f);
		}
	}
	
	public static void stopMusic() {
		if (isMusic && musicId >= 0) {
			soundPool.stop(musicId);
			// Resetting to -1 keeps a second stopMusic from stopping a stale stream id.
			musicId = -1;
		}
	}
	
    public static void play(int rid) { 
    	if (isSound) {
			// Ids that were not preloaded are loaded on first play and cached for later calls.
			if (!soundPoolMap.containsKey(rid)) {
				soundPoolMap.put(rid, soundPool.load(Global.CONTEXT, rid, 1));
			}
	    	soundPool.play(soundPoolMap.get(rid).intValue(), 1, 1, 1, 0, 1f); 
    	}
    }
}
