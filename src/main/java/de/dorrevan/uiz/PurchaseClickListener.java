/*
 * Starts the purchase of the no-ads product when its button is clicked.
 */
package de.dorrevan.uiz;

import android.view.View;
import android.widget.Button;

class PurchaseClickListener implements View.OnClickListener {

	final UizActivity activity;
	
	PurchaseClickListener(UizActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Button purchaseButton = (Button) v;
		// A disabled, greyed button takes no further clicks; the activity's billingHelper must
		// already be set, and the result goes to purchaseFinishedListener.
		purchaseButton.setEnabled(false);
		purchaseButton.setTextColor(this.activity.getResources().getColor(R.color.grey));
		String payload = "";
		this.activity.billingHelper.launchPurchaseFlow(this.activity, "de.dorrevan.uiz.noads", 10001, this.activity.purchaseFinishedListener, payload);
	}
		
}
