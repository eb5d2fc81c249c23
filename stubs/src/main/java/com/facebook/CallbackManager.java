package com.facebook;

import android.content.Intent;

/**
 * Stand-in for the Facebook SDK's hand-over of activity results: the stand-in's login starts no
 * activity, so no result is ever its own.
 */
public class CallbackManager {
    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
