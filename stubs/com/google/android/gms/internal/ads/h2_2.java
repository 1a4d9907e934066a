// Stand-in for the Mobile Ads SDK's video player listener: holds its view weakly.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import app.ads.MediaEventListener;

public class h2_2 implements MediaEventListener {
    public final WeakReference<Object> y;

    public h2_2(Object view) {
        y = new WeakReference<>(view);
    }
}
