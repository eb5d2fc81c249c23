/*
 * Plays a Vungle ad through the VunglePub singleton when one is playable, and hands the program's
 * listener to EventListenerImpl, which forwards video-view events.
 */
package com.valvoro.client.j2me.services.advertisement.vungle;

import com.renlano.client.android2me.bridge.advertisement.vungle.VungleBridge;
import com.renlano.client.android2me.bridge.advertisement.vungle.VungleEventListener;
import com.vungle.publisher.VunglePub;

public class VungleBridgeImpl implements VungleBridge {

    final VunglePub vunglePub = VunglePub.getInstance();

    @Override
    public boolean showRewardedVideo() {
        // Check if VunglePub ready before calling playAd
        if (vunglePub.isAdPlayable()) {
            vunglePub.playAd();
        	return true;
        }
        
        // No ad is playable, so nothing is shown and the caller gets false.
        return false;
	}

	@Override
	public void setEventListener(VungleEventListener listener) {
		EventListenerImpl.setEventListener(listener);
	}
}
