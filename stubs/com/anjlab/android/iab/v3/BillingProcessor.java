// Stand-in for the anjlab Android In-App Billing v3 library (billing is not rebuilt here): it answers unpaid and buys nothing.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {

    /** The code the library reports when the user cancels a purchase. */
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /** Products marked purchased by recordTestPurchase; nothing else adds to it. */
    private static final Set<String> testPurchases = new HashSet<>();

    private final IBillingHandler handler;

    /**
     * Context and license key are ignored here; the library uses them to connect to Google Play
     * and verify purchase signatures.
     */
    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Posts onBillingInitialized() to the handler on the main looper. */
    public void initialize() {
        new Handler(Looper.getMainLooper()).post(handler::onBillingInitialized);
    }

    /** No purchase flow is ever started, so no result belongs to billing. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {}

    /** There is no store to load from. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return false;
    }

    public boolean isPurchased(String productId) {
        return testPurchases.contains(productId);
    }

    /** Buys nothing: reports a user cancel to the handler. */
    public boolean purchase(Activity activity, String productId) {
        handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
        return false;
    }

    public boolean consumePurchase(String productId) {
        return testPurchases.remove(productId);
    }

    /**
     * For tests only; nothing in the app calls it. Marks the product purchased (until
     * consumePurchase) and returns details carrying the given token.
     */
    public static TransactionDetails recordTestPurchase(String productId, String token) {
        testPurchases.add(productId);
        return new TransactionDetails(new PurchaseInfo(new PurchaseData(token, new Date(), "test-" + token)));
    }

    public interface IBillingHandler {

        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
