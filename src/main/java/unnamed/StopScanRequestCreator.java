/*
 * Converts StopScanRequest to and from a Parcel using a single binder field and a version field.
 * writeToParcel writes bgI's binder as field 1 and versionCode as field 1000. createFromParcel
 * reads them by id and builds a new StopScanRequest from the two values.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.bootstrap.request.StopScanRequest;

public final class StopScanRequestCreator implements Parcelable.Creator {
    public static void writeToParcel(StopScanRequest stopScanRequest, Parcel dest) {
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        // A null bgI becomes a null binder rather than a call to asBinder.
        ParcelWriter.writeIBinder(dest, 1, stopScanRequest.bgI == null ? null : stopScanRequest.bgI.asBinder());
        ParcelWriter.writeInt(dest, 1000, stopScanRequest.versionCode);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StopScanRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        int versionCode = 0;
        // listener stays null if field 1 is absent, and versionCode stays 0.
        IBinder listener = null;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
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
        // The loop stops at or beyond stopPosition, so inequality means an overread, and it
        // throws.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new StopScanRequest(versionCode, listener);
    }
}
