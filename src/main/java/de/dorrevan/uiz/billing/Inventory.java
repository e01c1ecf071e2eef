/*
 * Collects query results in two maps keyed by product id, so a later entry for the same id
 * replaces an earlier one; unknown ids give false or null.
 */
package de.dorrevan.uiz.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The owned purchases and the listed products that an inventory query found.
 */
public class Inventory {

	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();
	private final Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	public SkuDetails getSkuDetails(String sku) {
		return skuDetails.get(sku);
	}

	public void addPurchase(Purchase purchase) {
		purchases.put(purchase.getSku(), purchase);
	}

	void addSkuDetails(SkuDetails details) {
		skuDetails.put(details.sku, details);
	}
}
