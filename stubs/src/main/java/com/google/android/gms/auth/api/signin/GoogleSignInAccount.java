package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Stand-in for Google Play services' GoogleSignInAccount, with the member names that the code
 * uses: Re the id, agh the e-mail, agi the display name, agj the photo, afC the token.
 */
public class GoogleSignInAccount {
    public final String Re;
    public final String agh;
    public final String agi;
    public final Uri agj;
    public final String afC;

    public GoogleSignInAccount(String id, String email, String displayName, Uri photoUrl, String token) {
        this.Re = id;
        this.agh = email;
        this.agi = displayName;
        this.agj = photoUrl;
        this.afC = token;
    }
}
