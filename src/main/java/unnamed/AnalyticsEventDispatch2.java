/*
 * Packages one analytics callback so a ListenerSet can deliver it to each registered
 * AnalyticsListener: the constructor captures an event time, an int, two longs and a kind
 * selector, and invoke passes them unchanged, together with the listener, to one of two static
 * DefaultAnalyticsCollector methods.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatch2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final int amount;
    public final long firstValue;
    public final long secondValue;

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listenerArg) {
        int kind = this.kind;
        long secondValue = this.secondValue;
        int amount = this.amount;
        long firstValue = this.firstValue;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        AnalyticsListener analyticsListener = (AnalyticsListener) listenerArg;
        // Only kind 0 takes the first route; every other value, negative ones included, goes to
        // the default, so a new kind needs its own case above default.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.c(eventTime, amount, firstValue, secondValue, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.g0(eventTime, amount, firstValue, secondValue, analyticsListener);
                return;
        }
    }

    public AnalyticsEventDispatch2(AnalyticsListener.EventTime eventTime, int amount, long firstValue, long secondValue, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.amount = amount;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
