/*
 * Receives the outcome of a purchase flow; BillingHelper passes a null purchase with every
 * failure.
 */
package de.dorrevan.uiz.billing;

public interface PurchaseFinishedListener {

	void onPurchaseFinished(BillingResult result, Purchase purchase);
}
