/*
 * Captures the arguments for a ChipKt call and hands them over later as a two-argument function
 * taking a Composer and an Integer. The constructor used decides which of two targets, ChipKt.J or
 * ChipKt.u, is called. invoke forwards the captured spacing, padding, arrangement, icons, colors,
 * label and content unchanged to that target, together with the composer and the unboxed flags.
 * All fields are final, so each instance always calls the same target with the same values.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ChipLambda3 implements Function2 {
    /**
     * 0 selects ChipKt.J and any other value selects ChipKt.u; only the constructors set it, to 0
     * or 1.
     */
    public final int variant;
    public final float spacing;
    public final PaddingValues contentPadding;
    public final Arrangement.Horizontal horizontalArrangement;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final long containerColor;
    public final Function2 label;
    public final Function2 content;
    public final long textColor;

    public ChipLambda3(float spacing, PaddingValues paddingValues, Arrangement.Horizontal horizontal, Function2 leadingIcon, Function2 trailingIcon, long containerColor, Function2 label, Function2 content, long textColor) {
        this.variant = 0;
        this.spacing = spacing;
        this.contentPadding = paddingValues;
        this.horizontalArrangement = horizontal;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.containerColor = containerColor;
        this.label = label;
        this.content = content;
        this.textColor = textColor;
    }

    /**
     * This constructor differs from the first only in taking label before containerColor, so Java
     * chooses between them by the argument types at those two positions; it stores the values the
     * same way and sets variant to 1.
     */
    public ChipLambda3(float spacing, PaddingValues paddingValues, Arrangement.Horizontal horizontal, Function2 leadingIcon, Function2 trailingIcon, Function2 label, long containerColor, Function2 content, long textColor) {
        this.variant = 1;
        this.spacing = spacing;
        this.contentPadding = paddingValues;
        this.horizontalArrangement = horizontal;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.label = label;
        this.containerColor = containerColor;
        this.content = content;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        switch (this.variant) {
            case 0:
                return ChipKt.J(this.spacing, this.contentPadding, this.horizontalArrangement, this.leadingIcon, this.trailingIcon, this.containerColor, this.label, this.content, this.textColor, (Composer) composer, ((Integer) changedFlags).intValue());
            default:
                return ChipKt.u(this.spacing, this.contentPadding, this.horizontalArrangement, this.leadingIcon, this.trailingIcon, this.containerColor, this.label, this.content, this.textColor, (Composer) composer, ((Integer) changedFlags).intValue());
        }
    }
}
