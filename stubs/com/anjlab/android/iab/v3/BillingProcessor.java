// Stand-in for the in-app billing library's BillingProcessor. There is no store here: it answers
// unpaid. Nothing is bought unless a test's own call adds a product id to PURCHASED_BY_TEST.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class BillingProcessor {
    /** For tests only: the product ids a test has marked bought. */
    public static final Set<String> PURCHASED_BY_TEST = new HashSet<>();

    private final IBillingHandler handler;
    private boolean initialized;

    public interface IBillingHandler {
        /** Billing initialised. */
        void a();

        /** Purchase history restored. */
        void b();

        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int code, Throwable error);
    }

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this.handler = handler;
    }

    public static boolean isIabServiceAvailable(Context context) {
        // Always false in this stub, whereas the billing library checks whether the device's
        // billing service can be bound.
        return false;
    }

    /** initialize */
    public void g() {
        initialized = true;
        handler.a();
    }

    /** isInitialized */
    public boolean l() {
        return initialized;
    }

    /** isPurchased */
    public boolean k(String productId) {
        return PURCHASED_BY_TEST.contains(productId);
    }

    /** Buys nothing: reports that billing is unavailable. */
    public boolean purchase(Activity activity, String productId) {
        handler.onBillingError(3, null);
        return false;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
