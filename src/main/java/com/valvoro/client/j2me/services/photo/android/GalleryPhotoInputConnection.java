/*
 * Serves the gallery image picked through PhotoHandler as a stream for a MIDP-style
 * InputConnection. openInputStream reads the path kept in PhotoHandler.imagePath. Files up to
 * MAX_FILE_SIZE bytes are streamed straight from disk, while larger ones are decoded at a reduced
 * sample size and re-encoded as JPEG in memory. The returned stream is also kept so
 * openDataInputStream can wrap it and close can release it, which means openInputStream has to be
 * called before either of them.
 */
package com.valvoro.client.j2me.services.photo.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.InputConnection;

public class GalleryPhotoInputConnection implements InputConnection {
    private static final String TAG = "galleryInput";

    /**
     * Target bounds passed to calculateInSampleSize when a large file is shrunk.
     */
    private static final int MAX_WIDTH = 1024;
    private static final int MAX_HEIGHT = 1024;
    /**
     * Byte threshold: files larger than this are downscaled and re-encoded rather than streamed as
     * they are.
     */
    private static final int MAX_FILE_SIZE = 2000000;

    /**
     * Set by openInputStream, and null until then or when no image path was available.
     */
    private InputStream inputStream = null;

    @Override
    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
        }
    }

    @Override
    public DataInputStream openDataInputStream() {
        // Without a prior openInputStream there is nothing to wrap, so null is returned.
        if (inputStream != null) {
            return new DataInputStream(inputStream);
        }
        return null;
    }

    @Override
    public InputStream openInputStream() throws FileNotFoundException {
        InputStream stream = null;
        // imagePath is set by PhotoHandler.onImageReceived. While it is null this method returns
        // null and also clears the kept stream.
        if (PhotoHandler.imagePath != null) {
            File file = new File(PhotoHandler.imagePath);
            System.out.println(TAG + ": image size " + file.length());
            // File.length is in bytes, so a 3,000,000-byte file exceeds the 2,000,000 limit and
            // takes the decode path.
            if (file.length() > MAX_FILE_SIZE) {
                // Decode bounds only
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight
                // and allocates no pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(PhotoHandler.imagePath, options);
                System.out.println(TAG + ": width " + options.outWidth);
                System.out.println(TAG + ": height " + options.outHeight);

                options.inSampleSize =
                    calculateInSampleSize(options, MAX_WIDTH, MAX_HEIGHT);
                System.out.println(TAG + ": inSampleSize " + options.inSampleSize);

                // The second decode produces real pixels at the chosen sample size.
                options.inJustDecodeBounds = false;
                options.inPurgeable = true;
                Bitmap bitmap =
                    BitmapFactory.decodeFile(PhotoHandler.imagePath, options);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Re-encodes at JPEG quality 85, and the whole result is held in memory as a byte
                // array.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                stream = new ByteArrayInputStream(baos.toByteArray());
            } else {
                stream = new FileInputStream(PhotoHandler.imagePath);
            }
        }
        inputStream = stream;
        return stream;
    }

    /**
     * Returns the larger of width/reqWidth and height/reqHeight, cast to int, which truncates. For
     * example, 4000x3000 against 1024x1024 gives 3.90 and 2.93, so the result is 3.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = (int) Math.max(
                (float) width / (float) reqWidth, (float) height / (float) reqHeight);
        return inSampleSize;
    }
}
