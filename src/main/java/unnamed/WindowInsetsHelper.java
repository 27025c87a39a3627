/*
 * Static pass-throughs to platform window-inset APIs: setting visibility and insets on a
 * WindowInsets.Builder, and creating animation bounds and animations. These platform types first
 * appear in API level 30, so callers must only reach these methods on such devices.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static void builderSetVisible(WindowInsets.Builder builder, int i, boolean z) {
        builder.setVisible(i, z);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void noOp() {
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets insets,
                                                            Insets insets2) {
        return new WindowInsetsAnimation.Bounds(insets, insets2);
    }

    public static void builderSetInsets(WindowInsets.Builder builder, int i, Insets insets) {
        builder.setInsets(i, insets);
    }

    public static WindowInsetsAnimation createAnimation(int i, Interpolator interpolator, long j) {
        return new WindowInsetsAnimation(i, interpolator, j);
    }
}
