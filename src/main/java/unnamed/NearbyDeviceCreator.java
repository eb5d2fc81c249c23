/*
 * Converts NearbyDevice to and from a Parcel. writeToParcel writes bhm as field 3 and the full bhn
 * and bho arrays as fields 4 and 5. It also writes single fields 1 and 2, filled from the first
 * entry of each array. createFromParcel keeps only fields 3, 4, 5 and 1000 and passes them to the
 * constructor. The flags argument is forwarded to the nested NearbyDeviceId writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.devices.NearbyDevice;
import com.google.android.gms.nearby.messages.devices.NearbyDeviceId;

public final class NearbyDeviceCreator implements Parcelable.Creator {
    public static void writeToParcel(NearbyDevice nearbyDevice, Parcel dest, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        // Both arrays must be non-null because their length is read. If bhn is empty, field 1 is
        // written from NearbyDeviceId.bhs, since indexing bhn[0] would throw.
        ParcelWriter.writeParcelable(dest, 1, nearbyDevice.bhn.length == 0 ? NearbyDeviceId.bhs : nearbyDevice.bhn[0], flags, false);
        ParcelWriter.writeInt(dest, 1000, nearbyDevice.US);
        // If bho is empty, field 2 is written as null.
        ParcelWriter.writeString(dest, 2, nearbyDevice.bho.length == 0 ? null : nearbyDevice.bho[0], false);
        ParcelWriter.writeString(dest, 3, nearbyDevice.bhm, false);
        ParcelWriter.writeTypedArray(dest, 4, nearbyDevice.bhn, flags);
        ParcelWriter.writeStringArray(dest, 5, nearbyDevice.bho);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NearbyDevice[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        int versionCode = 0;
        String name = null;
        NearbyDeviceId[] deviceIds = null;
        String[] stringDeviceIds = null;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            switch (0xffff & header) {
                // Fields 1 and 2 only repeat the first entries of fields 4 and 5, so they are skipped.
                case 1:
                    ParcelReader.createParcelable(source, header, NearbyDeviceId.CREATOR);
                    break;
                case 2:
                    ParcelReader.createString(source, header);
                    break;
                case 3:
                    name = ParcelReader.createString(source, header);
                    break;
                case 4:
                    // Each entry is rebuilt through NearbyDeviceId.CREATOR, the same creator used
                    // for field 1.
                    deviceIds = ParcelReader.createTypedArray(source, header, NearbyDeviceId.CREATOR);
                    break;
                case 5:
                    stringDeviceIds = ParcelReader.readStringArray(source, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Inequality means some read went past stopPosition, so the device is rejected.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        // deviceIds and stringDeviceIds stay null when fields 4 or 5 are absent, even if fields 1
        // or 2 were present.
        return new NearbyDevice(versionCode, name, deviceIds, stringDeviceIds);
    }
}
