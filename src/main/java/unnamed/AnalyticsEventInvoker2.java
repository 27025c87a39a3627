/*
 * Adapts one analytics event to the ListenerSet.Event interface. The constructor stores an event
 * time and a selector. Each invoke call forwards the event time and the listener to one of five
 * static DefaultAnalyticsCollector helpers, chosen by that selector.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    /**
     * Selects the helper in invoke: 0 to 3 pick their own cases, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, int n) {
        this.kind = n;
        this.eventTime = eventTime;
    }

    @Override
    public final void invoke(Object object) {
        int n = this.kind;
        int n2 = n;
        switch (n2) {
            case 0: {
                DefaultAnalyticsCollector.b0(this.eventTime, (AnalyticsListener)object);
                break;
            }
            case 1: {
                DefaultAnalyticsCollector.n(this.eventTime, (AnalyticsListener)object);
                break;
            }
            case 2: {
                DefaultAnalyticsCollector.f0(this.eventTime, (AnalyticsListener)object);
                break;
            }
            case 3: {
                DefaultAnalyticsCollector.s0(this.eventTime, (AnalyticsListener)object);
                break;
            }
            default: {
                DefaultAnalyticsCollector.W(this.eventTime, (AnalyticsListener)object);
            }
        }
    }
}
