/*
 * Keeps a SlidingTabLayout's tab strip indicator, scroll position and selected-tab state in step
 * with a ViewPager. Each event is forwarded to the layout's pageChangeListener when one is set.
 * onPageScrollStateChanged records scrollState, and onPageSelected reads it to decide whether to
 * move the indicator itself.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;

public final class SlidingTabPageListener implements ViewPager.OnPageChangeListener {
  /**
   * Last state seen by onPageScrollStateChanged; it starts at 0, which equals SCROLL_STATE_IDLE.
   */
  public int scrollState;

  public final SlidingTabLayout tabLayout;

  public SlidingTabPageListener(SlidingTabLayout slidingTabLayout) {
    this.tabLayout = slidingTabLayout;
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    this.scrollState = state;
    ViewPager.OnPageChangeListener onPageChangeListener = this.tabLayout.pageChangeListener;
    if (onPageChangeListener != null) {
      onPageChangeListener.onPageScrollStateChanged(state);
    }
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    SlidingTabStrip slidingTabStrip = this.tabLayout.tabStrip;
    int childCount = slidingTabStrip.getChildCount();
    // If the strip is empty or position is out of range, the update and the forwarded event are
    // both skipped.
    if (childCount != 0 && position >= 0 && position < childCount) {
      slidingTabStrip.selectedIndex = position;
      slidingTabStrip.positionOffset = positionOffset;
      slidingTabStrip.invalidate();
      View childAt = slidingTabStrip.getChildAt(position);
      // The scroll offset is that fraction of the current tab's width: a 200 px tab at offset 0.25
      // gives 50. A missing child gives 0.
      this.tabLayout.scrollToTab(position, childAt != null ? (int) (childAt.getWidth() * positionOffset) : 0);
      ViewPager.OnPageChangeListener onPageChangeListener = this.tabLayout.pageChangeListener;
      if (onPageChangeListener != null) {
        onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }
    }
  }

  @Override
  public final void onPageSelected(int position) {
    SlidingTabStrip slidingTabStrip = this.tabLayout.tabStrip;
    // Only jump the indicator when the pager is idle; scrolling updates it otherwise.
    if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
      slidingTabStrip.selectedIndex = position;
      slidingTabStrip.positionOffset = 0.0f;
      slidingTabStrip.invalidate();
      this.tabLayout.scrollToTab(position, 0);
    }
    ViewPager.OnPageChangeListener onPageChangeListener = this.tabLayout.pageChangeListener;
    if (onPageChangeListener != null) {
      onPageChangeListener.onPageSelected(position);
    }
    // Runs on every selection, scrolling or not, so exactly the tab at position ends up marked
    // selected.
    for (int index = 0; index < slidingTabStrip.getChildCount(); index++) {
      View childAt = slidingTabStrip.getChildAt(index);
      childAt.setSelected(index == position);
    }
  }
}
