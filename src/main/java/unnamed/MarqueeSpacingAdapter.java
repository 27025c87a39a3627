/*
 * Lets a stored float spacing act as a MarqueeSpacing, with id choosing which of two calculations
 * receives it.
 */
package unnamed;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.MarqueeSpacing;
import androidx.compose.ui.unit.Density;

public final class MarqueeSpacingAdapter implements MarqueeSpacing {

    public final int id;
    public final float spacing;

    public MarqueeSpacingAdapter(float f, int i) {
        this.id = i;
        this.spacing = f;
    }

    @Override // androidx.compose.foundation.MarqueeSpacing
    public final int calculateSpacing(Density density, int i, int i2) {
        // id 0 forwards to BasicMarqueeKt.a and any other id to MarqueeSpacing.Companion.a;
        // density and both ints pass through unchanged.
        switch (this.id) {
            case 0:
                return BasicMarqueeKt.a(this.spacing, density, i, i2);
            default:
                return MarqueeSpacing.Companion.a(this.spacing, density, i, i2);
        }
    }
}
