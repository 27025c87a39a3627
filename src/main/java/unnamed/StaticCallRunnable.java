/*
 * Packs one deferred call into a Runnable. The constructor stores a kind number, a target and two
 * arguments; run() casts them to the types the chosen static method expects and calls it. Kinds 0
 * to 6 each name one method in CameraX, Media3, WorkManager or Sentry replay code, and every other
 * kind value goes to PersistingScopeObserver.b. The fields never change after construction, so
 * each run() repeats the same call with the same objects.
 */
package unnamed;

import android.view.View;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.video.VideoCapture;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.work.WorkerParameters;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;

import io.sentry.IScope;
import io.sentry.ReplayRecording;
import io.sentry.SentryOptions;
import io.sentry.SpanContext;
import io.sentry.android.replay.ReplayCache;
import io.sentry.android.replay.screenshot.PixelCopyStrategy;
import io.sentry.android.replay.util.ExecutorsKt;
import io.sentry.android.replay.util.PersistableLinkedList;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import io.sentry.cache.PersistingScopeObserver;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StaticCallRunnable implements Runnable {
    /**
     * Selects the branch in run(). It must agree with the runtime types of target and both
     * arguments, or the casts there throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Parameters come as target, kind, then the two arguments, which differs from the order the
     * fields are declared in.
     */
    public StaticCallRunnable(Object target, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        // Each branch returns straight after its call, so exactly one method runs per invocation.
        switch (this.kind) {
            case 0:
                VideoCapture.f((AtomicBoolean) this.target, (SessionConfig.Builder) this.firstArg,
                        (CameraCaptureCallback) this.secondArg);
                return;
            case 1:
                VideoRendererEventListener.EventDispatcher.h((VideoRendererEventListener.EventDispatcher) this.target,
                        (Format) this.firstArg, (DecoderReuseEvaluation) this.secondArg);
                return;
            case 2:
                WorkLauncherImpl.a((WorkLauncherImpl) this.target, (StartStopToken) this.firstArg,
                        (WorkerParameters.RuntimeExtras) this.secondArg);
                return;
            case 3:
                PixelCopyStrategy.e((PixelCopyStrategy) this.target, (View) this.firstArg, (List) this.secondArg);
                return;
            case 4:
                PixelCopyStrategy.b((PixelCopyStrategy) this.target, (View) this.firstArg,
                        (ViewHierarchyNode) this.secondArg);
                return;
            case 5:
                ExecutorsKt.a((Runnable) this.target, (SentryOptions) this.firstArg, (String) this.secondArg);
                return;
            case 6:
                PersistableLinkedList.a((PersistableLinkedList) this.target, (ReplayRecording) this.firstArg,
                        (ReplayCache) this.secondArg);
                return;
            // Reached for kind 7 and also for any value outside 0 to 6, including negative ones.
            default:
                PersistingScopeObserver.b((PersistingScopeObserver) this.target, (SpanContext) this.firstArg,
                        (IScope) this.secondArg);
                return;
        }
    }
}
