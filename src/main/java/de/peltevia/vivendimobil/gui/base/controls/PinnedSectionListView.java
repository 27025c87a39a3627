package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.BaseListAdapter;
import unnamed.PinnedScrollListener;
import unnamed.PinnedSectionObserver;
import unnamed.UiActionRunnable;

/**
 * ListView that keeps the header row of the section at the top while its rows scroll below it;
 * the next section's header pushes it out. Section rows are the view types the adapter reports
 * as sections.
 */
public class PinnedSectionListView extends ListView
{
	/** The scroll listener set by the screen; PinnedScrollListener passes every event on to it. */
	public AbsListView.OnScrollListener scrollListener;

	public final PinnedSectionObserver dataSetObserver = new PinnedSectionObserver(this);

	public View pinnedView;
	public int pinnedPosition = -1;
	/** Negative while the next section header pushes the pinned one up. */
	public int pinnedOffset;

	public boolean shadowVisible = true;
	public final GradientDrawable shadowDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
			new int[]{0x40000000, 0x00000000});
	public final int shadowHeight;

	public PinnedSectionListView(Context context, AttributeSet attrs)
	{
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		shadowHeight = (int) (8 * getResources().getDisplayMetrics().density);
		super.setOnScrollListener(new PinnedScrollListener(this));
	}

	/**
	 * True when the adapter shows rows of this view type as section headers.
	 */
	public static boolean isPinnedType(ListAdapter adapter, int viewType)
	{
		if (adapter instanceof HeaderViewListAdapter)
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		return adapter instanceof BaseListAdapter && ((BaseListAdapter) adapter).isSectionType(viewType);
	}

	public final void setShadowVisible(boolean visible)
	{
		shadowVisible = visible;
		invalidate();
	}

	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener listener)
	{
		scrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		ListAdapter old = getAdapter();
		if (old != null)
			old.unregisterDataSetObserver(dataSetObserver);
		if (adapter != null)
			adapter.registerDataSetObserver(dataSetObserver);
		if (old != adapter)
			clearPinnedHeader();
		super.setAdapter(adapter);
	}

	/**
	 * Position of the section header at or above the position, or -1 when there is none.
	 */
	public final int findSectionPosition(int position)
	{
		ListAdapter adapter = getAdapter();
		if (adapter == null || position >= adapter.getCount())
			return -1;
		for (int i = position; i >= 0; i--)
		{
			if (isPinnedType(adapter, adapter.getItemViewType(i)))
				return i;
		}
		return -1;
	}

	public final void clearPinnedHeader()
	{
		if (pinnedView != null)
		{
			pinnedView = null;
			pinnedPosition = -1;
			pinnedOffset = 0;
			invalidate();
		}
	}

	/**
	 * Pins the header at sectionPosition, built by the adapter, and moves it up when the next
	 * visible section header reaches it.
	 */
	public final void updatePinnedHeader(int sectionPosition, int firstVisibleItem, int visibleItemCount)
	{
		ListAdapter adapter = getAdapter();
		if (pinnedView == null || pinnedPosition != sectionPosition)
		{
			View view = adapter.getView(sectionPosition, null, this);
			int width = getWidth() - getPaddingLeft() - getPaddingRight();
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			pinnedView = view;
			pinnedPosition = sectionPosition;
		}

		pinnedOffset = 0;
		int last = Math.min(firstVisibleItem + visibleItemCount, adapter.getCount());
		for (int position = firstVisibleItem + 1; position < last; position++)
		{
			if (isPinnedType(adapter, adapter.getItemViewType(position)))
			{
				View next = getChildAt(position - firstVisibleItem);
				int pinnedBottom = getPaddingTop() + pinnedView.getHeight();
				if (next != null && next.getTop() < pinnedBottom)
					pinnedOffset = next.getTop() - pinnedBottom;
				break;
			}
		}
		invalidate();
	}

	/**
	 * Called on each data change; rebuilds the pinned header after the list has laid out the new
	 * rows.
	 */
	public final void refreshPinnedSection()
	{
		post(new UiActionRunnable(this, 23));
	}

	public final void refreshSections()
	{
		clearPinnedHeader();
		ListAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() == 0 || getChildCount() == 0)
			return;
		int first = getFirstVisiblePosition();
		int section = findSectionPosition(first);
		if (section > -1)
			updatePinnedHeader(section, first, getLastVisiblePosition() - first + 1);
	}

	@Override
	public void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		if (pinnedView != null)
		{
			int left = getPaddingLeft();
			int top = getPaddingTop();
			canvas.save();
			canvas.clipRect(left, top, left + pinnedView.getWidth(),
					top + pinnedView.getHeight() + (shadowVisible ? shadowHeight : 0));
			canvas.translate(left, top + pinnedOffset);
			pinnedView.draw(canvas);
			if (shadowVisible)
			{
				shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(),
						pinnedView.getHeight() + shadowHeight);
				shadowDrawable.draw(canvas);
			}
			canvas.restore();
		}
	}
}
