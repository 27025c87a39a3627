/*
 * Hands one captured event time and one DecoderCounters value to analytics listeners through one
 * of four static DefaultAnalyticsCollector methods, chosen by mode. Media3's ListenerSet calls
 * invoke once per registered listener, so every listener receives the same captured pair.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher3 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters decoderCounters;
    /**
     * Modes 0, 1 and 2 select v, Y and k. Any other value, including a negative one, selects i.
     */
    public final int mode;

    public AnalyticsEventDispatcher3(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int i) {
        this.mode = i;
        this.eventTime = eventTime;
        this.decoderCounters = decoderCounters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Every branch casts the listener to AnalyticsListener, so a listener of any other type
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                DefaultAnalyticsCollector.v(this.eventTime, this.decoderCounters, (AnalyticsListener) listener);
                break;
            case 1:
                DefaultAnalyticsCollector.Y(this.eventTime, this.decoderCounters, (AnalyticsListener) listener);
                break;
            case 2:
                DefaultAnalyticsCollector.k(this.eventTime, this.decoderCounters, (AnalyticsListener) listener);
                break;
            default:
                DefaultAnalyticsCollector.i(this.eventTime, this.decoderCounters, (AnalyticsListener) listener);
                break;
        }
    }
}
