package com.facebook;

/** Stand-in for the Facebook SDK's callback. */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    /**
     * The SDK's interface also has onError, which this stub leaves out.
     */
    void onCancel();
}
