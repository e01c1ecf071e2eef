/*
 * Applies the result of a store inventory query to the activity. Ads are removed if the no-ads
 * product is owned; otherwise the product's title is recorded and the removal is marked available
 * when the store lists it.
 */
package de.dorrevan.uiz;

import de.dorrevan.uiz.billing.BillingResult;
import de.dorrevan.uiz.billing.Inventory;
import de.dorrevan.uiz.billing.QueryInventoryFinishedListener;

class InventoryFinishedListener implements QueryInventoryFinishedListener {

	final UizActivity activity;
	
	InventoryFinishedListener(UizActivity a){
		this.activity = a;
	}
	
	public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
		// Nothing changes when the query failed or the activity has no billing helper.
		if(activity.billingHelper != null && !result.isFailure()) {
			if(inventory.hasPurchase("de.dorrevan.uiz.noads"))		
				activity.removeAds();
			else{		
				if(inventory.getSkuDetails("de.dorrevan.uiz.noads") != null){
					activity.adRemovalAvailable = true;
					activity.productTitle = inventory.getSkuDetails("de.dorrevan.uiz.noads").getTitle();
				}
			}
		}
	}

}
