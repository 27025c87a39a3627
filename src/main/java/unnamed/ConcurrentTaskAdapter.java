/*
 * Implements three unrelated callback interfaces over one set of captured values: a media3
 * listener-set event, a futures completer resolver and a datatransport critical section. Each
 * entry point casts target and extra to the types its own callee needs. An instance therefore
 * works only through the interface its values were built for, and calling another one throws
 * ClassCastException.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledExecutorService;

public final class ConcurrentTaskAdapter implements ListenerSet.Event, CallbackToFutureAdapter.Resolver, SynchronizationGuard.CriticalSection {
    public final Object target;
    public final Object extra;
    public final long timeMillis;

    public ConcurrentTaskAdapter(Object target, Object extra, long j) {
        this.target = target;
        this.extra = extra;
        this.timeMillis = j;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Here target must be a ListenableFuture and extra a ScheduledExecutorService; timeMillis
        // goes with them to the helper together with the completer.
        return Futures.d((ListenableFuture) this.target, (ScheduledExecutorService) this.extra, this.timeMillis, completer);
    }

    @Override
    public Object execute() {
        // Here target must be the Uploader and extra its TransportContext; the helper's result is
        // returned as the critical section's value.
        return Uploader.g((Uploader) this.target, (TransportContext) this.extra, this.timeMillis);
    }

    @Override
    public void invoke(Object obj) {
        // Here target must be an EventTime. extra is passed through uncast, and the listener comes
        // from the listener set at dispatch time.
        DefaultAnalyticsCollector.r((AnalyticsListener.EventTime) this.target, this.extra, this.timeMillis, (AnalyticsListener) obj);
    }
}
