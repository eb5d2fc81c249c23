/*
 * Moves Barcode.Phone through a Parcel as three numbered fields: the version code, the type and
 * the string bns, which the reader stores as number. Both directions frame the fields with an
 * object header, and the reader relies on that header's end position to know when to stop.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodePhoneCreator
        implements Parcelable.Creator {

    public static void writeToParcel(Barcode.Phone phone, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, phone.versionCode);
        ParcelWriter.writeInt(parcel, 2, phone.type);
        // Id 3 is the only string field; on the read side it lands in number, the third
        // constructor argument.
        ParcelWriter.writeString(parcel, 3, phone.bns, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int type = 0;
        String number = null;
        // Each pass consumes one header int plus its value, so the loop advances until
        // dataPosition reaches end.
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    type = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 3:
                    number = ParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        Barcode.Phone phone = new Barcode.Phone(versionCode, type, number);
        return phone;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.Phone[size];
    }

}
