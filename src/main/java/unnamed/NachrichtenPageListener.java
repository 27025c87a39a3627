/*
 * A page-change listener that asks NachrichtenActivity to refresh its current fragment each time
 * the ViewPager selects a page. Scroll callbacks keep the inherited empty behaviour.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;

public final class NachrichtenPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final NachrichtenActivity activity;

    public NachrichtenPageListener(NachrichtenActivity nachrichtenActivity) {
        this.activity = nachrichtenActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener, androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        int i2 = NachrichtenActivity.DEFAULT_SELECTION;
        // The selected index is not passed on. The activity itself decides which fragment counts
        // as current.
        this.activity.refreshCurrentFragment();
    }
}
