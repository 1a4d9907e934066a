// Stand-in for the Google Mobile Ads ad size: a width and a height in dp, or the fluid size.
package com.google.android.gms.ads;

public final class AdSize {
    /** Takes the width of its container and the height of its content. */
    public static final AdSize FLUID = new AdSize(-3, 0);
    /** The standard banner, 320 by 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
