/*
 * Turns a single Function2 class into many composable lambdas. The kind fixed at construction
 * picks which generated ComposableSingletons function invoke calls, forwarding the Composer and
 * the changed flags unchanged and returning that function's result. Cases 0 to 28 each have one
 * target, and every other value, including negatives, falls to the UnmatchedMeasureSelectionModal
 * lambda1. Both arguments are cast without checks, so a caller must pass a Composer and an
 * Integer.
 */
package unnamed;

import androidx.compose.material3.ComposableSingletons$TabRowKt;
import androidx.compose.material3.adaptive.layout.ComposableSingletons$ThreePaneScaffoldKt;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ComposableSingletons$TireDataPlaceholderKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ComposableSingletons$TireFormFieldsKt;
import de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$TimePickerKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$ToggleableRowPreviewKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.ComposableSingletons$TimeQuestionSlotKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$UnmatchedMeasureButtonKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ComposableSingletons$UnmatchedMeasureSelectionModalKt;
import de.daldaro.core.mobile.ui.typography.ComposableSingletons$TextHelpersPreviewKt;
import de.daldaro.sdk.hospital.ui.components.prompts.ComposableSingletons$TimePickerModalKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
    /**
     * Fixed at construction and never changed, so one instance always calls the same target.
     */
    public final int kind;

    public ComposableSingletonLambda(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Kept as the boxed Integer and passed on as is; a first argument that is not a Composer
        // or a second that is not an Integer throws ClassCastException.
        Integer changed = (Integer) obj2;
        switch (i) {
            case 0:
                // Cases 0 to 3 all go to the TabRow singletons, in the order i, c, b, d rather
                // than alphabetically.
                return ComposableSingletons$TabRowKt.i(composer, changed);
            case 1:
                return ComposableSingletons$TabRowKt.c(composer, changed);
            case 2:
                return ComposableSingletons$TabRowKt.b(composer, changed);
            case 3:
                return ComposableSingletons$TabRowKt.d(composer, changed);
            case 4:
                return ComposableSingletons$TextHelpersPreviewKt.lambda1(composer, changed);
            case 5:
                return ComposableSingletons$ThreePaneScaffoldKt.a(composer, changed);
            case 6:
                return ComposableSingletons$TimePickerKt.lambda2(composer, changed);
            case 7:
                return ComposableSingletons$TimePickerKt.lambda1(composer, changed);
            case 8:
                return ComposableSingletons$TimePickerModalKt.lambda1(composer, changed);
            case 9:
                // Case 8 uses the imported TimePickerModal singletons, while cases 9 and 10 need
                // the fully qualified name because a class with the same simple name from another
                // package is already imported.
                return de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$TimePickerModalKt.lambda2(composer,
                        changed);
            case 10:
                return de.daldaro.core.mobile.ui.components.pickers.ComposableSingletons$TimePickerModalKt.lambda1(composer,
                        changed);
            case 11:
                // Case numbers do not follow the lambda numbers: 11 calls lambda2, 12 lambda3, 13
                // lambda1 and 14 lambda4, so renumbering cases must keep each pairing.
                return ComposableSingletons$TimeQuestionSlotKt.lambda2(composer, changed);
            case 12:
                return ComposableSingletons$TimeQuestionSlotKt.lambda3(composer, changed);
            case 13:
                return ComposableSingletons$TimeQuestionSlotKt.lambda1(composer, changed);
            case 14:
                return ComposableSingletons$TimeQuestionSlotKt.lambda4(composer, changed);
            case 15:
                return ComposableSingletons$TireDataPlaceholderKt.lambda2(composer, changed);
            case 16:
                return ComposableSingletons$TireDataPlaceholderKt.lambda1(composer, changed);
            case 17:
                return ComposableSingletons$TireFormFieldsKt.lambda4(composer, changed);
            case 18:
                return ComposableSingletons$TireFormFieldsKt.lambda3(composer, changed);
            case 19:
                return ComposableSingletons$TireFormFieldsKt.lambda1(composer, changed);
            case 20:
                return ComposableSingletons$TireFormFieldsKt.lambda2(composer, changed);
            case 21:
                return ComposableSingletons$ToggleableRowPreviewKt.lambda1(composer, changed);
            case 22:
                return ComposableSingletons$ToggleableRowPreviewKt.lambda4(composer, changed);
            case 23:
                return ComposableSingletons$ToggleableRowPreviewKt.lambda3(composer, changed);
            case 24:
                return ComposableSingletons$ToggleableRowPreviewKt.lambda2(composer, changed);
            case 25:
                return ComposableSingletons$UnmatchedMeasureButtonKt.lambda2(composer, changed);
            case 26:
                return ComposableSingletons$UnmatchedMeasureButtonKt.lambda3(composer, changed);
            case 27:
                return ComposableSingletons$UnmatchedMeasureButtonKt.lambda1(composer, changed);
            case 28:
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.lambda2(composer, changed);
            // Reached by 29 and by any value outside 0 to 28.
            default:
                return ComposableSingletons$UnmatchedMeasureSelectionModalKt.lambda1(composer, changed);
        }
    }
}
