/*
 * An alpha fade that can be switched off. While enabled it applies alpha normally; once enabled is
 * cleared, the next frame cancels the animation instead of applying alpha.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.animation.Transformation;

public final class ToggleAlphaAnimation extends AlphaAnimation {
    public boolean enabled;

    public ToggleAlphaAnimation(float f, float f2) {
        super(f, f2);
        this.enabled = true;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        if (this.enabled) {
            super.applyTransformation(f, transformation);
        } else {
            cancel();
        }
    }
}
