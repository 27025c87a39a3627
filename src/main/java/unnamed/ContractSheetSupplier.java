/*
 * Holds contract bottom sheet data and a one-argument callback. When invoked with no arguments, it
 * passes both to one of two vehicle inspection profile helper files that share a simple name but
 * live in different packages.
 */
package unnamed;

import de.daldaro.core.mobile.ui.components.profilescreen.ContractBottomsheetData;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContractSheetSupplier implements Function0 {

    // Fields
    public final int selector;
    public final ContractBottomsheetData data;
    public final Function1 callback;

    public ContractSheetSupplier(
            final ContractBottomsheetData data, final Function1 callback, final int selector) {
        this.selector = selector;
        this.data = data;
        this.callback = callback;
    }

    // Function0 method dispatching on selector
    @Override
    public Object invoke() {
        // Selector 0 uses the imported file. Every other value uses the one written with its full
        // package name, which is needed because the two simple names clash.
        switch (selector) {
            case 0:
                return VehicleInspectionUserProfileContentKt.m(data, callback);
            default:
                return de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt
                        .h(data, callback);
        }
    }
}
