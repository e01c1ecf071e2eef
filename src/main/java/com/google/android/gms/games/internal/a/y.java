/*
 * Empty final class implementing com.google.android.gms.games.multiplayer.a.a; adds no members.
 */
package com.google.android.gms.games.internal.a;

public final class y
  implements com.google.android.gms.games.multiplayer.a.a
{
}
