/*
 * Bundles a stroke width, a shape and a content function so that a two-argument composable
 * callback can later pass them on, together with the composer and change flags it receives, to one
 * of two ChipKt functions picked by kind.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;

public final class ChipShapeLambda implements Function2 {
	public final Function2 content;
	public final Shape shape;
	public final float strokeWidth;

	public ChipShapeLambda(float strokeWidth, Shape shape, Function2 function, int kind) {
		this.kind = kind;
		this.strokeWidth = strokeWidth;
		this.shape = shape;
		this.content = function;
	}

	public final int kind;

	@Override
	public final Object invoke(Object composer, Object changed) {
		// Kind 0 selects ChipKt.i. Any other value, including negatives, takes ChipKt.r. The
		// second argument must be a boxed Integer, or the cast throws.
		switch (this.kind) {
			case 0: {
				return ChipKt.i(this.strokeWidth, this.shape, this.content, (Composer) composer, ((Integer) changed).intValue());
			}
			default: {
				return ChipKt.r(this.strokeWidth, this.shape, this.content, (Composer) composer, ((Integer) changed).intValue());
			}
		}
	}
}
