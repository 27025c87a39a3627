/*
 * Holds an analytics event time and a string so that a listener set can deliver them later to each
 * listener it contains. invoke casts the listener it is given and passes it, with both stored
 * values, to one of two static collector methods chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch implements ListenerSet.Event {
    // Selects which collector callback the event is forwarded to.
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final String name;

    /**
     * kind is the last constructor argument, after the event time and name, even though it is the
     * first field assigned.
     */
    public AnalyticsEventDispatch(AnalyticsListener.EventTime eventTime, String name, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.name = name;
    }

    @Override
    public final void invoke(Object obj) {
        // Only 0 has its own branch; every other value, including negatives, takes the default
        // branch.
        switch (kind) {
            case 0:
                {
                    // The cast throws ClassCastException if the listener set holds anything that
                    // is not an AnalyticsListener.
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.m(eventTime, name, listener);
                    return;
                }
            default:
                {
                    AnalyticsListener listener = (AnalyticsListener) obj;
                    DefaultAnalyticsCollector.o0(eventTime, name, listener);
                    return;
                }
        }
    }
}
