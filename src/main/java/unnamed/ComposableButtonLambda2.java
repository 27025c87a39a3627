/*
 * Captures a click handler, a modifier and two int values. When Compose invokes it with a Composer
 * and change flags, it forwards all of them to one of eleven composable functions spread over
 * several UI packages. The integer variant fixed at construction selects the target: values 0 to 9
 * each map to one function, and any other value falls through to the last. Every target takes the
 * same argument shape, so one class can stand in for all of them wherever a Function2 is expected.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.ui.components.settings.SettingsRowTrailingButtonsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCardKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.category.CategoryItemsKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.UnmatchedMeasureButtonKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableButtonLambda2 implements Function2 {
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * Captured from the outer call and passed unchanged in the target's changed position. It is
     * separate from the flags that arrive through invoke.
     */
    public final int changed;
    /**
     * Forwarded unchanged in the position right after changed for every target.
     */
    public final int defaults;

    public ComposableButtonLambda2(Function0 onClick, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // The variant is final, so a given instance always calls the same target on every
        // recomposition.
        switch (this.variant) {
            case 0:
                return CareReportFormCardKt.q(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 1:
                // Case 1 calls the imported hospital-package CategoryItemsKt. Case 2 names the
                // senior-care CategoryItemsKt by its full package because the simple name is
                // already taken by the import.
                return CategoryItemsKt.k(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 2:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.category.CategoryItemsKt.c(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 3:
                return HandsfreePendingModalKt.e(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 4:
                return NameRecordingsCollectionKt.a(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 5:
                return NameRecordingsCollectionKt.q(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 6:
                return SettingsRowTrailingButtonsKt.d(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 7:
                return SettingsRowTrailingButtonsKt.c(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 8:
                return SpeechUiResultButtonsKt.p(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            case 9:
                return UnmatchedMeasureButtonKt.d(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
            // Reached for 10 and for any out-of-range value, including negative ones.
            default:
                return UnmatchedMeasureButtonKt.i(this.onClick, this.modifier, this.changed, this.defaults, (Composer) composer, ((Number) changedFlags).intValue());
        }
    }
}
