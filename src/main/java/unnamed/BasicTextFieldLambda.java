/*
 * Adapts two composable functions to Kotlin's two-argument function type. Each instance holds a
 * text-field selection state, a changed-flags value and a case id. When invoke gets a Composer and
 * an Integer, it forwards all four values to one of the two functions, chosen by the case id.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BasicTextFieldLambda implements Function2 {
    public final TextFieldSelectionState backwardsCompatSelectionState;
    public final int changedFlags;
    public final int caseId;

    public BasicTextFieldLambda(TextFieldSelectionState textFieldSelectionState, int changedFlags, int caseId) {
        this.caseId = caseId;
        backwardsCompatSelectionState = textFieldSelectionState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Case 0 calls f; every other case id, not only 1, falls through to d.
        switch (caseId) {
            case 0:
                return BasicTextFieldKt.f(backwardsCompatSelectionState, changedFlags, composer, intValue);
            default:
                return BasicTextFieldKt.d(backwardsCompatSelectionState, changedFlags, composer, intValue);
        }
    }
}
