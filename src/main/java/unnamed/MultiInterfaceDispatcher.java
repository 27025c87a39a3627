/*
 * Stands in for many single-method callbacks: each instance holds two captured objects and an
 * index, and the interface method that gets called decides, together with the index, how first and
 * second are used. The IO functional methods chain first and second, either running one after the
 * other or composing them; invoke forwards a Media3 analytics event built from an EventTime and a
 * payload; subscribe runs an SQL script import for a picker screen and reports progress through an
 * RxJava emitter. The casts only hold when an instance is built with objects of the types its
 * index expects; a mismatch fails with ClassCastException at call time.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;

import io.ably.lib.rest.Auth;
import io.ably.lib.types.ErrorInfo;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.IOException;
import java.util.List;
import java.util.function.Supplier;


import org.apache.commons.io.function.IOBiConsumer;
import org.apache.commons.io.function.IOBooleanSupplier;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOQuadFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;

public final class MultiInterfaceDispatcher implements IOSupplier, Auth.AuthUpdateResult, LinkInteractionListener, CallbackToFutureAdapter.Resolver, Config.OptionMatcher, ObservableOnSubscribe, ListenerSet.Event, SurfaceRequest.TransformationInfoListener, OnCompleteListener, IOBooleanSupplier, IOBiConsumer, IOQuadFunction, IOTriConsumer {
    public final int index;
    public final Object first;
    public final Object second;

    /**
     * Index comes last, as in the nested construction inside subscribe, which passes the emitter,
     * the state and 8.
     */
    public MultiInterfaceDispatcher(Object first, Object second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * andThen runs first and then second with the same three arguments; an IOException from first
     * stops before second runs.
     */
    @Override
    public void accept(Object t, Object u, Object v) throws IOException {
        ((IOTriConsumer) this.first).andThen((IOTriConsumer) this.second).accept(t, u, v);
    }

    /**
     * Same chaining for two arguments: first runs, then second, with identical inputs.
     */
    @Override
    public void accept(Object t, Object u) throws IOException {
        ((IOBiConsumer) this.first).andThen((IOBiConsumer) this.second).accept(t, u);
    }

    /**
     * first maps the four arguments to one value, which second then maps to the final result.
     */
    @Override
    public Object apply(Object t, Object u, Object v, Object w) throws IOException {
        return ((IOQuadFunction) this.first).andThen((IOFunction) this.second).apply(t, u, v, w);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 3:
                // library case: androidx.camera.core (CameraX)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx concurrent futures (CoroutineAdaptersKt)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: androidx concurrent futures (CoroutineAdaptersKt)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }

    @Override
    public Object get() throws IOException {
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 0:
                // library case: commons-io (AgeFileFilter)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: commons-io (EmptyFileFilter)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: commons-io (HiddenFileFilter)
                throw new UnsupportedOperationException("unreachable: library case");
            // Index 26 composes first with an IOSupplier, other unlisted indexes with a
            // java.util.function.Supplier; in both, the supplier runs and first is applied to its
            // value.
            case 26:
                return ((IOFunction) first).compose((IOSupplier) second).get();
            default:
                return ((IOFunction) first).compose((Supplier) second).get();
        }
    }

    @Override
    public boolean getAsBoolean() {
        // library case: commons-io (FileUtils)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * first is always the EventTime and second the payload; the index selects which
     * AnalyticsListener callback receives them, and any index outside 9 to 18 falls to the
     * default.
     */
    @Override
    public void invoke(Object listener) {
        switch (this.index) {
            case 9:
                ((AnalyticsListener) listener).onPlaybackParametersChanged((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second);
                return;
            case 10:
                ((AnalyticsListener) listener).onTrackSelectionParametersChanged((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second);
                return;
            case 11:
                ((AnalyticsListener) listener).onAvailableCommandsChanged((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second);
                return;
            case 12:
                ((AnalyticsListener) listener).onAudioAttributesChanged((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second);
                return;
            case 13:
                ((AnalyticsListener) listener).onMetadata((AnalyticsListener.EventTime) this.first, (Metadata) this.second);
                return;
            case 14:
                ((AnalyticsListener) listener).onTracksChanged((AnalyticsListener.EventTime) this.first, (Tracks) this.second);
                return;
            case 15:
                ((AnalyticsListener) listener).onDrmKeysLoaded((AnalyticsListener.EventTime) this.first, (KeyRequestInfo) this.second);
                return;
            // Index 16 passes a List to the list-based onCues overload, while the default passes a
            // CueGroup to the other one.
            case 16:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) this.first, (List) this.second);
                return;
            case 17:
                ((AnalyticsListener) listener).onDeviceInfoChanged((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second);
                return;
            case 18:
                ((AnalyticsListener) listener).onVideoSizeChanged((AnalyticsListener.EventTime) this.first, (VideoSize) this.second);
                return;
            default:
                ((AnalyticsListener) listener).onCues((AnalyticsListener.EventTime) this.first, (CueGroup) this.second);
                return;
        }
    }

    @Override
    public void onClick(LinkAnnotation annotation) {
        // library case: Intercom SDK (BlockExtensionsKt)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public void onComplete(Task task) {
        // library case: Firebase messaging (EnhancedIntentService)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        // library case: androidx.camera.camera2.pipe (CaptureRequestOptions)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        // library case: androidx.camera.core.processing (DefaultSurfaceProcessor)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    @Override
    public void onUpdate(boolean updated, ErrorInfo info) {
        // library case: io.ably.lib.rest (Auth)
        throw new UnsupportedOperationException("unreachable: library case");
    }

    /**
     * first must be a DatabaseScriptPicker and second a SyncRequest; the state is emitted with
     * attempts 0 before the import and again with attempts 100 and cancelled set after the
     * upgrade.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        DatabaseScriptPicker picker = (DatabaseScriptPicker) this.first;
        SyncRequest state = (SyncRequest) this.second;
        int noId = DatabaseScriptPicker.NO_ID;
        try {
            ContentResolver contentResolver = picker.getContentResolver();
            Uri uri = state.uri;
            String displayName = state.name;
            // Opened read-only; a missing file throws FileNotFoundException, which the catch below
            // reports.
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
            // A null descriptor skips the import and upgrade but still completes the stream.
            if (descriptor != null) {
                state.attempts = 0;
                emitter.onNext(state);
                // importSqlScript receives a second instance holding the emitter and state under
                // index 8, so it can reach both while importing.
                DatabaseScriptPicker.importSqlScript(descriptor, state.database, new MultiInterfaceDispatcher(emitter, state, 8));
                // Once the subscriber has disposed, the upgrade and final emission are skipped.
                if (!emitter.isDisposed()) {
                    picker.upgradeDatabase(displayName);
                    state.attempts = 100;
                    state.cancelled = true;
                    emitter.onNext(state);
                }
            }
            if (!emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
        } catch (Exception e) {
            // Errors are reported only to a live subscriber, because RxJava routes onError after
            // disposal to its global error handler instead.
            if (!emitter.isDisposed()) {
                state.finished = true;
                emitter.onError(e);
            }
        }
    }
}
