/*
 * Gesture listener for a RecyclerView that finds the child under a long press. It reports that
 * child's adapter position to the holder's ViewIndexCallback unless the holder marks the event as
 * consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {

    public final RecyclerView recyclerView;
    public final ItemClickTouchListener holder;

    public RecyclerLongPressListener(ItemClickTouchListener holder, RecyclerView recyclerView) {
        super();
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        // Returning true tells the GestureDetector that single taps are handled.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A press over empty space finds no child, so nothing is reported.
        if (child != null) {
            // get the listener from the holder
            ViewIndexCallback listener = holder.listener;
            if (!holder.isEventConsumed) {
                // callback has not been consumed, so try to grab the index
                int index = recyclerView.getChildAdapterPosition(child);
                listener.onIndexChanged(index);
            }
        }
    }
}
