/*
 * Tracks one RecyclerView item's add animation for an AddAnimationController, reporting start and
 * finish to it and removing the holder from its running add animations when done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAddAnimatorListener extends AnimatorListenerAdapter {
    public final AddAnimationController owner;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public ItemAddAnimatorListener(AddAnimationController owner, View view, ViewPropertyAnimator animator, RecyclerView.ViewHolder holder) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        // Restores full opacity so a cancelled animation does not leave the view partly
        // transparent; the finish bookkeeping still runs in onAnimationEnd, which the animator
        // calls after a cancel.
        this.view.setAlpha(1.0f);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A view's ViewPropertyAnimator is reused for later animations, so the listener is
        // detached here to keep it from firing for those.
        this.animator.setListener(null);
        AddAnimationController addAnimationController = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        addAnimationController.dispatchAddFinished(viewHolder);
        // Removal comes before dispatchFinishedWhenDone, so that call sees addAnimations without
        // this holder.
        addAnimationController.addAnimations.remove(viewHolder);
        addAnimationController.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.owner.dispatchAddStarting(this.holder);
    }
}
