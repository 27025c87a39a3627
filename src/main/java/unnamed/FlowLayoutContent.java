/*
 * A Compose lambda that calls a flow layout function again with every parameter it captured. The
 * constructor overload fixes the variant. Variant 0 takes the vertical arrangement first and a
 * horizontal alignment; variant 1 takes the horizontal arrangement first and a vertical alignment.
 * invoke casts the Composer and unboxes the Integer, then forwards everything to FlowLayoutKt.h
 * for variant 0 or FlowLayoutKt.g for variant 1.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutContent implements Function2 {
    public final int variant;
    /**
     * Typed as Object because it holds an Alignment.Horizontal for variant 0 and an
     * Alignment.Vertical for variant 1. invoke casts it back according to variant, so the two must
     * always be set together.
     */
    public final Object alignment;
    public final Function3 content;
    public final Arrangement.Horizontal horizontalArrangement;
    public final int maxItemsInRow;
    public final int maxLines;
    public final Modifier modifier;
    public final int overflowCount;
    public final int flags;
    public final Arrangement.Vertical verticalArrangement;

    /**
     * Variant 0 overload. Java picks between the constructors only by parameter types, so passing
     * a Vertical arrangement first selects this one.
     */
    public FlowLayoutContent(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontal2, int i, int i2, Function3 function3, int i3, int i4) {
        this.variant = 0;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.alignment = horizontal2;
        this.maxItemsInRow = i;
        this.maxLines = i2;
        this.content = function3;
        this.overflowCount = i3;
        this.flags = i4;
    }

    /**
     * Variant 1 overload: a Horizontal arrangement first and a vertical alignment.
     */
    public FlowLayoutContent(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i, int i2, Function3 function3, int i3, int i4) {
        this.variant = 1;
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.alignment = vertical2;
        this.maxItemsInRow = i;
        this.maxLines = i2;
        this.content = function3;
        this.overflowCount = i3;
        this.flags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only variant 0 has its own branch. Variant 1, the only other value either constructor
        // sets, takes the default.
        switch (this.variant) {
            case 0: {
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.alignment;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return FlowLayoutKt.h(this.modifier, this.verticalArrangement, this.horizontalArrangement, horizontal, this.maxItemsInRow, this.maxLines, this.content, this.overflowCount, this.flags, composer, intValue);
            }
            default: {
                Alignment.Vertical vertical = (Alignment.Vertical) this.alignment;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The horizontal arrangement comes before the vertical here, the reverse of the
                // variant 0 call, matching the order this constructor received them in.
                return FlowLayoutKt.g(this.modifier, this.horizontalArrangement, this.verticalArrangement, vertical, this.maxItemsInRow, this.maxLines, this.content, this.overflowCount, this.flags, composer, intValue);
            }
        }
    }
}
