/*
 * One class that serves two separate callback roles, depending on which constructor built it.
 * Built with an Uploader, an Iterable, a TransportContext and a long, it acts as a
 * SynchronizationGuard critical section through execute. Built with two strings, a long and
 * StaticSessionData, it acts as a Deferred handler through handle. The Object fields hold
 * different types in each role, so only the method that matches the constructor may be called,
 * because the other would fail its casts.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class CrashlyticsSessionSection implements Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final Object first;
    public final Object second;
    public final Object context;
    public final long timestamp;

    public CrashlyticsSessionSection(Uploader uploader, Iterable iterable, TransportContext transportContext, long j) {
        this.first = uploader;
        this.second = iterable;
        this.context = transportContext;
        this.timestamp = j;
    }

    @Override
    public final Object execute() {
        // Valid only for instances built with the Uploader constructor; it passes the four stored
        // values to Uploader.b in that order.
        return Uploader.b((Uploader) this.first, (Iterable) this.second, (TransportContext) this.context, this.timestamp);
    }

    @Override
    public final void handle(Provider provider) {
        // Valid only for instances built with the string constructor; the provider passed in is
        // added after the stored values.
        CrashlyticsNativeComponentDeferredProxy.a((String) this.first, (String) this.second, this.timestamp, (StaticSessionData) this.context, provider);
    }

    public CrashlyticsSessionSection(String str, String str2, long j, StaticSessionData staticSessionData) {
        this.first = str;
        this.second = str2;
        this.timestamp = j;
        this.context = staticSessionData;
    }
}
