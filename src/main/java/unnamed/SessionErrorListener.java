/*
 * Adapts a camera SessionConfig error callback to one of four static handlers chosen by a fixed
 * code. The config and error are passed along with the stored argument, cast to ImageCapture,
 * Preview, SessionConfig.ValidatingBuilder or VideoCapture.
 */
package unnamed;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.video.VideoCapture;

public final class SessionErrorListener implements SessionConfig.ErrorListener {
    public final int actions;
    public final Object argument;

    public SessionErrorListener(Object argument, int actions) {
        this.actions = actions;
        this.argument = argument;
    }

    @Override
    public final void onError(SessionConfig config, SessionConfig.SessionError error) {
        switch (this.actions) {
            case 0:
                ImageCapture.a((ImageCapture) this.argument, config, error);
                return;
            case 1:
                Preview.a((Preview) this.argument, config, error);
                return;
            case 2:
                SessionConfig.ValidatingBuilder.a((SessionConfig.ValidatingBuilder) this.argument, config, error);
                return;
            default:
                // Code 3 and any other value end here, and the argument must then be a
                // VideoCapture.
                VideoCapture.b((VideoCapture) this.argument, config, error);
                return;
        }
    }
}
