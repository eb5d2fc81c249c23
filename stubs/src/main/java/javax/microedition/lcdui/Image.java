package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 Image
 * (public standard) over an android Bitmap.
 */
public class Image {
    final Bitmap bitmap;

    private Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** An image of the size, white as MIDP asks. */
    public static Image createImage(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException(width + "x" + height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return new Image(bitmap);
    }

    public static Image createImage(InputStream stream) throws IOException {
        // Data that cannot be decoded throws IllegalArgumentException here; MIDP throws
        // IOException.
        return decoded(BitmapFactory.decodeStream(stream));
    }

    public static Image createImage(byte[] imageData, int imageOffset, int imageLength) {
        return decoded(BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength));
    }

    private static Image decoded(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("image data cannot be decoded");
        }
        return new Image(bitmap);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
