/*
 * Adapts one of two profile-screen content functions to a four-argument lambda that receives an
 * AnimatedContentScope, a view state, a Composer and an int. Which constructor is used fixes the
 * variant: modifier then callback gives the senior-care path, callback then modifier gives the
 * vehicle-inspection path. Both paths pass the stored modifier and callback along with the four
 * call arguments; they differ in the view-state type expected and in the order the two stored
 * values are passed.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenKt;
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewState;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class UserProfileScreenLambda implements Function4 {
    public final int variant;
    public final Modifier modifier;
    public final Function1 callback;

    /**
     * Variant 0; only the order of the two arguments separates this from the other constructor, so
     * swapping them switches the screen that is drawn.
     */
    public UserProfileScreenLambda(Modifier modifier, Function1 function1) {
        this.variant = 0;
        this.modifier = modifier;
        this.callback = function1;
    }

    public UserProfileScreenLambda(Function1 function1, Modifier modifier) {
        this.variant = 1;
        this.callback = function1;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                // p2 must be a SeniorCareUserProfileScreenViewState; handing in a
                // vehicle-inspection state throws ClassCastException here.
                SeniorCareUserProfileScreenViewState seniorCareUserProfileScreenViewState = (SeniorCareUserProfileScreenViewState) p2;
                Composer composer = (Composer) p3;
                int intValue = ((Integer) p4).intValue();
                return SeniorCareUserProfileScreenKt.animatedContentBody(this.modifier, this.callback, animatedContentScope, seniorCareUserProfileScreenViewState, composer, intValue);
            }
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                VehicleInspectionUserProfileScreenViewState vehicleInspectionUserProfileScreenViewState = (VehicleInspectionUserProfileScreenViewState) p2;
                Composer composer = (Composer) p3;
                int intValue = ((Integer) p4).intValue();
                // Here the callback comes before the modifier, the reverse of the senior-care
                // call, matching the parameter order of this target.
                return VehicleInspectionUserProfileScreenKt.animatedScreenContent(this.callback, this.modifier, animatedContentScope, vehicleInspectionUserProfileScreenViewState, composer, intValue);
            }
        }
    }
}
