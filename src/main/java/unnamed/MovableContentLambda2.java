/*
 * Adapts a six-argument content function to the three-argument shape of an argument array, a
 * Composer and an int. It casts and unboxes each parameter before handing them, with the stored
 * function, to one of two MovableContentKt methods.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class MovableContentLambda2 implements Function3 {
	public final int kind;
	public final Function6 content;

	public MovableContentLambda2(Function6 content, int i) {
		this.kind = i;
		this.content = content;
	}

	@Override
	public final Object invoke(Object t1, Object t2, Object t3) {
		int kind = this.kind;
		Function6 content = this.content;
		Object[] args = (Object[]) t1;
		Composer composer = (Composer) t2;
		// Unboxed before the switch, so a null third argument throws NullPointerException
		// whichever kind is set.
		int changed = ((Integer) t3).intValue();
		// Kind 0 selects one method; every other value selects the other.
		switch (kind) {
			case 0:
				return MovableContentKt.d(content, args, composer, changed);
			default:
				return MovableContentKt.n(content, args, composer, changed);
		}
	}
}
