/*
 * Adds androidx nested scrolling to an ExpandableListView, so that an enclosing scrolling parent
 * can take part in its scrolls and flings. Every NestedScrollingChild method forwards to one
 * NestedScrollingChildHelper created in the constructor. That helper holds the enabled flag and
 * the current nested-scrolling parent. Nested scrolling is switched on from construction.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * Diese Listview fügt einem ExpandableListView {@link NestedScrollingChild} hinzu.
 */
@SuppressWarnings("unused")
public class MyExpandableListView extends ExpandableListView implements NestedScrollingChild
{
    public final NestedScrollingChildHelper nestedScrollingHelper;

    public MyExpandableListView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);

        // The helper must exist before setNestedScrollingEnabled is called below, because that
        // override writes straight into it.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }


    /**
     * The dispatch methods return the helper's answer, which is false while nested scrolling is
     * disabled or while no parent has accepted startNestedScroll.
     */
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
        // The list detaches first, then the helper ends any nested scroll still open, so no parent
        // stays bound to a detached view.
        super.onDetachedFromWindow();
        nestedScrollingHelper.onDetachedFromWindow();
    }

    @Override
    public void setNestedScrollingEnabled(final boolean enabled)
    {
        // Only the helper's flag changes here, and every other nested-scrolling method of this
        // class reads that flag through the helper.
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
