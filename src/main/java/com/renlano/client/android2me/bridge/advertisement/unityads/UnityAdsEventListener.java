package com.renlano.client.android2me.bridge.advertisement.unityads;

/**
 * Слушатель событий Unity Ads, которым можно будет пользоваться в основном проекте
 */
public interface UnityAdsEventListener {
    /** Вызывается по завершению просмотра ролика */
    void onVideoCompleted(String placementId, boolean complited);
}
