package unnamed;

/** Stand-in for OpenIAB's OnIabPurchaseFinishedListener. */
public interface OnIabPurchaseFinishedListener {
    void onIabPurchaseFinished(IabResult result, IabPurchase purchase);
}
