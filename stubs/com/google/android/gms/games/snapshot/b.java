package com.google.android.gms.games.snapshot;

/**
 * Stand-in for a games API that no job here uses.
 */
public interface b
{
}
