/*
 * Shows the client list as a searchable list screen, either to pick one client and hand its id
 * back to the caller or to open that client's dashboard. loadFilterSettings fills the status,
 * group and trait filter values from user settings. createFilterConfig builds the filter bar from
 * these values, and onFilterResult writes the user's choices back into them. restoreListState
 * applies them each time it reloads clients from the DAO. It creates the adapter lazily on its
 * first call and afterwards only refills, filters, sorts and commits the items. onCreate registers
 * two broadcast receivers and a speech observer, and onDestroy removes them again. Results from
 * the online search and from the note editor come back through onFlowResult.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import unnamed.SyncDao;
import unnamed.SyncItemState;
import unnamed.AppServices;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.NachrichtAufgabe;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.klient.KlientSearchOnline;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.AssessmentAnswerTask;
import unnamed.BaseActivity;
import unnamed.ComposeSwitchAdapter;
import unnamed.DialogButtonClickListener;
import unnamed.DialogClickListener;
import unnamed.FilterDefaults;
import unnamed.FilterTree;
import unnamed.KlientListAdapter;
import unnamed.KlientReceiver;
import unnamed.AppContext;
import unnamed.SearchableListFragment;
import unnamed.SerializedFilterState;
import unnamed.SpeechAssistantResultObserver;
import unnamed.ViewBinder;
import unnamed.ViewDataLoadTask;
import unnamed.ViewUtils2;

public class ChooseKlient extends SearchableListFragment implements ViewBinder {
    /**
     * Sort order given to the status filter option in createFilterConfig; the static initializer
     * sets it to 0.
     */
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    //region Members
    public KlientListAdapter klientAdapter = null;
    /**
     * Trait ids that clients must match. It is loaded, saved and applied only in medication-only
     * mode or program config mode.
     */
    public final MyArrayList merkmalFilter = new MyArrayList<Integer>();
    /**
     * Status filter value. 9999 means no status filter, and restoreListState then loads all
     * clients with addresses. Any other value, including the -1 that onFilterResult sets for an
     * empty selection, is passed to findByPflegestatus.
     */
    public int klientAkteFilter = 9999;
    /**
     * Group ids applied to every reload through klientGruppeDao.filterGruppenIds; the filter bar's
     * group option is bound to this same list instance.
     */
    public final MyArrayList gruppenFilter = new MyArrayList<Integer>();

    /**
     * True makes a tap return the client id and finish the screen; false makes a tap open the
     * client's dashboard. onResumeList also copies it into readOnly.
     */
    public boolean chooseOnly = true;
    /**
     * When true, every tapped client's id is stored under CURRENT_KLIENTEN_AKTE before the
     * pick-or-dashboard branch.
     */
    public boolean changeKlientAkte = false;

    /**
     * Receivers are registered in onCreate for UPDATE_KLIENT_FOTO and UNREAD_ITEMS_UPDATE and are
     * unregistered in onDestroy; both calls are needed to keep them paired.
     */
    public final KlientReceiver fotoReceiver = new KlientReceiver(this, 0);
    public final KlientReceiver unreadReceiver = new KlientReceiver(this, 1);
    /**
     * Added to the speech assistant manager in onCreate and removed in onDestroy, so it only
     * receives results while this screen exists.
     */
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 0);

    //endregion

    //region UserSetting

    @Override
    public final void notifyUserSettingsLoaded() {
        // The broadcast goes out only when the client list is configured to be shown. setPackage
        // limits delivery to components of this app's own package.
        if (AppContext.mobileDevicesModule.showKlientenList()) {
            Intent intent = new Intent("USER_SETTINGS_LOADED");
            intent.setPackage(getApplicationContext().getPackageName());
            Global.appContext.sendBroadcast(intent);
        }

        super.notifyUserSettingsLoaded();
    }
    //endregion


    //region Lifecycle

    @Override
    public final void onResumeList() {
        // Both extras default to true, so a launch without extras acts as a picker that also
        // changes the current client record.
        chooseOnly = getIntent().getBooleanExtra("IN_PARAM_CHOOSE_ONLY", true);
        // Pick mode is read-only: supportsSpeedDial then returns false, and bind passes the flag
        // on to the note editor.
        readOnly = chooseOnly;
        changeKlientAkte = getIntent().getBooleanExtra("IN_PARAM_CHANGE_KLIENTAKTE", true);

        getListView().setFastScrollEnabled(true);
        getListView().setFastScrollAlwaysVisible(false);
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void onFlowResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {

            // Request 2002 is the online search started in handleMenuItem. The list is reloaded
            // first so that the returned client is present. positionOfId then locates it and
            // selection moves to it. A missing extra looks up id 0.
            if ((requestCode == 1001) || (requestCode == 2002)) {
                restoreListState();
                activatedPosition = klientAdapter.positionOfId(data.getIntExtra("OUT_PARAM_KLIENT_INDEX", 0));
                selectPosition(activatedPosition, true);
            } else if (requestCode == 1000) {

                String text = data.getStringExtra("IN_PARAM_TEXT");
                int refId = data.getIntExtra("IN_PARAM_REF_ID", -1);
                // A task is saved only when the editor returned a reference id and
                // hasAufgabenOrdner is true. Otherwise the method returns early, so
                // onActivityResult is not reached for this result either.
                if ((refId == -1) || (!AppServices.diaryFilter.hasAufgabenOrdner(this))) {
                    return;
                }
                AppServices.logFilter.saveAufgabe(new NachrichtAufgabe(text, refId), true);
                // Re-reads the intent flags and refreshes the list so the new task is reflected.
                onResumeList();
            }
        }

        // Every other case, including non-OK results, is forwarded unchanged.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_list);

        IntentFilter filter = new IntentFilter("UPDATE_KLIENT_FOTO");
        // RECEIVER_NOT_EXPORTED restricts these receivers to broadcasts from this app; the
        // matching unregisterReceiver calls are in onDestroy.
        ContextCompat.registerReceiver(this, fotoReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        IntentFilter unreadFilter = new IntentFilter("UNREAD_ITEMS_UPDATE");
        ContextCompat.registerReceiver(this, unreadReceiver, unreadFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // The same Patient option that adds a back button here also hides the search menu in
        // onCreateOptionsMenu.
        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Patient, false)) {
            showBackButton();
        }

        Benutzer benutzer = AppServices.hashFilter.getTypedValue("CurrentMitarbeiter", Benutzer.class);
        // When the user lacks read rights for KlientenBezugMitarbeiter and a current employee is
        // stored, the title names that employee with the client subtitle. Otherwise the configured
        // title of the client-list action is used.
        if (!AppServices.protokollFilter.canRead(BenutzerRecht.ActionEnum.KlientenBezugMitarbeiter) && benutzer != null) {
            setTitleAndSubtitleText(benutzer.toNameVorname(), getString(R.string.mainfrm_klienten));
        } else {
            setTitleOnly(AppContext.mobileDevicesModule.getActionTitle(R.id.mainfrm_action_klientenliste));
        }

        listOptions.adapterReady = true;
        initFilters();

        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // The search button appears only outside Patient mode, while the favourite-reset item is
        // always added and always shown as an action.
        if (!AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Patient, false)) {
            getMenuInflater().inflate(R.menu.search_option_button, menu);
        }
        MenuItem favoritReset = menu.add(Menu.NONE, R.id.klient_favorit_reset, Menu.NONE, R.string.klient_favorit_reset_titel);
        favoritReset.setIcon(R.drawable.vc_star_off_outline_24);
        favoritReset.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        super.onCreateOptionsMenu(menu);

        return true;
    }

    @Override
    public final void onDestroy() {

        unregisterReceiver(fotoReceiver);
        unregisterReceiver(unreadReceiver);

        Global.speechAssistantManager.removeObserver(dataObserver);

        super.onDestroy();
    }

    @Override
    public final void onResume() {

        super.onResume();

        // The list is refreshed on every resume only when the tasks flag is set and the screen is
        // not a picker. The same condition makes the adapter read-only in restoreListState.
        if ((AppContext.tasksModule.isFlagSet()) && (!chooseOnly)) {
            onResumeList();
        }
    }

    //endregion

    //region Filter
    @Override
    public final void loadFilterSettings(boolean activate) {
        // Medication-only mode ignores any stored status filter and forces 9999, which means all
        // clients.
        if (!AppContext.mobileDevicesModule.usesMedikamentOnly()) {
            klientAkteFilter = AppServices.UserSettingsWriter.getIntSetting(9999, UserSetting.UserSettingType.KlientenAkteFilter);
        } else {
            klientAkteFilter = 9999;
        }

        // Clearing first keeps repeated loads from accumulating duplicate ids in the list that the
        // filter bar shares.
        gruppenFilter.clear();
        gruppenFilter.addAll(AppServices.UserSettingsWriter.getKlientGroupFilterIds());

        if (AppContext.mobileDevicesModule.usesMedikamentOnly() || AppContext.careOverviewModule.hasProgramConfigMode()) {
            merkmalFilter.clear();
            final List filterIds = AppServices.UserSettingsWriter.getListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt);
            // A non-empty stored list is used as it is. Only an empty one triggers building the
            // defaults below.
            if( filterIds.size() != 0 ) {
                merkmalFilter.addAll(filterIds);
            } else {
                // Prefill with default options
                merkmalFilter.add(0);
                // Collects the externalId of each trait group the user may at least read.
                ArrayList globalIds = new MyArrayList<>();
                // a) collect the matching groups
                ArrayList<GlobalInit> gruppen = (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalgruppeDao.findAll();
                for( GlobalInit init : gruppen ) {
                    if (AppContext.clientTraitsModule.hasReadAtLeast(init)) {
                        globalIds.add(init.externalId);
                    }
                }

                // b) add the Merkmale of these groups and those without a group
                ArrayList<GlobalInit> merkmale = (ArrayList<GlobalInit>) DaoHolderMain.globalInitKlientMerkmalDao.findAll();
                for( GlobalInit init : merkmale) {
                    // Example: if groups 5 and 7 are readable, a trait with Bereich 5 is kept, one
                    // with Bereich 9 is dropped and one with no Bereich is kept.
                    if (globalIds.contains(init.Bereich) || init.Bereich == null) {
                        merkmalFilter.add(init.externalId);
                    }
                }
            }
        }
    }

    @Override
    public final void saveFilterSettings() {
        // Mirrors loadFilterSettings. The status value is saved only outside medication-only mode,
        // the trait list only in the two special modes, and the groups always.
        if (!AppContext.mobileDevicesModule.usesMedikamentOnly()) {
            AppServices.UserSettingsWriter.saveIntSetting(klientAkteFilter, UserSetting.UserSettingType.KlientenAkteFilter);
        }

        AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.KlientenGruppenFilter, gruppenFilter);

        if (AppContext.mobileDevicesModule.usesMedikamentOnly() || AppContext.careOverviewModule.hasProgramConfigMode()) {
            AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.KlientMerkmaleMerkmalArt, merkmalFilter);
        }
    }

    @Override
    public final String getFabDescription() {
        return getString(R.string.access_add_klient);
    }
    //endregion

    //region Dialogs
    @Override
    public final void onSpeedDialDetached() {
        // Confirmation shown before a new client is created; the answer is handled by the two
        // listener objects.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);

        alert.setTitle(R.string.new_klient)
                .setMessage(R.string.new_klient_question)
                .setPositiveButton(R.string.yes, new DialogClickListener(this, 1))
                .setNegativeButton(R.string.no, new DialogButtonClickListener(2));
        AlertDialog dialog = alert.create();
        dialog.show();
    }
    //endregion

    //region Load Data
    @Override
    public final void restoreListState() {
        // Only the first call builds and configures the adapter; later calls reuse it and only
        // reload its items.
        if (klientAdapter == null) {
            // Clients are read-only in the list when the tasks flag is set and the screen is not a
            // picker.
            boolean readOnlyKlienten = AppContext.tasksModule.isFlagSet() && !chooseOnly;
            boolean gridLayout = usesGridLayout();
            KlientListAdapter adapter = new KlientListAdapter(this, R.layout.choose_klient_item);
            adapter.gridMode = false;
            adapter.showWarningIcons = false;
            adapter.medikamentOnly = false;
            adapter.kitaMode = false;
            adapter.showMerkmale = false;
            adapter.lastItem = null;
            adapter.countCache = null;
            adapter.merkmalDrawables = null;
            adapter.initCache = null;
            adapter.statusCache = new HashMap<>();
            adapter.loadingStarted = false;
            adapter.gridMode = gridLayout;
            adapter.loadExtraData = true;
            adapter.readOnly = readOnlyKlienten;
            adapter.showWarningIcons = AppContext.emergencyCallModule.isFlagSet();
            adapter.showAddress = AppContext.emergencyCallModule.isFlagSet();
            adapter.medikamentOnly = AppContext.mobileDevicesModule.usesMedikamentOnly();
            AppContext.sessionsModule.resolveProgramFlag();
            adapter.kitaMode = AppContext.careOverviewModule.hasProgramConfigMode();
            // Stores the flag and loads the Merkmal icons in one step; the icons are fetched only
            // when the symbols are shown.
            if (adapter.showMerkmale = AppContext.mobileDevicesModule.showRisikoSymbol()) {
                adapter.merkmalDrawables = ViewUtils2.getMerkmalIcons(adapter.getContext());
            }
            // In grid layout (large screen in landscape) the content view, if present, gets the
            // dashboard background colour.
            if (gridLayout) {
                View contentView = ((BaseActivity) adapter.getContext()).findViewById(R.id.content_view);
                if (contentView != null) {
                    contentView.setBackgroundColor(ContextCompat.getColor(adapter.getContext(), R.color.dashboard_bg));
                }
            }
            klientAdapter = adapter;
            adapter.actionListener = this;
            setListAdapter(adapter);
        }

        KlientListAdapter adapter = klientAdapter;
        List klienten;
        // 9999 loads every client with addresses. Any other value, including -1, queries by care
        // status.
        if (klientAkteFilter == 9999) {
            klienten = AppServices.klientDao.loadAllWithAddresses(false);
        } else {
            klienten = AppServices.klientDao.findByPflegestatus(klientAkteFilter);
        }
        // The caches are replaced on each reload so that entries for clients from the previous
        // list do not carry over.
        adapter.items.clear();
        adapter.initCache = new HashMap<>();
        adapter.statusCache = new HashMap<>();
        // Group filtering always runs on the fetched list before it reaches the adapter. Trait
        // filtering runs only when the adapter is in medication-only or kita mode, matching where
        // merkmalFilter is loaded.
        AppServices.klientGruppeDao.filterGruppenIds(klienten, gruppenFilter);
        if (adapter.medikamentOnly || adapter.kitaMode) {
            AppServices.dateRangeNineteenth.removeInvalidMerkmale(klienten, merkmalFilter);
        }
        adapter.items.addAll(klienten);
        // loadingStarted keeps the background load to a single run per adapter. That run uses the
        // ids of the clients listed at that moment, and countCache is created for it.
        if (adapter.loadExtraData && !adapter.loadingStarted) {
            // load the additional data of all listed Klienten in the background
            adapter.loadingStarted = true;
            adapter.countCache = new HashMap<>();
            AsyncTask task = new ViewDataLoadTask(adapter, 1);
            ArrayList klientIds = new ArrayList<>();
            Iterator iterator = adapter.items.iterator();
            while (iterator.hasNext()) {
                klientIds.add(((Klient) iterator.next()).externalId);
            }
            task.execute(new ArrayList[]{klientIds});
        }
        // Sorting happens after filtering and before commitNewItem, so the committed list is
        // already ordered.
        Collections.sort(adapter.items, new PersonComparator());
        adapter.commitNewItem();
        super.restoreListState();
    }

    @Override
    public final boolean handleMenuItem(int itemId) {
        // The result of the online search comes back as request 2002, and onFlowResult then
        // selects the returned client.
        if (itemId == R.id.search_button) {
            Intent intent = new Intent(this, KlientSearchOnline.class);
            intent.putExtra("IN_PARAM_LAYOUT", R.layout.klient_search_online);
            startActivityWithRequestCode(2002, intent);

            return true;
        }
        // After the favourites are persisted, the list is re-sorted and the current filter text is
        // applied again so that the visible rows follow the new order.
        if (itemId == R.id.klient_favorit_reset) {
            AppContext.employeeModule.persistFavorites();
            DaoListAdapter adapter = klientAdapter;
            adapter.items.sort(new PersonComparator());
            adapter.delegatingFilter.filter(adapter.filterText);
            return true;
        }
        return super.handleMenuItem(itemId);
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree tree;
        tree = new FilterTree();

        MyArrayList defaultSelectedItems = new MyArrayList<>();
        String filterLabel = getString(R.string.filter_view_filtern);
        int headerLayout = R.layout.filter_list_tv1_iv;
        SerializedFilterState filterOptions = new SerializedFilterState();
        filterOptions.text = "";
        // Only the later assignments below take effect: enabled is false, text is the filter
        // label, firstIndex is the header layout and lastIndex is 0. The selected set stays empty
        // because defaultSelectedItems is empty.
        HashSet selectedIds = filterOptions.selectedIds = new HashSet<>();
        filterOptions.enabled = false;
        filterOptions.firstIndex = R.layout.filter_list_tv2;
        selectedIds.addAll(defaultSelectedItems);
        filterOptions.enabled = false;
        filterOptions.text = filterLabel;
        filterOptions.lastIndex = 0;
        filterOptions.firstIndex = headerLayout;
        tree.listener = filterOptions;

        // The status filter uses id 0, which matches case 0 in onFilterResult. It is created only
        // outside medication-only mode and starts from the current klientAkteFilter.
        if (!(AppContext.mobileDevicesModule.usesMedikamentOnly())) {
            AssessmentAnswerTask statusFilter = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_nach_status), true);
            SyncItemState filterOption = (SyncItemState) statusFilter.payload;
            filterOption.editable = true;
            // The all entry is labelled with the localized all string, and its id is registered as
            // the option's all id.
            GlobalInit allEntry = SyncDao.createAllFilter();
            allEntry.InitCont = Global.appContext.getString(R.string.all);
            statusFilter.setAllId(allEntry.externalId);
            filterOption.sortOrder = DEFAULT_STATE;
            statusFilter.context = klientAkteFilter;
            tree.addFilter(statusFilter, new ComposeSwitchAdapter(11), this);
        }

        // Group option id 1 is bound directly to gruppenFilter and handled as case 1 in
        // onFilterResult.
        AssessmentAnswerTask gruppenOption = new AssessmentAnswerTask(1, 9, getString(R.string.filter_view_nach_gruppe), false);
        SyncItemState gruppenSettings = (SyncItemState) gruppenOption.payload;
        gruppenSettings.editable = true;
        gruppenSettings.sortOrder = 2;
        filterLabel = getString(R.string.filter_view_klient_gruppen);
        gruppenSettings.description = filterLabel;
        gruppenOption.owner = gruppenFilter;
        gruppenSettings.showSearch = false;
        tree.addFilter(gruppenOption, new ComposeSwitchAdapter(12), this);

        // The trait filter is offered only in medication-only or program config mode, the same
        // condition that governs loading and saving it.
        if (!AppContext.mobileDevicesModule.usesMedikamentOnly() && !AppContext.careOverviewModule.hasProgramConfigMode()) {
            return tree;
        }

        // Trait option id 3 is handled as case 3 in onFilterResult, and its owner is the shared
        // merkmalFilter list.
        AssessmentAnswerTask merkmalOption = new AssessmentAnswerTask(3, 7, getString(R.string.filter_view_merkmale), false);
        SyncItemState merkmalSettings = (SyncItemState) merkmalOption.payload;
        merkmalSettings.sortOrder = 3;
        merkmalSettings.description = getString(R.string.filter_view_merkmale);
        merkmalOption.owner = merkmalFilter;
        merkmalOption.setAllId(AppServices.dateRangeNineteenth.createAllFilter().externalId);
        tree.addFilter(merkmalOption, new ComposeSwitchAdapter(13), this);

        return tree;
    }

    @Override
    public final boolean supportsSpeedDial() {
        // The add-client speed dial is offered only when the screen is not read-only and the
        // resident flag is set.
        return !readOnly && AppContext.residentModule.isFlagSet();
    }

    @Override
    public final void onFilterResult(int filterId, MyArrayList filterIds) {
        // The new values take effect on the next restoreListState. For status, only the first
        // selected id is used; an empty selection gives -1, not the 9999 that means all.
        switch (filterId) {
            case 0:
                klientAkteFilter = -1;
                if (filterIds.size() > 0) {
                    klientAkteFilter = (Integer) filterIds.get(0);
                }
                break;
            case 1:
                gruppenFilter.clear();
                gruppenFilter.addAll(filterIds);
                break;
            case 3:
                merkmalFilter.clear();
                if (filterIds.size() > 0) {
                    merkmalFilter.addAll(filterIds);
                }
                break;
            default:
        }
    }

    @Override
    public final boolean usesGridLayout() {
        // Read when the adapter is created, so it decides grid mode and background colour for the
        // adapter's lifetime.
        return isLargeScreen() && isLandscape();
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);

        Klient klient = (Klient) getListView().getItemAtPosition(position);
        if (klient != null) {
            // This runs before the branch, so picking and opening the dashboard both update the
            // current client record.
            if (changeKlientAkte) {
                AppServices.hashFilter.setValue("CURRENT_KLIENTEN_AKTE", klient.externalId);
            }

            if (chooseOnly) {
                Intent intent = new Intent();
                intent.putExtra("OUT_PARAM_CHOOSED_ID", klient.externalId);
                setActivityResult(RESULT_OK, intent);
                finish();
            } else {
                KlientDashboard.startDashboard( klient.externalId, this, -1, false);

            }
        }
    }

    @Override
    public final void bind(View view, Object object) {
        // Objects other than clients are ignored.
        if (!(object instanceof Klient)) {
            return;
        }
        // The note editor's result arrives as request 1000 in onFlowResult.
        String dialogTitle = getString(R.string.klient_notiz_neu_header, new Object[]{((Klient) object).toNameVorname()});

        // The note editor receives the client's id as reference and the current read-only flag.
        Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", 0);
        intent.putExtra("IN_PARAM_HEADER", dialogTitle);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_REF_ID", ((Klient) object).externalId);
        startActivityWithRequestCode(1000, intent);
    }
    //endregion
}
