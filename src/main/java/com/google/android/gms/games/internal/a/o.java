/*
 * Result for an n request that reports the status it was built with and carries no score: c()
 * returns null in every case.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

class o
  implements com.google.android.gms.games.c.o
{
  final n b;
  final Status a;

  o(n request, Status status)
  {
    this.b = request;
    this.a = status;
  }

  @Override
  public Status b()
  {
    return this.a;
  }

  @Override
  public com.google.android.gms.games.c.e c()
  {
    return null;
  }
}
