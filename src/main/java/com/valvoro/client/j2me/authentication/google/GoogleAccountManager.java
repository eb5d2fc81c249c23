/*
 * Reports the name of the device's first Google account through getLabel, the only Item method
 * here that does anything. It looks up accounts of type com.google with the shared default
 * activity. It returns null when there are none or when any Throwable is raised, for example a
 * missing permission.
 */
package com.valvoro.client.j2me.authentication.google;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.view.View;
import android.view.ViewGroup;

import com.valvoro.client.android.app.J2ABMIDletActivity;

import javax.microedition.lcdui.Item;
import javax.microedition.midlet.MIDlet;

public class GoogleAccountManager extends Item {

    @Override
    public void dispose() {
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void init(MIDlet dlet, ViewGroup group) {
    }

    @Override
    public String getLabel() {
        String accountName = null;
        try {
            AccountManager manager = AccountManager.get(J2ABMIDletActivity.DEFAULT_ACTIVITY);
            Account[] accounts = manager.getAccountsByType("com.google");
            if (accounts != null && accounts.length > 0) {
                accountName = accounts[0].name;
            }
        } catch(Throwable th) {
            th.printStackTrace();
        }

        return accountName;
    }
}
