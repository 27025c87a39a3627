/*
 * Packages an audio event dispatcher and an AudioTrackConfig so that a later run() can hand both
 * to one of two static EventDispatcher methods, chosen by kind.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;

public final class AudioEventRunnable2 implements Runnable {
    /**
     * Selects the dispatch: 0 calls EventDispatcher.j, and every other value, negative ones
     * included, calls EventDispatcher.g.
     */
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher eventDispatcher;
    public final AudioSink.AudioTrackConfig audioTrackConfig;

    public AudioEventRunnable2(AudioRendererEventListener.EventDispatcher eventDispatcher, AudioSink.AudioTrackConfig audioTrackConfig, int i) {
        this.kind = i;
        this.eventDispatcher = eventDispatcher;
        this.audioTrackConfig = audioTrackConfig;
    }

    @Override
    public final void run() {
        // Both captured fields are passed on unchanged, dispatcher first, whichever branch runs.
        AudioSink.AudioTrackConfig audioTrackConfig = this.audioTrackConfig;
        AudioRendererEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.j(eventDispatcher, audioTrackConfig);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.g(eventDispatcher, audioTrackConfig);
                return;
        }
    }
}
