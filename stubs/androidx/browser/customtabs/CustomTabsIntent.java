// Stand-in for AndroidX CustomTabsIntent: an ACTION_VIEW intent launched for a URL.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        ContextCompat.startActivity(context, intent, startAnimationBundle);
    }
}
