package com.google.android.gms.games.f;

/**
 * Stand-in for a games API that no job here uses.
 */
public interface a
{
}
