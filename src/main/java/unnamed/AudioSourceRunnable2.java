/*
 * Runnable that hands a stored AudioSource callback and boolean flag to one of two static
 * AudioSource methods, chosen by the index fixed at construction.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioSource;

public final class AudioSourceRunnable2 implements Runnable {
    public final int index;
    public final AudioSource.AudioSourceCallback callback;
    public final boolean enabled;

    public AudioSourceRunnable2(AudioSource.AudioSourceCallback callback, boolean z, int i) {
        this.index = i;
        this.callback = callback;
        this.enabled = z;
    }

    @Override
    public final void run() {
        // Index 0 calls h; every other value, negative ones included, falls through to j.
        switch (this.index) {
            case 0:
                AudioSource.h(this.callback, this.enabled);
                return;
            default:
                AudioSource.j(this.callback, this.enabled);
                return;
        }
    }
}
