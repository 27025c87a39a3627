/*
 * Captures every argument of a Material 3 selectable-chip call plus three int masks, and when
 * invoked with a Composer and an Integer replays them into one of two ChipKt functions chosen by
 * classId. The constructor fills all fields once and they are final, so every invoke passes the
 * same captured values; only the two invoke arguments differ between calls. classId 0 routes to
 * ChipKt.o and any other value to ChipKt.j, with identical argument lists.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    /**
     * Chooses the target in invoke: 0 selects ChipKt.o, and every other value, negative ones
     * included, selects ChipKt.j.
     */
    public final int classId;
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
    public final Arrangement.Horizontal arrangement;
    public final PaddingValues padding;
    public final MutableInteractionSource interactionSource;
    /**
     * changed, changed1 and defaults are not read here except to be handed on unchanged as the
     * three int arguments that come just before the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The trailing int i4 becomes classId while i, i2 and i3 fill changed, changed1 and defaults
     * in that order, so a caller that swaps them picks the wrong target or passes wrong masks
     * without any error.
     */
    public ChipLambda(boolean z, Function0 function0, Function2 function2, Modifier modifier, boolean z2, Function2 function22, Function2 function23, Shape shape, SelectableChipColors selectableChipColors, SelectableChipElevation selectableChipElevation, BorderStroke borderStroke, Arrangement.Horizontal horizontal, PaddingValues paddingValues, MutableInteractionSource mutableInteractionSource, int i, int i2, int i3, int i4) {
        this.classId = i4;
        this.selected = z;
        this.onClick = function0;
        this.label = function2;
        this.modifier = modifier;
        this.enabled = z2;
        this.leadingIcon = function22;
        this.trailingIcon = function23;
        this.shape = shape;
        this.colors = selectableChipColors;
        this.elevation = selectableChipElevation;
        this.border = borderStroke;
        this.arrangement = horizontal;
        this.padding = paddingValues;
        this.interactionSource = mutableInteractionSource;
        this.changed = i;
        this.changed1 = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Copying the fields into locals does not alter them; both branches read the same snapshot
        // of the captured arguments.
        int i = this.classId;
        boolean z = this.selected;
        Function0 function0 = this.onClick;
        Function2 function2 = this.label;
        Modifier modifier = this.modifier;
        boolean z2 = this.enabled;
        Function2 function22 = this.leadingIcon;
        Function2 function23 = this.trailingIcon;
        Shape shape = this.shape;
        SelectableChipColors selectableChipColors = this.colors;
        SelectableChipElevation selectableChipElevation = this.elevation;
        BorderStroke borderStroke = this.border;
        Arrangement.Horizontal horizontal = this.arrangement;
        PaddingValues paddingValues = this.padding;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        switch (i) {
            case 0:
                // obj must be a Composer and obj2 a non-null Integer: another type throws
                // ClassCastException and a null obj2 throws NullPointerException at intValue. The
                // result of ChipKt.o is returned as is.
                return ChipKt.o(z, function0, function2, modifier, z2, function22, function23, shape, selectableChipColors, selectableChipElevation, borderStroke, horizontal, paddingValues, mutableInteractionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ChipKt.j(z, function0, function2, modifier, z2, function22, function23, shape, selectableChipColors, selectableChipElevation, borderStroke, horizontal, paddingValues, mutableInteractionSource, this.changed, this.changed1, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
