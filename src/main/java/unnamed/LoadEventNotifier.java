/*
 * Carries one load event's time, load info and media data, and when the listener set dispatches
 * it, forwards them to one of two static DefaultAnalyticsCollector handlers for each
 * AnalyticsListener. The int given at construction decides which: 0 selects the first handler and
 * any other value the second, so the listener passed to invoke must be an AnalyticsListener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

public final class LoadEventNotifier implements ListenerSet.Event {
    public final int switching_field;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo info;
    public final MediaLoadData data;

    public LoadEventNotifier(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i) {
        this.switching_field = i;
        this.eventTime = eventTime;
        this.info = loadEventInfo;
        this.data = mediaLoadData;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                DefaultAnalyticsCollector.t(this.eventTime, this.info, this.data, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.Z(this.eventTime, this.info, this.data, (AnalyticsListener) obj);
                return;
        }
    }
}
