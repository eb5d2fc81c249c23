package com.valvoro.client.j2me.services.advertisement.supersonic;

import com.valvoro.client.android.app.J2ABMIDletActivity;
import com.renlano.client.android2me.bridge.advertisement.supersonic.SupersonicMediationBridge;
import com.renlano.client.android2me.bridge.advertisement.supersonic.SupersonicMediationRewardedVideoListener;

/** Bridge implementation for rewarded video of supersonic media network
 */
public class SupersonicMediationBridgeImpl implements SupersonicMediationBridge {

	/** Programmer asks to opening supersonic video ad
	 */
    public boolean showRewardedVideo() {
        // Returns false without touching the agent when the resource flag disables mediation.
        if (SupersonicMediationVideoNetwork.getInstance().isEnabled(J2ABMIDletActivity.DEFAULT_ACTIVITY)) {
            return SupersonicMediationVideoNetwork.getInstance().showRewardedVideo();
        }
        return false;
    }

    /** Programmer sets listener for sending ad state changes to this listener
     */
    public void setRewardedVideoListener(SupersonicMediationRewardedVideoListener listener) {
    	// Method simply calls corresponding method of the video network singleton
    	SupersonicMediationVideoNetwork.getInstance().setRewardedVideoListener(listener);
    }

    /** Programmer ask name of video network
     */
    public String getName() {
        return SupersonicMediationVideoNetwork.getInstance().getName();
    }

    /** Programmer inits rewarded video by user id (used for registration in video network)
     */
    public void initRewardedVideo(long id) {
        // When mediation is disabled the call is dropped silently, so the agent is never
        // initialized.
        if (SupersonicMediationVideoNetwork.getInstance().isEnabled(J2ABMIDletActivity.DEFAULT_ACTIVITY))
            SupersonicMediationVideoNetwork.getInstance().initRewardedVideo(id);
    }

}
