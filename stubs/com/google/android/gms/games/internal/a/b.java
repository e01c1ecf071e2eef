/*
 * Records the unlock in process memory; real Play Games records it server-side.
 */
package com.google.android.gms.games.internal.a;

import android.os.RemoteException;

/**
 * Stand-in for the request that unlocks an achievement.
 */
class b
  extends com.google.android.gms.common.api.u
{
  private final String achievementId;

  b(a owner, String id, com.google.android.gms.common.api.q client, String achievementId)
  {
    this.achievementId = achievementId;
  }

  @Override
  protected void a(com.google.android.gms.common.api.h client)
    throws RemoteException
  {
    ((com.google.android.gms.games.internal.c_2)client).b(this, achievementId);
  }
}
