/*
 * Callback contract that passes subscription state as boxed values, any of which may be null:
 * active flag, start, end and duration.
 */
package app.config;

public interface SubscriptionListener extends Callback {
    void onSubscription(Boolean active, Long startTime, Long endTime, Integer duration);
}
