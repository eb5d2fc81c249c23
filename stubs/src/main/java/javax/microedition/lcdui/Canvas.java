/*
 * Of MIDP's Canvas only paint, repaint, the key and pointer callbacks and getGameAction are here;
 * KEY_NUM1, KEY_NUM3, serviceRepaints, getKeyCode, getKeyName, showNotify, hideNotify and
 * setFullScreenMode are not.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the J2ME platform as the Android bridge runtime gives it: the MIDP 2.0 Canvas
 * (public standard). Its view is an Android View whose onDraw hands a Graphics over the
 * android.graphics.Canvas to paint(); touches and keys reach the pointer and key callbacks. All
 * of them run on the UI thread.
 */
public abstract class Canvas extends Displayable {
    public static final int UP = 1;
    public static final int DOWN = 6;
    public static final int LEFT = 2;
    public static final int RIGHT = 5;
    public static final int FIRE = 8;
    public static final int GAME_A = 9;
    public static final int GAME_B = 10;
    public static final int GAME_C = 11;
    public static final int GAME_D = 12;

    public static final int KEY_NUM0 = 48;
    public static final int KEY_NUM2 = 50;
    public static final int KEY_NUM4 = 52;
    public static final int KEY_NUM5 = 53;
    public static final int KEY_NUM6 = 54;
    public static final int KEY_NUM7 = 55;
    public static final int KEY_NUM8 = 56;
    public static final int KEY_NUM9 = 57;
    public static final int KEY_STAR = 42;
    public static final int KEY_POUND = 35;

    /** The key codes of the arrow keys and the select key, as phones commonly give them. */
    static final int KEY_UP_ARROW = -1;
    static final int KEY_DOWN_ARROW = -2;
    static final int KEY_LEFT_ARROW = -3;
    static final int KEY_RIGHT_ARROW = -4;
    static final int KEY_SELECT = -5;
    static final int KEY_CLEAR = -8;

    protected Canvas() {
    }

    protected abstract void paint(Graphics g);

    public final void repaint() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    public final void repaint(int x, int y, int width, int height) {
        if (view != null) {
            view.postInvalidate(x, y, x + width, y + height);
        }
    }

    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void keyRepeated(int keyCode) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    /**
     * Any code without a game action gives 0 here, even one that is no key code at all, where MIDP
     * throws IllegalArgumentException.
     */
    public int getGameAction(int keyCode) {
        switch (keyCode) {
        case KEY_UP_ARROW:
        case KEY_NUM2:
            return UP;
        case KEY_DOWN_ARROW:
        case KEY_NUM8:
            return DOWN;
        case KEY_LEFT_ARROW:
        case KEY_NUM4:
            return LEFT;
        case KEY_RIGHT_ARROW:
        case KEY_NUM6:
            return RIGHT;
        case KEY_SELECT:
        case KEY_NUM5:
            return FIRE;
        case KEY_NUM7:
            return GAME_A;
        case KEY_NUM9:
            return GAME_B;
        case KEY_STAR:
            return GAME_C;
        case KEY_POUND:
            return GAME_D;
        default:
            return 0;
        }
    }

    /** The MIDP key code of an Android key: digits, * and # as their characters, arrows, select
     * and delete (clear) as negative codes, other printable keys as their character; 0 for none. */
    static int keyCodeOf(KeyEvent event) {
        switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_DPAD_UP:
            return KEY_UP_ARROW;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            return KEY_DOWN_ARROW;
        case KeyEvent.KEYCODE_DPAD_LEFT:
            return KEY_LEFT_ARROW;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            return KEY_RIGHT_ARROW;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER:
            return KEY_SELECT;
        case KeyEvent.KEYCODE_DEL:
            return KEY_CLEAR;
        case KeyEvent.KEYCODE_BACK:
            return 0; // left to the activity, which hands it to the BACK command
        default:
            return event.getUnicodeChar();
        }
    }

    @Override
    View createView(Context context) {
        return new CanvasView(context);
    }

    private class CanvasView extends View {
        CanvasView(Context context) {
            super(context);
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        @Override
        protected void onDraw(android.graphics.Canvas canvas) {
            paint(new Graphics(canvas, getWidth(), getHeight()));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            sizeChanged(w, h);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pointerPressed(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                pointerDragged(x, y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pointerReleased(x, y);
                break;
            default:
                break;
            }
            return true;
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            int code = keyCodeOf(event);
            if (code == 0) {
                return super.onKeyDown(keyCode, event);
            }
            if (event.getRepeatCount() > 0) {
                keyRepeated(code);
            } else {
                keyPressed(code);
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            int code = keyCodeOf(event);
            if (code == 0) {
                return super.onKeyUp(keyCode, event);
            }
            keyReleased(code);
            return true;
        }
    }
}
