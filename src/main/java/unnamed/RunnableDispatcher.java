package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.peltevia.vivendimobil.gui.DatabaseUpload;

/**
 * Carries a target and an argument and, when run, passes both to one helper chosen by kind. The
 * casts happen only in run, so a wrong pairing of kind and objects surfaces then, not at
 * construction.
 */
public final class RunnableDispatcher implements Runnable {
public final int kind;
public final Object target;
public final Object argument;

/**
 * Parameters are ordered target, argument, kind, which differs from the field order.
 */
public RunnableDispatcher(final Object target, final Object argument, final int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
}

@Override
public final void run() {
    final int n = this.kind;
    final Object argument = this.argument;
    final Object target = this.target;
    // Cases are not in numeric order. Any kind not listed, including negative values, takes the
    // default database-upload reset.
    switch (n) {
        case 17: {
            // library case: androidx.camera.camera2.adapter (CameraStateAdapter)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 3: {
            // library case: androidx.media3.exoplayer.audio (AudioRendererEventListener)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 4: {
            // library case: androidx.media3.exoplayer.audio (AudioRendererEventListener)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 16: {
            // library case: androidx.camera.core.impl (CameraRepository)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 18: {
            // library case: androidx.camera.core (CameraX)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 22: {
            // library case: androidx.activity (ComponentActivity)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 12: {
            // library case: androidx.camera.view (CameraController)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 14: {
            // library case: androidx.camera.core.impl (CameraPresenceProvider)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 15: {
            // library case: androidx.camera.core.impl (CameraPresenceProvider)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 13: {
            // library case: androidx.camera.core.impl (CameraPresenceProvider)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 0: {
            // library case: androidx.media3.exoplayer.source.ads (AdsMediaSource)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 2: {
            // library case: androidx.media3.common.audio (AudioManagerCompat)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 5: {
            // library case: androidx.camera.video.internal.audio (AudioSource)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 8: {
            // library case: androidx.camera.video.internal.audio (AudioSource)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 6: {
            // library case: androidx.camera.video.internal.audio (AudioSource)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 7: {
            // library case: androidx.camera.video.internal.audio (AudioSource)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 10: {
            // library case: com.google.common.util.concurrent (Callables)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 9: {
            // library case: androidx.media3.common.util (BackgroundThreadStateHandler)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 20: {
            // library case: androidx.work.impl.utils (CancelWorkRunnable)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 19: {
            // library case: androidx.work.impl.utils (CancelWorkRunnable)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 11: {
            // library case: androidx.camera.camera2.impl (CameraCallbackMap)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 21: {
            // library case: androidx.camera.camera2.impl (ComboRequestListener)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 23: {
            // library case: androidx.camera.core.impl (ConstantObservable)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 24: {
            // library case: androidx.work.impl.constraints.trackers (ConstraintTracker)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 25: {
            // library case: io.opentelemetry.context (Context)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 1: {
            // library case: org.greenrobot.eventbus.util (AsyncExecutor)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 26: {
            // library case: com.google.firebase.crashlytics.internal.common (CrashlyticsCore)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 27: {
            // library case: com.google.firebase.crashlytics.internal.common (CrashlyticsCore)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        case 28: {
            // library case: com.google.firebase.crashlytics.internal.common (CrashlyticsCore)
            throw new UnsupportedOperationException("unreachable: library case");
        }
        // Ends an upload on screen: the progress layout is hidden and the scroll view shown before the upload state is refreshed.
        default: {
            final DatabaseUploadTask databaseUploadTask = (DatabaseUploadTask)target;
            final DatabaseUpload databaseUpload = (DatabaseUpload)argument;
            databaseUpload.progressLayout.setVisibility(View.GONE);
            databaseUpload.scrollView.setVisibility(View.VISIBLE);
            databaseUpload.onResumeList();
            // Each referenced view can be gone, so each get() result is null-checked and a missing
            // view is skipped. Progress goes back to 0, the label to "0%", and the status text is
            // cleared.
            final ProgressBar progressBar = databaseUploadTask.barRef.get();
            if (progressBar != null) {
                progressBar.setProgress(0);
            }
            final TextView textView = databaseUploadTask.viewRef.get();
            if (textView != null) {
                textView.setText((CharSequence)"0%");
            }
            final TextView textView2 = databaseUploadTask.statusViewRef.get();
            if (textView2 != null) {
                textView2.setText(null);
            }
        }
    }
}
}
