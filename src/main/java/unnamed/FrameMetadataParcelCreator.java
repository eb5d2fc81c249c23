/*
 * Writes FrameMetadataParcel into a Parcel as six numbered fields, five ints and one long, and
 * reads them back into a new instance. The fields sit between beginObjectHeader and
 * finishObjectHeader. The reader takes the end position from validateObjectHeader, loops over
 * field headers until it, then checks that it landed exactly there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.internal.client.FrameMetadataParcel;

public final class FrameMetadataParcelCreator
        implements Parcelable.Creator{

    public static void writeToParcel(FrameMetadataParcel p, Parcel dest) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, p.versionCode);
        ParcelWriter.writeInt(dest, 2, p.width);
        ParcelWriter.writeInt(dest, 3, p.height);
        ParcelWriter.writeInt(dest, 4, p.id);
        // Id 5 is the only long: bnH is written with writeLong and read with readLong into
        // timestampMillis.
        ParcelWriter.writeLong(dest, 5, p.bnH);
        ParcelWriter.writeInt(dest, 6, p.rotation);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int width = 0;
        int height = 0;
        int id = 0;
        // All six values default to 0. A parcel holding only the version code builds a frame with
        // width, height, id, timestamp and rotation all 0.
        long timestampMillis = 0;
        int rotation  = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    width = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 3:
                    height = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 4:
                    id = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 5:
                    timestampMillis = ParcelReader.readLong(parcel, fieldHeader);
                    break;
                case 6:
                    rotation = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    // An id beyond 6 is skipped, leaving the known values intact.
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        FrameMetadataParcel p = new FrameMetadataParcel(versionCode, width, height, id, timestampMillis, rotation);
        return p;
    }

    @Override
    public final Object[] newArray(int size) {
        // Slots start null, and a negative size throws NegativeArraySizeException.
        return new FrameMetadataParcel[size];
    }

}
