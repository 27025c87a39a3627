/*
 * Runnable that runs one of two actions on a captured camera Recorder: kind 0 calls
 * tryServicePendingRecording, and every other kind passes the recorder to the static Recorder.g.
 */
package unnamed;

import androidx.camera.video.Recorder;

public final class RecorderTask implements Runnable {
    public final int kind;
    public final Recorder recorder;

    public RecorderTask(Recorder recorder, int kind) {
        this.kind = kind;
        this.recorder = recorder;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Recorder recorder = this.recorder;
        switch (i) {
            case 0:
                recorder.tryServicePendingRecording();
                return;
            default:
                Recorder.g(recorder);
                return;
        }
    }
}
