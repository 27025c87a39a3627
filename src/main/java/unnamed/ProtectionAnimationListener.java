/*
 * Forwards each animator update to a static Protection method, together with the captured
 * Protection; kind 0 calls Protection.b, and any other kind calls Protection.a.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.core.view.insets.Protection;

public final class ProtectionAnimationListener implements ValueAnimator.AnimatorUpdateListener
{
    public final Protection protection;
    public final int kind;
    
    public ProtectionAnimationListener(final Protection protection, final int kind) {
        this.kind = kind;
        this.protection = protection;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int kind = this.kind;
        final Protection protection = this.protection;
        // Only 0 has its own case, so default covers every nonzero kind, negatives included.
        switch (kind) {
            default: {
                Protection.a(protection, valueAnimator);
                return;
            }
            case 0: {
                Protection.b(protection, valueAnimator);
                return;
            }
        }
    }
}
