/*
 * Adapts a single Compose MutableState to the two-argument function shape of a composable lambda,
 * which takes a composer and an int of changed flags. A fixed tag routes each call to one of
 * thirty static functions. invoke casts the first argument to Composer and unboxes the second as
 * an Integer. It then passes both, together with the stored state, to the chosen target and
 * returns whatever that target returns.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.sdk.hospital.ui.GenericHospitalFormOverviewPreviewKt;

import kotlin.jvm.functions.Function2;

/**
 * Every invocation of one instance passes the same MutableState object, so repeated recompositions
 * through it share that one state.
 */
public final class FormCardComposeLambda2 implements Function2 {
    /**
     * Fixed routing key: 0 to 28 select explicit targets, and any other value selects the default
     * target.
     */
    public final int type;
    /**
     * Handed unchanged to whichever target the tag picks; this class never reads or replaces it
     * itself.
     */
    public final MutableState state;

    /**
     * The state comes first and the tag last; there is only this one constructor.
     */
    public FormCardComposeLambda2(MutableState mutableState, int type) {
        this.type = type;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.type;
        // Passing anything other than a Composer fails here with ClassCastException, before any
        // target runs.
        Composer composer = (Composer) composerArg;
        // A null changed value throws NullPointerException when unboxed, and a non-Integer throws
        // ClassCastException. Both checks run before the switch, so they apply to every tag.
        int intValue = ((Integer) changedArg).intValue();
        MutableState mutableState = this.state;
        // For example, tag 4 calls the number-slot function b, while tag 29 or -1 reaches default
        // and calls the participant function m.
        switch (type) {
            case 0:
                return GenericFormCardKt.h(mutableState, composer, intValue);
            case 1:
                return GenericFormCardNumberSlotKt.v(mutableState, composer, intValue);
            case 2:
                return GenericFormCardNumberSlotKt.u(mutableState, composer, intValue);
            case 3:
                return GenericFormCardNumberSlotKt.j(mutableState, composer, intValue);
            case 4:
                return GenericFormCardNumberSlotKt.b(mutableState, composer, intValue);
            case 5:
                return GenericFormCardNumberSlotKt.c(mutableState, composer, intValue);
            case 6:
                return GenericFormCardNumberSlotKt.l(mutableState, composer, intValue);
            case 7:
                return GenericFormCardSlotRowKt.p(mutableState, composer, intValue);
            case 8:
                return GenericFormCardSlotRowKt.k(mutableState, composer, intValue);
            case 9:
                return GenericFormCardSlotRowKt.h(mutableState, composer, intValue);
            case 10:
                return GenericFormCardSlotValueButtonKt.g(mutableState, composer, intValue);
            case 11:
                return GenericFormCardSlotValueButtonKt.a(mutableState, composer, intValue);
            case 12:
                return GenericFormCardSlotValueButtonKt.l(mutableState, composer, intValue);
            case 13:
                return GenericFormCardSlotValueButtonKt.k(mutableState, composer, intValue);
            case 14:
                return GenericFormCardTextSlotKt.b(mutableState, composer, intValue);
            case 15:
                return GenericFormCardTextSlotKt.o(mutableState, composer, intValue);
            case 16:
                return GenericFormCardTextSlotKt.s(mutableState, composer, intValue);
            case 17:
                return GenericFormCardTimeSlotKt.k(mutableState, composer, intValue);
            case 18:
                return GenericFormCardTimeSlotKt.g(mutableState, composer, intValue);
            case 19:
                return GenericFormCardTimeSlotKt.d(mutableState, composer, intValue);
            case 20:
                return GenericHospitalFormOverviewPreviewKt.h(mutableState, composer, intValue);
            case 21:
                return GenericHospitalFormOverviewPreviewKt.c(mutableState, composer, intValue);
            case 22:
                return GenericHospitalFormOverviewPreviewKt.i(mutableState, composer, intValue);
            case 23:
                return GrammarCorrectionButtonKt.f(mutableState, composer, intValue);
            case 24:
                return GrammarCorrectionButtonKt.j(mutableState, composer, intValue);
            case 25:
                return GroupOfferingFormCardKt.F(mutableState, composer, intValue);
            case 26:
                return GroupOfferingFormCardKt.H(mutableState, composer, intValue);
            case 27:
                return GroupOfferingOfferingKt.c(mutableState, composer, intValue);
            case 28:
                return GroupOfferingOfferingKt.b(mutableState, composer, intValue);
            // Covers tag 29 and every value outside 0 to 28.
            default:
                return GroupOfferingParticipantKt.m(mutableState, composer, intValue);
        }
    }
}
