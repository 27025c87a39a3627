/*
 * Holds one MutableState and a selector, and on each invoke passes that same state to one of
 * thirty static functions across Compose text, Intercom and app UI files, returning whatever that
 * function returns. The selector is fixed at construction, so an instance always calls the same
 * target. The field keeps the caller's state object itself, so the target sees any changes made to
 * it elsewhere.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.button.ComposableSingletons$SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.components.achievements.AchievementPopupKt;
import de.daldaro.core.mobile.ui.components.settings.ClickableSettingsRowKt;
import de.daldaro.core.mobile.ui.contract.ContractFormKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentRatingSlotKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.CareAssessmentYesNoUnanswerableSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.ComposableSingletons$OutlinedSlotKt;
import de.daldaro.sdk.hospital.ui.components.gate.ConsentGateKt;

import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.survey.block.BlockViewKt;

import kotlin.jvm.functions.Function0;

public final class ComposableFactoryFunction implements Function0 {
    /**
     * Picks the target in invoke: 0 through 28 each map to a listed case, and any other value,
     * negative or above 28, goes to ConversationKebabKt.e.
     */
    public final int kind;
    /**
     * Passed unchanged as the sole argument to every target; this class never reads or writes it
     * itself.
     */
    public final MutableState state;

    public ComposableFactoryFunction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        MutableState mutableState = this.state;
        // The target's return value is passed back untouched, so the result type depends entirely
        // on which kind was chosen.
        switch (i) {
            case 0:
                return AchievementPopupKt.j(mutableState);
            case 1:
                return AchievementPopupKt.o(mutableState);
            case 2:
                return AndroidTextContextMenuToolbarProvider_androidKt.a(mutableState);
            case 3:
                return BasicTextContextMenuProviderKt.d(mutableState);
            case 4:
                return BasicTextKt.p(mutableState);
            case 5:
                return BlockViewKt.f(mutableState);
            case 6:
                return BlockViewKt.c(mutableState);
            case 7:
                return BlockViewKt.e(mutableState);
            case 8:
                return BlockViewKt.i(mutableState);
            case 9:
                return CareAssessmentRatingSlotKt.d(mutableState);
            case 10:
                return CareAssessmentYesNoUnanswerableSlotKt.j(mutableState);
            // Two classes share the simple name CareReportFormCardKt. The unqualified name here
            // and in cases 16 to 18 resolves through the import to the
            // seniorcare.speechui.formcards one, while cases 12 to 15 spell out the
            // hospital.speechui.formcards package.
            case 11:
                return CareReportFormCardKt.s0(mutableState);
            // Cases 12 to 15 form one group on the hospital card file; dropping the full
            // qualification would make these names resolve to the imported seniorcare class
            // instead.
            case 12:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.N(mutableState);
            case 13:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.G(mutableState);
            case 14:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.e(mutableState);
            case 15:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt.z(mutableState);
            case 16:
                return CareReportFormCardKt.O(mutableState);
            case 17:
                return CareReportFormCardKt.t0(mutableState);
            case 18:
                return CareReportFormCardKt.v0(mutableState);
            case 19:
                return ClickableMessageRowKt.c(mutableState);
            case 20:
                return ClickableSettingsRowKt.e(mutableState);
            case 21:
                return ClickableSettingsRowKt.l(mutableState);
            case 22:
                return ClickableSettingsRowKt.j(mutableState);
            case 23:
                return ComposableSingletons$OutlinedSlotKt.r(mutableState);
            case 24:
                return ComposableSingletons$OutlinedSlotKt.s(mutableState);
            case 25:
                return ComposableSingletons$SegmentedCapsuleButtonKt.h(mutableState);
            case 26:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.j(mutableState);
            case 27:
                return ConsentGateKt.d(mutableState);
            case 28:
                return ContractFormKt.k(mutableState);
            // The default branch serves both kind 29 and every out-of-range selector, so a wrong
            // kind never throws here but calls ConversationKebabKt.e.
            default:
                return ConversationKebabKt.e(mutableState);
        }
    }
}
