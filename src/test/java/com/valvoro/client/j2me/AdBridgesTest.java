/*
 * Shows a rewarded video through each ad bridge and checks that the listener proxies heard each
 * bridge's reward or close callback. All the listeners share one heard list. The check is
 * therefore by membership, not by order. The interstitial bridge has no listener set here, so its
 * close is looked for in Robolectric's captured log instead.
 */
package com.valvoro.client.j2me;

import static org.junit.Assert.assertTrue;

import com.renlano.client.android2me.bridge.advertisement.adcolony.AdColonyBridge;
import com.renlano.client.android2me.bridge.advertisement.adcolony.AdColonyEventListener;
import com.renlano.client.android2me.bridge.advertisement.appodeal.AppodealBridge;
import com.renlano.client.android2me.bridge.advertisement.chartboost.ChartboostBridge;
import com.renlano.client.android2me.bridge.advertisement.chartboost.ChartboostEventListener;
import com.renlano.client.android2me.bridge.advertisement.supersonic.SupersonicMediationBridge;
import com.renlano.client.android2me.bridge.advertisement.supersonic.SupersonicMediationRewardedVideoListener;
import com.renlano.client.android2me.bridge.advertisement.unityads.UnityAdsBridge;
import com.renlano.client.android2me.bridge.advertisement.unityads.UnityAdsEventListener;
import com.renlano.client.android2me.bridge.advertisement.vungle.VungleBridge;
import com.renlano.client.android2me.bridge.advertisement.vungle.VungleEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AdBridgesTest extends BridgeTestCase {
    @Test
    public void adsShowAndTheirListenersHearTheRewardOrTheClose() throws Exception {
        List<String> heard = new ArrayList<String>();
        ChartboostBridge chartboost = bridge("com.valvoro.client.j2me.services.advertisement.chartboost.ChartboostBridgeImpl");
        chartboost.setEventListener(listener(ChartboostEventListener.class, heard));
        chartboost.showRewardedVideo();
        AdColonyBridge adColony = bridge("com.valvoro.client.j2me.services.advertisement.adcolony.AdColonyBridgeImpl");
        adColony.setEventListener(listener(AdColonyEventListener.class, heard));
        assertTrue(adColony.showRewardedVideo());
        VungleBridge vungle = bridge("com.valvoro.client.j2me.services.advertisement.vungle.VungleBridgeImpl");
        vungle.setEventListener(listener(VungleEventListener.class, heard));
        assertTrue(vungle.showRewardedVideo());
        UnityAdsBridge unityAds = bridge("com.valvoro.client.j2me.services.advertisement.unityads.UnityAdsBridgeImpl");
        unityAds.setEventListener(listener(UnityAdsEventListener.class, heard));
        assertTrue(unityAds.showRewardedVideo());
        SupersonicMediationBridge supersonic =
                bridge("com.valvoro.client.j2me.services.advertisement.supersonic.SupersonicMediationBridgeImpl");
        supersonic.setRewardedVideoListener(listener(SupersonicMediationRewardedVideoListener.class, heard));
        // The mediation bridge gets its rewarded-video setup before it is asked to show.
        supersonic.initRewardedVideo(42);
        assertTrue(supersonic.showRewardedVideo());
        // Each entry is written the way the listener proxy records a call: the method name, then
        // each argument joined by spaces. For example, the first entry is didCompleteRewardedVideo
        // with two arguments.
        String[] rewards = {"didCompleteRewardedVideo Default 0", "onAdColonyV4VCReward true adcolony-zone-id 0",
            "onVideoView true 0 0", "onVideoCompleted null true", "onRewardedVideoAdRewarded null 0 null", "onRewardedVideoAdClosed"};
        for (String reward : rewards) {
            // If a reward is missing, the failure message includes the whole heard list, which
            // helps find a changed argument.
            assertTrue(reward + " in " + heard, heard.contains(reward));
        }

        AppodealBridge appodeal = bridge("com.valvoro.client.j2me.services.advertisement.appodeal.AppodealBridgeImpl");
        appodeal.showInterstitial();
        boolean closed = false;
        // Every captured log line is scanned, and any exact match sets closed.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            closed |= line.msg.equals("onInterstitialClosed()");
        }
        assertTrue(closed);
    }
}
