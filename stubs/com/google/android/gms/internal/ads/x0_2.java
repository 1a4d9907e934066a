// Stand-in for the Mobile Ads SDK's web view holder.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class x0_2 {
    public final WebView a;

    public x0_2(WebView webView) {
        a = webView;
    }
}
