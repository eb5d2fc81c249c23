package com.valvoro.client.j2me.services.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.google.cloud.messaging.GcmBridge;
import com.renlano.client.android2me.bridge.google.cloud.messaging.RegistrationIdListener;

import unnamed.PlayServicesChecker;
import unnamed.CloudMessaging;

public class GcmManager implements GcmBridge {

	/**
	 * This constant is not used by any code in this class.
	 */
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	static final String TAG = "GcmManager";
	public static final String PROPERTY_REG_ID = "registration_id";
	private static final String PROPERTY_APP_VERSION = "appVersion";

	CloudMessaging gcm;
	String regid;
	Context context;
	static String senderId;
	public static RegistrationIdListener registrationIdListener = null;


	private boolean checkPlayServices() {
		int resultCode = PlayServicesChecker.checkAvailability(J2ABMIDletActivity.DEFAULT_ACTIVITY);
		// 0 means Play Services are available
		if (resultCode != 0) {
			return false;
		} else {
			return true;
		}
	}


	@Override
    public void registerService(RegistrationIdListener registrationIdListener, String senderId) {
		try {
			 // The listener and sender id are static, so a second registerService call replaces
			 // them for every instance.
			 this.registrationIdListener = registrationIdListener;
			 this.senderId = senderId;
			context = J2ABMIDletActivity.DEFAULT_ACTIVITY.getApplicationContext();
			// Check device for Play Services APK. If check succeeds, proceed with
			// GCM registration.
			if (checkPlayServices()) {
				gcm = CloudMessaging.getInstance(J2ABMIDletActivity.DEFAULT_ACTIVITY);
				regid = getRegistrationId(context);

				// A stored id that is still valid is not sent to the listener again; only a new
				// registration calls it.
				if (regid.isEmpty()) {
					registerInBackground();
				}
			} else {
				Log.w(TAG, "No valid Google Play Services APK found.");
			}
		} catch ( Throwable e) {		   
			Log.e(TAG,"Error register google cloud messaging service: ", e);
			e.printStackTrace();
		}
	}

	/**
	 * @return Application's version code from the {@code PackageManager}.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	private SharedPreferences getGCMPreferences(Context context) {
		// The context argument is ignored; the preferences file is named after the default
		// activity's class.
		return J2ABMIDletActivity.DEFAULT_ACTIVITY.getSharedPreferences(J2ABMIDletActivity.DEFAULT_ACTIVITY.getClass().getSimpleName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Gets the current registration ID for application on GCM service, if there is one.
	 * <p>
	 * If result is empty, the app needs to register.
	 *
	 * @return registration ID, or empty string if there is no existing
	 *         registration ID.
	 */
	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getGCMPreferences(context);
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		if (registrationId.isEmpty()) {
			Log.i(TAG, "Registration not found.");
			return "";
		}
		
		// Check if app was updated; a stored ID of another app version is not used
		int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			Log.i(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * Registers the application with GCM servers asynchronously.
	 */
	private void registerInBackground() {
    	// A raw thread is used because register blocks on the network; nothing stops two
    	// registrations running at once.
    	Thread thr = new Thread() {
    		
    		public void run() {
    			String msg = "";
    			try {
    				Log.d(TAG, "starting to register...");
    				if (gcm == null) {
    					gcm = CloudMessaging.getInstance(context);
    				}
    				// The new id is saved with the app version, so later starts reuse it.
    				regid = gcm.register(senderId);
    				getGCMPreferences(context).edit().putString(PROPERTY_REG_ID, regid)
    						.putInt(PROPERTY_APP_VERSION, getAppVersion(context)).commit();
    				Log.d(TAG, "got reg id " + regid);
    				msg = "Device registered, registration ID=" + regid;
					if (registrationIdListener != null) {
						// The listener is called on the background thread, not on the UI thread.
						registrationIdListener.onRegistrationIdReceived(regid);
					}
		    	} catch (Throwable ex) {
		    		msg = "Error :" + ex.getMessage();
		    		ex.printStackTrace();
		    		
		    	}
		    	Log.i(TAG, msg);
    		};
    	};
    	thr.start();
		
	}
	
	
}
