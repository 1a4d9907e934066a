// Stand-in for IronSource's IronSourceBannerLayout: the view a banner loads into, with its listener.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    BannerListener bannerListener;

    public IronSourceBannerLayout(Context context) {
        super(context);
    }

    public IronSourceBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
