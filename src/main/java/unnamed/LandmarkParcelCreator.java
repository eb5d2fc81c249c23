/*
 * Encodes LandmarkParcel as four numbered fields inside one framed Parcel object: the version
 * code, two floats x and y, and an int type. It decodes that layout back through the four-argument
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class LandmarkParcelCreator
        implements Parcelable.Creator{

    public static void writeToParcel(LandmarkParcel p, Parcel dest) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, p.versionCode);
        ParcelWriter.writeFloat(dest, 2, p.x);
        ParcelWriter.writeFloat(dest, 3, p.y);
        // type is an int at id 4 and is read with readInt in case 4.
        ParcelWriter.writeInt(dest, 4, p.type);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        float x = 0;
        float y = 0;
        int type = 0;
        // Fields are consumed one header at a time, so a stream with ids 3, 2, 1 in that order
        // yields the same landmark as 1, 2, 3.
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    x = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 3:
                    y = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 4:
                    type = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // A field whose length overran end leaves the position past it and causes
        // ParcelReadException here.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        LandmarkParcel p = new LandmarkParcel(versionCode, x, y, type);
        return p;
    }

    /**
     * The returned array is a LandmarkParcel[] of the requested length with null slots.
     */
    @Override
    public final Object[] newArray(int size) {
        return new LandmarkParcel[size];
    }

}
