/*
 * Reads the GSM cell the phone is currently on and passes its cell id, area code, and the network
 * and country codes to DomobAdManager.access$000. The network and country codes are parsed from
 * the operator string. Nothing is reported when there is no TelephonyManager, the operator string
 * is shorter than five characters, the phone is not GSM, or there is no cell location. Any
 * exception is logged instead of escaping run.
 */
package cn.domob.android.ads;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

/**
 * 通过基站定位获取位置信息
 */
final class DomobAdManagerClosure implements Runnable {
	DomobAdManagerClosure(Context context) {
		this.context = context;
	}


	@Override
	public final void run() {
		AdLog.debug(
				DomobAdManager.class.getSimpleName(),
				"getLocationBasedService");
		try {
			TelephonyManager tManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tManager != null) {
				AdLog.debug(
						DomobAdManager.class.getSimpleName(),
								"tManager is not null");
				AdLog.debug(
						DomobAdManager.class.getSimpleName(),
						"Network Operator: "
								+ tManager.getNetworkOperator());
				// The first three characters become mcc and the next two become mnc, so five
				// characters are required. For example, "46001" gives mcc 460 and mnc 1.
				if (tManager.getNetworkOperator() != null
						&& tManager.getNetworkOperator().length() >= 5) {
					AdLog.debug(
							DomobAdManager.class
									.getSimpleName(), "获取基站信息");
					// Only the GSM case exists, so CDMA and other phone types fall through and
					// report nothing.
					switch (tManager.getPhoneType()) {
					case TelephonyManager.PHONE_TYPE_GSM:
						GsmCellLocation gsmCell = (GsmCellLocation) tManager
								.getCellLocation();
						if (gsmCell != null) {
							int cellId = gsmCell.getCid();
							int lac = gsmCell.getLac();
							int mcc = Integer.valueOf(tManager
									.getNetworkOperator().substring(0,
											3));
							int mnc = Integer.valueOf(tManager
									.getNetworkOperator().substring(3,
											5));
							DomobAdManager.access$000(cellId, lac, mnc, mcc);
						}
					}
				}
			}
		} catch (Exception e) {
			// A non-numeric operator string makes Integer.valueOf throw NumberFormatException,
			// which ends up here.
			AdLog.logException(e);
			AdLog
					.error("DomobAdManager",
							"基站定位出现错误！");
		}
	}

	private Context context;
}
