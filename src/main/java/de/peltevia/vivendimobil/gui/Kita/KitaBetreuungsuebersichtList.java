/*
 * Lists klients for a date chosen in the filter bar, narrowed by group, trait (Merkmal) and status
 * filters and sorted. onCreate wires the date picker and starts a sync for that date through
 * refreshList, and restoreListState rebuilds the rows from the local klient data. The filters are
 * loaded from user settings in loadFilterSettings and written back in saveFilterSettings.
 * onFilterResult replaces them using ids 1, 2 and 3, the same ids createFilterConfig gives them.
 */
package de.peltevia.vivendimobil.gui.Kita;

import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.ComposeSwitchAdapter;
import unnamed.DatePickerListener;
import unnamed.FilterTree;
import unnamed.KitaStampListAdapter;
import unnamed.PflegeConfigHelper;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SerializedFilterState;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncDao;
import unnamed.SyncItemState;
import unnamed.SyncResult;
import unnamed.SyncTask4;
import unnamed.TinkDispatcher;
import unnamed.UserSettingDao;
import unnamed.ViewUtils2;

public class KitaBetreuungsuebersichtList extends SwipeRefreshListFragment {
    /**
     * Status value used as the fallback when no setting is saved; only the value 1 narrows the
     * list in restoreListState.
     */
    public static final int DEFAULT_STATUS_FILTER;

    static {
        DEFAULT_STATUS_FILTER = 0;
    }

    /**
     * Replaced by an empty map on each restoreListState, through the adapter's overviewList
     * reference.
     */
    public HashMap klientIndex = null;

    public KitaStampListAdapter stampAdapter;
    public HashMap helperData = null;

    public final MyArrayList merkmalFilter = new MyArrayList();
    public final MyArrayList gruppenFilter = new MyArrayList();
    /**
     * A value of 1 keeps only klients that have a care detail on the picked day. onFilterResult
     * sets -1 for an empty choice, which, like 0, leaves the list unfiltered.
     */
    public int statusFilter = DEFAULT_STATUS_FILTER;

    @Override
    public final void refreshList(boolean force) {
        // Die Daten für die Liste holen
        SyncTask4 task = new SyncTask4(2, false);

        // Welches Datum
        task.payload = new MyDateTime(this.dateFilter.getDate());
        // The sync task carries a copy of the picker's date as its payload.
        this.startSync(task);
    }

    @Override
    public final boolean needsRefresh(SyncResult newTask) {
        // Every sync result counts as needing a refresh.
        return true;
    }

    @Override
    public final void onResumeList() {
        this.getListView().setOnItemClickListener(KitaBetreuungsuebersichtList.this);
        // The list is rebuilt from the local data before the base class resumes.
        restoreListState();
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int code, int result, Intent data) {
        // Returning from another screen only redraws the current rows, without rebuilding the
        // list.
        stampAdapter.notifyDataSetChanged();
        onActivityResult(code, result, data);
    }


    @Override
    public final void loadFilterSettings(boolean isSaving) {
        final UserSettingDao settings = AppServices.UserSettingsWriter;

        // DEFAULT_STATUS_FILTER is passed as the fallback for the stored status.
        statusFilter = settings.getIntSetting(DEFAULT_STATUS_FILTER, UserSetting.UserSettingType.KitaStatusFilter);

        AbstractCollection<Integer> groupFilter = gruppenFilter;
        groupFilter.clear();
        groupFilter.addAll(UserSettingDao.getKlientGroupFilterIds());

        List localMerkmalFilter = settings.getListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt);
        AbstractCollection<Integer> traitsFilter = merkmalFilter;
        traitsFilter.clear();

        // With no saved trait selection, the default is 0 plus every trait whose group the user
        // may at least read, and every trait without a group. Example: group 3 is readable and
        // group 5 is not, and traits 10, 11 and 12 belong to group 3, group 5 and no group; the
        // result is [0, 10, 12].
        if (localMerkmalFilter.size() == 0) {
            traitsFilter.add(0);
            AbstractCollection<Integer> traitsGroups = new MyArrayList();
            for (GlobalInit gi : (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalgruppeDao.findAll()) {
                if (AppContext.clientTraitsModule.hasReadAtLeast(gi)) {
                    traitsGroups.add(gi.externalId);
                }
            }
            for (GlobalInit gi : (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalDao.findAll()) {
                if (traitsGroups.contains(gi.Bereich) || gi.Bereich == null) {
                    traitsFilter.add(gi.externalId);
                }
            }
        } else {
            traitsFilter.addAll(localMerkmalFilter);
        }
    }

    @Override
    public final void saveFilterSettings() {
        UserSettingDao settingDao = AppServices.UserSettingsWriter;
        // loadFilterSettings takes the group ids from UserSettingDao.getKlientGroupFilterIds
        // rather than reading this setting directly.
        settingDao.saveListSetting(UserSetting.UserSettingType.KlientenGruppenFilter, gruppenFilter);
        settingDao.saveIntSetting(statusFilter, UserSetting.UserSettingType.KitaStatusFilter);
        settingDao.saveListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt, merkmalFilter);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onAttachedLayout(R.layout.base_pull_to_refresh);
        this.setTitleAndSubtitleText(this.getString(R.string.kita_betreuungsuebersicht), "");

        setRefreshEnabled(true);
        LabelDatePicker datePicker = this.findViewById(R.id.filterbar_date_picker);
        this.dateFilter = datePicker;
        PositiveButtonClickDispatcher positiveListener = new PositiveButtonClickDispatcher(this, 10);
        datePicker.datePickerListener = this;
        datePicker.positiveButtonListener = positiveListener;
        this.dateFilter.setOnDateChangedListener(new DatePickerListener(this, 5));
        this.dateFilter.setShowWeekDay(false);
        this.dateFilter.setDate(MyDateTime.getCurrentDateTime());

        // helperData stays null unless the device is shared.
        if (PflegeConfigHelper.isDeviceLocked()) {
            helperData = ViewUtils2.getMerkmalIcons(this);
        }
        // The first sync for today's date starts before completeCreate runs.
        refreshList(false);
        completeCreate();
    }


    @Override
    public final void restoreListState() {
        // The adapter is created once and then reused.
        if (stampAdapter == null) {
            stampAdapter = new KitaStampListAdapter(this, this, R.layout.kita_uebersicht_stempel_item);
            this.getListView().setAdapter(stampAdapter);
        }
        KitaStampListAdapter adapter = stampAdapter;
        int status = statusFilter;
        // Every klient with addresses is loaded anew and handed to the group and trait filter
        // calls before the status filter runs.
        List klienten = AppServices.contactFilter.loadAllWithAddresses(false);
        adapter.items.clear();
        KitaBetreuungsuebersichtList activity = adapter.overviewList;
        // The klient index starts empty on each rebuild and is set on the screen the adapter
        // refers to.
        activity.klientIndex = new HashMap();
        AppServices.klientGruppeDao.filterGruppenIds(klienten, gruppenFilter);
        AppServices.klientMerkmalService.removeInvalidMerkmale(klienten, merkmalFilter);
        // Status 1: nur Klienten mit Betreuung am gewählten Datum
        if (status == 1) {
            // For status 1, each klient with no weekly care detail on the picker's date is removed
            // from the list in place.
            MyDateTime dateForPicker = activity.dateFilter.getDateForPicker();
            ListIterator iterator = ((ArrayList) klienten).listIterator();
            while (iterator.hasNext()) {
                if (AppServices.wochenbetreuungDetailDao.getWochenbetreuungDetailForDay(((Klient) iterator.next()).externalId, dateForPicker) == null) {
                    iterator.remove();
                }
            }
        }
        adapter.items.addAll(klienten);
        // Rows are sorted by the klients' natural order and then handed to the adapter in a single
        // commit.
        Collections.sort(adapter.items);
        adapter.commitNewItem();
        super.restoreListState();
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }

    /**
     * Ziel: FilterTree mit Listener
     */
    @Override
    public final FilterTree createFilterConfig() {
        // Parameter für den Suchfilter
        FilterTree filterTree = new FilterTree();
        SerializedFilterState searchFilter = new SerializedFilterState();
        String title = this.getString(R.string.filter_view_filtern);
        // The search filter is enabled only when the list holds more than two items.
        boolean showManyItems = this.getAllItems().size() > 2;
        final int layout = R.layout.filter_list_tv1_iv;
        searchFilter.text = "";
        searchFilter.selectedIds = new HashSet();
        searchFilter.enabled = false;
        searchFilter.firstIndex = R.layout.filter_list_tv2;

        searchFilter.selectedIds.addAll(new MyArrayList());
        searchFilter.enabled = showManyItems;
        searchFilter.text = title;
        searchFilter.lastIndex = 0;
        searchFilter.firstIndex = layout;
        filterTree.listener = searchFilter;

        // Filter für den Status
        AssessmentAnswerTask switchFilter = new AssessmentAnswerTask(1, 0, this.getString(R.string.bewilligung_edit_status), true);
        SyncItemState item = (SyncItemState) switchFilter.payload;
        item.sortOrder = 0;
        // Id 1 matches the status branch of onFilterResult, and its context carries the current
        // statusFilter value.
        switchFilter.context = statusFilter;
        item.editable = true;

        filterTree.addFilter(switchFilter, new TinkDispatcher(20), this);

        // Filter für die Gruppen
        switchFilter = new AssessmentAnswerTask(2, 9, this.getString(R.string.filter_view_nach_gruppe), false);
        item = (SyncItemState) switchFilter.payload;
        item.editable = true;
        item.sortOrder = 1;
        item.description = this.getString(R.string.filter_view_klient_gruppen);
        item.loaded = false;
        // Id 2 is linked to gruppenFilter, which onFilterResult replaces.
        switchFilter.owner = this.gruppenFilter;

        filterTree.addFilter(switchFilter, new ComposeSwitchAdapter(12), this);

        // Filter für die Merkmale
        switchFilter = new AssessmentAnswerTask(3, 7, this.getString(R.string.filter_view_merkmale), false);
        switchFilter.owner = this.merkmalFilter;
        item = (SyncItemState) switchFilter.payload;
        item.sortOrder = 2;
        item.description = this.getString(R.string.filter_view_merkmale);
        // Id 3 is linked to merkmalFilter, and its sort order is taken from the external id of
        // SyncDao.createAllFilter().
        switchFilter.setSortOrder(SyncDao.createAllFilter().externalId);

        filterTree.addFilter(switchFilter, new ComposeSwitchAdapter(13), this);

        return filterTree;
    }

    /**
     * Ziel: eine Liste mit ausgewählten Items ersetzen wir durch die übergebene.
     * Parameter filterId Bezeichner des Filters für das Einsetzen der übergebenen Elemente
     * setting Liste mit neuen Einträgen
     */
    @Override
    public final void onFilterResult(int filterId, MyArrayList settings) {
        // Other ids are ignored. The status filter keeps only the first selected value, or -1 for
        // an empty choice. Example: settings [1, 0] set statusFilter to 1.
        if (filterId == 1) {
            statusFilter = -1;
            if (settings.size() > 0) {
                statusFilter = (Integer) settings.get(0);
            }
        } else if (filterId == 2) {
            AbstractCollection<Integer> local_displayFilter = gruppenFilter;
            local_displayFilter.clear();
            // Groups are replaced exactly as given, even by an empty list.
            local_displayFilter.addAll(settings);
        } else if (filterId == 3) {
            AbstractCollection<Integer> local_displayFilter = merkmalFilter;
            local_displayFilter.clear();
            if (settings.size() > 0) {
                local_displayFilter.addAll(settings);
            }
        }
    }

    // j-gui-u2: the Merkmal icons of the rows (KitaStampListAdapter) are drawn large on a large screen
    public final boolean useLargeIcons() {
        return isTablet();
    }
}
