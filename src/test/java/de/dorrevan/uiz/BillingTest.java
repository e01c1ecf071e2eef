/*
 * Robolectric tests of ad removal through billing. They set up the store through
 * InAppBillingStore's static calls and check two outcomes: whether the banner is still the
 * layout's last child, and the stored uiz_noads_purchased preference. The store is cleared before
 * each test, so listings and owned products from one test never reach the next.
 */
package de.dorrevan.uiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.android.vending.billing.InAppBillingStore;
import com.google.android.gms.ads.h;

import de.dorrevan.uiz.billing.BillingResult;
import de.dorrevan.uiz.billing.Inventory;
import de.dorrevan.uiz.billing.Purchase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
  private static final String NOADS = "de.dorrevan.uiz.noads";

  @Before
  public void clearStore()
  {
    InAppBillingStore.clear();
  }

  private static boolean showsBanner(UizActivity activity)
  {
    RelativeLayout layout = activity.findViewById(R.id.uiz_main_layout);
    // True only while a banner is the layout's last child.
    return layout.getChildAt(layout.getChildCount() - 1) instanceof h;
  }

  private static boolean storedNoAds(UizActivity activity)
  {
    return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("uiz_noads_purchased", false);
  }

  private static Purchase purchase(String sku) throws Exception
  {
    // Builds the minimal JSON that Purchase reads, a single productId.
    return new Purchase("{\"productId\":\"" + sku + "\"}");
  }

  @Test
  public void listedProductIsOfferedAndUnpaidPurchaseLeavesAds() throws Exception
  {
    InAppBillingStore.list(NOADS, "No ads");
    UizActivity activity = TestHost.start().get();
    // The listed title can appear on the dialog only once billing has answered, so the test waits
    // before playing.
    TestHost.awaitBilling();
    TestHost.answer(activity, false).performClick();
    // Two seconds of main-looper time bring up the result dialog after a wrong answer; here its
    // rate button offers ad removal under the listed title.
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    Button remove = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uiz_button_rate);
    assertEquals(activity.getString(R.string.dialog_button_remove, "No ads"), remove.getText().toString());
    remove.performClick();
    // The button is disabled and greyed as soon as it is clicked, before the store has answered.
    assertFalse(remove.isEnabled());
    assertEquals(activity.getResources().getColor(R.color.grey), remove.getCurrentTextColor());
    ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
    // The activity starts the flow with request code 10001, which handleActivityResult must then
    // match.
    assertEquals(10001, flow.requestCode);
    // A cancelled flow is reported as a failure, so the ads stay and nothing is stored.
    shadowOf(activity).receiveResult(flow.intent, Activity.RESULT_CANCELED, InAppBillingStore.purchaseAnswer());
    assertTrue(showsBanner(activity));
    assertFalse(storedNoAds(activity));
  }

  @Test
  public void ownedPurchaseWithoutValidSignatureKeepsAds() throws Exception
  {
    // The product is owned but its signature does not verify with the app's key, so verify keeps
    // it out of the inventory.
    InAppBillingStore.own(NOADS);
    UizActivity activity = TestHost.start().get();
    TestHost.awaitBilling();
    assertTrue(showsBanner(activity));
    assertFalse(storedNoAds(activity));
  }

  @Test
  public void verifiedPurchaseOfNoAdsRemovesAdsForGood() throws Exception
  {
    UizActivity activity = TestHost.start().get();
    Inventory inventory = new Inventory();
    inventory.addPurchase(purchase(NOADS));
    // Calls the inventory listener directly, bypassing the store, so no signature check takes
    // part.
    activity.iabListener.onQueryInventoryFinished(new BillingResult(0), inventory);
    assertFalse(showsBanner(activity));
    assertTrue(storedNoAds(activity));
    // With the stored flag cleared, the restarted activity shows ads again until a purchase says
    // otherwise.
    PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
    activity = TestHost.restart().get();
    // A successful purchase of a different product leaves the ads in place.
    activity.purchaseFinishedListener.onPurchaseFinished(new BillingResult(0), purchase("de.dorrevan.uiz.other"));
    assertTrue(showsBanner(activity));
    activity.purchaseFinishedListener.onPurchaseFinished(new BillingResult(0), purchase(NOADS));
    assertFalse(showsBanner(activity));
    activity = TestHost.restart().get();
    // Once the purchase has stored the flag, a restarted activity creates no billing helper and
    // shows no banner.
    assertNull(activity.billingHelper);
    assertFalse(showsBanner(activity));
  }
}
