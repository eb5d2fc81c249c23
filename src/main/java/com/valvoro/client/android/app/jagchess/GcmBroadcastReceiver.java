/*
 * Receives cloud messages, hands each intent to GcmIntentService while holding a wake lock, and
 * passes any non-empty registration id it carries to the listener registered on GcmManager, if one
 * is set.
 */
package com.valvoro.client.android.app.jagchess;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.valvoro.client.j2me.services.gcm.GcmManager;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("GcmBroadcastReceiver", "onReceive: " + context + " " + intent);
		 
		// Start the service, keeping the device awake while it is launching.
		ComponentName comp = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
		// setComponent retargets the received intent itself, so the service gets the same extras
		// that are read below.
		startWakefulService(context, (intent.setComponent(comp)));			

		Bundle bundle = intent.getExtras();
		String registrationId = bundle.getString("registration_id");
		if (registrationId != null && !registrationId.equals("")) {
			Log.d("GcmBroadcastReceiver", "got reg id from intent: " + registrationId);
			if (GcmManager.registrationIdListener != null) {
				GcmManager.registrationIdListener.onRegistrationIdReceived(registrationId);
			}
		}		
		
		// Marks the ordered broadcast as handled with a success result.
		setResultCode(Activity.RESULT_OK);
	}
}
