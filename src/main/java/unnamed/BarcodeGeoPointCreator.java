/*
 * Writes and reads Barcode.GeoPoint as three numbered fields in a framed Parcel object: the
 * version code and the two doubles bnl and bnm, which come back as lat and lng in constructor
 * order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeGeoPointCreator
        implements Parcelable.Creator {

    public static void writeToParcel(Barcode.GeoPoint geoPoint, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, geoPoint.versionCode);
        ParcelWriter.writeDouble(parcel, 2, geoPoint.bnl);
        ParcelWriter.writeDouble(parcel, 3, geoPoint.bnm);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        double lat = 0;
        double lng = 0;
        // Fields absent from the parcel keep their starting values, so an object holding only
        // field 1 yields 0.0 for both coordinates. A repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    lat = ParcelReader.readDouble(parcel, fieldHeader);
                    break;
                case 3:
                    lng = ParcelReader.readDouble(parcel, fieldHeader);
                    break;
                default:
                    // Unknown ids are skipped instead of failing, so extra fields in the stream do
                    // not stop the read.
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        Barcode.GeoPoint geoPoint = new Barcode.GeoPoint(versionCode, lat, lng);
        return geoPoint;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.GeoPoint[size];
    }

}
