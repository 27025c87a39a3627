/*
 * Captures the arguments of a flow column or flow row layout and replays them when invoked with a
 * Composer and a boxed Integer of change flags. The column constructor sets variant 0 and the row
 * constructor sets variant 1. invoke then calls FlowLayoutKt.c or FlowLayoutKt.i with the captured
 * values.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutLambda implements Function2 {

    public final int variant;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontal;
    public final Arrangement.Vertical vertical;
    /**
     * alignment and overflow are kept in shared, wider-typed fields so both variants fit one
     * class. invoke casts them back, which works because each constructor pairs its variant with
     * the matching Alignment and overflow types.
     */
    public final Object alignment;
    public final int maxItems;
    public final int maxLines;
    public final Function3 content;
    public final FlowLayoutOverflow overflow;
    public final int flagsA;
    public final int flagsB;

    /**
     * Column form: the vertical arrangement comes before the horizontal one, matching the order
     * invoke passes to FlowLayoutKt.c.
     */
    public FlowLayoutLambda(Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal alignment, int maxItems, int maxLines, FlowColumnOverflow overflow, Function3 content, int flagsA, int flagsB) {
        this.variant = 0;
        this.modifier = modifier;
        this.vertical = vertical;
        this.horizontal = horizontal;
        this.alignment = alignment;
        this.maxItems = maxItems;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Row form: the horizontal arrangement comes first, in the order invoke passes to
     * FlowLayoutKt.i.
     */
    public FlowLayoutLambda(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical alignment, int maxItems, int maxLines, FlowRowOverflow overflow, Function3 content, int flagsA, int flagsB) {
        this.variant = 1;
        this.modifier = modifier;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.alignment = alignment;
        this.maxItems = maxItems;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int changed = (int)(((Integer)object2));
        switch(this.variant) {
            case 0:
                return FlowLayoutKt.c(this.modifier, this.vertical, this.horizontal, ((Alignment.Horizontal)this.alignment), this.maxItems, this.maxLines, ((FlowColumnOverflow)this.overflow), this.content, this.flagsA, this.flagsB, composer, changed);
            // Any variant other than 0 is treated as a row, so the casts to Alignment.Vertical and
            // FlowRowOverflow must hold; otherwise a ClassCastException is thrown.
            default:
                return FlowLayoutKt.i(this.modifier, this.horizontal, this.vertical, ((Alignment.Vertical)this.alignment), this.maxItems, this.maxLines, ((FlowRowOverflow)this.overflow), this.content, this.flagsA, this.flagsB, composer, changed);
        }
    }
}
