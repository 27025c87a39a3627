/*
 * Routes one value to a static handler chosen by kind, and keeps no state beyond kind. Kinds 0 to
 * 3 pass QuirkSettings to the DeviceQuirks class of the camera core, video, view and camera2
 * packages, in that order. Kinds 4 and 5 pass a String to IntentSanitizer, 6 passes a
 * VideoSpec.Builder to Recorder, and any other kind passes a Set to SessionConfig.
 */
package unnamed;

import androidx.camera.core.SessionConfig;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.internal.compat.quirk.DeviceQuirks;
import androidx.camera.video.Recorder;
import androidx.camera.video.VideoSpec;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

import java.util.Set;

public final class QuirkConsumer implements Consumer {

    public final int kind;

    public QuirkConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                DeviceQuirks.a((QuirkSettings) value);
                return;
            case 1:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) value);
                return;
            case 2:
                androidx.camera.view.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) value);
                return;
            case 3:
                androidx.camera.camera2.compat.quirk.DeviceQuirks.a((QuirkSettings) value);
                return;
            case 4:
                IntentSanitizer.a((String) value);
                return;
            case 5:
                IntentSanitizer.b((String) value);
                return;
            case 6:
                Recorder.l((VideoSpec.Builder) value);
                return;
            default:
                SessionConfig.a((Set) value);
                return;
        }
    }
}
