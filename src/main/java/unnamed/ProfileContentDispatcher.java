/*
 * Three-argument Compose lambda that holds contract bottom sheet data and a callback. On invoke it
 * passes them, with the column scope, Composer and changed flags, to one of three static content
 * functions. Kind 0 goes to the senior care function o and kind 1 to the imported vehicle
 * inspection function i. Every other kind goes to f.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileContentKt;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ProfileContentDispatcher implements Function3 {
	public final ContractBottomsheetData data;
	public final Function1 callback;
	public final int kind;

	public ProfileContentDispatcher(ContractBottomsheetData contractBottomsheetData, Function1 function1, int i) {
		this.kind = i;
		this.data = contractBottomsheetData;
		this.callback = function1;
	}

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return switch (this.kind) {
            // Two classes share the name VehicleInspectionUserProfileContentKt, so this one is
            // fully qualified to tell it apart from the imported one used by kind 1.
            default -> {
                yield de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt.f(this.data,
                        this.callback, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            }
            case 0 -> {
                yield SeniorCareUserProfileContentKt.o(this.data,
                        this.callback, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            }
            case 1 -> {
                yield VehicleInspectionUserProfileContentKt.i(this.data,
                        this.callback, (ColumnScope) scope, (Composer) composer, (Integer) changed);
            }
        };
    }
}
