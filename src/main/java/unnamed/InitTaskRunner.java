package unnamed;

import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.Recorder;
import androidx.compose.ui.platform.AndroidComposeView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import io.sentry.android.core.internal.util.AndroidThreadChecker;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

/**
 * One Runnable type stands for several start-up tasks, and taskIndex picks the single call it
 * makes.
 */
public final class InitTaskRunner implements Runnable {

    public InitTaskRunner(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    public final int taskIndex;

    @Override
    public final void run() {
        // Indices 0 to 6 each make one static call and 7 does nothing. Every other value,
        // including negatives, falls through to the default call.
        switch (taskIndex) {
            case 0:
                AlarmManagerSchedulerBroadcastReceiver.a();
                return;

            case 1:
                AndroidComposeView.Companion.a();
                return;

            case 2:
                CrashlyticsWorker.c();
                return;

            case 3:
                DebugProbesImpl.b();
                return;

            case 4:
                DefaultSurfaceProcessor.j();
                return;

            case 5:
                DualSurfaceProcessor.b();
                return;

            case 6:
                Recorder.b();
                return;

            case 7:
                // no work for this task
                return;

            default:
                AndroidThreadChecker.a();
                return;
        }
    }
}
