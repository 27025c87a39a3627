/*
 * Wraps one analytics event as a ListenerSet.Event so a listener set can hand it to each
 * registered AnalyticsListener. The constructor used fixes kind. invoke then uses kind to pick
 * which DefaultAnalyticsCollector static method receives the stored event time, window index and
 * media time, along with the listener.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventLambda implements ListenerSet.Event {

    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final long mediaTimeMs;
    public final int windowIndex;

    /**
     * Sets kind to 0. The two constructors differ only in the order of the int and long
     * parameters, so the argument order alone selects which one runs.
     */
    public AnalyticsEventLambda(AnalyticsListener.EventTime eventTime, int windowIndex, long mediaTimeMs) {
        this.kind = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.mediaTimeMs = mediaTimeMs;
    }

    public AnalyticsEventLambda(AnalyticsListener.EventTime eventTime, long mediaTimeMs, int windowIndex) {
        this.kind = 1;
        this.eventTime = eventTime;
        this.mediaTimeMs = mediaTimeMs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object listenerObject) {
        // Every kind other than 0 takes the default branch, which passes the same three fields in
        // the same order to Q instead of u.
        switch (this.kind) {
            case 0: {
                long mediaTimeMs = this.mediaTimeMs;
                AnalyticsListener listener = (AnalyticsListener) listenerObject;
                DefaultAnalyticsCollector.u(this.eventTime, this.windowIndex, mediaTimeMs, listener);
                return;
            }
            default: {
                int windowIndex = this.windowIndex;
                AnalyticsListener listener = (AnalyticsListener) listenerObject;
                DefaultAnalyticsCollector.Q(this.eventTime, windowIndex, this.mediaTimeMs, listener);
                return;
            }
        }
    }
}
