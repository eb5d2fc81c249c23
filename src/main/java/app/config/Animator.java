/*
 * Tracks elapsed time against a duration and derives the current value from the time left, clamped
 * so that it never runs past the end.
 */
package app.config;

/**
 * A value moving from one number to another over a time (a tween): mode 1 at an even pace, 2
 * slowing down towards the end. Shown as a screen, it runs on the screen's ticks and starts over
 * with restart.
 */
public class Animator extends ActionControl {
    private int mode;
    private int from;
    private int to;
    private int duration;
    private int elapsed;

    public final void start(int mode, int from, int to, int duration) {
        this.mode = mode;
        this.from = from;
        this.to = to;
        this.duration = duration;
        elapsed = 0;
    }

    public final void update(int millis) {
        // The clamp to duration makes getValue end exactly on to and makes isFinished true from
        // then on.
        elapsed = Math.min(duration, elapsed + millis);
    }

    public final int getValue() {
        // A zero or negative duration jumps straight to the end value.
        if (duration <= 0) {
            return to;
        }
        // For example, from 0 to 100 over 1000 ms after 250 ms, 750 ms are left. Linear gives
        // 100*750/1000 = 75 left, so the value is 25; mode 2 gives 100*750*750/1000000 = 56 left,
        // so the value is 44. The long arithmetic keeps these products from overflowing int.
        int done = duration - elapsed;
        // mode 2: the distance left shrinks with the square of the time left
        int left = mode == 2 ? (int) ((long) (to - from) * done * done / ((long) duration * duration))
                : (int) ((long) (to - from) * done / duration);
        return to - left;
    }

    public final boolean isFinished() {
        return elapsed >= duration;
    }

    public final void restart() {
        elapsed = 0;
    }

    @Override
    protected void onTick(int millis) {
        // Each tick advances the time and repaints.
        update(millis);
        invalidate();
    }
}
