package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.style.URLSpan;

import androidx.camera.camera2.adapter.CoroutineAdaptersKt;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Config;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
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
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.KeyRequestInfo;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.EnhancedIntentService;

import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;

import io.prilazo.lib.rest.Auth;
import io.prilazo.lib.types.ErrorInfo;
import io.intercom.android.sdk.survey.block.BlockExtensionsKt;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.time.chrono.ChronoZonedDateTime;
import java.util.List;
import java.util.function.Supplier;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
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

    public MultiInterfaceDispatcher(Object first, Object second, int index) {
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object t, Object u, Object v) throws IOException {
        IOTriConsumer.h((IOTriConsumer) this.first, (IOTriConsumer) this.second, t, u, v);
    }

    @Override
    public void accept(Object t, Object u) {
        IOBiConsumer.d((IOBiConsumer) this.first, (IOBiConsumer) this.second, t, u);
    }

    @Override
    public Object apply(Object t, Object u, Object v, Object w) throws IOException {
        return IOQuadFunction.f((IOQuadFunction) this.first, (IOFunction) this.second, t, u, v, w);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 3:
                return CameraX.d((CameraX) first, (Context) second, completer);
            case 5:
                return CoroutineAdaptersKt.a((Job) first, second, completer);
            default:
                return CoroutineAdaptersKt.b((Deferred) first, second, completer);
        }
    }

    @Override
    public Object get() throws IOException {
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (index) {
            case 0:
                return AgeFileFilter.a((AgeFileFilter) first, (Path) second);
            case 21:
                return EmptyFileFilter.a((EmptyFileFilter) first, (Path) second);
            case 24:
                return HiddenFileFilter.a((HiddenFileFilter) first, (Path) second);
            case 26:
                return IOFunction.e((IOFunction) first, (IOSupplier) second);
            default:
                return IOFunction.s((IOFunction) first, (Supplier) second);
        }
    }

    @Override
    public boolean getAsBoolean() {
        return FileUtils.t((File) this.first, (ChronoZonedDateTime) this.second);
    }

    @Override
    public void invoke(Object listener) {
        switch (this.index) {
            case 9:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) this.first, (PlaybackParameters) this.second, (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.first, (TrackSelectionParameters) this.second, (AnalyticsListener) listener);
                return;
            case 11:
                DefaultAnalyticsCollector.c0((AnalyticsListener.EventTime) this.first, (Player.Commands) this.second, (AnalyticsListener) listener);
                return;
            case 12:
                DefaultAnalyticsCollector.g((AnalyticsListener.EventTime) this.first, (AudioAttributes) this.second, (AnalyticsListener) listener);
                return;
            case 13:
                DefaultAnalyticsCollector.D((AnalyticsListener.EventTime) this.first, (Metadata) this.second, (AnalyticsListener) listener);
                return;
            case 14:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.first, (Tracks) this.second, (AnalyticsListener) listener);
                return;
            case 15:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.first, (KeyRequestInfo) this.second, (AnalyticsListener) listener);
                return;
            case 16:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.first, (List) this.second, (AnalyticsListener) listener);
                return;
            case 17:
                DefaultAnalyticsCollector.z((AnalyticsListener.EventTime) this.first, (DeviceInfo) this.second, (AnalyticsListener) listener);
                return;
            case 18:
                DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) this.first, (VideoSize) this.second, (AnalyticsListener) listener);
                return;
            default:
                DefaultAnalyticsCollector.j0((AnalyticsListener.EventTime) this.first, (CueGroup) this.second, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public void onClick(LinkAnnotation annotation) {
        BlockExtensionsKt.a((URLSpan) this.first, (Context) this.second, annotation);
    }

    @Override
    public void onComplete(Task task) {
        EnhancedIntentService.b((EnhancedIntentService) this.first, (Intent) this.second, task);
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return ((CaptureRequestOptions.Builder.Companion) null).a((CaptureRequestOptions.Builder) this.first, (Config) this.second, option);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.first, (SurfaceRequest) this.second, info);
    }

    @Override
    public void onUpdate(boolean updated, ErrorInfo info) {
        Auth.a((Auth.RenewAuthResult) this.first, (Auth.TokenDetails) this.second, updated, info);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        DatabaseScriptPicker picker = (DatabaseScriptPicker) this.first;
        SyncRequest state = (SyncRequest) this.second;
        int noId = DatabaseScriptPicker.NO_ID;
        try {
            ContentResolver contentResolver = picker.getContentResolver();
            Uri uri = state.uri;
            String displayName = state.name;
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
            if (descriptor != null) {
                state.attempts = 0;
                emitter.onNext(state);
                DatabaseScriptPicker.importSqlScript(descriptor, state.database, new MultiInterfaceDispatcher(emitter, state, 8));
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
            if (!emitter.isDisposed()) {
                state.finished = true;
                emitter.onError(e);
            }
        }
    }
}
