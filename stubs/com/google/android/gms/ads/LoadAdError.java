// Stand-in for Google Mobile Ads' LoadAdError: the error of an ad that failed to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error of a request whose ad unit id is empty. */
    public static LoadAdError invalidAdUnitId() {
        return new LoadAdError(1, "Invalid request: the ad unit id is empty.");
    }
}
