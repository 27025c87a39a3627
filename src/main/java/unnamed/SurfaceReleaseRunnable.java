/*
 * Wraps one release action on a CameraX DeferrableSurface as a Runnable: mode 0 closes the
 * surface, and every other mode decrements its use count.
 */
package unnamed;

import androidx.camera.core.impl.DeferrableSurface;

public final class SurfaceReleaseRunnable implements Runnable {
   public final int mode;
   public final DeferrableSurface surface;

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         this.surface.close();
         return;
      default:
         this.surface.decrementUseCount();
      }
   }

   public SurfaceReleaseRunnable(DeferrableSurface surface, int mode) {
      this.mode = mode;
      this.surface = surface;
   }
}
