/*
 * Connects the client to the games client returned by c_2.a for calls that take a leaderboard id.
 * The first a returns the Intent built from the id, time span and collection. The score overloads
 * forward a score with an optional tag, and b queues a k request through client.a and returns its
 * result.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.games.c_2;

public final class i
  implements com.google.android.gms.games.c.m
{
  @Override
  public Intent a(com.google.android.gms.common.api.q client, String leaderboardId, int timeSpan, int collection)
  {
    return c_2.a(client).a(leaderboardId, timeSpan, collection);
  }

  @Override
  public void a(com.google.android.gms.common.api.q client, String leaderboardId, long score)
  {
    // The untagged overload delegates with a null tag.
    a(client, leaderboardId, score, null);
  }

  public void a(com.google.android.gms.common.api.q client, String leaderboardId, long score, String scoreTag)
  {
    com.google.android.gms.games.internal.c_2 gamesClient = c_2.a(client, false);
    // When c_2.a(client, false) yields null, the score is dropped and nothing reaches the caller.
    if (gamesClient != null)
    {
      try
      {
        gamesClient.a(null, leaderboardId, score, scoreTag);
      }
      catch (RemoteException e)
      {
        // A RemoteException is only logged, so the caller never learns that the submission was
        // lost.
        com.google.android.gms.games.internal.o.a("LeaderboardsImpl", "service died");
      }
    }
  }

  @Override
  public com.google.android.gms.common.api.u b(com.google.android.gms.common.api.q client, String leaderboardId, int timeSpan, int collection)
  {
    return client.a(new k(this, client, leaderboardId, timeSpan, collection));
  }
}
