/*
 * Draws a divider drawable between RecyclerView items once mDivider is set. getItemOffsets
 * reserves room in front of every item after the first. onDrawOver paints the drawable into that
 * room above items whose view type is 0. While mDivider is null, only the base class behaviour
 * applies.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DrawableDividerDecoration extends DividerItemDecoration {

    /**
     * Used only by these two overrides; null disables the custom spacing and drawing.
     */
    public Drawable mDivider;

    public DrawableDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final Drawable d = mDivider;
        if (d == null) return;
        // NO_POSITION (-1) also fails the check below, so views without an adapter position get no
        // extra space.
        int position = parent.getChildPosition(view);
        // hide the divider for the first child
        if (position < 1) {
            return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            int orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The offset equals the drawable's intrinsic size, so a drawable 2 px high adds 2
                // px above each item in a vertical list.
                outRect.top = d.getIntrinsicHeight();
            } else {
                outRect.left = d.getIntrinsicWidth();
            }
        } else {
            RsaSsaPssDispatcher.throwIllegalState("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final Drawable d = mDivider;
        if (d == null) {
            super.onDrawOver(c, parent, state);
            return;
        }

        final int childCount = parent.getChildCount();
        // Starting at child index 1 skips the first attached view, whatever its adapter position.
        for (int i = 1; i < childCount; i++) {
            final View view = parent.getChildAt(i);

            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();

            // The range check below drops NO_POSITION and any position past the adapter's end.
            final int position = parent.getChildAdapterPosition(view);

            // only items of view type 0 get a divider above them
            if (position >= 0 && position < parent.getAdapter().getItemCount() && parent.getAdapter().getItemViewType(position) == 0) {
                final int left = parent.getPaddingLeft();
                final int right = parent.getWidth() - parent.getPaddingRight();

                final int amount = d.getIntrinsicHeight();
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Example: top 200, topMargin 8 and translationY 3.4 give bottom = 200 - 8 + (int)
                // 3.9 = 195, so a 2 px drawable spans 193 to 195, just above the item. The bar
                // always spans the width inside the padding, whatever the orientation.
                final int bottom = view.getTop() - params.topMargin + (int) (0.5f + view.getTranslationY());
                final int top = bottom - amount;
                d.setBounds(left, top, right, bottom);
                d.draw(c);
            }
        }
    }
}
