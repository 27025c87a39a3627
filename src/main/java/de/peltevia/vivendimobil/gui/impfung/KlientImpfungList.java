/*
 * Lists a client's vaccinations in sorted order. It opens ImpfungEdit for a new one from the add
 * button, or for an existing one on tap, both under request code 1000, and a successful return
 * reloads the list. Deleting a vaccination removes its type and vaccine links, then the record,
 * and queues an export entry for it.
 */
package de.peltevia.vivendimobil.gui.impfung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.KlientImpfung;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil5.R;

import java.util.Collections;
import java.util.List;

import unnamed.FilterDefaults;
import unnamed.KlientImpfungListAdapter;
import unnamed.AppContext;
import unnamed.SearchableListFragment;
import unnamed.BaseDao;
import unnamed.SyncType;
import de.peltevia.vivendimobil.data.classes.ExportData;

public class KlientImpfungList extends SearchableListFragment {

    public KlientImpfungListAdapter adapter = null;

    public static final int defaultCode = 0;

    @Override
    public final void initContent() {
        updateKlientTitle(getString(R.string.impfungen), true);
        super.initContent();
    }

    /**
     * Does nothing for null or when the module refuses deletion. The links in both child tables
     * are deleted by the vaccination id before the record itself. The export is queued with
     * SyncType.KlientImpfung and the same id.
     */
    @Override
    public final void removeObject(ObjectDB toRestore) {
        if (toRestore != null) {
            if (AppContext.vaccinationsModule.canDelete(toRestore)) {
                final KlientImpfung impfung = (KlientImpfung) toRestore;
                final BaseDao dao = AppServices.klientImpfungRepo;
                final Integer id = impfung.externalId;
                final int intId = id;

                AppServices.booleanTwentyThird.deleteImpfungArtenLinks(intId);
                AppServices.booleanTwentyFourth.deleteImpfungStoffeLinks(intId);
                dao.dao.deleteById(id);

                AppServices.leistungFilter.enqueueExport(new ExportData(impfung.externalId, SyncType.KlientImpfung, 3));
            }
        }
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {

        if(resultCode == Activity.RESULT_OK && requestCode == 1000) {
            restoreListState();
        }

        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads from the repository after the base class handles the removed ids, so the list
     * matches the stored data.
     */
    @Override
    public final void notifyIdsRemoved(List itemIds) {
        super.notifyIdsRemoved(itemIds);
        restoreListState();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.base_list);
        setTitleAndSubtitleText(getString(R.string.impfungen), "");
        getListView().setOnItemClickListener(this);
        setupLongClickListener();
    }

    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial() {
        return isEditable();
    }

    /**
     * Starts ImpfungEdit without a vaccination id, so its lookup uses -1.
     */
    @Override
    public final void onSpeedDialDetached() {
        Intent intent = new Intent(KlientImpfungList.this, ImpfungEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        startActivityWithRequestCode(1000, intent);
    }

    /**
     * Creates the adapter once and attaches it to the list view, then refills it with the client's
     * entries sorted by their natural order. With no client the adapter is left as it is. The base
     * class runs in both cases.
     */
    @Override
    public final void restoreListState() {
        if (klient != null) {
            if (adapter == null) {
                adapter = new KlientImpfungListAdapter(this, this);
                getListView().setAdapter(adapter);
            }
            adapter.items.clear();
            final List list = AppServices.klientImpfungRepo.getEntriesForKlient(klient.externalId);
            Collections.sort(list);
            adapter.items.addAll(list);
            adapter.commitNewItem();
        }
        super.restoreListState();
    }

    @Override
    public final boolean isEditable(){
        return AppContext.vaccinationsModule.canEdit();
    }

    /**
     * The module decides per entry whether the editor opens read-only. A null item at that
     * position opens nothing.
     */
    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        final ObjectDB clientImpfung = (ObjectDB) getListView().getItemAtPosition(position);
        if (clientImpfung != null) {
            Intent intent = new Intent(KlientImpfungList.this, ImpfungEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_IMPFUNG_ID", clientImpfung.externalId);
            intent.putExtra("IN_PARAM_READONLY", AppContext.vaccinationsModule.isReadOnly(clientImpfung));
            startActivityWithRequestCode(1000, intent);
        }
    }
}
