/*
 * Receives Unity Ads callbacks and forwards only the finish event to a statically held listener.
 * The ready, start and error events are ignored.
 */
package com.valvoro.client.j2me.services.advertisement.unityads;

import com.renlano.client.android2me.bridge.advertisement.unityads.UnityAdsEventListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsListenerImpl implements IUnityAdsListener {

	private static UnityAdsListenerImpl instance = null;
	/**
	 * Static, so one listener serves every instance; while it is null, finish events are dropped.
	 */
	private static UnityAdsEventListener eventListener = null;

	public static UnityAdsListenerImpl getInstance() {
		if (instance == null) {
			instance = new UnityAdsListenerImpl();
		}
		return instance;
	}
	
	public static void setEventListener(UnityAdsEventListener listener) {
		eventListener = listener;
	}

	public void onUnityAdsReady(String placementId) {
	}

	public void onUnityAdsStart(String placementId) {
	}

	public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (eventListener != null) {
            // Only COMPLETED is reported as true; any other finish state, such as a skipped video,
            // is reported as false.
            eventListener.onVideoCompleted(placementId, result == UnityAds.FinishState.COMPLETED);
        }
	}

	public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
	}

}
