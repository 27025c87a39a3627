/*
 * Adapts a vertical alignment to Arrangement.SpacingAlignmentCalculator, so align returns an int
 * computed by one of three Arrangement functions. Selector 0 uses Arrangement.a, 1 uses
 * Arrangement.d, and any other value uses Arrangement.Absolute.b. Each call receives the stored
 * alignment, the given int and the layout direction.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class SpacingAlignmentDispatcher implements Arrangement.SpacingAlignmentCalculator {
    public final int selector;
    public final Alignment.Vertical verticalAlignment;

    public SpacingAlignmentDispatcher(Alignment.Vertical vertical, int i) {
        this.selector = i;
        this.verticalAlignment = vertical;
    }

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        switch (this.selector) {
            case 0:
                return Arrangement.a(this.verticalAlignment, i, layoutDirection);
            case 1:
                return Arrangement.d(this.verticalAlignment, i, layoutDirection);
            default:
                return Arrangement.Absolute.b(this.verticalAlignment, i, layoutDirection);
        }
    }
}
