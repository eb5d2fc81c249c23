/*
 * Serializes Barcode.PersonName to a Parcel as eight numbered fields, the version code followed by
 * seven strings, and rebuilds it by matching ids back to constructor slots. The writer uses the
 * field names bnn, bno, bnp, bnq and bnr. The reader assigns ids 2, 3, 5, 6 and 7 to first, last,
 * middle, original and formatted, so changing an id on one side alone would shuffle the strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodePersonNameCreator
        implements Parcelable.Creator {

    public static void writeToParcel(Barcode.PersonName personName, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, personName.versionCode);
        ParcelWriter.writeString(parcel, 2, personName.bnn, false);
        ParcelWriter.writeString(parcel, 3, personName.bno, false);
        ParcelWriter.writeString(parcel, 4, personName.prefix, false);
        // Id 5 sits between prefix (4) and bnq (6); the reader passes it as the fifth constructor
        // argument, right after prefix.
        ParcelWriter.writeString(parcel, 5, personName.bnp, false);
        ParcelWriter.writeString(parcel, 6, personName.bnq, false);
        ParcelWriter.writeString(parcel, 7, personName.bnr, false);
        ParcelWriter.writeString(parcel, 8, personName.suffix, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String first = null;
        String last = null;
        String prefix = null;
        String middle = null;
        String original = null;
        String formatted = null;
        String suffix = null;
        // Each string starts as null, so a field missing from the parcel reaches the constructor
        // as null rather than as an empty string.
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    first = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    last = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    prefix = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 5:
                    middle = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 6:
                    original = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 7:
                    formatted = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 8:
                    suffix = ParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Reaching this check with the position past end means the last read crossed the object
        // boundary, and the whole object is rejected.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Arguments follow field id order 1 to 8, which matches the write order in writeToParcel.
        Barcode.PersonName personName = new Barcode.PersonName(versionCode, first, last, prefix, middle, original,  formatted, suffix);
        return personName;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.PersonName[size];
    }

}
