/*
 * Lists one client's Einsätze for a date range in a pinned-section pull-to-refresh list, grouped
 * by a mode that persists as a user setting. onCreate reads the grouping mode and the range length
 * from the settings and sets up the date picker. restoreListState loads the adapter for the client
 * and the picker's range. When that leaves the list empty and no refresh is running, it starts a
 * sync for this client. Rows open through EinsatzDetails with request code 1001, whose OK result
 * reloads the list.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AccessRights;
import unnamed.SwipeRefreshListFragment;
import unnamed.FilterTree;
import unnamed.TinkDispatcher;
import unnamed.AppHelpers;
import unnamed.AssessmentAnswerTask;
import unnamed.DatePickerListener;
import unnamed.UserSettingDao;
import unnamed.EinsatzSyncTask;
import unnamed.FilterDefaults;
import unnamed.KlientEinsatzListAdapter;
import unnamed.PositiveButtonClickDispatcher;

public class KlientEinsatzListe extends SwipeRefreshListFragment implements SearchView.OnQueryTextListener {
    public static final int defaultFlag = 0x00000000;

    public KlientEinsatzListAdapter einsatzAdapter = null;
    /**
     * The value -3 is both the start value and the default read from the settings; onFilterResult
     * sets -1 when nothing is selected.
     */
    public int groupingMode = -3;
    public ZeitraumType zeitraum = ZeitraumType.WOCHE;

    @Override
    public final void onPullToRefresh(boolean manualClick) {
        // A manual pull is logged as PULL_TO_REFRESH and an automatic start as AD_HOC_GET. Either
        // way the sync covers only this client's id and the picker's current range.
        startSync(new EinsatzSyncTask(manualClick ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET,
                new Integer[]{klient.getExtId()}, dateFilter.getZeitraum(), 2));
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.mainfrm_einsatz), true);
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the details screen reloads; every result is still passed on to
        // onActivityResult.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            restoreListState();
        }
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_pull_to_refresh_pinned_section_list);

        initKlientList();

        UserSettingDao settingsSvc = AppServices.userSettingsWriter;
        groupingMode = settingsSvc.getIntSetting(-3, UserSetting.UserSettingType.KlientEinsaetzeGruppieren);

        UserSetting.UserSettingType zeitraumSetting = UserSetting.UserSettingType.KlientEinsaetzeZeitraum;
        // The range length is stored as a number of days, which getByTage maps back to a
        // ZeitraumType; the default is a week's day count.
        zeitraum = ZeitraumType.getByTage(settingsSvc.getIntSetting(ZeitraumType.WOCHE.Tage, zeitraumSetting));

        this.dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);
        // The range is initialised before the listeners are attached; the date in IN_PARAM_DATE is
        // optional.
        this.dateFilter.initRange(null, zeitraum, getIntent().getStringExtra("IN_PARAM_DATE"));
        LabelDatePicker dateFilter = this.dateFilter;
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = new PositiveButtonClickDispatcher(this, 11);
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 8));

        setRefreshEnabled(true);
        setTitleAndSubtitleText(getString(R.string.mainfrm_einsatz), "");

        setupListeners();
    }

    @Override
    public final void restoreListState() {
        ObjectDB selectedObject = this.klient;
        // Without a selected client nothing is loaded, but the empty-list check below still
        // applies to any adapter that already exists.
        if (selectedObject != null) {
            KlientEinsatzListAdapter einsatzAdapter = this.einsatzAdapter;
            if (einsatzAdapter == null) {
                KlientEinsatzListAdapter newAdapter = new KlientEinsatzListAdapter(this, R.layout.klient_einsatz_liste_item);
                newAdapter.items = new ArrayList<>();
                newAdapter.showUnassigned = true;
                newAdapter.sortMode = -3;
                // showUnassigned is replaced by the access right; the true set above only holds until
                // this line.
                newAdapter.showUnassigned = AccessRights.canRead(BenutzerRecht.ActionEnum.EinsatzErfasst);
                this.einsatzAdapter = newAdapter;
                newAdapter.loadEinsatze(this.klient.externalId, dateFilter.getZeitraum(), this.groupingMode);
                setListAdapter(this.einsatzAdapter);
            } else {
                einsatzAdapter.loadEinsatze(selectedObject.externalId, dateFilter.getZeitraum(), this.groupingMode);
            }
        }
        // Example: on the first open with no local data the count is 0, so a sync is started and
        // logged as AD_HOC_GET. The isAnyRefreshing check keeps a second sync from starting while
        // one is running.
        if (this.einsatzAdapter != null && this.einsatzAdapter.getCount() == 0 && !isAnyRefreshing()) {
            this.setRefreshing(true);
            this.onPullToRefresh(false);
        }
        super.restoreListState();
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        Einsatz einsatz = (Einsatz) getListView().getItemAtPosition(position);
        if (einsatz != null) {
            // Session Einsätze open as they are; all others are reloaded by external id first.
            if (einsatz.isSitzungEinsatz()) {
                EinsatzDetails.openEinsatz(einsatz, this, 1001, false, false);
                return;
            }
            // Reload the Einsatz from the database before opening it
            Einsatz fullEinsatz = AppServices.kostentraegerFilter.findByExtId(einsatz.externalId);
            if (fullEinsatz != null) {
                EinsatzDetails.openEinsatz(fullEinsatz, this, 1001, false, false);
                return;
            }
            AppHelpers.logBreadcrumb(String.format("Einsatz fehlt - %s - ID:%d", getClass().getSimpleName(), einsatz.externalId));
            restoreListState(); // Reload
        }
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree result = new FilterTree();
        AssessmentAnswerTask answerTask = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_group_by), true);
        // The filter is seeded with the current grouping mode so that it shows the active choice.
        answerTask.context = this.groupingMode;
        result.addFilter(answerTask, new TinkDispatcher(27), this);

        return result;
    }

    @Override
    public final void onFilterResult(int filterType, MyArrayList selectedFilterIds) {
        // An empty selection gives -1, otherwise the first id is used. The mode is saved at once,
        // but the list is not reloaded here.
        this.groupingMode = -1;
        if (selectedFilterIds.size() > 0)
            this.groupingMode = (Integer) selectedFilterIds.get(0);
        UserSettingDao userSettingsWriter = AppServices.userSettingsWriter;
        userSettingsWriter.saveIntSetting(this.groupingMode, UserSetting.UserSettingType.KlientEinsaetzeGruppieren);
    }
}
