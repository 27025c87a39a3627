/*
 * One class serves as callback for three libraries: a CallbackToFutureAdapter resolver, a Media3
 * DefaultTrackSelector track-info factory and a Sentry scope callback. Each method casts the three
 * Object fields to its own types and forwards them, with enabled and its own arguments, to a
 * static helper. An instance therefore works only for the callback whose types it was built with.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.util.concurrent.ListenableFuture;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.android.core.InternalSentrySdk;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class TrackSelectionCallbacks implements DefaultTrackSelector.TrackInfo.Factory, CallbackToFutureAdapter.Resolver, ScopeCallback {
    public final Object primary;
    public final boolean enabled;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Generic constructor for the resolver and track factory: obj, obj2 and obj3 become primary,
     * secondary and tertiary, and z becomes enabled.
     */
    public TrackSelectionCallbacks(Object obj, Object obj2, Object obj3, boolean z) {
        this.primary = obj;
        this.secondary = obj2;
        this.enabled = z;
        this.tertiary = obj3;
    }

    /**
     * Sentry form: state, session reference and options go into primary, secondary and tertiary,
     * the order in which run casts them back.
     */
    public TrackSelectionCallbacks(Session.State state, boolean z, AtomicReference atomicReference, SentryOptions sentryOptions) {
        this.primary = state;
        this.enabled = z;
        this.secondary = atomicReference;
        this.tertiary = sentryOptions;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // For the resolver, primary must be a ListenableFuture, secondary an Executor and tertiary
        // a Collection, or the casts throw ClassCastException.
        ListenableFuture listenableFuture = (ListenableFuture) this.primary;
        Executor executor = (Executor) this.secondary;
        Collection collection = (Collection) this.tertiary;
        Object result = DeferrableSurfaces.a(listenableFuture, executor, this.enabled, collection, completer);
        return result;
    }

    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // For the track factory, primary is the selector, secondary its Parameters and tertiary an
        // int array, placed before the group index, group and support array.
        DefaultTrackSelector trackSelector = (DefaultTrackSelector) this.primary;
        DefaultTrackSelector.Parameters parameters = (DefaultTrackSelector.Parameters) this.secondary;
        int[] iArr2 = (int[]) this.tertiary;
        List list = DefaultTrackSelector.a(trackSelector, parameters, this.enabled, iArr2, i, trackGroup, iArr);
        return list;
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope iScope) {
        Session.State state = (Session.State) this.primary;
        AtomicReference sessionRef = (AtomicReference) this.secondary;
        SentryOptions options = (SentryOptions) this.tertiary;
        InternalSentrySdk.a(state, this.enabled, sessionRef, options, iScope);
    }
}
