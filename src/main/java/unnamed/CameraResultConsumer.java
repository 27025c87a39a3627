/*
 * Adapts a single Consumer callback to four CameraX call sites, choosing one by the variant given
 * at construction. Each branch casts both the stored target and the accepted value to the types
 * that call site needs, so a mismatched pairing throws ClassCastException when accept runs.
 */
package unnamed;

import android.net.Uri;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.SurfaceProcessorNode;
import androidx.camera.video.QualitySelector;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

import java.util.Map;

public final class CameraResultConsumer implements Consumer {

    public final int variant;
    public final Object target;

    public CameraResultConsumer(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 passes the stored Recorder and the accepted Uri on to Recorder.j.
                Recorder.j((Recorder) this.target, (Uri) obj);
                return;
            case 1:
                Recorder.Builder.a((QualitySelector) this.target, (VideoSpec.Builder) obj);
                return;
            case 2:
                SurfaceProcessorNode.b((Map) this.target, (SurfaceRequest.TransformationInfo) obj);
                return;
            default:
                // Reached by every variant above 2; completes the stored future with the surface
                // request result.
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
                completer.set((SurfaceRequest.Result) obj);
                return;
        }
    }
}
