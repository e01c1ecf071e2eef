package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' status of a request: its status code, 0 for success.
 */
public final class Status
{
  final int code;

  public Status(int code)
  {
    this.code = code;
  }
}
