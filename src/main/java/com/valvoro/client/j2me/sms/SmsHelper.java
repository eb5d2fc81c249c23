/*
 * Opens the platform SMS composer with a number and a body, both supplied through the Item API.
 * setLayout selects which field the next setLabel fills, and notifyStateChanged launches the
 * composer. A caller therefore sets layout NUMBER and then labels the phone, sets layout SMS_TEXT
 * and then labels the text, and finally notifies.
 */
package com.valvoro.client.j2me.sms;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.valvoro.client.android.app.J2ABMIDletActivity;

import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

public class SmsHelper extends Item {
    /**
     * Values the caller passes to setLayout to choose which field setLabel fills.
     */
    private static final int NUMBER = 1;
    private static final int SMS_TEXT = 2;
    
    private String phone;
    private String smsText;
    private int currentState;

    @Override
    public void setLayout(int layout) {
        currentState = layout;
    }

    @Override
    public void setLabel(String label) {
        // Any other state leaves both fields unchanged.
        switch (currentState) {
            case NUMBER:
                phone = label;
                break;
            case SMS_TEXT:
                smsText = label;
                break;
        }
    }

    @Override
    public void notifyStateChanged() {
        // For example, phone "5551234" gives the URI "smsto:5551234", and an unset phone becomes
        // "smsto:null".
        Uri uri = Uri.parse("smsto:" + phone);
        Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, uri);
        // The "sms_body" extra prefills the message text in the composer.
        intent.putExtra("sms_body", smsText);
        J2ABMIDletActivity.DEFAULT_ACTIVITY.startActivity(intent);
    }

    @Override
    public void init(MIDlet arg0, ViewGroup arg1) {
    }
    @Override
    public void dispose() {
    }
    @Override
    public View getView() {
        return null;
    }
}
