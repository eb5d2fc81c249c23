package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Stand-in for Google Play services' GoogleSignInAccount: the signed-in user's id, e-mail, display
 * name, photo and token.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String idToken;

    /**
     * A public constructor that only stores its arguments, whereas in Play services accounts come
     * from the sign-in flow instead of being built directly.
     */
    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl, String token) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.idToken = token;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }
}
