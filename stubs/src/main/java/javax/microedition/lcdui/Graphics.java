/*
 * Draws on an Android canvas, adding the kept translation to every coordinate; setClip restores
 * the save count taken at construction, so each clip replaces the last.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 Graphics
 * (public standard), drawing on an android.graphics.Canvas. Translation is kept here and added to
 * every coordinate; the clip is the canvas's own.
 */
public class Graphics {
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;

    private final android.graphics.Canvas canvas;
    private final Paint paint = new Paint();
    private final Paint textPaint = new Paint();
    /** The canvas's save count before any clip was set. */
    private final int baseSaveCount;
    private Font font = Font.getDefaultFont();
    private int translateX;
    private int translateY;
    private int clipX;
    private int clipY;
    private int clipWidth;
    private int clipHeight;

    Graphics(android.graphics.Canvas canvas, int width, int height) {
        this.canvas = canvas;
        baseSaveCount = canvas.save();
        clipWidth = width;
        clipHeight = height;
        setColor(0);
    }

    public void setColor(int rgb) {
        paint.setColor(0xFF000000 | rgb);
    }

    public void setFont(Font font) {
        this.font = font != null ? font : Font.getDefaultFont();
    }

    public void translate(int x, int y) {
        translateX += x;
        translateY += y;
    }

    public int getTranslateX() {
        return translateX;
    }

    public int getTranslateY() {
        return translateY;
    }

    /** Replaces the clip; x and y are in translated coordinates. */
    public void setClip(int x, int y, int width, int height) {
        canvas.restoreToCount(baseSaveCount);
        canvas.save();
        clipX = x + translateX;
        clipY = y + translateY;
        clipWidth = width;
        clipHeight = height;
        canvas.clipRect(clipX, clipY, clipX + width, clipY + height);
    }

    /** Intersects the clip with the rectangle. */
    public void clipRect(int x, int y, int width, int height) {
        int left = Math.max(clipX, x + translateX);
        int top = Math.max(clipY, y + translateY);
        int right = Math.min(clipX + clipWidth, x + translateX + width);
        int bottom = Math.min(clipY + clipHeight, y + translateY + height);
        setClip(left - translateX, top - translateY, Math.max(0, right - left), Math.max(0, bottom - top));
    }

    public int getClipX() {
        return clipX - translateX;
    }

    public int getClipY() {
        return clipY - translateY;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public void fillRect(int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(x + translateX, y + translateY, x + translateX + width, y + translateY + height, paint);
    }

    /** Outlines the rectangle, which covers width + 1 by height + 1 pixels. */
    public void drawRect(int x, int y, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        float left = x + translateX + 0.5f;
        float top = y + translateY + 0.5f;
        canvas.drawRect(left, top, left + width, top + height, paint);
    }

    /**
     * No anchor check, unlike MIDP, which throws IllegalArgumentException for VCENTER in a text
     * anchor; here VCENTER is drawn as TOP.
     */
    public void drawString(String str, int x, int y, int anchor) {
        textPaint.set(font.paint);
        textPaint.setColor(paint.getColor());
        int left = x + translateX;
        if ((anchor & HCENTER) != 0) {
            left -= font.stringWidth(str) / 2;
        } else if ((anchor & RIGHT) != 0) {
            left -= font.stringWidth(str);
        }
        int baseline = y + translateY;
        if ((anchor & BOTTOM) != 0) {
            baseline -= font.getHeight() - font.getBaselinePosition();
        } else if ((anchor & BASELINE) == 0) {
            baseline += font.getBaselinePosition(); // TOP, the default
        }
        canvas.drawText(str, left, baseline, textPaint);
    }

    /**
     * Unlike MIDP, which rejects BASELINE in an image anchor with IllegalArgumentException, this
     * stub places such an image as with TOP.
     */
    public void drawImage(Image img, int x, int y, int anchor) {
        int left = x + translateX;
        if ((anchor & HCENTER) != 0) {
            left -= img.getWidth() / 2;
        } else if ((anchor & RIGHT) != 0) {
            left -= img.getWidth();
        }
        int top = y + translateY;
        if ((anchor & VCENTER) != 0) {
            top -= img.getHeight() / 2;
        } else if ((anchor & BOTTOM) != 0) {
            top -= img.getHeight();
        }
        canvas.drawBitmap(img.bitmap, left, top, null);
    }
}
