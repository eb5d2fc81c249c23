/*
 * Reuses a UI Item's methods as a small referral and sharing channel. setLabel shares the given
 * text through Android's send intent instead of showing it. setDefaultCommand picks a parameter
 * name from the command's label, and getLabel then returns that parameter's value from the
 * preferences file that ReferralReceiver writes.
 */
package com.valvoro.client.j2me.services.invitation.google;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.valvoro.client.android.app.J2ABMIDletActivity;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

public class InvitationManager extends Item {
    /**
     * Also read by ReferralReceiver, so both classes use the same file and keys.
     */
    static final String PREFS_FILE_NAME = "ReferralParamsFile";
    static final String[] EXPECTED_PARAMETERS = { "inviter", "partner"};

    private String currentKey;

    public InvitationManager() {
        super();
    }

    @Override
    public void setLabel(String label) {
        // ACTION_SEND with plain text lets the user pick any app that accepts shared text.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, label);
        sendIntent.setType("text/plain");

        J2ABMIDletActivity.DEFAULT_ACTIVITY.startActivity(sendIntent);

    }

    private Map<String, String> retrieveReferralParams(Context context) {
        Map<String, String> params = new HashMap<String, String>();
        // Read anew on every call, so values stored after start-up are seen.
        SharedPreferences storage = context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
        System.out.println("storage = " + storage);
        for (String key : EXPECTED_PARAMETERS) {
            String foundValue = storage.getString(key, null);
            if (foundValue != null) {
                System.out.println("found value = " + foundValue + " for key = " + key);
                params.put(key, foundValue);
            }
        }
        return params;
    }

    @Override
    public void init(MIDlet midlet, ViewGroup parentView) {
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setDefaultCommand(Command command) {
        // Must run before getLabel; with currentKey still null, the lookup finds nothing and
        // getLabel returns null.
        this.currentKey = command.getLabel();
    }

    @Override
    public String getLabel() {
        // Any key outside the expected parameters returns null, because only those are read back.
        String value = retrieveReferralParams(J2ABMIDletActivity.DEFAULT_ACTIVITY).get(this.currentKey);
        System.out.println("obtaining referal param: " + currentKey + " = " + value);
        return value;
    }
}
