package com.renlano.client.android2me.bridge.authentication.gp;

/**
 * signIn's result and later changes are also reported through the listener.
 */
public interface GpBridge {

    void setSignInListener(SignInListener signInListener);

    /**
     * Возвращает true, если получилось войти в аккаунт Google Play Games, false - иначе
     */
    boolean signIn();

    /**
     * Если пользователь не вошёл в аккаунт Google Play Games, то метод возвращает false
     */
    boolean isSignedIn();

    /** ID игрока в системе Google */
    String getGpId();

    /** Отображаемое имя игрока */
    String getNickname();

    /** URL аватара игрока */
    String resolveAvatarUrl();

    /** Пол игрока */
    String getGender();

    /** Дата рождения игрока в формате timestamp */
    Long getBirthday();

    /**
     * Returns a fresh access token for the signed-in player.
     */
    String refreshAccessToken();
}
