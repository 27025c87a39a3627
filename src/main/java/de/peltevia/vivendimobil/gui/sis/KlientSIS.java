/*
 * Lists the SIS assessments of the current klient in a list that cannot be searched and is shown
 * as a dialog, and hands a tapped assessment back to the caller. restoreListState builds the
 * adapter once, then on each call replaces its items with the klient's assessments sorted by their
 * natural order. initContent wires the click listeners before the base class continues. A tap
 * selects the row and, when both the row item and the klient are present, returns an intent aimed
 * at SISEdit that carries both external ids.
 */
package de.peltevia.vivendimobil.gui.sis;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.List;

import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.SearchableListFragment;
import unnamed.SisListAdapter;

/**
 * View class for a Klient's assessments.
 */
public class KlientSIS extends SearchableListFragment {

    /**
     * Created on the first restoreListState that has a klient, then reused, so later refreshes
     * only swap its items.
     */
    public SisListAdapter adapter = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.base_list);
        setEmptyText(R.string.empty_klient_assessment);
    }

    @Override
    public final void initContent() {
        // Set the title bar.
        updateKlientTitle(getString(R.string.klient_infosammlung), true);

        getListView().setOnItemClickListener(this);
        setupLongClickListener();
        super.initContent();
    }

    @Override
    public final void restoreListState() {
        // Fill the list with the sorted assessments of the Klient.
        if (null != klient) {

            if (null == adapter) {
                adapter = new SisListAdapter(this, this, R.layout.base_list);
                adapter.rowFilter = AppContext.assessmentsHelperModule;
                setListAdapter(adapter);
            }
            // The items are cleared first so that repeated calls replace the rows instead of
            // appending duplicates.
            adapter.items.clear();
            List list = AppServices.sisFilter.findByKlientId(klient.externalId);
            // Uses the natural order of the found items, so they must be mutually Comparable for
            // this sort to succeed.
            Collections.sort(list);
            adapter.items.addAll(list);
            adapter.commitNewItem();
        }
        super.restoreListState();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {

        selectPosition(position, false);

        // A null row item or a missing klient skips the hand-back, and the screen then stays open.
        SIS sis = (de.peltevia.vivendimobil.data.classes.SIS) getListView().getItemAtPosition(position);
        if (null != sis && null != klient) {

            Intent assessmentIntent = new Intent(KlientSIS.this, SISEdit.class);
            assessmentIntent.putExtra("IN_PARAM_SIS_ID", sis.externalId);
            assessmentIntent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            // The current resultCode is passed unchanged, together with the ids the receiver needs
            // to open this assessment for this klient.
            finishWithResult(resultCode,  assessmentIntent);
            finish();
        }
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }


    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }
}
