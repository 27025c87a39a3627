/*
 * Holds two composable slots and a padding value, and when invoked with a Composer and an int
 * forwards all of them to SegmentedButtonKt. It calls i for kind 0 and h for any other kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SegmentedButtonLambda2 implements Function2 {
    public final int kind;
    public final Function2 content;
    public final Function2 trailing;
    public final PaddingValues padding;

    public SegmentedButtonLambda2(Function2 content, Function2 trailing, PaddingValues padding, int kind) {
        this.kind = kind;
        this.content = content;
        this.trailing = trailing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The int is unboxed before the switch, so a null second argument fails for every kind.
        int intValue = (Integer) o1;
        switch (kind) {
            case 0:
                return SegmentedButtonKt.i(content, trailing, padding, composer, intValue);
            default:
                return SegmentedButtonKt.h(content, trailing, padding, composer, intValue);
        }
    }
}
