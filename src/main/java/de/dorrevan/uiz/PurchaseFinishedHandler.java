/*
 * Callback for a finished purchase that removes ads only when a purchase exists, the result is not
 * a failure, and its SKU equals the no-ads product id.
 */
package de.dorrevan.uiz;

import de.dorrevan.uiz.billing.BillingResult;
import de.dorrevan.uiz.billing.Purchase;
import de.dorrevan.uiz.billing.PurchaseFinishedListener;

class PurchaseFinishedHandler
  implements PurchaseFinishedListener
{
  final UizActivity activity;

  PurchaseFinishedHandler(UizActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPurchaseFinished(BillingResult result, Purchase purchase)
  {
    // purchase is checked first so getSku is never called on null.
    if ((purchase != null) && (!result.isFailure()) && (purchase.getSku().equals("de.dorrevan.uiz.noads")))
      this.activity.removeAds();
  }
}
