/*
 * Defers an analytics callback for one media load so a listener set can deliver it to each
 * registered listener. The constructor stores the event time, the load data and a type. invoke
 * then casts the listener and hands all three values to one of two static collector methods.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

/** Forwards a media load event to an analytics listener; the event type picks the collector callback. */
public final class MediaLoadEvent implements ListenerSet.Event {
    /**
     * 0 selects the first collector call in invoke; every other value selects the second.
     */
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.eventType) {
            case 0:
                MediaLoadData mediaLoadData = this.mediaLoadData;
                // The cast throws ClassCastException if the listener set holds something other
                // than an AnalyticsListener.
                AnalyticsListener listener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.I(this.eventTime, mediaLoadData, listener);
                return;
            default:
                MediaLoadData mediaLoadData2 = this.mediaLoadData;
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.q0(this.eventTime, mediaLoadData2, listener2);
                return;
        }
    }
}
