/*
 * Bundles a receiver, an argument, a long and an extra object so that a later run() can hand them
 * to one of three static targets chosen by kind. The casts in run() decide what each field must
 * hold.
 */
package unnamed;

import androidx.camera.camera2.impl.ComboRequestListener;
import androidx.camera.camera2.pipe.FrameMetadata;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestFailure;
import androidx.camera.camera2.pipe.RequestMetadata;

import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.SessionCaptureStrategy;

import kotlin.jvm.functions.Function2;

public final class CallbackRunnable implements Runnable {
   /**
    * 0 and 1 select the ComboRequestListener targets; every other value selects the
    * SessionCaptureStrategy target.
    */
   public final int kind;
   public final Object receiver;
   public final Object argument;
   public final long number;
   public final Object extra;

   public CallbackRunnable(Object receiver, Object argument, long number, Object extra, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
      this.number = number;
      this.extra = extra;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object extra = this.extra;
      long number = this.number;
      Object argument = this.argument;
      Object receiver = this.receiver;
      switch (kind) {
         case 0:
            ComboRequestListener.i((Request.Listener)receiver, (RequestMetadata)argument, number, (RequestFailure)extra);
            return;
         case 1:
            ComboRequestListener.g((Request.Listener)receiver, (RequestMetadata)argument, number, (FrameMetadata)extra);
            return;
         default:
            // Any kind other than 0 or 1 ends here, so receiver must be a SessionCaptureStrategy,
            // argument a Function2 and extra a ScreenshotRecorderConfig, or the casts throw
            // ClassCastException.
            SessionCaptureStrategy.a((SessionCaptureStrategy)receiver, (Function2)argument, number, (ScreenshotRecorderConfig)extra);
      }
   }
}
