/*
 * Wraps one java.util.Random for the game logic.
 */
package app.config;

import java.util.Random;

/**
 * What the game logic takes from outside the rules: random numbers for the Chess960 set-up.
 */
public final class GameController {
    private final Random random = new Random();

    /**
     * @return a random number from 0 to max, both included
     */
    public final int randomInt(int max) {
        // max must be 0 or more. Example: 5 gives one of 0 to 5.
        return random.nextInt(max + 1);
    }
}
