/*
 * Listens to one view's removal animation and reports its start and end to the controller that
 * keeps the removal bookkeeping.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderRemoveAnimatorListener extends AnimatorListenerAdapter {
    public final AddAnimationController controller;
    public final RecyclerView.ViewHolder viewHolder;
    public final ViewPropertyAnimator viewAnimator;
    public final View view;

    public ViewHolderRemoveAnimatorListener(AddAnimationController addAnimationController, View view, ViewPropertyAnimator viewPropertyAnimator, RecyclerView.ViewHolder viewHolder) {
        this.controller = addAnimationController;
        this.viewHolder = viewHolder;
        this.viewAnimator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Detaching the listener first stops the animator from calling back into this holder
        // again. Alpha is reset to 1 so the view is fully opaque afterwards.
        this.viewAnimator.setListener(null);
        this.view.setAlpha(1.0f);
        this.controller.dispatchRemoveFinished(this.viewHolder);
        // The holder leaves removeAnimations only after its finish is dispatched.
        // dispatchFinishedWhenDone runs last so that it sees the set without this holder.
        this.controller.removeAnimations.remove(this.viewHolder);
        this.controller.dispatchFinishedWhenDone();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.controller.dispatchRemoveStarting(this.viewHolder);
    }
}
