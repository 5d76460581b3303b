/*
 * Stores string settings in a private SharedPreferences file and mirrors them in an in-memory map,
 * so each key is read from storage at most once.
 */
package com.prirevio.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class ConfigUtil {

	public final static String CONFIG_MUSI = "config_musi";
	public final static String CONFIG_SKIN = "config_skin";
	public final static String CONFIG_VOL = "config_sound";
	
	private final static String CONFIG_NAME = "easytetris"; 
	
	private static Map<String, String> cache = new HashMap<String, String>();
	
	public static void saveConfig(String name, String value) {
		SharedPreferences configs = Global.CONTEXT.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
		// commit writes synchronously before the cache is updated.
		configs.edit().putString(name, value).commit();
		cache.put(name, value);
	}
	
	public static String getConfig(String name, String defaultValue) {
		if (!cache.containsKey(name)) {
			SharedPreferences configs = Global.CONTEXT.getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE);
			// The default is cached too, so a later call with a different default still returns
			// the first one.
			cache.put(name, configs.getString(name, defaultValue));
		}
		return cache.get(name);
	}
	
}
