/*
 * Converts Device to and from a Parcel. writeToParcel writes name, description and bgD as string
 * fields 1 to 3, bgE as byte field 4, and versionCode as field 1000, all inside one object header.
 * createFromParcel reads those ids back in whatever order they appear. It then calls the Device
 * constructor with versionCode first, followed by name, description, address and flags.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.bootstrap.Device;

public final class DeviceCreator implements Parcelable.Creator {
    public static void writeToParcel(Device device, Parcel dest) {
        // This position is held until finishObjectHeader, which is called only after the last
        // field is written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, device.name, false);
        // Field 1000 is written second, but the reader dispatches on id, so this order is not
        // required on the read side.
        ParcelWriter.writeInt(dest, 1000, device.versionCode);
        ParcelWriter.writeString(dest, 2, device.description, false);
        ParcelWriter.writeString(dest, 3, device.bgD, false);
        ParcelWriter.writeByte(dest, 4, device.bgE);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Device[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        String name = null;
        int versionCode = 0;
        String description = null;
        String address = null;
        // A missing field leaves its local as null for the strings and 0 for versionCode and
        // flags.
        byte flags = 0;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
                    name = ParcelReader.createString(source, header);
                    break;
                case 2:
                    description = ParcelReader.createString(source, header);
                    break;
                case 3:
                    address = ParcelReader.createString(source, header);
                    break;
                case 4:
                    // The byte from field 4 becomes the constructor's last argument.
                    flags = ParcelReader.readByte(source, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Inequality means a field read went past stopPosition, so the read fails rather than
        // returning a Device.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new Device(versionCode, name, description, address, flags);
    }
}
