/*
 * Adapts a captured boolean to the Compose Function2 shape of Composer and Integer. On invoke it
 * forwards enabled, the composer and the unboxed integer to one of sixteen composable functions
 * chosen by caseIndex. Each instance is fixed to a single target at construction, so one class
 * serves list items, form cards, buttons, pickers, segmented buttons and pagination.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.OpenHandsfreeItemsButtonKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCardKt;
import de.daldaro.core.mobile.ui.HandsfreeButtonKt;
import de.daldaro.core.mobile.ui.areaselector.views.AreaListItemKt;
import de.daldaro.core.mobile.ui.components.pickers.MultiSelectPickerModalKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.MultiSelectQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingOfferingKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingParticipantKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiPaginationKt;

import kotlin.jvm.functions.Function2;

/**
 * Only the boolean varies the call; caseIndex and enabled are final and are read once per invoke.
 */
public final class BooleanComposableDispatcher implements Function2 {
    public final int caseIndex;
    public final boolean enabled;

    /**
     * The constructor takes the boolean first and the case index second, the reverse of the field
     * order.
     */
    public BooleanComposableDispatcher(boolean z, int i) {
        this.caseIndex = i;
        this.enabled = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        Composer composer = (Composer) obj;
        // obj2 must be an Integer: unboxing throws NullPointerException on null, and the cast
        // throws on any other type.
        int intValue = (Integer) obj2;
        boolean enabled = this.enabled;
        // Cases 8 to 11 all target the material3 segmented button file, and 12 and 13 the
        // pagination file; any index outside 0 to 14, negatives included, falls to the default
        // tire-data target.
        switch (caseIndex) {
            case 0:
                return AreaListItemKt.a(enabled, composer, intValue);
            case 1:
                return CareReportFormCardKt.B(enabled, composer, intValue);
            case 2:
                return GroupOfferingOfferingKt.f(enabled, composer, intValue);
            case 3:
                return GroupOfferingParticipantKt.c(enabled, composer, intValue);
            case 4:
                return HandsfreeButtonKt.a(enabled, composer, intValue);
            case 5:
                return MultiSelectPickerModalKt.i(enabled, composer, intValue);
            case 6:
                return MultiSelectQuestionSlotKt.b(enabled, composer, intValue);
            case 7:
                return OpenHandsfreeItemsButtonKt.a(enabled, composer, intValue);
            case 8:
                return SegmentedButtonKt.c(enabled, composer, intValue);
            case 9:
                return SegmentedButtonKt.j(enabled, composer, intValue);
            case 10:
                return SegmentedButtonKt.b(enabled, composer, intValue);
            case 11:
                return SegmentedButtonKt.f(enabled, composer, intValue);
            case 12:
                return SpeechUiPaginationKt.p(enabled, composer, intValue);
            case 13:
                return SpeechUiPaginationKt.g(enabled, composer, intValue);
            case 14:
                return TireDataFormCardKt.k(enabled, composer, intValue);
            default:
                return TireDataFormCardKt.r(enabled, composer, intValue);
        }
    }
}
