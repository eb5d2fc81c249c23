package com.renlano.client.android2me.bridge.authentication.gp;

/**
 * Receives sign-in state changes from GpBridge.
 */
public interface SignInListener {

    /**
     * Данная функция вызывается, если пользователь вошёл в аккаунт Google Play Games.
     */
    void onSignedIn();

    /** Данная функция вызывается, если пользователь вышел из аккаунта Google Play Games. */
    void onSignedOut(boolean error);
}
