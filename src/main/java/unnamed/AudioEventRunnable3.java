/*
 * Wraps one of two audio renderer event dispatches in a Runnable so it can run later. The variant
 * fixed at construction picks which static EventDispatcher method gets the stored dispatcher and
 * exception.
 */
package unnamed;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class AudioEventRunnable3 implements Runnable {
   public final int variant;
   public final AudioRendererEventListener.EventDispatcher dispatcher;
   public final Exception exception;

   public AudioEventRunnable3(AudioRendererEventListener.EventDispatcher dispatcher, Exception exception, int variant) {
      this.variant = variant;
      this.dispatcher = dispatcher;
      this.exception = exception;
   }

   @Override
   public final void run() {
      int variant = this.variant;
      Exception exception = this.exception;
      AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
      // Variant 0 takes the first branch. Every other value, including negative ones, falls to the
      // default.
      switch(variant) {
         case 0:
            AudioRendererEventListener.EventDispatcher.h(dispatcher, exception);
            return;
         default:
            AudioRendererEventListener.EventDispatcher.l(dispatcher, exception);
            return;
      }
   }
}
