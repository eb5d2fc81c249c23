/*
 * Counts timeLeft down by each tick's milliseconds.
 */
package app.config;

/** A screen that counts a time down (timeLeft, ms) while it is shown. */
public class TimerBox extends ActionControl {
    public long timeLeft;

    @Override
    protected void onTick(int millis) {
        // Ticks stop once timeLeft reaches zero or below: 50 left and a 100 ms tick leave -50.
        if (timeLeft > 0) {
            timeLeft -= millis;
        }
    }
}
