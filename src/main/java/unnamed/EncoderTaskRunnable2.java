/*
 * Defers a call on a CameraX video EncoderImpl with a fixed request id so that it can be run later
 * as a Runnable. Variant 0 calls EncoderImpl.l and every other value calls EncoderImpl.e, each
 * time with the stored encoder and id.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderTaskRunnable2 implements Runnable {
    public final int variant;
    public final EncoderImpl encoder;
    public final long requestId;

    public EncoderTaskRunnable2(EncoderImpl encoderImpl, long j, int i) {
        this.variant = i;
        this.encoder = encoderImpl;
        this.requestId = j;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                EncoderImpl.l(this.encoder, this.requestId);
                return;
            default:
                EncoderImpl.e(this.encoder, this.requestId);
                return;
        }
    }
}
