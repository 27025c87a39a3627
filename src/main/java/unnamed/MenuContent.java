/*
 * Bundles padding, three slot functions, state flags, colors, two animation specs and two more
 * slot functions. It passes all of them, plus the caller's Composer and int, to one of two MenuKt
 * functions picked by kind. The fields are final, so repeated calls on one instance pass the same
 * captured values.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.material3.MenuKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MenuContent implements Function2 {
    // Selects which menu composable is invoked
    public final int kind;
    public final PaddingValues contentPadding;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 supporting;
    public final boolean enabled;
    public final MenuItemColors colors;
    public final boolean selected;
    public final boolean hovered;
    public final boolean focused;
    public final FiniteAnimationSpec enterSpec;
    public final FiniteAnimationSpec exitSpec;
    public final Function2 container;
    public final Function2 footer;

    /**
     * kind is the last constructor parameter but is stored first. Every other argument is kept in
     * the order the MenuKt targets take, so any reordering here must be matched in invoke.
     */
    public MenuContent(PaddingValues contentPadding, Function2 leading, Function2 trailing, Function2 supporting, boolean enabled, MenuItemColors colors, boolean selected, boolean hovered, boolean focused, FiniteAnimationSpec enterSpec, FiniteAnimationSpec exitSpec, Function2 container, Function2 footer, int kind) {
        this.kind = kind;
        this.contentPadding = contentPadding;
        this.leading = leading;
        this.trailing = trailing;
        this.supporting = supporting;
        this.enabled = enabled;
        this.colors = colors;
        this.selected = selected;
        this.hovered = hovered;
        this.focused = focused;
        this.enterSpec = enterSpec;
        this.exitSpec = exitSpec;
        this.container = container;
        this.footer = footer;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Any kind other than 0, including a negative value, reaches the second target.
        switch (this.kind) {
            case 0:
                return MenuKt.t(this.contentPadding, this.leading, this.trailing, this.supporting, this.enabled, this.colors, this.selected, this.hovered, this.focused, this.enterSpec, this.exitSpec, this.container, this.footer, (Composer) p1, ((Integer) p2).intValue());
            default:
                return MenuKt.s(this.contentPadding, this.leading, this.trailing, this.supporting, this.enabled, this.colors, this.selected, this.hovered, this.focused, this.enterSpec, this.exitSpec, this.container, this.footer, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
