package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.q;

/**
 * Stand-in for the entry point of Google Play services' games API, whose game server is not
 * rebuilt: the games client keeps its data in this process.
 */
public final class c_2
{
  public static final Api c = context -> new com.google.android.gms.games.internal.c_2();
  public static final String b = "https://www.googleapis.com/auth/games";
  public static final com.google.android.gms.games.achievement.b g = new com.google.android.gms.games.internal.a.a();
  public static final com.google.android.gms.games.c.m j = new com.google.android.gms.games.internal.a.i();

  public static com.google.android.gms.games.internal.c_2 a(q client)
  {
    return a(client, true);
  }

  /**
   * Null when the client is not connected, unless it is required, which then throws.
   */
  public static com.google.android.gms.games.internal.c_2 a(q client, boolean required)
  {
    if (required && !client.d())
      throw new IllegalStateException("The games client is not connected");
    return (com.google.android.gms.games.internal.c_2)client.a();
  }
}
