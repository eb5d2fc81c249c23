/*
 * Turns the helper's purchase result into a single call to the bridge BuyContentListener. Errors
 * are logged through complain only while mHelper is set, and response -1005 is logged as a user
 * cancel instead. Success needs mHelper, a successful result and the payload check. The purchase
 * is converted with toJmePurchase, which gives null when the helper passed none.
 */
package com.valvoro.client.j2me.services.money.google;

import android.util.Log;

import com.renlano.client.j2me.android.bridge.google.billing.BuyContentListener;

import unnamed.IabPurchase;
import unnamed.IabResult;
import unnamed.OnIabPurchaseFinishedListener;

class PurchaseFinishedListener implements OnIabPurchaseFinishedListener
{
	final GoogleBillingService service;
	private BuyContentListener bcListener;

	public PurchaseFinishedListener(GoogleBillingService service, BuyContentListener bcListener) {
		this.service = service;
		this.bcListener = bcListener;
	}

    @Override
	public void onIabPurchaseFinished(IabResult result, IabPurchase purchase)
    {
        Log.d("[BILLING]", "Purchase finished: " + result + ", purchase: " + purchase);

        if (service.mHelper != null && result.isFailure()) {
        	// -1005: the user canceled the purchase
        	if(result.response == -1005){
        		Log.d("[BILLING]", "User canceled purchase operation");
        	}
        	else{
        		service.complain("Error purchasing: " + result);
        	}
        }
        if (!service.verifyDeveloperPayload(purchase)) {
            service.complain("Error purchasing. Authenticity verification failed.");
        }

        // A cancelled purchase (-1005) still arrives with success false, so the bridge listener
        // cannot tell it apart from an error.
        boolean success = (service.mHelper != null) && result.isSuccess() && service.verifyDeveloperPayload(purchase);
        if (success) {
            Log.d("[BILLING]", "Purchase successful.");
        }
        
        bcListener.onPurchaseFinished(success, GoogleBillingService.toJmePurchase(purchase));
    }	 
}
