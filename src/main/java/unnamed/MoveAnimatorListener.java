/*
 * Tracks one item move. The start is reported when the animator starts. On end the listener
 * detaches, reports the finish, removes the holder from the owner's running moves, and lets the
 * owner check whether everything is complete.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Move listener for one view holder. It reports the start and end of the move to the owning
 * AddAnimationController.
 */
public final class MoveAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Offsets the move started from. A non-zero value marks an axis whose translation a cancel
     * must reset.
     */
    public final int fromX;
    public final int fromY;
    public final ViewPropertyAnimator animator;

    public final View itemView;
    public final RecyclerView.ViewHolder viewHolder;

    public final AddAnimationController owner;

    public MoveAnimatorListener(AddAnimationController animator, RecyclerView.ViewHolder viewHolder, int fromX, View itemView, int fromY, ViewPropertyAnimator animator2) {
        super();
        this.owner = animator;
        this.viewHolder = viewHolder;
        this.fromX = fromX;
        this.itemView = itemView;
        this.fromY = fromY;
        this.animator = animator2;
    }

    /**
     * Resets translation to zero only on the axes that moved. The finish bookkeeping is left to
     * onAnimationEnd, which Animator also calls after a cancel.
     */
    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.fromX != 0) {
            this.itemView.setTranslationX(0.0f);
        }
        if (this.fromY != 0) {
            this.itemView.setTranslationY(0.0f);
        }
    }

    /**
     * Clearing the listener first stops a later animation on the same ViewPropertyAnimator from
     * calling back into this one. The holder leaves moveAnimations before dispatchFinishedWhenDone
     * runs, so that call sees the collection without it.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        this.animator.setListener(null);
        owner.dispatchMoveFinished(viewHolder);
        owner.moveAnimations.remove(viewHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        owner.dispatchMoveStarting(viewHolder);
    }
}
