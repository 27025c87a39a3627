/*
 * Runs one of two static NexusWrapper actions on the captured wrapper: kind 0 calls c, and any
 * other kind calls b.
 */
package unnamed;

import io.intercom.android.sdk.NexusWrapper;

public final class NexusRunnable implements Runnable {
   // Selects which of the shared lambda bodies runs
   public final int kind;
   public final NexusWrapper wrapper;

   public NexusRunnable(NexusWrapper wrapper, int kind) {
      this.kind = kind;
      this.wrapper = wrapper;
   }

   @Override
   public final void run() {
      NexusWrapper wrapper;
      switch(this.kind) {
      case 0:
         wrapper = this.wrapper;
         NexusWrapper.c(wrapper);
         break;
      default:
         wrapper = this.wrapper;
         NexusWrapper.b(wrapper);
      }

   }
}
