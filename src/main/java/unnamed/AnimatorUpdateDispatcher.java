/*
 * Sends each frame update of a ValueAnimator to one of three static helpers, together with the
 * captured target and argument. The mode picks the helper, and it also fixes what the two Object
 * fields must hold.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final Object argument;
    /**
     * Mode 0 expects an AppBarLayout and a MaterialShapeDrawable, and mode 1 an
     * ExpandCollapseAnimationHelper and a Rect. Any other value expects a
     * ViewPropertyAnimatorUpdateListener and a View. A mismatch shows up as ClassCastException on
     * the first update, not at construction.
     */
    public final int mode;

    public AnimatorUpdateDispatcher(Object target, Object argument, int i) {
        this.mode = i;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                AppBarLayout.a((AppBarLayout) this.target, (MaterialShapeDrawable) this.argument, valueAnimator);
                return;
            case 1:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.target, (Rect) this.argument, valueAnimator);
                return;
            default:
                ViewPropertyAnimatorCompat.a((ViewPropertyAnimatorUpdateListener) this.target, (View) this.argument, valueAnimator);
                return;
        }
    }
}
