/*
 * Reports the outcome of consuming several purchases to a bridge listener, with one call per
 * purchase. The two lists are paired by index, so results must hold at least as many entries as
 * purchases.
 */
package com.valvoro.client.j2me.services.money.google;

import android.util.Log;

import com.renlano.client.j2me.android.bridge.google.billing.ConsumeFinishedListener;

import java.util.List;

import unnamed.IabPurchase;
import unnamed.IabResult;
import unnamed.OnConsumeMultiFinishedListener;

class MultiConsumeFinishedListener implements OnConsumeMultiFinishedListener {
	final GoogleBillingService service;
	private ConsumeFinishedListener cfListener;
	
	public MultiConsumeFinishedListener(GoogleBillingService service, ConsumeFinishedListener cfListener) {
		this.service = service;
		this.cfListener = cfListener;
	}

	@Override
    public void onConsumeMultiFinished(List<IabPurchase> purchases, List<IabResult> results) {
        Log.d("[BILLING]", "Consumption finished");

        for (int i=0; i < purchases.size(); i++) {
            
            IabPurchase purchase = purchases.get(i); 
            IabResult result = results.get(i); 
            Log.d("[BILLING]", "Purchase: " + purchase + ", result: " + result);

            // Success also needs mHelper to still be set, but the error log depends on the result
            // alone. After onDestroy, a consumed purchase is therefore reported as failed without
            // an error being logged.
            boolean success = (service.mHelper != null) && (result.isSuccess());
            if (result.isSuccess()) {
                Log.d("[BILLING]", "Consumption successful. Provisioning.");
            }
            else {
                service.complain("Error while consuming: " + result);
            }
            if (cfListener != null) {
            	// A null purchase is passed on as a null Purchase.
            	cfListener.onConsumeFinishedListener(success, GoogleBillingService.toJmePurchase(purchase));
            }
						
        }
        Log.d("[BILLING]", "End consumption flow.");
    }
}
