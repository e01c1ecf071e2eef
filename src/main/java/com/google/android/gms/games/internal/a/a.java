/*
 * Wraps the achievement id and client in a b object and passes it to client.b.
 */
package com.google.android.gms.games.internal.a;

public final class a
  implements com.google.android.gms.games.achievement.b
{
  @Override
  public void a(com.google.android.gms.common.api.q client, String achievementId)
  {
    client.b(new b(this, achievementId, client, achievementId));
  }
}
