/*
 * Closes the owning activity when the attached view is clicked.
 */
package de.dorrevan.uiz;

import android.view.View;

class ExitClickListener implements View.OnClickListener{

	final UizActivity activity;
	
	ExitClickListener(UizActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View v) {
		this.activity.finish();
	}

}
