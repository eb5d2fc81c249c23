/*
 * Converts NearbyDeviceId to and from a Parcel. writeToParcel writes ama as int field 1, bht as
 * byte-array field 2, and US as field 1000. createFromParcel reads these fields by id until the
 * header's stop position and builds a new NearbyDeviceId. The constructor receives the field-1000
 * value, then the type, then the bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.devices.NearbyDeviceId;

public final class NearbyDeviceIdCreator implements Parcelable.Creator {
    public static void writeToParcel(NearbyDeviceId nearbyDeviceId, Parcel dest) {
        // finishObjectHeader needs this position after field 2 is written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, nearbyDeviceId.ama);
        ParcelWriter.writeInt(dest, 1000, nearbyDeviceId.US);
        ParcelWriter.writeByteArray(dest, 2, nearbyDeviceId.bht);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NearbyDeviceId[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        int type = 0;
        int versionCode = 0;
        // id stays null if field 2 is absent, and type and versionCode default to 0.
        byte[] id = null;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            // Matching on the low 16 bits lets the three fields arrive in any order.
            switch (0xffff & header) {
                case 1:
                    type = ParcelReader.readInt(source, header);
                    break;
                case 2:
                    id = ParcelReader.readByteArray(source, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Inequality means a read ran past stopPosition, so no id is returned.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new NearbyDeviceId(versionCode, type, id);
    }
}
