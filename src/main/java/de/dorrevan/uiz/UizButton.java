/*
 * Button with three extra drawable states, default, correct and incorrect, which a state-list
 * background can react to. The setters only store flags. Callers must then call
 * refreshDrawableState, which makes the platform call onCreateDrawableState and merge in each
 * state whose flag is set.
 */
package de.dorrevan.uiz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class UizButton extends Button
{
  /**
   * Each array holds one custom attribute, the form mergeDrawableStates takes.
   */
  private static final int[] DEFAULT_STATE = { R.attr.state_default };
  private static final int[] CORRECT_STATE = { R.attr.state_correct };
  private static final int[] INCORRECT_STATE = { R.attr.state_incorrect };
  private boolean isDefault = false;
  private boolean isCorrect = false;
  private boolean isIncorrect = false;

  public UizButton(Context context)
  {
    super(context);
  }

  public UizButton(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public UizButton(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  @Override
  protected int[] onCreateDrawableState(int extraSpace)
  {
    // Extra slots are reserved before merging, since mergeDrawableStates writes into the array's
    // free space.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 2);
    if (this.isDefault)
      mergeDrawableStates(drawableState, DEFAULT_STATE);
    if (this.isCorrect)
      mergeDrawableStates(drawableState, CORRECT_STATE);
    if (this.isIncorrect)
      mergeDrawableStates(drawableState, INCORRECT_STATE);
    return drawableState;
  }

  public void setCorrect(boolean correct)
  {
    this.isCorrect = correct;
  }

  public void setDefault(boolean isDefault)
  {
    this.isDefault = isDefault;
  }

  public void setIncorrect(boolean incorrect)
  {
    this.isIncorrect = incorrect;
  }
}
