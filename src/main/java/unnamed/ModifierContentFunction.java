/*
 * Adapts two composable calls that take a Modifier to Kotlin's two-argument function type: invoke
 * receives a Composer and an Integer and forwards them, together with the stored Modifier and
 * changed flags, to BoxKt.a for case 0 or TimePickerKt.x for any other case.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ModifierContentFunction implements Function2 {
    public final Modifier modifier;
    public final int caseId;
    public final int changedFlags;

    public ModifierContentFunction(Modifier modifier, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;
        Composer composer = (Composer) obj;
        // The second argument must be a boxed Integer; it is unboxed before the call, so a null
        // argument fails here.
        int intValue = ((Integer) obj2).intValue();
        switch (caseId) {
            case 0:
                return BoxKt.a(this.modifier, changedFlags, composer, intValue);
            default:
                return TimePickerKt.x(this.modifier, changedFlags, composer, intValue);
        }
    }
}
