package com.renlano.client.android2me.bridge.advertisement.vungle;

/**
 * Слушатель событий Vungle, которым можно будет пользоваться в основном проекте
 */
public interface VungleEventListener {
    /** Вызывается по завершению просмотра ролика */
    void onVideoView(boolean completed, int watchedMillis, int videoLengthMillis);
}
