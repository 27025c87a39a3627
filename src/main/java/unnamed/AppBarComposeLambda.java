/*
 * A Compose callback object for app bar layouts. It holds a modifier, an overflow indicator, an
 * item count, a content lambda and two int flags. When invoked with a Composer and an int, it
 * forwards all of them to one of four static column or row app bar helpers, chosen by variant.
 */
package unnamed;

import androidx.compose.material3.AppBarColumnKt;
import androidx.compose.material3.AppBarRowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarComposeLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final Function3 overflowIndicator;
    public final int maxItemCount;
    public final Function1 content;
    public final int changed;
    public final int defaultFlags;

    /**
     * The two constructors differ only in whether the Function3 or the Modifier comes first; both
     * store the same fields, and the last int becomes the variant.
     */
    public AppBarComposeLambda(Function3 function3, Modifier modifier, int i, Function1 function1, int i2, int i3, int i4) {
        this.variant = i4;
        this.overflowIndicator = function3;
        this.modifier = modifier;
        this.maxItemCount = i;
        this.content = function1;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    public AppBarComposeLambda(Modifier modifier, Function3 function3, int i, Function1 function1, int i2, int i3, int i4) {
        this.variant = i4;
        this.modifier = modifier;
        this.overflowIndicator = function3;
        this.maxItemCount = i;
        this.content = function1;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 go to the column helpers, 2 goes to a row helper, and any other value,
        // such as 3, goes to the other row helper. obj must be a Composer and obj2 an Integer, or
        // the casts throw.
        switch (this.variant) {
            case 0:
                return AppBarColumnKt.a(this.modifier, this.overflowIndicator, this.maxItemCount, this.content, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return AppBarColumnKt.d(this.modifier, this.overflowIndicator, this.maxItemCount, this.content, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return AppBarRowKt.f(this.modifier, this.overflowIndicator, this.maxItemCount, this.content, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return AppBarRowKt.g(this.modifier, this.overflowIndicator, this.maxItemCount, this.content, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
