package com.google.a.a.a;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.q;

/**
 * Stand-in for the sign-in helper that games use with Google Play services: it resolves a failed
 * connection or shows why signing in failed.
 */
public final class a
{
  /**
   * Starts the failure's resolution for the request code and returns true, or shows the error
   * text and returns false.
   */
  public static boolean a(Activity activity, q client, ConnectionResult result, int requestCode, String errorText)
  {
    if (result.getResolution() == null)
    {
      show(activity, errorText);
      return false;
    }
    activity.startActivityForResult(result.getResolution(), requestCode);
    return true;
  }

  /**
   * Shows the failure text for a failed sign-in result.
   */
  public static void a(Activity activity, int requestCode, int resultCode, int errorTextId)
  {
    show(activity, activity.getString(errorTextId));
  }

  private static void show(Activity activity, String text)
  {
    new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).show();
  }
}
