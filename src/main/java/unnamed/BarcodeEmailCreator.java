/*
 * Converts Barcode.Email values to and from a Parcel as numbered fields inside one object header.
 * writeToParcel emits ids 1 to 5 between beginObjectHeader and finishObjectHeader.
 * createFromParcel reads fields in any order until the end position that validateObjectHeader
 * returns, so both methods must keep the same id for each value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeEmailCreator
        implements Parcelable.Creator {

    public static void writeToParcel(Barcode.Email email, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, email.versionCode);
        ParcelWriter.writeInt(parcel, 2, email.type);
        ParcelWriter.writeString(parcel, 3, email.address, false);
        ParcelWriter.writeString(parcel, 4, email.subject, false);
        // Field 5 is written from Up and read back into the local body, which becomes the fifth
        // constructor argument.
        ParcelWriter.writeString(parcel, 5, email.Up, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int type = 0;
        String address = null;
        String subject = null;
        String body = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // Only the low 16 bits select the field, so a header of 0x00050003 gives id 3; the
            // full header still goes to the read helper.
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    type = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 3:
                    address = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    subject = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 5:
                    body = ParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // A field that read past end leaves the position beyond it. The loop exit alone does not
        // catch that, so it is tested here and the object is rejected.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        Barcode.Email email = new Barcode.Email(versionCode, type, address, subject, body);
        return email;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.Email[size];
    }

}
