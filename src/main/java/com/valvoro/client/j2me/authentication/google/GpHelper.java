/*
 * Runs Google sign-in and answers GpBridge queries from the resulting account. The constructor
 * prepares options that request an ID token for the web client ID, and a client that starts a
 * silent sign-in once it connects. signIn connects or retries the silent attempt. If that fails,
 * the interactive activity starts, and the host activity must forward its result to
 * onActivityResult. mIntentInProgress marks a pending silent, interactive or error-resolution step
 * and blocks new attempts. setSignedIn records each outcome and notifies the listener. A single
 * lazily created static instance is shared, and the error dialog reaches it through that static.
 */
package com.valvoro.client.j2me.authentication.google;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.valvoro.client.android.app.R;
import com.renlano.client.android2me.bridge.authentication.gp.GpBridge;
import com.renlano.client.android2me.bridge.authentication.gp.SignInListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.ApiClientBuilder;
import unnamed.ApiConnectionCallbacks;
import unnamed.ApiConnectionFailedListener;
import unnamed.AuthApis;
import unnamed.Checks;
import unnamed.OptionalResult;
import unnamed.PlayServicesAvailability;
import unnamed.ResultListener;
import unnamed.SignInOptionsBuilder;
import unnamed.SignInResult;

public class GpHelper implements GpBridge {
    static GpHelper instance;

    /**
     * Only the first call uses its activity; later calls return the same object and ignore the
     * argument.
     */
    public static GpHelper getInstance(Activity context) {
        if (instance == null) {
            GpHelper.instance = new GpHelper(context);
        }
        return instance;
    }

    public static final String tag = GpHelper.class.getSimpleName();

    /**
     * Shows the Play services error dialog for the code stored in its arguments, and on dismissal
     * reports back through the shared instance.
     */
    public static class ErrorDialogFragment extends DialogFragment {
        private static final String DIALOG_ERROR = "dialog_error";

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            int errorCode = this.getArguments().getInt(DIALOG_ERROR);
            PlayServicesAvailability.getInstance();
            return PlayServicesAvailability.getErrorDialog(this.getActivity(), errorCode);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // Clears the pending flag and reports a signed-out state to the listener.
            instance.onGpErrorDialogDismissed();
        }
    }

    /**
     * Parses the text with the given SimpleDateFormat pattern in the default time zone and returns
     * epoch milliseconds; it returns null for null text or when parsing fails, logging a warning
     * in that case.
     */
    static Long getBirthday(String birthdate, final String format) {
        Long birthday = null;
        if (birthdate != null) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat(format);
                Date bd = formatter.parse(birthdate);
                birthday = bd.getTime();
            } catch(Exception ex) {
                Log.w(tag, "Can't convert date to millis (" + birthdate + ")", ex);
            }
        }
        return birthday;
    }

    /**
     * Request codes that onActivityResult uses to tell an error resolution apart from an
     * interactive sign-in result.
     */
    private static final int REQUEST_CODE_RESOLVE_ERROR = 1001;
    private static final int REQUEST_CODE_SIGN_IN = 1333220;

    /* Whether a sign-in intent or error resolution is currently in progress. */
    boolean mIntentInProgress;

    SignInListener lrListener;

    Activity activity;
    ApiClient mGoogleApiClient;
    String accountName;
    String accessToken;
    boolean isSignedIn;
    GoogleSignInAccount userAccount;

    private GpHelper(Activity activity) {
        this.activity = activity;
        // The web client ID for which the ID token is issued.
        String serverClientId = this.activity.getString(R.string.default_web_client_id);

        // Request an additional scope and an ID token for the server client id
        SignInOptionsBuilder gasoBuilder = new SignInOptionsBuilder(GoogleSignInOptions.agr);
        gasoBuilder.scopes.add(GoogleSignInOptions.agp);
        gasoBuilder.idTokenRequested = true;
        // Rejects an empty client ID, and refuses to replace a different ID already set on the
        // builder.
        Checks.checkNotEmpty(serverClientId);
        Checks.checkArgument(gasoBuilder.serverClientId == null || gasoBuilder.serverClientId.equals(serverClientId),
                "two different server client ids provided");
        gasoBuilder.serverClientId = serverClientId;
        GoogleSignInOptions gso = gasoBuilder.build();

        mGoogleApiClient = new ApiClientBuilder(this.activity)
            .addConnectionCallbacks(new ApiConnectionCallbacks() {

                @Override
                public void onConnected(Bundle data) {
                    trySilentSignIn();
                }

                @Override
                public void onConnectionSuspended(int cause) {
                }

            })
            .addOnConnectionFailedListener(new ApiConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult cr) {
                    // Acts only on a failure that arrives while no other step is pending; the flag
                    // then stays set until the resolution result or the dialog dismissal clears
                    // it.
                    if (!mIntentInProgress) {
                        mIntentInProgress = true;
                        if (cr.hasResolution()) {
                            /* Let the user resolve the error. */
                            try {
                                // The outcome returns to the activity with
                                // REQUEST_CODE_RESOLVE_ERROR and must be passed to
                                // onActivityResult.
                                cr.startResolutionForResult(GpHelper.this.activity, REQUEST_CODE_RESOLVE_ERROR);
                            } catch (IntentSender.SendIntentException e) {
                                // The resolution could not be started, try connecting again
                                mGoogleApiClient.connect();
                            }
                        } else {
                            // Show the appropriate error dialog using DialogFragment
                            showErrorDialog(cr.getErrorCode());
                        }
                    }
                }
            })
            .addApi(AuthApis.signInApi, gso)
            .build();
    }

    @Override
    public void setSignInListener(SignInListener listener) {
        lrListener = listener;
    }

    @Override
    public boolean signIn() {
        // True when already signed in or when a cached sign-in completes at once; otherwise the
        // outcome arrives later through the listener.
        if (!isSignedIn && !mIntentInProgress) {

            // When connected, the silent attempt runs at once; otherwise a new connection triggers
            // it from onConnected. While a connection is still in progress nothing is started,
            // because onConnected will handle it.
            if (mGoogleApiClient.isConnected()) {
                trySilentSignIn();
            } else if (!mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.connect();
            }
        }
        return isSignedIn;
    }

    public void trySilentSignIn() {
        // The result is either ready now from cached credentials or arrives later through a
        // callback.
        OptionalResult<SignInResult> opr = AuthApis.googleSignIn.silentSignIn(mGoogleApiClient);
        if (opr.isDone()) {
            // Cached credentials give the result immediately.
            Log.d(tag, "Got cached sign-in");
            SignInResult result = opr.get();
            if (result.status.isSuccess()) {
                handleSignInResult(result);
            } else {
                // With no usable cached credentials, it falls back to the interactive sign-in.
                startSignInActivity();
            }
        } else {
            // Wait for the asynchronous silent sign-in.
            mIntentInProgress = true;
            // Clears the flag before handling, so a fallback to startSignInActivity can set it
            // again.
            opr.setResultCallback(new ResultListener<SignInResult>() {
                @Override
                public void onResult(SignInResult result) {
                    mIntentInProgress = false;

                    if (result.status.isSuccess()) {
                        handleSignInResult(result);
                    } else {
                        startSignInActivity();
                    }
                }
            });
        }
    }


    /** Starts the interactive sign-in activity. */
    final void startSignInActivity() {
        // Set before launching, so signIn calls are ignored until onActivityResult clears the
        // flag.
        mIntentInProgress = true;
        Intent signInIntent = AuthApis.googleSignIn.getSignInIntent(mGoogleApiClient);
        this.activity.startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
    }

    /**
     * Sign-out from google
     */
    private void signOut() {
        AuthApis.googleSignIn.signOut(mGoogleApiClient).setResultCallback(new ResultListener<Status>() {
            @Override
            public void onResult(Status status) {
            }
        });
    }

    /**
     * On success it stores the account and its email, then notifies the listener through
     * setSignedIn(true). Any other status reports a signed-out state.
     */
    final void handleSignInResult(SignInResult result) {
        Log.d(tag, "handleSignInResult:" + result.status.isSuccess());
        if (result.status.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.account;
            Log.d(tag, "Api client connected");
            this.userAccount = acct;
            this.accountName = userAccount.getEmail();
            setSignedIn(true);
            return;
        }
        setSignedIn(false);
    }

    /**
     * The host activity must call this with its results; request codes other than the two here are
     * ignored.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        if (requestCode == REQUEST_CODE_SIGN_IN) {
            mIntentInProgress = false;

            // A canceled or failed interactive sign-in still yields a result with a failing
            // status, which ends up as signed out.
            SignInResult result = AuthApis.googleSignIn.getSignInResultFromIntent(intent);
            handleSignInResult(result);
        } else if (requestCode == REQUEST_CODE_RESOLVE_ERROR) {
            mIntentInProgress = false;

            // After a successful resolution, reconnecting leads back through onConnected to a
            // silent sign-in.
            if (responseCode == Activity.RESULT_OK) {
                // The error was resolved, so connect again if needed.
                if (!mGoogleApiClient.isConnecting() && !mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.connect();
                }
            } else {
                // The resolution failed or was canceled.
                setSignedIn(false);
            }
        }
    }


    /**
     * The host must call this so the client's connection is released.
     */
    public void onDestroy() {
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * The listener receives the current value of mIntentInProgress, so it can tell whether another
     * step was pending when the sign-out was reported.
     */
    void setSignedIn(boolean isSignedIn) {
        this.isSignedIn = isSignedIn;
        if (lrListener != null) {
            if (this.isSignedIn) {
                lrListener.onSignedIn();
            } else {
                lrListener.onSignedOut(mIntentInProgress);
            }
        }
    }

    @Override
    public boolean isSignedIn() {
        return isSignedIn;
    }

    /* Creates a dialog for an error message */
    final void showErrorDialog(int errorCode) {
        // Create a fragment for the error dialog
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        // Pass the error that should be displayed
        Bundle args = new Bundle();
        // The same key that onCreateDialog reads back.
        args.putInt(ErrorDialogFragment.DIALOG_ERROR, errorCode);
        dialogFragment.setArguments(args);
        dialogFragment.show(activity.getFragmentManager(), "errordialog");
    }


    /* Called from ErrorDialogFragment when the dialog is dismissed. */
    public void onGpErrorDialogDismissed() {
        mIntentInProgress = false;
        setSignedIn(false);
    }

    @Override
    public String getNickname() {
        // Prefers the account's display name; when that is null or blank, the text before the
        // first '@' of the email is used, for example "a" from "a@b". If no email is stored, the
        // null or blank value is returned as it is.
        String nick;
        if (userAccount != null) {
            nick = userAccount.getDisplayName();
        } else {
            nick = null;
        }
        // show only not empty nickname
        if (nick == null || nick.trim().isEmpty()) {
            // build nick from email
            if (accountName != null) {
                String[] show = accountName.split("@");
                if (show != null && show.length > 0) {
                    nick = show[0];
                }
            }
            Log.d(tag, "displayName is empty, preparing nick from email: " + nick);
        }
        return nick;
    }

    @Override
    public Long getBirthday() {
        // Always null here; the static getBirthday(String, String) is a separate parser that this
        // method does not call.
        return null;
    }

    @Override
    public String getGender() {
        return null;
    }

    @Override
    public String resolveAvatarUrl() {
        // Null until a sign-in has succeeded, or when the account has no photo.
        Uri photo = userAccount != null ? userAccount.getPhotoUrl() : null;
        return photo != null ? photo.toString() : null;
    }

    @Override
    public String refreshAccessToken() {
        // Returns the ID token stored on the signed-in account, requested by the sign-in options;
        // this method makes no request of its own, and it returns null before sign-in.
        return userAccount != null ? userAccount.getIdToken() : null;
    }

    @Override
    public String getGpId() {
        // The account's Google ID, or null before sign-in.
        return userAccount != null ? userAccount.getId() : null;
    }
}
