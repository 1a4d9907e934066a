// Stand-in for AndroidX AppCompatActivity: an activity with a fragment manager.
package androidx.appcompat.app;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Unlike AndroidX, there is no AppCompat delegate, theming or action bar.
 */
public class AppCompatActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    /** The activity's fragment manager. */
    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        fragmentManager.destroy();
        super.onDestroy();
    }
}
