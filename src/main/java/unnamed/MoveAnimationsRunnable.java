/*
 * Runs one batch of queued move animations. Each ViewHolderState entry has its view holder
 * animated from its from-coordinates to its to-coordinates; the batch is then emptied and removed
 * from the controller's movesList.
 */
package unnamed;

import java.util.ArrayList;

public final class MoveAnimationsRunnable implements Runnable {
    public final AddAnimationController animator;
    public final ArrayList pendingMoves;

    public MoveAnimationsRunnable(final AddAnimationController animator, final ArrayList pendingMoves) {
        this.animator = animator;
        this.pendingMoves = pendingMoves;
    }

    @Override
    public final void run() {
        final ArrayList pendingMoves = this.pendingMoves;
        for (final Object item : pendingMoves) {
            final ViewHolderState next = (ViewHolderState) item;
            this.animator.animateMoveImpl(next.viewHolder, next.fromX, next.fromY, next.toX, next.toY);
        }
        pendingMoves.clear();
        // The list is removed only after it has been cleared.
        this.animator.movesList.remove(pendingMoves);
    }
}
