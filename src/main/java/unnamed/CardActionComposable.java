/*
 * Captures a title and a long value, then routes a Compose composer and integer flags to one of
 * three rendering calls chosen by classId.
 */
package unnamed;

import androidx.compose.material3.DateRangePickerDefaults;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.speech.CardAction;

import kotlin.jvm.functions.Function2;

public final class CardActionComposable implements Function2 {
    public final int classId;
    public final String title;
    public final long onClick;

    public CardActionComposable(String title, long onClick, int classId) {
        this.classId = classId;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object flags) {
        int classId = this.classId;
        Composer composer = (Composer)composerArg;
        int intValue = (Integer)flags;
        // classId 0 calls CardAction.renderTitle and 1 calls DateRangePickerDefaults.f; every
        // other value, negatives included, falls through to DateRangePickerDefaults.e after the
        // switch.
        switch (classId) {
            case 0: {
                return CardAction.renderTitle(this.title, this.onClick, composer, intValue);
            }
            case 1: {
                return DateRangePickerDefaults.f(this.title, this.onClick, composer, intValue);
            }
        }
        return DateRangePickerDefaults.e(this.title, this.onClick, composer, intValue);
    }
}
