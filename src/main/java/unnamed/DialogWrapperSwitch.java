/*
 * Adapts five composable calls to one two-argument function. The kind fixed at construction picks
 * which call runs, and each call gets both stored functions plus the composer and the changed
 * flags passed to invoke.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.material3.DatePickerDialog_androidKt;
import androidx.compose.material3.SplitButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Dispatches composable dialog wrapper calls for material preview helpers.
 */
public final class DialogWrapperSwitch implements Function2 {
    public final int kind;
    public final Function2 first;
    public final Function2 second;

    public DialogWrapperSwitch(Function2 first, Function2 second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i;
        Composer composer2;

        composer2 = (Composer) composer;
        // The second argument must be an Integer; a null or another type fails at this line.
        i = (Integer) changed;
        // Kinds 0 to 3 pick fixed calls; any other value, including negatives, reaches the default
        // branch.
        switch (this.kind) {
            case 0: {
                return AlertDialogKt.l(this.first, this.second, composer2, i);
            }
            case 1: {
                return AlertDialogKt.b(this.first, this.second, composer2, i);
            }
            case 2: {
                return DatePickerDialog_androidKt.b(this.first, this.second, composer2, i);
            }
            case 3: {
                return DatePickerDialog_androidKt.e(this.first, this.second, composer2, i);
            }
            default: {
                return SplitButtonKt.a(this.first, this.second, composer2, i);
            }
        }
    }
}
