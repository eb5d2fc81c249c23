/*
 * At process start, clears any MIDlet state held by J2ABMIDletActivity, initializes the Facebook
 * SDK with the application context, then resets the activity's default-activity reference.
 */
package com.valvoro.client.android.app;

import android.app.Application;
import android.util.Log;

import com.facebook.FacebookSdk;

public class J2ABMIDletApplication extends Application {
	public static final String tag = J2ABMIDletApplication.class.getSimpleName();

	@Override
	public void onCreate() {
		Log.d(tag, "onCreate()");
    	super.onCreate();  
    	
    	J2ABMIDletActivity.destroyMIDlet();
    	
    	FacebookSdk.sdkInitialize(getApplicationContext());
    	
    	// clear default activity
    	J2ABMIDletActivity.DEFAULT_ACTIVITY = null;
    }
}
