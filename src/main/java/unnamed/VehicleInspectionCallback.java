/*
 * One-argument function for the vehicle inspection user profile screen that forwards its argument,
 * together with the scope and view model, to handleScreenAction or handleError, chosen by kind.
 */
package unnamed;

import de.daldaro.core.mobile.userprofile.UserProfileScreenAction;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreenKt;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class VehicleInspectionCallback implements Function1 {
    public final int kind;
    public final CoroutineScope scope;
    public final VehicleInspectionUserProfileViewModel viewModel;

    public VehicleInspectionCallback(CoroutineScope scope, VehicleInspectionUserProfileViewModel viewModel, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    // kind 0 handles a screen action, any other kind an error
    @Override
    public final Object invoke(Object arg) {
        // The argument must match the kind, a UserProfileScreenAction for 0 and an
        // IllegalArgumentException otherwise, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return VehicleInspectionUserProfileScreenKt.handleScreenAction(scope, viewModel, (UserProfileScreenAction) arg);
            default:
                return VehicleInspectionUserProfileScreenKt.handleError(scope, viewModel, (IllegalArgumentException) arg);
        }
    }
}
