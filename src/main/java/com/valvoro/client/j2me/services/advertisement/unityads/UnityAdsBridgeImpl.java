/*
 * Plays a Unity Ads video on the default activity when one is ready, and passes the program's
 * listener to the static holder that forwards finish events.
 */
package com.valvoro.client.j2me.services.advertisement.unityads;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.advertisement.unityads.UnityAdsBridge;
import com.renlano.client.android2me.bridge.advertisement.unityads.UnityAdsEventListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsBridgeImpl implements UnityAdsBridge {

	@Override
    public boolean showRewardedVideo() {
        // Check if UnityAds ready before calling show
        if (UnityAds.isReady()) {
            UnityAds.show(J2ABMIDletActivity.DEFAULT_ACTIVITY);
        	return true;
        }
        
        // Nothing is ready, so no video is shown and the caller gets false.
        return false;
	}

	@Override
	public void setEventListener(UnityAdsEventListener listener) {
		UnityAdsListenerImpl.setEventListener(listener);
	}

}
