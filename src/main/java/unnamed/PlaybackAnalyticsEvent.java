/*
 * ListenerSet event that passes a playback error to each analytics listener. When the set invokes
 * it for a listener, the stored event time and PlaybackException go with that listener to one of
 * two DefaultAnalyticsCollector functions chosen by the id. Both values are captured once, so
 * every listener receives the same ones.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class PlaybackAnalyticsEvent implements ListenerSet.Event {
    // Selects which of the merged callbacks runs.
    public final int lambdaId;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public PlaybackAnalyticsEvent(AnalyticsListener.EventTime eventTime, PlaybackException error, int lambdaId) {
        this.lambdaId = lambdaId;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.lambdaId) {
            case 0:
                // Every listener in the set must be an AnalyticsListener, or this cast throws.
                AnalyticsListener analyticsListener = (AnalyticsListener) listener;
				DefaultAnalyticsCollector.S(this.eventTime, this.error, analyticsListener);
                return;
			default:
				AnalyticsListener analyticsListener2 = (AnalyticsListener) listener;
				DefaultAnalyticsCollector.f(this.eventTime, this.error, analyticsListener2);
				return;
        }
    }
}
