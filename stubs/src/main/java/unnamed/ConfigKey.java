// Stand-in for a Play-services ads setting: its value when no server sets it.
package unnamed;

public final class ConfigKey<T> {
    final T defaultValue;

    ConfigKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
