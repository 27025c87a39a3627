/*
 * Lists a client's diagnoses in a swipe-refresh list and opens KlientDiagnosenEdit to view, add or
 * change one. A row tap passes the tapped record to openEdit, and the speed-dial action passes
 * null for a new entry. Both paths start the editor with request code 1001 and the client's
 * externalId. When the editor comes back with RESULT_OK for that code, restoreListState reloads
 * the adapter. The diagnoses module's canEdit decides both whether the add button is offered and
 * whether the editor opens read-only.
 */
package de.peltevia.vivendimobil.gui.diagnosen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Diagnosen;
import de.peltevia.vivendimobil5.R;

import unnamed.AppContext;
import unnamed.DiagnosenListAdapter;
import unnamed.SwipeRefreshListFragment;

public class KlientDiagnosen extends SwipeRefreshListFragment {
    public static final int NONE = 0;

    public DiagnosenListAdapter adapter;

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the request code openEdit uses, so a cancelled or read-only
        // visit does not reload the list.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            restoreListState();
        }
        // The result is forwarded after the reload, for every request code and result code.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void initContent() {
        updateKlientTitle(getString(R.string.diagnosen), true);
        getListView().setOnItemClickListener(this);
        super.initContent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_list);
        setTitleOnly(getString(R.string.diagnosen));
    }

    @Override
    public final void onSpeedDialDetached() {
        openEdit(null);
    }

    @Override
    public final void restoreListState() {
        // The adapter is built only on the first call and then reused; later calls only reload its
        // data.
        if (adapter == null) {
            adapter = new DiagnosenListAdapter(this, this, R.layout.klient_diagnosen_item);
            adapter.loadData();
            setListAdapter(adapter);
        } else {
            adapter.loadData();
        }

        // This runs on both paths, so the list redraws with the freshly loaded rows.
        adapter.notifyDataSetChanged();

        super.restoreListState();
    }

    @Override
    public final boolean isEditable() {
        return AppContext.diagnosesModule.canEdit();
    }

    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial() {
        return isEditable();
    }

    public final void openEdit(Diagnosen record) {
        Intent intent = new Intent(this, KlientDiagnosenEdit.class);

        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        // The editor opens read-only whenever the module denies editing, also for an existing
        // record.
        intent.putExtra("IN_PARAM_READONLY", !AppContext.diagnosesModule.canEdit());

        // With no record, no diagnosis id is passed, so the editor reads its default of 0 for the
        // id.
        if (record != null) {
            intent.putExtra("IN_PARAM_DIAGNOSE_ID", record.externalId);
        }

        startActivityWithRequestCode(1001, intent);
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        // The row is marked selected before the editor is started.
        selectPosition(position, false);
        Diagnosen selectedDiagnosis = (Diagnosen) getListView().getItemAtPosition(position);

        // editieren
        openEdit(selectedDiagnosis);
    }
}
