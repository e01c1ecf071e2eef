/*
 * Runnable posted by CorrectAnswerListener that loads a quartet for the already incremented
 * current score.
 */
package de.dorrevan.uiz;

 class LoadNextQuartetTask
  implements Runnable
{
  final CorrectAnswerListener listener;

   LoadNextQuartetTask(CorrectAnswerListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    this.listener.activity.loadQuartet(this.listener.activity.currentScore);
  }
}
