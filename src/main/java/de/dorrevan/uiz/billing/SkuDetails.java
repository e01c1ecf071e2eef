/*
 * Reads productId and title from the store's product JSON and throws JSONException if either is
 * missing; the package-private sku is the key Inventory files it under.
 */
package de.dorrevan.uiz.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A product as the store lists it.
 */
public class SkuDetails {

	final String sku;
	private final String title;

	public SkuDetails(String json) throws JSONException {
		JSONObject details = new JSONObject(json);
		this.sku = details.getString("productId");
		this.title = details.getString("title");
	}

	public String getTitle() {
		return title;
	}
}
