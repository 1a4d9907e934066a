// Stand-in for AndroidX AppCompatActivity (also named d.h_2): an activity with a fragment manager.
package compat;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.e0_2;

public class CompatActivity extends ComponentActivity {
    private final e0_2 fragmentManager = new e0_2(this);

    /** The activity's fragment manager. */
    public e0_2 p() {
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroy();
        super.onDestroy();
    }
}
