/*
 * Converts EnableTargetRequest to and from a Parcel. writeToParcel writes two strings, the binders
 * of bgG, bgH and bgI, the byte bgE, and versionCode. createFromParcel reads them by id into
 * locals and passes raw IBinder values to the constructor. The constructor receives versionCode,
 * name, description and flags first, then the binders from fields 3, 4 and 5 in that order.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.bootstrap.request.EnableTargetRequest;

public final class EnableTargetRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(EnableTargetRequest src, Parcel dest) {
        // finishObjectHeader must be given this position once all seven fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, src.name, false);
        ParcelWriter.writeInt(dest, 1000, src.versionCode);
        ParcelWriter.writeString(dest, 2, src.description, false);
        // Each interface object is sent as its binder. A null object is written as a null binder
        // instead of calling asBinder on it.
        ParcelWriter.writeIBinder(dest, 3, src.bgG == null ? null : src.bgG.asBinder());
        ParcelWriter.writeIBinder(dest, 4, src.bgH == null ? null : src.bgH.asBinder());
        ParcelWriter.writeIBinder(dest, 5, src.bgI != null ? src.bgI.asBinder() : null);
        ParcelWriter.writeByte(dest, 6, src.bgE);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EnableTargetRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        String name = null;
        int versionCode = 0;
        String description = null;
        // The binders are kept as plain IBinder. Fields 3, 4 and 5 fill callback, statusCallback
        // and listener, matching the writes of bgG, bgH and bgI.
        IBinder callback = null;
        IBinder statusCallback = null;
        IBinder listener = null;
        // Absent fields leave null strings and binders, and 0 for flags and versionCode.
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
                    callback = ParcelReader.readIBinder(source, header);
                    break;
                case 4:
                    statusCallback = ParcelReader.readIBinder(source, header);
                    break;
                case 5:
                    listener = ParcelReader.readIBinder(source, header);
                    break;
                case 6:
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
        // The loop ends at or after stopPosition, so inequality signals an overread and the
        // request is not built.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        // Argument order differs from field order: flags, from field 6, comes before the three
        // binders from fields 3 to 5.
        return new EnableTargetRequest(versionCode, name, description, flags, callback, statusCallback, listener);
    }
}
