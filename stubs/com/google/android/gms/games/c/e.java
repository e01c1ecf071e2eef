package com.google.android.gms.games.c;

/**
 * Stand-in for a leaderboard score: e() is the raw score.
 */
public interface e
{
  long e();
}
