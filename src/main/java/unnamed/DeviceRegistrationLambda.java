/*
 * Four-argument composable callback over a captured list. Kind 0 acts as a pager page renderer,
 * taking a PagerScope, a page index, a Composer and a change mask. Any other kind acts as an
 * AnimatedContent body, taking a scope, an integer target state, a Composer and a change mask.
 * Both forward the list with those arguments to DeviceRegistrationScreenKt.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function4;

public final class DeviceRegistrationLambda implements Function4 {
	public final int kind;
	public final List items;

	public DeviceRegistrationLambda(List list, int kind) {
		this.kind = kind;
		this.items = list;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
		switch(kind) {
			// The page index arrives boxed as arg2 and is unboxed, so a null index throws here.
			case 0: PagerScope pagerScope = (PagerScope)arg1;
			int page = ((Integer)arg2).intValue();
			Composer pagerComposer = (Composer)arg3;
			int pagerChanged = ((Integer)arg4).intValue();
			return DeviceRegistrationScreenKt.p(items, pagerScope, page, pagerComposer, pagerChanged);
			default: AnimatedContentScope contentScope = (AnimatedContentScope)arg1;
			// The animated target state is an Integer here; both branches read the Composer from
			// arg3 and the change mask from arg4.
			int state = ((Integer)arg2).intValue();
			Composer contentComposer = (Composer)arg3;
			int contentChanged = ((Integer)arg4).intValue();
			return DeviceRegistrationScreenKt.r(items, contentScope, state, contentComposer, contentChanged);
		}
	}
}
