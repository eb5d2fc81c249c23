/*
 * Connects the J2ME billing bridge interface to an in-app billing helper on Android. The
 * constructor registers the service with the default activity. init must run first, because it
 * builds mHelper and starts its asynchronous setup, and every later call reads mHelper. Purchases,
 * inventory queries and consumption are launched here and answered through the listener classes in
 * this package, which convert helper purchases to bridge Purchase objects with toJmePurchase.
 * onDestroy releases the helper and nulls mHelper, which the listeners check before reporting
 * success.
 */
package com.valvoro.client.j2me.services.money.google;

import android.content.Intent;
import android.util.Log;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.j2me.android.bridge.google.billing.BuyContentListener;
import com.renlano.client.j2me.android.bridge.google.billing.ConsumeFinishedListener;
import com.renlano.client.j2me.android.bridge.google.billing.GoogleBillingBridge;
import com.renlano.client.j2me.android.bridge.google.billing.GoogleBillingInitializeListener;
import com.renlano.client.j2me.android.bridge.google.billing.Purchase;
import com.renlano.client.j2me.android.bridge.google.billing.QueryInventoryListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Base64;
import unnamed.Base64DecoderException;
import unnamed.ConsumeWorker;
import unnamed.IabException;
import unnamed.IabHelper;
import unnamed.IabHelperParams;
import unnamed.IabHelperParamsBuilder;
import unnamed.IabLogger;
import unnamed.IabPurchase;
import unnamed.IabResult;
import unnamed.Inventory;
import unnamed.OnIabSetupFinishedListener;
import unnamed.QueryInventoryWorker;
import unnamed.SkuDetails;
import unnamed.SkuManager;

public class GoogleBillingService
        implements GoogleBillingBridge {

    /**
     * Log tag for the billing messages; the listener classes repeat the same literal.
     */
    private static final String BILLING_TAG = "[BILLING]";

    // request code for the purchase flow
    public static final int PURCHASE_FLOW_REQUEST = 10001;
    public static final boolean FORCE_CONSUME_ALL_SKU = false;

    // The helper object
    IabHelper mHelper;
    boolean isBillingSupported = false;

    // Public key, XOR-obfuscated and then Base64-encoded
    static String base64EncodedPublicKeySecured = "gzGykYO+tbqZNfs1RL6ysrK2s7AxsryzgzGyubExsrKzN9MlTFrMotYVj0p+YWoTZ7T3icI0+doo7jr7Ok6pEmN+VT5k+hJ1I1Mx/CqRjpgJ8yEu3JypezvbzwEhSWCPbPNfFIcb/o0d/Z09hvzm8GVg7kI/lwCFmX4NTrjy7hYiB6Y9e8cmv/fFdmLQyoH0CEpSF0c8cuC3Fa7c8/DmsR7dF+Hyo+f4MnyMI9LhpUZImjVoS5PsC7qC/QJuClixwVitumZooL2d82TugLyRMEyOFnkzwDspF7eOaeERABHe3FKylhTGE4pGyJWDxT4e8d49TD9KHpJSJCo9LroRIgZBmev0HZzUOynYM2TaESx8O936LIZ+sX+DNn2EK61s3LGwsrOy";
    
    /**
     * Decodes str from Base64, XORs every byte with the low byte of xor, and re-encodes it, so the
     * same call with the same xor undoes itself. Returns null when str is not valid Base64,
     * because the decoder exception is swallowed.
     */
    static public String xorBase64String(String str, char xor)
    {
        String result = null;
        try
        {
            byte[] code = Base64.decode(str);
            for(int i = 0; i < code.length; i++)
                code[i] ^= xor;
            result = Base64.encode(code);
        } catch (Base64DecoderException ex) {
        }
        return result;
    }

    /**
     * Yields the key handed to the billing helper in initInAppBilling, running whatever
     * base64EncodedPublicKeySecured currently holds through the XOR with 179, including a key
     * passed to init.
     */
    public String getBase64DecodedPublicKey()
    {
        return xorBase64String(base64EncodedPublicKeySecured, (char)179);
    }

    /**
     * The default activity must already exist when this runs. init still has to be called before
     * any billing call, since mHelper stays null until then.
     */
    public GoogleBillingService()
    {
        J2ABMIDletActivity.DEFAULT_ACTIVITY.setGoogleBillingService(this);
    }

    // We're being destroyed. It's important to dispose of the helper here!
    public void onDestroy()
    {
    	Log.d(BILLING_TAG, "Android google billing service destroy");
        Log.d(BILLING_TAG, "Destroying IabHelper");
        // Tears the helper down field by field: disposes its billing service, clears the appstore,
        // service and activity references, and sets setupState to 2, which onActivityResult treats
        // as setup not done. An IllegalArgumentException is logged, and mHelper is still cleared
        // afterwards.
        if (mHelper != null)
        {
            try {
                IabHelper helper = mHelper;
                IabLogger.d("Disposing.");
                if (helper.billingService != null) {
                    helper.billingService.dispose();
                }
                helper.appstore = null;
                helper.billingService = null;
                helper.activity = null;
                helper.setupState = 2;
            } catch (IllegalArgumentException e) {
                Log.w(BILLING_TAG, "Can't dispose IAB helper");
            }
            // The listeners test mHelper, so callbacks arriving after this point report failure.
            mHelper = null;
        }
    }

    @Override
    public void init(final GoogleBillingInitializeListener initializationFinishedListener, String base64EncodedPublicKey)
    {
    	Log.d(BILLING_TAG, "Android google billing service init");
    	// A null key keeps the built-in one. A non-null key replaces the static field for every
    	// instance and is later XORed with 179 like the built-in value, so it must be passed in
    	// that same encoded form.
    	if (base64EncodedPublicKey != null)
            base64EncodedPublicKeySecured = base64EncodedPublicKey;
        initInAppBilling(initializationFinishedListener);
    }

    private void initInAppBilling(final GoogleBillingInitializeListener initializationFinishedListener)
    {
        Log.d(BILLING_TAG, "Creating IAB helper.");
        // The helper gets a single store key, for the store named com.google.play.
        final Map<String, String> niceStoreNames = new HashMap<String,String>();
        niceStoreNames.put("com.google.play",   getBase64DecodedPublicKey());
        final IabHelperParamsBuilder paramsBuilder = new IabHelperParamsBuilder();
        paramsBuilder.inventoryFetchMode = 2;
        paramsBuilder.billingTimeout = 0;
        final IabHelperParamsBuilder paramsBuilder1 = paramsBuilder.withStoreKeys(niceStoreNames);
        // The builder's collections are wrapped in read-only views before being passed to
        // IabHelperParams, so the helper cannot change them through those references.
        mHelper = new IabHelper(J2ABMIDletActivity.DEFAULT_ACTIVITY,
                new IabHelperParams(Collections.unmodifiableSet(paramsBuilder1.stores),
                        Collections.unmodifiableSet(paramsBuilder1.storeNames),
                        Collections.unmodifiableMap(paramsBuilder1.storeKeys), paramsBuilder1.checkInventory,
                        paramsBuilder1.billingTimeout, Collections.unmodifiableSet(paramsBuilder1.preferredStores),
                        paramsBuilder1.certificationRequestCode, paramsBuilder1.inventoryFetchMode, (byte) 0));
        IabLogger.init();

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(BILLING_TAG, "Starting setup.");
        mHelper.startSetup(new OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result)
            {
                Log.d(BILLING_TAG, "Setup finished.");
                // Success also needs mHelper to be non-null, because onDestroy may have cleared it
                // before this asynchronous callback runs.
                boolean success = (result.isSuccess() && (mHelper != null));
                String storeName = null;
                if (success) {
                	// storeName is the payment system name from OpenIabHelperWrapper, or null when
                	// the helper's store is not one of the three names it maps.
                	storeName = OpenIabHelperWrapper.getPaymentSystemNameByStoreName(mHelper.getStoreName());
                }
                else if (result.isFailure())
                {
                	complain("Problem setting up in-app billing: " + result);
                }
                // The listener is told in every case, with success false and storeName null when
                // setup failed.
                if (initializationFinishedListener != null)
                	initializationFinishedListener.onInitializationFinished(success, storeName);
            }
        });
    }

    boolean verifyDeveloperPayload(IabPurchase p) {
    	
       return true;
    }

    void complain(String message) {
        alert("Error: " + message);
    }

    /**
     * Only logs at error level; no dialog is shown, whatever the message says.
     */
    void alert(String message) {
        Log.e(BILLING_TAG, "Showing alert dialog: " + message);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(BILLING_TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
        // Results that arrive before init or after onDestroy are ignored.
        if (mHelper == null) return;

        // Pass on the activity result to the helper for handling
        boolean handled = false;
        IabHelper helper = mHelper;
        IabLogger.d("handleActivityResult() requestCode: ", requestCode, " resultCode: ", resultCode,
                " data: ", data);
        // The certification request code is checked first, so it reaches the certification store
        // even when the main setup is not finished. Any other code, including
        // PURCHASE_FLOW_REQUEST, reaches the billing service only while setupState is 0.
        if (requestCode == helper.options.certificationRequestCode && helper.certificationAppstore != null) {
            handled = helper.certificationAppstore.getInAppBillingService().handleActivityResult(requestCode, resultCode, data);
        } else if (helper.setupState != 0) {
            IabLogger.e("handleActivityResult() setup is not done. requestCode: ", requestCode, " resultCode: ",
                    resultCode, " data: ", data);
        } else {
            handled = helper.billingService.handleActivityResult(requestCode, resultCode, data);
        }
        if (handled) {
            Log.d(BILLING_TAG, "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * Copies a helper purchase into a bridge Purchase. A null input gives null, which the
     * listeners pass on as is.
     */
    static Purchase toJmePurchase(IabPurchase i) {
    	Purchase result = null;
        if (i != null) {
        	result = new Purchase();
            result.mItemType = i.mItemType;
            result.mOrderId = i.mOrderId;
            result.mPackageName = i.mPackageName;
            result.mSku = i.mSku;
            result.mPurchaseTime = i.mPurchaseTime;
            result.mPurchaseState = i.mPurchaseState;
            result.mDeveloperPayload = i.mDeveloperPayload;
            result.mToken = i.mToken;
            result.mSignature = i.mSignature;
            
            String json = i.mOriginalJson;
            // With no original JSON, a substitute object is built from the fields, with null
            // strings written as empty strings by toStringNicely. This means mOriginalJson is
            // never null on the result.
            if (json == null) {
                JSONObject object = new JSONObject();
                try {
                    object.put("orderId",          toStringNicely(i.mOrderId));
                    object.put("packageName",      toStringNicely(i.mPackageName));
                    object.put("productId",        toStringNicely(i.mSku));
                    object.put("purchaseTime",     i.mPurchaseTime);
                    object.put("purchaseState",    i.mPurchaseState);
                    object.put("developerPayload", toStringNicely(i.mDeveloperPayload));
                    object.put("purchaseToken",    toStringNicely(i.mToken));
                } catch (JSONException e) {}
                json = object.toString();
            }
            result.mOriginalJson = json;
            
            // The developer payload is expected to be the JSON written by buyContent: for example
            // a payload with priceId 7 and contentName gold sets those two fields to 7 and gold.
            // Any other payload throws and is ignored, leaving the defaults. A payload with
            // contentName but no usable priceId sets only contentName.
            try {
            	JSONObject json1 = new JSONObject(i.mDeveloperPayload);
            	result.contentName = json1.getString(KEY_CONTENT_NAME);
            	result.priceId = json1.getInt(KEY_PRICE_ID);
            }
            catch (JSONException e) {
            	
            }
        }
        return result;
    }

    /**
     * Keys shared by buyContent, which writes the payload, and toJmePurchase, which reads it back.
     */
    static final String KEY_CONTENT_NAME = "contentName";
    static final String KEY_PRICE_ID = "priceId";
    
    static public String toStringNicely(Object s) {
        return (s == null) ? "" : s.toString();
    }

    /**
     * Rebuilds a helper purchase from the stored JSON and signature, tagged with the helper's
     * current store name, so mHelper must be set. A null input or a JSON parse failure gives null.
     */
    IabPurchase toAndroidPurchase(Purchase i) {
    	IabPurchase result = null;
        if (i != null) {
            try {
				result = new IabPurchase(i.mItemType, i.mOriginalJson, i.mSignature, mHelper.getStoreName());
			} catch (JSONException e) {}
        }
        return result;
    }

	@Override
	public void buyContent(int productId, String productSKU, final String contentName, final BuyContentListener purchaseFinishedListener) {
        Log.d(BILLING_TAG, "Launching purchase flow for " + contentName + " productId="+ productSKU);

    	// The payload carries the price id and content name so toJmePurchase can recover them from
    	// the completed purchase.
    	JSONObject json = new JSONObject();
    	try {
			json.put(GoogleBillingService.KEY_PRICE_ID, productId);
	    	json.put(GoogleBillingService.KEY_CONTENT_NAME, contentName);
		} catch (JSONException e) {
		}
		String payload = json.toString();
       
        IabHelper helper = mHelper;
        PurchaseFinishedListener finishedListener = new PurchaseFinishedListener(this, purchaseFinishedListener);
        // The bridge SKU is translated to the SKU of the helper's current appstore, and the flow
        // is requested with PURCHASE_FLOW_REQUEST. Its outcome reaches PurchaseFinishedListener.
        helper.checkSetupDone("launchPurchaseFlow");
        helper.billingService.launchPurchaseFlow(J2ABMIDletActivity.DEFAULT_ACTIVITY,
                SkuManager.instance.getStoreSku(helper.appstore.getAppstoreName(), productSKU), "inapp",
                PURCHASE_FLOW_REQUEST, finishedListener, payload);
	}

	@Override
	public void queryInventory(QueryInventoryListener listener) {
        IabHelper helper = mHelper;
        GotInventoryListener inventoryListener = new GotInventoryListener(this, listener);
        helper.checkSetupDone("queryInventory");
        // The query runs on a new thread, so this returns at once and the result comes back
        // through GotInventoryListener.
        new Thread(new QueryInventoryWorker(helper, true, null, null, inventoryListener)).start();
	}

	@Override
	public void consumePurchases(final Vector purchases, final ConsumeFinishedListener listener) {
		// A null or empty vector does nothing, and the listener is never called.
		if (purchases != null && !purchases.isEmpty()) {
			// Conversion, the setup check and the thread start happen on the UI thread. The
			// consumption itself runs on a new thread and reports through
			// MultiConsumeFinishedListener.
			J2ABMIDletActivity.DEFAULT_ACTIVITY.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					List items = new ArrayList();
					for (int i = 0; i < purchases.size(); i++) {
						Purchase purchase = (Purchase) purchases.get(i);
						// Each Purchase is rebuilt from its original JSON, and items keeps one
						// entry per input, in the same order.
						items.add(toAndroidPurchase(purchase));
					}
					IabHelper helper = mHelper;
					MultiConsumeFinishedListener consumeListener = new MultiConsumeFinishedListener(GoogleBillingService.this,
							listener);
					helper.checkSetupDone("consume");
					if (items.isEmpty()) {
						// This is thrown on the UI thread, not to the caller, because it runs
						// inside the posted Runnable.
						throw new IllegalArgumentException("Nothing to consume.");
					}
					new Thread(new ConsumeWorker(helper, items, null, consumeListener)).start();
				}
			});
		}
	}

	@Override
	public void consumePurchase(String purchaseJson, ConsumeFinishedListener listener) {
		try {
			// The JSON is wrapped as an in-app purchase with no signature and sent on as a
			// one-element vector. toJmePurchase and then toAndroidPurchase rebuild it from the
			// same JSON. Invalid JSON is dropped without calling the listener.
			IabPurchase purchase = new IabPurchase("inapp", purchaseJson, null, mHelper.getStoreName());
			Vector purchases = new Vector();
			purchases.add(toJmePurchase(purchase));
			consumePurchases(purchases, listener);
		} catch (JSONException e) {}
	}

	/**
	 * Queries the helper for the given ids synchronously, so the calling thread blocks until the
	 * query ends. Returns the ids that have details, in input order, or null when the query throws
	 * IabException. For example, ids a, b, c with details only for a and c give a, c.
	 */
	@Override
	public String[] validateProductIds(String[] ids) {
		String[] result = null;
		  
		List skuList = new ArrayList();
		int id = 0;
		for (int i=0;i<ids.length;i++){
		   skuList.add(ids[id++]);
		} 
	    
		Inventory inv;
		try {
			System.out.println("queryInventory for " + skuList.size() + "  items...");
			for (int i = 0; i < ids.length; i++) {
				System.out.println(ids[i]);
			}
			inv = mHelper.queryInventory(true, skuList, null);
			System.out.println("filtering ids...");
			// filter only those ids for which we got details
			ArrayList filteredResult = new ArrayList();
			for (int i = 0; i < ids.length; i++) {
				String itemId = ids[i];
				SkuDetails d = inv.skuDetailsMap.get(itemId);
				System.out.println("getSkuDetails[" + i + "] = " + d);
				if (d != null) {
					filteredResult.add(ids[i]);
				}
			}
			result = new String[filteredResult.size()];
			for (int i = 0; i < result.length; i++) {
				result[i] = (String) filteredResult.get(i);
			}
		} catch (IabException e) {
			// Error getting sku details
			Log.e("GoogleBillingService", "Error getting sku details", e);
			e.printStackTrace();
		}
		return result;
	}
}
