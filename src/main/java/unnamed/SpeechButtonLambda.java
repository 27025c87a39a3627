/*
 * Captures an enabled flag, two icons, a long color and a brush so that a SpeechButtonKt call can
 * run later with the Composer and int passed to invoke. kind 0 calls w and every other kind calls
 * u, both with identical arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.daldaro.core.mobile.ui.SpeechButtonKt;

import kotlin.jvm.functions.Function2;

public final class SpeechButtonLambda implements Function2 {
    public final int kind;

    public final boolean enabled;
    public final ImageVector icon;
    public final ImageVector secondaryIcon;
    /**
     * Kept as a raw long and passed through without conversion.
     */
    public final long color;
    public final Brush brush;

    public SpeechButtonLambda(boolean enabled, ImageVector icon, ImageVector secondaryIcon, long color,
                              Brush brush, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
        this.color = color;
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.kind) {
            case 0:
                return SpeechButtonKt.w(this.enabled,
                        this.icon,
                        this.secondaryIcon,
                        this.color,
                        this.brush,
                        (Composer) arg,
                        ((Integer) arg2).intValue());
            default:
                return SpeechButtonKt.u(this.enabled,
                        this.icon,
                        this.secondaryIcon,
                        this.color,
                        this.brush,
                        (Composer) arg,
                        ((Integer) arg2).intValue());
        }
    }
}
