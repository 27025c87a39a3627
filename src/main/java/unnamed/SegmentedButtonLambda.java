/*
 * Captures a Modifier, a float, content and two ints, and when invoked with a Composer and an int
 * forwards them all to SegmentedButtonKt.l if kind is 0 or to SegmentedButtonKt.n for any other
 * kind.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SegmentedButtonLambda implements Function2 {
    /**
     * Chooses the target in invoke: 0 calls l, and every other value calls n.
     */
    public final int kind;
    public final Modifier modifier;
    public final float value;
    public final Function3 content;
    public final int index;
    public final int count;

    public SegmentedButtonLambda(Modifier modifier, float value, Function3 content, int index, int count, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.content = content;
        this.index = index;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a boxed Integer, or the casts and
        // unboxing throw before either call runs.
        switch (this.kind) {
            case 0:
            return SegmentedButtonKt.l(this.modifier, this.value, this.content, this.index, this.count, (Composer) obj, ((Integer)obj2).intValue());
            default:
            return SegmentedButtonKt.n(this.modifier, this.value, this.content, this.index, this.count, (Composer) obj, ((Integer)obj2).intValue());
        }
    }
}
