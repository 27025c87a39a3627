/*
 * Captures the full argument set of a selectable chip, plus three integers, and replays it later
 * as a two-argument function of a Composer and an integer. The variant chosen at construction
 * picks which of two ChipKt entry points receives every captured value, then the composer and that
 * integer. All fields are final, so each invocation passes the same captured arguments again.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipSlotLambda implements Function2 {
    /**
     * Chooses the target in invoke: 0 goes to ChipKt.l, and every other value, negative ones
     * included, goes to ChipKt.F.
     */
    public final int variant;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Shape shape;
    public final SelectableChipColors colors;
    public final SelectableChipElevation elevation;
    public final BorderStroke border;
    public final MutableInteractionSource interactionSource;
    /**
     * This and the next two integers are not read here; invoke forwards them unchanged, right
     * after the captured chip values and ahead of the composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The variant comes last in the parameter list although it is assigned first; every other
     * parameter maps one to one onto the field of the same name.
     */
    public ChipSlotLambda(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.onClick = onClick;
        this.label = label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.shape = shape;
        this.colors = colors;
        this.elevation = elevation;
        this.border = border;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                // Unboxing fails before any target runs: a null second argument throws
                // NullPointerException, and a non-Integer one throws ClassCastException.
                int changedFlags = ((Integer) p2).intValue();
                return ChipKt.l(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, changedFlags);
            }
            default: {
                Composer composer = (Composer) p1;
                int changedFlags = ((Integer) p2).intValue();
                return ChipKt.F(this.selected, this.onClick, this.label, this.modifier, this.enabled, this.leadingIcon, this.trailingIcon, this.shape, this.colors, this.elevation, this.border, this.interactionSource, this.changed, this.changed1, this.defaults, composer, changedFlags);
            }
        }
    }
}
