// Stand-in for the Google Mobile Ads SDK's media content: a video controller and nothing to play.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
