/*
 * A short-lived activity that opens the system image picker when it is created and hands the
 * result to PhotoHandler. The result is processed on a new thread and the activity finishes
 * straight away, so none of its own UI stays on screen.
 */
package com.valvoro.client.j2me.services.photo.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

public class PhotoHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        System.out.println("PhotoHandlerActivity.onCreate()");
        // Uses request code 1. onActivityResult checks neither that code nor the result code, only
        // whether an intent came back.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent intent) {
        System.out.println("PhotoHandlerActivity.onActivityResult()");
        System.out.println("requestCode = " + requestCode);
        System.out.println("resultCode = " + resultCode);
        System.out.println("Intent = " + intent);

        // When no intent comes back, nothing is passed on and imagePath keeps its earlier value.
        if (intent != null) {
            // onImageReceived queries MediaStore and calls the listener, so that work is kept off
            // the UI thread.
            new Thread() {
                @Override
                public void run() {
                    PhotoHandler.onImageReceived(intent);
                }
            }.start();
        }
        finish();
    }
}
