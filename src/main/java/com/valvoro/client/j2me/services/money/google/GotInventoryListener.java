/*
 * Receives the result of the inventory query started by GoogleBillingService.queryInventory and
 * forwards it to the bridge listener. A failed query is logged through the service's complain even
 * when there is no listener. Success needs a successful result and a still-set mHelper. In that
 * case every inventory purchase is converted with toJmePurchase into an array; otherwise the
 * listener gets null purchases.
 */
package com.valvoro.client.j2me.services.money.google;

import android.util.Log;

import com.renlano.client.j2me.android.bridge.google.billing.Purchase;
import com.renlano.client.j2me.android.bridge.google.billing.QueryInventoryListener;

import java.util.List;

import unnamed.IabPurchase;
import unnamed.IabResult;
import unnamed.Inventory;
import unnamed.OnQueryInventoryFinishedListener;

class GotInventoryListener implements OnQueryInventoryFinishedListener {
	final GoogleBillingService service;
	private QueryInventoryListener invListener;
	
	public GotInventoryListener(GoogleBillingService service, QueryInventoryListener invListener) {
		this.service = service;
		this.invListener = invListener;
	}

	@Override
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
        Log.d("[BILLING]", "Query inventory finished.");

        // Is it a failure?
        if (result.isFailure()) {
            service.complain("Failed to query inventory: " + result);
        } else {
	        Log.d("[BILLING]", "Query inventory was successful.");
        }

        if (invListener != null) {
        	// service.mHelper is null once onDestroy has run, which turns even a successful query
        	// into a failure.
        	boolean success = result.isSuccess() && (service.mHelper != null);
        	
	        Purchase[] purchases = null;
	        if (success) {
		        List purshasesList = inventory.getAllPurchases(); 
		        purchases = new Purchase[purshasesList.size()];
		        for (int i = 0; i < purshasesList.size(); i++) {
					purchases[i] = GoogleBillingService.toJmePurchase((IabPurchase)purshasesList.get(i));
				}
	        }
	        
	        invListener.onInventoryReceived(success, purchases);
        }
    }
}
