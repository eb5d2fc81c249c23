// Stand-in for the Play-services ads settings store; with no server, each setting keeps its
// default.
package unnamed;

public class SignalCollector {
    <T> T get(ConfigKey<T> key) {
        return key.defaultValue;
    }
}
