// Stand-in for AndroidX FragmentManager: attaches fragments to its activity, puts their views in their containers and runs their lifecycle calls.
package androidx.fragment.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    Activity host;
    /** The fragment whose child manager this is, or null for an activity's manager. */
    Fragment parent;
    final List<Fragment> added = new ArrayList<>();

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** The view with this id, in the parent fragment's view or else in the activity. */
    ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        View container = parent != null ? parent.view.findViewById(id) : host.findViewById(id);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        }
        return (ViewGroup) container;
    }

    void add(Fragment fragment, ViewGroup container) {
        added.add(fragment);
        fragment.host = host;
        fragment.getChildFragmentManager().host = host;
        fragment.getChildFragmentManager().parent = fragment;
        fragment.container = container;
        fragment.mCalled = false;
        // Only attach, create and view creation run here; AndroidX also takes the fragment on to
        // started and resumed to match its host, which this stub never does.
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(LayoutInflater.from(host), container, null);
        if (fragment.view != null) {
            if (container != null) {
                container.addView(fragment.view);
            }
            fragment.onViewCreated(fragment.view, null);
        }
    }

    void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    /** Destroys the views and detaches every fragment, the children first. */
    public void destroy() {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            fragment.getChildFragmentManager().destroy();
            if (fragment.view != null) {
                fragment.onDestroyView();
                if (fragment.container != null) {
                    fragment.container.removeView(fragment.view);
                }
                fragment.view = null;
            }
            fragment.onDetach();
            fragment.host = null;
        }
        added.clear();
    }
}
