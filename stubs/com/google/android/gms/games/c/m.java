package com.google.android.gms.games.c;

import android.content.Intent;

import com.google.android.gms.common.api.q;
import com.google.android.gms.common.api.u;

/**
 * Stand-in for the leaderboards of the games API.
 */
public interface m
{
  Intent a(q client, String leaderboardId, int timeSpan, int collection);

  void a(q client, String leaderboardId, long score);

  u b(q client, String leaderboardId, int timeSpan, int collection);
}
