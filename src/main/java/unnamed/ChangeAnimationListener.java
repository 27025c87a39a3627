/*
 * Listens to one change animation of a RecyclerView item and reports it to the owning
 * AddAnimationController. The start reports the old holder as starting; the end restores the view
 * and closes out the animation in the parent.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {

    public final AddAnimationController parent;

    public final ChangeInfoHolder holder;

    public final ViewPropertyAnimator animator;

    public final View itemView;

    public ChangeAnimationListener(AddAnimationController baseItemAnimator, ChangeInfoHolder changeInfoHolder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        super();
        this.parent = baseItemAnimator;
        this.holder = changeInfoHolder;
        this.animator = viewPropertyAnimator;
        this.itemView = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Detached first because the ViewPropertyAnimator belongs to the view and may be reused,
        // which would otherwise call this listener again.
        this.animator.setListener(null);
        this.itemView.setAlpha(1.0F);
        RecyclerView.ViewHolder oldHolder = this.holder.oldHolder;
        this.parent.dispatchChangeFinished(oldHolder, true);
        // Removed before dispatchFinishedWhenDone so the parent no longer lists this holder when
        // it checks.
        this.parent.changeAnimations.remove(this.holder.oldHolder);
        this.parent.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.parent.dispatchChangeStarting(this.holder.oldHolder, true);
    }
}
