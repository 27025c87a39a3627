/*
 * Runnable that defers a call on a captured AudioSource: run passes it to one of two static
 * AudioSource helpers, chosen by kind.
 */
package unnamed;

import androidx.camera.video.internal.audio.AudioSource;

public final class AudioSourceTask implements Runnable {

    public final int kind;
    public final AudioSource audioSource;

    public AudioSourceTask(AudioSource audioSource, int kind) {
        this.kind = kind;
        this.audioSource = audioSource;
    }

    @Override
    public final void run() {
        AudioSource audioSource = this.audioSource;
        // Kind 0 selects g, and every other value, negatives included, selects l.
        switch (this.kind) {
            case 0:
                AudioSource.g(audioSource);
                break;
            default:
                AudioSource.l(audioSource);
                break;
        }
    }
}
