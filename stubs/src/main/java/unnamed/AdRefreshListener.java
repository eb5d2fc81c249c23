// Stand-in for the Play-services ad that reloads when its refresh is due.
package unnamed;

import com.google.android.gms.ads.internal.client.AdRequestParcel;

public interface AdRefreshListener {
    void refresh(AdRequestParcel request);
}
