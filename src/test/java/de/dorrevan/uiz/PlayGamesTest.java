/*
 * Robolectric tests of the games-service integration. The score button signs in and opens the
 * leaderboard, the local best and the leaderboard best are reconciled after sign-in, achievements
 * follow the best, and failed or suspended connections are handled. Leaderboard scores and
 * unlocked achievements are read from the static SCORES and ACHIEVEMENTS of c_2.
 */
package de.dorrevan.uiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.internal.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest
{
  /**
   * Not final, because one test replaces the activity after a restart.
   */
  private UizActivity activity = TestHost.start().get();
  /**
   * The leaderboard id from resources, which is also the key into SCORES.
   */
  private final String leaderboard = activity.getString(R.string.leaderboard_uiz_leaderboard);

  /** The achievements of 10, 25 and so on, as many as given. */
  private Set<String> achievementsUpTo(int count)
  {
    int[] ids = { R.string.achievement_10_quartets_in_a_single_game, R.string.achievement_25_quartets_in_a_single_game, R.string.achievement_50_quartets_in_a_single_game };
    Set<String> names = new java.util.HashSet<String>();
    // count may be at most 3, the number of ids.
    for (int i = 0; i < count; i++)
      names.add(activity.getString(ids[i]));
    return names;
  }

  private void signIn()
  {
    activity.scoreButton.performClick();
    // Takes the leaderboard intent that sign-in opens, so later checks see only newer starts.
    shadowOf(activity).getNextStartedActivityForResult();
  }

  private String alertText()
  {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void scoreButtonSignsInAndOpensLeaderboardOnce()
  {
    activity.scoreButton.performClick();
    assertTrue(activity.apiClient.d());
    ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
    // The first click opens the leaderboard exactly once, with request code 1 and the leaderboard
    // id; a second click opens it exactly once more.
    assertEquals(1, opened.requestCode);
    assertEquals(leaderboard, opened.intent.getStringExtra("leaderboardId"));
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
    activity.scoreButton.performClick();
    assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    assertNull(shadowOf(activity).getNextStartedActivityForResult());
  }

  @Test
  public void higherLeaderboardScoreRaisesLocalBest()
  {
    c_2.SCORES.put(leaderboard, 30L);
    signIn();
    // A leaderboard best of 30 above the local 0 becomes the local best, shown and stored, and
    // unlocks the achievements for 10 and 25.
    assertEquals("30 | 0", activity.scoreButton.getText().toString());
    assertEquals(30, PreferenceManager.getDefaultSharedPreferences(activity).getInt("uiz_high_score", 0));
    assertEquals(achievementsUpTo(2), c_2.ACHIEVEMENTS);
  }

  @Test
  public void lowerLeaderboardScoreGetsLocalBestSubmitted()
  {
    PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("uiz_high_score", 60).commit();
    // The restart makes the activity read the stored best of 60.
    activity = TestHost.restart().get();
    c_2.SCORES.put(leaderboard, 5L);
    signIn();
    // The local 60 beats the leaderboard's 5 and is submitted, and 60 reaches all three
    // achievements.
    assertEquals(60L, (long)c_2.SCORES.get(leaderboard));
    assertEquals(achievementsUpTo(3), c_2.ACHIEVEMENTS);
  }

  @Test
  public void newBestIsSubmittedWhenSignedIn()
  {
    signIn();
    TestHost.answer(activity, true).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    TestHost.answer(activity, false).performClick();
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    // When signed in, a new best of 1 is also sent to the leaderboard, not only stored.
    assertEquals(1L, (long)c_2.SCORES.get(leaderboard));
  }

  @Test
  public void failedSignInIsResolvedOrShown()
  {
    // With signInClicked unset, a ConnectionResult without an intent brings up no alert.
    activity.a(new ConnectionResult(null));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    activity.signInClicked = true;
    activity.a(new ConnectionResult(new Intent("resolve")));
    // Once signInClicked is set, a result carrying an intent is started with request code 9001.
    assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    activity.onActivityResult(9001, Activity.RESULT_OK, null);
    assertTrue(activity.apiClient.d());
    activity.signInClicked = true;
    activity.a(new ConnectionResult(null));
    // Without an intent the alert shows signin_other_error, and a cancelled 9001 result shows
    // signin_failure.
    assertEquals(activity.getString(R.string.signin_other_error), alertText());
    activity.onActivityResult(9001, Activity.RESULT_CANCELED, null);
    assertEquals(activity.getString(R.string.signin_failure), alertText());
  }

  @Test
  public void suspendedConnectionReconnectsOnlyWhileSignInIsWanted()
  {
    activity.a(1);
    assertFalse(activity.apiClient.d());
    // d() stays false until the private shouldSignIn is set.
    ReflectionHelpers.setField(activity, "shouldSignIn", true);
    activity.a(1);
    assertTrue(activity.apiClient.d());
  }

  @Test
  public void leaderboardResultReconnectRequiredSignsOut()
  {
    signIn();
    activity.onActivityResult(1, 10001, null);
    assertFalse(activity.apiClient.d());
  }
}
