// Stand-in for support-v4's Fragment (served only as an AAR): the activity it is attached to.
package android.support.v4.app;

public class Fragment {
    /**
     * Nothing here sets this field, so getActivity returns null unless something in the package
     * sets it. The support library sets it on attach.
     */
    FragmentActivity activity;

    public final FragmentActivity getActivity() {
        return activity;
    }
}
