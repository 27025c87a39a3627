/*
 * Draws a theme-supplied divider between the items of a RecyclerView laid out by a
 * LinearLayoutManager. getItemOffsets reserves room for the divider before every item but the
 * first, and onDrawOver paints the drawable across the list's padded width or height for each
 * attached child after the first. A null divider turns both into no-ops beyond the base class.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public ListDividerDecoration(Context context) {
        // Reads a single drawable attribute from the context's theme; the result may be null, and
        // the TypedArray is recycled once the drawable has been taken.
        TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{16843284});
        this.divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int intrinsicWidth;
        super.getItemOffsets(rect, view, recyclerView, state);
        Drawable drawable = this.divider;
        // No offset for adapter position 0 or for a view whose position is unknown, which reports
        // -1.
        if (drawable == null || recyclerView.getChildPosition(view) < 1) {
            return;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            RsaSsaPssDispatcher.throwIllegalState("DividerItemDecoration can only be used with a LinearLayoutManager.");
            return;
        }
        // Orientation 1 reserves the divider's intrinsic height above the item; otherwise its
        // intrinsic width is reserved to the item's left.
        if (((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == 1) {
            intrinsicWidth = drawable.getIntrinsicHeight();
            rect.top = intrinsicWidth;
            return;
        }
        intrinsicWidth = drawable.getIntrinsicWidth();
        rect.left = intrinsicWidth;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Drawable drawable = this.divider;
        if (drawable == null) {
            super.onDrawOver(canvas, recyclerView, state);
            return;
        }
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            RsaSsaPssDispatcher.throwIllegalState("DividerItemDecoration can only be used with a LinearLayoutManager.");
            return;
        }
        int orientation = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation();
        int childCount = recyclerView.getChildCount();
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        int dividerSize;
        // The cross-axis bounds are the same for every child: in orientation 1 the divider spans
        // from the left padding to the width minus the right padding, otherwise from the top
        // padding to the height minus the bottom padding.
        if (orientation == 1) {
            dividerSize = drawable.getIntrinsicHeight();
            left = recyclerView.getPaddingLeft();
            right = recyclerView.getWidth() - recyclerView.getPaddingRight();
        } else {
            dividerSize = drawable.getIntrinsicWidth();
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        }
        // The first child gets no divider; every other child gets one above (vertical) or left of it (horizontal).
        for (int childIndex = 1; childIndex < childCount; childIndex++) {
            View childAt = recyclerView.getChildAt(childIndex);
            ViewGroup.MarginLayoutParams marginLayoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            if (orientation == 1) {
                // Example: divider intrinsic height 2, child top 100 and top margin 4 give bounds
                // top 96 and bottom 98.
                top = childAt.getTop() - marginLayoutParams.topMargin;
                bottom = top + dividerSize;
            } else {
                left = childAt.getLeft() - marginLayoutParams.leftMargin;
                right = left + dividerSize;
            }
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }
}
