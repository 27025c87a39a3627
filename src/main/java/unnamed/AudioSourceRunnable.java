/*
 * Packs one of two static AudioSource calls, chosen by kind, together with its target and its
 * boolean argument into a Runnable, so the call can be deferred and run later.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioSource;

public final class AudioSourceRunnable implements Runnable {
    // Selects which AudioSource operation run() performs.
    public final int kind;
    public final AudioSource audioSource;
    public final boolean flag;

    public AudioSourceRunnable(AudioSource audioSource, boolean z, int i) {
        this.kind = i;
        this.audioSource = audioSource;
        this.flag = z;
    }

    @Override
    public final void run() {
        // Kind 0 calls AudioSource.e; every other value, not just 1, goes to AudioSource.k.
        switch (this.kind) {
            case 0:
                AudioSource.e(this.audioSource, this.flag);
                return;
            default:
                AudioSource.k(this.audioSource, this.flag);
                return;
        }
    }
}
