/*
 * Delivers one CameraX encoder event as a Runnable that can be posted to an executor; the selector
 * given at construction decides which EncoderCallback method run calls.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderCallback;

public final class EncoderEventRunnable implements Runnable {
    public final int classId;
    public final EncoderCallback callback;

    public EncoderEventRunnable(EncoderCallback encoderCallback, int i) {
        this.classId = i;
        this.callback = encoderCallback;
    }

    @Override
    public final void run() {
        // 0 means stop, 1 means start, and every other value means paused.
        switch (this.classId) {
            case 0:
                this.callback.onEncodeStop();
                return;
            case 1:
                this.callback.onEncodeStart();
                return;
            default:
                this.callback.onEncodePaused();
                return;
        }
    }
}
