// Stand-in for AndroidX CustomTabsIntent (also named n.c_2): an ACTION_VIEW intent launched for a URL.
package tabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import helpers.ContextHelper;

public class TabIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public TabIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        ContextHelper.Starter.startActivity(context, intent, startAnimationBundle);
    }
}
