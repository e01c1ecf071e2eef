package com.google.android.gms.common.api;

/**
 * Stand-in for the callback of a pending result.
 */
public interface z
{
  void a(y result);
}
