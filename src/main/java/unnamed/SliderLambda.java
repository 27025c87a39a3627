/*
 * Three-argument composable callback for slider parts. It captures enabled and SliderColors. On
 * invoke it takes the Composer and the change mask from the second and third arguments and passes
 * them, with the first argument, to one of seven SliderKt functions chosen by kind. Kinds 0 and 2
 * and the default expect a RangeSliderState as the first argument; kinds 1, 3, 4 and 5 expect a
 * SliderState. A mismatched state throws ClassCastException.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class SliderLambda implements Function3 {
	public final int kind;
	public final boolean enabled;
	public final SliderColors colors;

	public SliderLambda(int kind, SliderColors colors, boolean enabled) {
		this.kind = kind;
		this.enabled = enabled;
		this.colors = colors;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3) {
		// The Composer and the change mask are unpacked before the switch because every branch
		// passes them in the same positions.
		Composer composer = (Composer)arg2;
		int changed = ((Integer)arg3).intValue();
		switch(kind) {
			case 0: {
				RangeSliderState rangeState = (RangeSliderState)arg1;
				return SliderKt.G(enabled, colors, rangeState, composer, changed);
			}
			case 1: {
				SliderState sliderState = (SliderState)arg1;
				return SliderKt.F(enabled, colors, sliderState, composer, changed);
			}
			case 2: {
				RangeSliderState rangeState = (RangeSliderState)arg1;
				return SliderKt.J(enabled, colors, rangeState, composer, changed);
			}
			case 3: {
				SliderState sliderState = (SliderState)arg1;
				return SliderKt.P(enabled, colors, sliderState, composer, changed);
			}
			case 4: {
				SliderState sliderState = (SliderState)arg1;
				return SliderKt.e(enabled, colors, sliderState, composer, changed);
			}
			case 5: {
				SliderState sliderState = (SliderState)arg1;
				return SliderKt.S(enabled, colors, sliderState, composer, changed);
			}
			// Any kind from 6 upward, or a negative kind, lands here and needs a RangeSliderState.
			default: {
				RangeSliderState rangeState = (RangeSliderState)arg1;
				return SliderKt.A(enabled, colors, rangeState, composer, changed);
			}
		}
	}
}
