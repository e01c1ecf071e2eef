package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the base of the leaderboard score requests, whose result without a score is o.
 */
abstract class n
  extends com.google.android.gms.common.api.u
{
  n(com.google.android.gms.common.api.q client)
  {
  }

  @Override
  public com.google.android.gms.common.api.y a(Status status)
  {
    return new o(this, status);
  }
}
