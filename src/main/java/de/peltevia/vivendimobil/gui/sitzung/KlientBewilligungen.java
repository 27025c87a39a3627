/*
 * Lists a client's Bewilligungen and opens the tapped one read-only in BewilligungEdit.
 * restoreListState creates the adapter on first use, then reloads the items from
 * AppServices.choiceSixth for the adapter's client, sorts them and shows the empty view when there
 * are none. Pull-to-refresh starts a TimeRangeSyncRequest for the client. needsRefresh returns
 * true for every sync result, so each sync is treated as needing a list refresh.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Bewilligung;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;

import unnamed.AppServices;
import unnamed.KlientBewilligungenAdapter;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncResult;
import unnamed.TimeRangeSyncRequest;

public class KlientBewilligungen extends SwipeRefreshListFragment {
    public KlientBewilligungenAdapter adapter = null;

    // === PUBLIC INTERFACES ===
    @Override
    public final void onPullToRefresh(boolean downwards) {
        SyncLogTrigger trigger = SyncLogTrigger.MASTER_SYNC;
        // Only the client id is given; the other three range arguments are null.
        this.startSync(new TimeRangeSyncRequest(klient.getExtId(), null, null, null));
    }

    @Override
    public final boolean needsRefresh(SyncResult result) {
        // The result is never inspected, so even a sync that changed nothing leads to a refresh.
        return true;
    }

    // === EVENT HANDLERS ===
    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void restoreListState() {
        if(adapter == null) {
            adapter = new KlientBewilligungenAdapter(this, this, R.layout.klient_bewilligungen_item);
            getListView().setAdapter(adapter);
        }
        adapter.items.clear();
        // The client id is read through the adapter, so the adapter must already have its client
        // set before this reload.
        adapter.items.addAll(AppServices.choiceSixth.findBewilligungenForKlient(adapter.bewilligungen.klient.externalId));
        Collections.sort(adapter.items);
        adapter.commitNewItem();
        // The empty view is made visible when the list is empty; nothing here hides it again when
        // items exist.
        if (adapter.getCount() == 0) {
            setViewVisibility(android.R.id.empty, android.view.View.VISIBLE);
        }
        super.restoreListState();
    }

    // Opens the selected Bewilligung read-only
    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        Bewilligung item = (Bewilligung)getListView().getItemAtPosition(position);
        if (item != null) {
            Intent intent = new Intent(this, BewilligungEdit.class);
            // The id, client id and a read-only flag of true are passed, so the Bewilligung can be
            // viewed but not edited. Results for request code 1001 are only passed on by
            // onActivityResultReceived.
            intent.putExtra("IN_PARAM_BEWILLIGUNG_INDEX", item.externalId);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", item.KlientId);
            intent.putExtra("IN_PARAM_READONLY", true);
            startActivityWithRequestCode(1001, intent);
        }
    }

    // === LIFECYCLE ===
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onAttachedLayout(R.layout.base_pull_to_refresh);
        setTitleOnly(this.getString(R.string.klient_bewilligungen));
        setEmptyText(R.string.bewilligung_liste_empty);
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.klient_bewilligungen), true);
        // The click listener is set on every resume; setting it again replaces the previous one.
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }
}
