/*
 * Packs a long and a Function2 so that one class can stand in for six composable calls. invoke
 * takes the Composer and an Integer, and the variant fixed at construction chooses which function
 * in ChipKt, NavigationItemKt or TextFieldImplKt receives all four values.
 */
package unnamed;

import androidx.compose.material3.ChipKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComposeSwitchLambda4 implements Function2 {
    public final int variant;
    public final long value;
    public final Function2 content;

    public ComposeSwitchLambda4(long value, Function2 content, int variant) {
        this.variant = variant;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Function2 function2 = this.content;
        long j = this.value;
        Composer composer = (Composer) obj;
        // A null second argument throws on unboxing.
        int intValue = (Integer) obj2;
        // Variants 0 to 4 each pick one call; any other value, for example 9 or -1, goes to
        // TextFieldImplKt.n.
        switch (variant) {
            case 0:
                return ChipKt.x(j, function2, composer, intValue);
            case 1:
                return ChipKt.k(j, function2, composer, intValue);
            case 2:
                return NavigationItemKt.b(j, function2, composer, intValue);
            case 3:
                return NavigationItemKt.w(j, function2, composer, intValue);
            case 4:
                return TextFieldImplKt.b(j, function2, composer, intValue);
            default:
                return TextFieldImplKt.n(j, function2, composer, intValue);
        }
    }
}
