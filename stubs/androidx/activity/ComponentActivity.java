// Stand-in for AndroidX ComponentActivity: a plain android.app.Activity.
package androidx.activity;

import android.app.Activity;

/**
 * No lifecycle owner or back-press dispatcher, unlike AndroidX.
 */
public class ComponentActivity extends Activity {
}
