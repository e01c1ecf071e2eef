/*
 * Handles the leaderboard button: it either launches the leaderboard screen with request code 1 or
 * leaves flags on the activity for code that runs after sign-in.
 */
package de.dorrevan.uiz;

import android.view.View;

import com.google.android.gms.games.c_2;

class LeaderboardClickListener implements View.OnClickListener {

	final UizActivity activity;
	
	LeaderboardClickListener(UizActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// Clicks do nothing while the activity has no API client.
		if(this.activity.apiClient != null) {
			if (this.activity.apiClient.d()) {
				this.activity.startActivityForResult(c_2.j.a(this.activity.apiClient, this.activity.getString(R.string.leaderboard_uiz_leaderboard), 2, 0), 1);
			}
			else {
				// connect first, the leaderboard is shown once signed in
				activity.showLeaderboardOnConnect = true;
				activity.signInClicked = true;
				activity.apiClient.b();
			}
		}
	}
		
}
