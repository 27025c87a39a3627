/*
 * Captures every argument of a mobility defect form card call so that it can be replayed later as
 * a two-argument function of a Composer and an int. invoke casts the first argument to Composer,
 * unboxes the second, and forwards both after the captured values. The variant field picks which
 * of two MobilityDefectFormCardKt entry points receives them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.MobilityDefectFormCardKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MobilityDefectCardComposable implements Function2 {
    /**
     * 0 selects invokeMobilityDefectFormCardNested; any other value, negative ones included,
     * selects invokeMobilityDefectFormCard.
     */
    public final int variant;
    public final VehicleInspectionFormCardState.DefectValue defectValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final SupportedFixedFields supportedFixedFields;
    public final boolean thirdFlag;
    public final Function1 onValueChange;
    public final LocalDateTime dateTime;
    public final InspectionFormCardMode mode;
    public final Modifier modifier;
    /**
     * Passed through unchanged to the card function ahead of the Composer and the int given at
     * invoke time; nothing in this class reads its bits.
     */
    public final int changed;
    public final int defaultMask;

    public MobilityDefectCardComposable(VehicleInspectionFormCardState.DefectValue defectValue, boolean z, boolean z2,
            SupportedFixedFields supportedFixedFields, boolean z3, Function1 function1, LocalDateTime localDateTime,
            InspectionFormCardMode inspectionFormCardMode, Modifier modifier, int i1, int i2, int i3) {
        // The constructor arguments i1, i2 and i3 become changed, defaultMask and variant, so the
        // last argument decides the branch in invoke.
        this.variant = i3;
        this.defectValue = defectValue;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.supportedFixedFields = supportedFixedFields;
        this.thirdFlag = z3;
        this.onValueChange = function1;
        this.dateTime = localDateTime;
        this.mode = inspectionFormCardMode;
        this.modifier = modifier;
        this.changed = i1;
        this.defaultMask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A second argument that is not an Integer throws ClassCastException, and a null one
        // throws NullPointerException on unboxing.
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Both branches pass the same thirteen arguments in the same order and differ only
                // in the target function.
                return MobilityDefectFormCardKt.invokeMobilityDefectFormCardNested(this.defectValue, this.firstFlag, this.secondFlag, this.supportedFixedFields, this.thirdFlag, this.onValueChange, this.dateTime, this.mode, this.modifier, this.changed, this.defaultMask, composer, intValue);
            default:
                return MobilityDefectFormCardKt.invokeMobilityDefectFormCard(this.defectValue, this.firstFlag, this.secondFlag, this.supportedFixedFields, this.thirdFlag, this.onValueChange, this.dateTime, this.mode, this.modifier, this.changed, this.defaultMask, composer, intValue);
        }
    }
}
