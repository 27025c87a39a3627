/*
 * Shows one client's care reports in a pull-to-refresh list, filtered by report-category chips and
 * cut to a chosen number of preview lines per report. onCreate builds the screen and the filters.
 * loadFilterSettings fills lineFilter and selectedCategoryIds from user settings, restoreListState
 * hands them to the adapter and refilters, and saveFilterSettings stores them again. Tapping a row
 * opens BerichtEdit, and the speed dial creates either an Einsatz or a new report. The context
 * menu crosses a report out. Child screens report back through handleActivityResult, keyed by
 * request codes 1001, 1002 and 1004.
 */
package de.peltevia.vivendimobil.gui.bericht;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungenEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContextMenuBuilder;
import unnamed.SyncLogRequest;
import unnamed.SpeechAssistantResultObserver;
import unnamed.PflegeberichtListAdapter;
import unnamed.SwipeRefreshListFragment;
import unnamed.FilterTree;
import unnamed.TinkDispatcher;
import unnamed.SyncItemState;
import unnamed.DeferredCallRunnable2;
import unnamed.AssessmentAnswerTask;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.ViewBinder;
import unnamed.TimeSlotResolver;

/**
 * List fragment for the current client's reports; as the ViewBinder, bind opens a popup context
 * menu for a report row.
 */
public class KlientBerichte extends SwipeRefreshListFragment implements ViewBinder
{

    public static final int DEFAULT_ID = 0;

    /**
     * Created lazily by restoreListState on its first call with a client set, and reused
     * afterwards; until then it is null, which the RESULT_CANCELED branch checks.
     */
    public PflegeberichtListAdapter adapter = null;

    /**
     * Rebuilt on every resume: the "all reports" entry first, then one entry per category the
     * care-report module allows reading.
     */
    public final MyArrayList<StringValue> filterEntries = new MyArrayList<>();

    /**
     * Category ids the list is filtered by; filled by loadFilterSettings, replaced by
     * onFilterResult, stored by saveFilterSettings and passed to the adapter's filterItems.
     */
    public final ArrayList<Integer> selectedCategoryIds = new ArrayList<>();

    /**
     * angezeigte Zeilen des Berichtes
     */
    public int lineFilter = 3;

    /**
     * Registered in onCreate and removed in onDestroy, so it receives speech results only while
     * the fragment exists.
     */
    public final SpeechAssistantResultObserver observer = new SpeechAssistantResultObserver(this, 2);

    @Override
    public final void onResumeList()
    {
        updateKlientTitle(getString(R.string.klient_berichte), true);

        // Cleared first so repeated resumes do not append the same entries twice.
        this.filterEntries.clear();

        // Alle Berichte
        String all = AppServices.berichtsFilter.globalInit.toString();
        int externalId = AppServices.berichtsFilter.globalInit.externalId;
        // The "all reports" entry carries the external id of the global init record and always
        // comes first.
        this.filterEntries.add(new StringValue(all, externalId));

        // Berichte je Kategorie
        ArrayList<GlobalInit> allInit = (ArrayList<GlobalInit>) AppServices.berichtsFilter.dao.findAll();

        for (GlobalInit init : allInit) {
            // Categories the module does not mark readable get no chip.
            if (AppContext.careReportModule.isReadable(init.externalId)) {
                this.filterEntries.add(new StringValue(init.InitCont, init.externalId));
            }
        }

        // Row taps come back to this fragment as onSingleItemClick.
        this.getListView().setOnItemClickListener(this);

        super.onResumeList();
    }

    @Override
    public final ReadStateType getReadStateFilter()
    {
        // The read-state filter is taken from a fresh Pflegebericht, so it is the same for every
        // report type.
        return new Pflegebericht().getReadStateTyp();
    }

    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id)
    {
        this.selectPosition(position, false);

        Pflegebericht selected = (Pflegebericht) this.getListView().getItemAtPosition(position);
        // Opening is skipped when the row holds no report or no client is set.
        if (selected != null && this.klient != null) {

            Intent i = new Intent(this, BerichtEdit.class);
            i.putExtra("IN_PARAM_BERICHT_INDEX", selected.externalId);
            i.putExtra("IN_PARAM_KLIENT_INDEX", this.klient.externalId);
            // Read-only is decided per report, so the same screen opens either for editing or for
            // viewing.
            i.putExtra("IN_PARAM_READONLY", AppContext.careReportModule.isReadOnly(selected));
            // Request code 1001 makes handleActivityResult put the activated row on the report
            // with NEW_BERICHT_ID when the editor returns OK.
            this.startActivityWithRequestCode(1001, i);
        }
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (resultCode)
        {
            case Activity.RESULT_OK:
            {
                if (requestCode == 1001) {
                    // Here the position is looked up in the adapter before the refilter, and the
                    // refilter then runs with it.
                    this.activatedPosition = this.adapter.positionOfId(Global.NEW_BERICHT_ID);
                    this.restoreListState();
                }
                else if (requestCode == 1002) {
                    // Unlike 1001, the list is refiltered first and the NEW_BERICHT_ID row is
                    // looked up in the refreshed data and selected.
                    this.restoreListState();
                    this.selectPosition(this.adapter.positionOfId(Global.NEW_BERICHT_ID), true);
                }
                else if (requestCode == 1004) {

                    // Bericht mit Bemerkung als gelöscht kennzeichnen
                    String extText = data.getStringExtra("IN_PARAM_TEXT");
                    
                    // The id comes back from ChooseBemerkung as the IN_PARAM_REF_ID that
                    // onContextAction put in; -1 if missing.
                    int externalId = data.getIntExtra("IN_PARAM_REF_ID", -1);
                    // Marks the report as deleted (Del) with the entered remark, then refilters so
                    // the list shows the new state.
                    AppServices.gruppenFilter.updateKennzeichen(externalId, extText, TerminKennzeichen.Del, false);

                    this.restoreListState();
                }

                break;
            }
            case Activity.RESULT_CANCELED:
            {
                if (this.adapter != null) {
                    // On cancel only a redraw happens and no refilter.
                    this.adapter.notifyDataSetChanged();
                }

                break;
            }
            default:
                break;
        }

        // Every result, whatever branch ran, is also passed on to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onPullToRefresh(boolean isPullToRefresh)
    {
        // The sync request is limited to the current client's id and logged as triggered by
        // pull-to-refresh.
        this.startSync(new SyncLogRequest(SyncLogTrigger.PULL_TO_REFRESH, this.klient.getExtId()));

        // Update der Menge der ungelesenen Eintraege
        Intent intent = new Intent("UNREAD_ITEMS_UPDATE");
        // Setting the package limits the unread-count broadcast to receivers in this app.
        intent.setPackage(this.getApplicationContext().getPackageName());
        this.sendBroadcast(intent);
    }

    @Override
    public final boolean handleMenuItem(int itemId)
    {
        // The add button is consumed here without any action.
        if (itemId == R.id.buttonAdd) {
            return true;
        }
        else if (itemId == R.id.massnahmen_list_line_gone) {
            // Each line choice stores the count and refilters; restoreListState copies it into
            // adapter.maxLines. The choices are 0, 1, 2, 3 and 999 for "all"; they are stored only
            // by saveFilterSettings.
            this.lineFilter = 0;
            this.restoreListState();
            return true;
        }
        else if (itemId == R.id.massnahmen_list_line_1) {
            this.lineFilter = 1;
            this.restoreListState();
            return true;
        }
        else if (itemId == R.id.massnahmen_list_line_2) {
            this.lineFilter = 2;
            this.restoreListState();
            return true;
        }
        else if (itemId == R.id.massnahmen_list_line_3) {
            this.lineFilter = 3;
            this.restoreListState();
            return true;
        }
        else if (itemId == R.id.massnahmen_list_line_alle) {
            this.lineFilter = 999;
            this.restoreListState();
            return true;
        }

        // Neue Evaluierung anlegen
        else if (itemId == R.id.evaluation_option_menu) {

            Intent i = new Intent(this, KlientEvaluierungenEdit.class);
            i.putExtra("IN_PARAM_READONLY", false);
            i.putExtra("IN_PARAM_KLIENT_ID", this.klient.externalId);
            // New evaluations always start with the whole-care-situation type; request 1001
            // selects the new-report row on return.
            i.putExtra("IN_PARAM_EVAL_TYPE", EvaluierungTyp.GesamtePflegesituation.Id);
            this.startActivityWithRequestCode(1001, i);

            return true;
        }
        else {
            // Any other menu id goes to the base class.
            return super.handleMenuItem(itemId);
        }
    }

    @Override
    public final boolean supportsSpeedDial()
    {
        // The speed dial is shown only when the module allows creating reports.
        return AppContext.careReportModule.canCreate();
    }

    @Override
    public final void onSpeedDialDetached()
    {
        if (this.klient == null) {
            return;
        }

        // Einsatz anlegen und direkt die Durchführung öffnen
        if (AppContext.mobileDevicesModule.usesMedikamentOnly()) {

            // On medication-only devices a visit is created instead of a bare report: for the
            // current tour and time, first with type Stationaer.
            MyDateTime date = MyDateTime.getCurrentDateTime();
            int tourId = AppServices.hashFilter.getIntValue("CurrentTour");
            
            Einsatz einsatz = AppServices.kostentraegerFilter.createEinsatz(tourId, date, this.klient.externalId, 0, EinsatzTyp.Stationaer.Id, this, null);
            if (einsatz != null) {

                String addonText = this.getString(R.string.einsatz_addons_bericht_abweichung);
                // The deviation text is attached as a report addon of the new visit.
                AppServices.textSearchFifth.addReportZusatz(einsatz, null, addonText);

                // Einsatzzeit direkt übernehmen
                einsatz.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(einsatz.ZeitraumNG);
                einsatz.Fahrzeit = 0;

                // Und Einsatztyp setzen
                einsatz.EinsatzTypId = EinsatzTyp.StationaerBericht.Id;
                // The type is switched to StationaerBericht and the visit is saved only after
                // time, travel time and type are all set.
                AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);

                // Opened with 1002, so on OK handleActivityResult refilters and selects the
                // NEW_BERICHT_ID row.
                EinsatzDetails.openEinsatz(einsatz, this, 1002, false, false);
            }
        }

        // Bericht direkt anlegen
        else {

            MyDateTime.getCurrentDateTime();

            // Otherwise a new report opens directly, editable, for this client and the current
            // tour, also with request code 1002.
            Intent i = new Intent(this, BerichtEdit.class);
            i.putExtra("IN_PARAM_KLIENT_INDEX", this.klient.externalId);
            i.putExtra("IN_PARAM_READONLY", false);
            i.putExtra("IN_PARAM_TOUR_INDEX", AppServices.hashFilter.getIntValue("CurrentTour"));
            this.getClass().toString();
            this.startActivityWithRequestCode(1002, i);
        }
    }

    public final boolean isFilterBarEnabled()
    {
        return true;
    }

    @Override
    public final FilterTree createFilterConfig()
    {
        FilterTree filterList = new FilterTree();

        // A single editable category node; its owner is selectedCategoryIds, and its sort order is
        // set to the "all reports" id.
        AssessmentAnswerTask node = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_kategorien), false);
        String description = getString(R.string.filter_view_kategorien);
        SyncItemState payload = (SyncItemState) node.payload;
        payload.description = description;
        node.owner = this.selectedCategoryIds;
        payload.editable = true;
        node.setSortOrder(AppServices.berichtsFilter.globalInit.externalId);
        filterList.addFilter(node, new TinkDispatcher(22), this);

        return filterList;
    }

    @Override
    public final void onFilterResult(int filterNode, final MyArrayList selected)
    {
        // Berichtskategorien
        this.selectedCategoryIds.clear();
        // The chosen ids replace the whole selection; they are stored only when saveFilterSettings
        // runs.
        this.selectedCategoryIds.addAll(selected);
    }

    @Override
    public final void loadFilterSettings(boolean compact)
    {
        // Ansicht Filter initialisieren
        this.lineFilter = AppServices.UserSettingsWriter.getIntSetting(3, UserSetting.UserSettingType.UebergabeBuchVorschauLines);

        // Berichtsfilter: Gewählte Kategorien
        this.selectedCategoryIds.clear();
        // Saved category ids from the user settings; lineFilter has already been loaded with 3 as
        // its default.
        List<Integer> entries = AppServices.UserSettingsWriter.getListSetting(UserSetting.UserSettingType.KlientBerichteKategorien);

        // An empty saved list means all categories: the "all reports" id plus every category id,
        // without the readability check used for the chips. With ids 5 and 7 and an all-id of 0
        // the list becomes [0, 5, 7].
        if (entries.size() == 0) {

            // Alle Berichtskategorien
            this.selectedCategoryIds.add(AppServices.berichtsFilter.globalInit.externalId);
            ArrayList<GlobalInit> allInit = (ArrayList<GlobalInit>) AppServices.berichtsFilter.dao.findAll();

            for (GlobalInit init : allInit) {
                this.selectedCategoryIds.add(init.externalId);
            }
        }
        else {
            // Saved ids are used as they are.
            this.selectedCategoryIds.addAll(entries);
        }
    }

    @Override
    public final void saveFilterSettings()
    {
        // Die gewählte Anzahl der angezeigten Zeilen kommt vom Menu, merken
        AppServices.UserSettingsWriter.saveIntSetting(this.lineFilter, UserSetting.UserSettingType.UebergabeBuchVorschauLines);

        // The category selection is stored together with the line count, so both come back in the
        // next loadFilterSettings.
        AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.KlientBerichteKategorien, this.selectedCategoryIds);
    }

    @Override
    public final void restoreListState()
    {
        // Without a client no adapter is built or filtered, but the base class restore still runs.
        if (this.klient != null) {

            if (this.adapter == null) {
                // Created once and installed as the list's adapter on the first restore that has a
                // client.
                this.setListAdapter(this.adapter = new PflegeberichtListAdapter(R.layout.klient_berichte_item, this, true));
            }

            // Update der ausgewählten Zeilen
            this.adapter.maxLines = this.lineFilter;
            // The line limit is set and redrawn before filtering, so a line change alone also
            // shows at once.
            this.adapter.notifyDataSetChanged();

            // Berichte filtern
            this.adapter.filterItems(this.klient.externalId, this.selectedCategoryIds, 0);
            this.adapter.actionListener = this;
        }

        super.restoreListState();
    }

    @Override
    public final void bind(View v, Object node)
    {

        Pflegebericht selected = (Pflegebericht) node;
        // A row without a report gets no menu.
        if (selected == null) {
            return;
        }

        ContextMenuBuilder menu = new ContextMenuBuilder(this, node);

        // The cross-out entry appears only for reports the module lets cancel; the popup is shown
        // either way.
        if (AppContext.careReportModule.isCancellableClientReport(selected)) {
            menu.addItemWithIcon(R.id.context_menu_durchstreichen, R.string.context_menu_durchstreichen, R.id.icon_durchstreichen);
        }

        menu.showPopup(v);

    }

    @Override
    public final void onContextAction(int itemId, Object o)
    {
        Pflegebericht selected = (Pflegebericht) o;

        // Reports not yet synced are deleted locally after confirmation; others get a remark
        // dialog first.
        if (itemId == R.id.context_menu_durchstreichen) {

            // Neuer Bericht: lokal löschen
            if (selected.isNew()) {

                // Löschen bestätigen
                AppContext.foreignCancellationModule.confirmLocalStornoDelete(this, selected, new DeferredCallRunnable2(this, 10));
            }
            else {

                // Bemerkungsdialog und Bericht als gelöscht kennzeichnen
                Intent i = new Intent(this, ChooseBemerkung.class);
                i.putExtra("IN_PARAM_TYPE", 0);
                // The report id goes out here and comes back as IN_PARAM_REF_ID in the 1004 branch
                // of handleActivityResult.
                i.putExtra("IN_PARAM_REF_ID", selected.getExtId());
                i.putExtra("IN_PARAM_READONLY", this.readOnly);
                // Whether a remark must be entered is decided by the cancellation module.
                i.putExtra("IN_PARAM_TEXT_REQUIRED", AppContext.foreignCancellationModule.isStornoReasonMandatory());
                // Request code 1004 sends the result to the branch that marks the report as
                // deleted.
                this.startActivityWithRequestCode(1004, i);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Layout, title, empty text and the client list are set up before initFilters, after the
        // base class onCreate.
        onAttachedLayout(R.layout.base_pull_to_refresh);
        this.setTitleAndSubtitleText(getString(R.string.klient_berichte), "");
        this.enableTextFilter();
        this.setEmptyText(R.string.empty_klient_berichte);
        this.initKlientList();
        this.initFilters();

        // Paired with the removal in onDestroy.
        Global.speechAssistantManager.addObserver(this.observer);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {

        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.uebergabebuch_liste_menu, menu);

        // Evaluierung ausblenden, falls nicht verfügbar
        if (!AppContext.evaluationsModule.canView()) {

            // The evaluation item is hidden when the evaluations module does not allow viewing.
            MenuItem item = menu.findItem(R.id.evaluation_option_menu);
            item.setVisible(false);
        }

        super.onCreateOptionsMenu(menu);

        // searchState.menuItem is only usable after super.onCreateOptionsMenu, so this must stay after that
        // call.
        this.searchState.menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return true;
    }

    @Override
    public final void onDestroy()
    {
        // The observer is removed before the base class tears the fragment down.
        Global.speechAssistantManager.removeObserver(this.observer);
        super.onDestroy();
    }
}
