package billing;

/**
 * Told by BillingManager how a subscription purchase ended.
 */
public interface BillingListener {

    /**
     * Also called at startup when an owned subscription is found, not only after a purchase flow.
     */
    void onPurchaseSuccess();

    void onPurchaseCancelled();
}
