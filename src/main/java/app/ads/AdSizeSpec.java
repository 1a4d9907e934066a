/*
 * Copies a banner's first allowed size into plain fields at construction.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * The sizes a banner may take. Its fields are taken from the first size; no size gives 0 by 0.
 */
public class AdSizeSpec {
    public final boolean isFluid;
    public final int width;
    public final int height;

    public AdSizeSpec(Context context, AdSize[] sizes) {
        AdSize first = sizes.length > 0 ? sizes[0] : new AdSize(0, 0);
        // A reference comparison: only the AdSize.FLUID constant itself counts as fluid.
        isFluid = first == AdSize.FLUID;
        width = first.getWidth();
        height = first.getHeight();
    }
}
