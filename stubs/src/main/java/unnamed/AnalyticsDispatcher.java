// Stand-in for the Play-services analytics hit dispatcher.
package unnamed;

public interface AnalyticsDispatcher {
}
