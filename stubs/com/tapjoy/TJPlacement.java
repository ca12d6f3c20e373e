// Stand-in for a Tapjoy placement (com.tapjoy): no network here. Requested content is ready until it is shown once.
package com.tapjoy;

import android.app.Activity;

public class TJPlacement {
    static Activity activity;

    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean contentReady = false;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * This stub succeeds at once on every call; real Tapjoy fetches content over the network and
     * can report onRequestFailure.
     */
    public void requestContent() {
        listener.onRequestSuccess(this);
        contentReady = true;
        listener.onContentReady(this);
    }

    public boolean isContentReady() {
        return contentReady;
    }

    public void showContent() {
        if (!contentReady || activity == null) {
            return;
        }
        contentReady = false;
        listener.onContentShow(this);
        if (videoListener != null) {
            videoListener.onVideoStart(this);
            videoListener.onVideoComplete(this);
        }
        listener.onContentDismiss(this);
    }
}
