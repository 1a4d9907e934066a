// Stand-in for AndroidX Fragment: the lifecycle calls that a FragmentManager runs, under the names its callers use.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Set by each lifecycle call that was handled. */
    public boolean Q;
    /** The arguments. */
    public Bundle t;
    /** The child fragment manager. */
    public final FragmentManager F = new e0_2(null);

    Activity host;
    View view;
    ViewGroup container;
    boolean hidden;

    public void onAttach(Context context) {
        Q = true;
    }

    /** onCreate. */
    public void N(Bundle savedInstanceState) {
        Q = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onDetach. */
    public void R() {
        Q = true;
    }

    /** onDestroyView. */
    public void U() {
        Q = true;
    }

    /** onHiddenChanged. */
    public void p0(boolean hidden) {
    }

    /** The activity this fragment is attached to, or null. */
    public final Activity n() {
        return host;
    }

    /** The resources of the activity. */
    public final Resources C() {
        return host.getResources();
    }
}
