// Stand-in for the Play-services safe-parcel reader (SafeParcelReader): reads the fields that
// ParcelWriter writes, each one ending where its header's size says.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class ParcelReader {
    private ParcelReader() {
    }

    private static int size(Parcel in, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : in.readInt();
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel in) {
        int header = in.readInt();
        int size = size(in, header);
        int start = in.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new ParcelReadException("Expected object header. Got 0x" + Integer.toHexString(header), in);
        }
        int end = start + size;
        if (end < start || end > in.dataSize()) {
            throw new ParcelReadException("Size read is invalid start=" + start + " end=" + end, in);
        }
        return end;
    }

    public static void skipUnknownField(Parcel in, int header) {
        int size = size(in, header);
        in.setDataPosition(in.dataPosition() + size);
    }

    private static <T> T readObject(Parcel in, int header, Function<Parcel, T> reader) {
        int size = size(in, header);
        int start = in.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(in);
        in.setDataPosition(start + size);
        return value;
    }

    public static int readInt(Parcel in, int header) {
        // The size is read only to pass it; SafeParcelReader throws when an int field's size is
        // not 4, which this stub never does.
        size(in, header);
        return in.readInt();
    }

    public static boolean readBoolean(Parcel in, int header) {
        return readInt(in, header) != 0;
    }

    public static byte readByte(Parcel in, int header) {
        return (byte) readInt(in, header);
    }

    public static long readLong(Parcel in, int header) {
        // Here and in readFloat and readDouble, a size other than the value's width is not
        // rejected, unlike SafeParcelReader.
        size(in, header);
        return in.readLong();
    }

    public static float readFloat(Parcel in, int header) {
        size(in, header);
        return in.readFloat();
    }

    public static double readDouble(Parcel in, int header) {
        size(in, header);
        return in.readDouble();
    }

    public static String createString(Parcel in, int header) {
        return readObject(in, header, Parcel::readString);
    }

    public static byte[] readByteArray(Parcel in, int header) {
        return readObject(in, header, Parcel::createByteArray);
    }

    public static String[] readStringArray(Parcel in, int header) {
        return readObject(in, header, Parcel::createStringArray);
    }

    public static IBinder readIBinder(Parcel in, int header) {
        return readObject(in, header, Parcel::readStrongBinder);
    }

    public static <T> T createParcelable(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readObject(in, header, creator::createFromParcel);
    }

    public static <T> T[] createTypedArray(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readObject(in, header, p -> p.createTypedArray(creator));
    }

    public static <T> ArrayList<T> readTypedList(Parcel in, int header, Parcelable.Creator<T> creator) {
        return readObject(in, header, p -> p.createTypedArrayList(creator));
    }
}
