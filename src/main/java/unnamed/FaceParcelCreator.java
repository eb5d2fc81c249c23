/*
 * Carries FaceParcel across a Parcel as twelve numbered fields: two ints, nine floats and one
 * typed array of LandmarkParcel. writeToParcel emits them in id order inside one object header and
 * forwards its flags only to the array writer. createFromParcel reads the fields back in any order
 * and rebuilds the array through LandmarkParcel.CREATOR. The constructor receives the values in
 * the same id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.vision.face.internal.client.FaceParcel;
import com.google.android.gms.vision.face.internal.client.LandmarkParcel;

public final class FaceParcelCreator
        implements Parcelable.Creator {

    public static void writeToParcel(FaceParcel p, Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, p.versionCode);
        ParcelWriter.writeInt(dest, 2, p.id);
        ParcelWriter.writeFloat(dest, 3, p.centerX);
        ParcelWriter.writeFloat(dest, 4, p.centerY);
        ParcelWriter.writeFloat(dest, 5, p.width);
        ParcelWriter.writeFloat(dest, 6, p.height);
        ParcelWriter.writeFloat(dest, 7, p.bnw);
        ParcelWriter.writeFloat(dest, 8, p.bnx);
        // The array's id 9 sits between bnx and bnz, and the reader's case 9 reads it with
        // createTypedArray.
        ParcelWriter.writeTypedArray(dest, 9, p.bny, flags);
        ParcelWriter.writeFloat(dest, 10, p.bnz);
        ParcelWriter.writeFloat(dest, 11, p.bnA);
        ParcelWriter.writeFloat(dest, 12, p.bnB);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int id = 0;
        float centerX = 0;
        float centerY = 0;
        float width = 0;
        float height = 0;
        float eulerY = 0;
        float eulerZ = 0;
        // landmarks stays null when id 9 is absent, so the constructor then receives null rather
        // than an empty array.
        LandmarkParcel[] landmarks = null;
        // The three trailing floats default to 0 like the geometry values, so a parcel missing ids
        // 10 to 12 yields 0 for each of them.
        float isCenterSmilingProbability = 0;
        float isLeftEyeOpenProbability = 0;
        float isRightEyeOpenProbability = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            int fieldId = 0xFFFF & fieldHeader;
            // Unknown ids, such as 13 from a longer layout, fall to default and are skipped.
            switch (fieldId) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    id = ParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 3:
                    centerX = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 4:
                    centerY = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 5:
                    width = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 6:
                    height = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 7:
                    eulerY = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 8:
                    eulerZ = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 9:
                    // Each landmark is built by the passed creator. The whole array must end
                    // within end, or the check below throws.
                    landmarks = ParcelReader.createTypedArray(parcel, fieldHeader, LandmarkParcel.CREATOR);
                    break;
                case 10:
                    isCenterSmilingProbability = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 11:
                    isLeftEyeOpenProbability = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                case 12:
                    isRightEyeOpenProbability = ParcelReader.readFloat(parcel, fieldHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new ParcelReadException("Overread allowed size end=" + end, parcel);
        }
        // Twelve arguments follow id order. Moving one value here without moving its case would
        // pair a float with the wrong parameter.
        FaceParcel p = new FaceParcel(versionCode, id, centerX, centerY, width, height, eulerY, eulerZ, landmarks, isCenterSmilingProbability, isLeftEyeOpenProbability, isRightEyeOpenProbability);
        return p;
    }

    @Override
    public final Object[] newArray(int size) {
        return new FaceParcel[size];
    }

}
