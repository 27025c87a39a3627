/*
 * Packs an event time, an index and a flag into a ListenerSet.Event so that each registered
 * AnalyticsListener can later be handed the same three values. invoke picks one of three static
 * DefaultAnalyticsCollector methods by the kind field and passes the listener argument to it.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher6 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int index;

    /**
     * Fixes kind at 1, so invoke routes to i0. The four-argument constructor below lets the caller
     * choose the kind.
     */
    public AnalyticsEventDispatcher6(AnalyticsListener.EventTime eventTime, int index, boolean flag) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.index = index;
        this.flag = flag;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object arg) {
        int kind = this.kind;
        boolean flag = this.flag;
        int index = this.index;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        // Any kind other than 0 or 1, including negative values, falls to the default branch.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.n0(eventTime, index, flag, (AnalyticsListener) arg);
                return;
            case 1:
                DefaultAnalyticsCollector.i0(eventTime, index, flag, (AnalyticsListener) arg);
                return;
            default:
                DefaultAnalyticsCollector.G(eventTime, index, flag, (AnalyticsListener) arg);
                return;
        }
    }

    public AnalyticsEventDispatcher6(AnalyticsListener.EventTime eventTime, int index, int kind, boolean flag) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.flag = flag;
        this.index = index;
    }
}
