// Stand-in for the Mobile Ads SDK's web view holder.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

public class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
