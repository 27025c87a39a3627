/*
 * Links two completion callbacks to one CompletableDeferred. A finished Task is passed with the
 * deferred to TasksKt.c, and a completed screen flash passes the deferred to FlashControl.b.
 */
package unnamed;

import androidx.camera.camera2.impl.FlashControl;
import androidx.camera.core.ImageCapture;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

public final class FlashCompletionListener implements ImageCapture.ScreenFlashListener, OnCompleteListener {

    public final CompletableDeferred deferred;

    public FlashCompletionListener(CompletableDeferred deferred) {
        super();
        this.deferred = deferred;
    }

    @Override
    public void onComplete(Task task) {
        TasksKt.c(this.deferred, task);
    }

    @Override public void onCompleted() {
        FlashControl.b(this.deferred);
    }

}
