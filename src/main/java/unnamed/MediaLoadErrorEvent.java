/*
 * Holds the arguments of one media load error (load info, media data, IOException and a boolean)
 * so they can be delivered to listeners later through either of two interfaces. As a
 * ListenerSet.Event it hands them to DefaultAnalyticsCollector.N for an AnalyticsListener. As a
 * Consumer it hands them to MediaSourceEventListener.EventDispatcher.b for a
 * MediaSourceEventListener.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaLoadErrorEvent implements ListenerSet.Event, Consumer {
    public final IOException exception;
    public final boolean flag;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData object;
    /**
     * Typed Object because its meaning depends on the path: invoke casts it to
     * AnalyticsListener.EventTime, while accept casts it to an EventDispatcher. An instance built
     * for one path throws ClassCastException on the other.
     */
    public final Object runnable;

    public MediaLoadErrorEvent(Object obj, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        this.runnable = obj;
        this.loadEventInfo = loadEventInfo;
        this.object = mediaLoadData;
        this.exception = iOException;
        this.flag = z;
    }

    @Override
    public final void invoke(Object mediaSourceEventListener) {
        DefaultAnalyticsCollector.N((AnalyticsListener.EventTime) this.runnable, this.loadEventInfo, this.object, this.exception, this.flag, (AnalyticsListener) mediaSourceEventListener);
    }

    @Override
    public final void accept(Object obj) {
        MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) this.runnable, this.loadEventInfo, this.object, this.exception, this.flag, (MediaSourceEventListener) obj);
    }
}
