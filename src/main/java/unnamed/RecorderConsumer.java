/*
 * Carries one int into a CameraX spec builder callback. accept hands value and the builder to the
 * Recorder helper that variant selects, and returns nothing.
 */
package unnamed;

import androidx.camera.video.AudioSpec;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.util.Consumer;

public final class RecorderConsumer implements Consumer {
    // Selects which Recorder target is invoked.
    public final int variant;
    public final int value;

    public RecorderConsumer(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.variant;
        int value = this.value;
        // The builder type must match the variant. Variant 2 expects an AudioSpec.Builder; 0, 1
        // and every other value expect a VideoSpec.Builder. A mismatch throws ClassCastException
        // before the helper runs.
        switch (i) {
            case 0:
                Recorder.a(value, (VideoSpec.Builder) obj);
                break;
            case 1:
                Recorder.Builder.c(value, (VideoSpec.Builder) obj);
                break;
            case 2:
                Recorder.Builder.b(value, (AudioSpec.Builder) obj);
                break;
            default:
                Recorder.Builder.d(value, (VideoSpec.Builder) obj);
                break;
        }
    }
}
