/*
 * Watches touches on a RecyclerView without taking them over. Each intercepted event goes to a
 * GestureDetector driven by a RecyclerLongPressListener; when the detector returns true over a
 * child view, that child and its adapter position are passed to the ViewIndexCallback.
 * onInterceptTouchEvent always returns false, so the RecyclerView keeps its own scrolling.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {
	public final ViewIndexCallback listener;

	/**
	 * Cleared on each ACTION_DOWN and set on ACTION_CANCEL, so it tracks whether the current
	 * gesture was cancelled.
	 */
	public boolean isEventConsumed = false;

	public final GestureDetector gestureDetector;

	public ItemClickTouchListener(Context context, RecyclerView recyclerView, ViewIndexCallback listener) {
		this.listener = listener;
		gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView));
	}

	@Override
	public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			isEventConsumed = false;
		}
		if (e.getAction() == MotionEvent.ACTION_CANCEL) {
			isEventConsumed = true;
		}

		View child = rv.findChildViewUnder(e.getX(), e.getY());
		if (child != null && gestureDetector.onTouchEvent(e)) {
			// This position can be RecyclerView.NO_POSITION (-1) for a child that is being
			// removed, and it is passed on unchecked.
			int index = rv.getChildAdapterPosition(child);
			listener.onViewChanged(child, index);
		}

		return false;
	}

	@Override
	public final void onTouchEvent(RecyclerView rv, MotionEvent e) {}
	@Override public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

}
