package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator of the grouped filter list (HierarchyFilterAdapter): removed rows fade out, moved
 * rows slide to their place, changed rows cross-fade (BarcodeScanTask kind 3) and added rows fade
 * in. runPendingAnimations starts the removals, then the moves and changes (after the removals),
 * then the additions (after both).
 */
public final class AddAnimationController extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<ViewHolderState> pendingMoves = new ArrayList<>();
    public final ArrayList<ChangeInfoHolder> pendingChanges = new ArrayList<>();
    public final ArrayList<ArrayList<RecyclerView.ViewHolder>> additionsList = new ArrayList<>();
    public final ArrayList<ArrayList<ViewHolderState>> movesList = new ArrayList<>();
    public final ArrayList<ArrayList<ChangeInfoHolder>> changesList = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    @Override
    public void runPendingAnimations() {
        boolean removals = !pendingRemovals.isEmpty();
        boolean moves = !pendingMoves.isEmpty();
        boolean changes = !pendingChanges.isEmpty();
        boolean additions = !pendingAdditions.isEmpty();
        if (!removals && !moves && !changes && !additions) {
            return;
        }
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            animateRemoveImpl(holder);
        }
        pendingRemovals.clear();
        if (moves) {
            ArrayList<ViewHolderState> batch = new ArrayList<>(pendingMoves);
            movesList.add(batch);
            pendingMoves.clear();
            Runnable mover = new MoveAnimationsRunnable(this, batch);
            if (removals) {
                ViewCompat.postOnAnimationDelayed(batch.get(0).viewHolder.itemView, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (changes) {
            ArrayList<ChangeInfoHolder> batch = new ArrayList<>(pendingChanges);
            changesList.add(batch);
            pendingChanges.clear();
            Runnable changer = new BarcodeScanTask(this, batch, 3);
            if (removals) {
                ChangeInfoHolder first = batch.get(0);
                View view = (first.oldHolder != null ? first.oldHolder : first.newHolder).itemView;
                ViewCompat.postOnAnimationDelayed(view, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        if (additions) {
            ArrayList<RecyclerView.ViewHolder> batch = new ArrayList<>(pendingAdditions);
            additionsList.add(batch);
            pendingAdditions.clear();
            Runnable adder = new AddAnimationRunnable(this, batch);
            if (removals || moves || changes) {
                long delay = (removals ? getRemoveDuration() : 0L) + Math.max(moves ? getMoveDuration() : 0L, changes ? getChangeDuration() : 0L);
                ViewCompat.postOnAnimationDelayed(batch.get(0).itemView, adder, delay);
            } else {
                adder.run();
            }
        }
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    public void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        removeAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0f).setListener(new ViewHolderRemoveAnimatorListener(this, view, animation, holder)).start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
        return true;
    }

    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        addAnimations.add(holder);
        animation.alpha(1f).setDuration(getAddDuration()).setListener(new ItemAddAnimatorListener(this, view, animation, holder)).start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        ViewHolderState move = new ViewHolderState();
        move.viewHolder = holder;
        move.fromX = fromX;
        move.fromY = fromY;
        move.toX = toX;
        move.toY = toY;
        pendingMoves.add(move);
        return true;
    }

    public void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX != 0) {
            view.animate().translationX(0f);
        }
        if (deltaY != 0) {
            view.animate().translationY(0f);
        }
        ViewPropertyAnimator animation = view.animate();
        moveAnimations.add(holder);
        animation.setDuration(getMoveDuration()).setListener(new MoveAnimatorListener(this, holder, deltaX, view, deltaY, animation)).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        View oldView = oldHolder.itemView;
        float translationX = oldView.getTranslationX();
        float translationY = oldView.getTranslationY();
        float alpha = oldView.getAlpha();
        endAnimation(oldHolder);
        oldView.setTranslationX(translationX);
        oldView.setTranslationY(translationY);
        oldView.setAlpha(alpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            newHolder.itemView.setTranslationX(-(int) (toX - fromX - translationX));
            newHolder.itemView.setTranslationY(-(int) (toY - fromY - translationY));
            newHolder.itemView.setAlpha(0f);
        }
        ChangeInfoHolder change = new ChangeInfoHolder();
        change.oldHolder = oldHolder;
        change.newHolder = newHolder;
        change.fromX = fromX;
        change.fromY = fromY;
        change.toX = toX;
        change.toY = toY;
        pendingChanges.add(change);
        return true;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.animate().cancel();
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).viewHolder == holder) {
                view.setTranslationX(0f);
                view.setTranslationY(0f);
                dispatchMoveFinished(holder);
                pendingMoves.remove(i);
            }
        }
        endChanges(pendingChanges, holder);
        if (pendingRemovals.remove(holder)) {
            view.setAlpha(1f);
            dispatchRemoveFinished(holder);
        }
        if (pendingAdditions.remove(holder)) {
            view.setAlpha(1f);
            dispatchAddFinished(holder);
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfoHolder> changes = changesList.get(i);
            endChanges(changes, holder);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<ViewHolderState> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                if (moves.get(j).viewHolder == holder) {
                    view.setTranslationX(0f);
                    view.setTranslationY(0f);
                    dispatchMoveFinished(holder);
                    moves.remove(j);
                    break;
                }
            }
            if (moves.isEmpty()) {
                movesList.remove(i);
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            if (additions.remove(holder)) {
                view.setAlpha(1f);
                dispatchAddFinished(holder);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }
        dispatchFinishedWhenDone();
    }

    public void endChanges(List<ChangeInfoHolder> changes, RecyclerView.ViewHolder holder) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfoHolder change = changes.get(i);
            if (endChange(change, holder) && change.oldHolder == null && change.newHolder == null) {
                changes.remove(i);
            }
        }
    }

    public boolean endChange(ChangeInfoHolder change, RecyclerView.ViewHolder holder) {
        boolean oldItem = false;
        if (change.newHolder == holder) {
            change.newHolder = null;
        } else if (change.oldHolder == holder) {
            change.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        holder.itemView.setAlpha(1f);
        holder.itemView.setTranslationX(0f);
        holder.itemView.setTranslationY(0f);
        dispatchChangeFinished(holder, oldItem);
        return true;
    }

    @Override
    public boolean isRunning() {
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty() || !pendingRemovals.isEmpty()
                || !moveAnimations.isEmpty() || !removeAnimations.isEmpty() || !addAnimations.isEmpty() || !changeAnimations.isEmpty()
                || !movesList.isEmpty() || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            ViewHolderState move = pendingMoves.remove(i);
            move.viewHolder.itemView.setTranslationX(0f);
            move.viewHolder.itemView.setTranslationY(0f);
            dispatchMoveFinished(move.viewHolder);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            dispatchRemoveFinished(pendingRemovals.remove(i));
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = pendingAdditions.remove(i);
            holder.itemView.setAlpha(1f);
            dispatchAddFinished(holder);
        }
        for (ChangeInfoHolder change : new ArrayList<>(pendingChanges)) {
            endChangeBoth(change);
        }
        pendingChanges.clear();
        if (!isRunning()) {
            return;
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList<ViewHolderState> moves = movesList.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                ViewHolderState move = moves.remove(j);
                move.viewHolder.itemView.setTranslationX(0f);
                move.viewHolder.itemView.setTranslationY(0f);
                dispatchMoveFinished(move.viewHolder);
            }
            movesList.remove(i);
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionsList.get(i);
            for (int j = additions.size() - 1; j >= 0; j--) {
                RecyclerView.ViewHolder holder = additions.remove(j);
                holder.itemView.setAlpha(1f);
                dispatchAddFinished(holder);
            }
            additionsList.remove(i);
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            for (ChangeInfoHolder change : new ArrayList<>(changesList.get(i))) {
                endChangeBoth(change);
            }
            changesList.remove(i);
        }
        cancelAll(removeAnimations);
        cancelAll(moveAnimations);
        cancelAll(addAnimations);
        cancelAll(changeAnimations);
        dispatchAnimationsFinished();
    }

    public void endChangeBoth(ChangeInfoHolder change) {
        if (change.oldHolder != null) {
            endChange(change, change.oldHolder);
        }
        if (change.newHolder != null) {
            endChange(change, change.newHolder);
        }
    }

    public void cancelAll(List<RecyclerView.ViewHolder> holders) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            holders.get(i).itemView.animate().cancel();
        }
    }
}
