/*
 * Drives the app under Robolectric: start clears state that outlives a test, then builds the
 * activity through restart. query and execute open uiz.db on a connection of their own, closed
 * before they return. awaitBilling joins the BillingHelper thread and then drains the main looper;
 * answer picks an answer button by its tag.
 */
package de.dorrevan.uiz;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as the README does, on fresh stand-ins, and reads what it stores.
 */
final class TestHost
{
  static ActivityController<UizActivity> start()
  {
    // Every data source gets a default MediaInfo, so any sound the app loads is accepted.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    // Static state lives on between tests in one sandbox, unlike a process.
    newProcess();
    // Scores and achievements sit in static collections, and scores merge by maximum, so a best
    // left from an earlier test would hide a lower new score.
    com.google.android.gms.games.internal.c_2.SCORES.clear();
    com.google.android.gms.games.internal.c_2.ACHIEVEMENTS.clear();
    return restart();
  }

  /** Drops the database helper that a process keeps, as a new process would. */
  static void newProcess()
  {
    DatabaseHelper earlier = ReflectionHelpers.getStaticField(DatabaseHelper.class, "instance");
    if (earlier != null)
      earlier.close();
    ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
  }

  /** A new start of the app in the same process. */
  static ActivityController<UizActivity> restart()
  {
    return Robolectric.buildActivity(UizActivity.class).setup();
  }

  /** The first column of the first row of a query on the stored database. */
  static long query(UizActivity activity, String sql, String... args)
  {
    // Expects at least one row: on an empty result moveToFirst is false and getLong throws.
    try (SQLiteDatabase db = database(activity); Cursor cursor = db.rawQuery(sql, args))
    {
      cursor.moveToFirst();
      return cursor.getLong(0);
    }
  }

  static void execute(UizActivity activity, String sql, Object... args)
  {
    try (SQLiteDatabase db = database(activity))
    {
      db.execSQL(sql, args);
    }
  }

  private static SQLiteDatabase database(UizActivity activity)
  {
    // OPEN_READWRITE without CREATE_IF_NECESSARY fails on a missing file, so call this only after
    // the app has made uiz.db.
    return SQLiteDatabase.openDatabase(activity.getDatabasePath("uiz.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
  }

  /** Waits for the billing helper's inventory query and runs its answer on the main thread. */
  static void awaitBilling() throws InterruptedException
  {
    // Only threads alive at this moment are found, so a thread that has not started or has already
    // ended is not waited for.
    for (Thread thread : Thread.getAllStackTraces().keySet())
      if (thread.getName().equals("BillingHelper"))
        thread.join();
    shadowOf(Looper.getMainLooper()).idle();
  }

  static UizButton answer(UizActivity activity, boolean right)
  {
    // Returns the first button whose tag matches the asked right or wrong side; a button with a
    // null tag throws.
    for (UizButton button : activity.answerButtons)
      if (button.getTag().equals("RIGHT_ANSWER") == right)
        return button;
    throw new AssertionError("no such answer");
  }
}
