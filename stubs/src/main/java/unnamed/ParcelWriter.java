// Stand-in for the Play-services safe-parcel writer (SafeParcelWriter): writes each field as a
// header (id in the low 16 bits, size in the high 16 or in a following int) and its value.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.function.Consumer;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    private static void writeHeader(Parcel out, int id, int size) {
        if (size >= 0xFFFF) {
            out.writeInt(0xFFFF0000 | id);
            out.writeInt(size);
        } else {
            out.writeInt(size << 16 | id);
        }
    }

    /** Writes a header whose size is patched in by finishObjectHeader; returns where data starts. */
    public static int beginObjectHeader(Parcel out, int id) {
        out.writeInt(0xFFFF0000 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    public static void finishObjectHeader(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }

    private static void writeObject(Parcel out, int id, Object value, boolean allowNull, Consumer<Parcel> writer) {
        if (value == null) {
            if (allowNull) {
                writeHeader(out, id, 0);
            }
            return;
        }
        int start = beginObjectHeader(out, id);
        writer.accept(out);
        finishObjectHeader(out, start);
    }

    public static void writeInt(Parcel out, int id, int value) {
        writeHeader(out, id, 4);
        out.writeInt(value);
    }

    public static void writeBoolean(Parcel out, int id, boolean value) {
        writeInt(out, id, value ? 1 : 0);
    }

    public static void writeByte(Parcel out, int id, byte value) {
        writeInt(out, id, value);
    }

    public static void writeLong(Parcel out, int id, long value) {
        writeHeader(out, id, 8);
        out.writeLong(value);
    }

    public static void writeFloat(Parcel out, int id, float value) {
        writeHeader(out, id, 4);
        out.writeFloat(value);
    }

    public static void writeDouble(Parcel out, int id, double value) {
        writeHeader(out, id, 8);
        out.writeDouble(value);
    }

    public static void writeString(Parcel out, int id, String value, boolean allowNull) {
        writeObject(out, id, value, allowNull, p -> p.writeString(value));
    }

    public static void writeByteArray(Parcel out, int id, byte[] value) {
        // These writers take no allowNull argument, so a null value is always left out, as
        // SafeParcelWriter does only when its allowNull is false.
        writeObject(out, id, value, false, p -> p.writeByteArray(value));
    }

    public static void writeStringArray(Parcel out, int id, String[] value) {
        writeObject(out, id, value, false, p -> p.writeStringArray(value));
    }

    public static void writeIBinder(Parcel out, int id, IBinder value) {
        writeObject(out, id, value, false, p -> p.writeStrongBinder(value));
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags, boolean allowNull) {
        writeObject(out, id, value, allowNull, p -> value.writeToParcel(p, flags));
    }

    public static <T extends Parcelable> void writeTypedArray(Parcel out, int id, T[] value, int flags) {
        writeObject(out, id, value, false, p -> p.writeTypedArray(value, flags));
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> value, boolean allowNull) {
        writeObject(out, id, value, allowNull, p -> p.writeTypedList(value));
    }
}
