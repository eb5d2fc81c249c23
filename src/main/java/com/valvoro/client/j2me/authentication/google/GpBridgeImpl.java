/*
 * Implements GpBridge by forwarding every call to the single GpHelper. That helper is created on
 * first use from the shared default activity, so that activity must exist before the first call.
 * Later calls reuse the same helper, and the activity current at that time has no effect.
 */
package com.valvoro.client.j2me.authentication.google;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.authentication.gp.GpBridge;
import com.renlano.client.android2me.bridge.authentication.gp.SignInListener;

public class GpBridgeImpl implements GpBridge {

    /**
     * Resolved on each call rather than stored, so the lookup happens at use time.
     */
    GpHelper getHelper() {
        return GpHelper.getInstance(J2ABMIDletActivity.DEFAULT_ACTIVITY);
    }

    @Override
    public void setSignInListener(SignInListener listener) {
        getHelper().setSignInListener(listener);
    }

    @Override
    public boolean signIn() {
        return getHelper().signIn();
    }

    @Override
    public boolean isSignedIn() {
        return getHelper().isSignedIn();
    }

    @Override
    public String getNickname() {
        return getHelper().getNickname();
    }

    /**
     * Returns the date of birth in millis or null.
     */
    @Override
    public Long getBirthday() {
        return getHelper().getBirthday();
    }

    @Override
    public String getGender() {
        return getHelper().getGender();
    }

    @Override
    public String resolveAvatarUrl() {
        return getHelper().resolveAvatarUrl();
    }

    @Override
    public String refreshAccessToken() {
        return getHelper().refreshAccessToken();
    }

    @Override
    public String getGpId() {
        return getHelper().getGpId();
    }
}
