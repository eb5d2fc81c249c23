/*
 * Converts AppIdentifier objects to and from a Parcel as numbered fields. writeToParcel writes bgM
 * as field 1 and US as field 1000 inside an object header. createFromParcel reads fields by id up
 * to the header's stop position and builds a new AppIdentifier from them. Because the reader
 * matches ids rather than positions, the fields can arrive in any order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.AppIdentifier;

public final class AppIdentifierCreator implements Parcelable.Creator {
    public static void writeToParcel(AppIdentifier appIdentifier, Parcel dest) {
        // Keep this position until every field is written, because finishObjectHeader must be
        // called with it last.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 1, appIdentifier.bgM, false);
        ParcelWriter.writeInt(dest, 1000, appIdentifier.US);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppIdentifier[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        String id = null;
        int versionCode = 0;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            // Only the low 16 bits choose the case, so a header whose low bits are 0x03E8 reaches
            // case 1000. The full header is still passed to the reader.
            switch (0xffff & header) {
                case 1:
                    id = ParcelReader.createString(source, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // The loop stops only at or past stopPosition, so inequality means a field read ran beyond
        // it and the object is rejected.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new AppIdentifier(versionCode, id);
    }
}
