/*
 * Handles a tap on the right option: it plays the correct sound, adds one to the score, locks the
 * buttons, marks the tapped one correct and loads the next quartet one second later.
 */
package de.dorrevan.uiz;

import android.os.Handler;
import android.view.View;

class CorrectAnswerListener
  implements View.OnClickListener
{
  final UizActivity activity;

  CorrectAnswerListener(UizActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.correctSound.start();
    this.activity.currentScore++;
    // The buttons stay disabled until loadQuartet re-enables them, so further taps do nothing
    // during the delay.
    for (UizButton button : this.activity.answerButtons)
      button.setEnabled(false);
    UizButton clickedButton = (UizButton)view;
    clickedButton.setCorrect(true);
    clickedButton.refreshDrawableState();
    new Handler().postDelayed(new LoadNextQuartetTask(this), 1000L);
  }
}
