package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProcessor;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.core.impl.utils.MappingRedirectableLiveData;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.KeyRequestInfo;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ads.ServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkerWrapper;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.EnhancedIntentService;
import com.posthog.PostHogInterface;
import com.posthog.android.replay.PostHogReplayIntegration;
import com.posthog.android.replay.internal.PostHogLogCatIntegration;
import com.posthog.android.replay.internal.ViewTreeSnapshotStatus;

import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil.gui.DatabaseUploadException;
import de.peltevia.vivendimobil5.R;

import io.intercom.android.sdk.overlay.OverlayPresenter;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor;
import io.opentelemetry.sdk.metrics.export.PeriodicMetricReader;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Runs one of several fixed actions, chosen by type, on three untyped arguments. Each argument is
 * cast only when run() executes, so a wrong argument order or type shows up then as a
 * ClassCastException, not when the object is built.
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * The parameter order is arg1, type, arg2, arg3, so type is the second argument. Callers
     * depend on this order.
     */
    public DispatchRunnable(Object arg1, int type, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // The numbers from 0 to 28 each choose one target. Any other value goes to the default
        // branch, so renumbering an existing case sends its callers to a different action.
        switch (type) {
            case 0:
                AudioRendererEventListener.EventDispatcher.i((AudioRendererEventListener.EventDispatcher) this.arg1, (Format) this.arg2, (DecoderReuseEvaluation) this.arg3);
                break;
            case 1:
                AudioSource.b((AudioSource) this.arg1, (Executor) this.arg2, (AudioSource.AudioSourceCallback) this.arg3);
                break;
            case 2:
                AudioTrackAudioOutput.a((AudioTrack) this.arg1, (Handler) this.arg2, (ListenerSet) this.arg3);
                break;
            case 3:
                BasePreloadManager.e((BasePreloadManager) this.arg1, (MediaItem) this.arg2, (MediaSource) this.arg3);
                break;
            case 4:
                BasePreloadManager.c((BasePreloadManager) this.arg1, (MediaItem) this.arg2, (Predicate) this.arg3);
                break;
            case 5:
                BufferedAudioStream.e((BufferedAudioStream) this.arg1, (AudioStream.AudioStreamCallback) this.arg2, (Executor) this.arg3);
                break;
            case 6:
                CameraPresenceProvider.k((ArrayList) this.arg1, (Observer) this.arg2, (String) this.arg3);
                break;
            case 7:
                CrashlyticsCore.i((CrashlyticsCore) this.arg1, (Throwable) this.arg2, (Map) this.arg3);
                break;
            case 8:
                // This is the upload-finished screen update. The progress layout is hidden with 8
                // (View.GONE) and the scroll view is shown with 0 (View.VISIBLE) before the result
                // dialog opens.
                DatabaseUploadTask databaseUploadTask = (DatabaseUploadTask) this.arg1;
                DatabaseUpload databaseUpload = (DatabaseUpload) this.arg2;
                UploadResult uploadResult = (UploadResult) this.arg3;
                databaseUpload.progressLayout.setVisibility(8);
                databaseUpload.scrollView.setVisibility(0);
                databaseUpload.onResumeList();
                // Each view reference is checked for null before it is used, because get() can
                // return none. The reset is skipped for any view that is no longer referenced.
                ProgressBar progressBar = (ProgressBar) databaseUploadTask.barRef.get();
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
                TextView textView = (TextView) databaseUploadTask.viewRef.get();
                if (textView != null) {
                    textView.setText("0%");
                }
                TextView textView2 = (TextView) databaseUploadTask.statusViewRef.get();
                if (textView2 != null) {
                    textView2.setText((CharSequence) null);
                }
                // These are platform orientation constants. 2 lets the user's orientation
                // preference decide, and is used only on a tablet layout that allows rotation.
                // Every other case uses 1, which is portrait. The value is passed to the setting
                // lookup as the default.
                int defaultOrientation = (databaseUpload.isTabletLayout() && databaseUpload.autoOrientation) ? 2 : 1;
                databaseUpload.setRequestedOrientation(AppServices.userSettings.getIntSetting(defaultOrientation, UserSetting.UserSettingType.Orientation));
                IconTextBuilder iconTextBuilder = new IconTextBuilder();
                boolean isError = false;
                // This id is chosen before the branches below. Only ERROR gets the error text.
                // Every other result starts from the success message.
                int idOrChain = uploadResult == UploadResult.ERROR ? R.string.upload_error : R.string.upload_successful_message;
                if (uploadResult == UploadResult.ERROR) {
                    iconTextBuilder.append(databaseUpload.getString(idOrChain));
                    // If there is an exception, its message follows the error text after a blank
                    // line. Without one, only the generic error text is shown.
                    if (databaseUploadTask.uploadException != null) {
                        iconTextBuilder.append("\n\n");
                        iconTextBuilder.append(databaseUploadTask.uploadException.getMessage());
                    }
                    isError = true;
                } else if (uploadResult == UploadResult.ERROR_FILE_SYSTEM) {
                    DatabaseUploadException uploadException = databaseUploadTask.uploadException;
                    if (uploadException != null) {
                        // The recoverable flag picks the variant of the file-system message that
                        // has the MDM wording.
                        iconTextBuilder.append(databaseUpload.getString(uploadException.recoverable ? R.string.upload_error_filesystem_mdm : R.string.upload_error_filesystem));
                        isError = true;
                    } else {
                        // With no exception attached, this shows the id chosen above, which is the
                        // success message, and isError stays false.
                        iconTextBuilder.append(databaseUpload.getString(idOrChain));
                    }
                } else {
                    iconTextBuilder.append(databaseUpload.getString(idOrChain));
                }
                databaseUpload.showMessageDialog(iconTextBuilder.toString(), isError);
                break;
            case 9:
                DefaultSurfaceProcessor.m((DefaultSurfaceProcessor) this.arg1, (Runnable) this.arg2, (Runnable) this.arg3);
                break;
            case 10:
                DrmSessionEventListener.EventDispatcher.d((DrmSessionEventListener.EventDispatcher) this.arg1, (DrmSessionEventListener) this.arg2, (Exception) this.arg3);
                break;
            case 11:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.arg1, (DrmSessionEventListener) this.arg2, (KeyRequestInfo) this.arg3);
                break;
            case 12:
                DualSurfaceProcessor.a((DualSurfaceProcessor) this.arg1, (Runnable) this.arg2, (Runnable) this.arg3);
                break;
            case 13:
                EncoderImpl.p((EncoderImpl) this.arg1, (ArrayList) this.arg2, (Runnable) this.arg3);
                break;
            case 14:
                EnhancedIntentService.a((EnhancedIntentService) this.arg1, (Intent) this.arg2, (TaskCompletionSource) this.arg3);
                break;
            case 15:
                ImageView imageView = (ImageView) this.arg1;
                WundFoto wundFoto = (WundFoto) this.arg2;
                Bitmap bitmap = (Bitmap) this.arg3;
                // This is a reference comparison. If the view's tag was changed to another object
                // while the bitmap loaded, the bitmap is dropped, so it cannot appear on a view
                // that now belongs to a different photo.
                if (imageView.getTag() == wundFoto) {
                    imageView.setImageBitmap(bitmap);
                }
                break;
            case 16:
                ImageCapture.d((ImageCapture) this.arg1, (Executor) this.arg2, (ImageCapture.OnImageCapturedCallback) this.arg3);
                break;
            case 17:
                InternalImageProcessor.b((InternalImageProcessor) this.arg1, (ImageProcessor.Request) this.arg2, (CallbackToFutureAdapter.Completer) this.arg3);
                break;
            case 18:
                MappingRedirectableLiveData.a((LiveData) this.arg1, (MappingRedirectableLiveData) this.arg2, (LiveData) this.arg3);
                break;
            case 19:
                OverlayPresenter.b((OverlayPresenter) this.arg1, (View) this.arg2, (Activity) this.arg3);
                break;
            case 20:
                PeriodicMetricReader.G((PeriodicMetricReader) this.arg1, (CompletableResultCode) this.arg2, (CompletableResultCode) this.arg3);
                break;
            case 21:
                PostHogLogCatIntegration.a((List) this.arg1, (PostHogLogCatIntegration) this.arg2, (PostHogInterface) this.arg3);
                break;
            case 22:
                PostHogReplayIntegration.b((View) this.arg1, (ViewTreeSnapshotStatus) this.arg2, (PostHogReplayIntegration) this.arg3);
                break;
            case 23:
                Processor.c((Processor) this.arg1, (ListenableFuture) this.arg2, (WorkerWrapper) this.arg3);
                break;
            case 24:
                ServerSideAdInsertionMediaSource.a((ServerSideAdInsertionMediaSource) this.arg1, (ImmutableMap) this.arg2, (Timeline) this.arg3);
                break;
            case 25:
                SimpleLogRecordProcessor.d((SimpleLogRecordProcessor) this.arg1, (CompletableResultCode) this.arg2, (CompletableResultCode) this.arg3);
                break;
            case 26:
                SimpleSpanProcessor.b((SimpleSpanProcessor) this.arg1, (CompletableResultCode) this.arg2, (CompletableResultCode) this.arg3);
                break;
            case 27:
                SurfaceProcessorNode.a((SurfaceProcessorNode) this.arg1, (SurfaceEdge) this.arg2, (Map.Entry) this.arg3);
                break;
            case 28:
                Util.c((ListenableFuture) this.arg1, (SettableFuture) this.arg2, (AsyncFunction) this.arg3);
                break;
            default:
                // Any type value not listed above lands here, and arg3 is passed without a cast.
                Util.a((SettableFuture) this.arg1, (Runnable) this.arg2, this.arg3);
                break;
        }
    }
}
