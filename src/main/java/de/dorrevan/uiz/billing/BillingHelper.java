/*
 * Wraps the store binding in a fixed order of calls. startSetup binds the store once and reports
 * through a SetupFinishedListener, and queryInventoryAsync and launchPurchaseFlow then use that
 * bound store, so they need setup to have run first. A purchase is split across two calls:
 * launchPurchaseFlow remembers the request code and listener, and handleActivityResult, called
 * from the activity's result callback, matches them, clears the listener and reports once. Every
 * purchase, whether queried or freshly bought, must pass verify before it is handed on.
 */
package de.dorrevan.uiz.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.InAppBillingStore;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Talks to the app store's billing service: setup, the inventory query, the purchase flow and its
 * result. A purchase counts only when its signature verifies with the key the helper is given.
 */
public class BillingHelper {

	static final String TAG = BillingHelper.class.getSimpleName();
	// the helper's own failures, apart from the store's response codes
	static final int NO_STORE = -1001;
	static final int BAD_RESPONSE = -1002;
	static final int NOT_VERIFIED = -1003;
	/**
	 * Holds the application context, so the helper keeps no reference to the activity that created
	 * it.
	 */
	private final Context context;
	private final String key;
	private boolean debugLogging = false;
	private InAppBillingStore store;
	/**
	 * Set by launchPurchaseFlow and read by handleActivityResult; purchaseListener is null
	 * whenever no purchase flow is pending.
	 */
	private int requestCode;
	private PurchaseFinishedListener purchaseListener;

	public BillingHelper(Context context, String key) {
		this.context = context.getApplicationContext();
		this.key = key;
	}

	public void enableDebugLogging(boolean enable) {
		this.debugLogging = enable;
	}

	private void log(String message) {
		if(debugLogging)
			Log.d(TAG, message);
	}

	public void startSetup(SetupFinishedListener listener) {
		this.store = InAppBillingStore.bind(context);
		log("Store found: " + (store != null));
		// Reports NO_STORE when binding gave no store and 0 otherwise, which BillingResult treats
		// as success; the listener runs at once on the calling thread.
		listener.onSetupFinished(new BillingResult(store == null ? NO_STORE : 0));
	}

	// asks the store for the owned purchases and the products' details off the main thread, and answers on it
	public void queryInventoryAsync(boolean querySkuDetails, List<String> skus, QueryInventoryFinishedListener listener) {
		// Copied into locals so the worker thread uses the store bound at call time, even if
		// dispose clears the field meanwhile.
		InAppBillingStore store = this.store;
		String packageName = context.getPackageName();
		// A handler on the main looper delivers the listener call on the UI thread, not on the
		// worker.
		Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			Inventory inventory = new Inventory();
			// Stays 0 unless JSON parsing fails; after a failed parse the listener still gets
			// whatever purchases were added before it.
			int response = 0;
			try {
				Bundle purchases = store.getPurchases(packageName);
				ArrayList<String> data = purchases.getStringArrayList(InAppBillingStore.PURCHASE_DATA_LIST);
				ArrayList<String> signatures = purchases.getStringArrayList(InAppBillingStore.SIGNATURE_LIST);
				// Data and signatures are paired by index; a purchase whose signature fails is
				// left out of the inventory instead of failing the whole query.
				for(int i = 0; i < data.size(); i++) {
					if(verify(data.get(i), signatures.get(i)))
						inventory.addPurchase(new Purchase(data.get(i)));
					else
						log("Purchase not verified: " + data.get(i));
				}
				if(querySkuDetails)
					for(String details : store.getSkuDetails(packageName, new ArrayList<String>(skus)).getStringArrayList(InAppBillingStore.DETAILS_LIST))
						inventory.addSkuDetails(new SkuDetails(details));
			}
			catch(JSONException e) {
				response = BAD_RESPONSE;
			}
			BillingResult result = new BillingResult(response);
			mainHandler.post(() -> listener.onQueryInventoryFinished(result, inventory));
		}, TAG).start();
	}

	// starts the store's purchase screen; its answer comes back through handleActivityResult
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener, String payload) {
		Bundle answer = store.getBuyIntent(context.getPackageName(), sku, payload);
		int response = answer.getInt(InAppBillingStore.RESPONSE_CODE);
		// Any non-zero store code ends the call here: the listener hears it at once with a null
		// purchase, and no flow is remembered.
		if(response != 0) {
			log("No purchase screen for " + sku + ": " + response);
			listener.onPurchaseFinished(new BillingResult(response), null);
			return;
		}
		// Stored only after a buy intent was obtained, so handleActivityResult recognises the
		// result of this flow and no other.
		this.requestCode = requestCode;
		this.purchaseListener = listener;
		activity.startActivityForResult((Intent) answer.getParcelable(InAppBillingStore.BUY_INTENT), requestCode);
	}

	// true when the result is the answer to this helper's purchase flow
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Results with another request code, or arriving while no flow is pending, are left for
		// the caller to handle.
		if(requestCode != this.requestCode || purchaseListener == null)
			return false;
		PurchaseFinishedListener listener = purchaseListener;
		// Cleared before reporting, so a second result with the same code is ignored and the
		// listener is called at most once per launch.
		purchaseListener = null;
		// Missing data counts as BAD_RESPONSE, while a missing RESPONSE_CODE extra defaults to 0.
		int response = data == null ? BAD_RESPONSE : data.getIntExtra(InAppBillingStore.RESPONSE_CODE, 0);
		if(resultCode != Activity.RESULT_OK || response != 0) {
			log("Purchase failed: " + response);
			// A cancel that carries response 0 is still reported as BAD_RESPONSE, so the listener
			// never sees success without a purchase.
			listener.onPurchaseFinished(new BillingResult(response != 0 ? response : BAD_RESPONSE), null);
			return true;
		}
		String purchaseData = data.getStringExtra(InAppBillingStore.PURCHASE_DATA);
		try {
			if(verify(purchaseData, data.getStringExtra(InAppBillingStore.SIGNATURE)))
				listener.onPurchaseFinished(new BillingResult(0), new Purchase(purchaseData));
			else
				listener.onPurchaseFinished(new BillingResult(NOT_VERIFIED), null);
		}
		catch(JSONException e) {
			// Reached when verified data has JSON that Purchase cannot read, such as a missing
			// productId.
			listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE), null);
		}
		return true;
	}

	public void dispose() {
		// After this, setup must run again before querying or buying, and a pending purchase
		// result is ignored because no listener remains.
		this.store = null;
		this.purchaseListener = null;
	}

	// true only when the signature verifies with the key; a key that is no RSA public key verifies nothing
	private boolean verify(String data, String signature) {
		try {
			// The key is decoded from Base64 into an X.509 public key on every call, and the
			// data's UTF-8 bytes are checked against the Base64-decoded signature.
			Signature verifier = Signature.getInstance("SHA1withRSA");
			verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT))));
			verifier.update(data.getBytes("UTF-8"));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
		}
		catch(Exception e) {
			// Any exception, such as bad Base64, a null argument or an unusable key, is logged and
			// counted as not verified.
			log("Signature check failed: " + e.getMessage());
			return false;
		}
	}
}
