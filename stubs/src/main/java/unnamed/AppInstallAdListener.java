// Stand-in for the Play-services listener of loaded app-install ads.
package unnamed;

import android.os.RemoteException;

public interface AppInstallAdListener {
    void onAppInstallAdLoaded(AppInstallAd ad) throws RemoteException;
}
