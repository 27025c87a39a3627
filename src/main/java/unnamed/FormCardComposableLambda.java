/*
 * A two-argument Compose callback that holds three MutableState objects and a selector. On invoke
 * it passes the states, the Composer and the int flags to one composable body chosen by the
 * selector. One class serves seventeen targets: care-report, fluid-intake, generic slot, hospital
 * overview preview, grammar-correction, measure and wound form cards. Selectors 0 to 15 map to
 * fixed targets, and any other value falls to the default. The states are passed on in constructor
 * order, so that order must match each target's parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.sdk.hospital.ui.GenericHospitalFormOverviewPreviewKt;

import kotlin.jvm.functions.Function2;

/**
 * Instances never change; the selector and the states are fixed at construction.
 */
public final /* synthetic */ class FormCardComposableLambda implements Function2 {
    public final /* synthetic */ int selector;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * The three states come first and the selector last; a selector outside 0 to 15 reaches the
     * default branch.
     */
    public /* synthetic */ FormCardComposableLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.selector = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    /**
     * obj must be a Composer and obj2 a boxed Integer. Any other type throws ClassCastException
     * before a target runs, and a null obj2 fails on unboxing.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return CareReportFormCardKt.R(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return CareReportFormCardKt.O(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return FluidIntakeFormCardKt.m(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Selectors 3 to 5 all go to the generic boolean slot; they differ only in which
                // of its functions receives the states.
                return GenericFormCardBooleanSlotKt.g(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return GenericFormCardBooleanSlotKt.e(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return GenericFormCardBooleanSlotKt.d(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return GenericFormCardTextSlotKt.j(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                // Selectors 7 and 8 both go to the hospital form overview preview.
                return GenericHospitalFormOverviewPreviewKt.g(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return GenericHospitalFormOverviewPreviewKt.a(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 9:
                // Selectors 9 to 11 all go to the grammar-correction button.
                return GrammarCorrectionButtonKt.k(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return GrammarCorrectionButtonKt.b(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return GrammarCorrectionButtonKt.a(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return MeasureFormCardDoneContentKt.l(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return MeasureFormCardKt.c(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 14:
                // Cases 14 and 15 use the seniorcare wound cards imported above.
                return WoundCreationFormCardKt.B(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return WoundDevelopmentFormCardKt.o(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The hospital package has its own WoundDevelopmentFormCardKt, which clashes with
                // the imported seniorcare class of that name, so it is written fully qualified
                // here.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCardKt.C(this.firstState, this.secondState, this.thirdState, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
