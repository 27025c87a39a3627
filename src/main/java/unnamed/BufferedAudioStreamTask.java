/*
 * Runnable that defers one of four static BufferedAudioStream helpers, chosen by an int fixed at
 * construction, so the call can be posted to an executor and run later against the captured
 * stream.
 */
package unnamed;

import androidx.camera.video.internal.audio.BufferedAudioStream;

public final class BufferedAudioStreamTask implements Runnable {
    /**
     * Values 0, 1 and 2 have their own cases; any other value, negatives included, reaches the
     * default branch and calls c.
     */
    public final int selector;
    public final BufferedAudioStream stream;

    public BufferedAudioStreamTask(BufferedAudioStream bufferedAudioStream, int i) {
        this.selector = i;
        this.stream = bufferedAudioStream;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.selector;
        BufferedAudioStream scheduledBufferedAudioStream = this.stream;
        switch (i) {
            case 0:
                BufferedAudioStream.a(scheduledBufferedAudioStream);
                return;
            case 1:
                BufferedAudioStream.b(scheduledBufferedAudioStream);
                return;
            case 2:
                BufferedAudioStream.f(scheduledBufferedAudioStream);
                return;
            default:
                BufferedAudioStream.c(scheduledBufferedAudioStream);
                return;
        }
    }
}
