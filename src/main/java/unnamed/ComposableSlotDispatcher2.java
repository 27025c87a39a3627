/*
 * Implements a two-argument Kotlin function whose invoke takes a Compose Composer and a boxed
 * Integer. It hands both, together with two MutableState objects captured at construction, to one
 * of 29 static targets. The index field picks the target: 0 to 27 each have their own branch, and
 * every other value, negatives included, reaches the default branch. The constructor sets all
 * three fields once and invoke only reads them, so one instance routes to the same target on every
 * call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDeviationContentKt;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardPostponementContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureRemarkFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRowKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.GrammarCorrectionButtonKt;
import de.daldaro.core.mobile.ui.speechui.views.ComposableSingletons$LabeledCheckBoxKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIPreviewKt;

import kotlin.jvm.functions.Function2;

/**
 * One class stands in for many call sites that differ only in the target they call. Every target
 * shares one argument shape: two MutableState values, the Composer and the unboxed Integer.
 */
public final class ComposableSlotDispatcher2 implements Function2 {
    /**
     * Passed as the first argument to every target. The field is final, so the same MutableState
     * object is handed over on each invoke even though the value it holds may change between
     * calls.
     */
    public final MutableState firstState;
    /**
     * Selects the branch in invoke. It is set once in the constructor and nothing else changes it.
     */
    public final int index;
    /**
     * Passed as the second argument to every target, after firstState, in the same order for all
     * 29 branches.
     */
    public final MutableState secondState;

    /**
     * Argument order differs from field order: the two states come first and the index last, so
     * callers must pass them as first state, second state, index.
     */
    public ComposableSlotDispatcher2(MutableState firstState, MutableState secondState, int i) {
        this.index = i;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Unboxed before the switch, so a null second argument fails here with
        // NullPointerException, and a non-Integer one with ClassCastException, before any target
        // runs. The composer is cast separately in each branch.
        int intValue = (Integer) changed;
        // Several classes own more than one branch; GenericFormCardKt alone has five, at indices 5
        // to 9. Anyone changing a target must match the index, not only the class.
        switch (this.index) {
            case 0:
                return AdlGGFormCardKt.j(this.firstState, this.secondState, (Composer) composer, intValue);
            case 1:
                return ComposableSingletons$LabeledCheckBoxKt.a(this.firstState, this.secondState, (Composer) composer, intValue);
            case 2:
                return ComposableSingletons$LabeledCheckBoxKt.g(this.firstState, this.secondState, (Composer) composer, intValue);
            case 3:
                return FluidIntakeFormCardKt.q(this.firstState, this.secondState, (Composer) composer, intValue);
            case 4:
                return GenericFormCardBooleanSlotKt.f(this.firstState, this.secondState, (Composer) composer, intValue);
            case 5:
                return GenericFormCardKt.i(this.firstState, this.secondState, (Composer) composer, intValue);
            case 6:
                return GenericFormCardKt.a(this.firstState, this.secondState, (Composer) composer, intValue);
            case 7:
                return GenericFormCardKt.n(this.firstState, this.secondState, (Composer) composer, intValue);
            case 8:
                return GenericFormCardKt.q(this.firstState, this.secondState, (Composer) composer, intValue);
            case 9:
                return GenericFormCardKt.t(this.firstState, this.secondState, (Composer) composer, intValue);
            case 10:
                return GenericFormCardSlotRowKt.i(this.firstState, this.secondState, (Composer) composer, intValue);
            case 11:
                return GenericFormCardSlotRowKt.a(this.firstState, this.secondState, (Composer) composer, intValue);
            case 12:
                return GenericFormCardSlotRowKt.e(this.firstState, this.secondState, (Composer) composer, intValue);
            case 13:
                return GenericFormCardSlotRowKt.d(this.firstState, this.secondState, (Composer) composer, intValue);
            case 14:
                return GenericFormCardTimeSlotKt.h(this.firstState, this.secondState, (Composer) composer, intValue);
            case 15:
                return GenericFormCardTimeSlotKt.e(this.firstState, this.secondState, (Composer) composer, intValue);
            case 16:
                return GenericFormCardTimeSlotKt.l(this.firstState, this.secondState, (Composer) composer, intValue);
            case 17:
                return GenericFormCardTimeSlotKt.a(this.firstState, this.secondState, (Composer) composer, intValue);
            case 18:
                return GrammarCorrectionButtonKt.l(this.firstState, this.secondState, (Composer) composer, intValue);
            case 19:
                return GroupOfferingFormCardKt.w(this.firstState, this.secondState, (Composer) composer, intValue);
            case 20:
                return HospitalSpeechButtonUIPreviewKt.a(this.firstState, this.secondState, (Composer) composer, intValue);
            case 21:
                return MeasureFormCardDeviationContentKt.i(this.firstState, this.secondState, (Composer) composer, intValue);
            case 22:
                // Written fully qualified because the imported MeasureFormCardDeviationContentKt
                // used at index 21 belongs to the hospital package. Index 22 needs the seniorcare
                // class of the same simple name.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardDeviationContentKt.e(this.firstState, this.secondState, (Composer) composer, intValue);
            case 23:
                return MeasureFormCardPostponementContentKt.f(this.firstState, this.secondState, (Composer) composer, intValue);
            case 24:
                // Index 23 uses the imported seniorcare MeasureFormCardPostponementContentKt, so
                // this hospital class of the same simple name has to be named in full.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardPostponementContentKt.h(this.firstState, this.secondState, (Composer) composer, intValue);
            case 25:
                return MeasureRemarkFormCardKt.c(this.firstState, this.secondState, (Composer) composer, intValue);
            case 26:
                return SpeechUiButtonArrangementKt.d(this.firstState, this.secondState, (Composer) composer, intValue);
            case 27:
                return SpeechUiButtonArrangementKt.a(this.firstState, this.secondState, (Composer) composer, intValue);
            // Reached for index 28 and for any value outside 0 to 27, so an unexpected index calls
            // SpeechUiModelDownloadCardKt.h instead of failing.
            default:
                return SpeechUiModelDownloadCardKt.h(this.firstState, this.secondState, (Composer) composer, intValue);
        }
    }
}
