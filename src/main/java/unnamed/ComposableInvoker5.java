/*
 * Captures two strings and a kind selector. When invoked with a Composer and an Integer changed
 * mask, it forwards both strings in the same order to one of six composable functions, spread over
 * date input, date range input, settings rows, the recordings collection and the tooling preview
 * activity.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.tooling.PreviewActivity;

import de.daldaro.core.mobile.ui.components.settings.LabelValueRowKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;

import kotlin.jvm.functions.Function2;

public final class ComposableInvoker5 implements Function2 {
    public final int kind;
    public final String first;
    public final String second;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        String second = this.second;
        String first = this.first;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kinds 0 to 4 each pick a fixed target; any other value, including a negative one, lands
        // in the PreviewActivity branch instead of throwing.
        switch (kind) {
            case 0:
                return DateInputKt.b(first, second, composer, intValue);
            case 1:
                return DateRangeInputKt.d(first, second, composer, intValue);
            case 2:
                return DateRangeInputKt.k(first, second, composer, intValue);
            case 3:
                return LabelValueRowKt.e(first, second, composer, intValue);
            case 4:
                return NameRecordingsCollectionKt.d(first, second, composer, intValue);
            default:
                return PreviewActivity.O(first, second, composer, intValue);
        }
    }

    public ComposableInvoker5(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
