/*
 * Declares analytics sending: a screen-show event by name, and a general event with category,
 * action, label and a nullable Long value.
 */
package com.renlano.client.android2me.bridge.google.analytics;

public interface TrackerBridge {

    void sendAnalyticsScreenShowEvent(String screenName);

    void sendAnalyticsEvent(String category, String action, String label, Long value);
}
