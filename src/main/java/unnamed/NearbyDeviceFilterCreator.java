/*
 * Converts NearbyDeviceFilter to and from a Parcel. writeToParcel writes bhp as int field 1, bhq
 * as byte-array field 2, bhr as boolean field 3, and US as field 1000. createFromParcel collects
 * these by id into type, filterData, isInverted and versionCode. It then calls the constructor
 * with the field-1000 value first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.devices.NearbyDeviceFilter;

public final class NearbyDeviceFilterCreator implements Parcelable.Creator {
    public static void writeToParcel(NearbyDeviceFilter nearbyDeviceFilter, Parcel dest) {
        // This position must reach finishObjectHeader only after field 3, the last field, is
        // written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, nearbyDeviceFilter.bhp);
        ParcelWriter.writeInt(dest, 1000, nearbyDeviceFilter.US);
        ParcelWriter.writeByteArray(dest, 2, nearbyDeviceFilter.bhq);
        ParcelWriter.writeBoolean(dest, 3, nearbyDeviceFilter.bhr);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NearbyDeviceFilter[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        // Missing fields leave type and versionCode at 0, filterData null and isInverted false.
        int type = 0;
        int versionCode = 0;
        byte[] filterData = null;
        boolean isInverted = false;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            // Cases are chosen by the low 16 bits of each header, for example 0x03E8 for case
            // 1000. Ids the reader does not know go to skipUnknownField.
            switch (0xffff & header) {
                case 1:
                    type = ParcelReader.readInt(source, header);
                    break;
                case 2:
                    filterData = ParcelReader.readByteArray(source, header);
                    break;
                case 3:
                    isInverted = ParcelReader.readBoolean(source, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // The loop only stops at or after stopPosition, so a mismatch here means an overread.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        // The constructor takes versionCode first, even though field 1000 is written after field
        // 1.
        return new NearbyDeviceFilter(versionCode, type, filterData, isInverted);
    }
}
