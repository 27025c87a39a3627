/*
 * Drives drag-to-reorder for a RecyclerView whose adapter is a ScheduleAdapter: long-press
 * dragging is on, swiping is off, and only CardViewHolder rows may move or be dropped onto.
 * chooseDropTarget picks the row to swap with. onMove reorders the adapter's item list around the
 * pinned position held by the adapter's host and reports the moves. onSelectedChanged highlights
 * view type 1 cards while dragged, and clearView restores their background.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.List;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {

    /**
     * Declared as ListAdapterHost but cast to ScheduleAdapter in each method that uses it, so any
     * other implementation fails there with ClassCastException.
     */
    public final ListAdapterHost adapter;

    public ItemMoveCallback(ListAdapterHost adapter) {
        this.adapter = adapter;
    }

    @Override
    public final RecyclerView.ViewHolder chooseDropTarget(RecyclerView.ViewHolder holder, List list, int x, int y) {
        // left and bottom are the dragged row's right and bottom edges at its drag position. oldx
        // and oldy are its offset from its laid-out place, and their signs give the drag
        // direction.
        int left = holder.itemView.getWidth() + x;
        int bottom = holder.itemView.getHeight() + y;
        int oldx = x - holder.itemView.getLeft();
        int oldy = y - holder.itemView.getTop();
        int closestViewMatch = -1;
        RecyclerView.ViewHolder ret = null;
        for(int i = 0; i < list.size(); i++) {
            RecyclerView.ViewHolder otherHolder = (RecyclerView.ViewHolder) list.get(i);
            if(oldx > 0) {
                int diff = otherHolder.itemView.getRight() - left;
                if(diff < 70 && otherHolder.itemView.getRight() > holder.itemView.getRight()) {
                    int absDiff = Math.abs(diff);
                    if(absDiff > closestViewMatch) {
                        closestViewMatch = absDiff;
                        ret = otherHolder;
                    }
                }
            }
            if(oldx < 0) {
                int diff = otherHolder.itemView.getLeft() - x;
                if(diff > -70 && otherHolder.itemView.getLeft() < holder.itemView.getLeft()) {
                    int absDiff = Math.abs(diff);
                    if(absDiff > closestViewMatch) {
                        closestViewMatch = absDiff;
                        ret = otherHolder;
                    }
                }
            }
            if(oldy < 0) {
                int diff = otherHolder.itemView.getTop() - y;
                if(diff > -70 && otherHolder.itemView.getTop() < holder.itemView.getTop()) {
                    int absDiff = Math.abs(diff);
                    if(absDiff > closestViewMatch) {
                        closestViewMatch = absDiff;
                        ret = otherHolder;
                    }
                }
            }
            if(oldy > 0) {
                int diff = otherHolder.itemView.getBottom() - bottom;
                if(diff < 70 && otherHolder.itemView.getBottom() > holder.itemView.getBottom()) {
                    int absDiff = Math.abs(diff);
                    if(absDiff > closestViewMatch) {
                        closestViewMatch = absDiff;
                        ret = otherHolder;
                    }
                }
            }
        }
        // Non-card rows are never returned, so they cannot be drop targets even when they match
        // best.
        if (!(ret instanceof CardViewHolder)) {
            ret = null;
        }
        return ret;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
        if (holder instanceof CardViewHolder) {
            ScheduleAdapter adapter = (ScheduleAdapter) this.adapter;
            if (holder.getItemViewType() == 1) {
                ((CardViewHolder) holder).card.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.colorCardBackground));
            }
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // 15 is UP, DOWN, LEFT and RIGHT together (1, 2, 4 and 8). Other rows get 0 and cannot be
        // dragged, and the swipe flags are 0 for every row.
        return ItemTouchHelper.Callback.makeMovementFlags(holder instanceof CardViewHolder ? 15 : 0, 0);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        ScheduleAdapter adapter = (ScheduleAdapter) this.adapter;
        MyArrayList items = adapter.items;
        ListPositions host = adapter.host;
        if (to == host.pinnedPosition) {
            return false;
        }
        // The pinned position is skipped over while moving an item
        if (from < to) {
            for (int i = from; i < to; i++) {
                if (i != host.pinnedPosition) {
                    // The i + 2 jump stays in range: here the pinned position lies between i + 1
                    // and to, so i + 2 is at most to. Example: items A, B, P, C with pinned 2,
                    // from 0 and to 3 swap 0 with 1, then 1 with 3, giving B, C, P, A.
                    if(i + 1 == host.pinnedPosition) {
                        Collections.swap(items, i, i + 2);
                    } else {
                        Collections.swap(items, i, i + 1);
                    }
                }
            }
        } else {
            for (int i = from; i > to; i--) {
                if (i != host.pinnedPosition) {
                    if(i - 1 == host.pinnedPosition) {
                        Collections.swap(items, i, i - 2);
                    } else {
                        Collections.swap(items, i, i - 1);
                    }
                }
            }
        }
        // The from/to pair is reported, and the pinned item is moved back when it was jumped.
        adapter.notifyItemMoved(from, to);
        // The notifications replay the data change. For the example above, moving 0 to 3 shows B,
        // P, C, A, and moving 1 to 2 then shows B, C, P, A. Going backwards, from 3 to 0, mirrors
        // this with pinned + 1 to pinned.
        if (from < host.pinnedPosition && host.pinnedPosition < to) {
            adapter.notifyItemMoved(host.pinnedPosition - 1, host.pinnedPosition);
        } else if (to < host.pinnedPosition && host.pinnedPosition < from) {
            adapter.notifyItemMoved(host.pinnedPosition + 1, host.pinnedPosition);
        }
        // Every move that does not target the pinned position counts as done.
        return true;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder holder, int i) {
        // 0 is the idle action state, so the highlight is applied only when a drag starts, and
        // clearView removes it.
        if (i != 0 && (holder instanceof CardViewHolder)) {
            ScheduleAdapter adapter = (ScheduleAdapter) this.adapter;
            if (holder.getItemViewType() == 1) {
                ((CardViewHolder) holder).card.setCardBackgroundColor(ContextCompat.getColor(adapter.context, R.color.colorControlHightlight));
            }
        }
        super.onSelectedChanged(holder, i);
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
