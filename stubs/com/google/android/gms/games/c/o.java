package com.google.android.gms.games.c;

/**
 * Stand-in for the result of loading the player's leaderboard score: c() is null without one.
 */
public interface o
  extends com.google.android.gms.common.api.y
{
  e c();
}
