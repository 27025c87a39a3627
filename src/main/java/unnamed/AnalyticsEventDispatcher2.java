/*
 * Packs the arguments of one deferred listener callback into an object so that a listener set can
 * replay the same call on each listener. The variant field picks what invoke does: the first
 * constructor fixes it at 0 and stores an event time, old and new position info and a reason. The
 * second constructor stores a source, load event info, media load data and an int, with a variant
 * chosen by the caller. accept ignores the variant and always forwards the stored load data to a
 * static helper on MediaSourceEventListener.EventDispatcher.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

public final class AnalyticsEventDispatcher2 implements ListenerSet.Event, Consumer {
    public final int variant;
    public final Object eventSource;
    public final Object firstPayload;
    public final Object secondPayload;
    public final int intArg;

    public AnalyticsEventDispatcher2(AnalyticsListener.EventTime eventTime, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        this.variant = 0;
        this.eventSource = eventTime;
        this.intArg = reason;
        this.firstPayload = oldPosition;
        this.secondPayload = newPosition;
    }

    /**
     * For invoke to take the load path the variant must be nonzero; a 0 here falls into the
     * position case, where casting LoadEventInfo to PositionInfo throws ClassCastException.
     */
    public AnalyticsEventDispatcher2(Object source, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int i, int variant) {
        this.variant = variant;
        this.eventSource = source;
        this.firstPayload = loadEventInfo;
        this.secondPayload = mediaLoadData;
        this.intArg = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object listener) {
        // eventSource must be an EventDispatcher here, so only objects built by the second
        // constructor with such a source can serve as a Consumer; an EventTime source throws
        // ClassCastException.
        MediaSourceEventListener.EventDispatcher.c((MediaSourceEventListener.EventDispatcher) this.eventSource, (LoadEventInfo) this.firstPayload, (MediaLoadData) this.secondPayload, this.intArg, (MediaSourceEventListener) listener);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        switch (this.variant) {
            case 0:
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.eventSource;
                Player.PositionInfo oldPosition = (Player.PositionInfo) this.firstPayload;
                Player.PositionInfo newPosition = (Player.PositionInfo) this.secondPayload;
                // The stored int is passed before the two positions, not after them as the
                // constructor takes it.
                DefaultAnalyticsCollector.O(eventTime, this.intArg, oldPosition, newPosition, (AnalyticsListener) listener);
                return;
            default:
                // Every nonzero variant lands here, and eventSource must then be an EventTime,
                // unlike in accept.
                DefaultAnalyticsCollector.q((AnalyticsListener.EventTime) this.eventSource, (LoadEventInfo) this.firstPayload, (MediaLoadData) this.secondPayload, this.intArg, (AnalyticsListener) listener);
                return;
        }
    }
}
