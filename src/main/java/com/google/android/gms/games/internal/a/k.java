/*
 * Request created by i.b that stores a leaderboard id, a time span and a collection. When run
 * against the client implementation, it casts that to c_2 and passes itself, a null, then the id,
 * span and collection to c_2.a.
 */
package com.google.android.gms.games.internal.a;

import android.os.RemoteException;

import com.google.android.gms.games.internal.c_2;

class k extends n
{
  final int c;
  final String a;
  final i d;
  final int b;

  k(i owner, com.google.android.gms.common.api.q client, String leaderboardId, int timeSpan, int collection)
  {
    super(client);
    this.d = owner;
    this.a = leaderboardId;
    this.b = timeSpan;
    this.c = collection;
  }

  @Override
  protected void a(com.google.android.gms.common.api.h clientImpl)
    throws RemoteException
  {
    // The cast expects a c_2; any other implementation type throws ClassCastException.
    a((c_2)clientImpl);
  }

  protected void a(c_2 gamesClient)
    throws RemoteException
  {
    gamesClient.a(this, null, this.a, this.b, this.c);
  }
}
