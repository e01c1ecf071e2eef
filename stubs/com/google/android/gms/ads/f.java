/*
 * Keeps only test device IDs; the real builder also takes targeting options.
 */
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ad request builder.
 */
public final class f
{
  private final Set<String> testDevices = new HashSet<String>();

  public f b(String deviceId)
  {
    this.testDevices.add(deviceId);
    return this;
  }

  public d_2 a()
  {
    return new d_2(this.testDevices);
  }
}
