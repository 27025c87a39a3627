/*
 * Caps a ScrollView's height once, after its first global layout pass.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public final class ScrollHeightLimiter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScrollView scrollView;
    public final int maxHeight;

    public ScrollHeightLimiter(ScrollView scrollView, int maxHeight) {
        this.scrollView = scrollView;
        this.maxHeight = maxHeight;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.scrollView;
        // The listener removes itself first, so later layouts never rerun the cap.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // With maxHeight 400, a measured height of 650 sets the height to 400; a measured height
        // of 300 leaves the layout params untouched.
        if (view.getMeasuredHeight() > this.maxHeight) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = this.maxHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
