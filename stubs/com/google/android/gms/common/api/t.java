package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

/**
 * Stand-in for the listener of a failed connection of the Google Play services client.
 */
public interface t
{
  void a(ConnectionResult result);
}
