/*
 * Adapts one of two camera callbacks to AsyncFunction, with the kind field choosing which static
 * helper turns the input into a ListenableFuture.
 */
package unnamed;

import androidx.camera.camera2.adapter.CameraControlAdapter;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.lifecycle.LifecycleCameraProviderImpl;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.functions.Function1;

public final class AsyncCameraFunction implements AsyncFunction {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final Function1 callback;

   public AsyncCameraFunction(Function1 callback, int kind) {
      this.kind = kind;
      this.callback = callback;
   }

   @Override
   public final ListenableFuture apply(Object input) {
      // Kind 0 casts the callback to MixedLambdaDispatcher and any other kind to
      // MultiCallFunction1, so a callback of the wrong type for its kind throws
      // ClassCastException.
      switch(this.kind) {
      case 0:
         return CameraControlAdapter.b((MixedLambdaDispatcher)this.callback, input);
      default:
         return LifecycleCameraProviderImpl.a((MultiCallFunction1)this.callback, input);
      }
   }
}
