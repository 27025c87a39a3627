/*
 * Bound to a VehicleInspectionUserProfileFragment. When invoked with a Composer and an int, it
 * calls the fragment class's static E for kind 0 or D for any other kind, passing the captured
 * fragment as the first argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.sdk.api.vehicleinspection.VehicleInspectionUserProfileFragment;

import kotlin.jvm.functions.Function2;

public final class UserProfileLambda implements Function2 {
    public final int kind;
    public final VehicleInspectionUserProfileFragment fragment;

    public UserProfileLambda(VehicleInspectionUserProfileFragment vehicleInspectionUserProfileFragment, int i) {
        this.kind = i;
        this.fragment = vehicleInspectionUserProfileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches need obj to be a Composer and obj2 a non-null Integer, or the cast or
        // unboxing throws first.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return VehicleInspectionUserProfileFragment.E(this.fragment, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return VehicleInspectionUserProfileFragment.D(this.fragment, composer2, intValue2);
        }
    }
}
