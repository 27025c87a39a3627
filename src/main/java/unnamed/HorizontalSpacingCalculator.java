/*
 * Implements Arrangement.SpacingAlignmentCalculator for a horizontal alignment by forwarding align
 * to one of four static helpers. Two of the helpers are on Arrangement and two on
 * Arrangement.Absolute, and the kind set at construction picks one. The size and layout direction
 * are passed through unchanged, and the helper's int result is returned.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class HorizontalSpacingCalculator implements Arrangement.SpacingAlignmentCalculator {
    public final int kind;
    public final Alignment.Horizontal horizontal;

    public HorizontalSpacingCalculator(Alignment.Horizontal horizontal, int i) {
        this.kind = i;
        this.horizontal = horizontal;
    }

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        int i2 = this.kind;
        Alignment.Horizontal horizontal2 = this.horizontal;
        // Kinds 0 and 1 use Arrangement, while 2 and every other value use Arrangement.Absolute.
        switch (i2) {
            case 0:
                return Arrangement.b(horizontal2, i, layoutDirection);
            case 1:
                return Arrangement.c(horizontal2, i, layoutDirection);
            case 2:
                return Arrangement.Absolute.a(horizontal2, i, layoutDirection);
            default:
                return Arrangement.Absolute.c(horizontal2, i, layoutDirection);
        }
    }
}
