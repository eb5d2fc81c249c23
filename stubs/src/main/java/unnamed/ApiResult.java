// Stand-in for Play-services Result: what a pending API call hands back.
package unnamed;

import com.google.android.gms.common.api.Status;

public interface ApiResult {
    Status getStatus();
}
