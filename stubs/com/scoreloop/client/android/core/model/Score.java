/* Stand-in for the Scoreloop SDK score model (not served by any registry): a game's result. */
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private Double result;

	public Score(Double result, Map<String, Object> context) {
		this.result = result;
	}

	public Double getResult() {
		return result;
	}
}
