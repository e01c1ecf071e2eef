/*
 * Robolectric tests of the banner the activity adds to its main layout: its placement, its text,
 * the size picked from the screen size in dp, and how it follows pause, resume and destroy. Both
 * tests find it through the banner helper.
 */
package de.dorrevan.uiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.g;
import com.google.android.gms.ads.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
  private static h banner(UizActivity activity)
  {
    RelativeLayout layout = activity.findViewById(R.id.uiz_main_layout);
    // Assumes the banner is the last child; any view appended after it would make this cast fail.
    return (h)layout.getChildAt(layout.getChildCount() - 1);
  }

  @Test
  public void bannerSitsAtBottomCentreAndFollowsActivity()
  {
    ActivityController<UizActivity> controller = TestHost.start();
    h banner = banner(controller.get());
    int[] rules = ((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRules();
    // RelativeLayout stores a non-zero value for each rule that is set, so these asserts check
    // only that the rules are present.
    assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
    assertNotEquals(0, rules[RelativeLayout.CENTER_HORIZONTAL]);
    assertEquals(View.VISIBLE, banner.getVisibility());
    assertEquals("Test ad", banner.getText().toString());
    // The default screen is 320x470 dp, so the fixed banner is picked.
    banner.measure(0, 0);
    // The width is compared in pixels, as 320 dp times the density, within half a pixel.
    assertEquals(320 * banner.getResources().getDisplayMetrics().density, banner.getMeasuredWidth(), 0.5);
    controller.pause();
    assertTrue(banner.isPaused());
    controller.resume();
    assertFalse(banner.isPaused());
    controller.pause().stop().destroy();
    assertEquals(View.GONE, banner.getVisibility());
  }

  @Test
  public void adSizeFollowsScreenInDp()
  {
    String[] screens = { "w360dp-h350dp", "w370dp-h640dp", "w600dp-h900dp" };
    // Sizes pair with screens by index, and assertSame compares the expected sizes by identity.
    g[] sizes = { g.g, g.a, g.g };
    for (int i = 0; i < screens.length; i++)
    {
      RuntimeEnvironment.setQualifiers(screens[i]);
      assertSame(screens[i], sizes[i], banner(TestHost.start().get()).getAdSize());
    }
  }
}
