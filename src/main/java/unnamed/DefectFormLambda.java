/*
 * Lets two Compose content lambdas share one Function3 class. It captures a defect value, a
 * callback and a date-time, and invoke passes them, along with its three call arguments, to the
 * lambda that kind selects.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class DefectFormLambda implements Function3 {
    /**
     * 0 selects the regular mobility defect content, and every other value selects the TMP vehicle
     * defect content.
     */
    public final int kind;
    public final VehicleInspectionFormCardState.DefectValue defectValue;
    public final Function1 callback;
    public final LocalDateTime dateTime;

    public DefectFormLambda(VehicleInspectionFormCardState.DefectValue defectValue, Function1 function1, LocalDateTime localDateTime, int i) {
        this.kind = i;
        this.defectValue = defectValue;
        this.callback = function1;
        this.dateTime = localDateTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // The arguments are cast to AnimatedVisibilityScope, Composer and Integer in that
                // order. A wrong type throws ClassCastException, and a null third argument throws
                // NullPointerException when it is unboxed.
                return RegularMobilityDefectFormContentKt.fixedAtSlotContent$lambda$16$lambda$15$lambda$14$lambda$7$lambda$6$lambda$5(this.defectValue, this.callback, this.dateTime, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());

            default:
                return TMPVehicleDefectFormContentKt.renderWasFixedAtField$lambda$28$lambda$27$lambda$26$lambda$11$lambda$10(this.defectValue, this.callback, this.dateTime, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());

        }
    }
}
