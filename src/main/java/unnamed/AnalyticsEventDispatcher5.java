/*
 * Relays one analytics event to each listener of a ListenerSet. The constructor captures the event
 * time, an integer index and a variant selector, and the set calls invoke once per registered
 * listener object. invoke casts that object to AnalyticsListener and hands all three values to one
 * of seven static DefaultAnalyticsCollector methods, picked by the variant.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher5 implements ListenerSet.Event {
    /**
     * Values 0 to 5 each select one collector method; any other value, negatives included, reaches
     * the default branch.
     */
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final int eventIndex;
    public AnalyticsEventDispatcher5(AnalyticsListener.EventTime eventTime, int eventIndex, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.eventIndex = eventIndex;
    }

    @Override
    public final void invoke(Object listenerObject) {
        // Every branch casts the listener, so an object that is not an AnalyticsListener throws
        // ClassCastException before any collector method runs.
        switch(this.variant) {
            case 0:
                DefaultAnalyticsCollector.E(this.eventTime, this.eventIndex, (AnalyticsListener) listenerObject);
                break;
            case 1:
                DefaultAnalyticsCollector.J(this.eventTime, this.eventIndex, (AnalyticsListener) listenerObject);
                break;
            case 2:
                DefaultAnalyticsCollector.h0(this.eventTime, this.eventIndex, (AnalyticsListener) listenerObject);
                break;
            case 3:
                DefaultAnalyticsCollector.s(this.eventTime, this.eventIndex, (AnalyticsListener) listenerObject);
                break;
            case 4:
                DefaultAnalyticsCollector.e(this.eventTime, this.eventIndex, (AnalyticsListener) listenerObject);
                break;
            case 5:
                DefaultAnalyticsCollector.T(this.eventTime, this.eventIndex, (AnalyticsListener) listenerObject);
                break;
            default:
                DefaultAnalyticsCollector.r0(this.eventTime, this.eventIndex, (AnalyticsListener) listenerObject);
                break;
        }
    }
}
