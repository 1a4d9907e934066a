// Stand-in for IronSource's ISBannerSize: the named size of a banner.
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER");

    public final String description;

    public ISBannerSize(String description) {
        this.description = description;
    }
}
