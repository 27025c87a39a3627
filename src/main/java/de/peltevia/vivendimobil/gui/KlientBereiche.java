/*
 * Lists the area assignments of the current client, sorted. restoreListState loads them by the
 * client's external id into an adapter that is created once. Without a client nothing is loaded
 * and only the base restore runs. Resume sets the client-specific title and the row click handler
 * before the base resume.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import de.peltevia.vivendimobil5.R;

import java.util.Collections;

import unnamed.BereichListAdapter;
import unnamed.FilterDefaults;
import unnamed.SearchableListFragment;

public class KlientBereiche extends SearchableListFragment {
    public static final int INDEX_NONE = 0;

    public BereichListAdapter bereichAdapter = null;

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.klient_bereichzuord), true);
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // No request codes are handled here; results go straight to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_list);
        setTitleAndSubtitleText(getString(R.string.klient_bereichzuord), "");
    }

    @Override
    public final void restoreListState() {
        // klient comes from the base class; when it is null the adapter is neither created nor
        // refilled.
        if (klient != null) {
            if (bereichAdapter == null) {
                bereichAdapter = new BereichListAdapter(this, this, R.layout.klient_bereiche_liste_item);
                setListAdapter(bereichAdapter);
            }

            Integer klientId = klient.externalId;

            // Cleared before adding so repeated restores do not duplicate rows.
            bereichAdapter.items.clear();
            bereichAdapter.items.addAll(AppServices.bereichZuordRepository.findZuordungenByKlient(klientId));

            Collections.sort(bereichAdapter.items);
            // Publishes the sorted items to the list.
            bereichAdapter.commitNewItem();
        }

        super.restoreListState();
    }
}
