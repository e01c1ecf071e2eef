package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for the builder of the Google Play services client.
 */
public class r
{
  private final Context context;
  private Api api;
  private s callbacks;

  public r(Context context)
  {
    this.context = context;
  }

  public r a(Api api)
  {
    this.api = api;
    return this;
  }

  /**
   * The stand-in grants every scope.
   */
  public r a(String scope)
  {
    return this;
  }

  public r a(s callbacks)
  {
    this.callbacks = callbacks;
    return this;
  }

  /**
   * The stand-in's connection never fails, so this listener is never called.
   */
  public r a(t listener)
  {
    return this;
  }

  public q b()
  {
    return new q(this.context, this.api, this.callbacks);
  }
}
