/*
 * Holds a profile screen content state and a Function1 and, when invoked with a Composer and an
 * Integer, passes all four on to renderMainContent for classId 0, or to modalBottomSheetContent of
 * a second package's VehicleInspectionUserProfileContentKt otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserProfileContentLambda implements Function2 {
    public final int classId;
    public final VehicleInspectionUserProfileScreenViewState.Content content;
    public final Function1 callback;

    public UserProfileContentLambda(int i, VehicleInspectionUserProfileScreenViewState.Content content, Function1 function1) {
        this.classId = i;
        this.content = content;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The default branch spells out the full package because both target classes share
                // the simple name VehicleInspectionUserProfileContentKt.
                return VehicleInspectionUserProfileContentKt.renderMainContent(this.content, this.callback, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt.modalBottomSheetContent(this.content, this.callback, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
