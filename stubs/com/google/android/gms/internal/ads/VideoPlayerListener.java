// Stand-in for the Mobile Ads SDK's video player listener: holds its view weakly.
package com.google.android.gms.internal.ads;

import java.lang.ref.WeakReference;

import app.ads.MediaEventListener;

public class VideoPlayerListener implements MediaEventListener {
    public final WeakReference<Object> view;

    public VideoPlayerListener(Object view) {
        this.view = new WeakReference<>(view);
    }
}
