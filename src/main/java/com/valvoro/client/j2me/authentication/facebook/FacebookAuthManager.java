/*
 * Acts as a data channel between the J2ME side and the Facebook login, reached through Item
 * methods rather than a view. A call to getLayout launches the login activity. When
 * onFacebookLogin runs, it stores the profile in static fields and reports the session value to
 * the registered listener. After that, callers choose a field by passing its code to setLayout and
 * read it through getLabel. Because all profile state and the listener are static, every instance
 * shares them, and AvatarInputConnection reads the stored user ID directly.
 */
package com.valvoro.client.j2me.authentication.facebook;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.valvoro.client.android.app.J2ABMIDletActivity;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.midlet.MIDlet;

public class FacebookAuthManager extends Item {
    private static final String tag = FacebookAuthManager.class.getSimpleName();
    /**
     * Codes that setLayout accepts for choosing which field getLabel returns; any other value,
     * including the initial 0, makes getLabel log an error and return null.
     */
    private static final int FIELD_FIRST_NAME = 1;
    private static final int FIELD_USER_ID = 2;
    private static final int FIELD_GENDER = 3;
    private static final int FIELD_BIRTHDAY = 4;
    private static final int FIELD_LAST_NAME = 5;

    private static String firstName = null;
    private static String lastName = null;
    static String userFbId = null;
    static String gender = null;
    static String birthday = null;

    /**
     * Static, so a listener set through any instance replaces the previous one for all instances.
     */
    private static ItemCommandListener listener = null;

    private int currentFieldType = 0;

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Item#dispose()
     */
    @Override
    public void dispose() {
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Item#getView()
     */
    @Override
    public View getView() {
        return null;
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Item#init(javax.microedition.midlet.MIDlet, android.view.ViewGroup)
     */
    @Override
    public void init(MIDlet arg0, ViewGroup arg1) {
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Item#setItemCommandListener(javax.microedition.lcdui.ItemCommandListener)
     */
    @Override
    public void setItemCommandListener(ItemCommandListener l) {
        listener = l;
    }

    /**
     * Overwrites every stored field, including with nulls, before notifying the listener, so the
     * listener already sees the new values when it reads them through getLabel.
     */
    static void onFacebookLogin(String sessionValid,
            String firstName, String fbId, String gender, String bday,
            String lastName) {
        FacebookAuthManager.firstName = firstName;
        FacebookAuthManager.lastName = lastName;
        userFbId = fbId;
        birthday = bday;
        FacebookAuthManager.gender = gender;
        if (listener != null) {
            // The session value is delivered as the command's label with type and priority 0, and
            // no item is passed.
            listener.commandAction(new Command(sessionValid, 0, 0), null);
        }
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Item#getLayout()
     */
    @Override
    public int getLayout() {
        // Repurposed to start the login activity on every call, using the shared default activity;
        // the returned layout value is always 0.
        Log.d(tag, "starting login activity");
        Intent intent = new Intent(J2ABMIDletActivity.DEFAULT_ACTIVITY.getApplicationContext(), LoginActivity.class);
        J2ABMIDletActivity.DEFAULT_ACTIVITY.startActivity(intent);
        return 0;
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Item#getLabel()
     */
    @Override
    public String getLabel() {
        String res = null;
        // Returns the value for the code last given to setLayout; the result is null until
        // onFacebookLogin has stored that field.
        switch (currentFieldType) {
        case FIELD_FIRST_NAME:
            res = firstName;
            break;
        case FIELD_USER_ID:
            res = userFbId;
            break;
        case FIELD_GENDER:
            res = gender;
            break;
        case FIELD_BIRTHDAY:
            res = birthday;
            break;
        case FIELD_LAST_NAME:
            res = lastName;
            break;
        default:
            Log.e(tag, "Unknown field type: " + currentFieldType);
            break;
        }
        return res;
    }

    /* (non-Javadoc)
     * @see javax.microedition.lcdui.Item#setLayout(int)
     */
    @Override
    public void setLayout(int type) {
        currentFieldType = type;
    }
}
