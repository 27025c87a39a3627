/*
 * One Function2 class stands in for sixteen (Composer, Int) callbacks that share one shape: four
 * captured MutableState values followed by the composer and int passed to invoke. The selector
 * fixed at construction picks the target file function. Values 0 to 14 each have a case, and every
 * other value, negatives included, reaches MeasureFormCardKt.r. All targets get the four states in
 * constructor order, so the caller must order them as the chosen target expects; the class itself
 * only passes the states on and never reads or changes them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;

import kotlin.jvm.functions.Function2;

public final class FormCardComposableFunction implements Function2 {
    public final int selector;
    public final MutableState state;
    public final MutableState state1;
    public final MutableState state2;
    public final MutableState state3;

    /**
     * The selector comes last, after the four states; a wrong number silently calls a different
     * form card function with the same arguments.
     */
    public FormCardComposableFunction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int i) {
        this.selector = i;
        this.state = mutableState;
        this.state1 = mutableState2;
        this.state2 = mutableState3;
        this.state3 = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts obj to Composer and unboxes obj2 itself, so a wrong argument type fails
        // with a ClassCastException only when that case runs.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return CareReportFormCardKt.a(this.state, this.state1, this.state2, this.state3, composer, intValue);
            // Case 1 is the only target from the hospital SDK package rather than the core mobile
            // UI packages.
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ConversationButtonBarKt.i(this.state, this.state1, this.state2, this.state3, composer2, intValue2);
            // Cases 2 and 3 call functions with the same simple name FixationFormCardKt.t from
            // different packages. Case 2 uses the seniorcare speechui one imported above, and case
            // 3 uses the hospital speechui one written with its full package.
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return FixationFormCardKt.t(this.state, this.state1, this.state2, this.state3, composer3, intValue3);
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt.t(this.state, this.state1, this.state2, this.state3, composer4, intValue4);
            // Cases 4 to 6 all target GenericFormCardSlotValueButtonKt, calling b, f and c
            // respectively.
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return GenericFormCardSlotValueButtonKt.b(this.state, this.state1, this.state2, this.state3, composer5, intValue5);
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return GenericFormCardSlotValueButtonKt.f(this.state, this.state1, this.state2, this.state3, composer6, intValue6);
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return GenericFormCardSlotValueButtonKt.c(this.state, this.state1, this.state2, this.state3, composer7, intValue7);
            // Cases 7 to 11 all target GenericFormCardTextSlotKt, calling r, m, h, g and i in that
            // order.
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return GenericFormCardTextSlotKt.r(this.state, this.state1, this.state2, this.state3, composer8, intValue8);
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return GenericFormCardTextSlotKt.m(this.state, this.state1, this.state2, this.state3, composer9, intValue9);
            case 9:
                Composer composer10 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                return GenericFormCardTextSlotKt.h(this.state, this.state1, this.state2, this.state3, composer10, intValue10);
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return GenericFormCardTextSlotKt.g(this.state, this.state1, this.state2, this.state3, composer11, intValue11);
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return GenericFormCardTextSlotKt.i(this.state, this.state1, this.state2, this.state3, composer12, intValue12);
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return GenericFormCardTimeSlotKt.w(this.state, this.state1, this.state2, this.state3, composer13, intValue13);
            // Case 13 goes to GroupOfferingParticipantKt.a; case 14 and the default both call into
            // the measure form card package, the done-content file first.
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return GroupOfferingParticipantKt.a(this.state, this.state1, this.state2, this.state3, composer14, intValue14);
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                return MeasureFormCardDoneContentKt.k(this.state, this.state1, this.state2, this.state3, composer15, intValue15);
            // The default also catches out-of-range selectors such as 15 or -1 without any error.
            default:
                Composer composer16 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                return MeasureFormCardKt.r(this.state, this.state1, this.state2, this.state3, composer16, intValue16);
        }
    }
}
