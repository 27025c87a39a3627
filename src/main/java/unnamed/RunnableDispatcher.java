package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.camera2.adapter.CameraStateAdapter;
import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.core.CameraPresenceListener;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;
import androidx.lifecycle.Observer;
import androidx.media3.common.Timeline;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.BackgroundThreadStateHandler;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.CodecParameters;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import de.peltevia.vivendimobil.gui.DatabaseUpload;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.util.AsyncExecutor;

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
            CameraStateAdapter.a((Consumer)target, (CameraState)argument);
            return;
        }
        case 3: {
            AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher)target, (CodecParameters)argument);
            return;
        }
        case 4: {
            AudioRendererEventListener.EventDispatcher.n((AudioRendererEventListener.EventDispatcher)target, (String)argument);
            return;
        }
        case 16: {
            CameraRepository.a((CameraRepository)target, (CameraInternal)argument);
            return;
        }
        case 18: {
            CameraX.a((CameraX)target, (CallbackToFutureAdapter.Completer)argument);
            return;
        }
        case 22: {
            ComponentActivity.B((ComponentActivity)target, (OnBackPressedDispatcher)argument);
            return;
        }
        case 12: {
            CameraController.e((CameraController)target, (CameraSelector)argument);
            return;
        }
        case 14: {
            CameraPresenceProvider.b((CameraPresenceProvider)target, (CameraPresenceListener)argument);
            return;
        }
        case 15: {
            CameraPresenceProvider.a((CameraInfoInternal)target, (CameraStateObserver)argument);
            return;
        }
        case 13: {
            CameraPresenceProvider.d((CameraInternal)target, (Observer)argument);
            return;
        }
        case 0: {
            AdsMediaSource.c((AdsMediaSource)target, (Timeline)argument);
            return;
        }
        case 2: {
            // Here target is the Android Context, not the OpenTelemetry one used by kind 25.
            AudioManagerCompat.a((Context)target, (ConditionVariable)argument);
            return;
        }
        case 5: {
            AudioSource.d((AudioSource)target, (BufferProvider)argument);
            return;
        }
        case 8: {
            AudioSource.i((AudioSource)target, (AudioSource.AudioSourceCallback)argument);
            return;
        }
        case 6: {
            AudioSource.c((AudioSource.AudioSourceCallback)target, (Throwable)argument);
            return;
        }
        case 7: {
            AudioSource.f((AudioSource)target, (CallbackToFutureAdapter.Completer)argument);
            return;
        }
        case 10: {
            Callables.a((Supplier)target, (Runnable)argument);
            return;
        }
        case 9: {
            BackgroundThreadStateHandler.a((BackgroundThreadStateHandler)target, (Function)argument);
            return;
        }
        case 20: {
            CancelWorkRunnable.f((WorkDatabase)target, (WorkManagerImpl)argument);
            return;
        }
        case 19: {
            CancelWorkRunnable.d((WorkManagerImpl)target, (UUID)argument);
            return;
        }
        case 11: {
            CameraCallbackMap.n((CameraUseCaseAdapter.CaptureCallbackContainer)target, (CameraCaptureSession)argument);
            return;
        }
        case 21: {
            ComboRequestListener.d((Request.Listener)target, (Request)argument);
            return;
        }
        case 23: {
            ConstantObservable.a((ConstantObservable)target, (Observable.Observer)argument);
            return;
        }
        case 24: {
            ConstraintTracker.a((List)target, (ConstraintTracker)argument);
            return;
        }
        case 25: {
            // This Context is OpenTelemetry's, so it is written out in full to avoid the imported
            // android.content.Context.
            io.opentelemetry.context.Context.i((io.opentelemetry.context.Context)target, (Runnable)argument);
            return;
        }
        case 1: {
            AsyncExecutor.a((AsyncExecutor)target, (AsyncExecutor.RunnableEx)argument);
            return;
        }
        case 26: {
            CrashlyticsCore.h((CrashlyticsCore)target, (Map)argument);
            return;
        }
        case 27: {
            CrashlyticsCore.c((CrashlyticsCore)target, (Throwable)argument);
            return;
        }
        case 28: {
            CrashlyticsCore.d((CrashlyticsCore)target, (String)argument);
            return;
        }
        // Ends an upload on screen: 8 and 0 are View.GONE and View.VISIBLE, so the progress layout
        // is hidden and the scroll view shown before the upload state is refreshed.
        default: {
            final DatabaseUploadTask databaseUploadTask = (DatabaseUploadTask)target;
            final DatabaseUpload databaseUpload = (DatabaseUpload)argument;
            databaseUpload.progressLayout.setVisibility(8);
            databaseUpload.scrollView.setVisibility(0);
            databaseUpload.onResumeList();
            // Each referenced view can be gone, so each get() result is null-checked and a missing
            // view is skipped. Progress goes back to 0, the label to "0%", and the status text is
            // cleared.
            final ProgressBar progressBar = (ProgressBar)databaseUploadTask.barRef.get();
            if (progressBar != null) {
                progressBar.setProgress(0);
            }
            final TextView textView = (TextView)databaseUploadTask.viewRef.get();
            if (textView != null) {
                textView.setText((CharSequence)"0%");
            }
            final TextView textView2 = (TextView)databaseUploadTask.statusViewRef.get();
            if (textView2 != null) {
                textView2.setText(null);
            }
        }
    }
}
}
