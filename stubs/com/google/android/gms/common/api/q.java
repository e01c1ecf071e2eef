package com.google.android.gms.common.api;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Play services client, whose sign-in service is not rebuilt: connecting
 * succeeds at once, as there is no account to check here, and the requests run against the API's
 * client implementation in this process.
 */
public class q
{
  private final Context context;
  private final Api api;
  private final s callbacks;
  private final List<u> queued = new ArrayList<u>();
  private h client;

  q(Context context, Api api, s callbacks)
  {
    this.context = context;
    this.api = api;
    this.callbacks = callbacks;
  }

  /**
   * Connects, runs the queued requests and tells the connection callbacks.
   */
  public void b()
  {
    this.client = this.api.a(this.context);
    for (u request : this.queued)
      b(request);
    this.queued.clear();
    this.callbacks.a((android.os.Bundle)null);
  }

  public void c()
  {
    this.client = null;
  }

  public boolean d()
  {
    return this.client != null;
  }

  /**
   * The connected client implementation, or null.
   */
  public h a()
  {
    return this.client;
  }

  /**
   * Runs the request once connected.
   */
  public u a(u request)
  {
    if (d())
      b(request);
    else
      this.queued.add(request);
    return request;
  }

  public u b(u request)
  {
    try
    {
      request.a(this.client);
    }
    catch (RemoteException e)
    {
      request.b(request.a(new Status(8)));
    }
    return request;
  }
}
