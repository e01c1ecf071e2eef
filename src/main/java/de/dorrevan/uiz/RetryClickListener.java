/*
 * Handles the retry button of the result dialog by restarting play at score zero on the given
 * activity and then closing the given dialog.
 */
package de.dorrevan.uiz;

import android.app.Dialog;
import android.view.View;

class RetryClickListener implements View.OnClickListener {

	final Dialog dialog;
	final UizActivity activity;
	
	RetryClickListener(UizActivity activity, Dialog dialog){
		this.activity=activity;
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		// The score is reset to 0 before the next quartet is loaded, then the dialog closes.
		this.activity.currentScore = 0;
		this.activity.loadQuartet(this.activity.currentScore);
		this.dialog.dismiss();
	}

}
