/*
 * Robolectric test that fakes a GSM phone at LAC 4660 and cell 12345. It checks what
 * DomobAdManagerClosure.run writes into DomobAdManager's static fields for a full-length and a
 * short network operator.
 */
package cn.domob.android.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DomobAdManagerClosureTest {
	private Context context = RuntimeEnvironment.getApplication();
	private ShadowTelephonyManager phone;

	@Before
	public void gsmCell() {
		phone = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		GsmCellLocation cell = new GsmCellLocation();
		cell.setLacAndCid(4660, 12345);
		phone.setCellLocation(cell);
		// cellId is static and outlives each test, so it is set to -1 to show whether run wrote
		// it.
		DomobAdManager.cellId = -1;
	}

	@Test
	public void handsTheGsmCellOn() {
		// The asserts below expect "46001" to give mcc 460 and mnc 1.
		phone.setNetworkOperator("46001");
		new DomobAdManagerClosure(context).run();
		assertEquals(12345, DomobAdManager.cellId);
		assertEquals(4660, DomobAdManager.lac);
		assertEquals(1, DomobAdManager.mnc);
		assertEquals(460, DomobAdManager.mcc);
	}

	@Test
	public void shortOperatorHandsNothingOn() {
		// With a four-character operator, cellId stays at the -1 set before the test.
		phone.setNetworkOperator("4600");
		new DomobAdManagerClosure(context).run();
		assertEquals(-1, DomobAdManager.cellId);
	}
}
