/*
 * Hosts the editing of a Bewilligung for one klient, split over four form fragments. In a layout
 * without a view pager the fragments are part of the layout and found by id; otherwise three
 * ContainerFragment tabs are paged behind a sliding tab strip. The Bewilligung being edited is
 * shared through AppServices.hashFilter under "BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG": onCreate
 * clears it on a fresh start, onResumeList stores it from the intent's index when there is no
 * saved state, the fragments read it in their onViewReady, and onConfirm removes it. On a fresh
 * start the fragments therefore only show data once onResumeList has stored the value.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.Vector;

import unnamed.BaseActivity;
import unnamed.ContainerFragment;
import unnamed.FilterDefaults;
import unnamed.FormTabPagerAdapter;

/**
 * Master class of the view.
 */
public class BewilligungEdit extends BaseActivity {


    /**
     * Looked up again on every onResumeList from the intent's klient index; it stays null when no
     * contact matches.
     */
    public Klient klient = null;
    /**
     * These four fragments are only set in the layout without a view pager; in the tabbed layout
     * they stay null.
     */
    public BewilligungEditKostentraeger kostentraegerFragment = null;
    public BewilligungEditZeitraum zeitraumFragment = null;
    public BewilligungEditBudget budgetFragment = null;
    public BewilligungEditTeilBudgets teilBudgetsFragment = null;
    /**
     * The tab containers are only set when the layout has a view pager, and each one is taken from
     * the fragment manager when it already exists.
     */
    public ContainerFragment tab1Fragment = null;
    public ContainerFragment tab2Fragment = null;
    public ContainerFragment tab3Fragment = null;
    public ViewPager viewPager = null;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Discard an edited Bewilligung left over on a fresh start.
        if (null == savedInstanceState) {
            // On a fresh start, a Bewilligung stored by an earlier run would otherwise be shown.
            // On a recreated activity the stored value is kept, so edits survive.
            AppServices.hashFilter.removeValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG");
        }

        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.bewilligung_edit);

        setTitle(getString(R.string.klient_bewilligungen));
        // In the dialog theme no bottom buttons are set here.
        if (!isDialogModeTheme()) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        // Without a view pager all fragments are part of the layout,
        // else they are shown as tabs.
        viewPager = (ViewPager) super.findViewById(R.id.viewpager);

        // The layout decides the mode: if the layout has no R.id.viewpager, every form is shown at
        // once.
        if (null == viewPager) {

            kostentraegerFragment = (BewilligungEditKostentraeger) getSupportFragmentManager().findFragmentById(R.id.bewilligung_edit_kostentraeger);
            zeitraumFragment = (BewilligungEditZeitraum) getSupportFragmentManager().findFragmentById(R.id.bewilligung_edit_zeitraum);
            budgetFragment = (BewilligungEditBudget) getSupportFragmentManager().findFragmentById(R.id.bewilligung_edit_budget);
            teilBudgetsFragment = (BewilligungEditTeilBudgets) getSupportFragmentManager().findFragmentById(R.id.bewilligung_edit_teilbudgets);
        }
        else {
            // Tabbed fragments.
            String fragmentTag = FormTabPagerAdapter.switcherTag(R.id.viewpager, 0);
            // Each tab is first looked up by the tag that switcherTag gives for its pager
            // position, and a new one is created only when none is found. This prevents duplicate
            // tabs after recreation.
            tab1Fragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (null == tab1Fragment) {
                tab1Fragment = ContainerFragment.newInstance(0, R.layout.bewilligung_edit_phone_tab1, getString(R.string.bewilligung_edit));
            }

            fragmentTag = FormTabPagerAdapter.switcherTag(R.id.viewpager, 1);
            tab2Fragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (null == tab2Fragment) {
                tab2Fragment = ContainerFragment.newInstance(1, R.layout.bewilligung_edit_phone_tab2, getString(R.string.bewilligung_edit_budget));
            }

            fragmentTag = FormTabPagerAdapter.switcherTag(R.id.viewpager, 2);
            tab3Fragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
            if (null == tab3Fragment) {
                tab3Fragment = ContainerFragment.newInstance(2, R.layout.bewilligung_edit_phone_tab3, getString(R.string.bewilligung_edit_teilbudgets));
            }

            Vector<Fragment> fragments = new Vector<>();
            fragments.add(tab1Fragment);
            fragments.add(tab2Fragment);
            fragments.add(tab3Fragment);

            FormTabPagerAdapter adapter = new FormTabPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // With three tabs the limit is 2, so every tab stays created while paging and its
            // fields keep their content.
            viewPager.setOffscreenPageLimit(fragments.size() - 1);

            SlidingTabLayout slidingTabLayout = (SlidingTabLayout)findViewById(R.id.sliding_tabs);
            slidingTabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public final void onResumeList() {

        // A missing extra falls back to index 0.
        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_INDEX", 0));
        if (null != klient) {

            // Initialise the input fields from the arguments,
            // when creating a new instance.
            if ((null == savedState)) {

                // The Bewilligung is loaded from the intent's index only without a saved state;
                // after recreation the stored copy, with any edits, is kept.
                AppServices.hashFilter.setValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG",
                        AppServices.choiceSixth.loadBewilligung(getIntent().getIntExtra("IN_PARAM_BEWILLIGUNG_INDEX", 0)));

                if (null == viewPager) {
                    // The single-layout fragments may have run onViewReady before the value was
                    // stored, so they are refreshed here. Tab fragments are not refreshed by this
                    // call.
                    kostentraegerFragment.onViewReady();
                    zeitraumFragment.onViewReady();
                    budgetFragment.onViewReady();
                    teilBudgetsFragment.onViewReady();
                }
            }

            // Set title.
            setTitleAndSubtitleText(klient.toNameVorname(), getString(R.string.bewilligung_edit));
        }

        // Runs even when no klient was found, so every resume ends with the activity marked
        // unmodified.
        setModified(false);

        super.onResumeList();
    }

    /**
     * @param savedInstanceState The saved state.
     */
    @Override
    public final void restoreState(Bundle savedInstanceState) {
        // The edited Bewilligung is not kept in the bundle; it stays in hashFilter across
        // recreation.
        super.restoreState(savedInstanceState);

        // Load the stored data.
        Bewilligung bewilligung = AppServices.hashFilter.getTypedValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG", Bewilligung.class);
    }

    /**
     * @return True when the activity can be closed.
     */
    @Override
    public final boolean onConfirm() {

        Intent returnIntent = new Intent();
        // Removing the shared value on leaving keeps it from showing up on the next start. The
        // result intent carries no data, only resultCode.
        AppServices.hashFilter.removeValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG");

        finishWithResult(resultCode, returnIntent);
        return true;
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Activity;
    }

}
