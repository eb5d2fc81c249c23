/*
 * Round-trips Barcode.WiFi through a Parcel as four numbered fields: the version code, two strings
 * and a final int. writeToParcel sends ssid, bnt and bnu under ids 2, 3 and 4. createFromParcel
 * puts them into ssid, password and encryption, matching the constructor's order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeWifiCreator
        implements Parcelable.Creator {

    public static void writeToParcel(Barcode.WiFi wiFi, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, wiFi.versionCode);
        ParcelWriter.writeString(parcel, 2, wiFi.ssid, false);
        ParcelWriter.writeString(parcel, 3, wiFi.bnt, false);
        // Id 4 is an int written with writeInt, and the reader takes it back with readInt rather
        // than createString.
        ParcelWriter.writeInt(parcel, 4, wiFi.bnu);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String ssid = null;
        String password = null;
        // encryption stays 0 when id 4 is missing from the parcel, and the two strings stay null.
        int encryption = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    ssid = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    password = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    encryption = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // The position must land exactly on end; any surplus means a field's length ran past the
        // object.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        Barcode.WiFi wiFi = new Barcode.WiFi(versionCode, ssid, password, encryption);
        return wiFi;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.WiFi[size];
    }

}
