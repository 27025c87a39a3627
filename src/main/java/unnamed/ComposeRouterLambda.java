/*
 * Lets one class stand in for thirty different composable calls. Each instance captures a change
 * value and a kind, and invoke passes the stored value, the Composer and the integer flag to the
 * function that kind selects. Kinds 0 to 28 each map to their own function, and any other value,
 * including negatives, falls to the default branch.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.SeverityPillKt;
import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.settings.components.SettingsTopBarKt;
import de.daldaro.core.mobile.speech.reportAIError.SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.button.SegmentedCapsuleButtonKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.SelectableRowGroupPreviewKt;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlKt;
import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButtonsKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerModifierKt;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerSkeletonKt;
import de.daldaro.core.mobile.ui.components.sort.SegmentedSortButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUIKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.voizeicons.SendKt;
import de.daldaro.core.mobile.ui.voizeicons.ShiftTransitionKt;
import de.daldaro.core.mobile.ui.voizeicons.ShirtKt;
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.hospital.ui.components.gate.SelectFormGateKt;

import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import kotlin.jvm.functions.Function2;

public final class ComposeRouterLambda implements Function2 {
    // Selects which composable the call is forwarded to.
    public final int kind;
    /**
     * Captured at construction and passed first to every target, separately from the flag that
     * invoke receives on each call.
     */
    public final int changed;

    /**
     * changed comes first and kind second, the reverse of the order in which the fields are set.
     */
    public ComposeRouterLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both casts run before the switch, so a non-Composer first argument or a non-Integer flag
        // fails for every kind; a null flag throws NullPointerException on unboxing.
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        switch (kind) {
            case 0:
                // Each number is fixed by the code that builds the instance, so renumbering or
                // reordering the cases changes which function every existing caller reaches.
                return SegmentedCapsuleButtonKt.i(changed, composer, intValue);
            case 1:
                return SegmentedCapsuleButtonKt.h(changed, composer, intValue);
            case 2:
                return SegmentedControlKt.a(changed, composer, intValue);
            case 3:
                return SegmentedSortButtonKt.e(changed, composer, intValue);
            case 4:
                return SelectFormGateKt.e(changed, composer, intValue);
            case 5:
                return SelectableRowGroupPreviewKt.a(changed, composer, intValue);
            case 6:
                return SendKt.a(changed, composer, intValue);
            case 7:
                // Kinds 7 to 10 all reach the same file through four different functions, so the
                // kind must match the exact function, not just the file.
                return SeniorCareReportAIErrorModalKt.h(changed, composer, intValue);
            case 8:
                return SeniorCareReportAIErrorModalKt.l(changed, composer, intValue);
            case 9:
                return SeniorCareReportAIErrorModalKt.w(changed, composer, intValue);
            case 10:
                return SeniorCareReportAIErrorModalKt.q(changed, composer, intValue);
            case 11:
                return SeniorCareSpeechButtonAndIndicatorsKt.a(changed, composer, intValue);
            case 12:
                return SeniorCareSpeechButtonAndIndicatorsKt.b(changed, composer, intValue);
            case 13:
                return SeniorCareSpeechButtonAndIndicatorsKt.e(changed, composer, intValue);
            case 14:
                return SeniorCareSpeechUIKt.k(changed, composer, intValue);
            case 15:
                return SeniorCareSpeechUIKt.h(changed, composer, intValue);
            case 16:
                return SeniorCareSpeechUiPreviewKt.c(changed, composer, intValue);
            case 17:
                return SettingsContentKt.a(changed, composer, intValue);
            case 18:
                return SettingsContentKt.A(changed, composer, intValue);
            case 19:
                return SettingsRowTrailingButtonsKt.a(changed, composer, intValue);
            case 20:
                return SettingsRowTrailingButtonsKt.e(changed, composer, intValue);
            case 21:
                return SettingsTopBarKt.c(changed, composer, intValue);
            case 22:
                return SeverityPillKt.c(changed, composer, intValue);
            case 23:
                return ShiftTransitionKt.a(changed, composer, intValue);
            case 24:
                return ShimmerModifierKt.b(changed, composer, intValue);
            case 25:
                return ShimmerModifierKt.a(changed, composer, intValue);
            case 26:
                return ShimmerSkeletonKt.a(changed, composer, intValue);
            case 27:
                return ShirtKt.a(changed, composer, intValue);
            case 28:
                return ShortTextQuestionKt.f(changed, composer, intValue);
            // Covers kind 29 and every value outside 0 to 28, so an out-of-range kind quietly
            // calls this function instead of failing.
            default:
                return ShortTextQuestionKt.b(changed, composer, intValue);
        }
    }
}
