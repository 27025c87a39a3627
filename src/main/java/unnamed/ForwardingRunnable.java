/*
 * Runnable that stores three objects and a boolean. When run, it casts them to the types one of
 * three static calls expects and invokes that call with the flag last; $kind picks the call.
 * Nothing is forwarded at construction, only when run is invoked.
 */
package unnamed;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

public final class ForwardingRunnable implements Runnable {
    public final int $kind;
    public final Object target;
    public final Object subject;
    public final Object context;
    public final boolean flag;

    /**
     * Fixes kind 0; the future goes into context and the flag into flag, matching the argument
     * order Futures.h receives in run.
     */
    public ForwardingRunnable(CallbackToFutureAdapter.Completer completer, Object value, boolean flag, ListenableFuture future) {
        this.$kind = 0;
        this.target = completer;
        this.subject = value;
        this.flag = flag;
        this.context = future;
    }

    /**
     * obj0 to obj2 must match the types the chosen kind casts to, or run throws
     * ClassCastException: for kind 1 a Recorder, a SurfaceRequest and a Timebase, and for any kind
     * other than 0 and 1 a SessionReportingCoordinator, an event and its metadata.
     */
    public ForwardingRunnable(Object obj0, Object obj1, Object obj2, boolean bool, int kind) {
        this.$kind = kind;
        this.target = obj0;
        this.subject = obj1;
        this.context = obj2;
        this.flag = bool;
    }

    @Override
    public final void run() {
        int kind = this.$kind;
        boolean bool = this.flag;
        Object obj2 = this.context;
        Object obj1 = this.subject;
        Object obj0 = this.target;
        switch (kind) {
            case 0:
                Futures.h((CallbackToFutureAdapter.Completer) obj0, obj1, bool, (ListenableFuture) obj2);
                return;
            case 1:
                Recorder.c((Recorder) obj0, (SurfaceRequest) obj1, (Timebase) obj2, bool);
                return;
            default:
                SessionReportingCoordinator.a((SessionReportingCoordinator) obj0, (CrashlyticsReport.Session.Event) obj1, (EventMetadata) obj2, bool);
                return;
        }
    }
}
