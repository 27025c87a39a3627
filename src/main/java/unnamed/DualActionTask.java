/*
 * Carries two objects and an int to one of three fixed calls, acting as both a media3 ListenerSet
 * event and a datatransport critical section. invoke(listener) uses kind to pick between two calls
 * and hands each the stored pair, the index and the listener. execute() ignores kind and always
 * makes the Uploader call.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class DualActionTask implements ListenerSet.Event, SynchronizationGuard.CriticalSection {
    public final int kind;
    public final Object first, second;
    public final int index;

    /**
     * Takes index before kind, the reverse of the field order. kind 0 selects the
     * analytics-collector branch; any other value selects the player branch.
     */
    public DualActionTask(int index, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * Always sets kind 1, so invoke takes the player branch with both position infos.
     */
    public DualActionTask(Player.PositionInfo oldPos, Player.PositionInfo newPos, int index) {
        this.kind = 1;
        this.index = index;
        this.first = oldPos;
        this.second = newPos;
    }

    /**
     * Needs first to be an Uploader and second a TransportContext whatever kind is, or the casts
     * throw ClassCastException.
     */
    @Override
    public Object execute() {
        return Uploader.f((Uploader) first, (TransportContext) second, index);
    }

    @Override
    public void invoke(Object event) {
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.m0((AnalyticsListener.EventTime) first, (MediaItem) second, index, (AnalyticsListener) event);
                return;
            default:
                SimpleBasePlayer.D(index, (Player.PositionInfo) first, (Player.PositionInfo) second, (Player.Listener) event);
        }
    }
}
