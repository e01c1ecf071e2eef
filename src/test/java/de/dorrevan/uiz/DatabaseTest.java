/*
 * Robolectric tests of the bundled quartet database. It survives restarts while its user_version
 * is 3, is replaced by a fresh copy otherwise, and is copied again after a failed copy.
 * loadQuartet picks its level group from the score and within it the least-used quartet. Sums of
 * quartet_used show which quartets were served.
 */
package de.dorrevan.uiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest
{
  /**
   * Each test gets an activity that has already served one quartet, so use counts start at a sum
   * of 1.
   */
  private final ActivityController<UizActivity> controller = TestHost.start();
  private final UizActivity activity = controller.get();

  private long usedAt(int level)
  {
    return TestHost.query(activity, "SELECT sum(quartet_used) FROM quartets_en WHERE quartet_level = ?", String.valueOf(level));
  }

  @Test
  public void storedDatabaseStaysAtVersionThreeAndIsReplacedOtherwise()
  {
    TestHost.execute(activity, "UPDATE quartets_en SET quartet_used = ?", 7);
    controller.pause().stop().destroy();
    ActivityController<UizActivity> second = TestHost.restart();
    UizActivity next = second.get();
    // Every row was set to 7 and the restart kept the database while serving one more quartet, so
    // the minimum is still 7.
    assertEquals(7, TestHost.query(next, "SELECT min(quartet_used) FROM quartets_en"));
    TestHost.execute(next, "PRAGMA user_version = 2");
    second.pause().stop().destroy();
    TestHost.restart();
    // Lowering the version to 2 makes the restart replace the file: the fresh copy sums to 1,
    // counting only the quartet just served, and the version is back at 3.
    assertEquals(1, TestHost.query(next, "SELECT sum(quartet_used) FROM quartets_en"));
    assertEquals(3, TestHost.query(next, "PRAGMA user_version"));
  }

  @Test
  public void scoreChoosesLevelGroupAtItsBounds()
  {
    assertEquals(1, usedAt(1));
    // Scores 0 to 2 draw from level 1, 3 to 7 from level 2, and 8 and up from level 3; for
    // example, loadQuartet(7) makes the level-2 sum 2 while level 1 stays at 2.
    activity.loadQuartet(2);
    assertEquals(2, usedAt(1));
    activity.loadQuartet(3);
    assertEquals(1, usedAt(2));
    activity.loadQuartet(7);
    assertEquals(2, usedAt(2));
    activity.loadQuartet(8);
    assertEquals(1, usedAt(3));
    assertEquals(2, usedAt(1));
    Parcel parcel = Parcel.obtain();
    ((UizQuartet)ReflectionHelpers.getField(activity, "quartet")).writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    // The first int in the parcel is 3, matching the level-3 quartet loaded last.
    assertEquals(3, parcel.readInt());
  }

  @Test
  public void failedCopyStopsTheStartAndIsCopiedAgainOnTheNext()
  {
    controller.pause().stop().destroy();
    TestHost.execute(activity, "PRAGMA user_version = 2");
    TestHost.newProcess();
    // The bundled archive can't be read: the framework's assets don't hold it.
    DatabaseHelper.getInstance(new ContextWrapper(activity.getApplicationContext())
    {
      @Override
      public AssetManager getAssets()
      {
        return Resources.getSystem().getAssets();
      }
    });
    // With the archive unreadable the start throws; the next process start, using the real assets,
    // copies the database again, so the sum is a fresh 1.
    assertThrows(Throwable.class, TestHost::restart);
    TestHost.newProcess();
    TestHost.restart();
    assertEquals(1, TestHost.query(activity, "SELECT sum(quartet_used) FROM quartets_en"));
  }

  @Test
  public void leastUsedQuartetComesFirst()
  {
    // Level-1 rows are set to 5 except row 3 at 2, so loadQuartet(0) must draw row 3 and raise it
    // to 3.
    TestHost.execute(activity, "UPDATE quartets_en SET quartet_used = ? WHERE quartet_level = ?", 5, 1);
    TestHost.execute(activity, "UPDATE quartets_en SET quartet_used = ? WHERE _id = ?", 2, 3);
    activity.loadQuartet(0);
    assertEquals(3, TestHost.query(activity, "SELECT quartet_used FROM quartets_en WHERE _id = ?", "3"));
  }
}
