/*
 * Runs a one-time staggered expand animation for the children of one group in the medication list,
 * just before the next frame is drawn. The listener removes itself first, so later frames draw
 * normally. Each visible child is collapsed to zero height and full transparency, then grown back
 * to its measured height and faded in, both over 220 ms.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;

public final class ExpandAnimationListener implements ViewTreeObserver.OnPreDrawListener {
    public final KlientMedikamente medikamente;
    public final int groupPosition;

    public ExpandAnimationListener(int i, KlientMedikamente medikamente) {
        this.medikamente = medikamente;
        this.groupPosition = i;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        KlientMedikamente medikamente = this.medikamente;
        medikamente.getListView().getViewTreeObserver().removeOnPreDrawListener(this);
        int firstVisiblePosition = medikamente.getListView().getFirstVisiblePosition();
        int i = this.groupPosition;
        int childrenCount = medikamente.ensureAdapter().getChildrenCount(i);
        for (int i2 = 0; i2 < childrenCount; i2++) {
            int flatListPosition = medikamente.getListView().getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, i2));
            // Subtracting the first visible position turns the flat list position into an index
            // among the on-screen child views; children scrolled out of view give null and are
            // skipped.
            View childAt = medikamente.getListView().getChildAt(flatListPosition - firstVisiblePosition);
            if (childAt != null) {
                // The height is read before the layout height is set to 0, and it becomes the
                // animation's end value.
                int height = childAt.getHeight();
                int[] iArr = {0, height};
                childAt.setAlpha(0.0f);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                layoutParams.height = 0;
                childAt.setLayoutParams(layoutParams);
                // Each child starts 25 ms after the one before it: child 0 starts at once, child 3
                // after 75 ms.
                long j = i2 * 25L;
                FastOutSlowInInterpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();
                ValueAnimator ofInt = ValueAnimator.ofInt(iArr);
                ofInt.setStartDelay(j);
                ofInt.setDuration(220L);
                ofInt.setInterpolator(fastOutSlowInInterpolator);
                ofInt.addUpdateListener(new AnimationUpdateListener(childAt, 1));
                ofInt.start();
                childAt.animate().alpha(1.0f).setDuration(220L).setStartDelay(j).setInterpolator(fastOutSlowInInterpolator).start();
            }
        }
        // Returning true lets the current frame draw.
        return true;
    }
}
