/*
 * Wraps an analytics event time and a long value as a ListenerSet event, so that a listener set
 * can deliver them to each AnalyticsListener it holds. invoke casts the listener and hands it,
 * with both captured values, to one of four static methods on DefaultAnalyticsCollector, picked by
 * kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher4 implements ListenerSet.Event {
    // Selects which collector callback the event is forwarded to.
    public final int kind;
    public final long value;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventDispatcher4(AnalyticsListener.EventTime eventTime, long value, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.value = value;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0, 1 and 2 each pick their own method, and any other value, negative ones
        // included, falls to the default branch. The cast throws ClassCastException if the set
        // delivers an object that is not an AnalyticsListener.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.V(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.k0(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.j(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
            default:
                DefaultAnalyticsCollector.h(this.eventTime, this.value, (AnalyticsListener) obj);
                return;
        }
    }
}
