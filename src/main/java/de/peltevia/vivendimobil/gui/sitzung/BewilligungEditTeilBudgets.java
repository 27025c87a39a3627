/*
 * Lists the sub-budgets of the stored Bewilligung in an expandable list, showing each sub-budget
 * as a group whose only child is itself. onViewReady reads the Bewilligung from the shared store
 * and, when one is present, sets the click listener and calls restoreListState. That method
 * creates the adapter once, then rebuilds groups and children from the sorted Budgets and notifies
 * the adapter. Sub-budgets with ModFlag 3 are left out. onCreateView does not call onViewReady, so
 * the list fills only when onViewReady is called from elsewhere.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.BewilligungBudget;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.SelectableListFragment;
import unnamed.TeilBudgetsListAdapter;
import unnamed.ViewLayoutListener;

/**
 * View class to edit the sub budgets of an application.
 */
public class BewilligungEditTeilBudgets extends SelectableListFragment implements AdapterView.OnItemClickListener {

    /**
     * Null until onViewReady finds a Bewilligung in the store; restoreListState does nothing while
     * it is null.
     */
    public Bewilligung bewilligung = null;
    public TeilBudgetsListAdapter adapter = null;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set the page layout.
        super.inflateRootView(inflater, container, savedInstanceState, R.layout.bewilligung_edit_teilbudgets);

        setContainerMode(R.id.bewilligung_edit_card_teilbudgets, false);

        return rootView;
    }

    @Override
    public final void onViewReady() {

        readOnly = ((BaseActivity) getActivity()).isReadOnly();
        bewilligung = AppServices.hashFilter.getTypedValue("BEWILLIGUNG_EDIT_SAVED_BEWILLIGUNG", Bewilligung.class);
        if (null != bewilligung) {

            getListView().setOnItemClickListener(this);
            restoreListState();
        }
    }

    @Override
    public final void onChildResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public final boolean isPlainList() {
        return false;
    }

    @Override
    public final void restoreListState() {
        // Fill the list with the sorted sub budgets, each one as a group with itself as its only child.
        if (null != bewilligung) {

            // The adapter and the global-layout listener are added only once; later refreshes
            // reuse them, so listeners do not pile up.
            if (null == adapter) {
                adapter = new TeilBudgetsListAdapter(this, (BaseActivity) getActivity());
                ExpandableListView eListView = (ExpandableListView) getListView();
                eListView.setAdapter(adapter);
                getListView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(eListView, 0));
            }
            // The adapter's own collections are cleared and refilled in place, so the adapter
            // keeps the same references.
            LinkedHashMap children = adapter.childrenByGroup;
            children.clear();
            AbstractCollection groups = adapter.groups;
            groups.clear();
            if (null != bewilligung) {
                // Sorts the Bewilligung's own list in place, so the order of its Budgets changes
                // as well.
                Collections.sort(bewilligung.Budgets);
                Iterator<BewilligungBudget> iterator = bewilligung.Budgets.iterator();
                while (iterator.hasNext()) {
                    BewilligungBudget budget = iterator.next();
                    // Skipped entries stay in Budgets but get no row; for example, three budgets
                    // with one ModFlag 3 entry give two groups.
                    if (budget.ModFlag == 3) {
                        continue;
                    }
                    groups.add(budget);
                    ArrayList list = new ArrayList<>();
                    list.add(budget);
                    // Keyed by the budget object itself, and the LinkedHashMap keeps the sorted
                    // insertion order.
                    children.put(budget, list);
                }
            }
            // A single notify follows the whole rebuild.
            adapter.notifyDataSetChanged();
        }
    }
}
