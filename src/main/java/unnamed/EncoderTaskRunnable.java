/*
 * Runs one of six static EncoderImpl operations on the stored encoder, chosen by the kind given at
 * construction, so one Runnable class covers several tasks. Kinds 0 to 4 each select a fixed
 * operation, and any other value, including negatives, falls to the default branch.
 */
package unnamed;

import androidx.camera.video.internal.encoder.EncoderImpl;

public final class EncoderTaskRunnable implements Runnable {
    public final int kind;
    public final EncoderImpl encoder;

    public EncoderTaskRunnable(EncoderImpl encoderImpl, int kind) {
        this.kind = kind;
        this.encoder = encoderImpl;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EncoderImpl.h(this.encoder);
                return;
            case 1:
                EncoderImpl.b(this.encoder);
                return;
            case 2:
                EncoderImpl.a(this.encoder);
                return;
            case 3:
                EncoderImpl.q(this.encoder);
                return;
            case 4:
                EncoderImpl.c(this.encoder);
                return;
            default:
                EncoderImpl.i(this.encoder);
                return;
        }
    }
}
