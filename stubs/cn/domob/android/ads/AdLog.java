/* Stand-in for the Domob ad SDK logger (not served by any registry): writes to android.util.Log. */
package cn.domob.android.ads;

import android.util.Log;

public class AdLog {
	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void logException(Exception e) {
		Log.e("DomobSDK", e.toString(), e);
	}
}
