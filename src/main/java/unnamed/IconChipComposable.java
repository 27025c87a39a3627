/*
 * Stores the arguments of one of two composable calls and replays them when invoked as a Function2
 * with a Composer and an Integer. The constructor that was used sets variant. The one that takes
 * the tint first sets 1 and routes to DaldaroChipKt.g. The one that takes the ImageVector first
 * sets 0 and routes to IconKt.c. Both paths pass the same six stored values in the same order,
 * then the composer and the unboxed int.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.chip.DaldaroChipKt;

import kotlin.jvm.functions.Function2;

public final class IconChipComposable implements Function2 {
    public final int variant;
    public final long tint;
    public final ImageVector icon;
    public final String label;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public IconChipComposable(long tint, ImageVector icon, String label, Modifier modifier, int changedFlags, int defaultFlags) {
        variant = 1;
        this.tint = tint;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only variant 0 selects IconKt.c. The field is final and set only by the constructors, so
        // the default branch handles variant 1.
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Unboxing throws NullPointerException when changedArg is null. The casts throw
                // ClassCastException for arguments of other types.
                int intValue = (Integer) changedArg;
                return IconKt.c(tint, icon, label, modifier, changedFlags, defaultFlags, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return DaldaroChipKt.g(tint, icon, label, modifier, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }

    public IconChipComposable(ImageVector icon, String label, Modifier modifier, long tint, int changedFlags, int defaultFlags) {
        variant = 0;
        this.icon = icon;
        this.label = label;
        this.modifier = modifier;
        this.tint = tint;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
