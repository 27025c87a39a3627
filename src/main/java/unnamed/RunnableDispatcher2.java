package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.adapter.CaptureResultAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.common.base.Predicate;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.posthog.android.replay.PostHogReplayIntegration;

import de.peltevia.vivendimobil.data.classes.SitzungEasyplanElement;
import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditZiele;

import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpGrpcSender;
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpHttpSender;
import io.sentry.ILogger;
import io.sentry.IScopes;
import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.EnvelopeFileObserverIntegration;
import io.sentry.android.core.ScreenshotEventProcessor;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;
import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.Request;

/**
 * One Runnable covers twenty-two deferred calls. Each case casts the four captured objects to its
 * own types, so the constructor arguments must match the chosen case, or run throws
 * ClassCastException.
 */
public final class RunnableDispatcher2 implements Runnable {
    public final Object fourth;
    public final Object second;
    public final int selector;
    public final Object target;
    public final Object third;

    /**
     * The selector comes first, then the four objects, and each call receives those objects in
     * this same order.
     */
    public RunnableDispatcher2(int i, Object param, Object param2, Object param3, Object param4) {
        this.selector = i;
        this.target = param;
        this.second = param2;
        this.third = param3;
        this.fourth = param4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        // The local names do not follow field order: obj4 is target, obj is second, obj2 is third
        // and obj3 is fourth.
        Object obj = this.second;
        Object obj2 = this.third;
        Object obj3 = this.fourth;
        Object obj4 = this.target;
        switch (i) {
            // Cases 0 and 1 differ only in whether a MediaItem or a MediaSource is passed second.
            case 0:
                BasePreloadManager.i((BasePreloadManager) obj4, (MediaItem) obj, (Predicate) obj2, (PreloadException) obj3);
                return;
            case 1:
                BasePreloadManager.j((BasePreloadManager) obj4, (MediaSource) obj, (Predicate) obj2, (PreloadException) obj3);
                return;
            case 2:
                // Cases 2 and 4 take the framework camera session types, and cases 3 and 5 take
                // the CameraX callback and adapter types. Within each pair, the only difference is
                // a result versus a failure.
                CameraCallbackMap.l((CameraUseCaseAdapter.CaptureCallbackContainer) obj4, (CameraCaptureSession) obj, (CaptureRequest) obj2, (TotalCaptureResult) obj3);
                return;
            case 3:
                CameraCallbackMap.d((CameraCaptureCallback) obj4, (CameraCallbackMap) obj, (RequestMetadata) obj2, (CaptureResultAdapter) obj3);
                return;
            case 4:
                CameraCallbackMap.e((CameraUseCaseAdapter.CaptureCallbackContainer) obj4, (CameraCaptureSession) obj, (CaptureRequest) obj2, (CaptureFailure) obj3);
                return;
            case 5:
                CameraCallbackMap.f((CameraCaptureCallback) obj4, (CameraCallbackMap) obj, (RequestMetadata) obj2, (CameraCaptureFailure) obj3);
                return;
            case 6:
                DefaultScheduler.b((DefaultScheduler) obj4, (TransportContext) obj, (TransportScheduleCallback) obj2, (EventInternal) obj3);
                return;
            case 7:
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) obj4, (DynamicRange) obj, (Map) obj2, (CallbackToFutureAdapter.Completer) obj3);
                return;
            case 8:
                DualSurfaceProcessor.h((DualSurfaceProcessor) obj4, (DynamicRange) obj, (Map) obj2, (CallbackToFutureAdapter.Completer) obj3);
                return;
            case 9:
                ImageCapture.f((ImageCapture) obj4, (ImageCapture.OutputFileOptions) obj, (Executor) obj2, (ImageCapture.OnImageSavedCallback) obj3);
                return;
            case 10:
                MlKitAnalyzer.b((MlKitAnalyzer) obj4, (Map) obj, (ImageProxy) obj2, (Map) obj3);
                return;
            case 11:
                OkHttpGrpcSender.c((OkHttpGrpcSender) obj4, (Request.Builder) obj, (Consumer) obj2, (Consumer) obj3);
                return;
            case 12:
                OkHttpHttpSender.b((OkHttpHttpSender) obj4, (Request.Builder) obj, (Consumer) obj2, (Consumer) obj3);
                return;
            case 13:
                PostHogReplayIntegration.d((View) obj4, (PostHogReplayIntegration) obj, (CountDownLatch) obj2, (List) obj3);
                return;
            case 14:
                Schedulers.b((List) obj4, (WorkGenerationalId) obj, (Configuration) obj2, (WorkDatabase) obj3);
                return;
            case 15:
                // Case 15 runs inline: it writes the picker value into the element's Dauer, then
                // refreshes the row text and the total.
                SitzungZielAdapter sitzungZielAdapter = (SitzungZielAdapter) obj4;
                LabelNumberPicker labelNumberPicker = (LabelNumberPicker) obj;
                SitzungEasyplanElement sitzungEasyplanElement = (SitzungEasyplanElement) obj2;
                ListItemHolder listItemViewHolder = (ListItemHolder) obj3;
                SitzungEditZiele sitzungEditZiele = sitzungZielAdapter.editor;
                // A null picker or empty picker text leaves everything unchanged.
                if (labelNumberPicker != null) {
                    // The list is put back under the same klientId exactly as it was read; only
                    // sitzungEasyplanElement itself is modified.
                    ArrayList list = (ArrayList) SitzungEditController.getInstance().ziele.get(sitzungEditZiele.klientId);
                    if (!TextUtils.isEmpty(labelNumberPicker.getText())) {
                        // Non-numeric text throws NumberFormatException here. The text is parsed
                        // for storage but shown unparsed, so "07" is stored as 7 and displayed as
                        // "07".
                        sitzungEasyplanElement.Dauer = Integer.parseInt(labelNumberPicker.getText());
                        SitzungEditController.getInstance().ziele.put(sitzungEditZiele.klientId, list);
                        listItemViewHolder.subtitleText.setText(labelNumberPicker.getText());
                        // The total is recomputed last, after the element and the row already hold
                        // the new value.
                        sitzungEditZiele.updateTotalDuration();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                UserMetadata.c((UserMetadata) obj4, (String) obj, (Map) obj2, (List) obj3);
                return;
            case 17:
                VivaManager.b((VivaManager) obj4, (Context) obj, (LifecycleOwner) obj2, (Observer) obj3);
                return;
            case 18:
                EnvelopeFileObserverIntegration.b((EnvelopeFileObserverIntegration) obj4, (IScopes) obj, (SentryOptions) obj2, (String) obj3);
                return;
            case 19:
                ScreenshotEventProcessor.b((ScreenshotEventProcessor) obj4, (AtomicReference) obj, (Activity) obj2, (CountDownLatch) obj3);
                return;
            case 20:
                FirstDrawDoneListener.b((Window) obj4, (Window.Callback) obj, (Runnable) obj2, (BuildInfoProvider) obj3);
                return;
            // Any selector outside 0 to 20 runs the ScreenshotUtils call.
            default:
                ScreenshotUtils.a((View) obj4, (Canvas) obj, (ILogger) obj2, (CountDownLatch) obj3);
                return;
        }
    }
}
