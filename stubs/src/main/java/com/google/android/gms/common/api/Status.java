package com.google.android.gms.common.api;

/** Stand-in for Google Play services' Status, with the member name that the code uses (aiY the code). */
public class Status {
    public final int aiY;

    public Status(int statusCode) {
        this.aiY = statusCode;
    }

    public boolean isSuccess() {
        return aiY <= 0;
    }
}
