/*
 * Gives a ListView the same androidx nested scrolling as the expandable list, with each
 * NestedScrollingChild call forwarded to one NestedScrollingChildHelper built in the constructor.
 * Nested scrolling is on from the start. The static wrapInCard works on any ListView. It swaps the
 * list out of its container for a MaterialCardView inflated from base_list_cardview, then puts the
 * list inside that card, keeping the list's position and layout params.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import com.google.android.material.card.MaterialCardView;

import de.peltevia.vivendimobil5.R;

public class MyListView extends ListView implements NestedScrollingChild
{
    public static final int DEFAULT_STATE = 0;
    public final NestedScrollingChildHelper nestedScrollingHelper;

    public MyListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Created before setNestedScrollingEnabled, which writes into it.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /**
     * Bindet ein ListView-Layout in eine Card ein.
     *
     * @param parentView Die ListView, die in einer Card gruppiert werden soll
     * @param parentNode Der Container, in dem die ListView liegt.<br/>
     *                   Falls null übergeben wird, wird getParent vom ListView verwendet.
     */
    public static final void wrapInCard(final Context context, final ListView parentView, final ViewGroup parentNode)
    {
        if (parentView != null)
        {
            ViewGroup node = null;
            // Without an explicit container the list's direct parent is used, and a list without a
            // parent leaves node null, so nothing happens. A passed parentNode must directly
            // contain the list, since the list's child index is looked up there.
            if (parentNode == null)
                node = (ViewGroup) parentView.getParent();
            else
                node = parentNode;
            if (node != null)
            {
                // The index is read before removal so the card can take the list's exact slot:
                // with children [header, list, footer] the list sits at 1, and after wrapping the
                // order is [header, card, footer].
                int childIndex = node.indexOfChild(parentView);
                // The list has to leave its old parent before the card can adopt it, because a
                // view can only have one parent at a time.
                node.removeViewAt(childIndex);

                LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated without a root, so the layout params of the card's root element are not
                // applied; the list's params are used instead, and the list fills the card.
                MaterialCardView cardView = (MaterialCardView) li.inflate(R.layout.base_list_cardview, null);
                // The card takes over the layout params the removed list still carries, so it is
                // sized and placed where the list was.
                node.addView(cardView, childIndex, parentView.getLayoutParams());
                cardView.addView(parentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }


    @Override
    public final boolean dispatchNestedFling(final float velocityX, final float velocityY, final boolean consumed)
    {
        return nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(final float velocityX, final float velocityY)
    {
        return nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(final int dx, final int dy, final int[] consumed, final int[] offsetInWindow)
    {
        return nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public final boolean dispatchNestedScroll(final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed,
            final int[] offsetInWindow)
    {
        return nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public final boolean hasNestedScrollingParent()
    {
        return nestedScrollingHelper.hasNestedScrollingParent();
    }

    @Override
    public final boolean isNestedScrollingEnabled()
    {
        return nestedScrollingHelper.isNestedScrollingEnabled();
    }

    @Override
    public final void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // The superclass detaches first, then the helper ends any nested scroll still open.
        nestedScrollingHelper.onDetachedFromWindow();
    }

    @Override
    public void setNestedScrollingEnabled(final boolean enabled)
    {
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public final boolean startNestedScroll(final int axis)
    {
        return nestedScrollingHelper.startNestedScroll(axis);
    }

    @Override
    public final void stopNestedScroll()
    {
        nestedScrollingHelper.stopNestedScroll();
    }
}
