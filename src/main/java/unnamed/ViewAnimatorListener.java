/*
 * Animator listener shared by two kinds of view: mode 0 drives a MySmileRating, and any other mode
 * a PinEntryEditText. For the rating, the start callback animates toward the selected smiley's
 * value and the end callback finishes the selection. For the PIN field, start turns show on and
 * end schedules hideRunnable. Cancel turns show off at once and drops any pending hide.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import de.peltevia.vivendimobil.gui.base.controls.MySmileRating;
import de.peltevia.vivendimobil.gui.base.controls.PinEntryEditText;

public final class ViewAnimatorListener implements Animator.AnimatorListener {
    /**
     * 0 selects the rating behaviour; every other value treats target as a PinEntryEditText.
     */
    public final int mode;
    public final View target;

    public ViewAnimatorListener(View view, int index) {
        this.mode = index;
        this.target = view;
    }

    private void onIgnoredStart(Animator p0) {
    }

    private void onIgnoredRepeat(Animator p0) {
    }

    private void onIgnoredCancel(Animator p0) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator p1) {
        int index = this.mode;
        View view = this.target;
        switch (index) {
            case 0:
                break;
            default:
                PinEntryEditText pinEntry = (PinEntryEditText) view;
                pinEntry.show = false;
                pinEntry.handler.removeCallbacks(pinEntry.hideRunnable);
                // invalidate redraws the field with show already cleared.
                pinEntry.invalidate();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator p1) {
        int index = this.mode;
        View view = this.target;
        switch (index) {
            case 0:
                ((MySmileRating) view).finishSelectionAnimation();
                return;
            default:
                PinEntryEditText pinEntry = (PinEntryEditText) view;
                pinEntry.handler.removeCallbacks(pinEntry.hideRunnable);
                // Removing before posting keeps at most one pending hide: if a second animation
                // ends 300 ms after the first, the field hides 1000 ms after the second.
                pinEntry.handler.postDelayed(pinEntry.hideRunnable, 1000);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator p0) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator p2) {
        int index = this.mode;
        View view = this.target;
        switch (index) {
            case 0:
                MySmileRating rating = (MySmileRating) view;
                int index1 = rating.selectedSmile;
                // -1 means no smiley is selected, so nothing is animated.
                if (-1 != index1) {
                    rating.animateSelection(rating.smileys.get(index1).value);
                    return;
                }
                return;
            default:
                ((PinEntryEditText) view).show = true;
                return;
        }
    }
}
