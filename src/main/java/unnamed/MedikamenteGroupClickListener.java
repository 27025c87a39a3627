/*
 * Replaces the default expand and collapse of a medication group with an animated one. Expanding
 * happens at once, and a pre-draw listener animates the new rows. Collapsing first shrinks and
 * fades the visible child rows and leaves the actual collapse to the animation listener once the
 * last animation ends.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ExpandableListView;

import de.peltevia.vivendimobil.gui.medikament.KlientMedikamente;

import java.util.ArrayList;
import java.util.Iterator;

public final class MedikamenteGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final KlientMedikamente medikamente;

    public MedikamenteGroupClickListener(KlientMedikamente medikamente) {
        this.medikamente = medikamente;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long id) {
        int defaultZero = KlientMedikamente.DEFAULT_VALUE;
        if (expandableListView.isGroupExpanded(i)) {
            medikamente.rotateGroupIndicator(i, false);
            // getChildAt indexes only the rows on screen, so each child's flat position is shifted
            // by the first visible position. For example, flat position 7 with first visible 4
            // maps to getChildAt(3); children scrolled off screen return null and are skipped.
            int firstVisiblePosition = medikamente.getListView().getFirstVisiblePosition();
            int childrenCount = medikamente.ensureAdapter().getChildrenCount(i);
            ArrayList childViews = new ArrayList();
            for (int childPosition = 0; childPosition < childrenCount; childPosition++) {
                int flatListPosition = medikamente.getListView().getFlatListPosition(ExpandableListView.getPackedPositionForChild(i, childPosition)) - firstVisiblePosition;
                View childAt = medikamente.getListView().getChildAt(flatListPosition);
                if (childAt != null) {
                    childViews.add(childAt);
                }
            }
            // With no child on screen to animate, the group collapses immediately.
            if (childViews.isEmpty()) {
                medikamente.getListView().collapseGroup(i);
                return true;
            }
            // Zähler der beendeten Animationen, die Gruppe wird nach der letzten eingeklappt
            int[] finishedCount = {0};
            // All animators share the one-element counter array, so their listeners count up
            // together and compare the total with size.
            int size = childViews.size();
            Iterator iterator = childViews.iterator();
            while (iterator.hasNext()) {
                View childView = (View) iterator.next();
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{childView.getHeight(), 0});
                animator.setDuration(200);
                animator.addUpdateListener(new AnimationUpdateListener(childView, 0));
                animator.addListener(new MedikamentAnimationListener(medikamente, finishedCount, size, i));
                animator.start();
                childView.animate().alpha(0.0f).setDuration(200).start();
            }
        } else {
            // Expands right away so the child rows exist; the pre-draw listener then runs after
            // they are laid out and before they are drawn.
            expandableListView.expandGroup(i);
            medikamente.rotateGroupIndicator(i, true);
            medikamente.getListView().getViewTreeObserver().addOnPreDrawListener(new ExpandAnimationListener(i, medikamente));
        }
        // Returning true marks the click as handled, so the list does not also toggle the group
        // itself.
        return true;
    }
}
