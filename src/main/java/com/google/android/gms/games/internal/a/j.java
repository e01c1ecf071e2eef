/*
 * Request subclass of l that casts the client implementation it is handed to c_2, then passes
 * itself and its boolean flag a to c_2.a.
 */
package com.google.android.gms.games.internal.a;

import android.os.RemoteException;

import com.google.android.gms.games.internal.c_2;

class j extends l
{
  boolean a;

  @Override
  protected void a(com.google.android.gms.common.api.h clientImpl)
    throws RemoteException
  {
    a((c_2)clientImpl);
  }

  protected void a(c_2 gamesClient)
    throws RemoteException
  {
    gamesClient.a(this, this.a);
  }
}
