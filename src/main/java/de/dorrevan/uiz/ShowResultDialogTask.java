/*
 * Runnable posted two seconds after a wrong tap that opens the end-of-game result dialog.
 */
package de.dorrevan.uiz;

 class ShowResultDialogTask
  implements Runnable
{
  final WrongAnswerListener listener;

   ShowResultDialogTask(WrongAnswerListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void run()
  {
    this.listener.activity.showResultDialog();
  }
}
