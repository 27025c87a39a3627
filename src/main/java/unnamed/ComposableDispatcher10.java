/*
 * Adapts one of twenty composable content functions to Kotlin's three-argument function interface,
 * so that one class can serve as the content lambda for many call sites. The constructor fixes the
 * text and the case number. Each invoke call casts the scope, composer and change flags and
 * forwards them, together with the stored text, to the chosen target. Neither field changes after
 * construction, so every recomposition reaches the same target with the same text.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.material3.TooltipScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.AlternativesKt;
import de.daldaro.core.mobile.settings.subscreens.datasync.DataSyncContentKt;
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.components.ProcessTaskItemKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalAppUpdateSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalButtonKt;
import de.daldaro.core.mobile.ui.helpmodal.HelpModalChatAndPhoneSectionKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa.components.CareAssessmentCategoryKt;
import de.daldaro.core.mobile.ui.modal.BaseAlertKt;
import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;
import de.daldaro.sdk.hospital.ui.components.forms.SectionKt;
import de.daldaro.sdk.settings.screens.AdminSettingsErrorScreenKt;

import kotlin.jvm.functions.Function3;

public final class ComposableDispatcher10 implements Function3 {
    // Selects which composable content lambda is invoked
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target the kind selects.
     */
    public final String text;

    /**
     * Any int is accepted here; a value outside 0 to 18 is not rejected and later reaches the
     * default branch.
     */
    public ComposableDispatcher10(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Every case has the same shape: the stored text first, then the cast scope, the composer
        // and the unboxed flags. Only the target and the scope type differ between cases;
        // PaddingValues, RowScope, BoxScope, TooltipScope and AnimatedVisibilityScope are all in
        // use.
        switch (this.kind) {
            case 0:
                return AdminSettingsErrorScreenKt.errorScreenContent(this.text, (PaddingValues) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return AlternativesKt.alternativeRowContent(this.text, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return AppBarDslKt.c(this.text, (TooltipScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return BaseAlertKt.alertBoxContent(this.text, (BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 4:
                return ButtonGroupDefaults.b(this.text, (TooltipScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 5:
                // Unlike every other case, this one casts the scope argument to String, so the
                // caller passes a second string in that slot.
                return CareAssessmentCategoryKt.categoryItemContent(this.text, (String) scope, (Composer) composer, ((Integer) changed).intValue());
            case 6:
                return DataSyncContentKt.animatedSyncContent(this.text, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 7:
                return DatePickerKt.p0(this.text, (TooltipScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 8:
                return ExtendingIconPillKt.pillLabelContent(this.text, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 9:
                return HelpModalAppUpdateSectionKt.updateButtonContent(this.text, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 10:
                return HelpModalButtonKt.buttonContent(this.text, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 11:
                return HelpModalChatAndPhoneSectionKt.animatedSectionContent(this.text, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 12:
                return HelpModalChatAndPhoneSectionKt.rowButtonContent(this.text, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 13:
                return ProcessTaskItemKt.animatedTaskContent(this.text, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 14:
                return SectionKt.animatedSectionContent(this.text, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 15:
                return SeniorCareReportAIErrorModalKt.rowButtonContent(this.text, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 16:
                return SheetDefaultsKt.l(this.text, (TooltipScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 17:
                return SnackbarKt.g(this.text, (TooltipScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 18:
                return SnackbarKt.f(this.text, (RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            // Every kind not matched above, for example 19 or -1, lands here, so a mistaken kind
            // shows this content instead of failing.
            default:
                return TimePickerDialogDefaults.a(this.text, (TooltipScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
