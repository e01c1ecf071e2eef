/*
 * Keeps only the productId field of the store's purchase JSON; malformed JSON or a missing
 * productId makes the constructor throw JSONException.
 */
package de.dorrevan.uiz.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as the store describes it.
 */
public class Purchase {

	private final String sku;

	public Purchase(String json) throws JSONException {
		this.sku = new JSONObject(json).getString("productId");
	}

	public String getSku() {
		return sku;
	}
}
