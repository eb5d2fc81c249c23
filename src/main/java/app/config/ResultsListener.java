/*
 * Callback contract that passes a Response with an array of GameResultEntry to onResults.
 */
package app.config;

public interface ResultsListener extends Callback {
    void onResults(Response response, GameResultEntry[] results);
}
