package com.google.android.gms.games.internal.a;

/**
 * Stand-in for the base of the games requests that serve no job here.
 */
abstract class l
  extends com.google.android.gms.common.api.u
{
}
