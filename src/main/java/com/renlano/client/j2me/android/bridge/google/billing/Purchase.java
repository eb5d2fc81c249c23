/*
 * Plain data holder. All its fields are public and mutable, and it has no constructor or logic, so
 * any caller fills them in or changes them directly.
 */
package com.renlano.client.j2me.android.bridge.google.billing;

/**
 * A purchase as the store reports it, plus the content name and price id that the buyer's
 * payload carried.
 */
public class Purchase {
    public String mItemType;
    public String mOrderId;
    public String mPackageName;
    public String mSku;
    public long mPurchaseTime;
    public int mPurchaseState;
    public String mDeveloperPayload;
    public String mToken;
    public String mSignature;
    public String mOriginalJson;
    public String contentName;
    public int priceId;
}
