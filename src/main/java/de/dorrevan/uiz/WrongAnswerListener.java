/*
 * Handles a tap on a wrong option. It plays the wrong sound, locks every answer button and marks
 * the tapped one incorrect. After one second it reveals the right button, and after two seconds it
 * opens the result dialog.
 */
package de.dorrevan.uiz;

import android.os.Handler;
import android.view.View;

class WrongAnswerListener
  implements View.OnClickListener
{
  final UizActivity activity;

  WrongAnswerListener(UizActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.wrongSound.start();
    for (UizButton button : this.activity.answerButtons)
      button.setEnabled(false);
    UizButton clickedButton = (UizButton)view;
    clickedButton.setIncorrect(true);
    clickedButton.refreshDrawableState();
    // Both delays count from the tap, so the reveal comes at 1000 ms and the dialog at 2000 ms.
    new Handler().postDelayed(new RevealCorrectAnswerTask(this), 1000L);
    new Handler().postDelayed(new ShowResultDialogTask(this), 2000L);
  }
}
