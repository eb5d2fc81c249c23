/*
 * Converts StartScanRequest to and from a Parcel. writeToParcel writes bgL's binder as field 1,
 * bgI's binder as field 2, and versionCode as field 1000. createFromParcel reads these by id up to
 * the header's stop position and passes versionCode, scanCallback and listener to the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.bootstrap.request.StartScanRequest;

public final class StartScanRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(StartScanRequest src, Parcel dest) {
        // This position must be given to finishObjectHeader after both binder fields are written.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        // A null interface object is written as a null binder instead of calling asBinder on it;
        // the same check applies to field 2.
        ParcelWriter.writeIBinder(dest, 1, src.bgL == null ? null : src.bgL.asBinder());
        ParcelWriter.writeInt(dest, 1000, src.versionCode);
        ParcelWriter.writeIBinder(dest, 2, src.bgI != null ? src.bgI.asBinder() : null);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StartScanRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        int versionCode = 0;
        // Either binder stays null if its field is absent, and versionCode stays 0.
        IBinder scanCallback = null;
        IBinder listener = null;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
                    scanCallback = ParcelReader.readIBinder(source, header);
                    break;
                case 2:
                    listener = ParcelReader.readIBinder(source, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // A position past stopPosition means a read overran the object, so the request is not
        // built.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new StartScanRequest(versionCode, scanCallback, listener);
    }
}
