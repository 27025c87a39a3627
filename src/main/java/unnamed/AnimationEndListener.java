/*
 * Shows or hides the holder's favorite icon by its selected flag and re-enables the card once the
 * animation ends; start and repeat events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndListener implements Animation.AnimationListener {
    public final DashboardViewHolder target;

    public AnimationEndListener(DashboardViewHolder cardViewHolder) {
        this.target = cardViewHolder;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so an unselected card's icon takes no layout space.
        this.target.favIcon.setVisibility(this.target.selected ? View.VISIBLE : View.GONE);
        this.target.card.setEnabled(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
