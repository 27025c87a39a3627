/*
 * Holds every argument of a Material 3 button call so that a Compose Function2 can replay it later
 * with the Composer and int it is invoked with. The variant chosen at construction picks which of
 * five ButtonKt entry points invoke forwards to, and every other field is handed on unchanged. All
 * fields are final, so one instance always makes the same call.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda4 implements Function2 {

	/**
	 * Picks the target: 0 to 3 call n, m, l and h, and any other value, including negatives, falls
	 * through to e.
	 */
	public final int variant;
	public final Function0 content;
	public final Modifier modifier;
	public final boolean enabled;
	public final Shape shape;
	public final ButtonColors colors;
	public final ButtonElevation elevation;
	public final BorderStroke border;
	public final PaddingValues contentPadding;
	public final MutableInteractionSource interactionSource;
	public final Function3 buttonContent;
	/**
	 * Passed on as given, next to the int that arrives at invoke time; this class never reads or
	 * changes the two flag fields.
	 */
	public final int changedFlags;
	public final int defaultFlags;

	/**
	 * variant is the last parameter but is assigned first; callers must keep the parameter order,
	 * because buttonColors, buttonElevation and the other renamed parameters map to fields by
	 * position.
	 */
	public ButtonLambda4(Function0 content, Modifier modifier, boolean enabled, Shape shape, ButtonColors buttonColors, ButtonElevation buttonElevation, BorderStroke borderStroke, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, Function3 buttonContent, int changedFlags, int defaultFlags, int variant) {
		this.variant = variant;
		this.content = content;
		this.modifier = modifier;
		this.enabled = enabled;
		this.shape = shape;
		this.colors = buttonColors;
		this.elevation = buttonElevation;
		this.border = borderStroke;
		this.contentPadding = paddingValues;
		this.interactionSource = mutableInteractionSource;
		this.buttonContent = buttonContent;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object runnable, Object runnable1) {
		switch (variant) {
			case 0: return ButtonKt.n(content, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, buttonContent, changedFlags, defaultFlags, (Composer) runnable, ((Integer) runnable1).intValue());
			case 1: return ButtonKt.m(content, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, buttonContent, changedFlags, defaultFlags, (Composer) runnable, ((Integer) runnable1).intValue());
			case 2: return ButtonKt.l(content, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, buttonContent, changedFlags, defaultFlags, (Composer) runnable, ((Integer) runnable1).intValue());
			case 3: return ButtonKt.h(content, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, buttonContent, changedFlags, defaultFlags, (Composer) runnable, ((Integer) runnable1).intValue());
			default: return ButtonKt.e(content, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, buttonContent, changedFlags, defaultFlags, (Composer) runnable, ((Integer) runnable1).intValue());
		}
	}
}
