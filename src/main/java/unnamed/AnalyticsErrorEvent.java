/*
 * Bundles an analytics event time and an exception with an integer selector, so that one
 * ListenerSet.Event class can deliver four different error callbacks. invoke casts each listener
 * to AnalyticsListener and forwards the three values to a static helper on
 * DefaultAnalyticsCollector that the selector picks.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsErrorEvent implements ListenerSet.Event {
    /**
     * Picks the helper in invoke. The values 0, 1 and 2 each map to one helper, and any other
     * value, negatives included, takes the default branch.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsErrorEvent(AnalyticsListener.EventTime eventTime, Exception exc, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.exception = exc;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.C(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            case 1:
                DefaultAnalyticsCollector.d0(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            case 2:
                DefaultAnalyticsCollector.p0(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            // Handles every kind other than 0 to 2, so an out-of-range selector still calls a
            // helper and does not fail.
            default:
                DefaultAnalyticsCollector.b(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
        }
    }
}
