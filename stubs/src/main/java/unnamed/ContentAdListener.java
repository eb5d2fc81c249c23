// Stand-in for the Play-services listener of loaded content ads.
package unnamed;

import android.os.RemoteException;

public interface ContentAdListener {
    void onContentAdLoaded(ContentAd ad) throws RemoteException;
}
