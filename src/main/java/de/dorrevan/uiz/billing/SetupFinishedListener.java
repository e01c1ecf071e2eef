/*
 * Receives the outcome of billing setup; BillingHelper reports failure only when no store was
 * bound.
 */
package de.dorrevan.uiz.billing;

public interface SetupFinishedListener {

	void onSetupFinished(BillingResult result);
}
