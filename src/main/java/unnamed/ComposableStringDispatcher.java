/*
 * Replays one composable call that takes a single string. The constructor stores the text with a
 * kind number, and invoke, called by Compose with a Composer and an Integer changed mask, unboxes
 * the mask and passes text, composer and mask to whichever of thirty static functions the kind
 * selects. The targets span material3 components and app screens such as badges, pickers,
 * snackbars, the pin dial, user initials and report modals. One class serves all these call sites,
 * so the kind value alone identifies each site.
 */
package unnamed;

import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.ButtonGroupDefaults;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.material3.TimePickerDialogDefaults;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusScreenKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.speech.reportAIError.ReportAIErrorModalKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.BadgeKt;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pills.UserSegmentedPillKt;
import de.daldaro.core.mobile.ui.components.pin.PinDialKt;
import de.daldaro.core.mobile.ui.components.userinitials.UserInitialsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.OutlinedSlotKt;
import de.daldaro.core.mobile.ui.speechui.views.AutoSubmitBarKt;
import de.daldaro.sdk.components.gate.PermissionGateKt;
import de.daldaro.sdk.hospital.ui.components.prompts.DropDownSelectionKt;

import kotlin.jvm.functions.Function2;

public final class ComposableStringDispatcher implements Function2 {
    /**
     * Fixed at construction; values 0 to 28 map to named cases and every other value goes to the
     * default.
     */
    public final int kind;
    /**
     * Passed as the first argument to every target; invoke neither inspects nor checks it, so
     * whatever was stored reaches the callee unchanged.
     */
    public final String text;

    public ComposableStringDispatcher(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String text = this.text;
        Composer composer = (Composer) composerArg;
        // The changed mask arrives boxed as an Integer; a second argument that is null or not an
        // Integer throws here, before any target runs.
        int intValue = ((Integer) changedArg).intValue();
        // Six classes contribute two cases each (AppBarDslKt, ButtonGroupDefaults,
        // DateRangeInputKt, SnackbarKt, UserInitialsKt, UserSegmentedPillKt), so the kind, not the
        // class, tells their paired entry points apart.
        switch (kind) {
            case 0:
                return AppBarDslKt.d(text, composer, intValue);
            case 1:
                return AppBarDslKt.e(text, composer, intValue);
            case 2:
                return AppConfigStatusScreenKt.c(text, composer, intValue);
            case 3:
                return AutoSubmitBarKt.a(text, composer, intValue);
            case 4:
                return BadgeKt.e(text, composer, intValue);
            case 5:
                return ButtonGroupDefaults.f(text, composer, intValue);
            case 6:
                return ButtonGroupDefaults.a(text, composer, intValue);
            case 7:
                return CategoryItemsKt.b(text, composer, intValue);
            case 8:
                // Two classes are named CategoryItemsKt: case 7 uses the imported hospital
                // variant, and this case uses the seniorcare one, written with its full package
                // name to avoid the name clash.
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt.g(text, composer, intValue);
            case 9:
                return DateInputKt.k(text, composer, intValue);
            case 10:
                return DatePickerKt.q(text, composer, intValue);
            case 11:
                return DateRangeInputKt.h(text, composer, intValue);
            case 12:
                return DateRangeInputKt.j(text, composer, intValue);
            case 13:
                return DateTimePickerKt.k(text, composer, intValue);
            case 14:
                return DropDownSelectionKt.f(text, composer, intValue);
            case 15:
                return ManualRegistrationContentKt.n(text, composer, intValue);
            case 16:
                return OutlinedSlotKt.d(text, composer, intValue);
            case 17:
                return PermissionGateKt.b(text, composer, intValue);
            case 18:
                return PinDialKt.o(text, composer, intValue);
            case 19:
                return ReportAIErrorModalKt.i(text, composer, intValue);
            case 20:
                return SeniorCareReportAIErrorModalKt.i(text, composer, intValue);
            case 21:
                return SheetDefaultsKt.k(text, composer, intValue);
            case 22:
                return SnackbarKt.q(text, composer, intValue);
            case 23:
                return SnackbarKt.n(text, composer, intValue);
            case 24:
                return SpeechTextEditorKt.r1(text, composer, intValue);
            case 25:
                return TimePickerDialogDefaults.f(text, composer, intValue);
            case 26:
                return UserInitialsKt.c(text, composer, intValue);
            case 27:
                return UserInitialsKt.e(text, composer, intValue);
            case 28:
                return UserSegmentedPillKt.a(text, composer, intValue);
            // The default handles kind 29 and also every value outside 0 to 28. Adding a target
            // therefore means inserting a new case before this branch while keeping the existing
            // numbers, because callers select their target only through this integer.
            default:
                return UserSegmentedPillKt.g(text, composer, intValue);
        }
    }
}
