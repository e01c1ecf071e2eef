/*
 * Robolectric tests of play: the first quartet from the bundled database, right and wrong answers
 * with their sounds, backgrounds and timing, the result dialog, retry, rating, the back-key quit
 * dialog, the database closing on pause, and a quartet's parcel round trip. Each test starts its
 * own activity through TestHost. Delays are advanced with ShadowLooper.idleMainLooper rather than
 * by real waiting, so each idle call must cover the delay the step under test needs.
 */
package de.dorrevan.uiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcel;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
  private final ActivityController<UizActivity> controller = TestHost.start();
  private final UizActivity activity = controller.get();

  /** The resource that a view's background shows now. */
  private static int shown(Drawable background)
  {
    // Robolectric remembers the resource each drawable was created from, and getCurrent first
    // resolves a state list to its active item.
    return shadowOf(background.getCurrent()).getCreatedFromResId();
  }

  private Dialog answerWrong()
  {
    TestHost.answer(activity, false).performClick();
    // Two seconds cover both steps after a wrong answer: one to reveal the right answer and one
    // more before the dialog appears.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void startShowsFirstQuartetFromBundledDatabase()
  {
    // The score button shows the best score and the current score, both 0 at the start.
    assertEquals("0 | 0", activity.scoreButton.getText().toString());
    HashSet<String> options = new HashSet<String>();
    for (UizButton button : activity.answerButtons)
    {
      assertTrue(button.isEnabled());
      options.add(button.getText().toString());
    }
    // Four distinct, non-empty texts mean the buttons offer four different options.
    assertEquals(4, options.size());
    assertFalse(options.contains(""));
    // At least one of the buttons holds the right answer.
    assertNotNull(TestHost.answer(activity, true));
    assertEquals(1, TestHost.query(activity, "SELECT sum(quartet_used) FROM quartets_en"));
    assertNotNull(activity.correctSound);
    assertNotNull(activity.wrongSound);
    assertNotNull(activity.billingHelper);
    controller.pause().stop().destroy();
    // Destroying the activity releases both sounds, which leaves their players in the END state.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.correctSound).getState());
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.wrongSound).getState());
  }

  @Test
  public void rightAnswerScoresAndLoadsNextQuartetAfterOneSecond()
  {
    UizButton right = TestHost.answer(activity, true);
    right.performClick();
    // A single click plays the sound, scores, marks the button and disables all four buttons, so a
    // second answer cannot count.
    assertTrue(activity.correctSound.isPlaying());
    assertEquals(1, activity.currentScore);
    assertEquals(R.drawable.bt_right, shown(right.getBackground()));
    for (UizButton button : activity.answerButtons)
      assertFalse(button.isEnabled());
    // After one second the next quartet loads and the buttons are enabled again; best and current
    // both read 1.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("1 | 1", activity.scoreButton.getText().toString());
    assertTrue(activity.answerButtons[0].isEnabled());
    // Score 1 is in level group 1: both quartets so far came from level 1.
    assertEquals(2, TestHost.query(activity, "SELECT sum(quartet_used) FROM quartets_en WHERE quartet_level = ?", "1"));
  }

  @Test
  public void wrongAnswerRevealsRightOneThenShowsResult()
  {
    UizButton wrong = TestHost.answer(activity, false);
    UizButton right = TestHost.answer(activity, true);
    wrong.performClick();
    assertTrue(activity.wrongSound.isPlaying());
    assertEquals(R.drawable.bt_wrong, shown(wrong.getBackground()));
    // The right button is disabled along with the rest, and it shows its right background only
    // after one second.
    assertFalse(right.isEnabled());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals(R.drawable.bt_right, shown(right.getBackground()));
    // There is no dialog yet after one second; it comes after the next second.
    assertNull(ShadowDialog.getLatestDialog());
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView title = dialog.findViewById(R.id.dialog_uiz_title);
    // For 0 the title uses the plural form and the wrong background, since 0 does not beat the
    // stored best.
    assertEquals("0 quartets", title.getText().toString());
    assertEquals(R.drawable.bt_wrong, shown(title.getBackground()));
    UizQuartet quartet = ReflectionHelpers.getField(activity, "quartet");
    // The dialog text combines the right answer with the quartet's category, read by reflection
    // from the activity's private field.
    assertEquals(activity.getString(R.string.dialog_text, right.getText(), quartet.getCategory()), ((TextView)dialog.findViewById(R.id.dialog_uiz_text)).getText().toString());
  }

  @Test
  public void newBestIsGreenSingularAndStored()
  {
    TestHost.answer(activity, true).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    TextView title = answerWrong().findViewById(R.id.dialog_uiz_title);
    // A score of 1 beats the stored 0, so the title is singular, its background is the right one,
    // and 1 is stored under uiz_high_score.
    assertEquals("1 quartet", title.getText().toString());
    assertEquals(R.drawable.bt_right, shown(title.getBackground()));
    assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("uiz_high_score", 0));
    // Not signed in: the best is only stored.
    assertTrue(com.google.android.gms.games.internal.c_2.SCORES.isEmpty());
  }

  @Test
  public void retryStartsAgainFromZero()
  {
    TestHost.answer(activity, true).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    Dialog dialog = answerWrong();
    dialog.findViewById(R.id.dialog_uiz_button_retry).performClick();
    // Retry resets the current score to 0 but keeps the best at 1; three quartets have been served
    // by now, at the start, after the right answer and after the retry.
    assertEquals(0, activity.currentScore);
    assertEquals("1 | 0", activity.scoreButton.getText().toString());
    assertTrue(activity.answerButtons[0].isEnabled());
    assertFalse(dialog.isShowing());
    assertEquals(3, TestHost.query(activity, "SELECT sum(quartet_used) FROM quartets_en"));
  }

  @Test
  public void rateOpensStoreEntryOrWebPage()
  {
    answerWrong().findViewById(R.id.dialog_uiz_button_rate).performClick();
    Intent market = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    // The rate button first tries the store's market address for the app's package.
    assertEquals("market://details?id=de.dorrevan.uiz", market.getDataString());
    // With no app for the market address, the web page opens.
    shadowOf(activity.getApplication()).checkActivities(true);
    Intent web = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=de.dorrevan.uiz"));
    // With checkActivities on, starting an intent that nothing resolves fails; only the web intent
    // gets a resolver, so the market intent fails and the web page is started instead.
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new android.content.pm.ResolveInfo());
    ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uiz_button_rate).performClick();
    assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void backOpensQuitDialogThatQuitsOrCloses()
  {
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The quit dialog's text gives the version and the number of quartets.
    assertEquals("Version 1.0.1 with 12 quartets.", ((TextView)dialog.findViewById(R.id.dialog_uiz_text)).getText().toString());
    // Back on the dialog closes it and leaves the activity running.
    dialog.onBackPressed();
    assertFalse(dialog.isShowing());
    assertFalse(activity.isFinishing());
    activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    dialog = ShadowDialog.getLatestDialog();
    // In the quit dialog the rate button also opens the store, and the retry button finishes the
    // activity.
    dialog.findViewById(R.id.dialog_uiz_button_rate).performClick();
    assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    dialog.findViewById(R.id.dialog_uiz_button_retry).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void databaseClosesOnPauseAndPlayGoesOnAfterResume()
  {
    // The private dataStore closes on pause and reopens on resume; the round that follows shows
    // that loading works on the reopened database.
    QuartetDatabase dataStore = ReflectionHelpers.getField(activity, "dataStore");
    assertTrue(dataStore.isOpen());
    controller.pause();
    assertFalse(dataStore.isOpen());
    controller.resume();
    assertTrue(dataStore.isOpen());
    TestHost.answer(activity, true).performClick();
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    assertEquals("1 | 1", activity.scoreButton.getText().toString());
  }

  @Test
  public void quartetSurvivesParcel()
  {
    // Every field is set, so the round trip covers all of them.
    UizQuartet quartet = new UizQuartet();
    quartet.setLevel(3);
    quartet.setPoints(2);
    quartet.setCategory("category");
    quartet.setAnswer("answer");
    quartet.setOptions(new java.util.ArrayList<String>(Arrays.asList("a", "b", "c", "answer")));
    quartet.setCategoryId(7);
    quartet.setUseCount(9);
    Parcel parcel = Parcel.obtain();
    quartet.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    UizQuartet copy = (UizQuartet)UizQuartet.CREATOR.createFromParcel(parcel);
    Parcel copied = Parcel.obtain();
    copy.writeToParcel(copied, 0);
    // Writing the copy must give the same bytes, which holds only if reading and writing handle
    // the fields in the same order.
    assertTrue(Arrays.equals(parcel.marshall(), copied.marshall()));
    assertEquals("answer", copy.getAnswer());
    assertEquals("category", copy.getCategory());
    assertEquals(quartet.getOptions(), copy.getOptions());
  }
}
