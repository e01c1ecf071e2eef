package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app store's in-app billing service, which is not rebuilt here: no network, no
 * account, no payment. It answers unpaid: it owns no purchase and lists no product until a test's
 * own call adds one, its purchase screen ends every purchase unpaid, and it signs nothing.
 */
public final class InAppBillingStore
{
  public static final String RESPONSE_CODE = "RESPONSE_CODE";
  public static final String BUY_INTENT = "BUY_INTENT";
  public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA";
  public static final String SIGNATURE = "INAPP_DATA_SIGNATURE";
  public static final String PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
  public static final String SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
  public static final String DETAILS_LIST = "DETAILS_LIST";
  static final int USER_CANCELED = 1;
  static final int ITEM_UNAVAILABLE = 4;
  private static final InAppBillingStore STORE = new InAppBillingStore();
  private final Map<String, String> titles = new HashMap<String, String>();
  private final ArrayList<String> owned = new ArrayList<String>();

  /**
   * The store on this device; the stand-in is always there.
   */
  public static InAppBillingStore bind(Context context)
  {
    return STORE;
  }

  /**
   * A test's own call: lists a product under its title.
   */
  public static synchronized void list(String sku, String title)
  {
    STORE.titles.put(sku, title);
  }

  /**
   * A test's own call: marks a product owned, with no signature.
   */
  public static synchronized void own(String sku)
  {
    STORE.owned.add(sku);
  }

  /**
   * A test's own call: back to no product and no purchase.
   */
  public static synchronized void clear()
  {
    STORE.titles.clear();
    STORE.owned.clear();
  }

  /**
   * What the purchase screen answers when it ends: unpaid.
   */
  public static Intent purchaseAnswer()
  {
    return new Intent().putExtra(RESPONSE_CODE, USER_CANCELED);
  }

  /**
   * Unlike Google Play's billing service, this answer carries no RESPONSE_CODE, and each
   * purchase's JSON holds only productId and packageName, with no order, time, state or token.
   */
  public Bundle getPurchases(String packageName)
  {
    ArrayList<String> data = new ArrayList<String>();
    ArrayList<String> signatures = new ArrayList<String>();
    synchronized (InAppBillingStore.class)
    {
      for (String sku : this.owned)
      {
        data.add(json("productId", sku, "packageName", packageName));
        signatures.add("");
      }
    }
    Bundle answer = new Bundle();
    answer.putStringArrayList(PURCHASE_DATA_LIST, data);
    answer.putStringArrayList(SIGNATURE_LIST, signatures);
    return answer;
  }

  public Bundle getSkuDetails(String packageName, ArrayList<String> skus)
  {
    ArrayList<String> details = new ArrayList<String>();
    synchronized (InAppBillingStore.class)
    {
      for (String sku : skus)
        if (this.titles.containsKey(sku))
          details.add(json("productId", sku, "title", this.titles.get(sku)));
    }
    Bundle answer = new Bundle();
    answer.putStringArrayList(DETAILS_LIST, details);
    return answer;
  }

  /**
   * The purchase screen's Intent for a listed product.
   */
  public Bundle getBuyIntent(String packageName, String sku, String payload)
  {
    Bundle answer = new Bundle();
    synchronized (InAppBillingStore.class)
    {
      if (!this.titles.containsKey(sku))
      {
        answer.putInt(RESPONSE_CODE, ITEM_UNAVAILABLE);
        return answer;
      }
    }
    // Google Play's billing service puts a PendingIntent under BUY_INTENT beside a RESPONSE_CODE
    // of 0; this stub puts a plain Intent and no code.
    answer.putParcelable(BUY_INTENT, new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku).putExtra("payload", payload));
    return answer;
  }

  private static String json(String key1, String value1, String key2, String value2)
  {
    return new JSONObject(Map.of(key1, value1, key2, value2)).toString();
  }
}
