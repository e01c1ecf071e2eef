/*
 * Receives the outcome of an inventory query; BillingHelper delivers it on the main thread.
 */
package de.dorrevan.uiz.billing;

public interface QueryInventoryFinishedListener {

	void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
