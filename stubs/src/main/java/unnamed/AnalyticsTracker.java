// Stand-in for an analytics tracker; ServiceLocator builds one with no arguments.
package unnamed;

public class AnalyticsTracker {
}
