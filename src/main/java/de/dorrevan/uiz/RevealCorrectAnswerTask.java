/*
 * Runnable posted one second after a wrong tap that marks the button tagged as the right answer.
 */
package de.dorrevan.uiz;

 class RevealCorrectAnswerTask
  implements Runnable
{
  final WrongAnswerListener listener;

   RevealCorrectAnswerTask(WrongAnswerListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    this.listener.activity.highlightCorrectAnswer();
  }
}
