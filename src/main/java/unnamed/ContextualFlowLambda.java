/*
 * Holds the full argument list for a row-style or column-style contextual flow layout and replays
 * it when invoked with a Composer and an int. Each constructor fixes the type: 0 for the row form,
 * with a vertical item alignment and ContextualFlowRowOverflow, and 1 for the column form, with a
 * horizontal alignment and ContextualFlowColumnOverflow. Fields that the two forms share are
 * stored under common, wider types, and invoke casts them back according to the type.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflow;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ContextualFlowLambda implements Function2 {
    public final int type;
    public final int itemCount;
    public final Modifier modifier;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Arrangement.Vertical verticalArrangement;
    // Alignment.Vertical for rows, Alignment.Horizontal for columns
    public final Object itemAlignment;
    public final int maxItemsInEachLine;
    public final int maxLines;
    /**
     * Held as the common FlowLayoutOverflow supertype so that one field serves both forms; invoke
     * narrows it to the row or column subclass that matches the type.
     */
    public final FlowLayoutOverflow overflow;
    public final Function4 content;
    public final int changed;
    public final int defaults;

    /**
     * Row form: the horizontal arrangement comes before the vertical one, matching the argument
     * order of the type 0 call in invoke.
     */
    public ContextualFlowLambda(int itemCount, Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical itemAlignment, int maxItemsInEachLine, int maxLines, ContextualFlowRowOverflow overflow, Function4 content, int changed, int defaults) {
        this.type = 0;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.itemAlignment = itemAlignment;
        this.maxItemsInEachLine = maxItemsInEachLine;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Column form: the vertical arrangement comes first in the parameter list, mirroring the type
     * 1 call, but each arrangement still lands in its own named field.
     */
    public ContextualFlowLambda(int itemCount, Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Alignment.Horizontal itemAlignment, int maxItemsInEachLine, int maxLines, ContextualFlowColumnOverflow overflow, Function4 content, int changed, int defaults) {
        this.type = 1;
        this.itemCount = itemCount;
        this.modifier = modifier;
        this.verticalArrangement = verticalArrangement;
        this.horizontalArrangement = horizontalArrangement;
        this.itemAlignment = itemAlignment;
        this.maxItemsInEachLine = maxItemsInEachLine;
        this.maxLines = maxLines;
        this.overflow = overflow;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                return ContextualFlowLayoutKt.a(this.itemCount, this.modifier, this.horizontalArrangement, this.verticalArrangement, (Alignment.Vertical) this.itemAlignment, this.maxItemsInEachLine, this.maxLines, (ContextualFlowRowOverflow) this.overflow, this.content, this.changed, this.defaults, (Composer) obj, ((Number) obj2).intValue());
            default:
                return ContextualFlowLayoutKt.d(this.itemCount, this.modifier, this.verticalArrangement, this.horizontalArrangement, (Alignment.Horizontal) this.itemAlignment, this.maxItemsInEachLine, this.maxLines, (ContextualFlowColumnOverflow) this.overflow, this.content, this.changed, this.defaults, (Composer) obj, ((Number) obj2).intValue());
        }
    }
}
