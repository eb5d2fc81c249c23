package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' GoogleSignInApi. Signing in, silently or through the sign-in
 * screen's result, gives the Google user of this device; there is none until a test's own call
 * sets one, and then silent sign-in says sign-in is required and the sign-in screen says it was
 * cancelled.
 */
public class SignInApi {
    static final int SIGN_IN_REQUIRED = 4;
    static final int SIGN_IN_CANCELLED = 12501;

    /** The Google user signed in on this device. */
    public GoogleSignInAccount account;

    SignInApi() {
    }

    public OptionalResult<SignInResult> silentSignIn(ApiClient client) {
        return new OptionalResult<SignInResult>(result(SIGN_IN_REQUIRED));
    }

    /** The intent of the sign-in screen; its result goes to getSignInResultFromIntent. */
    public Intent getSignInIntent(ApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public SignInResult getSignInResultFromIntent(Intent data) {
        return result(SIGN_IN_CANCELLED);
    }

    public OptionalResult<Status> signOut(ApiClient client) {
        account = null;
        return new OptionalResult<Status>(new Status(1, 0, null, null));
    }

    private SignInResult result(int failureCode) {
        GoogleSignInAccount signedIn = account;
        return new SignInResult(new Status(1, signedIn != null ? 0 : failureCode, null, null), signedIn);
    }
}
