/*
 * Turns a gallery pick into an item command. Reading the layout starts PhotoHandlerActivity, and
 * that activity's result is passed to onImageReceived, which resolves the content URI to a file
 * path through MediaStore. The path and the listener are static fields, so one value of each is
 * shared by all instances, and GalleryPhotoInputConnection reads imagePath from here. Once a path
 * is known, the listener is fired with a null command and a null item.
 */
package com.valvoro.client.j2me.services.photo.android;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.valvoro.client.android.app.J2ABMIDletActivity;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.midlet.MIDlet;

public class PhotoHandler extends Item {
    /**
     * Static, so the listener set last on any instance receives the callback.
     */
    private static ItemCommandListener listener = null;
    /**
     * Package-visible so GalleryPhotoInputConnection can open the selected file. It is overwritten
     * on each pick, including with null when no path is found.
     */
    static String imagePath = null;

    @Override
    public void  setItemCommandListener(ItemCommandListener cmdListener) {
        listener = cmdListener;
    }

    @Override
    public int getLayout() {
        // getLayout serves as a trigger: each call launches the picker activity, and the return
        // value is always 0.
        System.out.println("starting photo handler activity");
        Intent myIntent = new Intent(J2ABMIDletActivity.DEFAULT_ACTIVITY, PhotoHandlerActivity.class);
        J2ABMIDletActivity.DEFAULT_ACTIVITY.startActivity(myIntent);
        return 0;
    }

    /**
     * Runs on the thread started by PhotoHandlerActivity, not on the UI thread. Any throwable is
     * caught and printed, and the listener is then left uncalled.
     */
    static void onImageReceived(Intent data) {
        try {
            Uri selectedImageUri = data.getData();
            System.out.println("uri = " + selectedImageUri);

            imagePath = getPath(selectedImageUri);
            System.out.println("selectedImagePath = " + imagePath);

            if (imagePath != null && listener != null) {
                // Both arguments are null, so the listener has to fetch the image itself, for
                // example through GalleryPhotoInputConnection.
                listener.commandAction(null, null);
            }
        } catch (Throwable t) {
            System.err.print("Error handling image from Gallery: ");
            t.printStackTrace();
        }
    }

    /**
     * Queries the DATA column for the URI and returns the first row's value, or null when the
     * query gives no cursor.
     */
    private static String getPath(Uri uri) {
        String imagePath = null;
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = J2ABMIDletActivity.DEFAULT_ACTIVITY.managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index =
                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            imagePath = cursor.getString(column_index);
        }
        return imagePath;
    }

    @Override
    public void init(MIDlet midlet, ViewGroup viewGroup) {}

    @Override
    public void dispose() {}

    @Override
    public View getView() {
        return null;
    }
}
