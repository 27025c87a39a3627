/*
 * Runs one of several deferred actions chosen by the kind passed at construction, with target and
 * payload as that action's inputs. Kind 11 loads a wound photo's bytes if they are not yet
 * present, decodes a reduced bitmap and posts it to an image view. Kind 18 clears a fragment's
 * loading state and shows a report result. Every other kind, including any value outside 0 to 28,
 * throws UnsupportedOperationException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import de.peltevia.vivendimobil.data.classes.WundFoto;

public final class CallbackRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Target and payload are typed only as Object and each branch casts
     * them, so a mismatched pair fails with ClassCastException when run is called.
     */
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
        switch (kind) {
            // Only kinds 11 and 18 do work in this class. Each library-case branch throws at once,
            // so building this runnable with one of those kinds fails only when run is called.
            case 0:
                // library case: androidx.fragment.app (DefaultSpecialEffectsController)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: androidx.camera.core.processing (DefaultSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library case: androidx.camera.core.processing (DefaultSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: androidx.camera.core.impl (DeferrableSurface)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.lifecycle (DispatchQueue)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx.media3.exoplayer.offline (DownloadHelper)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: androidx.media3.exoplayer.offline (DownloadHelper)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: androidx.camera.core.processing.concurrent (DualSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                // library case: androidx.camera.core.processing.concurrent (DualSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 9:
                // library case: androidx.camera.video.internal.encoder (EncoderImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 10:
                // library case: androidx.window.embedding (ExtensionEmbeddingBackend)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // Target must be a WundFoto and payload an ImageView; the view is held as a plain
                // View because only post is called on it.
                WundFoto wundFoto = (WundFoto) target;
                View imageView = (ImageView) payload;
                // The picture is fetched only when absent, so a photo whose bytes are already set
                // skips the load. The getClass call dereferences the repository field and throws
                // NullPointerException if it is null, before loadPicture runs.
                if (wundFoto.Picture == null) {
                    AppServices.wundFotoRepository.getClass();
                    WundFotoSyncHandler.loadPicture(wundFoto);
                }
                // Picture is read after the possible load; if it is null or empty at this point,
                // run returns and the view is left unchanged.
                byte[] bytes = wundFoto.Picture;
                if (bytes != null && bytes.length != 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 4 keeps every fourth pixel in each direction, so a 4000 x
                    // 3000 photo decodes to a 1000 x 750 bitmap with one sixteenth of the pixels.
                    options.inSampleSize = 4;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    // decodeByteArray returns null when the bytes are not a decodable image, and
                    // in that case nothing is posted.
                    if (bitmap != null) {
                        // post hands the bitmap to a DispatchRunnable with kind 15, which then
                        // runs on the view's UI thread, where views may be changed.
                        imageView.post(new DispatchRunnable(imageView, 15, wundFoto, bitmap));
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // library case: androidx.fragment.app.strictmode (FragmentStrictMode)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: androidx.fragment.app.strictmode (FragmentStrictMode)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: kotlinx.coroutines.android (HandlerContext)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                // library case: androidx.camera.core (ImageAnalysis)
                throw new UnsupportedOperationException("unreachable: library case");
            case 16:
                // library case: com.google.firebase.messaging (ImageDownload)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: com.google.android.datatransport.runtime.scheduling.jobscheduling (JobInfoSchedulerService)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // Target must be an AnalysisStepFragment and payload a ReportPayload, or the casts
                // throw.
                AnalysisStepFragment fragment = (AnalysisStepFragment) target;
                ReportPayload result = (ReportPayload) payload;
                // The pending flag is cleared before the result is shown. The overlay is set to
                // GONE, so it also takes no layout space.
                fragment.resultPending = false;
                fragment.loadingOverlay.setVisibility(View.GONE);
                fragment.showResult(result);
                fragment.resetPhases();
                return;
            case 19:
                // library case: androidx.camera.lifecycle (LifecycleCamera)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: androidx.camera.core.impl (LiveDataObservable)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                // library case: androidx.camera.core.impl (LiveDataObservable)
                throw new UnsupportedOperationException("unreachable: library case");
            case 22:
                // library case: androidx.camera.core.impl (LiveDataObservable)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                // library case: androidx.core.location (LocationManagerCompat)
                throw new UnsupportedOperationException("unreachable: library case");
            case 24:
                // library case: io.opentelemetry.exporter.internal.otlp.logs (LogReusableDataMarshaler)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: androidx.media3.exoplayer.mediacodec (MediaCodecRenderer)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                // library case: androidx.media3.exoplayer.analytics (MediaMetricsListener)
                throw new UnsupportedOperationException("unreachable: library case");
            case 27:
                // library case: androidx.media3.exoplayer.analytics (MediaMetricsListener)
                throw new UnsupportedOperationException("unreachable: library case");
            case 28:
                // library case: androidx.media3.exoplayer.analytics (MediaMetricsListener)
                throw new UnsupportedOperationException("unreachable: library case");
            // default also catches kind 29 and above and any negative kind, so every value of kind
            // either acts or throws.
            default:
                // library case: androidx.media3.exoplayer.analytics (MediaMetricsListener)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
