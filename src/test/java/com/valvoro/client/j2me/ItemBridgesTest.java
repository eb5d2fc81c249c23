/*
 * Drives the bridges that the MIDlet sees as lcdui Items, whose label, layout and default command
 * carry values in and out. They cover sharing an invitation, reading the install referrer,
 * composing an SMS, copying to the clipboard and showing a web popup. Work posted to the main
 * looper is run with idle() before the results are checked, because these bridges act through it.
 */
package com.valvoro.client.j2me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import com.valvoro.client.android.app.R;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ItemBridgesTest extends BridgeTestCase {
    @Test
    public void invitationIsSharedAndTheReferralReadBack() throws Exception {
        Item invitations = bridge("com.valvoro.client.j2me.services.invitation.google.InvitationManager");
        // Setting the label starts a send intent whose text is that label.
        invitations.setLabel("Play chess with me");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Play chess with me", share.getStringExtra(Intent.EXTRA_TEXT));

        // The referrer arrives URL-encoded, holding inviter=17 and partner=acme.
        activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "inviter%3D17%26partner%3Dacme"));
        shadowOf(Looper.getMainLooper()).idle();
        // The default command's label names a referrer key, and getLabel then returns that key's
        // value.
        invitations.setDefaultCommand(new Command("inviter", Command.ITEM, 0));
        assertEquals("17", invitations.getLabel());
        invitations.setDefaultCommand(new Command("partner", Command.ITEM, 0));
        assertEquals("acme", invitations.getLabel());
    }

    @Test
    public void smsClipboardAndBrowserPopupTakeTheirText() throws Exception {
        Item sms = bridge("com.valvoro.client.j2me.sms.SmsHelper");
        // Layout 1 selects the number and layout 2 selects the message body; notifyStateChanged
        // then opens the SMS composer with both.
        sms.setLayout(1);
        sms.setLabel("+33123456");
        sms.setLayout(2);
        sms.setLabel("Join table 5");
        sms.notifyStateChanged();
        Intent compose = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:+33123456 Join table 5",
                compose.getAction() + " " + compose.getData() + " " + compose.getStringExtra("sms_body"));

        Item clipboard = bridge("com.valvoro.client.j2me.utils.ClipboardHelper");
        clipboard.setLabel("table 5");
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clips = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("table 5", clips.getPrimaryClip().getItemAt(0).getText().toString());

        Item browser = bridge("com.valvoro.client.j2me.window.browser.BrowserPopup");
        // The command's label becomes the back button's text, and the label set next is the URL
        // loaded into the web view.
        browser.setDefaultCommand(new Command("Retour", Command.BACK, 1));
        browser.setLabel("https://example.org/rules");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("https://example.org/rules", shadowOf((WebView) popup.findViewById(R.id.browerPUWebView)).getLastLoadedUrl());
        assertEquals("Retour", ((Button) popup.findViewById(R.id.browserPUbtnBack)).getText().toString());
        // Clicking close dismisses the dialog.
        popup.findViewById(R.id.browserPUbtnClose).performClick();
        assertFalse(popup.isShowing());
    }
}
