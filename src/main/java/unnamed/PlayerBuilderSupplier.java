/*
 * Defers creating objects from a stored Context behind Guava's Supplier, choosing among nine
 * static factories by kind. Each get calls the factory again, so no result is memoized here.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.audio.AudioFocusManager;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
	public final int kind;
	public final Context context;

	public PlayerBuilderSupplier(Context context, int kind) {
		this.kind = kind;
		this.context = context;
	}

	@Override
	public final Object get() {
		// Kind 0 calls into AudioFocusManager, kinds 1 and 2 call into
		// DefaultPreloadManager.Builder, and kinds 3 to 7 plus every other value call into
		// ExoPlayer.Builder.
		switch(this.kind) {
			case 0:
				return AudioFocusManager.b(this.context);
			case 1:
				return DefaultPreloadManager.Builder.a(this.context);
			case 2:
				return DefaultPreloadManager.Builder.d(this.context);
			case 3:
				return ExoPlayer.Builder.b(this.context);
			case 4:
				return ExoPlayer.Builder.e(this.context);
			case 5:
				return ExoPlayer.Builder.d(this.context);
			case 6:
				return ExoPlayer.Builder.u(this.context);
			case 7:
				return ExoPlayer.Builder.l(this.context);
			default:
				return ExoPlayer.Builder.k(this.context);
		}
	}
}
