package com.facebook.login;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's login: no login screen is shown. A login succeeds when a user is
 * signed in (Profile.getCurrentProfile()), else it is cancelled; the registered callback hears it
 * at once.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> loginCallback) {
        // callbackManager is ignored here; the SDK delivers results through it.
        callback = loginCallback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (Profile.getCurrentProfile() != null) {
            callback.onSuccess(new LoginResult());
        } else {
            callback.onCancel();
        }
    }
}
