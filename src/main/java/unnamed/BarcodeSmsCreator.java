/*
 * Packs Barcode.Sms into a Parcel as the version code and two strings under ids 2 and 3. It
 * unpacks them into message and number before calling the three-argument constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeSmsCreator
        implements Parcelable.Creator {

    public static void writeToParcel(Barcode.Sms sms, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, sms.versionCode);
        ParcelWriter.writeString(parcel, 2, sms.message, false);
        // arA goes out as id 3 and comes back as the local number, so the id, not the field name,
        // ties the two sides together.
        ParcelWriter.writeString(parcel, 3, sms.arA, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String message = null;
        String number = null;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // Masking limits ids to 0 through 65535, so a header of 0x00200002 still maps to id 2,
            // the message.
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    message = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    number = ParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Throws ParcelReadException, carrying end in its message, when reading ran beyond the
        // declared object end.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        Barcode.Sms sms = new Barcode.Sms(versionCode, message, number);
        return sms;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.Sms[size];
    }

}
