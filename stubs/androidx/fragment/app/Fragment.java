// Stand-in for AndroidX Fragment: the lifecycle calls that a FragmentManager runs.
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
    public boolean mCalled;
    private Bundle mArguments;
    private final FragmentManager mChildFragmentManager = new FragmentManager(null);

    Activity host;
    View view;
    ViewGroup container;
    boolean hidden;

    public void onAttach(Context context) {
        mCalled = true;
    }

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onDetach() {
        mCalled = true;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    public void onHiddenChanged(boolean hidden) {
    }

    /** The activity this fragment is attached to, or null. */
    public final Activity getActivity() {
        return host;
    }

    /** The resources of the activity. */
    public final Resources getResources() {
        // Throws NullPointerException when detached, whereas AndroidX throws
        // IllegalStateException.
        return host.getResources();
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final FragmentManager getChildFragmentManager() {
        // Always returns a manager, even before attach, whereas AndroidX throws
        // IllegalStateException.
        return mChildFragmentManager;
    }
}
