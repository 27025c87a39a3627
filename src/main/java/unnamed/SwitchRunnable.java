/*
 * A Runnable that captures an object, an int and a branch id. On run, it passes the object and the
 * int to one of seven static helpers, chosen by the id, in thread, audio, media playback, camera,
 * font and side sheet code. Because the values are captured at construction, the call can be
 * queued and run later.
 */
package unnamed;

import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.pipe.core.AndroidThreads;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SwitchRunnable implements Runnable {
    public final int internalId;
    public final int value;
    public final Object switchingField;

    /**
     * Always selects branch 0, which passes the int first and the Runnable second to the thread
     * helper.
     */
    public SwitchRunnable(int value, Runnable runnable) {
        this.internalId = 0;
        this.value = value;
        this.switchingField = runnable;
    }

    /**
     * The third int is the branch id. The object must have the type that branch casts to, or run
     * throws a ClassCastException.
     */
    public SwitchRunnable(Object obj, int i, int i2) {
        this.internalId = i2;
        this.switchingField = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.internalId) {
            case 0:
                AndroidThreads.a(this.value, (Runnable) this.switchingField);
                return;
            case 1:
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) this.switchingField, this.value);
                return;
            case 2:
                BufferedAudioStream.d((BufferedAudioStream) this.switchingField, this.value);
                return;
            case 3:
                CameraCallbackMap.b((CameraCaptureCallback) this.switchingField, this.value);
                return;
            case 4:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.switchingField, this.value);
                return;
            case 5:
                SideSheetBehavior.b((SideSheetBehavior) this.switchingField, this.value);
                return;
            default:
                // Any id other than 0 to 5 runs this branch.
                TakePictureRequest.e((TakePictureRequest) this.switchingField, this.value);
                return;
        }
    }
}
