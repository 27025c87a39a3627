/*
 * Runs one RecyclerView item change animation. On start it reports the change to the
 * AddAnimationController. On end it detaches itself, resets the item view's alpha and translation,
 * reports the finish, removes the holder from changeAnimations and then calls
 * dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeAnimatorListener extends AnimatorListenerAdapter {
    public final AddAnimationController itemAnimator;

    public final ChangeInfoHolder changeInfo;
    public final ViewPropertyAnimator viewAnimator;
    public final View itemView;

    public ChangeAnimatorListener(AddAnimationController itemAnimator, ChangeInfoHolder changeInfo, ViewPropertyAnimator viewAnimator, View itemView) {
        this.itemAnimator = itemAnimator;
        this.changeInfo = changeInfo;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
    }


    @Override
    public final void onAnimationStart(Animator animator) {
        RecyclerView.ViewHolder viewHolder = changeInfo.newHolder;
        this.itemAnimator.dispatchChangeStarting(viewHolder, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clearing the listener first keeps the view's ViewPropertyAnimator, which is reused for
        // later animations on the same view, from calling back into this instance.
        this.viewAnimator.setListener(null);
        this.itemView.setAlpha(1.0f);
        this.itemView.setTranslationX(0.0f);
        this.itemView.setTranslationY(0.0f);
        ChangeInfoHolder changeInfo = this.changeInfo;
        RecyclerView.ViewHolder viewHolder = changeInfo.newHolder;

        itemAnimator.dispatchChangeFinished(viewHolder, false);
        // The removal comes before dispatchFinishedWhenDone so that call runs with this holder no
        // longer in changeAnimations.
        this.itemAnimator.changeAnimations.remove(this.changeInfo.newHolder);
        this.itemAnimator.dispatchFinishedWhenDone();
    }
}
