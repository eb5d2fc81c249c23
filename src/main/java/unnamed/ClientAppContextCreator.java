/*
 * Converts ClientAppContext to and from a Parcel using fields 1 to 5. writeToParcel writes
 * versionCode, bhz, bhA, bhB and bhC in that order inside an object header. createFromParcel reads
 * headers until the stop position, keeps each recognised field in a local, and passes the locals
 * to the ClientAppContext constructor in the same order. Unlike the other creators in this
 * package, the version value travels in field 1, not field 1000.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.messages.internal.ClientAppContext;

public final class ClientAppContextCreator implements Parcelable.Creator {
    public static void writeToParcel(ClientAppContext clientAppContext, Parcel dest) {
        // The returned position must be kept for finishObjectHeader, which closes the object after
        // field 5.
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, clientAppContext.versionCode);
        ParcelWriter.writeString(dest, 2, clientAppContext.bhz, false);
        ParcelWriter.writeString(dest, 3, clientAppContext.bhA, false);
        ParcelWriter.writeBoolean(dest, 4, clientAppContext.bhB);
        ParcelWriter.writeInt(dest, 5, clientAppContext.bhC);
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ClientAppContext[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        // Any field that is absent keeps these defaults: null for both strings, false for the
        // boolean and 0 for both ints.
        int versionCode = 0;
        String packageName = null;
        String sessionId = null;
        boolean debugMode = false;
        int apiVersion = 0;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            // The low 16 bits of each header choose the case, so fields can arrive in any order. A
            // repeated id overwrites the earlier value, and an unrecognised id is passed to
            // skipUnknownField.
            switch (0xffff & header) {
                case 1:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                case 2:
                    packageName = ParcelReader.createString(source, header);
                    break;
                case 3:
                    sessionId = ParcelReader.createString(source, header);
                    break;
                case 4:
                    debugMode = ParcelReader.readBoolean(source, header);
                    break;
                case 5:
                    apiVersion = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // Reaching here with a position past stopPosition means a read ran over the object's end,
        // so no ClientAppContext is built.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new ClientAppContext(versionCode, packageName, sessionId, debugMode, apiVersion);
    }
}
