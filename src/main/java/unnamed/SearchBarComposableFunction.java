/*
 * Gives four composable search bar pieces one Function2 shape. It captures a focus requester and a
 * content lambda. On invoke it forwards them, with the Composer and the unboxed Integer argument,
 * to one of four static functions chosen by kind.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function2;

public final class SearchBarComposableFunction implements Function2 {
	// Selects which composable invoke delegates to.
	public final int kind;
	public final Function2 content;
	public final FocusRequester focusRequester;

	/**
	 * The constructor order is focus requester, content, then kind. The fields are assigned in a
	 * different order, which changes nothing.
	 */
	public SearchBarComposableFunction(FocusRequester focusRequester, Function2 function2, int i) {
		this.kind = i;
		this.focusRequester = focusRequester;
		this.content = function2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int i = this.kind;
		FocusRequester focusRequester = this.focusRequester;
		Function2 function2 = this.content;
		Composer composer = (Composer) obj;
		int iIntValue = ((Integer) obj2).intValue();
		switch (i) {
			case 0:
				return SearchBarKt.Z(focusRequester, function2, composer, iIntValue);
			case 1:
				return SearchBarKt.a0(focusRequester, function2, composer, iIntValue);
			case 2:
				return SearchBarKt.C(focusRequester, function2, composer, iIntValue);
			default:
				return SearchBarKt.n0(focusRequester, function2, composer, iIntValue);
		}
	}
}
