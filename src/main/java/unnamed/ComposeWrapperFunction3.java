/*
 * Lets one of two static library calls be used as a three-argument Kotlin function: the id fixed
 * at construction picks the call, and the captured value and flag are passed ahead of the three
 * invoke arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeWrapperFunction3 implements Function3 {
    public final int lambdaId;
    public final Object captured;
    public final boolean flag;

    public ComposeWrapperFunction3(Object composable, boolean flag, int i) {
        this.lambdaId = i;
        this.captured = composable;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int i = this.lambdaId;
        Object captured = this.captured;
        boolean flag = this.flag;
        // Id 0 casts the arguments to RowScope, Composer and a boxed Integer; any other id casts
        // them to MeasureScope, Measurable and Constraints, so mismatched arguments throw
        // ClassCastException.
        switch (i) {
            case 0:
                return DatePickerKt.v((Function2) captured, flag, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return SegmentedButtonKt.o((State) captured, flag, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
        }
    }
}
