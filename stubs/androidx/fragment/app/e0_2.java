// Stand-in for AndroidX FragmentManagerImpl (e0_2): the fragment manager of an activity or of a fragment.
package androidx.fragment.app;

import android.app.Activity;

public class e0_2 extends FragmentManager {
    public e0_2(Activity host) {
        super(host);
    }
}
