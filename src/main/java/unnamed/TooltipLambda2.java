/*
 * Captures every argument of a basic tooltip call so Compose can run it later as a two-argument
 * function of a Composer and an integer. Kind 0 forwards them to BasicTooltipKt.j and any other
 * kind to BasicTooltip_androidKt.a. Each branch passes the stored values in the same order.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.BasicTooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.jvm.functions.Function2;

public final class TooltipLambda2 implements Function2 {
    public final int kind;
    public final PopupPositionProvider provider;
    public final Function2 content;
    public final BasicTooltipState state;
    public final Modifier modifier;
    public final boolean persistent;
    public final boolean anchored;
    public final Function2 tooltip;
    public final int spacing;
    public final int padding;

    /**
     * kind comes last, after spacing and padding, so swapping the trailing ints changes which
     * branch runs.
     */
    public TooltipLambda2(final PopupPositionProvider provider, final Function2 content, final BasicTooltipState state, final Modifier modifier, final boolean persistent, final boolean anchored, final Function2 tooltip, final int spacing, final int padding, final int n) {
        this.kind = n;
        this.provider = provider;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.persistent = persistent;
        this.anchored = anchored;
        this.tooltip = tooltip;
        this.spacing = spacing;
        this.padding = padding;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // o is cast to Composer and o2 to Integer before being passed on, so other types
                // there throw ClassCastException.
                return BasicTooltip_androidKt.a(this.provider, this.content, this.state, this.modifier, this.persistent, this.anchored, this.tooltip, this.spacing, this.padding, (Composer)o, (Integer)o2);
            }
            case 0: {
                return BasicTooltipKt.j(this.provider, this.content, this.state, this.modifier, this.persistent, this.anchored, this.tooltip, this.spacing, this.padding, (Composer)o, (Integer)o2);
            }
        }
    }
}
