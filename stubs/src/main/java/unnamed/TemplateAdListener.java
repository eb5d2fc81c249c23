// Stand-in for the Play-services listener of loaded custom-template ads.
package unnamed;

import android.os.RemoteException;

public interface TemplateAdListener {
    void onCustomTemplateAdLoaded(CustomTemplateAd ad) throws RemoteException;
}
