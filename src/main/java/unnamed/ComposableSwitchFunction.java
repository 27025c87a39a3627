/*
 * Packs one integer and a selector into a two-argument Kotlin function. Its invoke forwards that
 * integer, the composer and the changed flags to one of thirty static composable helpers spread
 * over several UI packages. One class can therefore stand in for many small callbacks that differ
 * only in which helper they reach. Both fields are fixed at construction, so repeated invokes
 * always reach the same helper with the same value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.components.patient.PatientOverviewKt;
import de.daldaro.core.mobile.ui.components.pin.PinDialKt;
import de.daldaro.core.mobile.ui.components.pin.PinDisplayKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.OutlinedSlotKt;
import de.daldaro.core.mobile.ui.syncmodal.components.OutgoingRowKt;
import de.daldaro.core.mobile.ui.syncmodal.content.OutgoingContentKt;
import de.daldaro.core.mobile.ui.voizeicons.OffSmallKt;
import de.daldaro.core.mobile.ui.voizeicons.PartyKt;
import de.daldaro.core.mobile.ui.voizeicons.PauseCircleKt;
import de.daldaro.core.mobile.ui.voizeicons.PauseRecordingKt;
import de.daldaro.core.mobile.ui.voizeicons.PersonAlertKt;
import de.daldaro.core.mobile.ui.voizeicons.PersonSearchKt;
import de.daldaro.core.mobile.ui.voizeicons.PersonWalkingKt;
import de.daldaro.core.mobile.ui.voizeicons.PhoneKt;
import de.daldaro.core.mobile.ui.voizeicons.PillsSolidKt;
import de.daldaro.sdk.api.seniorcare.components.OnboardingComponentKt;
import de.daldaro.sdk.components.gate.PermissionGateKt;
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsIndicatorKt;

import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingCellKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSwitchFunction implements Function2 {

    // Fields
    public final int selector;
    /**
     * Passed unchanged as the first argument to whichever helper the selector picks.
     */
    public final int value;

    /**
     * Arguments come value first and selector second, the reverse of the order in which the fields
     * are assigned.
     */
    public ComposableSwitchFunction(final int value, final int selector) {
        this.selector = selector;
        this.value = value;
    }

    // Function2 method dispatching on selector
    @Override
    public Object invoke(final Object composer, final Object changed) {
        // Every branch casts changed to Integer, so a null or non-Integer object fails whichever
        // helper is chosen.
        switch (selector) {
            // Cases 0 to 2 reach three different helpers of the numeric rating cell file, and
            // cases 3 to 5 reach three of the numeric rating question file, so neighbouring
            // selectors are not interchangeable.
            case 0:
                return NumericRatingCellKt.b(value, (Composer) composer, (Integer) changed);
            case 1:
                return NumericRatingCellKt.d(value, (Composer) composer, (Integer) changed);
            case 2:
                return NumericRatingCellKt.c(value, (Composer) composer, (Integer) changed);
            case 3:
                return NumericRatingQuestionKt.g(value, (Composer) composer, (Integer) changed);
            case 4:
                return NumericRatingQuestionKt.c(value, (Composer) composer, (Integer) changed);
            case 5:
                return NumericRatingQuestionKt.f(value, (Composer) composer, (Integer) changed);
            case 6:
                return OffSmallKt.a(value, (Composer) composer, (Integer) changed);
            case 7:
                return OnboardingComponentKt.l(value, (Composer) composer, (Integer) changed);
            case 8:
                return OtherOptionKt.a(value, (Composer) composer, (Integer) changed);
            case 9:
                return OutgoingContentKt.e(value, (Composer) composer, (Integer) changed);
            case 10:
                // Selectors 10 and 11 both reach the outgoing row file, but through different
                // helpers.
                return OutgoingRowKt.n(value, (Composer) composer, (Integer) changed);
            case 11:
                return OutgoingRowKt.f(value, (Composer) composer, (Integer) changed);
            case 12:
                return OutlinedSlotKt.b(value, (Composer) composer, (Integer) changed);
            case 13:
                return PartyKt.a(value, (Composer) composer, (Integer) changed);
            case 14:
                // Selectors 14 and 15 likewise reach two different helpers of the patient overview
                // file.
                return PatientOverviewKt.m(value, (Composer) composer, (Integer) changed);
            case 15:
                return PatientOverviewKt.a(value, (Composer) composer, (Integer) changed);
            case 16:
                return PauseCircleKt.a(value, (Composer) composer, (Integer) changed);
            case 17:
                return PauseRecordingKt.a(value, (Composer) composer, (Integer) changed);
            case 18:
                // Selectors 18 and 19 reach two distinct helpers of the paused conversations
                // indicator file.
                return PausedSisConversationsIndicatorKt.b(value, (Composer) composer, (Integer) changed);
            case 19:
                return PausedSisConversationsIndicatorKt.e(value, (Composer) composer, (Integer) changed);
            case 20:
                return PdfAttachmentBlockKt.e(value, (Composer) composer, (Integer) changed);
            case 21:
                return PermissionDeniedDialogKt.b(value, (Composer) composer, (Integer) changed);
            case 22:
                return PermissionGateKt.c(value, (Composer) composer, (Integer) changed);
            case 23:
                return PersonAlertKt.a(value, (Composer) composer, (Integer) changed);
            case 24:
                return PersonSearchKt.a(value, (Composer) composer, (Integer) changed);
            case 25:
                return PersonWalkingKt.a(value, (Composer) composer, (Integer) changed);
            case 26:
                return PhoneKt.a(value, (Composer) composer, (Integer) changed);
            case 27:
                return PillsSolidKt.a(value, (Composer) composer, (Integer) changed);
            case 28:
                return PinDialKt.j(value, (Composer) composer, (Integer) changed);
            // Catch-all: 29 and any value outside 0 to 28, negatives included, end here, so a
            // wrong selector calls the pin display helper instead of throwing.
            default:
                return PinDisplayKt.b(value, (Composer) composer, (Integer) changed);
        }
    }
}
