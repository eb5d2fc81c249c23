/*
 * Hands out a startup URL stored in the "StartupUrlPreferences" shared preferences exactly once.
 * The first read returns the URL and removes it, so later reads get null until a new one is
 * stored.
 */
package com.valvoro.client.j2me.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.utils.StartupUrlHelper;

public class StartupUrlHelperImpl implements StartupUrlHelper {

    public StartupUrlHelperImpl() {
        System.out.println("StartupUrlHelperImpl constructor...");
    }

    /**
     * Whatever stores the URL has to use this file name and key for the value to be found here.
     */
    public static final String STARTUP_URL_FILE = "StartupUrlPreferences";
    public static final String STARTUP_URL_KEY = "startupUrl";

    @Override
    public String getStartupUrl() {
        SharedPreferences shaPref =
                J2ABMIDletActivity.DEFAULT_ACTIVITY.getSharedPreferences(STARTUP_URL_FILE, 0);
        String startupUrl = shaPref.getString(STARTUP_URL_KEY, null);
        if (startupUrl != null) {
            // Url already read. Remove it from SharedPreferences
            Editor e = shaPref.edit();
            e.remove(STARTUP_URL_KEY);
            // commit is synchronous, so the removal is saved before the URL is returned.
            e.commit(); // applies changes
        }
        return startupUrl;
    }
}
