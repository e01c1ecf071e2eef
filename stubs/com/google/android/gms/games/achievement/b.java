package com.google.android.gms.games.achievement;

/**
 * Stand-in for the achievements of the games API.
 */
public interface b
{
  void a(com.google.android.gms.common.api.q client, String achievementId);
}
