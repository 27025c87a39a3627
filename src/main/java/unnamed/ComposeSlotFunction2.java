/*
 * Adapts a three-argument composable content lambda into a Function2 that takes a Composer and an
 * Integer, for thirteen Material3 and foundation layout helpers. invoke unboxes the second
 * argument and casts the first to Composer. It then passes both, with the stored content, to the
 * static helper picked by the kind given at construction, and returns that helper's result.
 * Callers must pass a Composer first and an Integer second, or the casts throw ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotFunction2 implements Function2 {
    public final int kind;
    public final Function3 content;

    public ComposeSlotFunction2(Function3 function, int i) {
        this.kind = i;
        this.content = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException before any branch runs.
        int intValue = ((Integer) obj2).intValue();
        Function3 function3 = this.content;
        Composer composer = (Composer) obj;
        // Kinds 0 to 3 go to AppBarKt, 4 and 5 to CardKt, 6 to 9 to FloatingActionButtonKt and 10
        // and 11 to FlowLayoutKt. Any other value goes to SearchBarKt.
        switch (this.kind) {
            case 0:
                return AppBarKt.F(function3, composer, intValue);
            case 1:
                return AppBarKt.N(function3, composer, intValue);
            case 2:
                return AppBarKt.l(function3, composer, intValue);
            case 3:
                return AppBarKt.s(function3, composer, intValue);
            case 4:
                return CardKt.c(function3, composer, intValue);
            case 5:
                return CardKt.b(function3, composer, intValue);
            case 6:
                return FloatingActionButtonKt.y(function3, composer, intValue);
            case 7:
                return FloatingActionButtonKt.B(function3, composer, intValue);
            case 8:
                return FloatingActionButtonKt.s(function3, composer, intValue);
            case 9:
                return FloatingActionButtonKt.z(function3, composer, intValue);
            case 10:
                return FlowLayoutKt.b(function3, composer, intValue);
            case 11:
                return FlowLayoutKt.a(function3, composer, intValue);
            default:
                return SearchBarKt.f(function3, composer, intValue);
        }
    }
}
