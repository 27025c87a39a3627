/*
 * Packages one VideoSink.Listener callback as a Runnable so it can run later: index 0 calls
 * onFrameDropped, 1 calls onFirstFrameRendered, and any other index calls
 * onFrameAvailableForRendering.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSinkListenerRunnable implements Runnable {

    public final int switchIndex;
    public final VideoSink.Listener listener;

    public VideoSinkListenerRunnable(VideoSink.Listener listener, int i) {
        this.switchIndex = i;
        this.listener = listener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.switchIndex;
        VideoSink.Listener listener = this.listener;
        switch (i) {
            case 0:
                listener.onFrameDropped();
                return;
            case 1:
                listener.onFirstFrameRendered();
                return;
            default:
                listener.onFrameAvailableForRendering();
                return;
        }
    }
}
