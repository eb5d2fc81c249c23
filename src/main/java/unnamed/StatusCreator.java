/*
 * Writes and reads a Status as a parcel object. Field 1 is the status code aiY, field 1000 is US,
 * field 2 is the string aja and field 3 is the PendingIntent aiZ.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    public static void write(Status status, Parcel out, int flags) {
        // The position returned here must go back to finishObjectHeader once all four fields are
        // written.
        int x = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, status.aiY);
        // Field 1000 is written second, but the reader matches fields by number, so their order in
        // the parcel does not matter.
        ParcelWriter.writeInt(out, 1000, status.US);
        ParcelWriter.writeString(out, 2, status.aja, false);
        ParcelWriter.writeParcelable(out, 3, status.aiZ, flags, false);
        ParcelWriter.finishObjectHeader(out, x);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        PendingIntent pendingIntent = null;
        int end = ParcelReader.validateObjectHeader(in);
        String str = null;
        int versionCode = 0;
        int statusCode = 0;
        // Reads until the end from validateObjectHeader. Absent fields stay 0 or null.
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The low 16 bits of the header pick the field. Numbers other than 1, 2, 3 and 1000
            // are skipped.
            switch (65535 & header) {
                case 1:
                    statusCode = ParcelReader.readInt(in, header);
                    break;
                case 2:
                    str = ParcelReader.createString(in, header);
                    break;
                case 3:
                    pendingIntent = ParcelReader.createParcelable(in, header, PendingIntent.CREATOR);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(in, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, header);
                    break;
            }
        }
        // The read must stop exactly at the end; anything past it throws ParcelReadException.
        if (in.dataPosition() == end) {
            return new Status(versionCode, statusCode, str, pendingIntent);
        }
        throw new ParcelReadException("Overread allowed size end=" + end, in);
    }
}
