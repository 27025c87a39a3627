package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Keeps the horizontal lists of a planning board (one per row, plus the column header) at one
 * scroll position: a horizontal scroll of one list is passed on to the others, and a list that
 * comes into view (vertical scroll of the board, or a row laid out anew) is moved to it.
 * scrollCallback, when set, runs after each scroll.
 */
public final class DienstPlanungScrollListener extends RecyclerView.OnScrollListener implements View.OnLayoutChangeListener {
    public final Object screen;
    public final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();
    public final ArrayList<RecyclerView> pendingScrolls = new ArrayList<>();
    public Runnable scrollCallback = null;
    private int scrollX = 0;
    private boolean aligning = false;

    public DienstPlanungScrollListener(Object screen) {
        this.screen = screen;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (aligning) {
            return;
        }
        if (dx != 0 && recyclerViews.contains(recyclerView)) {
            scrollX = recyclerView.computeHorizontalScrollOffset();
            for (RecyclerView other : recyclerViews) {
                if (other != recyclerView) {
                    pendingScrolls.add(other);
                }
            }
        } else if (dy != 0) {
            pendingScrolls.addAll(recyclerViews);
        }
        alignPending();
        if (scrollCallback != null) {
            scrollCallback.run();
        }
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!aligning) {
            pendingScrolls.addAll(recyclerViews);
            alignPending();
        }
    }

    private void alignPending() {
        aligning = true;
        try {
            for (RecyclerView view : pendingScrolls) {
                int diff = scrollX - view.computeHorizontalScrollOffset();
                if (diff != 0) {
                    view.scrollBy(diff, 0);
                }
            }
            pendingScrolls.clear();
        } finally {
            aligning = false;
        }
    }
}
