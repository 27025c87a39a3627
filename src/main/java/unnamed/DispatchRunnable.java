/*
 * Runs one of several actions, picked by an integer type and fed three untyped arguments that each
 * case casts to the types it needs. Case 8 finishes a database upload on screen. It swaps the
 * progress layout for the scroll view, resets the task's progress bar and labels, reapplies the
 * screen orientation setting and opens a message dialog built from the upload result. Case 15 puts
 * a loaded bitmap into an image view only while that view is still tagged with the same WundFoto.
 * Every other type value throws UnsupportedOperationException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil.gui.DatabaseUploadException;
import de.peltevia.vivendimobil5.R;

/**
 * Every field is final and set once in the constructor, so one instance describes exactly one
 * action with fixed arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch case in run; only 8 and 15 do anything other than throw.
     */
    public final int type;
    /**
     * For case 8 this is a DatabaseUploadTask, and for case 15 it is an ImageView.
     */
    public final Object arg1;
    /**
     * For case 8 this is the DatabaseUpload screen, and for case 15 it is the WundFoto the bitmap
     * was loaded for.
     */
    public final Object arg2;
    /**
     * For case 8 this is the UploadResult, and for case 15 it is the Bitmap to show.
     */
    public final Object arg3;

    /**
     * arg1 comes first and type second, unlike the field order, so callers must pass them in this
     * order. The casts in run throw ClassCastException if the arguments do not match the chosen
     * type.
     */
    public DispatchRunnable(Object arg1, int type, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Case 8 and case 15 are the only branches that return normally. Each other listed value,
        // and any value outside 0 to 28 through default, throws UnsupportedOperationException.
        switch (type) {
            case 0:
                // library case: androidx.media3.exoplayer.audio (AudioRendererEventListener)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: androidx.camera.video.internal.audio (AudioSource)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library case: androidx.media3.exoplayer.audio (AudioTrackAudioOutput)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: androidx.media3.exoplayer.source.preload (BasePreloadManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.media3.exoplayer.source.preload (BasePreloadManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx.camera.video.internal.audio (BufferedAudioStream)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: androidx.camera.core.impl (CameraPresenceProvider)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: com.google.firebase.crashlytics.internal.common (CrashlyticsCore)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // This is the upload-finished screen update. The progress layout is hidden and the
                // scroll view is shown before the result dialog opens.
                DatabaseUploadTask databaseUploadTask = (DatabaseUploadTask) this.arg1;
                DatabaseUpload databaseUpload = (DatabaseUpload) this.arg2;
                UploadResult uploadResult = (UploadResult) this.arg3;
                databaseUpload.progressLayout.setVisibility(View.GONE);
                databaseUpload.scrollView.setVisibility(View.VISIBLE);
                databaseUpload.onResumeList();
                // The task holds its views through references whose get may return null, so each
                // view is reset only if it is still available. The bar is set to 0, the percentage
                // label to "0%" and the status label to no text.
                ProgressBar progressBar = databaseUploadTask.barRef.get();
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
                TextView textView = databaseUploadTask.viewRef.get();
                if (textView != null) {
                    textView.setText("0%");
                }
                TextView textView2 = databaseUploadTask.statusViewRef.get();
                if (textView2 != null) {
                    textView2.setText((CharSequence) null);
                }
                // The fallback is 2 only when the screen uses the tablet layout and
                // autoOrientation is on, otherwise 1. It is passed as the default for the
                // Orientation user setting, and the result becomes the requested orientation.
                int defaultOrientation = (databaseUpload.isTabletLayout() && databaseUpload.autoOrientation) ? 2 : 1;
                databaseUpload.setRequestedOrientation(AppServices.userSettings.getIntSetting(defaultOrientation, UserSetting.UserSettingType.Orientation));
                IconTextBuilder iconTextBuilder = new IconTextBuilder();
                boolean isError = false;
                // Only ERROR selects the upload_error text; every other result starts from the
                // success message id.
                int idOrChain = uploadResult == UploadResult.ERROR ? R.string.upload_error : R.string.upload_successful_message;
                if (uploadResult == UploadResult.ERROR) {
                    iconTextBuilder.append(databaseUpload.getString(idOrChain));
                    // The exception message is added after a blank line only when the task stored
                    // an exception.
                    if (databaseUploadTask.uploadException != null) {
                        iconTextBuilder.append("\n\n");
                        iconTextBuilder.append(databaseUploadTask.uploadException.getMessage());
                    }
                    isError = true;
                } else if (uploadResult == UploadResult.ERROR_FILE_SYSTEM) {
                    DatabaseUploadException uploadException = databaseUploadTask.uploadException;
                    if (uploadException != null) {
                        // With a stored exception, its recoverable flag chooses between the two
                        // file system error texts, and the dialog is flagged as an error.
                        iconTextBuilder.append(databaseUpload.getString(uploadException.recoverable ? R.string.upload_error_filesystem_mdm : R.string.upload_error_filesystem));
                        isError = true;
                    } else {
                        iconTextBuilder.append(databaseUpload.getString(idOrChain));
                    }
                } else {
                    iconTextBuilder.append(databaseUpload.getString(idOrChain));
                }
                // isError is true for ERROR, and for ERROR_FILE_SYSTEM when an exception is
                // stored. The dialog gets the joined text as a plain string.
                databaseUpload.showMessageDialog(iconTextBuilder.toString(), isError);
                break;
            case 9:
                // library case: androidx.camera.core.processing (DefaultSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: androidx.media3.exoplayer.drm (DrmSessionEventListener)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library case: androidx.media3.exoplayer.drm (DrmSessionEventListener)
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library case: androidx.camera.core.processing.concurrent (DualSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: androidx.camera.video.internal.encoder (EncoderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: com.google.firebase.messaging (EnhancedIntentService)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                ImageView imageView = (ImageView) this.arg1;
                WundFoto wundFoto = (WundFoto) this.arg2;
                Bitmap bitmap = (Bitmap) this.arg3;
                // This is a reference comparison. The bitmap is set only if the view's tag is
                // still this exact WundFoto object, so a bitmap that arrives after the view was
                // tagged with another photo is dropped rather than shown there.
                if (imageView.getTag() == wundFoto) {
                    imageView.setImageBitmap(bitmap);
                }
                break;
            case 16:
                // library case: androidx.camera.core (ImageCapture)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: androidx.camera.core.processing (InternalImageProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library case: androidx.camera.core.impl.utils (MappingRedirectableLiveData)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: io.intercom.android.sdk.overlay (OverlayPresenter)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: io.opentelemetry.sdk.metrics.export (PeriodicMetricReader)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: com.posthog.android.replay.internal (PostHogLogCatIntegration)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library case: com.posthog.android.replay (PostHogReplayIntegration)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: androidx.work.impl (Processor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: androidx.media3.exoplayer.source.ads (ServerSideAdInsertionMediaSource)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: io.opentelemetry.sdk.logs.export (SimpleLogRecordProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: io.opentelemetry.sdk.trace.export (SimpleSpanProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: androidx.camera.core.processing (SurfaceProcessorNode)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library case: androidx.media3.common.util (Util)
                throw new UnsupportedOperationException("unreachable: library case");
            default:
                // library case: androidx.media3.common.util (Util)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
