/*
 * Stores a long, two flags and an int so that, when it receives a SurfaceView, it passes them
 * together with the view to AndroidExternalSurface_androidKt.g and returns the result.
 */
package unnamed;

import android.view.SurfaceView;

import androidx.compose.foundation.AndroidExternalSurface_androidKt;

import kotlin.jvm.functions.Function1;

public final class ExternalSurfaceCallback implements Function1 {
   public final long value;
   public final boolean overlay;
   public final int index;
   public final boolean secure;

   public ExternalSurfaceCallback(boolean overlay, boolean secure, int index, long value) {
      this.value = value;
      this.overlay = overlay;
      this.index = index;
      this.secure = secure;
   }

   @Override
   public final Object invoke(Object view) {
      boolean secure = this.secure;
      // The arguments go in the order value, overlay, index, secure, view, which differs from the
      // constructor's order.
      return AndroidExternalSurface_androidKt.g(this.value, this.overlay, this.index, secure, (SurfaceView)view);
   }
}
