/*
 * Serializes FaceSettingsParcel as seven numbered fields, four ints, two booleans and a float, and
 * reads them back into the seven-argument constructor. Write and read share the id for each
 * setting, and the reader gives every setting a fallback value for parcels that omit it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceSettingsParcel;

public final class FaceSettingsParcelCreator
        implements Parcelable.Creator {

    public static void writeToParcel(FaceSettingsParcel p, Parcel dest) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, p.versionCode);
        ParcelWriter.writeInt(dest, 2, p.mode);
        ParcelWriter.writeInt(dest, 3, p.bnC);
        ParcelWriter.writeInt(dest, 4, p.bnD);
        // Booleans use writeBoolean and are read back with readBoolean in cases 5 and 6.
        ParcelWriter.writeBoolean(dest, 5, p.bnE);
        ParcelWriter.writeBoolean(dest, 6, p.bnF);
        ParcelWriter.writeFloat(dest, 7, p.bnG);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int mode = 0;
        int detectMode = 0;
        int trackingMode = 0;
        boolean prominentFaceOnly = false;
        boolean landmark = false;
        // Unlike the other defaults here, this one is -1, so a parcel without id 7 produces -1
        // rather than 0.
        float proportionalMinFaceSize = -1;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // The mask keeps the low 16 bits, so 0x00040007 becomes 7, the float at the end.
            int fieldId = 0xFFFF & fieldHeader;
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    mode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 3:
                    detectMode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 4:
                    trackingMode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 5:
                    prominentFaceOnly = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 6:
                    landmark = ParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 7:
                    proportionalMinFaceSize = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Checked after the loop because the loop condition stops on any position at or beyond end
        // without telling the two apart.
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Argument order follows ids 1 to 7; detectMode and trackingMode receive the values
        // written from bnC and bnD.
        FaceSettingsParcel p = new FaceSettingsParcel(versionCode, mode, detectMode, trackingMode, prominentFaceOnly, landmark, proportionalMinFaceSize);
        return p;
    }

    @Override
    public final Object[] newArray(int size) {
        return new FaceSettingsParcel[size];
    }

}
