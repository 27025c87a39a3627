/*
 * Packs one boolean and one target object into a Runnable, so a single class can carry several
 * different deferred calls. When run() executes, the int kind chosen at construction picks which
 * static method receives the pair.
 */
package unnamed;

import android.view.View;

import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

import com.google.android.material.internal.ViewUtils;

public final class BooleanActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean value;

    public BooleanActionRunnable(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.value = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = this.value;
        Object obj = this.target;
        // Kinds 0 to 3 each cast the target to a specific type, so a target that doesn't match its
        // kind throws ClassCastException when run. Any other kind, negatives included, falls to
        // the View branch.
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) obj, z);
                return;
            case 1:
                AudioStreamImpl.a((AudioStream.AudioStreamCallback) obj, z);
                return;
            case 2:
                DownloadHelper.d((DownloadHelper) obj, z);
                return;
            case 3:
                PreCacheHelper.c((PreCacheHelper) obj, z);
                return;
            default:
                ViewUtils.a((View) obj, z);
                return;
        }
    }
}
