/*
 * Appends stepper pages to the activity's shared state and to a lazily created TabPagerAdapter.
 * addPage keeps state.items, state.extra and the adapter's fragment list growing in step, one
 * entry per page. It reuses a page the FragmentManager already holds under the pager's tag for
 * that position.
 */
package de.peltevia.vivendimobil.gui.base.activities.stepper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil5.R;

import unnamed.AbstractStepperPage;
import unnamed.FragmentStateHolder;
import unnamed.TabPagerAdapter;
import unnamed.FormTabPagerAdapter;

public abstract class StepperActivity extends FragmentStateHolder {
    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;

    /**
     * Shows the stepper's layout (tabs, pager, buttons) once its pages are added; the subclass
     * then finds its views.
     */
    public void initViews(int layoutResId) {
        setContentLayout(layoutResId);
    }

    public final void addPage(AbstractStepperPage aemAbstractStepperPage) {
        // The new page's position equals the current item count, e.g. 2 when two pages exist. It
        // is used to build the fragment tag that the pager gives the page at that position.
        int index = ((java.util.ArrayList) this.state.items).size();

        Fragment cachedFragment = getSupportFragmentManager()
                .findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.stepPager, index));

        // Bereits vom FragmentManager wiederhergestellte Seite bevorzugen
        AbstractStepperPage page = aemAbstractStepperPage;
        // After recreation, the restored fragment replaces the fresh instance, so state and
        // adapter point at the fragment that is actually attached.
        if (cachedFragment instanceof AbstractStepperPage) {
            page = (AbstractStepperPage) cachedFragment;
        }

        // Throws NullPointerException when no page was passed and none was restored.
        page.getClass();
        ((java.util.ArrayList) this.state.items).add(page);
        ((java.util.ArrayList) this.state.extra).add(false);

        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager());
        }

        pagerAdapter.fragments.add(page);
        pagerAdapter.notifyDataSetChanged();
    }
}
