/*
 * Writes and reads a BitmapTeleporter as a parcel object made of numbered fields. Field 1 is US,
 * field 2 is the ParcelFileDescriptor UT and field 3 is ama. Reading matches fields by number, so
 * their order in the parcel does not matter.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    public static void write(BitmapTeleporter bitmapTeleporter, Parcel out, int flags) {
        // The value returned by beginObjectHeader must be handed back to finishObjectHeader once
        // every field is written.
        int x = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, bitmapTeleporter.US);
        ParcelWriter.writeParcelable(out, 2, bitmapTeleporter.UT, flags, false);
        ParcelWriter.writeInt(out, 3, bitmapTeleporter.ama);
        ParcelWriter.finishObjectHeader(out, x);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.validateObjectHeader(in);
        int type = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        int versionCode = 0;
        // Fields are read until the end position returned by validateObjectHeader. A field that
        // never appears keeps its default of 0 or null.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of each header select the field. Unknown numbers are skipped, so
            // extra fields do not stop the read.
            switch (65535 & header) {
                case 1:
                    versionCode = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    parcelFileDescriptor = ParcelReader.createParcelable(in, header, ParcelFileDescriptor.CREATOR);
                    break;
                case 3:
                    type = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // The read must stop exactly at end. Passing it means a field ran past the object, and
        // ParcelReadException is thrown.
        if (in.dataPosition() == end) {
            return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, in);
    }
}
