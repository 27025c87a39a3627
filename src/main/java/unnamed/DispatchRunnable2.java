/*
 * Packs a target, an int code and a payload into a Runnable so that a call can run later. run
 * casts the target and the payload to the types the chosen static method expects and passes the
 * code on unchanged. The cases cover activity result delivery, profile writer reporting, DRM event
 * dispatch and listener set events.
 */
package unnamed;

import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.profileinstaller.DeviceProfileWriter;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DispatchRunnable2 implements Runnable {
    // Selects which call run() makes.
    public final int caseIndex;
    public final Object target;
    public final int code;
    public final Object payload;

    /**
     * The code comes first and the case index second, then the target and the payload, so swapping
     * the two leading ints silently sends the call to a different case.
     */
    public DispatchRunnable2(int i, int i2, Object obj, Object obj2) {
        this.caseIndex = i2;
        this.target = obj;
        this.code = i;
        this.payload = obj2;
    }

    /**
     * Fixes case 3, so the DRM dispatcher and listener reach EventDispatcher.c with the code as
     * its last argument.
     */
    public DispatchRunnable2(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener listener, int i) {
        this.caseIndex = 3;
        this.target = eventDispatcher;
        this.payload = listener;
        this.code = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.caseIndex;
        Object obj = this.payload;
        int i2 = this.code;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ComponentActivity$activityResultRegistry$1.d((ComponentActivity$activityResultRegistry$1) obj2, i2, (ActivityResultContract.SynchronousResult) obj);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1.c((ComponentActivity$activityResultRegistry$1) obj2, i2, (IntentSender.SendIntentException) obj);
                return;
            // Unlike the other cases, this one hands the payload on uncast.
            case 2:
                DeviceProfileWriter.a((DeviceProfileWriter) obj2, i2, obj);
                return;
            case 3:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) obj2, (DrmSessionEventListener) obj, i2);
                return;
            default:
                ListenerSet.a((CopyOnWriteArraySet) obj2, i2, (ListenerSet.Event) obj);
                return;
        }
    }
}
