/*
 * Wraps one set of captured inspection objects as a Compose content lambda that takes a Composer
 * and a changed-flags int. Both branches forward the same four captured values plus the two call
 * arguments to InspectionSpeechButtonUIOverlayKt. They differ only in the target body chosen by
 * variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.sdk.components.gate.SharedGatesViewModel;
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlayKt;
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel;
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl;

import kotlin.jvm.functions.Function2;

public final class SpeechButtonOverlayLambda implements Function2 {

    public final int variant;

    public final VehicleInspectionSpeechButtonUiViewModel viewModel;

    public final SharedGatesViewModel gatesViewModel;

    public final VehicleInspectionImpl inspection;

    /**
     * Int passed unchanged to the target ahead of the Composer, separate from the changed flags
     * that arrive on each call.
     */
    public final int flags;

    /**
     * The constructor takes variant last even though it is the first field assigned, so callers
     * must keep this argument order.
     */
    public SpeechButtonOverlayLambda(VehicleInspectionSpeechButtonUiViewModel vehicleInspectionSpeechButtonUiViewModel, SharedGatesViewModel sharedGatesViewModel, VehicleInspectionImpl vehicleInspectionImpl, int flags, int variant) {
        this.variant = variant;
        this.viewModel = vehicleInspectionSpeechButtonUiViewModel;
        this.gatesViewModel = sharedGatesViewModel;
        this.inspection = vehicleInspectionImpl;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return InspectionSpeechButtonUIOverlayKt.b(this.viewModel, this.gatesViewModel, this.inspection, this.flags, composer, changed);
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return InspectionSpeechButtonUIOverlayKt.j(this.viewModel, this.gatesViewModel, this.inspection, this.flags, composer2, changed2);
        }
    }
}
