/*
 * Packs a deferred callback into a Runnable: a target, one argument and a long timestamp are
 * captured at construction, and run() hands them to a static helper chosen by kind. Kinds 0 to 4
 * route to camera capture, camera request, screen replay touch, video renderer event and
 * configuration breadcrumb helpers; kind 5 and any other value go to the buffered replay capture
 * helper. The fields are final, so each run of one instance repeats the same call with the same
 * values.
 */
package unnamed;

import android.content.res.Configuration;
import android.hardware.camera2.CameraCaptureSession;
import android.view.MotionEvent;

import androidx.camera.camera2.adapter.CameraUseCaseAdapter;
import androidx.camera.camera2.impl.CameraCallbackMap;
import androidx.camera.camera2.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.posthog.android.replay.PostHogReplayIntegration;

import io.sentry.android.core.AppComponentsBreadcrumbsIntegration;
import io.sentry.android.replay.capture.BufferCaptureStrategy;

import kotlin.jvm.functions.Function2;

public final class DeferredCallbackRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;
    public final long timestamp;

    /**
     * Parameter order is kind, timestamp, target, argument, which differs from the field order;
     * swapping obj and obj2 at a call site only shows up as a ClassCastException inside run().
     */
    public DeferredCallbackRunnable(int i, long j, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.timestamp = j;
    }

	/**
	 * Fixes kind at 4, so the configuration-change case needs no explicit kind from the caller.
	 */
	public DeferredCallbackRunnable(AppComponentsBreadcrumbsIntegration appComponentsBreadcrumbsIntegration,
                                                   long j, Configuration configuration) {
        this.kind = 4;
        this.target = appComponentsBreadcrumbsIntegration;
        this.timestamp = j;
        this.argument = configuration;
    }

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
                CameraCallbackMap.k((CameraUseCaseAdapter.CaptureCallbackContainer) this.target, (CameraCaptureSession) this.argument, this.timestamp);
                return;
            case 1:
                ComboRequestListener.a((Request.Listener) this.target, (RequestMetadata) this.argument, this.timestamp);
                return;
            case 2:
                PostHogReplayIntegration.a((PostHogReplayIntegration) this.target, (MotionEvent) this.argument, this.timestamp);
                return;
            case 3:
                // The argument is passed on uncast, so this case accepts any object type.
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.target, this.argument, this.timestamp);
                return;
            case 4:
                // This helper takes the timestamp before the argument, unlike the other cases.
                AppComponentsBreadcrumbsIntegration.b((AppComponentsBreadcrumbsIntegration) this.target, this.timestamp, (Configuration) this.argument);
                return;
            default:
                BufferCaptureStrategy.a((BufferCaptureStrategy) this.target, (Function2) this.argument, this.timestamp);
                return;
		}
    }
}
