/*
 * Converts AppMetadata to and from a Parcel. writeToParcel stores bgN as a typed list in field 1
 * and US in field 1000. createFromParcel reads fields by id until the header's stop position,
 * decoding each list entry through AppIdentifier.CREATOR, and passes the field-1000 value and the
 * list to the AppMetadata constructor. If a field is missing, identifiers stays null and
 * versionCode stays 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.connection.AppIdentifier;
import com.google.android.gms.nearby.connection.AppMetadata;

import java.util.ArrayList;

public final class AppMetadataCreator implements Parcelable.Creator {
    public static void writeToParcel(AppMetadata appMetadata, Parcel dest) {
        // finishObjectHeader must receive this position after the last field is written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeTypedList(dest, 1, appMetadata.bgN, false);
        ParcelWriter.writeInt(dest, 1000, appMetadata.US);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppMetadata[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        int versionCode = 0;
        ArrayList<AppIdentifier> identifiers = null;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
                    // Each entry is rebuilt by AppIdentifier.CREATOR, so the list's contents
                    // depend on that creator's field layout.
                    identifiers = ParcelReader.readTypedList(source, header, AppIdentifier.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // The loop exits only at or beyond stopPosition, so inequality here means a read overran
        // the object. It then fails with ParcelReadException instead of returning a partial
        // result.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new AppMetadata(versionCode, identifiers);
    }
}
