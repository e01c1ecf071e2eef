package com.google.android.gms.common.api;

/**
 * Stand-in for the result of a Google Play services request.
 */
public interface y
{
  Status b();
}
