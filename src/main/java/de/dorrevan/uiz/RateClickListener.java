/*
 * Opens the app's store listing for rating, using a market URL resource followed by the package
 * name.
 */
package de.dorrevan.uiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateClickListener implements View.OnClickListener {

	final UizActivity activity;
	
	RateClickListener(UizActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// The package name is appended to both URL prefixes, so either link points at the running
		// app.
		String packageName = this.activity.getPackageName();
		try {
		    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_market) + packageName)));
		} 
		catch (ActivityNotFoundException anfe) {
		    // no store app installed, fall back to the web page
		    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.url_http) + packageName)));
		}
	}
		
}
