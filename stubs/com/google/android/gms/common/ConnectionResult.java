package com.google.android.gms.common;

import android.content.Intent;

/**
 * Stand-in for Google Play services' failed connection result: what resolves it, if anything.
 */
public final class ConnectionResult
{
  /**
   * Play services keeps a PendingIntent here, beside a status code; this stub keeps only an
   * Intent.
   */
  private final Intent resolution;

  public ConnectionResult(Intent resolution)
  {
    this.resolution = resolution;
  }

  /**
   * The screen that resolves the failure, or null when nothing can.
   */
  public Intent getResolution()
  {
    return this.resolution;
  }
}
