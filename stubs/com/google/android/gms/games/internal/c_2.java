package com.google.android.gms.games.internal;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.u;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the games client of Google Play services, whose game server is not rebuilt: it
 * keeps in memory, for the process, each leaderboard's best submitted score and the unlocked
 * achievements.
 */
public class c_2
  implements h
{
  public static final Map<String, Long> SCORES = new HashMap<String, Long>();
  public static final Set<String> ACHIEVEMENTS = new HashSet<String>();

  /**
   * The leaderboard screen's Intent.
   */
  public Intent a(String leaderboardId, int timeSpan, int collection)
  {
    return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra("leaderboardId", leaderboardId).putExtra("timeSpan", timeSpan).putExtra("collection", collection);
  }

  /**
   * Submits a score, kept when it beats the leaderboard's best.
   */
  public void a(u request, String leaderboardId, long score, String scoreTag)
    throws RemoteException
  {
    SCORES.merge(leaderboardId, score, Math::max);
    if (request != null)
      request.b(request.a(new Status(0)));
  }

  /**
   * Loads the player's score into the request: the kept score, or a failure when there is none.
   */
  public void a(u request, String playerId, String leaderboardId, int timeSpan, int collection)
    throws RemoteException
  {
    Long kept = SCORES.get(leaderboardId);
    if (kept == null)
    {
      request.b(request.a(new Status(4)));
      return;
    }
    request.b(new com.google.android.gms.games.c.o()
    {
      @Override
      public Status b()
      {
        return new Status(0);
      }

      @Override
      public com.google.android.gms.games.c.e c()
      {
        return () -> kept;
      }
    });
  }

  /**
   * Serves no job here.
   */
  public void a(u request, boolean forceReload)
    throws RemoteException
  {
  }

  /**
   * Unlocks an achievement.
   */
  public void b(u request, String achievementId)
    throws RemoteException
  {
    ACHIEVEMENTS.add(achievementId);
    request.b(request.a(new Status(0)));
  }
}
