/*
 * Wraps one of six two-argument callbacks from CameraX, ML Kit and window-layout code as an
 * androidx Consumer. The constructor stores two captured objects and a variant, and accept passes
 * both of them plus the incoming value to the chosen static function. Each branch casts primary,
 * secondary and the value to its own types, so the constructor arguments must match the variant.
 * For example, variant 3 needs a Recorder and a Completer and expects a Throwable.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.internal.CameraUseCaseAdapter;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.camera.video.Recorder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.window.layout.adapter.sidecar.SidecarCompat;

import com.google.mlkit.vision.barcode.BarcodeScanner;

import de.daldaro.core.mobile.deviceregistration.scanner.Scanner_androidKt;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {
    public final int variant;
    /**
     * Captured first argument; its type depends on the variant (a Surface, a processor, a
     * Recorder, a BarcodeScanner or a SidecarCompat).
     */
    public final Object primary;
    /**
     * Captured second argument, cast per branch (for example, a SurfaceTexture for 0 or an
     * Activity for the default branch).
     */
    public final Object secondary;

    public ResultConsumer(Object primary, Object secondary, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void accept(Object value) {
        // accept returns nothing, so each branch ends with return and no later case runs.
        switch (this.variant) {
            case 0:
                CameraUseCaseAdapter.b((Surface) this.primary, (SurfaceTexture) this.secondary, (SurfaceRequest.Result) value);
                return;
            case 1:
                DefaultSurfaceProcessor.h((DefaultSurfaceProcessor) this.primary, (SurfaceOutput) this.secondary, (SurfaceOutput.Event) value);
                return;
            case 2:
                DualSurfaceProcessor.e((DualSurfaceProcessor) this.primary, (SurfaceOutput) this.secondary, (SurfaceOutput.Event) value);
                return;
            case 3:
                Recorder.e((Recorder) this.primary, (CallbackToFutureAdapter.Completer) this.secondary, (Throwable) value);
                return;
            case 4:
                Scanner_androidKt.b((BarcodeScanner) this.primary, (Function1) this.secondary, (MlKitAnalyzer.Result) value);
                return;
            // Reached for variant 5 and for any other value.
            default:
                SidecarCompat.a((SidecarCompat) this.primary, (Activity) this.secondary, (Configuration) value);
                return;
        }
    }
}
