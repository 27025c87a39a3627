/*
 * Holds the arguments of a slider-part composable so it can be rerun as a two-argument Kotlin
 * function with a Composer and an int. There are three variants: kinds 0 and 1 take a SliderState
 * and every other kind takes a RangeSliderState. All three forward the twelve stored values in one
 * fixed order to a SliderDefaults helper. The state slot is typed Object so one class covers both
 * state types, and the matching cast happens only inside invoke.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderColors;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderComposableLambda implements Function2 {
	public final int kind;
	public final SliderDefaults defaults;
	/**
	 * Holds a SliderState for kinds 0 and 1 and a RangeSliderState for any other kind.
	 */
	public final Object state;
	public final float valueStart;
	public final Modifier modifier;
	public final boolean enabled;
	public final SliderColors colors;
	public final Function2 thumbContent;
	public final Function3 trackContent;
	public final float valueEnd;
	public final float step;
	/**
	 * flagA and flagB go right before the Composer and the changed int in every call.
	 */
	public final int flagA;
	public final int flagB;

	/**
	 * Fixes kind to 0 and accepts only a SliderState. valueStart sits after trackContent in this
	 * parameter list but is still stored as valueStart.
	 */
	public SliderComposableLambda(SliderDefaults defaults, SliderState state, Modifier modifier, boolean enabled, SliderColors colors, Function2 thumbContent, Function3 trackContent, float valueStart, float valueEnd, float step, int flagA, int flagB) {
		this.kind = 0;
		this.defaults = defaults;
		this.state = state;
		this.modifier = modifier;
		this.enabled = enabled;
		this.colors = colors;
		this.thumbContent = thumbContent;
		this.trackContent = trackContent;
		this.valueStart = valueStart;
		this.valueEnd = valueEnd;
		this.step = step;
		this.flagA = flagA;
		this.flagB = flagB;
	}

	/**
	 * General form: the caller chooses kind and must pass a state that matches it, which means a
	 * RangeSliderState for any kind other than 0 or 1.
	 */
	public SliderComposableLambda(SliderDefaults defaults, Object state, float valueStart, Modifier modifier, boolean enabled, SliderColors colors, Function2 thumbContent, Function3 trackContent, float valueEnd, float step, int flagA, int flagB, int kind) {
		this.kind = kind;
		this.defaults = defaults;
		this.state = state;
		this.valueStart = valueStart;
		this.modifier = modifier;
		this.enabled = enabled;
		this.colors = colors;
		this.thumbContent = thumbContent;
		this.trackContent = trackContent;
		this.valueEnd = valueEnd;
		this.step = step;
		this.flagA = flagA;
		this.flagB = flagB;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// p1 is the Composer and p2 a boxed Integer. A null p2 throws NullPointerException on
		// intValue().
		switch(this.kind) {
			case 0: {
				SliderState sliderState = (SliderState)this.state;
				Composer composer = (Composer)p1;
				int changed = ((Integer)p2).intValue();
				return SliderDefaults.v(this.defaults, sliderState, this.valueStart, this.modifier, this.enabled, this.colors, this.thumbContent, this.trackContent, this.valueEnd, this.step, this.flagA, this.flagB, composer, changed);
			}
			case 1: {
				SliderState sliderState = (SliderState)this.state;
				Composer composer = (Composer)p1;
				int changed = ((Integer)p2).intValue();
				return SliderDefaults.g(this.defaults, sliderState, this.valueStart, this.modifier, this.enabled, this.colors, this.thumbContent, this.trackContent, this.valueEnd, this.step, this.flagA, this.flagB, composer, changed);
			}
			// Covers every kind other than 0 and 1, so a SliderState stored with such a kind fails
			// this cast.
			default: {
				RangeSliderState rangeState = (RangeSliderState)this.state;
				Composer composer = (Composer)p1;
				int changed = ((Integer)p2).intValue();
				return SliderDefaults.u(this.defaults, rangeState, this.valueStart, this.modifier, this.enabled, this.colors, this.thumbContent, this.trackContent, this.valueEnd, this.step, this.flagA, this.flagB, composer, changed);
			}
		}
	}
}
