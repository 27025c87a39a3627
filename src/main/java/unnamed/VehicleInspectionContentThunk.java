/*
 * Defers one of two content calls as a no-argument Function0, run later with the stored callback
 * and Content state. Variant 0 calls VehicleInspectionUserProfileContentKt.a from the userprofile
 * package. Any other variant calls k on the class of the same name in the sdk profile package.
 * Both calls receive the callback first and the content second.
 */
package unnamed;

import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VehicleInspectionContentThunk implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final VehicleInspectionUserProfileScreenViewState.Content content;

    /**
     * The variant comes first, and the content comes before the callback here even though invoke
     * passes the callback first.
     */
    public VehicleInspectionContentThunk(int i, VehicleInspectionUserProfileScreenViewState.Content content, Function1 function1) {
        this.variant = i;
        this.callback = function1;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        VehicleInspectionUserProfileScreenViewState.Content content = this.content;
        Function1 function1 = this.callback;
        switch (i) {
            case 0:
                return VehicleInspectionUserProfileContentKt.a(function1, content);
            default:
                return de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt.k(function1, content);
        }
    }
}
