package unnamed;

/** Stand-in for OpenIAB's OnIabSetupFinishedListener. */
public interface OnIabSetupFinishedListener {
    void onIabSetupFinished(IabResult result);
}
