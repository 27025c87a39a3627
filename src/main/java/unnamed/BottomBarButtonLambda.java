/*
 * Holds the arguments of one bottom bar button and, when Compose invokes it with a Composer and an
 * Integer, forwards them together with those two values to BottomBarButtonComponentKt.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.BottomBarButtonComponentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomBarButtonLambda implements Function2 {
	public final int index;
	public final boolean enabled;
	public final Function0 onClick;
	public final int sizeFlags;
	public final int stateFlags;

	/**
	 * Parameter names don't match the fields: type fills sizeFlags, showMenuButtons fills
	 * stateFlags, focusRequester fills onClick and target fills enabled.
	 */
	public BottomBarButtonLambda(int index, int type, int showMenuButtons, Function0 focusRequester, boolean target) {
		this.index = index;
		this.enabled = target;
		this.onClick = focusRequester;
		this.sizeFlags = type;
		this.stateFlags = showMenuButtons;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return BottomBarButtonComponentKt.a(this.index, this.enabled, this.onClick, this.sizeFlags, this.stateFlags,
        (Composer) p1, (Integer) p2);
	}
}
