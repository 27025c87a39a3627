/*
 * Wraps a long color value as a two-argument function that takes a Compose Composer and an
 * Integer, and forwards both, together with the color, to one of three composable functions picked
 * by a kind code fixed at construction.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.ui.SpeechErrorBannerKt;

import kotlin.jvm.functions.Function2;

public final class ColoredComposableLambda implements Function2 {
    public final int kind;
    public final long argb;

    public ColoredComposableLambda(long color, int kind) {
        this.kind = kind;
        this.argb = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        long j = this.argb;
        Composer composer = (Composer) obj;
        // The second argument must be an Integer, or the cast throws ClassCastException before any
        // dispatch happens.
        int intValue = ((Integer) obj2).intValue();
        // Kinds 0 and 1 have their own targets, and every other value, negatives included, falls
        // to the default branch.
        switch (kind) {
            case 0:
                return DateRangePickerDefaults.b(j, composer, intValue);
            case 1:
                return SpeechErrorBannerKt.inUseBannerContent(j, composer, intValue);
            default:
                return TireFormFieldsKt.c(j, composer, intValue);
        }
    }
}
