/*
 * Reconciles the loaded leaderboard score with the activity's local high score. A higher remote
 * score replaces the local one, updates the score button and is saved under uiz_high_score. A
 * lower remote score makes the activity resubmit its own high score. Achievements are then checked
 * against the resulting high score.
 */
package de.dorrevan.uiz;

import com.google.android.gms.common.api.y;
import com.google.android.gms.common.api.z;
import com.google.android.gms.games.c_2;

 class LeaderboardScoreCallback
  implements z
{
  final UizActivity activity;

   LeaderboardScoreCallback(UizActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void a(y result)
  {
    onScoreLoaded((com.google.android.gms.games.c.o)result);
  }

  public void onScoreLoaded(com.google.android.gms.games.c.o scoreResult)
  {
    // A null result or a missing score entry counts as 0, so any positive local high score gets
    // resubmitted.
    int score = 0;
    if ((scoreResult != null) && (scoreResult.c() != null))
      score = (int)scoreResult.c().e();
    if (score > this.activity.highScore)
    {
      this.activity.highScore = score;
      // The button shows best and current joined by " | ", e.g. remote 12 and current 3 give "12 |
      // 3".
      this.activity.scoreButton.setText(Math.max(this.activity.highScore, this.activity.currentScore) + " | " + this.activity.currentScore);
      this.activity.prefs.edit().putInt("uiz_high_score", this.activity.highScore).apply();
    }
    else if (this.activity.highScore > score)
    {
      // The local high score is better than the submitted one, so submit it.
      c_2.j.a(this.activity.apiClient, this.activity.getString(R.string.leaderboard_uiz_leaderboard), this.activity.highScore);
    }
    // This runs for every outcome, including equal scores.
    this.activity.unlockAchievements(this.activity.highScore);
  }
}
