/*
 * Shows the locally stored export entries (ExportData) waiting to be sent, with a spinner that
 * either shows all of them or hides entries still pending export. restoreListState groups the
 * records, flattens the groups back into one list and refills the adapter. Removing an entry marks
 * and saves it instead of deleting it, and only drops its row. The bottom right button stops
 * periodic sync and starts a one-time sync with request code 1002; that result and a changed
 * filter both reload the list.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;
import de.peltevia.vivendimobil5.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppServices;
import unnamed.ListItemAdapter;
import unnamed.MenuItemClickDispatcher;
import unnamed.AppContext;
import unnamed.MultiActionListener;
import unnamed.MultiMappingFunction;
import unnamed.ProviderSupplier;
import unnamed.SearchableListFragment;
import unnamed.SyncHelper;
import unnamed.SyncType;

public class SendDataListe extends SearchableListFragment {

    public static final int NO_INDEX = 0;
    public ListItemAdapter adapter = null;
    public LabelSpinner filterSpinner = null;
    /**
     * The two filter choices; their ids 0 and 1 are what restoreListState reads from the spinner
     * selection.
     */
    public final MyArrayList statusFilters = new MyArrayList<>();

    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_single_spinner;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_list);
        setTitleAndSubtitleText(getString(R.string.send_data_list), "");

        statusFilters.add(new StringValue("Alle", 0));
        statusFilters.add(new StringValue("Vom Server abgewiesene Einträge", 1));

        filterSpinner = (LabelSpinner) findViewById(R.id.filter_spinner);
        // The data type 1000 also serves as the request code that handleActivityResult matches for
        // the filter choice.
        filterSpinner.setDataType(1000);
        filterSpinner.setLabelText("Filter");
        filterSpinner.setOnShowChooseListActivity(new MultiActionListener(SendDataListe.this, 18));
        // Starts on id 0, so every entry is shown at first.
        filterSpinner.setSelectedValue(0, "Alle");

        addButton(-1, R.string.sync_data_activity);
        this.setupLongClickListener();
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Prüfen ob schon ein Einsatz läuft:
        if(AppServices.kostentraegerFilter.findStartedEinsatz(null) != null)
        {
            MenuItem showCurrent = menu.add(getString(R.string.einsatz_liste_menu_show_current));
            showCurrent.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            showCurrent.setOnMenuItemClickListener(new MenuItemClickDispatcher(SendDataListe.this, 9));
        }

        return  true;
    }

    @Override
    public final void restoreListState() {

        // The adapter is created once and reused by later calls.
        if(this.adapter == null)
        {
            this.adapter = new ListItemAdapter(this, this, R.layout.send_data_liste_item);
            this.setListAdapter(this.adapter);
        }

        ListItemAdapter listAdapter = this.adapter;
        listAdapter.items.clear();
        // 0 means all entries; any greater id applies the rejected-entries filter.
        int selectedElement = listAdapter.liste.filterSpinner.getSelectedId();

        // The grouping map is cast to LinkedHashMap, so groups keep the order of their first
        // record and the flattened list stays grouped.
        LinkedHashMap exportDataPerEinsatz = (LinkedHashMap) AppServices.leistungFilter.getAllRecords().stream()
                .collect(Collectors.groupingBy(new MultiMappingFunction(0), new ProviderSupplier(12), Collectors.toList()));

        List<ExportData> exportData = (List<ExportData>) exportDataPerEinsatz.values().stream()
                .flatMap(new MultiMappingFunction(1)).collect(Collectors.toList());

        for(ExportData entry : exportData)
        {
            // the filter "rejected by server" hides entries that are still pending export
            if(selectedElement > 0)
            {
                if (entry.State == ExportData.SyncState.EXPORT) {
                    continue;
                }
            }
            listAdapter.items.add(entry);
        }

        // the shown rows are rebuilt from items
        listAdapter.commitNewItem();

        super.restoreListState();
    }

    @Override
    public final void setupListeners() {
        getItemListView().setOnItemClickListener(this);
        super.setupListeners();
    }

    @Override
    public final void removeObject(ObjectDB object)
    {
        // Only ExportData objects are handled; other objects are ignored.
        if(object instanceof ExportData)
        {
            ExportData item = (ExportData)object;
            SyncType type = item.Type;
            if(type != null && type.getRepository() != null) {
                // The entry's repository is told about the entry before its flag changes, if the
                // entry has a type and repository.
                item.Type.getRepository().onExportQueued(item);
            }
            // Flagged with ModFlag 3 and saved rather than deleted; the row is only removed from
            // the adapter.
            object.ModFlag = 3;
            AppServices.leistungFilter.saveRecord(item, false);
            adapter.remove(item);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Results with request code 1001 are skipped here but still forwarded below.
        if(resultCode == Activity.RESULT_OK && requestCode != 1001) {
            if (requestCode == this.filterSpinner.dataType.intValue()) {
                int entryID = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String name = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                this.activatedPosition = -1;

                // The list is only reloaded when the selected filter actually changed.
                if (this.filterSpinner.getSelectedId() != entryID) {
                    this.filterSpinner.setSelectedValue(entryID, name);
                    this.restoreListState();
                }

            } else if (requestCode == 1002) {
                // After the sync started with 1002 returns OK, the list is reloaded.
                this.restoreListState();
            }
        }

        this.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDataReset() {

    }

    @Override
    public final boolean onSyncRequested()
    {
        Intent intent = new Intent();
        setResultWithRequestCode(resultCode, intent);

        // With the flag set everything is synced, otherwise only messages.
        if(AppContext.residentModule.isFlagSet()) {
            SyncPartialWorker.schedulePartialSync(SyncType.Alle);
        }
        else {
            SyncPartialWorker.schedulePartialSync(SyncType.Nachrichten);
        }

        return true;
    }

    @Override
    public void onClickBottomButtonRight(View view) {
        // Periodic sync is cancelled, then the calling thread waits one second before the one-time
        // sync is considered.
        SyncPartialWorker.cancelPeriodicSync();
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (AppServices.leistungFilter.hasAnyRecords()) {
            if (MyActivityUIHelper.checkConnection(SendDataListe.this, true)) {
                // The sync only starts when records exist, the connection check passes and no
                // started Einsatz is found.
                if(AppServices.kostentraegerFilter.findStartedEinsatz(this) == null)
                {
                    SyncHelper.startSync(this, 1002, "IN_PARAM_SERVICE_ONCE_ONLY", null);
                }
            }
        }
    }
}
