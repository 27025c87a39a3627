/*
 * Binds a defect value and a SupportedFixedFields set to a three-argument callback. Each call
 * forwards the bound pair together with its three arguments to one of two static content
 * functions, chosen by kind.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;

import kotlin.jvm.functions.Function3;

public final class DefectCardContentInvoker implements Function3 {
    /**
     * 0 picks the regular content function, and every other value picks the second one.
     */
    public final int kind;
    public final VehicleInspectionFormCardState.DefectValue defectValue;
    public final SupportedFixedFields fixedFields;

    public DefectCardContentInvoker(VehicleInspectionFormCardState.DefectValue defectValue, SupportedFixedFields supportedFixedFields, int i) {
        this.kind = i;
        this.defectValue = defectValue;
        this.fixedFields = supportedFixedFields;
    }

    /**
     * Arguments arrive as Object and are cast in order to AnimatedVisibilityScope, Composer and
     * Integer. A wrong type throws ClassCastException, and a null third argument throws
     * NullPointerException when it is unboxed. The bound defect value and fields go first in the
     * forwarded call, followed by the three arguments.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i = this.kind;
        SupportedFixedFields supportedFixedFields = this.fixedFields;
        VehicleInspectionFormCardState.DefectValue defectValue = this.defectValue;
        AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                return RegularMobilityDefectFormContentKt.l(defectValue, supportedFixedFields, animatedVisibilityScope, composer, intValue);
            default:
                return TMPVehicleDefectFormContentKt.q(defectValue, supportedFixedFields, animatedVisibilityScope, composer, intValue);
        }
    }
}
