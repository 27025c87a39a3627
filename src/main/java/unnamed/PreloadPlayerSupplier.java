/*
 * Supplies an object built from one RenderersFactory, with kind choosing which of five builder
 * factory calls produces it on each get. Kinds 0 to 3 map to specific calls, and every other
 * value, negatives included, falls to the last branch.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PreloadPlayerSupplier implements Supplier {
   public final int kind;
   public final RenderersFactory renderersFactory;

   public PreloadPlayerSupplier(RenderersFactory renderersFactory, int kind) {
      this.kind = kind;
      this.renderersFactory = renderersFactory;
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            // Only kind 0 uses the preload manager builder; every other kind uses
            // ExoPlayer.Builder.
            return DefaultPreloadManager.Builder.e(this.renderersFactory);
         case 1:
            return ExoPlayer.Builder.a(this.renderersFactory);
         case 2:
            return ExoPlayer.Builder.f(this.renderersFactory);
         case 3:
            return ExoPlayer.Builder.q(this.renderersFactory);
         default:
            return ExoPlayer.Builder.n(this.renderersFactory);
      }
   }
}
