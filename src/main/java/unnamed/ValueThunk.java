/*
 * A deferred call with a fixed long and a Function1: invoke passes both to a DatePickerKt helper
 * when the selector is 0, and to a DefaultCartesianMarker helper for any other value.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;

import com.patrykandpatrick.vico.multiplatform.cartesian.marker.DefaultCartesianMarker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueThunk implements Function0 {
    public final int kind;
    public final Function1 function;
    public final long value;

    public ValueThunk(int n, long l, Function1 function1) {
        this.kind = n;
        this.function = function1;
        this.value = l;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        long l = this.value;
        Function1 function1 = this.function;
        int n2 = n;
        // Every nonzero selector, negatives included, takes the marker branch.
        Object object = n2 != 0 ? DefaultCartesianMarker.b(function1, l) : DatePickerKt.p(function1, l);
        return object;
    }
}
