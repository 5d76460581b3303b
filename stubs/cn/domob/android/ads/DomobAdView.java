/* Stand-in for the Domob ad SDK view (not served by any registry): an empty view carrying its ad's data item. */
package cn.domob.android.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class DomobAdView extends View {
	private DataItem dataItem = new DataItem();

	public DomobAdView(Context context) {
		super(context);
	}

	public DataItem getDataItem() {
		return dataItem;
	}

	public static class DataItem {
		private ArrayList<Integer> animationTypes = new ArrayList<Integer>();

		public ArrayList<Integer> getAnimationTypes() {
			return animationTypes;
		}
	}
}
