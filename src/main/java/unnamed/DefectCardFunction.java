/*
 * Captures everything a mobility defect form content function needs and defers the call as a
 * Kotlin Function2 of a Composer and an int changed value. The constructor only stores its
 * arguments. invoke casts the composer, unboxes changed and forwards all ten stored values, in the
 * constructor's order, to one of four functions in the regular or TMP vehicle defect content
 * classes, chosen by index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class DefectCardFunction implements Function2 {
    /**
     * Chooses the target in invoke: 0 and 1 go to the regular content class, 2 and any other value
     * go to the TMP content class.
     */
    public final int index;
    public final VehicleInspectionFormCardState.DefectValue defectValue;
    public final SupportedFixedFields supportedFields;
    public final boolean flag;
    public final boolean flag2;
    public final LocalDateTime time;
    public final InspectionFormCardMode mode;
    public final Function1 callback;
    public final Modifier modifier;
    /**
     * value1 and value2 are passed through untouched as the two int arguments that come just
     * before the Composer in every target call.
     */
    public final int value1;
    public final int value2;

    public DefectCardFunction(VehicleInspectionFormCardState.DefectValue defectValue, SupportedFixedFields supportedFields, boolean flag, boolean flag2, LocalDateTime time, InspectionFormCardMode mode, Function1 callback, Modifier modifier, int value1, int value2, int index) {
        this.index = index;
        this.defectValue = defectValue;
        this.supportedFields = supportedFields;
        this.flag = flag;
        this.flag2 = flag2;
        this.time = time;
        this.mode = mode;
        this.callback = callback;
        this.modifier = modifier;
        this.value1 = value1;
        this.value2 = value2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch receives the same argument list and only the called function differs; any
        // index above 2, or any negative one, ends in l.
        switch (this.index) {
            case 0:
                return RegularMobilityDefectFormContentKt.m(this.defectValue, this.supportedFields, this.flag, this.flag2, this.time, this.mode, this.callback, this.modifier, this.value1, this.value2, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return RegularMobilityDefectFormContentKt.i(this.defectValue, this.supportedFields, this.flag, this.flag2, this.time, this.mode, this.callback, this.modifier, this.value1, this.value2, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return TMPVehicleDefectFormContentKt.g(this.defectValue, this.supportedFields, this.flag, this.flag2, this.time, this.mode, this.callback, this.modifier, this.value1, this.value2, (Composer) composer, ((Integer) changed).intValue());
            default:
                return TMPVehicleDefectFormContentKt.l(this.defectValue, this.supportedFields, this.flag, this.flag2, this.time, this.mode, this.callback, this.modifier, this.value1, this.value2, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
