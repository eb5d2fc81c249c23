package com.renlano.client.android2me.bridge.advertisement.adtoapp;

/**
 * Интерфейс для использования рекламы AdToApp
 */
public interface AdToAppBridge {

    /**
     * Возвращает true, если показ межстраничной рекламы разрешён
     * @return  true - если показ межстраничной рекламы разрешён, false - иначе
     */
    boolean isInterstitialEnabled();

    /**
     * Check isInterstitialEnabled before calling the show methods.
     */
    void showInterstitial();

    void showInterstitialImage();

    void showInterstitialVideo();
}
