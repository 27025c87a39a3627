/*
 * Holds the arguments of a vehicle inspection profile content call so Compose can run it later.
 * invoke forwards content, onAction, slot, modifier and the two ints, plus the composer and
 * changed flags. Mode 0 sends them to the core mobile VehicleInspectionUserProfileContentKt.d, and
 * any other mode sends them to method g of the SDK class of the same name.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileScreenViewState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VehicleInspectionProfileContent implements Function2 {

    public final int mode;
    public final VehicleInspectionUserProfileScreenViewState.Content content;
    public final Function2 slot;
    public final int flags1;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int flags2;
    /**
     * Parameters arrive as content, onAction, slot, modifier, unlike the field order, and invoke
     * passes them on in that same parameter order.
     */
    public VehicleInspectionProfileContent(VehicleInspectionUserProfileScreenViewState.Content content, Function1 onAction, Function2 slot, Modifier modifier, int flags1, int flags2, int mode) {
        this.mode = mode;
        this.content = content;
        this.onAction = onAction;
        this.slot = slot;
        this.modifier = modifier;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                return VehicleInspectionUserProfileContentKt.d(this.content, this.onAction, this.slot, this.modifier, this.flags1, this.flags2, (Composer)composer, ((Integer)changed));
            default:
                return de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileContentKt.g(this.content, this.onAction, this.slot, this.modifier, this.flags1, this.flags2, (Composer)composer, ((Integer)changed));
        }
    }
}
