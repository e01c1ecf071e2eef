package com.google.android.gms.common.api;

import android.os.RemoteException;

/**
 * Stand-in for a pending result of Google Play services: a request that a client runs, whose
 * result goes to its callback once both are there.
 */
public abstract class u
{
  private z callback;
  private y result;

  public final void a(z callback)
  {
    this.callback = callback;
    deliver();
  }

  public final void b(y result)
  {
    this.result = result;
    deliver();
  }

  private void deliver()
  {
    if ((this.callback != null) && (this.result != null))
      this.callback.a(this.result);
  }

  /**
   * A result that carries only the status.
   */
  public y a(Status status)
  {
    return () -> status;
  }

  protected abstract void a(h client)
    throws RemoteException;
}
