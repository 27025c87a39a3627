/*
 * Keeps an ordered fragment list that backs a view pager, so getCount, getItem and getPageTitle
 * all read the same list. Fragments arrive either all at once through the Vector constructor or
 * one by one through instantiateFragment, which reuses or creates them via the host activity.
 * collectAll and refreshAll then walk the list and act on each BaseFormFragment, gathering item
 * lists or calling onViewReady.
 */
package unnamed;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;

import java.util.ArrayList;
import java.util.Vector;

public final class FormTabPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    public final boolean replaceMode;
    public final int containerId;
    public final BaseActivity host;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public FormTabPagerAdapter(FragmentManager fm, Vector items) {
        super(fm);
        this.host = null;
        this.containerId = 0;
        this.replaceMode = false;
        fragments.addAll(items);
    }

    public FormTabPagerAdapter(int viewId, BaseActivity activity, boolean useReplaceMode) {
        super(activity.getSupportFragmentManager());
        this.host = activity;
        this.containerId = viewId;
        this.replaceMode = useReplaceMode;
    }

    /**
     * Fragment hinzufügen und im Ersetzen-Modus in den Container einsetzen
     */
    public void instantiateFragment(int index, int viewId, String screenType, Bundle b) {

        // The lookup tag uses containerId from the constructor while the replace below targets
        // viewId; with containerId 5 and index 2 it searches for android:switcher:5:2.
        if (host != null) {
            FragmentManager fm = host.getSupportFragmentManager();
            Fragment f = fm.findFragmentByTag(switcherTag(containerId, index));

            ArrayList<Fragment> list = fragments;

            // An existing fragment is appended again rather than recreated; a new one is appended
            // only if the host returns one, and is placed in the view only in replace mode when
            // viewId resolves to a FrameLayout.
            if (f == null) {
                f = host.createTabFragment(index, screenType, b);
                if (f != null) {
                    list.add(f);

                    if (replaceMode) {
                        if (host.findViewById(viewId) instanceof FrameLayout) {
                            FragmentTransaction trans = fm.beginTransaction();
                            trans.replace(viewId, f, switcherTag(containerId, index));
                            // Committing while allowing state loss lets this run even after the
                            // activity state was saved, at the cost that the change may be lost on
                            // restore.
                            trans.commitAllowingStateLoss();
                        }
                    }
                }
            } else {
                list.add(f);
            }
        }
    }

    public static String switcherTag(int containerId, int index) {
        // Same name format FragmentPagerAdapter gives its own fragments, so fragments it added are
        // found by this tag.
        return "android:switcher:" + containerId + ":" + index;
    }

    public <T> T getFragmentAs(int index, Class<T> screenType) {
        Fragment f = getItem(index);
        if (f != null && screenType.isAssignableFrom(f.getClass())) {
            return screenType.cast(f);
        }

        // A fragment of the wrong type is reported through AppHelpers.recordThrowable and yields
        // null; an empty slot yields null silently.
        if (f != null && !screenType.isAssignableFrom(f.getClass())) {
            AppHelpers.recordThrowable(new Exception("Cannot cast Fragment " + f.getClass().getSimpleName() + " to Class " + screenType.getSimpleName()));
        }

        return null;
    }

    public MyArrayList collectAll() {
        MyArrayList items = new MyArrayList<>();
        ArrayList<Fragment> list = fragments;

        for (Fragment f : list) {
            if (f instanceof BaseFormFragment) {
                BaseFormFragment bff = (BaseFormFragment) f;
                items.addAll(bff.createItemList());
            }
        }
        return items;
    }

    public void refreshAll() {
        ArrayList<Fragment> list = fragments;

        for (Fragment f : list) {
            if (f instanceof BaseFormFragment) {
                BaseFormFragment bff = (BaseFormFragment) f;
                bff.onViewReady();
            }
        }
    }

    public void refreshAt(int aktPage) {
        Fragment f = getItem(aktPage);
        if (f != null && f instanceof BaseFormFragment) {
            BaseFormFragment bff = (BaseFormFragment) f;
            bff.onViewReady();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int index) {

        ArrayList<Fragment> list = fragments;
        // Indices past the end return null, but a negative index reaches list.get and throws.
        if (list.size() > 0 && index < list.size()) {
            return list.get(index);
        }

        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Unlike getItem this reads the list directly, so a position outside it throws; other
        // fragment types take their title from the IN_FRAGMENT_TEXT argument, defaulting to an
        // empty string.
        Fragment f = fragments.get(position);
        if (f instanceof BaseFormFragment) {
            return ((BaseFormFragment) f).getInFragmentText();
        } else {
            return f.getArguments().getString("IN_FRAGMENT_TEXT", "");
        }
    }

    @Override
    public void onPageSelected(int i) {

        Fragment f = fragments.get(i);

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
