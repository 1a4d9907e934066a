// Stand-in for AndroidX AppCompatActivity (also named d.h_2): an activity with a fragment manager.
package compat;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

public class CompatActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    /** The activity's fragment manager. */
    public FragmentManager p() {
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroy();
        super.onDestroy();
    }
}
