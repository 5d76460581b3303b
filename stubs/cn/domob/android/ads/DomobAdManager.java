/* Stand-in for the Domob ad SDK manager (not served by any registry): keeps the cell location it is handed. */
package cn.domob.android.ads;

public class DomobAdManager {
	static int cellId = -1;
	static int lac = -1;
	static int mnc = -1;
	static int mcc = -1;

	static void access$000(int cellId, int lac, int mnc, int mcc) {
		DomobAdManager.cellId = cellId;
		DomobAdManager.lac = lac;
		DomobAdManager.mnc = mnc;
		DomobAdManager.mcc = mcc;
	}
}
