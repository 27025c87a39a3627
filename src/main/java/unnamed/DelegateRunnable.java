/*
 * Packs a target, an argument and a kind into one Runnable, so one class can be posted to
 * executors or handlers for many unrelated callbacks. run switches on kind, casts both stored
 * objects to the types that branch needs and hands them to a static helper from a media, camera,
 * telemetry, cache, window or font library. Kind 23 is the only inline branch: it rebinds the
 * scanner screen's camera preview and image analysis for a given camera selector. Any kind outside
 * 0 to 28 lands on the last branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.PlaybackStateEvent;
import android.view.Surface;

import androidx.camera.camera2.impl.MeteringRepeating;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoOutput;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.drm.OfflineLicenseHelper;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.posthog.PostHogEvent;
import com.posthog.internal.PostHogQueue;

import de.peltevia.vivendimobil.common.ScannerActivity;

import io.opentelemetry.exporter.internal.otlp.metrics.LowAllocationMetricsRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.metrics.MetricReusableDataMarshaler;
import io.opentelemetry.exporter.internal.otlp.traces.LowAllocationTraceRequestMarshaler;
import io.opentelemetry.exporter.internal.otlp.traces.SpanReusableDataMarshaler;
import io.opentelemetry.exporter.sender.okhttp.internal.OkHttpGrpcSender;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.apache.commons.io.input.ReadAheadInputStream;

public final class DelegateRunnable implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction.
     */
    public final int kind;
    /**
     * First operand. Its required type depends on kind, for example a ScannerActivity for kind 23
     * or a ProcessingRequest for kinds 14 to 17.
     */
    public final Object target;
    /**
     * Second operand, also cast per kind; for kind 23 it is the CameraSelector to bind with.
     */
    public final Object argument;

    /**
     * Nothing is type-checked here. A wrong pairing of objects and kind only fails, with a
     * ClassCastException, when run executes.
     */
    public DelegateRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each forwarding case passes target and argument through unchanged and returns nothing;
        // the runnable keeps no state beyond its three fields.
        switch (this.kind) {
            case 0:
                MediaMetricsListener.e((MediaMetricsListener) this.target, (PlaybackStateEvent) this.argument);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.a((Consumer) this.target, (MediaSourceEventListener) this.argument);
                return;
            case 2:
                MetadataImageReader.a((MetadataImageReader) this.target, (ImageReaderProxy.OnImageAvailableListener) this.argument);
                return;
            case 3:
                MeteringRepeating.b((Surface) this.target, (SurfaceTexture) this.argument);
                return;
            case 4:
                MetricReusableDataMarshaler.a((MetricReusableDataMarshaler) this.target, (LowAllocationMetricsRequestMarshaler) this.argument);
                return;
            case 5:
                NetworkTypeObserver.a((NetworkTypeObserver) this.target, (Context) this.argument);
                return;
            case 6:
                OfflineLicenseHelper.b((OfflineLicenseHelper) this.target, (SettableFuture) this.argument);
                return;
            case 7:
                // Unlike most branches, the target here is an executor service and not the object
                // that owns the helper.
                OkHttpGrpcSender.b((ExecutorService) this.target, (CompletableResultCode) this.argument);
                return;
            case 8:
                // Both operands are CompletableResultCode instances in this branch.
                PeriodicMetricReader.F((CompletableResultCode) this.target, (CompletableResultCode) this.argument);
                return;
            case 9:
                PlayerView.a((PlayerView) this.target, (Bitmap) this.argument);
                return;
            case 10:
                PostHogQueue.b((PostHogQueue) this.target, (PostHogEvent) this.argument);
                return;
            case 11:
                PreloadMediaSource.f((PreloadMediaSource) this.target, (Timeline) this.argument);
                return;
            case 12:
                // Kinds 12 and 13 both call into Preview but take different pairs: a surface
                // provider with a surface request, or the preview itself with a camera.
                Preview.c((Preview.SurfaceProvider) this.target, (SurfaceRequest) this.argument);
                return;
            case 13:
                Preview.b((Preview) this.target, (CameraInternal) this.argument);
                return;
            case 14:
                // Kinds 14 to 17 all take a ProcessingRequest as target and differ only in the
                // argument: an exception, an image proxy, output file results or a bitmap.
                ProcessingNode.i((ProcessingRequest) this.target, (ImageCaptureException) this.argument);
                return;
            case 15:
                ProcessingNode.d((ProcessingRequest) this.target, (ImageProxy) this.argument);
                return;
            case 16:
                ProcessingNode.a((ProcessingRequest) this.target, (ImageCapture.OutputFileResults) this.argument);
                return;
            case 17:
                ProcessingNode.b((ProcessingRequest) this.target, (Bitmap) this.argument);
                return;
            case 18:
                ReadAheadInputStream.b((ReadAheadInputStream) this.target, (byte[]) this.argument);
                return;
            case 19:
                Recorder.h((Recorder) this.target, (VideoOutput.SourceState) this.argument);
                return;
            case 20:
                // Here the argument is itself a Runnable, paired with the Executor held as target.
                Recorder.d((Executor) this.target, (Runnable) this.argument);
                return;
            case 21:
                RemovalListeners.a((RemovalListener) this.target, (RemovalNotification) this.argument);
                return;
            case 22:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 23:
                // Runs on whatever thread executes this task, and the get call below blocks that
                // thread until the provider future completes.
                ScannerActivity scannerActivity = (ScannerActivity) this.target;
                CameraSelector cameraSelector = (CameraSelector) this.argument;
                try {
                    // Releases every use case the old provider held before a new binding is made.
                    ProcessCameraProvider processCameraProvider = scannerActivity.cameraProvider;
                    if (processCameraProvider != null) {
                        processCameraProvider.unbindAll();
                    }
                    // If this get is interrupted or the future failed, the catch below returns
                    // quietly and nothing is bound, even though unbindAll may already have run.
                    scannerActivity.cameraProvider = (ProcessCameraProvider) scannerActivity.cameraProviderFuture.get();
                    // The old preview is unbound before the field is replaced, so the provider
                    // does not keep a use case the activity no longer refers to.
                    Preview preview = scannerActivity.preview;
                    if (preview != null) {
                        scannerActivity.cameraProvider.unbind(preview);
                    }
                    Preview.Builder builder = new Preview.Builder();
                    builder.setTargetAspectRatio(1);
                    scannerActivity.preview = builder.build();
                    // The new preview is connected to previewView before it is bound to the
                    // activity's lifecycle with the chosen selector.
                    scannerActivity.preview.setSurfaceProvider(scannerActivity.previewView.getSurfaceProvider());
                    scannerActivity.cameraProvider.bindToLifecycle(scannerActivity, cameraSelector, scannerActivity.preview);
                    // Unlike the preview, imageAnalysis is not rebuilt. The existing instance is
                    // unbound if present and then bound again under the same selector in a second
                    // bindToLifecycle call.
                    ImageAnalysis imageAnalysis = scannerActivity.imageAnalysis;
                    if (imageAnalysis != null) {
                        scannerActivity.cameraProvider.unbind(imageAnalysis);
                    }
                    scannerActivity.cameraProvider.bindToLifecycle(scannerActivity, cameraSelector, scannerActivity.imageAnalysis);
                    return;
                } catch (InterruptedException | ExecutionException unused) {
                    return;
                }
            case 24:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.argument);
                return;
            case 25:
                SimpleBasePlayer.d((SimpleBasePlayer) this.target, (ListenableFuture) this.argument);
                return;
            case 26:
                SimpleLogRecordProcessor.c((SimpleLogRecordProcessor) this.target, (CompletableResultCode) this.argument);
                return;
            case 27:
                SimpleSpanProcessor.c((SimpleSpanProcessor) this.target, (CompletableResultCode) this.argument);
                return;
            case 28:
                SpanReusableDataMarshaler.a((SpanReusableDataMarshaler) this.target, (LowAllocationTraceRequestMarshaler) this.argument);
                return;
            // Covers kind 29 and every value not listed above.
            default:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) this.target, (SurfaceTexture) this.argument);
                return;
        }
    }
}
