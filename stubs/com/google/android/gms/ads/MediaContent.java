// Stand-in for Google Mobile Ads' MediaContent: the media of a native ad and its video controller.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
