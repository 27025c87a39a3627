/*
 * An abstract ViewPager listener with empty, final scroll-state and scroll callbacks. Subclasses
 * implement only onPageSelected and cannot react to scrolling.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public abstract class PageChangeAdapter implements ViewPager.OnPageChangeListener {
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
