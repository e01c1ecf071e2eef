package com.google.android.gms.ads;

import java.util.Set;

/**
 * Stand-in for an ad request: the devices that get test ads.
 */
public final class d_2
{
  public static final String a = "TEST_EMULATOR";
  final Set<String> testDevices;

  d_2(Set<String> testDevices)
  {
    this.testDevices = testDevices;
  }
}
