/*
 * Lists a client's remarks as BemerkungDraft rows built by KlientBemerkungenAdapter and opens
 * KlientBemerkungEdit for them. Tapping a row that has text opens the editor with that row's type
 * locked. The speed-dial action opens the editor for the next free type, and it is only offered
 * while the client's first record has an unset field and editing is allowed. Both paths use
 * request code 5004. A successful return refreshes the list and menu, and a cancel rebuilds the
 * rows.
 */
package de.peltevia.vivendimobil.gui.bemerkung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.KlientBemerkung;
import de.peltevia.vivendimobil5.R;

import unnamed.AppContext;
import unnamed.BemerkungDraft;
import unnamed.KlientBemerkungenAdapter;
import unnamed.SearchableListFragment;

public class KlientBemerkungen extends SearchableListFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Created on the first restoreListState and reused after that.
     */
    public KlientBemerkungenAdapter bemerkungenAdapter = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_pull_to_refresh_pinned_section_list);

        setTitleAndSubtitleText(getString(R.string.klient_bemerkungen), "");

        // Search is switched off for this list.
        searchEnabled = false;
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.klient_bemerkungen), true);
        // The click listener is set on every resume, before the base resume runs.
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                // 5004 is the request code both editor launches use, so only editor results
                // trigger the refresh.
                if (requestCode == 5004) {
                    onResumeList();
                    invalidateOptionsMenu();
                }
                break;
            case Activity.RESULT_CANCELED:
                // After a cancel the rows are rebuilt anyway, so the list reflects the stored
                // records.
                restoreListState();
                break;
        }

        // Every result is forwarded, whether or not it was handled above.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void restoreListState() {
        // The first call creates the adapter, builds its rows and attaches it; later calls only
        // rebuild. Both paths then notify the list.
        if (bemerkungenAdapter == null) {
            bemerkungenAdapter = new KlientBemerkungenAdapter(this, this, R.layout.klient_bemerkungen_item);
            bemerkungenAdapter.rebuildItems();
            setListAdapter(bemerkungenAdapter);
        } else {
            bemerkungenAdapter.rebuildItems();
        }
        bemerkungenAdapter.notifyDataSetChanged();
        super.restoreListState();
    }

    @Override
    public final boolean supportsSpeedDial() {
        // Requires a first record that still has an unset field and edit rights; a client with no
        // record gets no speed dial.
        return klient.getFirstBemerkung() != null && !klient.getFirstBemerkung().sindAlleFelderGesetzt() && AppContext.remarksModule.canEdit();
    }

    @Override
    public final void onSpeedDialDetached() {
        KlientBemerkung.BemerkungType bemerkungTyp = KlientBemerkung.BemerkungType.Diagnose;
        KlientBemerkung firstBemerkung = klient.getFirstBemerkung();
        // Uses the first free type of the existing record; when there is no record, the first
        // defined type is used.
        if (firstBemerkung != null) {
            bemerkungTyp = firstBemerkung.getFreienBemerkungsTyp();
        } else {
            bemerkungTyp = KlientBemerkung.BemerkungType.getFirstType();
        }

        Intent intent = new Intent(this, KlientBemerkungEdit.class);
        // The editor opens read-only when the remarks module forbids editing.
        intent.putExtra("IN_PARAM_READONLY", !AppContext.remarksModule.canEdit());
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        // The type stays changeable here, unlike a row click, which locks it.
        intent.putExtra("IN_PARAM_READONLY_ART", false);
        intent.putExtra("IN_PARAM_BEMERKUNG_TYP", bemerkungTyp);
        startActivityWithRequestCode(5004, intent);
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        // The row is selected before the bounds check.
        selectPosition(position, false);
        // Guards against positions beyond the adapter's rows.
        if (bemerkungenAdapter.getCount() > position) {
            BemerkungDraft bemerkung = (BemerkungDraft) getListView().getItemAtPosition(position);
            // Rows without remark text open nothing.
            if (bemerkung != null && bemerkung.bemerkung != null) {
                Intent intent = new Intent(this, KlientBemerkungEdit.class);
                intent.putExtra("IN_PARAM_READONLY", !AppContext.remarksModule.canEdit());
                intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
                intent.putExtra("IN_PARAM_READONLY_ART", true);
                intent.putExtra("IN_PARAM_BEMERKUNG_TYP", bemerkung.type);
                startActivityWithRequestCode(5004, intent);
            }
        }
    }
}
