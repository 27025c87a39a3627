/*
 * Puts three different three-argument callbacks into one class, chosen by variant. Each call
 * passes the captured offset and state ahead of the call's own arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SliderDefaults;
import androidx.compose.material3.SliderState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.ui.dropdownmenu.DaldaroDropdownMenuKt;

import kotlin.jvm.functions.Function3;

public final class LayoutMeasureLambda implements Function3 {
    public final int variant;
    public final float offset;
    public final Object state;

    public LayoutMeasureLambda(float f, int i, Object obj) {
        this.variant = i;
        this.offset = f;
        this.state = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Variants 0 and 1 read the arguments as MeasureScope, Measurable and Constraints, with
        // state as a State or a SliderState. Every other variant reads them as ColumnScope,
        // Composer and an Integer to unbox, with state as a Function3. An argument of another type
        // throws ClassCastException, and a null third argument fails on unboxing.
        switch (this.variant) {
            case 0:
                return FloatingActionButtonKt.u(this.offset, (State) this.state, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            case 1:
                return SliderDefaults.w(this.offset, (SliderState) this.state, (MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
            default:
                return DaldaroDropdownMenuKt.c(this.offset, (Function3) this.state, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
