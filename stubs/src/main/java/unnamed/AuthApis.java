package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/** Stand-in for Google Play services' Auth: the Google sign-in API and its calls. */
public final class AuthApis {
    public static final ApiDescriptor<GoogleSignInOptions> signInApi =
            new ApiDescriptor<GoogleSignInOptions>("Auth.GOOGLE_SIGN_IN_API", null);
    public static final SignInApi googleSignIn = new SignInApi();

    private AuthApis() {
    }
}
