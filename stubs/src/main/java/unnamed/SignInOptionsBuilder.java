package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Google Play services' GoogleSignInOptions.Builder, starting from given options. */
public class SignInOptionsBuilder {
    public final Set<Scope> scopes;
    public boolean idTokenRequested;
    public String serverClientId;

    /**
     * Copies only scopes, idTokenRequested and serverClientId; the real builder copies further
     * options.
     */
    public SignInOptionsBuilder(GoogleSignInOptions options) {
        scopes = new HashSet<Scope>(options.scopes);
        idTokenRequested = options.idTokenRequested;
        serverClientId = options.serverClientId;
    }

    public GoogleSignInOptions build() {
        return new GoogleSignInOptions(scopes, idTokenRequested, serverClientId);
    }
}
