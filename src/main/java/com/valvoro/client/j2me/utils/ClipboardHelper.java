/*
 * Puts text on the system clipboard through the Item API. setLabel is the entry point, and the
 * copy runs on the UI thread of DEFAULT_ACTIVITY. Below API level 11 it uses
 * android.text.ClipboardManager; from 11 on it uses android.content.ClipboardManager with a
 * plain-text ClipData. The other Item methods do nothing and getView returns null, so the item has
 * no visible view.
 */
package com.valvoro.client.j2me.utils;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;

import com.valvoro.client.android.app.J2ABMIDletActivity;

import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

public class ClipboardHelper extends Item {
    @Override
    public void setLabel(final String text) {
        // Posted to the UI thread, so setLabel returns before the clipboard has changed.
        J2ABMIDletActivity.DEFAULT_ACTIVITY.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // ClipData and setPrimaryClip became available at API level 11.
                if (Build.VERSION.SDK_INT < 11) {
                    ClipboardManager clipboard = (ClipboardManager) J2ABMIDletActivity.DEFAULT_ACTIVITY.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(text);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) J2ABMIDletActivity.DEFAULT_ACTIVITY.getSystemService(Context.CLIPBOARD_SERVICE);
                    // "Clipboard text" is the clip's label, and text is its content.
                    ClipData clip = ClipData.newPlainText("Clipboard text", text);
                    clipboard.setPrimaryClip(clip);
                }
            }
        });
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
