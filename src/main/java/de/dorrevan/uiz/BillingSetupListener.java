/*
 * Connects billing setup to the inventory query: once setup succeeds, the activity's billingHelper
 * runs an asynchronous query that includes product details, and the result goes to the activity's
 * iabListener.
 */
package de.dorrevan.uiz;

import de.dorrevan.uiz.billing.BillingResult;
import de.dorrevan.uiz.billing.SetupFinishedListener;

import java.util.ArrayList;

class BillingSetupListener implements SetupFinishedListener {

	final UizActivity activity;
	
	BillingSetupListener(UizActivity a) {
		this.activity = a;
	}
	
	/**
	 * After a failed setup no query is made, so the ad state stays unchanged.
	 */
	public void onSetupFinished(BillingResult result) {
		if(result.isSuccess()) {
			// Only the ad removal product is queried.
			ArrayList<String> skus = new ArrayList<String>();
			skus.add("de.dorrevan.uiz.noads");
			this.activity.billingHelper.queryInventoryAsync(true, skus, this.activity.iabListener);
		}
	}

}
