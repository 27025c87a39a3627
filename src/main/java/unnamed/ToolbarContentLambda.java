/*
 * Holds the arguments of one of three composable calls and replays them when invoked with a
 * Composer and an int. Kinds 0 and 1 forward to two FloatingToolbarDefaults methods, and any other
 * kind forwards to IntercomTopBarKt. Each constructor fills the same fields, but for the toolbar
 * kinds text, icon, alignment and content hold a receiver, shape, interaction source and
 * two-argument content.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.FloatingToolbarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import io.intercom.android.sdk.ui.component.IntercomTopBarIcon;
import io.intercom.android.sdk.ui.component.IntercomTopBarKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ToolbarContentLambda implements Function2 {
	public final int kind;
	/**
	 * Holds the FloatingToolbarDefaults receiver for kinds 0 and 1, or the title String for the
	 * top bar.
	 */
	public final Object text;
	/**
	 * Holds a Shape for the toolbar kinds, or an IntercomTopBarIcon for the top bar.
	 */
	public final Object icon;
	/**
	 * Holds a MutableInteractionSource for the toolbar kinds, or a horizontal alignment for the
	 * top bar.
	 */
	public final Object alignment;
	public final Function0 onClick;
	public final Modifier modifier;
	public final long containerColor;
	/**
	 * A Function2 for the toolbar kinds and a Function3 for the top bar, cast back to the matching
	 * type in invoke.
	 */
	public final Function content;
	public final long contentColor;
	public final int changed;
	public final int changedBits;

	/**
	 * The kind comes from the last parameter and should be 0 or 1, because the default branch
	 * would cast the stored fields to the top-bar types.
	 */
	public ToolbarContentLambda(FloatingToolbarDefaults floatingToolbarDefaults, Function0 function0, Modifier modifier, Shape shape, long j, long j2, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2, int i3) {
		this.kind = i3;
		this.text = floatingToolbarDefaults;
		this.onClick = function0;
		this.modifier = modifier;
		this.icon = shape;
		this.containerColor = j;
		this.contentColor = j2;
		this.alignment = mutableInteractionSource;
		this.content = function2;
		this.changed = i;
		this.changedBits = i2;
	}

	/**
	 * Always sets kind 2, which reaches the default branch in invoke.
	 */
	public ToolbarContentLambda(Modifier modifier, String str, IntercomTopBarIcon intercomTopBarIcon, Alignment.Horizontal horizontal, long j, long j2, Function0 function0, Function3 function3, int i, int i2) {
		this.kind = 2;
		this.modifier = modifier;
		this.text = str;
		this.icon = intercomTopBarIcon;
		this.alignment = horizontal;
		this.containerColor = j;
		this.contentColor = j2;
		this.onClick = function0;
		this.content = function3;
		this.changed = i;
		this.changedBits = i2;
	}

	/**
	 * Both colours and the two stored ints pass through in their original positions. The caller's
	 * Composer and int are appended last, and the int is unboxed, so a null second argument throws
	 * NullPointerException.
	 */
	@Override
	public final Object invoke(Object t1, Object t2) {
		int kind = this.kind;
		Function content = this.content;
		Object alignment = this.alignment;
		Object icon = this.icon;
		Object text = this.text;
		switch (kind) {
			case 0:
				return FloatingToolbarDefaults.a((FloatingToolbarDefaults) text, this.onClick, this.modifier, (Shape) icon, this.containerColor, this.contentColor, (MutableInteractionSource) alignment, (Function2) content, this.changed, this.changedBits, (Composer) t1, ((Integer) t2).intValue());
			case 1:
				return FloatingToolbarDefaults.b((FloatingToolbarDefaults) text, this.onClick, this.modifier, (Shape) icon, this.containerColor, this.contentColor, (MutableInteractionSource) alignment, (Function2) content, this.changed, this.changedBits, (Composer) t1, ((Integer) t2).intValue());
			default:
				return IntercomTopBarKt.d(this.modifier, (String) text, (IntercomTopBarIcon) icon, (Alignment.Horizontal) alignment, this.containerColor, this.contentColor, this.onClick, (Function3) content, this.changed, this.changedBits, (Composer) t1, ((Integer) t2).intValue());
		}
	}
}
