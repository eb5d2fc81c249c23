/*
 * Converts SendDataRequest to and from a Parcel. writeToParcel writes the Device held in bgF as
 * field 1, data as byte-array field 2, bgI's binder as field 3, and versionCode as field 1000.
 * createFromParcel reads field 1 back through Device.CREATOR, collects the other fields by id, and
 * calls the constructor in the order versionCode, device, data, listener.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.nearby.bootstrap.Device;
import com.google.android.gms.nearby.bootstrap.request.SendDataRequest;

public final class SendDataRequestCreator implements Parcelable.Creator {
    /**
     * flags is passed on to the nested Device write in field 1.
     */
    public static void writeToParcel(SendDataRequest sendDataRequest, Parcel dest, int flags) {
        int headerPosition = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeParcelable(dest, 1, sendDataRequest.bgF, flags, false);
        ParcelWriter.writeInt(dest, 1000, sendDataRequest.versionCode);
        ParcelWriter.writeByteArray(dest, 2, sendDataRequest.data);
        // A null bgI is written as a null binder rather than calling asBinder on it.
        ParcelWriter.writeIBinder(dest, 3, sendDataRequest.bgI == null ? null : sendDataRequest.bgI.asBinder());
        ParcelWriter.finishObjectHeader(dest, headerPosition);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SendDataRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        int stopPosition = ParcelReader.validateObjectHeader(source);

        int versionCode = 0;
        // Missing fields leave device, data and listener null, and versionCode 0.
        Device device = null;
        byte[] data = null;
        // The listener is kept as a raw IBinder and passed to the constructor as is.
        IBinder listener = null;
        while (source.dataPosition() < stopPosition) {
            int header = source.readInt();
            switch (0xffff & header) {
                case 1:
                    device = ParcelReader.createParcelable(source, header, Device.CREATOR);
                    break;
                case 2:
                    data = ParcelReader.readByteArray(source, header);
                    break;
                case 3:
                    listener = ParcelReader.readIBinder(source, header);
                    break;
                case 1000:
                    versionCode = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
                    break;
            }
        }
        // The loop only exits at or beyond stopPosition, so inequality here is an overread, and it
        // throws instead of building a request.
        if (source.dataPosition() != stopPosition) {
            throw new ParcelReadException("Overread allowed size end=" + stopPosition, source);
        }
        return new SendDataRequest(versionCode, device, data, listener);
    }
}
