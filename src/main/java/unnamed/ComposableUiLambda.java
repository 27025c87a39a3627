/*
 * Defers a call on a held VehicleInspectionUI into a two-argument composable callback. It passes
 * that instance, the composer and the unboxed change flags to VehicleInspectionUI.E when kind is
 * 0, or to VehicleInspectionUI.D otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.sdk.api.vehicleinspection.VehicleInspectionUI;

import kotlin.jvm.functions.Function2;

public final class ComposableUiLambda implements Function2 {
	public final VehicleInspectionUI ui;

	public ComposableUiLambda(VehicleInspectionUI ui, int i) {
		this.kind = i;
		this.ui = ui;
	}

	public final int kind;

	@Override
	public final Object invoke(Object composer, Object changed) {
		// Any kind other than 0, including negatives, takes the D path.
		switch (this.kind) {
			case 0:
				VehicleInspectionUI ui2 = this.ui;
				return VehicleInspectionUI.E(ui2, (Composer) composer, ((Integer) changed).intValue());
			default:
				return VehicleInspectionUI.D(this.ui, (Composer) composer, ((Integer) changed).intValue());
		}
	}
}
