/*
 * Inherits onClick unchanged; only the nextScreen code 3 and SettingActivity passed to the parent
 * constructor differ, so edits to the parent's click flow apply here too.
 */
package listeners;

import com.cynevio.simplecontrol.navigationbar.activity.MainActivity;
import com.cynevio.simplecontrol.navigationbar.activity.SettingActivity;

/**
 * Opens the settings screen as MainCustomAppearanceListener opens the appearance screen; nextScreen
 * 3 is the settings screen in MainInterstitialListener.
 */
public class MainSettingListener extends MainCustomAppearanceListener {

    public MainSettingListener(MainActivity activity) {
        super(activity, 3, SettingActivity.class);
    }
}
