/*
 * Wraps a Play Billing client whose construction starts the connection at once. After a successful
 * setup it queries owned subscriptions and calls the listener's success method if one matches.
 * Later purchase flows report through onPurchasesUpdated. It reports success for an owned matching
 * product and cancellation when the user cancels, and does nothing for any other response code.
 * Both paths use the same ownsProduct test, so pending purchases and purchases of other products
 * never count.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.Collections;
import java.util.List;

/**
 * Connects to Play Billing at once and reports a subscription the user owns among productIds.
 * Without the Play Store the library answers BILLING_UNAVAILABLE and nothing is reported.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private final BillingClient billingClient;
    private final List<String> productIds;
    private final BillingListener listener;

    public BillingManager(Activity activity, List<String> productIds, BillingListener listener) {
        this.productIds = productIds;
        this.listener = listener;
        // setListener(this) sends purchase updates from billing flows to this object's
        // onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The owned-subscription query runs only after setup returns OK. A failed
                    // setup reports nothing, and onBillingServiceDisconnected is empty, so a
                    // dropped connection is not reopened here.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS,
                            (queryResult, purchases) -> {
                                if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                        && ownsProduct(purchases)) {
                                    listener.onPurchaseSuccess();
                                }
                            });
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * True when a completed (not pending) purchase holds one of productIds.
     */
    private boolean ownsProduct(List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // disjoint is false as soon as the purchase's SKUs and productIds share one entry. For
            // example, SKUs ["1yearriddles"] with productIds holding "1yearriddles" counts as
            // owned. An empty purchase list returns false.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && !Collections.disjoint(purchase.getSkus(), productIds)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        // The list is checked for null before ownsProduct, because an update can carry no list, as
        // the cancel case in BillingTest does.
        if (code == BillingClient.BillingResponseCode.OK && purchases != null && ownsProduct(purchases)) {
            listener.onPurchaseSuccess();
        } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
            listener.onPurchaseCancelled();
        }
    }
}
