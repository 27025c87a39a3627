/*
 * ViewPager page-change listener whose three callbacks all do nothing, for places that require a
 * listener but need no reaction.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class NoOpPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
