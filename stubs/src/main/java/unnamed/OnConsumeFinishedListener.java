package unnamed;

/** Stand-in for OpenIAB's OnConsumeFinishedListener. */
public interface OnConsumeFinishedListener {
    void onConsumeFinished(IabPurchase purchase, IabResult result);
}
