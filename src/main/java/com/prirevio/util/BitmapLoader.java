/*
 * Loads bitmaps from the app's assets and caches them by name in one static map, including scaled
 * copies, so each file or size is decoded only once.
 */
package com.prirevio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BitmapLoader {
	private static Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	
	public static Bitmap loadBitmap(String fileName) {
		Bitmap bp = null;
		if (bitmapCache.containsKey(fileName)) {
			bp = bitmapCache.get(fileName);
		} else {
			try (InputStream in = Global.CONTEXT.getResources().getAssets().open(fileName)) {
				bp = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				e.printStackTrace();
				// Read failures surface as unchecked exceptions, so callers need no IOException
				// handling.
				throw new RuntimeException(e);
			}
			bitmapCache.put(fileName, bp);
		}
		return bp;
	}
	
	public static Bitmap loadScaleBitmap(String path, int width, int height) {
		// The key appends the size, e.g. a.png at 64 by 32 becomes a.png_64x32, so scaled copies
		// never collide with the original.
		String key = new StringBuilder(String.valueOf(path)).append("_").append(width).append("x").append(height).toString();
		if (! bitmapCache.containsKey(key)) {
			bitmapCache.put(key, Bitmap.createScaledBitmap(loadBitmap(path), width, height, true));
		}
		return bitmapCache.get(key);
	}
}
