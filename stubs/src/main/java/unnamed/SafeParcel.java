// Stand-in for the Play-services safe-parcelable base: the parcel models here write themselves
// through their creators in package unnamed, and none has file descriptors to declare.
package unnamed;

import android.os.Parcelable;

public abstract class SafeParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
