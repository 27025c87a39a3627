/*
 * Wraps one analytics event as a ListenerSet.Event so the listener set can deliver it to each
 * AnalyticsListener later. The event carries an event time, a format and a decoder reuse
 * evaluation. The kind fixed at construction picks which of two static DefaultAnalyticsCollector
 * methods receives these values together with the listener.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    /**
     * Zero routes to DefaultAnalyticsCollector.x, and any other value routes to l.
     */
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;

    public AnalyticsEventDispatcher(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
    }

    @Override
    public final void invoke(Object obj) {
        int i = this.kind;
        DecoderReuseEvaluation decoderReuseEvaluation = this.evaluation;
        Format format = this.format;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        if (i != 0) {
            DefaultAnalyticsCollector.l(eventTime, format, decoderReuseEvaluation, (AnalyticsListener) obj);
        } else {
            DefaultAnalyticsCollector.x(eventTime, format, decoderReuseEvaluation, (AnalyticsListener) obj);
        }
    }
}
