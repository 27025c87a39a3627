/*
 * Carries one playback event time and a MediaMetadata value to each analytics listener that a
 * ListenerSet notifies. The set calls invoke once per listener, and the kind fixed at construction
 * picks which DefaultAnalyticsCollector helper receives the stored pair.
 */
package unnamed;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsMetadataEvent implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata mediaMetadata;

    public AnalyticsMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.mediaMetadata = mediaMetadata;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 goes to B, and every other kind, negative ones included, goes to o. The listener
        // argument is cast to AnalyticsListener, so any other object throws ClassCastException.
        switch (this.kind) {
            case 0:
                MediaMetadata mediaMetadata = this.mediaMetadata;
                DefaultAnalyticsCollector.B(this.eventTime, mediaMetadata, (AnalyticsListener) obj);
                return;
            default:
                MediaMetadata mediaMetadata2 = this.mediaMetadata;
                DefaultAnalyticsCollector.o(this.eventTime, mediaMetadata2, (AnalyticsListener) obj);
                return;
        }
    }
}
