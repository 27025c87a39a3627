package unnamed;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.SessionConfig;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.lifecycle.LifecycleCamera;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.ImageDownload;

import de.peltevia.vivendimobil.data.classes.WundFoto;

import io.opentelemetry.exporter.internal.otlp.logs.LogReusableDataMarshaler;
import io.opentelemetry.exporter.internal.otlp.logs.LowAllocationLogsRequestMarshaler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

/**
 * Runs one of 29 deferred calls, picked by kind. Target and payload are cast only when run, so a
 * pair that does not match its kind fails with ClassCastException at run time, not at
 * construction.
 */
public final class CallbackRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public CallbackRunnable2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Any kind outside 0 to 28 falls to the default branch and is treated as a
        // playback-metrics call.
        switch (kind) {
            case 0:
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) target, (SpecialEffectsController.Operation) payload);
                return;
            case 1:
                DefaultSurfaceProcessor.l((DefaultSurfaceProcessor) target, (SurfaceRequest) payload);
                return;
            case 2:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) target, (SurfaceOutput) payload);
                return;
            case 3:
                // Some helpers take the payload first and the target second, as here; keep each
                // call's argument order as written.
                DeferrableSurface.c((String) payload, (DeferrableSurface) target);
                return;
            case 4:
                DispatchQueue.a((DispatchQueue) target, (Runnable) payload);
                return;
            case 5:
                DownloadHelper.b((DownloadHelper) target, (IOException) payload);
                return;
            case 6:
                DownloadHelper.e((DownloadHelper) target, (DownloadHelper.Callback) payload);
                return;
            case 7:
                DualSurfaceProcessor.g((DualSurfaceProcessor) target, (SurfaceRequest) payload);
                return;
            case 8:
                DualSurfaceProcessor.f((DualSurfaceProcessor) target, (SurfaceOutput) payload);
                return;
            case 9:
                EncoderImpl.m((EncoderImpl) target, (CallbackToFutureAdapter.Completer) payload);
                return;
            case 10:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) target, (ArrayList) payload);
                return;
            case 11:
                WundFoto wundFoto = (WundFoto) target;
                View imageView = (ImageView) payload;
                // The picture is loaded only when it has not been read yet. After loading it can
                // still be null or empty, and then nothing is shown.
                if (wundFoto.Picture == null) {
                    AppServices.wundFotoRepository.getClass();
                    WundFotoSyncHandler.loadPicture(wundFoto);
                }
                byte[] bytes = wundFoto.Picture;
                if (bytes != null && bytes.length != 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 4 decodes at a quarter of the width and height, so 1/16 of
                    // the pixels. For example, 4000x3000 becomes 1000x750.
                    options.inSampleSize = 4;
                    // decodeByteArray returns null for bytes it cannot decode. In that case the
                    // view is left unchanged.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    if (bitmap != null) {
                        // View.post runs the update on the view's UI thread, whatever thread runs
                        // this case.
                        imageView.post(new DispatchRunnable(imageView, 15, wundFoto, bitmap));
                        return;
                    }
                    return;
                }
                return;
            case 12:
                FragmentStrictMode.b((FragmentStrictMode.Policy) target, (Violation) payload);
                return;
            case 13:
                FragmentStrictMode.a((String) target, (Violation) payload);
                return;
            case 14:
                HandlerContext.d((CancellableContinuation) target, (HandlerContext) payload);
                return;
            case 15:
                ImageAnalysis.a((SafeCloseImageReaderProxy) target, (SafeCloseImageReaderProxy) payload);
                return;
            case 16:
                ImageDownload.b((ImageDownload) target, (TaskCompletionSource) payload);
                return;
            case 17:
                JobInfoSchedulerService.a((JobInfoSchedulerService) target, (JobParameters) payload);
                return;
            case 18:
                AnalysisStepFragment fragment = (AnalysisStepFragment) target;
                ReportPayload result = (ReportPayload) payload;
                // The pending flag is cleared before the result is shown. The overlay is set to 8,
                // which is View.GONE, so it also takes no layout space.
                fragment.resultPending = false;
                fragment.loadingOverlay.setVisibility(8);
                fragment.showResult(result);
                fragment.resetPhases();
                return;
            case 19:
                LifecycleCamera.a((ResolvedFeatureGroup) target, (SessionConfig) payload);
                return;
            case 20:
                LiveDataObservable.f((LiveDataObservable) target, (Observable.Observer) payload);
                return;
            case 21:
                LiveDataObservable.g((LiveDataObservable) target, (CallbackToFutureAdapter.Completer) payload);
                return;
            case 22:
                LiveDataObservable.b((Map.Entry) target, (LiveDataObservable.Result) payload);
                return;
            case 23:
                LocationManagerCompat.a((Consumer) target, (Location) payload);
                return;
            case 24:
                LogReusableDataMarshaler.a((LogReusableDataMarshaler) target, (LowAllocationLogsRequestMarshaler) payload);
                return;
            case 25:
                MediaCodecRenderer.a((MediaCodecRenderer) target, (FormatHolder) payload);
                return;
            case 26:
                MediaMetricsListener.d((MediaMetricsListener) target, (TrackChangeEvent) payload);
                return;
            case 27:
                MediaMetricsListener.c((MediaMetricsListener) target, (NetworkEvent) payload);
                return;
            case 28:
                MediaMetricsListener.a((MediaMetricsListener) target, (PlaybackErrorEvent) payload);
                return;
            default:
                MediaMetricsListener.b((MediaMetricsListener) target, (PlaybackMetrics) payload);
                return;
        }
    }
}
