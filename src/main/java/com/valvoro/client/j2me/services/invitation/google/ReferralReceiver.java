/*
 * Handles the Play Store's install-referrer broadcast. It URL-decodes the referrer string, splits
 * it into name=value pairs and saves the expected parameters to the preferences file that
 * InvitationManager reads later.
 */
package com.valvoro.client.j2me.services.invitation.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class ReferralReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        System.out.println("ReferalReceiver.onReceive()");

        try {
            // Touching the extras makes the Bundle unpack its contents; if that throws, the
            // broadcast is dropped.
            Bundle extras = intent.getExtras();
            if(extras != null) {
                extras.containsKey(null);
            }
        } catch(final Exception e) {
            return;
        }

        if (intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) {

            String referrer = intent.getStringExtra("referrer");
            System.out.println("1 raw referrer: " + referrer);
            if (referrer == null || referrer.length() == 0) {
                System.out.println("return cause referrer = " + referrer);
                return;
            }

            try {
                // The whole string is decoded before splitting, so "inviter%3Dabc%26partner%3Dxyz"
                // becomes "inviter=abc&partner=xyz" and then yields two pairs.
                referrer = URLDecoder.decode(referrer, "UTF-8");
                System.out.println("decoded rererrer: " + referrer);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            Map<String, String> params = new HashMap<String, String>();
            for (String singleParam : referrer.split("&")) {
                // For "a=b=c" only "b" is kept as the value; "inviter=" splits to one element and
                // is skipped.
                String[] pair = singleParam.split("=");
                // skip parameters without a value
                if (pair.length >= 2) {
                    // When a name repeats, the last value wins.
                    params.put(pair[0], pair[1]);
                }
            }

            storeReferralParams(context, params);
        }
    }
    private void storeReferralParams(Context context, Map<String, String> params) {
        System.out.println("storeReferralParams: " + params);
        SharedPreferences storage = context.getSharedPreferences(InvitationManager.PREFS_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = storage.edit();
        // Names outside the expected parameters are dropped, and expected ones missing from this
        // referrer keep their earlier stored values.
        for (String key : InvitationManager.EXPECTED_PARAMETERS) {
            String foundValue = params.get(key);
            if (foundValue != null) {
                System.out.println("storeReferralParams: " + key + " = " + foundValue);
                editor.putString(key, foundValue);
            }
        }
        // commit writes synchronously, so the values are on disk before onReceive returns.
        editor.commit();
    }
}
