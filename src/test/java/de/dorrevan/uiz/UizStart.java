/*
 * Sets up UizActivity under Robolectric and prints the score button's text and each answer
 * button's text; it asserts nothing, so it fails only if setup throws.
 */
package de.dorrevan.uiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, the host here, and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class UizStart
{
  @Test
  public void start()
  {
    // The host's part: Robolectric hands MediaPlayer the raw sounds only when told what they hold.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    // Unlike TestHost.start, nothing static is reset first.
    UizActivity activity = Robolectric.buildActivity(UizActivity.class).setup().get();
    System.out.println("score: " + activity.scoreButton.getText());
    for (UizButton button : activity.answerButtons)
      System.out.println("answer: " + button.getText());
  }
}
