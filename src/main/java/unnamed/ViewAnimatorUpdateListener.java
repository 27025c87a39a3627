/*
 * Forwards each animation frame to one of four view helpers, chosen by the variant given at
 * construction. The stored View is cast to the type that helper needs, so the view and the variant
 * must match, and a mismatch throws ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.camera.view.ScreenFlashView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    public final View view;

    public ViewAnimatorUpdateListener(View view, int i) {
        this.variant = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.variant;
        View view = this.view;
        // Variant 3 and every value outside 0 to 2 go to ScreenFlashView.
        switch (i) {
            case 0:
                DefaultTimeBar.a((DefaultTimeBar) view, valueAnimator);
                return;
            case 1:
                DrawerLayoutUtils.a((DrawerLayout) view, valueAnimator);
                return;
            case 2:
                MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout) view, valueAnimator);
                return;
            default:
                ScreenFlashView.a((ScreenFlashView) view, valueAnimator);
                return;
        }
    }
}
