/*
 * One-argument callback that carries a long color and an int size. Kind 0 takes a Context and
 * hands it with both values to LoadingScreenKt. Any other kind takes a DrawScope and hands it to
 * Material3's ProgressIndicatorKt.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import io.intercom.android.sdk.m5.components.LoadingScreenKt;

import kotlin.jvm.functions.Function1;

public final class LoadingProgressLambda implements Function1 {
	public final int kind;
	/**
	 * Kept as a raw long and passed unchanged to both targets.
	 */
	public final long color;
	public final int size;

	public LoadingProgressLambda(long color, int size, int kind) {
		this.kind = kind;
		this.color = color;
		this.size = size;
	}

	@Override
	public final Object invoke(Object arg) {
		switch(kind) {
			case 0: Context context = (Context)arg;
			int contextSize = this.size;
			return LoadingScreenKt.b(color, contextSize, context);
			// Any kind but 0 lands here and requires the argument to be a DrawScope.
			default: DrawScope drawScope = (DrawScope)arg;
			int drawSize = this.size;
			return ProgressIndicatorKt.j(color, drawSize, drawScope);
		}
	}
}
