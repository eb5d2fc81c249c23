/*
 * Short-lived Android activity that joins the Facebook SDK login to FacebookAuthManager. onCreate
 * registers the callback and then starts the login, and onActivityResult forwards the login
 * screen's result to the CallbackManager, which then fires the registered callback. Both outcomes
 * call finish, so the activity closes as soon as an answer arrives.
 */
package com.valvoro.client.j2me.authentication.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/**
 * Signs in with Facebook, hands the outcome and the user's profile to FacebookAuthManager and
 * closes. It shows nothing of its own. The session flag reaches the MIDlet as "true" or "false".
 */
public class LoginActivity extends Activity {
    /**
     * Created with the activity; it must receive every result through onActivityResult, or the
     * registered callback never runs.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before logInWithReadPermissions so the callback is in place when the result
        // comes back.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Profile profile = Profile.getCurrentProfile();
                // The profile comes from Profile.getCurrentProfile, not from the LoginResult, and
                // the arguments go in this order: flag, first name, id, gender, birthday, last
                // name.
                FacebookAuthManager.onFacebookLogin("true", profile.getFirstName(), profile.getId(),
                        profile.getGender(), profile.getBirthday(), profile.getLastName());
                finish();
            }

            @Override
            public void onCancel() {
                FacebookAuthManager.onFacebookLogin("false", null, null, null, null, null);
                finish();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "user_birthday"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
