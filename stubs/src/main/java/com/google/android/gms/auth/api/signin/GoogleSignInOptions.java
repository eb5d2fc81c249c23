package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google Play services' GoogleSignInOptions, with the member names that the code
 * uses: agr the default options (basic profile), agp the e-mail scope.
 */
public class GoogleSignInOptions {
    public static final Scope agp = new Scope(1, "email");
    public static final GoogleSignInOptions agr =
            new GoogleSignInOptions(Collections.singleton(new Scope(1, "profile")), false, null);

    public final Set<Scope> scopes;
    public final boolean idTokenRequested;
    public final String serverClientId;

    public GoogleSignInOptions(Set<Scope> scopes, boolean idTokenRequested, String serverClientId) {
        this.scopes = Collections.unmodifiableSet(new HashSet<Scope>(scopes));
        this.idTokenRequested = idTokenRequested;
        this.serverClientId = serverClientId;
    }
}
