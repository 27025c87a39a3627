/*
 * Holds every argument of a Material 3 floating toolbar call so that a Compose Function2 can
 * replay it with the Composer and int it is invoked with. The variant picks FloatingToolbarKt.s
 * for 0 and FloatingToolbarKt.d for any other value, and every other field is handed on unchanged.
 * All fields are final, so one instance always makes the same call.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.FloatingToolbarColors;
import androidx.compose.material3.FloatingToolbarKt;
import androidx.compose.material3.FloatingToolbarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FloatingToolbarLambda5 implements Function2 {

	/**
	 * Only 0 selects s; every other value, including negatives, selects d.
	 */
	public final int variant;
	public final boolean expanded;
	public final Function2 content;
	public final Modifier modifier;
	public final FloatingToolbarColors colors;
	public final PaddingValues contentPadding;
	public final FloatingToolbarScrollBehavior scrollBehavior;
	public final Shape shape;
	public final int position;
	public final FiniteAnimationSpec animationSpec;
	public final float contentElevation;
	public final float property;
	public final Function3 leadingContent;
	/**
	 * changedFlags, value and defaultFlags are passed on as given, after leadingContent and before
	 * the Composer; this class never reads them.
	 */
	public final int changedFlags;
	public final int value;
	public final int defaultFlags;

	/**
	 * variant is the last parameter but is assigned first; the renamed parameters map to fields by
	 * position, so callers must keep this order.
	 */
	public FloatingToolbarLambda5(boolean expanded, Function2 content, Modifier modifier, FloatingToolbarColors floatingToolbarColors, PaddingValues paddingValues, FloatingToolbarScrollBehavior floatingToolbarScrollBehavior, Shape shape, int position, FiniteAnimationSpec finiteAnimationSpec, float contentElevation, float property, Function3 leadingContent, int changedFlags, int value, int defaultFlags, int variant) {
		this.variant = variant;
		this.expanded = expanded;
		this.content = content;
		this.modifier = modifier;
		this.colors = floatingToolbarColors;
		this.contentPadding = paddingValues;
		this.scrollBehavior = floatingToolbarScrollBehavior;
		this.shape = shape;
		this.position = position;
		this.animationSpec = finiteAnimationSpec;
		this.contentElevation = contentElevation;
		this.property = property;
		this.leadingContent = leadingContent;
		this.changedFlags = changedFlags;
		this.value = value;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object runnable, Object runnable1) {
		switch (variant) {
			case 0: return FloatingToolbarKt.s(expanded, content, modifier, colors, contentPadding, scrollBehavior, shape, position, animationSpec, contentElevation, property, leadingContent, changedFlags, value, defaultFlags, (Composer) runnable, ((Integer) runnable1).intValue());
			default: return FloatingToolbarKt.d(expanded, content, modifier, colors, contentPadding, scrollBehavior, shape, position, animationSpec, contentElevation, property, leadingContent, changedFlags, value, defaultFlags, (Composer) runnable, ((Integer) runnable1).intValue());
		}
	}
}
