/*
 * Lists care reports as a pull-to-refresh list with pinned section headers, filtered by tour,
 * client group, shift, category, source and marker. loadFilterSettings fills the filter fields
 * from user settings and saveFilterSettings writes them back. createFilterConfig builds the filter
 * dialog over those same list objects, and onFilterResult receives its choices by section id.
 * restoreListState passes the current filters and preview line count to the adapter. Tapping a
 * report opens BerichtEdit read-only with request 5001, and the speed dial opens it for a new
 * report with 5002; handleActivityResult reloads the list after either returns.
 */
package de.peltevia.vivendimobil.gui.bericht;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.SparseIntArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.PflegeberichtSource;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AssessmentAnswerTask;
import unnamed.ChoiceListBuilder;
import unnamed.ComposeSwitchAdapter;
import unnamed.DatePickerFactory;
import unnamed.FilterDefaults;
import unnamed.SerializedFilterState;
import unnamed.FilterTree;
import unnamed.KlientSummarySpeaker;
import unnamed.MenuActionListener;
import unnamed.AppContext;
import unnamed.SpeechAssistantResultObserver;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncItemState;
import unnamed.SyncLogRequest;
import unnamed.TourRepository;
import unnamed.UebergabebuchListAdapter;
import unnamed.UserSettingDao;
import unnamed.CategoryFilter;
import unnamed.PflegeConfigHelper;

public class Uebergabebuch extends SwipeRefreshListFragment
{
    /**
     * Serves as the default category entry in loadFilterSettings and as the fallback id when a
     * 5002 result carries no OUT_PARAM_BERICHT_INDEX extra.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set on a list tap, or after returning from the editor with a new report that is looked up by
     * its returned id.
     */
    public Pflegebericht selectedBericht = null;
    public KlientSummarySpeaker speechHelper;

    public UebergabebuchListAdapter berichtAdapter = null;

    /**
     * Set by filter section 0, where value 0 means enabled; createFilterConfig writes context 0
     * for true and 1 for false, so the setting round-trips.
     */
    public boolean groupByEnabled = true;
    public Zeitraum zeitraum = null;
    public final ZeitraumType zeitraumType = ZeitraumType.WOCHE;
    /**
     * Set by filter section 5 and reset to 0 when that section returns no value; it is not written
     * by saveFilterSettings.
     */
    public int schichtFilter = 0;
    public final MyArrayList klientenGruppenFilter = new MyArrayList();
    /**
     * May contain the all-tours external id as a marker; requestSync only restricts its sync while
     * that marker is absent.
     */
    public final MyArrayList tourIds = new MyArrayList();

    public List kategorieFilter = new ArrayList<>();
    public List sourceFilter = new ArrayList<>();
    public final MyArrayList kennzeichenFilter = new MyArrayList();
    /**
     * Copied into the adapter's maxLines on every restoreListState; the "all" menu choice stores
     * 999.
     */
    public int vorschauLines = 3;

    /**
     * Registered with the speech assistant manager in onCreate and removed again in onDestroy.
     */
    public final SpeechAssistantResultObserver dataObserver = new SpeechAssistantResultObserver(this, 15);

    @Override
    public ContextHelp getContextHelp()
    {
        return super.getContextHelp().setTags(ContextHelpTag.Berichte);
    }

    @Override
    public void requestSync( boolean refreshSollPull)
    {
        SyncLogTrigger trigger = SyncLogTrigger.PULL_TO_REFRESH;
        MyDateTime now = MyDateTime.getCurrentDateTime();
        SyncLogRequest request = new SyncLogRequest(trigger);
        // Stays null when no tour restriction applies, so the sync request then carries no id
        // list.
        request.ids = null;

        // restrict the sync to the clients of the selected tours, unless all tours are selected
        if (this.tourIds.size() > 0 && !tourIds.contains(AppServices.tourListFilter.allTours.externalId))
        {
            // SparseIntArray.get returns 0 for a missing key, which is why only non-zero results
            // are collected below.
            SparseIntArray internalIds = AppServices.contactFilter.dao.getIdMap(false);
            HashSet<Integer> extKontaktIds = (HashSet<Integer>) AppServices.kostentraegerFilter.getKlientIdsForTours(now, this.tourIds);
            HashSet<Integer> intKontaktIds = new HashSet<>();

            // Converts external client ids to internal ones. For example, with tour clients {17,
            // 42}, where 17 maps to 3 and 42 has no entry, the request ids become [3].
            for (Integer id : extKontaktIds)
            {
                int result = internalIds.get(id);
                if (result != 0)
                    intKontaktIds.add(result);
            }

            request.ids = intKontaktIds.toArray(new Integer[intKontaktIds.size()]);
        }
        startSync(request);
    }

    public boolean isItemEnabled(Object item)
    {
        return true;
    }

    @Override
    public ReadStateType getReadStateFilter() { return new Pflegebericht().getReadStateTyp(); }

    @Override
    public void onResumeList()
    {
        // Registers this object as the list's click listener before the superclass resumes the
        // list.
        getListView().setOnItemClickListener(this);

        ((PinnedSectionListView) getListView()).setShadowVisible(false);

        super.onResumeList();
    }

    @Override
    public void loadFilterSettings(boolean finishing)
    {
        // Cleared and refilled rather than replaced, because createFilterConfig hands this same
        // final list to the filter dialog as its owner.
        klientenGruppenFilter.clear();
        klientenGruppenFilter.addAll(AppServices.UserSettingsWriter.getKlientGroupFilterIds());
        vorschauLines = AppServices.UserSettingsWriter.getIntSetting(3, UserSettingType.UebergabeBuchVorschauLines);

        List allDefaults = new MyArrayList();
        allDefaults.add(DEFAULT_INDEX);
        // Falls back to a one-entry list holding DEFAULT_INDEX when no category setting is stored.
        // This field is reassigned here, so later dialogs bind to the new list.
        kategorieFilter = (ArrayList) AppServices.UserSettingsWriter.getListSettingOrDefault(UserSettingType.UebergabeBuchKategorie, (ArrayList) allDefaults);
        allDefaults = new MyArrayList();
        // Sources default to the unread-only entry when nothing is stored.
        allDefaults.add(PflegeberichtSource.NurUngelesen.Id);
        sourceFilter = (ArrayList) AppServices.UserSettingsWriter.getListSettingOrDefault(UserSettingType.UebergabeBuchSource, (ArrayList) allDefaults);
        kennzeichenFilter.clear();

        // Saved marker ids are intersected with the currently valid ones. With saved ids [2, 9]
        // and valid ids 1, 2 and 3, only 2 is kept. If nothing is saved, every valid marker is
        // selected.
        List selectedFilters = AppServices.UserSettingsWriter.getListSetting(UserSettingType.UebergabeBuchKennzeichen);
        List<PflegeberichtSource> validFilters = PflegeberichtSource.getValidKennzeichenFilter();

        if (selectedFilters.size() > 0)
        {
            for (PflegeberichtSource f : validFilters)
                if (selectedFilters.contains(f.Id))
                    kennzeichenFilter.add(f.Id);
        }
        else
        {
            for (PflegeberichtSource f : validFilters)
                kennzeichenFilter.add(f.Id);
        }

        tourIds.clear();
        tourIds.addAll(AppServices.UserSettingsWriter.getListSetting(UserSettingType.UebergabebuchTour));

        // When no tours are saved, the selection starts with the all-tours marker plus every
        // top-level tour.
        if (tourIds.size() ==0)
        {
            tourIds.add(AppServices.tourListFilter.allTours.externalId);

            for (Tour t : TourRepository.getTopLevelTours())
                tourIds.add(t.externalId);
        }
    }

    @Override
    public void saveFilterSettings()
    {
        // Writes back the values loadFilterSettings reads. schichtFilter and groupByEnabled are
        // not stored, so they start at 0 and true on the next creation.
        UserSettingDao settingDao = AppServices.UserSettingsWriter;
        settingDao.saveListSetting(UserSettingType.KlientenGruppenFilter, klientenGruppenFilter);
        settingDao.saveIntSetting(vorschauLines, UserSettingType.UebergabeBuchVorschauLines);
        settingDao.saveListSetting(UserSettingType.UebergabeBuchSource, sourceFilter);
        settingDao.saveListSetting(UserSettingType.UebergabeBuchKategorie, kategorieFilter);
        settingDao.saveListSetting(UserSettingType.UebergabeBuchKennzeichen, kennzeichenFilter);

        settingDao.saveListSetting(UserSettingType.UebergabebuchTour, tourIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout must be attached before the findViewById calls below.
        onAttachedLayout(R.layout.base_pull_to_refresh_pinned_section_list);

        // zeitraum must be set before initRange uses it.
        zeitraum = CategoryFilter.defaultZeitraum();
        setTitleOnly(getString(R.string.mainfrm_uebergabebuch));

        if (dateFilter == null)
            dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);

        // The start date comes from the IN_PARAM_DATE extra, which is null when absent. The next
        // and previous buttons are disabled, so the range changes only through the picker opened
        // in bind.
        dateFilter.initRange(zeitraum, zeitraumType, getIntent().getStringExtra("IN_PARAM_DATE"));
        ((MyImageButton) findViewById(R.id.filter_next_date)).setEnabled(false);
        ((MyImageButton) findViewById(R.id.filter_prev_date)).setEnabled(false);
        dateFilter.updateRangeLabel();
        initKlientList();
        setRefreshEnabled(true);
        // Runs after the date filter and list are set up, so restored state lands on initialized
        // views.
        restoreState(savedInstanceState);

        // Speech output starts here and is stopped and shut down in onDestroy.
        speechHelper = new KlientSummarySpeaker(getBaseContext());
        speechHelper.start(this);
        Global.speechAssistantManager.addObserver(dataObserver);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The read-aloud item is added only when a TTS engine exists and pendingStatus is 0. The
        // findItem check keeps repeated menu creation from adding it twice.
        if (speechHelper.tts != null && speechHelper.pendingStatus == 0 && menu.findItem(R.id.text_vorlesen) == null)
        {
            MenuItem item = menu.add(Menu.NONE, R.id.text_vorlesen, 1500, R.string.klient_context_menu_vorlesen);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setIcon(R.drawable.vc_text_to_speech);
            item.setOnMenuItemClickListener(new MenuActionListener(this, 3));
        }

        getMenuInflater().inflate(R.menu.uebergabebuch_liste_menu, menu);
        MenuItem filterItem = menu.findItem(R.id.evaluation_option_menu);
        // The evaluation entry from the inflated menu is hidden on this screen.
        filterItem.setVisible(false);
        super.onCreateOptionsMenu(menu);
        return true;
    }


    @Override
    public void onDestroy()
    {
        // Unregisters the observer first, then stops TTS before shutting it down to release the
        // engine.
        Global.speechAssistantManager.removeObserver(dataObserver);
        TextToSpeech textToSpeech = speechHelper.tts;
        if (textToSpeech != null)
        {
            textToSpeech.stop();
            speechHelper.tts.shutdown();
        }
        super.onDestroy();
    }

    // the care report module's check decides the add button
    @Override
    public boolean supportsSpeedDial()
    {
        return isFeatureEnabled();
    }

    @Override
    public void onSpeedDialDetached()
    {
        // With Einsatz or Sitzungen configured, the editor opens without a tour. Otherwise a tour
        // is passed only if exactly one real tour is selected. For example, [7] passes 7, while
        // [allTours] or [allTours, 7] pass none.
        if (PflegeConfigHelper.hasEinsatzOrSitzungen())
        {
            Intent intent = new Intent(this, BerichtEdit.class);
            intent.putExtra("IN_PARAM_READONLY", false);
            startActivityWithRequestCode(5002, intent);
        }
        else
        {
            Intent intentNew = new Intent(this, BerichtEdit.class);

            if (tourIds.size() == 1 && !tourIds.get(0).equals(AppServices.tourListFilter.allTours.externalId))
                intentNew.putExtra("IN_PARAM_TOUR_INDEX", (Serializable) tourIds.get(0));

            intentNew.putExtra("IN_PARAM_AUS_UEBERGABEBUCH", true);
            intentNew.putExtra("IN_PARAM_READONLY", false);
            startActivityWithRequestCode(5002, intentNew);
        }
    }

    @Override
    public void onSingleItemClick(View view, int position, long id)
    {
        // The adapter count is checked before getItemAtPosition, so a stale position leaves
        // selectedBericht null and opens nothing.
        selectPosition(position, false);

        selectedBericht = null;

        if (berichtAdapter.getCount() > position)
        {
            selectedBericht = (Pflegebericht) getListView().getItemAtPosition(position);
            activatedPosition = position;
        }

        if (selectedBericht != null)
        {
            Intent intent = new Intent(this, BerichtEdit.class);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", selectedBericht.externalId);
            intent.putExtra("IN_PARAM_READONLY", true);

            startActivityWithRequestCode(5001, intent);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request 5001 (read-only view) only reloads the list. Request 5002 (new report) first
        // looks up the saved report by its returned id.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 5001)
            {
                restoreListState();
            }
            else if (requestCode == 5002)
            {
                int berichtId = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", DEFAULT_INDEX);

                selectedBericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(berichtId);

                restoreListState();
            }
        }
        else if (resultCode == RESULT_CANCELED)
        {
            // On cancel, the adapter is refreshed without re-applying the filters.
            if (berichtAdapter != null)
                berichtAdapter.notifyDataSetChanged();
        }

        // Forwarded to onActivityResult after the local handling.
        onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getFilterBarLayout() { return R.layout.filterbar_chips_und_date; }

    @Override
    public void onFilterResult(int sectionId, MyArrayList filters)
    {
        // Section ids match the first AssessmentAnswerTask argument in createFilterConfig: 0 group
        // by, 1 tours, 2 source, 3 markers, 4 categories, 5 shift, 6 client groups. The lists are
        // refilled in place so the dialog owners stay the same objects.
        switch (sectionId)
        {
            case 0:
                if (filters.size() > 0)
                {
                    Integer value = (Integer) filters.get(0);
                    groupByEnabled = (value == 0);
                }
                break;

            case 1:
                // An empty result leaves tourIds empty, and requestSync then applies no tour
                // restriction.
                tourIds.clear();
                if (filters.size() > 0)
                    this.tourIds.addAll(filters);
                break;

            case 2:
                this.sourceFilter.clear();
                this.sourceFilter.addAll(filters);
                break;

            case 3:
                this.kennzeichenFilter.clear();
                this.kennzeichenFilter.addAll(filters);
                break;

            case 4:
                kategorieFilter.clear();
                kategorieFilter.addAll(filters);
                break;

            case 5:
                schichtFilter = 0;
                if (filters.size() > 0)
                    schichtFilter = (Integer) filters.get(0);
                break;

            case 6:
                this.klientenGruppenFilter.clear();
                this.klientenGruppenFilter.addAll(filters);
                break;
        }
    }

    @Override
    public FilterTree createFilterConfig()
    {
        FilterTree nodeFilter = new FilterTree();

        // group by
        AssessmentAnswerTask nodeSingle = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_group_by), true);
        ((SyncItemState) nodeSingle.payload).visible = false;
        // Encodes groupByEnabled as 0 for on and 1 for off, which matches the decoding in
        // onFilterResult.
        nodeSingle.context = !groupByEnabled ? 1 : 0;

        nodeFilter.addFilter(nodeSingle, new ChoiceListBuilder(1), this);

        // group gruppen
        AssessmentAnswerTask nodeGroup = new AssessmentAnswerTask(6, 9, getString(R.string.filter_view_nach_gruppe), false);
        SyncItemState stateFilter = (SyncItemState) nodeGroup.payload;
        stateFilter.editable = true;
        stateFilter.sortOrder = 1;
        stateFilter.description = getString(R.string.filter_view_gruppe);

        // The dialog reads and edits this list directly; onFilterResult later refills it.
        nodeGroup.owner = klientenGruppenFilter;
        stateFilter.selectable = false;

        nodeFilter.addFilter(nodeGroup, new ComposeSwitchAdapter(12), this);

        // touren
        if (AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.Touren, false))
        {
            nodeSingle = new AssessmentAnswerTask(1, 0, getString(R.string.tour), false);
            ((SyncItemState) nodeSingle.payload).description = getString(R.string.filter_view_touren);
            nodeSingle.owner = tourIds;

            nodeFilter.addFilter(nodeSingle, new ChoiceListBuilder(2), this);
        }

        // kennzeichen
        nodeSingle = new AssessmentAnswerTask(3, 0, getString(R.string.filter_view_kennzeichen), false);
        ((SyncItemState) nodeSingle.payload).description = getString(R.string.filter_view_kennzeichen);
        nodeSingle.owner = kennzeichenFilter;

        nodeFilter.addFilter(nodeSingle, new ChoiceListBuilder(3), this);

        // source
        nodeSingle = new AssessmentAnswerTask(2, 0, getString(R.string.filter_view_wichtig_fuer), false);
        SyncItemState stateSource = (SyncItemState) nodeSingle.payload;
        stateSource.description = getString(R.string.filter_view_wichtig_fuer);
        nodeSingle.owner = sourceFilter;
        stateSource.maxValue = -1;
        stateSource.pinned = false;
        stateSource.archived = true;

        nodeFilter.addFilter(nodeSingle, new ChoiceListBuilder(4), this);

        // kategorie
        nodeSingle = new AssessmentAnswerTask(4, 0, getString(R.string.filter_view_kategorie), false);
        ((SyncItemState) nodeSingle.payload).description = getString(R.string.filter_view_kategorien);
        nodeSingle.owner = kategorieFilter;

        nodeFilter.addFilter(nodeSingle, new ChoiceListBuilder(5), this);

        // schichten
        if (PflegeConfigHelper.hasEinsatzOrSitzungen())
        {
            nodeSingle = new AssessmentAnswerTask(5, 0, getString(R.string.filter_view_schicht), true);
            nodeSingle.context = schichtFilter;

            nodeFilter.addFilter(nodeSingle, new ChoiceListBuilder(6), this);
        }

        MyArrayList filterList = new MyArrayList();

        // Collects the form id of every added section. All of them go into selectedIds, so each
        // section starts out selected.
        for (Object item : nodeFilter.items)
            filterList.add(((SyncItemState) item).formId);

        MyArrayList preselected = new MyArrayList();
        String title = getString(R.string.filter_view_filtern);
        preselected.addAll(filterList);

        SerializedFilterState itemEnabled = new SerializedFilterState();
        itemEnabled.text = "";
        HashSet selectedItems = itemEnabled.selectedIds = new HashSet<>();
        itemEnabled.enabled = false;
        itemEnabled.firstIndex = R.layout.filter_list_tv2;
        selectedItems.addAll(preselected);

        // The final values are enabled, the filter title as text, and filter_list_tv2 as
        // firstIndex; these override the earlier assignments.
        itemEnabled.enabled = true;
        itemEnabled.text = title;
        itemEnabled.firstIndex = 0;
        itemEnabled.firstIndex = R.layout.filter_list_tv2;

        nodeFilter.listener = itemEnabled;

        return nodeFilter;
    }

    @Override
    public boolean handleMenuItem(int id)
    {
        if (id == R.id.buttonAdd)
        {
            return true;
        }
        else if (id == R.id.massnahmen_list_line_gone)
        {
            // Each line option stores its count and rebuilds the list so the adapter's maxLines
            // takes effect at once. The value is persisted only by saveFilterSettings.
            vorschauLines = 0;
            restoreListState();
            return true;
        }
        else if (id == R.id.massnahmen_list_line_1)
        {
            vorschauLines = 1;
            restoreListState();
            return true;
        }
        else if (id == R.id.massnahmen_list_line_2)
        {
            vorschauLines = 2;
            restoreListState();
            return true;
        }
        else if (id == R.id.massnahmen_list_line_3)
        {
            vorschauLines = 3;
            restoreListState();
            return true;
        }
        else if (id == R.id.massnahmen_list_line_alle)
        {
            vorschauLines = 999;
            restoreListState();
            return true;
        }

        return super.handleMenuItem(id);
    }

    @Override
    public void restoreListState()
    {
        // The adapter is created on first use. Both branches then set maxLines, notify and apply
        // the tour, group, shift and category filters.
        if (berichtAdapter == null)
        {
            berichtAdapter = new UebergabebuchListAdapter(this, this, R.layout.klient_berichte_item);
            berichtAdapter.maxLines = vorschauLines;
            berichtAdapter.notifyDataSetChanged();
            berichtAdapter.applyFilters(tourIds, klientenGruppenFilter, schichtFilter, kategorieFilter);
            setListAdapter(berichtAdapter);
        }
        else
        {
            berichtAdapter.maxLines = vorschauLines;
            berichtAdapter.notifyDataSetChanged();
            berichtAdapter.applyFilters(tourIds, klientenGruppenFilter, schichtFilter, kategorieFilter);
        }

        super.restoreListState();
    }

    @Override
    public void bind(View mount, MaterialPickerOnPositiveButtonClickListener positiveListener)
    {
        // Builds a date range picker seeded with the date filter's current period. The caller's
        // positive listener is attached only when given, and setPickerShown(true) is called after
        // show.
        MaterialDatePicker picker = DatePickerFactory.createDateRangePicker((LabelDatePicker)mount, null, dateFilter.getZeitraum(), Uebergabebuch.this);
        if( positiveListener != null) picker.addOnPositiveButtonClickListener( positiveListener);

        picker.show(getSupportFragmentManager(), "date picker dialog fragment");
        setPickerShown(true);
    }

    public boolean isFeatureEnabled()
    {
        // The care report module flag decides this, and supportsSpeedDial uses it to enable the
        // add button.
        return AppContext.careReportModule.isFlagSet();
    }
}
