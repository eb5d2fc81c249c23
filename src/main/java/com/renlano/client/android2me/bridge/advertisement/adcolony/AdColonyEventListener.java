package com.renlano.client.android2me.bridge.advertisement.adcolony;

/**
 * Слушатель событий AdColony, которым можно будет пользоваться в основном проекте
 */
public interface AdColonyEventListener {
    /** Вызывается при получении награды за просмотр ролика */
    void onAdColonyV4VCReward(boolean success, String name, int amount);
}
