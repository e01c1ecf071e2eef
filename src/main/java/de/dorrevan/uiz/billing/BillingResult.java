/*
 * Wraps a single response code; isSuccess and isFailure both derive from it, so they always
 * disagree.
 */
package de.dorrevan.uiz.billing;

/**
 * The outcome of a billing call: 0 is success, any other code a failure.
 */
public class BillingResult {

	private final int response;

	public BillingResult(int response) {
		this.response = response;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}
}
