package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's errors. */
public final class CBError {
    private CBError() {
    }

    public enum CBImpressionError {
        SESSION_NOT_STARTED
    }
}
