/*
 * Implements Kotlin's two-argument function type as one dispatcher over composable singleton
 * lambdas from several UI packages. The index fixed at construction picks which lambda invoke
 * forwards to. Every call casts its first argument to Compose's Composer and its second to
 * Integer, then returns whatever the selected lambda returns.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$SheetDefaultsKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.ComposableSingletons$SeverityPillKt;
import de.daldaro.core.mobile.settings.ComposableSingletons$SettingsContentKt;
import de.daldaro.core.mobile.settings.ComposableSingletons$SettingsScaffoldKt;
import de.daldaro.core.mobile.settings.components.ComposableSingletons$SettingsTopBarKt;
import de.daldaro.core.mobile.speech.reportAIError.ComposableSingletons$SeniorCareReportAIErrorModalKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$SingleSelectPickerModalKt;
import de.daldaro.core.mobile.ui.components.settings.ComposableSingletons$SettingsRowTrailingButtonsKt;
import de.daldaro.core.mobile.ui.components.shimmer.ComposableSingletons$ShimmerModifierKt;
import de.daldaro.core.mobile.ui.components.shimmer.ComposableSingletons$ShimmerSkeletonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.ComposableSingletons$SeniorCareSpeechUIKt;
import de.daldaro.sdk.components.seniorcare.ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt;
import de.daldaro.sdk.seniorcare.profile.ComposableSingletons$SeniorCareUserProfileContentKt;

import kotlin.jvm.functions.Function2;

// Dispatches to one of several composable lambdas, selected by index.
public final class LambdaFactory implements Function2 {

    /**
     * Fixed for the object's lifetime, so one instance always forwards to the same lambda.
     * Different content needs a separate instance with a different index.
     */
    public final int _index;

    public LambdaFactory(int i) {
        this._index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts run before the switch. A wrongly typed argument therefore fails with
        // ClassCastException whatever the index, while null arguments pass through to the lambda.
        int i = this._index; Composer composer = (Composer) obj; Integer num = (Integer) obj2;
        switch (i) {
            // Cases follow the alphabetical order of the holder names: 0–1
            // SeniorCareReportAIErrorModal, 2–4 SeniorCareSpeechButtonAndIndicators, 5–6
            // SeniorCareSpeechUI, 7 SeniorCareUserProfileContent, 8–9 SettingsContent, 10–13
            // SettingsRowTrailingButtons, 14 SettingsScaffold, 15–16 SettingsTopBar, 17
            // SeverityPill, 18–19 SheetDefaults, 20–25 ShimmerModifier and 26–28 ShimmerSkeleton.
            // Within one holder, the order of the one-letter members is not alphabetical.
            case 0:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.d(composer, num);
            case 1:
                return ComposableSingletons$SeniorCareReportAIErrorModalKt.a(composer, num);
            case 2:
                return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.b(composer, num);
            case 3:
                return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.d(composer, num);
            case 4:
                return ComposableSingletons$SeniorCareSpeechButtonAndIndicatorsKt.g(composer, num);
            case 5:
                return ComposableSingletons$SeniorCareSpeechUIKt.a(composer, num);
            case 6:
                return ComposableSingletons$SeniorCareSpeechUIKt.b(composer, num);
            case 7:
                return ComposableSingletons$SeniorCareUserProfileContentKt.a(composer, num);
            case 8:
                return ComposableSingletons$SettingsContentKt.i(composer, num);
            case 9:
                return ComposableSingletons$SettingsContentKt.d(composer, num);
            case 10:
                return ComposableSingletons$SettingsRowTrailingButtonsKt.d(composer, num);
            case 11:
                return ComposableSingletons$SettingsRowTrailingButtonsKt.a(composer, num);
            case 12:
                return ComposableSingletons$SettingsRowTrailingButtonsKt.g(composer, num);
            case 13:
                return ComposableSingletons$SettingsRowTrailingButtonsKt.c(composer, num);
            case 14:
                return ComposableSingletons$SettingsScaffoldKt.a(composer, num);
            case 15:
                return ComposableSingletons$SettingsTopBarKt.c(composer, num);
            case 16:
                return ComposableSingletons$SettingsTopBarKt.d(composer, num);
            case 17:
                return ComposableSingletons$SeverityPillKt.a(composer, num);
            case 18:
                return ComposableSingletons$SheetDefaultsKt.b(composer, num);
            case 19:
                return ComposableSingletons$SheetDefaultsKt.a(composer, num);
            case 20:
                return ComposableSingletons$ShimmerModifierKt.f(composer, num);
            case 21:
                return ComposableSingletons$ShimmerModifierKt.d(composer, num);
            case 22:
                return ComposableSingletons$ShimmerModifierKt.c(composer, num);
            case 23:
                return ComposableSingletons$ShimmerModifierKt.b(composer, num);
            case 24:
                return ComposableSingletons$ShimmerModifierKt.a(composer, num);
            case 25:
                return ComposableSingletons$ShimmerModifierKt.e(composer, num);
            case 26:
                return ComposableSingletons$ShimmerSkeletonKt.b(composer, num);
            case 27:
                return ComposableSingletons$ShimmerSkeletonKt.f(composer, num);
            case 28:
                return ComposableSingletons$ShimmerSkeletonKt.c(composer, num);
            // The default covers index 29 as well as every larger or negative value. Any new entry
            // must get its own case before the default, or its index would reach the
            // SingleSelectPickerModal lambda.
            default:
                return ComposableSingletons$SingleSelectPickerModalKt.j(composer, num);
        }
    }
}
