/*
 * Lists a client's Fixierung protocol entries in a fragment with pull-to-refresh and filters them
 * by a date range and by Maßnahme. onCreate sets up a one-week range ending today and loads the
 * filter settings. The "Nach art" filter writes into selectedIds, and restoreListState turns those
 * ids and the range into a raw query for the adapter. Tapping an entry or the speed dial opens
 * FixierungEdit with request code 1000, and a successful result reloads the list.
 */
package de.peltevia.vivendimobil.gui.fixierung;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.DatePickerListener;
import unnamed.DispatchingConsumer;
import unnamed.FilterTree;
import unnamed.FixierungListAdapter;
import unnamed.ListenerDispatcher;
import unnamed.AppContext;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SerializedFilterState;
import unnamed.SpeechAssistantResultObserver;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncItemState;
import unnamed.SyncResult;
import unnamed.SyncTask4;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import de.peltevia.vivendimobil.data.classes.ExportData;
import android.text.TextUtils;

public class KlientFixierung extends SwipeRefreshListFragment {

    /**
     * Maßnahme ids chosen in the "Nach art" filter; the filter item holds this same list as its
     * owner. 0 or an empty list means no restriction.
     */
    public final MyArrayList selectedIds = new MyArrayList<>();
    public FixierungListAdapter adapter;


    @Override
    public final boolean supportsSpeedDial() {
        // The speed dial for new entries is offered only when the restraint-log module flag is set
        // and the client has at least one Maßnahme.
        return AppContext.restraintLogModule.isFlagSet() && !AppServices.booleanTwentySixth.getEntriesForKlient(klient.externalId).isEmpty();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_pull_to_refresh);
        setTitleAndSubtitleText(getString(R.string.data_send_fixierung), "");
        // the filters are built from the client's entries
        updateKlientTitle(getString(R.string.data_send_fixierung), true);
        initFilters();
        dateFilter = (LabelDatePicker)findViewById(R.id.filterbar_date_picker);
        dateFilter.rangeMode = true;
        dateFilter.setZeitraum(ZeitraumType.WOCHE);
        dateFilter.setShowWeekDay(false);
        dateFilter.setDate(MyDateTime.getCurrentDateTime());

        // Zeitraum endet heute
        Zeitraum zeitraum = dateFilter.getZeitraum();
        // The range keeps the length that the week setting gives but is shifted to end today. For
        // example, with diffDays 6 it runs from six days ago to today.
        int diffDays = dateFilter.getZeitraum().getDiffDays();
        zeitraum.BisDatum.setDate(MyDateTime.getCurrentDateTime());
        zeitraum.AbDatum.setDate(MyDateTime.getCurrentDateTime().addDays(-diffDays));
        dateFilter.setRange(zeitraum.AbDatum, zeitraum.BisDatum);
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = new PositiveButtonClickDispatcher(this, 12);
        // Picker events go to this fragment and to dispatcher objects bound to it; the listeners
        // are set before the stored filter settings are loaded.
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 10));
        loadFilterSettings(false);
        setupLongClickListener();
        // Registered here and removed in onDestroy, so the observer lives only as long as the
        // fragment.
        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override
    public final void onDestroy() {
        Global.speechAssistantManager.removeObserver(dataObserver);
        super.onDestroy();
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree ft = new FilterTree();

        // Fullsize filter alias "Filtern"
        MyArrayList posIdListInitial = new MyArrayList<>();
        String captionFilter = getString(R.string.filter_view_filtern);
        // The "Filtern" entry is enabled only when the client has more than two Maßnahmen. Its
        // selection starts empty, because the initial id list is empty.
        boolean enabledFilter = AppServices.booleanTwentySixth.getEntriesForKlient(klient.externalId).size() > 2;
        SerializedFilterState sfsDone = new SerializedFilterState();
        sfsDone.text = "";
        HashSet selection = sfsDone.selectedIds = new HashSet<>();
        sfsDone.enabled = false;
        sfsDone.firstIndex = R.layout.filter_list_tv2;
        selection.addAll(posIdListInitial);
        sfsDone.enabled = enabledFilter;
        sfsDone.text = captionFilter;
        sfsDone.firstIndex = 0;
        // The last assignment wins, so the filter row uses the subitem layout.
        sfsDone.firstIndex = R.layout.filter_list_tv2_subitem;
        ft.listener = sfsDone;

        // Simple filter alias "Nach art"
        AssessmentAnswerTask item = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_nach_art), false);
        ((SyncItemState) item.payload).editable = true;
        ((SyncItemState) item.payload).description = getString(R.string.filter_view_nach_art);
        // The filter shares selectedIds itself, so choices made in it show up directly in the
        // query built by restoreListState.
        item.owner = selectedIds;
        ft.addFilter(item, new ListenerDispatcher(this, 18), this);
        return ft;
    }

    @Override
    public final void onPullToRefresh(boolean activelyRequested) {

        // Synchronisation für den Zeitraum des Filters starten
        Zeitraum z = dateFilter.getZeitraum();
        // The sync covers the filter's current range, or carries no payload when the picker has no
        // range.
        SyncTask4 task = new SyncTask4(false, 3);
        task.payload = null;
        if (z != null)
            task.payload = z;
        startSync(task);
    }

    @Override
    public final boolean needsRefresh(SyncResult task) {
        // The list is refreshed when the sync reports a positive result code, or whenever the base
        // class asks for a refresh.
        return task != null && task.getResultCode() > 0  || super.needsRefresh(task);
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.data_send_fixierung), true);
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void onFilterResult(int filterSrtucture, MyArrayList posIdList) {
        // Replaces the whole selection with the filter's result instead of merging it.
        selectedIds.clear();
        selectedIds.addAll(posIdList);
    }

    public final void resetFilter(int filterSrtucture, String traegerNummerFilter) {
        // Resets the selection to the single id 0 ("all Maßnahmen"), then hands each of the
        // client's Maßnahme entries to a dispatcher bound to this fragment before refreshing the
        // filter bar.
        selectedIds.clear();
        selectedIds.add(0);
        AppServices.booleanTwentySixth.getEntriesForKlient(klient.externalId).forEach(new DispatchingConsumer(this, 13));
        if (filterBarController != null) {
            filterBarController.refreshIfInitialized();
        }

    }

    @Override
    public final void removeObject(ObjectDB dao) {
        // Deletes only entries that the restraint-log module allows, then queues a FixierungPost
        // export with the entry's externalId.
        if (dao != null && AppContext.restraintLogModule.canDelete(dao)) {
            FixierungProtokoll abgRecord = (FixierungProtokoll)dao;
            AppServices.booleanTwentyNinth.deleteLocal(abgRecord);
            AppServices.leistungFilter.enqueueExport(new ExportData(abgRecord.externalId, SyncType.FixierungPost, 3));
        }
    }

    @Override
    public final void restoreListState() {
        if (klient != null) {
            // The adapter is created once and reused; each call clears and refills its items.
            if (adapter == null) {
                adapter = new FixierungListAdapter(this, this, R.layout.klient_fixierung_item);
                setListAdapter(adapter);
            }
            DaoListAdapter listAdapter = adapter;
            Integer klientId = klient.externalId;
            Zeitraum zeitraum = dateFilter.getZeitraum();
            listAdapter.items.clear();

            // Eintrag 0 steht für "alle Maßnahmen": dann kein Filter auf massnahme_id
            MyArrayList massnahmeIds = selectedIds;
            // Id 0 or an empty selection drops the massnahme_id clause, so every Maßnahme of the
            // client is listed.
            if (massnahmeIds.contains(0) || massnahmeIds.size() == 0) {
                massnahmeIds = null;
            }
            ArrayList params = new ArrayList<>();
            StringBuilder where = new StringBuilder();
            List typenList = FixierungProtokollType.getTypenList(true);
            // For selectedIds [3, 7] the clause is "massnahme_id IN(3, 7) AND ( datum BETWEEN ?
            // AND ? ) AND klient_id=? AND type_id IN(…)". The three parameters below fill the
            // placeholders in this order: range start, range end, client id.
            if (massnahmeIds != null) {
                where.append("massnahme_id IN(");
                where.append(TextUtils.join(", ", (Integer[]) massnahmeIds.toArray(new Integer[massnahmeIds.size()])));
                where.append(") AND ");
            }
            where.append("( datum BETWEEN ? AND ? ) AND klient_id=? AND type_id IN(")
                    .append(TextUtils.join(", ", (Integer[]) typenList.toArray(new Integer[typenList.size()]))).append(")");
            params.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
            params.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
            params.add("" + klientId);
            ArrayList result = AppServices.booleanTwentyNinth.queryRaw(where.toString(), (String[]) params.toArray(new String[params.size()]));
            listAdapter.items.addAll(result);
            // Sorts by the natural ordering of the returned entries before the adapter publishes
            // them.
            Collections.sort(listAdapter.items);
            listAdapter.commitNewItem();
        }
        super.restoreListState();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        FixierungProtokoll dao = (FixierungProtokoll)getListView().getItemAtPosition(position);
        if (dao != null) {
            Intent intent = new Intent(this, FixierungEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            intent.putExtra("IN_PARAM_PROTOKOLL_ID", dao.externalId);
            // Entries that are no longer new open read-only.
            intent.putExtra("IN_PARAM_READONLY", !dao.isNew());
            startActivityWithRequestCode(1000, intent);
        }
    }

    @Override
    public final void onSpeedDialDetached() {
        Intent intent = new Intent(this, FixierungEdit.class);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        startActivityWithRequestCode(1000, intent);
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {

        // Refresh list after edit
        if (resultCode == RESULT_OK && requestCode == 1000)
            restoreListState();
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void notifyIdsRemoved(List ids) {
        super.notifyIdsRemoved(ids);
        restoreListState();
    }

    @Override
    public final void bind(View view, MaterialPickerOnPositiveButtonClickListener listener) {
        super.bind(view, listener);
        // Binding a picker does not count as a user change, so the modified flag is cleared
        // afterwards.
        setModified(false);
    }

    /**
     * Created together with the fragment, so it already exists when onCreate registers it.
     */
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 6);

    public static final int DEFAULT_VALUE = 0;
}
