// Stand-in for the Play-services ads settings that SignalsCollector reads.
package unnamed;

final class ConfigKeys {
    static final ConfigKey<Boolean> useApplicationContext = new ConfigKey<>(false);
    static final ConfigKey<Boolean> signalsGateEnabled = new ConfigKey<>(false);
}
