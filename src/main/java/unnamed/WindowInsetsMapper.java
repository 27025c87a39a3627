package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public abstract class WindowInsetsMapper {
    /**
     * Converts [WindowInsetsCompat] to [IntQuadruple] of left, top, right and bottom,
     * widening the left and right system bar insets to cover the display cutout.
     */
    public static IntQuadruple toSafeInsets(
            WindowInsetsCompat windowInsets
    ) {
        Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets displayInsets = windowInsets.getInsets(WindowInsetsCompat.Type.displayCutout());

        // Only the left and right edges take the larger of the two insets, while top and bottom
        // use the system bars alone. For example, a system left of 0 and a cutout left of 80 give
        // 80, but a cutout at the top is not counted.
        return new IntQuadruple(
                Math.max(systemInsets.left, displayInsets.left),
                systemInsets.top,
                Math.max(systemInsets.right, displayInsets.right),
                systemInsets.bottom
        );
    }
}
