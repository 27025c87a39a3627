/*
 * Forwards one analytics event to listeners in a Media3 ListenerSet. The event time and audio
 * track configuration are captured at construction. Each time the set invokes the event for a
 * registered listener, the listener is cast to AnalyticsListener. That listener and the two stored
 * values then go to one of two static DefaultAnalyticsCollector methods, chosen by kind.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    // Selects which collector callback is forwarded.
    public final int kind;
    /**
     * Captured at construction and passed unchanged to every listener the event reaches.
     */
    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig audioTrackConfig;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.audioTrackConfig = audioTrackConfig;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Only kind 0 calls K; any other value, not just 1, calls X.
        switch (this.kind) {
            case 0:
                AnalyticsListener.EventTime eventTime = this.eventTime;
                // Both branches throw ClassCastException if the set holds a listener that is not
                // an AnalyticsListener.
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.K(eventTime, this.audioTrackConfig, analyticsListener);
                break;
            default:
                AnalyticsListener.EventTime eventTime2 = this.eventTime;
                AnalyticsListener analyticsListener2 = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.X(eventTime2, this.audioTrackConfig, analyticsListener2);
                break;
        }
    }
}
