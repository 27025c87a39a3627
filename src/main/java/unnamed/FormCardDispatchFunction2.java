/*
 * Adapts a single MutableState into a two-argument Function2, so one class can serve as the
 * callback for many composable helpers in form cards, pills, fading edges and a dropdown menu. The
 * selector is set once in the constructor and chooses the helper, and the state is always the
 * first argument passed on. In every branch except selector 1, p1 is cast to a Composer and p2 is
 * unboxed from an Integer. Callers must therefore supply them in that order, and p2 must not be
 * null.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntRect;

import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FixationFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePillKt;
import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;

import kotlin.jvm.functions.Function2;

public final class FormCardDispatchFunction2 implements Function2 {
    public final int selector;
    public final MutableState state;

    public FormCardDispatchFunction2(MutableState state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Selectors 0 through 28 name their helpers directly. Selector 29, and any value outside 0
        // to 28 including negatives, reaches the default branch.
        switch (selector) {
            case 0: return DateTimePillKt.previewButtonsContent(state, (Composer) p1, ((Integer) p2).intValue());
            // Selector 1 is the only branch whose two arguments are IntRect values rather than a
            // Composer and an int. Passing a Composer here would fail the cast.
            case 1: return ExposedDropdownMenuBoxScope.c(state, (IntRect) p1, (IntRect) p2);
            case 2: return ExtendingIconPillKt.previewRowContent(state, (Composer) p1, ((Integer) p2).intValue());
            case 3: return ExtendingIconPillKt.previewSwitchContent(state, (Composer) p1, ((Integer) p2).intValue());
            case 4: return ExtendingIconPillKt.previewColumnContent(state, (Composer) p1, ((Integer) p2).intValue());
            case 5: return ExtendingIconPillKt.previewBody(state, (Composer) p1, ((Integer) p2).intValue());
            // Selectors 6 to 8 all route to FadingEdgeKt and differ only in which of its helpers
            // runs.
            case 6: return FadingEdgeKt.horizontalControl(state, (Composer) p1, ((Integer) p2).intValue());
            case 7: return FadingEdgeKt.reversedControl(state, (Composer) p1, ((Integer) p2).intValue());
            case 8: return FadingEdgeKt.rtlControl(state, (Composer) p1, ((Integer) p2).intValue());
            // Selectors 9 to 16 alternate between the imported seniorcare FixationFormCardKt and
            // the hospital class of the same simple name, which therefore has to be written fully
            // qualified. For example, 11 calls the seniorcare checkOptionCheckbox and 12 calls the
            // hospital checkOptionCheckbox.
            case 9: return FixationFormCardKt.commentCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 10: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt.commentEnabledCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 11: return FixationFormCardKt.checkOptionCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 12: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt.checkOptionCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 13: return FixationFormCardKt.residentSelectedCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 14: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt.patientSelectedCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 15: return FixationFormCardKt.fixationsAvailableCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 16: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FixationFormCardKt.fixationsAvailableCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            // Selectors 17 to 19 use the imported seniorcare FluidIntakeFormCardKt, while 20 and
            // 21 use the fully qualified hospital class of the same simple name.
            case 17: return FluidIntakeFormCardKt.previewCommentAndFillingRows(state, (Composer) p1, ((Integer) p2).intValue());
            case 18: return FluidIntakeFormCardKt.previewFluidIntakeCardSurface(state, (Composer) p1, ((Integer) p2).intValue());
            case 19: return FluidIntakeFormCardKt.invokeFluidIntakeProgress(state, (Composer) p1, ((Integer) p2).intValue());
            case 20: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.previewCommentCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 21: return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.previewFillingRow(state, (Composer) p1, ((Integer) p2).intValue());
            // Selectors 22 to 28 cover the generic slot helpers: 22 and 23 use the boolean slot,
            // 24 and 25 the date slot, and 26 to 28 the date-time slot.
            case 22: return GenericFormCardBooleanSlotKt.fillingCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 23: return GenericFormCardBooleanSlotKt.erroneousCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 24: return GenericFormCardDateSlotKt.fillingCheckboxContent(state, (Composer) p1, ((Integer) p2).intValue());
            case 25: return GenericFormCardDateSlotKt.erroneousCheckboxContent(state, (Composer) p1, ((Integer) p2).intValue());
            case 26: return GenericFormCardDateTimeSlotKt.FillingCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 27: return GenericFormCardDateTimeSlotKt.ErroneousCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            case 28: return GenericFormCardDateTimeSlotKt.ShowAsNowCheckbox(state, (Composer) p1, ((Integer) p2).intValue());
            default: {
                return GenericFormCardKt.fillingCheckboxContent(state, (Composer) p1, ((Integer) p2).intValue());
            }
        }
    }
}
