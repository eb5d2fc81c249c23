/*
 * Mutable holder of an enabled flag and two lists, one of MessageType and one of
 * NearbyDeviceFilter. Both lists start empty and are final, so callers fill them in place rather
 * than replace them.
 */
package unnamed;

import com.google.android.gms.nearby.messages.devices.NearbyDeviceFilter;
import com.google.android.gms.nearby.messages.internal.MessageType;

import java.util.ArrayList;
import java.util.List;

public final class SubscribeOptions {
    public boolean enabled;
    public final List<MessageType> messageTypes = new ArrayList<>();
    public final List<NearbyDeviceFilter> deviceFilters = new ArrayList<>();
}
