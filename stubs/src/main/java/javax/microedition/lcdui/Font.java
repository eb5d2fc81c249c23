package javax.microedition.lcdui;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 Font (public
 * standard) over an android Paint, plus the runtime's setFontScale, which scales one size of
 * font, those made before the call included.
 */
public final class Font {
    public static final int FACE_SYSTEM = 0;
    public static final int FACE_MONOSPACE = 32;
    public static final int FACE_PROPORTIONAL = 64;
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int STYLE_UNDERLINED = 4;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;

    private static final Map<Integer, Font> fonts = new HashMap<Integer, Font>();
    private static final Map<Integer, Float> scales = new HashMap<Integer, Float>();

    private final int size;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Font(int face, int style, int size) {
        this.size = size;
        Typeface base = face == FACE_MONOSPACE ? Typeface.MONOSPACE
                : face == FACE_PROPORTIONAL ? Typeface.SANS_SERIF : Typeface.DEFAULT;
        paint.setTypeface(Typeface.create(base, style & (STYLE_BOLD | STYLE_ITALIC)));
        paint.setUnderlineText((style & STYLE_UNDERLINED) != 0);
        applyScale();
    }

    /**
     * Any face, style or size is taken here; MIDP throws IllegalArgumentException for invalid
     * ones.
     */
    public static synchronized Font getFont(int face, int style, int size) {
        Integer key = Integer.valueOf(face | style | size);
        Font font = fonts.get(key);
        if (font == null) {
            font = new Font(face, style, size);
            fonts.put(key, font);
        }
        return font;
    }

    public static Font getDefaultFont() {
        return getFont(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
    }

    /** Scales every font of the given size (SIZE_SMALL, SIZE_MEDIUM or SIZE_LARGE). */
    public static synchronized void setFontScale(int size, float scale) {
        scales.put(Integer.valueOf(size), Float.valueOf(scale));
        for (Font font : fonts.values()) {
            font.applyScale();
        }
    }

    private void applyScale() {
        float sp = size == SIZE_SMALL ? 14 : size == SIZE_LARGE ? 24 : 18;
        Float scale = scales.get(Integer.valueOf(size));
        paint.setTextSize(sp * Resources.getSystem().getDisplayMetrics().scaledDensity
                * (scale != null ? scale.floatValue() : 1f));
    }

    public int getHeight() {
        return (int) Math.ceil(paint.descent() - paint.ascent());
    }

    /** The distance from the top of the text to its baseline. */
    public int getBaselinePosition() {
        return (int) Math.ceil(-paint.ascent());
    }

    public int stringWidth(String str) {
        return (int) Math.ceil(paint.measureText(str));
    }
}
