/*
 * Encodes Barcode.UrlBookmark as a framed Parcel object holding the version code, the title under
 * id 2 and the url under id 3. It decodes the same layout back into a new instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeUrlBookmarkCreator
        implements Parcelable.Creator {

    public static void writeToParcel(Barcode.UrlBookmark bookmark, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, bookmark.versionCode);
        ParcelWriter.writeString(parcel, 2, bookmark.title, false);
        ParcelWriter.writeString(parcel, 3, bookmark.url, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String title = null;
        String url = null;
        // Ids may arrive in any order, so a stream with title and url swapped gives the same
        // result. An id seen twice keeps its last value.
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    title = ParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    url = ParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    // Skipping moves the position past a field this reader has no slot for, so the
                    // next header is read from the right place.
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // A bookmark whose parcel lacked both strings is still built, with a null title and url.
        Barcode.UrlBookmark urlBookmark = new Barcode.UrlBookmark(versionCode, title, url);
        return urlBookmark;
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.UrlBookmark[size];
    }

}
