package unnamed;

/** Stand-in for OpenIAB's OnQueryInventoryFinishedListener. */
public interface OnQueryInventoryFinishedListener {
    void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
