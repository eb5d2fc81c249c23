/*
 * Writes and reads a Scope as a parcel object with field 1 for US and field 2 for the string ajF.
 * Fields are matched by number when read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    public static void write(Scope scope, Parcel out) {
        // The position returned here must be passed to finishObjectHeader after both fields are
        // written.
        int headerPosition = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, scope.US);
        ParcelWriter.writeString(out, 2, scope.ajF, false);
        ParcelWriter.finishObjectHeader(out, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelSize = ParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        String scopeUri = null;
        // Reads until the end returned by validateObjectHeader. A missing field keeps 0 or null.
        while (in.dataPosition() < parcelSize) {
            int param = in.readInt();
            // The low 16 bits of the header choose the field. Unknown numbers are skipped so the
            // read can continue.
            switch (65535 & param) {
                case 1:
                    versionCode = ParcelReader.readInt(in, param);
                    break;
                case 2:
                    scopeUri = ParcelReader.createString(in, param);
                    break;
                default:
                    ParcelReader.skipUnknownField(in, param);
                    break;
            }
        }
        // Ending anywhere but exactly at the end throws ParcelReadException, because a field
        // overran the object.
        if (in.dataPosition() == parcelSize) {
            return new Scope(versionCode, scopeUri);
        }
        throw new ParcelReadException("Overread allowed size end=" + parcelSize, in);
    }
}
