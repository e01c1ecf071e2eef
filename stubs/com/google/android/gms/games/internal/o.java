package com.google.android.gms.games.internal;

import android.util.Log;

/**
 * Stand-in for the games client's log.
 */
public final class o
{
  public static void a(String tag, String message)
  {
    Log.w(tag, message);
  }
}
