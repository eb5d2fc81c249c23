package com.renlano.client.android2me.bridge.advertisement.supersonic;

/**
 * Интерфейс взаимодействия медиатора Supersonic с рекламной системой
 */
public interface SupersonicMediationBridge {

    /**
     * @return имя медиатора в Supersonic
     */
    String getName();

    /**
     * Инициализация видео rewarded для медиатора
     * @param adId ID для инициализации
     */
    void initRewardedVideo(long adId);

    /**
     * Слушатель событий rewarded video
     * @param listener слушатель событий
     */
    void setRewardedVideoListener(SupersonicMediationRewardedVideoListener listener);

    /**
     * Возвращает true если удалось показать имеющееся видео, иначе - false.
     */
    boolean showRewardedVideo();

}
