package unnamed;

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
                // library case: com.google.android.datatransport.runtime.scheduling.jobscheduling (AlarmManagerSchedulerBroadcastReceiver)
                throw new UnsupportedOperationException("unreachable: library case");
            case 1:
                // library case: androidx.compose.ui.platform (AndroidComposeView)
                throw new UnsupportedOperationException("unreachable: library case");
            case 2:
                // library case: com.google.firebase.crashlytics.internal.concurrency (CrashlyticsWorker)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: kotlinx.coroutines.debug.internal (DebugProbesImpl)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                // library case: androidx.camera.core.processing (DefaultSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 5:
                // library case: androidx.camera.core.processing.concurrent (DualSurfaceProcessor)
                throw new UnsupportedOperationException("unreachable: library case");
            case 6:
                // library case: androidx.camera.video (Recorder)
                throw new UnsupportedOperationException("unreachable: library case");
            case 7:
                // no work for this task
                return;

            default:
                // library case: io.sentry.android.core.internal.util (AndroidThreadChecker)
                throw new UnsupportedOperationException("unreachable: library case");
        }
    }
}
