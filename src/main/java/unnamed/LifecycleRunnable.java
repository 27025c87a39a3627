package unnamed;

import android.app.Activity;

import androidx.activity.ComponentDialog;
import androidx.camera.camera2.pipe.compat.AudioRestrictionControllerImpl;
import androidx.camera.camera2.pipe.compat.Camera2DeviceCache;
import androidx.camera.camera2.pipe.internal.CameraBackendsImpl;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.ui.DefaultTimeBar;
import androidx.window.layout.WindowLayoutInfo;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.common.util.concurrent.ClosingFuture;
import com.google.common.util.concurrent.ListenableFuture;

import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;

import io.intercom.android.sdk.IntercomStatusCallback;
import io.opentelemetry.sdk.OpenTelemetrySdk;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one fixed action on the stored target, chosen by classId. The target is kept as Object, so
 * each case casts it, and a target of the wrong type throws ClassCastException when run.
 */
public final class LifecycleRunnable implements Runnable {
    public final int classId;
    public final Object target;

    /**
     * Argument order is (target, classId).
     */
    public LifecycleRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object obj = this.target;
        
        // Every case ends in break, so exactly one action runs. Exceptions from the action
        // propagate to whoever runs this.
        switch (i) {
            case 0:
                AbstractComposeView.a((AbstractComposeView)obj);
                break;
            case 1:
                ActivityCompat.recreate((Activity)obj);
                break;
            case 2:
                AdsMediaSource.d((AdsMediaSource)obj);
                break;
            case 3:
                AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat)obj);
                break;
            case 4:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager)obj);
                break;
            case 5:
                ((IntercomStatusCallback)obj).onSuccess();
                break;
            case 6:
                AudioRestrictionControllerImpl.a((AudioRestrictionControllerImpl)obj);
                break;
            case 7:
                AudioTrackAudioOutput.b((ListenerSet)obj);
                break;
            case 8:
                ((OpenTelemetrySdk)obj).close();
                break;
            case 9:
                ((PflegeberichtEditFragment)obj).saveBericht();
                break;
            case 10:
                Camera2DeviceCache.a((Camera2DeviceCache)obj);
                break;
            case 11:
                CameraBackendsImpl.a((CameraBackendsImpl)obj);
                break;
            case 12:
                Carousel.a((Carousel)obj);
                break;
            case 13:
                CarouselLayoutManager.a((CarouselLayoutManager)obj);
                break;
            case 14:
                ClosingFuture.a((AutoCloseable)obj);
                break;
            case 15:
                ((CountDownLatch)obj).countDown();
                break;
            case 16:
                ComponentDialog.b((ComponentDialog)obj);
                break;
            case 17:
                DefaultAnalyticsCollector.R((DefaultAnalyticsCollector)obj);
                break;
            case 18:
                DefaultAudioSink.b((DefaultAudioSink)obj);
                break;
            case 19:
                DefaultPreloadManager.m((DefaultPreloadManager)obj);
                break;
            case 20:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor)obj);
                break;
            case 21:
                ((SurfaceOutput)obj).close();
                break;
            case 22:
                DefaultTimeBar.b((DefaultTimeBar)obj);
                break;
            case 23:
                ((ListenableFuture)obj).cancel(true);
                break;
            case 24:
                DualSurfaceProcessor.d((DualSurfaceProcessor)obj);
                break;
            case 25:
                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode)obj);
                break;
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
                // Id 29 and above, and negative ids, land here and require a Consumer target.
                ((Consumer)obj).accept(new WindowLayoutInfo(Collections.emptyList()));
                break;
        }
    }
}
