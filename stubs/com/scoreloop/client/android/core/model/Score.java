/* Stand-in for the Scoreloop SDK score model (not served by any registry): a result and its context. */
package com.scoreloop.client.android.core.model;

import java.util.Map;

public class Score {
	private Double result;
	private Map<String, Object> context;

	public Score(Double result, Map<String, Object> context) {
		this.result = result;
		this.context = context;
	}

	public Double getResult() {
		return result;
	}
}
