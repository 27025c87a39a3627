/*
 * Bundles a colour, content padding and content function into a Function2 that is invoked with a
 * Composer and an Integer, and forwards all five values to one of four Material3 helpers chosen by
 * kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SplitButtonDefaults;
import androidx.compose.material3.ToggleButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonContentLambda implements Function2 {
	/**
	 * 0, 1 and 2 pick ButtonKt.d, ButtonKt.o and SplitButtonDefaults.c; any other value, negative
	 * included, reaches ToggleButtonKt.g.
	 */
	public final int kind;
	public final long color;
	public final PaddingValues contentPadding;
	public final Function3 content;
	public ButtonContentLambda(long color, PaddingValues contentPadding, Function3 content,
						 int kind) {
		this.kind = kind;
		this.color = color;
		this.contentPadding = contentPadding;
		this.content = content;
	}
	@Override
	public final Object invoke(Object arg0, Object arg1) {
		switch (kind) {
			case 0:
				Composer composer = (Composer) arg0;
				// arg1 must be an Integer: null fails the unboxing with NullPointerException and
				// other types fail the cast.
				int changed = (Integer) arg1;
				return ButtonKt.d(
						this.color, this.contentPadding, this.content, composer, changed);
			case 1:
				Composer composer2 = (Composer) arg0;
				int changed2 = (Integer) arg1;
				return ButtonKt.o(
						this.color, this.contentPadding, this.content, composer2, changed2);
			case 2:
				Composer composer3 = (Composer) arg0;
				int changed3 = (Integer) arg1;
				return SplitButtonDefaults.c(
						this.color, this.contentPadding, this.content, composer3, changed3);
			default:
				Composer composer4 = (Composer) arg0;
				int changed4 = (Integer) arg1;
				return ToggleButtonKt.g(
						this.color, this.contentPadding, this.content, composer4, changed4);
		}
	}
}
