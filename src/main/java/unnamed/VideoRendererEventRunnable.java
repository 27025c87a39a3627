/*
 * Defers a video renderer event to whatever runs this Runnable, carrying an event dispatcher and
 * decoder counters. Variant 0 calls EventDispatcher.e and any other value calls EventDispatcher.d,
 * each with the same two captured values.
 */
package unnamed;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoRendererEventRunnable implements Runnable {
    public final int variant;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public VideoRendererEventRunnable(VideoRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int variant) {
        this.variant = variant;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                VideoRendererEventListener.EventDispatcher.e(this.dispatcher, this.counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.d(this.dispatcher, this.counters);
                return;
        }
    }
}
