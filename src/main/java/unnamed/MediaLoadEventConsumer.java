/*
 * Consumer used for media3 listener dispatch. For each MediaSourceEventListener it receives, it
 * calls one of two static EventDispatcher helpers with the stored dispatcher, LoadEventInfo and
 * MediaLoadData, picked by mode. The three stored values stay the same for every listener, so one
 * instance can be applied to many listeners.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class MediaLoadEventConsumer implements Consumer {
    public final int mode;
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEventConsumer(MediaSourceEventListener.EventDispatcher eventDispatcher, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.mode = i;
        this.dispatcher = eventDispatcher;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        switch (this.mode) {
            case 0:
                // The listener must be a MediaSourceEventListener; any other object throws
                // ClassCastException.
                MediaSourceEventListener.EventDispatcher.f(this.dispatcher, this.loadEventInfo, this.mediaLoadData, (MediaSourceEventListener) listener);
                return;
            // Every mode other than 0 takes this branch.
            default:
                MediaSourceEventListener.EventDispatcher.g(this.dispatcher, this.loadEventInfo, this.mediaLoadData, (MediaSourceEventListener) listener);
                return;
        }
    }
}
