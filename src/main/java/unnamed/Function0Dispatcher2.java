/*
 * Stores one Function1 and a selector, and on invoke passes that function to one of eight
 * top-level helpers picked by the selector, returning the helper's result. Selectors 0 to 2 reach
 * vehicle-inspection profile helpers, 3 and 4 reach the nutrition form card, and the rest reach
 * the wound creation card.
 */
package unnamed;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.VivendiNutritionFormCardContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.userprofile.vehicleinspection.VehicleInspectionUserProfileContentKt;
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Function0Dispatcher2 implements Function0 {
    public final int selector;
    public final Function1 function;

    /**
     * The stored function is handed to the chosen helper on each call; this class never calls it
     * directly.
     */
    public Function0Dispatcher2(Function1 function, int i) {
        this.selector = i;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        Function1 function = this.function;
        switch (i) {
            case 0:
                return VehicleInspectionUserProfileContentKt.openBluetoothDevicePicker(function);
            case 1:
                return VehicleInspectionUserProfileScreenKt.closeErrorSettings(function);
            case 2:
                return VehicleInspectionUserProfileScreenKt.closeContentSettings(function);
            case 3:
                return VivendiNutritionFormCardContentKt.onUnitCleared(function);
            case 4:
                return VivendiNutritionFormCardContentKt.onNutritionTypeCleared(function);
            case 5:
                return WoundCreationFormCardKt.clearAllSlots(function);
            case 6:
                return WoundCreationFormCardKt.clearWoundType(function);
            // Any selector other than 0 to 6, such as 7 or -1, lands here, so clearAcquiredIn is
            // the fallback.
            default:
                return WoundCreationFormCardKt.clearAcquiredIn(function);
        }
    }
}
