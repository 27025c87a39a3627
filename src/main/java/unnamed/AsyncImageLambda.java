/*
 * Deferred call to an AsyncImage composable from one of two image-loading libraries. The
 * constructor captures the image state and all display parameters, and invoke, given a Composer
 * and an Integer change mask, passes them on unchanged. Kind 0 treats state as coil3's
 * AsyncImageState and calls into coil3.compose. Any other kind treats it as the coil.compose
 * AsyncImageState and calls that library's AsyncImageKt.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.AsyncImageKt;
import coil3.compose.internal.AsyncImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncImageLambda implements Function2 {
	public final int kind;
	/**
	 * Typed Object because it holds the state class of whichever library kind selects; if the
	 * stored state does not match kind, invoke throws ClassCastException.
	 */
	public final Object state;
	public final String contentDescription;
	public final Modifier modifier;
	public final Function1 onLoading;
	public final Function1 onSuccess;
	public final Alignment alignment;
	public final ContentScale contentScale;
	public final float alpha;
	public final ColorFilter colorFilter;
	public final int filterQuality;
	public final boolean clip;
	/**
	 * changedFlags and changedFlags2 are fixed at construction and passed before the Composer; the
	 * Integer given to invoke travels separately as the last argument.
	 */
	public final int changedFlags;
	public final int changedFlags2;

	public AsyncImageLambda(Object state, String s, Modifier modifier, Function1 function, Function1 function1, Alignment alignment, ContentScale scale, float f1, ColorFilter colorFilter,
					 int i1, boolean b1, int i2, int i3, int kind) {
		this.kind = kind;
		this.state = state;
		this.contentDescription = s;
		this.modifier = modifier;
		this.onLoading = function;
		this.onSuccess = function1;
		this.alignment = alignment;
		this.contentScale = scale;
		this.alpha = f1;
		this.colorFilter = colorFilter;
		this.filterQuality = i1;
		this.clip = b1;
		this.changedFlags = i2;
		this.changedFlags2 = i3;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		switch (this.kind) {
			case 0:
			// Each branch casts state and unpacks the Composer and the change mask itself, because
			// the two targets expect different state classes.
			AsyncImageState coil3State = (AsyncImageState)this.state;
				Composer coil3Composer = (Composer)arg1;
			int coil3Changed = ((Integer)arg2).intValue();
			return AsyncImageKt.a(coil3State, contentDescription, modifier, onLoading, onSuccess, alignment, contentScale, alpha, colorFilter, filterQuality, clip, changedFlags,
					changedFlags2, coil3Composer, coil3Changed);
			// Every kind except 0 lands here, so any new kind value takes the coil.compose path
			// unless a case is added for it.
			default:
			coil.compose.AsyncImageState coilState = (coil.compose.AsyncImageState)this.state;
				Composer coilComposer = (Composer)arg1;
				int coilChanged = ((Integer)arg2).intValue();
				return coil.compose.AsyncImageKt.b(coilState, contentDescription, modifier, onLoading, onSuccess, alignment, contentScale, alpha, colorFilter, filterQuality, clip, changedFlags, changedFlags2, coilComposer, coilChanged);
		}
	}
}
