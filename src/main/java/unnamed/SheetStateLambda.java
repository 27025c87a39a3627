/*
 * Binds a SheetState to a single-argument function that forwards to one of four bottom-sheet
 * helpers. Kinds 0 and 2 expect a Float; kind 1 and all other values expect a GraphicsLayerScope.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class SheetStateLambda implements Function1 {
	public final int kind;
	public final SheetState sheetState;

	public SheetStateLambda(SheetState sheetState, int i) {
		this.kind = i;
		this.sheetState = sheetState;
	}

	@Override
	public final Object invoke(Object t) {
		int kind = this.kind;
		SheetState sheetState = this.sheetState;
		switch (kind) {
			case 0:
				// The Float stays boxed here, so a null value is not unboxed in this class.
				return BottomSheetScaffoldKt.n(sheetState, (Float) t);
			case 1:
				return SheetDefaultsKt.t(sheetState, (GraphicsLayerScope) t);
			case 2:
				return SheetDefaultsKt.q(sheetState, (Float) t);
			default:
				return SheetDefaultsKt.h(sheetState, (GraphicsLayerScope) t);
		}
	}
}
