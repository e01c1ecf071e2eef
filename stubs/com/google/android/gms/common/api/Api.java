package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for an API of Google Play services that a client connects: it makes the API's client
 * implementation.
 */
public interface Api
{
  h a(Context context);
}
