/*
 * Wraps one of two color showcase calls as a two-argument function that a Composer can run. The
 * constructor captures the color, the label, the content color and two int values. invoke forwards
 * all of them, together with the Composer and int it receives, to the call that variant picks.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.colors.DaldaroColorsPreviewKt;

import kotlin.jvm.functions.Function2;

public final class ColorsPreviewLambda implements Function2 {
    public final int variant;
    public final long color;
    public final String label;
    public final long contentColor;
    public final int changed;
    public final int defaults;

    public ColorsPreviewLambda(long color, String label, long contentColor, int changed, int defaults, int variant) {
        this.variant = variant;
        this.color = color;
        this.label = label;
        this.contentColor = contentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // Only variant 0 selects the surface showcase; every other value, negative ones included,
        // falls through to the on-surface showcase.
        switch (this.variant) {
            case 0:
                return DaldaroColorsPreviewKt.recomposeSurfaceColorShowcase(this.color, this.label, this.contentColor, this.changed, this.defaults, composer, intValue);
            default:
                return DaldaroColorsPreviewKt.recomposeOnSurfaceColorShowcase(this.color, this.label, this.contentColor, this.changed, this.defaults, composer, intValue);
        }
    }
}
