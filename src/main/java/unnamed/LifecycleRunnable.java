/*
 * Runs one action on a stored target object, chosen by a fixed integer id, when the Runnable is
 * run. The target is held as a plain Object and cast to the type that case expects, so pairing an
 * id with a target of the wrong type throws ClassCastException at run time, not at construction.
 * Several ids only throw UnsupportedOperationException. The remaining ones recreate an activity,
 * report success to a callback, close or cancel a resource, count down a latch, save or refresh a
 * screen, or push an empty window layout to a consumer.
 */
package unnamed;

import android.app.Activity;

import androidx.camera.core.SurfaceOutput;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import com.google.common.util.concurrent.ListenableFuture;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;

import io.intercom.android.sdk.IntercomStatusCallback;
import io.opentelemetry.sdk.OpenTelemetrySdk;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/**
 * A single Runnable class that serves many call sites; which one it serves depends only on
 * classId.
 */
public final class LifecycleRunnable implements Runnable {
    public final int classId;
    /**
     * Receiver of the action; its runtime type must match what the case for classId casts it to.
     */
    public final Object target;

    /**
     * Arguments come in the order (target, classId), the reverse of the field order, so call sites
     * must not swap them.
     */
    public LifecycleRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object obj = this.target;
        
        // Every case that does work ends with break, so exactly one action runs per call.
        switch (i) {
            case 0:
                // library case: androidx.compose.ui.platform (AbstractComposeView)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // Recreates the given Activity through the AndroidX compatibility helper; the
                // target must be an Activity.
                ActivityCompat.recreate((Activity)obj);
                break;
            case 2:
                // library case: androidx.media3.exoplayer.source.ads (AdsMediaSource)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: androidx.compose.ui.platform (AndroidComposeViewAccessibilityDelegateCompat)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.compose.ui.contentcapture (AndroidContentCaptureManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                ((IntercomStatusCallback)obj).onSuccess();
                break;
            case 6:
                // library case: androidx.camera.camera2.pipe.compat (AudioRestrictionControllerImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // library case: androidx.media3.exoplayer.audio (AudioTrackAudioOutput)
                throw new UnsupportedOperationException("unreachable: library case");
            case 8:
                ((OpenTelemetrySdk)obj).close();
                break;
            case 9:
                ((PflegeberichtEditFragment)obj).saveBericht();
                break;
            case 10:
                // library case: androidx.camera.camera2.pipe.compat (Camera2DeviceCache)
                throw new UnsupportedOperationException("unreachable: library case");
            case 11:
                // library case: androidx.camera.camera2.pipe.internal (CameraBackendsImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 12:
                // library case: androidx.constraintlayout.helper.widget (Carousel)
                throw new UnsupportedOperationException("unreachable: library case");
            case 13:
                // library case: com.google.android.material.carousel (CarouselLayoutManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 14:
                // library case: com.google.common.util.concurrent (ClosingFuture)
                throw new UnsupportedOperationException("unreachable: library case");
            case 15:
                ((CountDownLatch)obj).countDown();
                break;
            case 16:
                // library case: androidx.activity (ComponentDialog)
                throw new UnsupportedOperationException("unreachable: library case");
            case 17:
                // library case: androidx.media3.exoplayer.analytics (DefaultAnalyticsCollector)
                throw new UnsupportedOperationException("unreachable: library case");
            case 18:
                // library case: androidx.media3.exoplayer.audio (DefaultAudioSink)
                throw new UnsupportedOperationException("unreachable: library case");
            case 19:
                // library case: androidx.media3.exoplayer.source.preload (DefaultPreloadManager)
                throw new UnsupportedOperationException("unreachable: library case");
            case 20:
                // library case: androidx.camera.core.processing (DefaultSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 21:
                ((SurfaceOutput)obj).close();
                break;
            case 22:
                // library case: androidx.media3.ui (DefaultTimeBar)
                throw new UnsupportedOperationException("unreachable: library case");
            case 23:
                ((ListenableFuture)obj).cancel(true);
                break;
            case 24:
                // library case: androidx.camera.core.processing.concurrent (DualSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 25:
                // library case: androidx.camera.core.processing.concurrent (DualSurfaceProcessorNode)
                throw new UnsupportedOperationException("unreachable: library case");
            case 26:
                ((EinsatzDetails)obj).checkMedikamentBeforeSave(false, true);
                break;
            case 27:
                ((EinsatzBerichtFragment)obj).saveBericht();
                break;
            case 28:
                ((EinsatzListe)obj).refreshList();
                break;
            default:
                ((Consumer)obj).accept(new WindowLayoutInfo(Collections.emptyList()));
                break;
        }
    }
}
