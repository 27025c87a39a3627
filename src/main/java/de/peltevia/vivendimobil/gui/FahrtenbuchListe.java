/*
 * Shows logbook entries for either one vehicle or one employee within a chosen date range.
 * restoreListState builds a where clause from the date filter, fahrtenbuchTyp and selectedId, then
 * loads rows from the repository, adds a session-held entry when it matches, and sorts. It starts
 * a sync when the result is empty. The filter tree switches between vehicle and employee, and
 * onFilterResult writes fahrtenbuchTyp and selectedId back; the query, onPullToRefresh and the add
 * action all read these two fields. Tapping a row or the speed dial opens FahrtenbuchEdit with
 * request code 1002 or 1001, and a successful result reselects the returned row.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Fahrtenbuch;
import de.peltevia.vivendimobil.data.classes.FahrtenbuchTyp;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import unnamed.AssessmentAnswerTask;
import unnamed.AssessmentEntryBuilder;
import unnamed.SyncResult;
import unnamed.DatePickerFactory;
import unnamed.DatePickerListener;
import unnamed.FahrtenbuchListAdapter;
import unnamed.FilterDefaults;
import unnamed.FilterTree;
import unnamed.LogbookSyncTask;
import unnamed.AppContext;
import unnamed.MultiFunctionAdapter;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncItemState;

public class FahrtenbuchListe extends SwipeRefreshListFragment {
    public static final int INDEX_NONE = 0;
    /**
     * Picks which reference column the query filters on and which argument slot of LogbookSyncTask
     * receives selectedId; filter 0 changes it.
     */
    public FahrtenbuchTyp fahrtenbuchTyp = FahrtenbuchTyp.FAHRZEUG;
    /**
     * -1 means nothing is chosen. restoreListState refills it from the session's current vehicle
     * only in vehicle mode, and onSpeedDialDetached rejects any value of 0 or below.
     */
    public int selectedId = -1;

    public FahrtenbuchListAdapter listAdapter = null;

    @Override
    public final void bind(View view, MaterialPickerOnPositiveButtonClickListener listener) {
        // The range picker starts from the filter's current Zeitraum; the extra listener is
        // optional and is only attached when given.
        MaterialDatePicker picker = DatePickerFactory.createDateRangePicker((LabelDatePicker) view, null, dateFilter.getZeitraum(), this);
        if (listener != null) picker.addOnPositiveButtonClickListener(listener);
        picker.show(getSupportFragmentManager(), "date picker dialog fragment");

        setPickerShown(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_pull_to_refresh);
        setTitleOnly(getString(R.string.mainfrm_fahrtenbuch));
        setEmptyText(R.string.empty_fahrtenbuch);

        dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = new PositiveButtonClickDispatcher(this, 5);
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 3));
        dateFilter.rangeMode = true;
        dateFilter.setZeitraum(ZeitraumType.WOCHE);
        dateFilter.setShowWeekDay(false);
        dateFilter.setDate(MyDateTime.getCurrentDateTime());

        Zeitraum zeitraum = dateFilter.getZeitraum();
        // The span is read before the end date moves. The start is then shifted back by that many
        // days from its own value, not from the new end, and setRange applies both ends to the
        // filter.
        int zeitdiff = dateFilter.getZeitraum().getDiffDays();
        zeitraum.BisDatum.setDate(MyDateTime.getCurrentDateTime());
        zeitraum.AbDatum.addDays(-zeitdiff);
        dateFilter.setRange(zeitraum.AbDatum, zeitraum.BisDatum);

        setRefreshEnabled(true);
        setupLongClickListener();
        setupListeners();
    }

    @Override
    public final void onResumeList() {
        getListView().setOnItemClickListener(this);

        super.onResumeList();

        if (fahrtenbuchTyp == FahrtenbuchTyp.FAHRZEUG) {
            ObjectDB currentFahrzeug = AppServices.session.getCurrentFahrzeug(false);
            // In vehicle mode every resume replaces selectedId with the session's current vehicle,
            // if there is one; employee mode keeps the previous choice.
            if (currentFahrzeug != null) selectedId = currentFahrzeug.externalId;
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002 || requestCode == 1001) {
                // A missing extra yields INDEX_NONE (0). positionOfId turns the returned entry id
                // into an adapter position, which restoreListState then restores.
                int rowIndex = data.getIntExtra("OUT_PARAM_FAHRTENBUCH_INDEX", INDEX_NONE);
                activatedPosition = listAdapter.positionOfId(rowIndex);
                restoreListState();
            }
        }
        // Forwarded for every request and result code, including cancelled results.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onSingleItemClick(View view, final int position, long id) {
        selectPosition(position, false);
        final Fahrtenbuch fahrtenbuch = (Fahrtenbuch) getListView().getItemAtPosition(position);
        if (fahrtenbuch != null) {
            Intent intent = new Intent(FahrtenbuchListe.this, FahrtenbuchEdit.class);
            intent.putExtra("IN_PARAM_FAHRTENBUCH_INDEX", fahrtenbuch.externalId);
            // The read-only decision is made here and passed to the edit screen as
            // IN_PARAM_READONLY.
            boolean readonly = AppContext.unrestrictedModule.isReadOnly(fahrtenbuch);
            intent.putExtra("IN_PARAM_READONLY", readonly);
            startActivityWithRequestCode(1002, intent);
        }
    }

    @Override
    public final void restoreListState() {
        setTitleOnly(getString(R.string.mainfrm_fahrtenbuch));

        if (listAdapter == null) {
            // Created once and reused, so later restores only refill its items.
            listAdapter = new FahrtenbuchListAdapter(this, this, R.layout.fahrtenbuch_list_item);
            listAdapter.rowFilter = AppContext.unrestrictedModule;
            setListAdapter(listAdapter);
        }

        // Only fills an unset id, so a choice from the filter is kept.
        if (selectedId == -1 && fahrtenbuchTyp == FahrtenbuchTyp.FAHRZEUG) {
            ObjectDB currentFahrzeug = AppServices.session.getCurrentFahrzeug(false);
            if (currentFahrzeug != null) selectedId = currentFahrzeug.externalId;
        }

        // fill list: entries within the selected period, filtered by employee or vehicle
        Zeitraum zeitraum = dateFilter.getZeitraum();
        listAdapter.items.clear();
        ArrayList<String> args = new ArrayList<>();
        // Example: vehicle mode with selectedId 12 gives "( datum_ab BETWEEN ? AND ? ) AND(
        // fahrzeug_ref=?) " with args [start of AbDatum, end of BisDatum, "12"].
        StringBuilder where = new StringBuilder("( datum_ab BETWEEN ? AND ? ) ");
        args.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        args.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        if (fahrtenbuchTyp == FahrtenbuchTyp.MITARBEITER) {
            where.append("AND (mitarbeiter_ref=?) ");
            args.add("" + selectedId);
        } else if (fahrtenbuchTyp == FahrtenbuchTyp.FAHRZEUG) {
            where.append("AND( fahrzeug_ref=?) ");
            args.add("" + selectedId);
        }
        listAdapter.items.addAll(AppServices.fahrtenbuchRepository.queryRaw(where.toString(), args.toArray(new String[args.size()])));

        // The session entry is added only when its employee or vehicle id matches selectedId.
        Fahrtenbuch fahrtenbuch = AppServices.session.getTypedValue("CurrentFahrtenBuch", Fahrtenbuch.class);
        // Compares FahrzeugId for any type other than MITARBEITER. The boxed selectedId is
        // compared with equals, so the entry's id must have the same boxed type to match.
        if (fahrtenbuch != null && (fahrtenbuchTyp == FahrtenbuchTyp.MITARBEITER ? fahrtenbuch.MitarbeiterId : fahrtenbuch.FahrzeugId).equals(selectedId))
            listAdapter.items.add(fahrtenbuch);

        // sort
        Collections.sort(listAdapter.items);

        // Called after sorting so the adapter publishes the final order.
        listAdapter.commitNewItem();

        // An empty result starts an automatic sync (manualRefresh false, trigger AD_HOC_GET). The
        // isAnyRefreshing check keeps it from starting another sync while one is running.
        if (listAdapter.getCount() == 0 && !isAnyRefreshing()) {
            setRefreshing(true);
            onPullToRefresh(false);
        }

        super.restoreListState();
    }

    @Override
    public final void onPullToRefresh(final boolean manualRefresh) {
        if (fahrtenbuchTyp == FahrtenbuchTyp.MITARBEITER) {
            // The employee id goes in the third argument and the vehicle id in the second; the
            // unused slot is null, and both sync the filter's current Zeitraum.
            startSync(new LogbookSyncTask(manualRefresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET, null, selectedId, dateFilter.getZeitraum()));
        }
        else if (fahrtenbuchTyp == FahrtenbuchTyp.FAHRZEUG) {
            startSync(new LogbookSyncTask(manualRefresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET, selectedId, null, dateFilter.getZeitraum()));
        }
    }

    @Override
    public final boolean isDateRangeEnabled() {
        return true;
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }

    // adding is always offered (without a vehicle it warns)
    @Override
    public final boolean supportsSpeedDial() {
        return true;
    }

    @Override
    public final void onSpeedDialDetached() {

        // Covers both the unset -1 and 0.
        if (selectedId <= 0) {
            showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_fahrzeug));
            return;
        }

        Intent intent = new Intent(FahrtenbuchListe.this, FahrtenbuchEdit.class);
        // selectedId is sent as the vehicle id. Request code 1001 makes handleActivityResult
        // reselect the new entry.
        intent.putExtra("IN_PARAM_FAHRZEUG_INDEX", selectedId);
        startActivityWithRequestCode(1001, intent);
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree filterTree = new FilterTree();
        // 0 serves both as the group's formId and as the key of the root child set.
        Integer rootId = 0;

        SyncItemState filterGroup = new SyncItemState();
        filterGroup.label = "";
        filterGroup.description = "";
        filterGroup.maxValue = 999;
        filterGroup.required = false;
        filterGroup.items = new MyArrayList<>();
        filterGroup.itemMap = new HashMap<>();
        filterGroup.visible = true;
        filterGroup.collapsed = false;
        filterGroup.editable = true;
        filterGroup.required = false;
        filterGroup.readOnly = false;
        filterGroup.sortOrder = 0;
        filterGroup.answered = false;
        filterGroup.showNumber = true;
        filterGroup.showClear = true;
        filterGroup.allowComment = true;
        filterGroup.formId = rootId;
        // the item chosen below the type comes back as filter 1 (onFilterResult)
        filterGroup.parentId = 1;
        filterGroup.visible = true;
        filterGroup.label = getString(R.string.filter_view_filtern_nach);
        filterGroup.level = 0;
        filterGroup.multiSelect = false;
        // Captured here and set as filterTree.parentId, so the tree opens on the current type.
        Integer selectedTyp = fahrtenbuchTyp.id;
        filterGroup.selectionMode = 1;

        // create all default entries
        AssessmentEntryBuilder builder = new AssessmentEntryBuilder(this, filterGroup);
        Context context = builder.context;
        // One entry per type, keyed by the type's id; filter 0 returns the chosen id, which
        // getById maps back in onFilterResult.
        builder.addNamedEntry(FahrtenbuchTyp.FAHRZEUG.id, FahrtenbuchTyp.FAHRZEUG.getLabel(context));
        builder.addNamedEntry(FahrtenbuchTyp.MITARBEITER.id, FahrtenbuchTyp.MITARBEITER.getLabel(context));
        filterGroup.items = builder.entries;

        filterTree.items.add(filterGroup);
        filterTree.parentId = selectedTyp;

        HashSet<Integer> rootSet = new HashSet<>();
        filterTree.childSets.put(rootId, rootSet);

        AssessmentAnswerTask item = new AssessmentAnswerTask(FahrtenbuchTyp.MITARBEITER.id, 0, FahrtenbuchTyp.MITARBEITER.getLabel(this), true);
        // Each child carries the current selectedId so it can show the current choice.
        item.context = selectedId;
        filterTree.addChild(item, new MultiFunctionAdapter(26), this);

        item = new AssessmentAnswerTask(FahrtenbuchTyp.FAHRZEUG.id, 0, FahrtenbuchTyp.FAHRZEUG.getLabel(this), true);
        item.context = selectedId;
        filterTree.addChild(item, new MultiFunctionAdapter(27), this);
        return filterTree;
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    @Override
    public final boolean needsRefresh(SyncResult task) {
        // && binds tighter than ||: a positive result code forces a refresh; otherwise, and also
        // for a null task, the base class decides.
        return task != null && task.getResultCode() > 0 || super.needsRefresh(task);
    }

    @Override
    public final void onFilterResult(int index, MyArrayList result) {
        switch (index) {
            case 0:
                // An empty result keeps the type, but selectedId is still cleared.
                if (result.size() > 0)
                    fahrtenbuchTyp = FahrtenbuchTyp.getById((Integer)result.get(0));

                // a new type clears the selection; the item comes back as filter 1
                selectedId = -1;
                break;
            case 1: {
                // Reset first so an empty result leaves nothing selected. A chosen vehicle is also
                // stored as the session's current vehicle, which onResumeList reads back; this
                // happens only if the repository finds it.
                selectedId = -1;
                if (result.size() > 0) {
                    selectedId = (Integer) result.get(0);
                    if (fahrtenbuchTyp == FahrtenbuchTyp.FAHRZEUG) {
                        Fahrzeug currentFahrzeug = (Fahrzeug) AppServices.fahrzeugRepository.dao.findById(selectedId);
                        if (currentFahrzeug != null) AppServices.session.setCurrentFahrzeug(currentFahrzeug);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void removeObject(ObjectDB info) {
        if (info instanceof Fahrtenbuch) {
            Fahrtenbuch fahrtenbuch = (Fahrtenbuch) info;
            // Read-only entries are ignored silently.
            if (AppContext.unrestrictedModule.isReadOnly(fahrtenbuch)) return;

            // Deleted from the local store, then dropped from the adapter so the list updates
            // without a reload.
            AppServices.fahrtenbuchRepository.deleteLocal(fahrtenbuch);
            listAdapter.remove(fahrtenbuch);
        }
    }

    // j-gui-u2: the rows (FahrtenbuchListAdapter) show the year only when the chosen period reaches into another year
    public final boolean useFullDateFormat() {
        Zeitraum zeitraum = dateFilter.getZeitraum();
        // Compares only the year fields, so a range from late December into January gives true,
        // while a full range within one year gives false.
        return zeitraum.AbDatum.Year != zeitraum.BisDatum.Year;
    }
}
