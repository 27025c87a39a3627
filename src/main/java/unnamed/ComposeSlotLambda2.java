/*
 * Captures the arguments of a composable call and replays them when Compose invokes the lambda
 * with a Composer and an int. The kind value, set through the chosen constructor, decides the
 * target. The first constructor takes kind from its caller, where 0 selects SearchBarKt.q0 and 1
 * selects SearchBarKt.Q. The second constructor always sets kind 2, which routes to
 * ProvideContentColorTextStyleKt.a. The untyped first, second and block fields are cast back in
 * invoke, so their real types must match what the kind's branch expects.
 */
package unnamed;

import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Function;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda2 implements Function2 {
    public final int kind;
    public final long longValue;
    public final Object first;
    public final Object second;
    public final Function block;
    public final int flags;

    /**
     * Any kind other than 0 or 1 passed here reaches the default branch, whose casts to TextStyle
     * and ProvidedValue[] then throw ClassCastException.
     */
    public ComposeSlotLambda2(SearchBarState state, PopupProperties properties, long longValue, Function3 block, int flags, int kind) {
        this.kind = kind;
        this.first = state;
        this.second = properties;
        this.longValue = longValue;
        this.block = block;
        this.flags = flags;
    }

    /**
     * Fixes kind at 2, so invoke always takes the default branch, where longValue is forwarded as
     * the first argument.
     */
    public ComposeSlotLambda2(long longValue, TextStyle style, ProvidedValue[] values, Function2 block, int flags) {
        this.kind = 2;
        this.longValue = longValue;
        this.first = style;
        this.second = values;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                SearchBarState state = (SearchBarState) first;
                PopupProperties properties = (PopupProperties) second;
                Function3 function = (Function3) block;
                Composer composer = (Composer) o;
                // Unboxes the call-time int. A null second argument throws NullPointerException
                // here.
                int intValue = (Integer) o1;
                // The flags captured at construction and the int supplied at call time are passed
                // as separate arguments, with flags first.
                return SearchBarKt.q0(state, properties, longValue, function, flags, composer, intValue);
            }
            case 1: {
                SearchBarState state = (SearchBarState) first;
                PopupProperties properties = (PopupProperties) second;
                Function3 function = (Function3) block;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return SearchBarKt.Q(state, properties, longValue, function, flags, composer, intValue);
            }
            // Reached by kind 2 and by every other value except 0 and 1.
            default: {
                TextStyle style = (TextStyle) first;
                ProvidedValue[] values = (ProvidedValue[]) second;
                Function2 function = (Function2) block;
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                return ProvideContentColorTextStyleKt.a(longValue, style, values, function, flags, composer, intValue);
            }
        }
    }
}
