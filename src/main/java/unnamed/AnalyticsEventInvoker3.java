/*
 * Captures an analytics event time, a session id and a start and end value in milliseconds, then
 * replays them to each listener that the ListenerSet hands to invoke. The selector is fixed at
 * construction and picks which of two static DefaultAnalyticsCollector helpers receives the stored
 * values, with the listener passed last.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker3 implements ListenerSet.Event {
    public final int selector;
    public final String sessionId;
    public final AnalyticsListener.EventTime eventTime;
    public final long startMs;
    public final long endMs;

    public AnalyticsEventInvoker3(AnalyticsListener.EventTime eventTime,
            String sessionId,
            long startMs,
            long endMs, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.sessionId = sessionId;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    @Override
    public final void invoke(Object obj) {
        // Selector 0 goes to a0. Every other value, including negatives and values above 1, falls
        // through to d.
        switch (selector) {
            case 0:
                long l = endMs;
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.a0(eventTime, sessionId, startMs, l, analyticsListener);
                break;
            default:
                long l2 = endMs;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.d(eventTime, sessionId, startMs, l2, analyticsListener2);
                break;
        }
    }
}
