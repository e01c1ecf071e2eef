package com.google.android.gms.common.api;

import android.os.Bundle;

/**
 * Stand-in for the connection callbacks of the Google Play services client.
 */
public interface s
{
  void a(Bundle connectionHint);

  void a(int cause);
}
