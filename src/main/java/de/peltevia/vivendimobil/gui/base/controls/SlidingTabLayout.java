/*
 * Horizontally scrolling tab row for a ViewPager: setViewPager builds one bold, all-caps TextView
 * per adapter page inside a SlidingTabStrip and registers a page listener on the pager. Tab text
 * size and colour come from layout attributes read in the constructor, so every tab built later
 * uses them. scrollToTab keeps the selected tab in view with a fixed left margin, and runs again
 * on attach to match the pager's current page. The colour setters write into the strip and redraw
 * it.
 */
package de.peltevia.vivendimobil.gui.base.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil5.R;

import unnamed.ActivityResultListener;
import unnamed.ClickHandler;
import unnamed.SlidingTabPageListener;
import unnamed.SlidingTabStrip;

/**
 * Subklasse von HorizontalScrollView. Enthält die Tabs Element-Liste des
 * ViewPagers.
 */
public class SlidingTabLayout extends HorizontalScrollView {
	/**
	 * 24dp converted to pixels; at density 2 this is 48.
	 */
	public final int scrollOffset;
	public final SlidingTabStrip tabStrip;
	public ViewPager.OnPageChangeListener pageChangeListener;
	public int tabTextColor = 0;
	/**
	 * Size in sp, read as an integer attribute with 12 as the default.
	 */
	public int tabTextSize = 12;
	public ViewPager viewPager;
	/**
	 * Kept so a later setViewPager can remove it from the previous pager.
	 */
	private ViewPager.OnPageChangeListener tabPageListener;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SlidingTabLayout);
		tabTextColor = a.getResourceId(
				R.styleable.SlidingTabLayout_android_textColor, 0);
		tabTextSize = a.getInt(R.styleable.SlidingTabLayout_textSize, 12);
		a.recycle();

		setHorizontalScrollBarEnabled(false);
		// Stretches the strip to the full width when the tabs take less room than the view.
		setFillViewport(true);

		final float dpf = getResources().getDisplayMetrics().density;
		scrollOffset = (int) (24f * dpf);

		tabStrip = new SlidingTabStrip(context, attrs);
		// The strip reads its colours from the same attributes, but not the id: with the layout's
		// id it would save its state over the layout's.
		tabStrip.setId(View.NO_ID);
		addView(tabStrip, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	public final void scrollToTab(int tabIndex, int positionOffset) {
		final int tabStripChildCount = tabStrip.getChildCount();
		// Out-of-range indices, including any call made before tabs exist, are ignored.
		if (tabStripChildCount == 0
				|| tabIndex < 0
				|| tabIndex >= tabStripChildCount) {
			return;
		}

		View selectedChild = tabStrip.getChildAt(tabIndex);
		if (selectedChild != null) {
			int targetScrollX = selectedChild.getLeft() + positionOffset;

			// Worked case: a tab whose left edge is at 400 with offset 0 and a scrollOffset of 48
			// scrolls to 352, leaving a 48-pixel margin before it; the first tab at rest scrolls
			// to its own left edge without the margin.
			if (tabIndex > 0 || positionOffset > 0) {
				// If we're not at the first child and are mid-scroll, make sure
				// we obey the offset
				targetScrollX -= scrollOffset;
			}

			scrollTo(targetScrollX, 0);
		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (viewPager != null) {
			// Restores the scroll position for the pager's current page when the view is attached
			// again.
			scrollToTab(viewPager.getCurrentItem(), 0);
		}
	}
	
	public void setCustomTabColorizer(ActivityResultListener tabColorizer) {
		tabStrip.indicatorColors = tabColorizer;
		tabStrip.invalidate();
	}
	
	public void setDividerColors(int... colors) {
		// Clears any custom colorizer set through setCustomTabColorizer before storing the fixed
		// colours.
		tabStrip.indicatorColors = null;
		tabStrip.colorPalette.extra = colors;
		tabStrip.invalidate();
	}
	
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.pageChangeListener = listener;
	}
	
	public void setSelectedIndicatorColors(int... colors) {
		tabStrip.indicatorColors = null;
		tabStrip.colorPalette.payload = colors;
		tabStrip.invalidate();
	}
	
	public void setViewPager(ViewPager viewPager) {
		// Tabs are rebuilt from scratch on every call; passing null leaves the row empty.
		tabStrip.removeAllViews();
		if (this.viewPager != null && tabPageListener != null) {
			this.viewPager.removeOnPageChangeListener(tabPageListener);
		}
		this.viewPager = viewPager;
		
		if (viewPager != null) {
			PagerAdapter adapter;
			
			tabPageListener = new SlidingTabPageListener(this);
			viewPager.addOnPageChangeListener(tabPageListener);
			
			adapter = this.viewPager.getAdapter();
			final OnClickListener tabClickListener = new ClickHandler(this, 27);
			// The pager must already have an adapter; each page gets one tab titled by
			// getPageTitle.
			for (int i = 0; i < adapter.getCount(); i++) {
				TextView tabView = new TextView(getContext());
			    tabView.setGravity(Gravity.CENTER);
				tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);

				tabView.setTypeface(Typeface.DEFAULT_BOLD);

				TypedValue outValue = new TypedValue();
				Resources.Theme selTheme = getContext().getTheme();
				selTheme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
				tabView.setBackgroundResource(outValue.resourceId);
				tabView.setAllCaps(true);

				final float dpf = getResources().getDisplayMetrics().density;
				int padding = (int) (16 * dpf);
				tabView.setPadding(padding, padding, padding, padding);
				// 0 means the attribute was not given, leaving the platform's default text colour.
				if (tabTextColor > 0) {
					tabView.setTextColor(getResources().getColorStateList(tabTextColor));
				}

				TextView tv = null;
				if (TextView.class.isInstance(tabView)) {
					tv = tabView;
				}
				// The first tab starts selected, and each tab's id is its page index.
				tabView.setSelected(i == 0);
				tabView.setId(i);
				tv.setText(adapter.getPageTitle(i));
				String contentDescription = "";
				if (isSelected()) {
					contentDescription = getContext().getString(R.string.access_selected);
				} else {
					// access_tab_description is formatted with the title, the 1-based position and
					// the page count, for example page 2 of 3.
					contentDescription += " " + String.format(getContext().getString(R.string.access_tab_description), 
							adapter.getPageTitle(i),
							i+1,
							adapter.getCount());
				}
				tv.setContentDescription(contentDescription);
				// All tabs share one click handler instance.
				tabView.setOnClickListener(tabClickListener);

				tabStrip.addView(tabView);
			}
		}
	}
}
