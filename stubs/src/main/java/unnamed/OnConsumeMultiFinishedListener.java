package unnamed;

import java.util.List;

/** Stand-in for OpenIAB's OnConsumeMultiFinishedListener. */
public interface OnConsumeMultiFinishedListener {
    void onConsumeMultiFinished(List<IabPurchase> purchases, List<IabResult> results);
}
