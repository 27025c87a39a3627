/*
 * Builds and shows the list of Einsätze for one selected day across all Klients that match the
 * chosen group, tour, location, shift, type and display filters. loadFilterSettings and
 * saveFilterSettings move every filter field to and from user settings. rebuildEntries queries the
 * day's Einsätze, drops those the filters reject, and stores one EinsatzListItem per Einsatz in
 * listEntries. restoreListState copies listEntries into the lazily created adapter, so a rebuild
 * has to come before a redraw to show new data. Menu, speed-dial and context actions start other
 * screens with request codes, and onActivityResultReceived chains those screens together and
 * updates or refreshes the list.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import unnamed.SyncItemState;
import unnamed.AssessmentAnswerTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.IVerlauf;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.helper.PersonComparator;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBedarf;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.PinnedSectionListView;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import unnamed.AppServices;
import unnamed.ChoiceListBuilder;
import unnamed.CollectionMapperDispatcher;
import unnamed.ComposeSwitchAdapter;
import unnamed.ContextMenuBuilder;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.DatePickerListener;
import unnamed.EinsatzFormatter;
import unnamed.MobileEntityDao;
import unnamed.EinsatzListItem;
import unnamed.EinsatzManager;
import unnamed.EinsatzRules;
import unnamed.EinsatzSyncTask;
import unnamed.FilterLocationOption;
import unnamed.SyncDao;
import unnamed.FilterTree;
import unnamed.IconTextBuilder;
import unnamed.KlientAbsenceChecker;
import unnamed.KlientAccessManager;
import unnamed.UebergreifendeEinsatzListAdapter;
import unnamed.AppContext;
import unnamed.MultiFunctionAdapter;
import unnamed.PlanungMassnahmeCache;
import unnamed.PrescriptionItem;
import unnamed.ResourceFilterOptions;
import unnamed.RunnableDispatcher3;
import unnamed.SerializedFilterState;
import unnamed.PathAndStringHelpers;
import unnamed.ComposeAndTextHelpers;
import unnamed.SwipeRefreshListFragment;
import unnamed.EinsatzResponseCallback;
import unnamed.PostDataSyncTask;
import unnamed.SyncRequestBuilder;
import unnamed.SyncResult;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.TimeSlotResolver;
import unnamed.TourRepository;
import unnamed.UserSettingDao;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import unnamed.ViewBinder;

public class UebergreifendeEinsatzListe extends SwipeRefreshListFragment
        implements ViewBinder {
    /**
     * Stays null until onResumeList creates it; until then restoreListState leaves the adapter
     * step out.
     */
    public UebergreifendeEinsatzListAdapter listAdapter = null;

    /**
     * Holds the ids of the show-option settings that are switched on; rebuildEntries reads
     * membership as a flag and saveFilterSettings writes it back as 1 or 0.
     */
    public final MyArrayList showOptionIds = new MyArrayList<>();
    /**
     * Holds -1, -2 and the selected type ids; a list at least as long as the number of type rows
     * plus two counts as "all types" in rebuildEntries.
     */
    public List artFilterIds = new MyArrayList<>();
    public List groupFilterIds = new MyArrayList<>();
    /**
     * Maps each Einsatz id to its list entry; rebuildEntries replaces the whole map, and a 5001
     * result updates a single entry in place.
     */
    public HashMap listEntries = new HashMap<>();
    public static final int DEFAULT_ZERO = 0;
    /**
     * A value above zero limits both the Einsatz query and the item query to that tour; zero or
     * below adds no tour condition. The value is also passed to the adapter as its sort mode.
     */
    public int tourFilterId = -1;
    /**
     * -2 is resolved to the shift at the current time when entries are rebuilt; a value above zero
     * keeps only entries with that rank; any other value keeps all shifts.
     */
    public int shiftFilterId = -2;
    /**
     * Maximum number of description lines per row; the "all" menu entry sets 999.
     */
    public int linesMode = 3;
    public int locationFilterId = 0;
    /**
     * Klient picked in ChooseKlient, kept across the following choose screens until the 5006 or
     * 5004 step uses it.
     */
    public Integer chosenId = null;


    @Override
    public final void loadFilterSettings(boolean fromOnResume){
        MyArrayList list = new MyArrayList<>();
        KlientAccessManager zugriff = AppContext.employeeModule;
        zugriff.loadAccessibleKlients();
        if(!new ArrayList<>(zugriff.accessibleKlients.keySet()).isEmpty()) {
            list.add(Integer.MAX_VALUE);
        } else {
            list.add(DEFAULT_ZERO);
        }

        UserSettingDao writer = AppServices.UserSettingsWriter;
        linesMode = writer.getIntSetting(3, UserSettingType.UebergreifendLines);

        // first tour (sorted) the user is qualified for and that is not subordinate, else the default tour
        TourRepository tours = AppServices.tourListFilter;
        ArrayList tourList = tours.dao.findAll();
        Collections.sort(tourList);
        Tour firstTour = null;
        for (Object entry : tourList) {
            Tour tour = (Tour) entry;
            KlientAccessManager access = AppContext.employeeModule;
            boolean qualified = tour == null || access.hasQualifikation(tour.QualifikationRang);
            if (qualified && !tour.Untergeordnet) {
                firstTour = tour;
                break;
            }
        }
        if (firstTour == null) {
            firstTour = tours.allTours;
        }
        // The first qualified, non-subordinate tour serves only as the default; a saved tour
        // setting takes precedence.
        tourFilterId = writer.getIntSetting(firstTour.externalId, UserSettingType.UebergreifendFilterTour);

        writer = AppServices.UserSettingsWriter;
        locationFilterId = writer.getIntSetting(FilterLocationOption.All.code, UserSettingType.UebergreifendOrt);
        groupFilterIds = writer.getListSettingOrDefault(UserSettingType.UebergreifendGruppe, list);
        shiftFilterId = writer.getIntSetting(-2, UserSettingType.UebergreifendSchicht);
        // Each show option is added only when its stored flag is true; the defaults leave routine
        // and signed off, and write-only on.
        setShowOption(UserSettingType.UebergreifendShowRoutine, false);
        setShowOption(UserSettingType.UebergreifendShowAbgezeichnet, false);
        setShowOption(UserSettingType.UebergreifendShowWriteOnly, true);

        // A null default detects a missing setting; the list is then filled with -1, -2 and every
        // type id, which is exactly the "all types" size tested in rebuildEntries.
        artFilterIds = writer.getListSettingOrDefault(UserSettingType.UebergreifendFilterArt, null);
        if(artFilterIds == null){
            artFilterIds = new MyArrayList<>();
            artFilterIds.add(-1);
            artFilterIds.add(-2);
            for(Object item : DaoHolderMain.globalInitMassnahmeArtDao.findAll()){
                artFilterIds.add(((GlobalInit) item).externalId);
            }
        }
    }

    @Override
    public final void saveFilterSettings() {
        UserSettingDao writer = AppServices.UserSettingsWriter;
        writer.saveListSetting(UserSettingType.UebergreifendGruppe, groupFilterIds);
        writer.saveIntSetting(showOptionIds.contains(UserSettingType.UebergreifendShowRoutine.getId()) ? 1 : 0, UserSettingType.UebergreifendShowRoutine);
        writer.saveIntSetting(showOptionIds.contains(UserSettingType.UebergreifendShowAbgezeichnet.getId()) ? 1 : 0, UserSettingType.UebergreifendShowAbgezeichnet);
        writer.saveIntSetting(tourFilterId, UserSettingType.UebergreifendFilterTour);
        writer.saveListSetting(UserSettingType.UebergreifendFilterArt, artFilterIds);
        writer.saveIntSetting(showOptionIds.contains(UserSettingType.UebergreifendShowWriteOnly.getId()) ? 1 : 0, UserSettingType.UebergreifendShowWriteOnly);
        writer.saveIntSetting(linesMode, UserSettingType.UebergreifendLines);
        writer.saveIntSetting(locationFilterId, UserSettingType.UebergreifendOrt);
        writer.saveIntSetting(shiftFilterId, UserSettingType.UebergreifendSchicht);

    }

    /**
     * Adds the setting's id to showOptionIds only when the stored boolean, or the given default if
     * none is stored, is true.
     */
    public final void setShowOption(UserSettingType key, boolean defaultVal){
        if(AppServices.UserSettingsWriter.getBoolSetting(key, defaultVal)){
            showOptionIds.add(key.getId());
        }
    }

    // adding is always offered
    @Override
    public final boolean supportsSpeedDial() {
        return true;
    }

    @Override
    public final void onItemsCleared(SpeedDialView fab) {
        addLabelledActionFromRes(fab, R.id.menu_add_massnahme, R.string.menu_add_massnahme, R.id.icon_floating_action_einsatz);
        addLabelledActionFromRes(fab, R.id.menu_add_bedarf_massnahme, R.string.menu_add_bedarf_massnahme, R.id.icon_floating_action_massnahme);
        addLabelledActionFromRes(fab, R.id.menu_add_bedarf_medikation, R.string.menu_add_bedarf_medikament, R.id.icon_floating_action_medikament);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        onAttachedLayout(R.layout.planung_massnahme_list);
        setTitleOnly(AppContext.mobileDevicesModule.getActionTitle(R.id.mainfrm_action_heutige_massnahmen));
        (this.dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker)).setDate(MyDateTime.getCurrentDateTime());
        LabelDatePicker picker = this.dateFilter;
        PositiveButtonClickDispatcher listener = new PositiveButtonClickDispatcher(this, 23);
        picker.datePickerListener = this;
        picker.positiveButtonListener = listener;
        picker.setOnDateChangedListener(new DatePickerListener(this, 20));
        showBackButton();
        setupListeners();
        initFilters();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.klient_massnahme_liste_menu, menu);
        menu.findItem(R.id.evaluation_option_menu).setVisible(false);
        // The lines entry stays in the overflow menu.
        menu.findItem(R.id.massnahmen_list_lines).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final void onPause() {
        // Saves the list's scroll state before the fragment pauses, so the base class can restore
        // it later.
        if (getListView() != null) {
            savedListState = getListView().onSaveInstanceState();
        }
        super.onPause();
    }

    @Override
    public final void restoreListState() {
        if(listAdapter != null) {
            ArrayList collection = new ArrayList<>(listEntries.values());
            listAdapter.sortMode = tourFilterId;
            listAdapter.layoutIds.clear();
            listAdapter.addLayout(R.layout.klient_massnahme_list_section_item);
            listAdapter.addLayout(R.layout.uebergreifend_list_item);
            listAdapter.addLayout(R.layout.klient_massnahme_list_abwesend_item);
            listAdapter.clearItems();
            listAdapter.addRows(collection, false);

            listAdapter.maxDescriptionLines = linesMode;
            listAdapter.notifyDataSetChanged();
            listAdapter.actionListener = this;
            setListAdapter(listAdapter);
        }
        super.restoreListState();
    }

    public final boolean isSyncAllowed() {
        // A sync is allowed only when no retrofit sync is running and the module flag is set.
        return !SyncDataRetrofit.syncRunning && AppContext.careVisitsModule.isFlagSet();
    }

    public final void syncWithWarning() {
        // Shows the warning toast and triggers a sync only when isSyncAllowed passes; otherwise
        // nothing happens.
        if(isSyncAllowed()) {
            showToast(Toast.LENGTH_LONG, getString(R.string.warning_einsatz_liste_sync));
            onPullToRefresh(true);
        }
    }

    @Override
    public final boolean shouldRefreshAfter(SyncResult syncTask) {
        rebuildEntries();
        return true;
    }

    public final void rebuildEntries() {
        // The three show options are read as booleans from their membership in showOptionIds.
        boolean showRoutineEinsaetze = showOptionIds.contains(UserSettingType.UebergreifendShowRoutine.getId());
        boolean showDurchgefuehrte = showOptionIds.contains(UserSettingType.UebergreifendShowAbgezeichnet.getId());
        boolean showOnlyWriteableEinsaetze = showOptionIds.contains(UserSettingType.UebergreifendShowWriteOnly.getId());

        PlanungMassnahmeCache cache = AppServices.treeSecond;
        MyDateTime begin = this.dateFilter.getDate();
        List persons = groupFilterIds;
        int tourId = tourFilterId;
        List artFm = artFilterIds;
        int ort = locationFilterId;
        int shift = shiftFilterId;
        ArrayList allowedMassnahmen = new ArrayList<>();
        // Used both as the Bereich value that switches on medication merging and as the fallback
        // Klient position.
        Integer one = 1;

        // position of each Klient in the sorted Klient list
        MyArrayList klienten = new MyArrayList<>(AppServices.klientDao.loadAllWithAddresses(false));
        Collections.sort(klienten, new PersonComparator());
        HashMap klientPositions = new HashMap<>();
        int position = 0;
        for (Object klient : klienten) {
            klientPositions.put(((Klient) klient).externalId, position);
            position++;
        }

        HashMap entries = new HashMap<>();
        // Klient ids come from the group filter, and the same list restricts the Verlauf, marker,
        // note and Einsatz queries.
        ArrayList klientIds = new ArrayList<>(AppServices.klientGroupFilter.collectKlientIds(persons, false));
        HashMap verlaufByKlient = SyncDao.computeVerlegungen(klientIds, false, begin);
        // Example: the stored value -2 becomes the id of the shift running now, so the shift
        // filter below then compares ranks against it.
        if (shift == -2) {
            shift = AppServices.schichtHelper.findIdAt(MyDateTime.getCurrentDateTime());
        }
        allowedMassnahmen.clear();
        allowedMassnahmen.addAll(AppServices.dateiGroupFilter.dao.queryIds("_id", null, null));
        ArrayList markers = cache.getSuccessorsForKlients(klientIds);
        ArrayList hinweise = AppServices.dateRangeSixteenth.findByKlientIds(klientIds);
        EinsatzManager manager = AppServices.kostentraegerFilter;

        // Covers the whole selected day, from its start to its end, for both the Einsatz query and
        // the item query.
        Zeitraum zeitraum = new Zeitraum();
        zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(begin));
        zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(begin));
        ArrayList einsaetze = new ArrayList<>();
        ArrayList args = new ArrayList<>();
        // The selection asks for Einsätze of that day that either belong to the listed Klients or
        // have the Bereichmassnahme type, excluding deleted status and group offers.
        StringBuilder selection = new StringBuilder("( datum BETWEEN ? AND ? )  AND (klient_ref IN (");
        args.add(DaoHelper.formatDateStart(zeitraum.AbDatum));
        args.add(DaoHelper.formatDateEnd(zeitraum.BisDatum));
        selection.append(TextFormatUtils.joinIntegerList(",", klientIds));
        args.add(PathAndStringHelpers.prependAndReset(") OR einsatz_typ=? ) AND status != ? AND IsBedarfGruppenAngebot = 0", selection)
                .append(EinsatzTyp.Bereichmassnahme.Id).append("").toString());
        ComposeAndTextHelpers.appendAndAddToList(new StringBuilder(), EinsatzStatus.GELOESCHT.Id, "", args);
        Integer[] tourIds;
        // A tour condition is added only for a positive tour id; otherwise tourIds stays null and
        // the item query is not restricted by tour.
        if (tourId > 0) {
            selection.append(" AND tour_ref=?");
            args.add("" + tourId);
            tourIds = new Integer[]{tourId};
        } else {
            tourIds = null;
        }
        // Collectors.toMap throws IllegalStateException if two rows produce the same key.
        Map einsatzById = (Map) manager.dao.findList(selection.toString(), null, (String[]) args.toArray(new String[args.size()])).stream()
                .collect(Collectors.toMap(new CollectionMapperDispatcher(21), new CollectionMapperDispatcher(22)));
        // Items are attached to their Einsatz by EinsatzId; items whose Einsatz the query did not
        // return are dropped.
        for (EinsatzItem item : (ArrayList<EinsatzItem>) AppServices.einsatzItemDao.getLeistzuordnungen(zeitraum, tourIds)) {
            Einsatz einsatz = (Einsatz) einsatzById.get(item.EinsatzId);
            if (einsatz != null) {
                einsatz.Items.add(item);
            }
        }
        for (Einsatz einsatz : (Collection<Einsatz>) einsatzById.values()) {
            // With a specific location selected, items not valid for that location are removed
            // first, so an Einsatz left without items is then skipped.
            if (ort != FilterLocationOption.All.code) {
                Integer ortId = ort;
                MobileEntityDao.removeInvalidEinnahmeItems(einsatz.Items, ortId, einsatz.ZeitraumPD);
            }
            if (einsatz.isBilanzierungsEinsatz() || einsatz.Items.isEmpty()) {
                continue;
            }
            einsaetze.add(einsatz);
        }
        // Group-offer Einsätze are appended after the location and empty-item checks, so those
        // checks do not apply to them.
        einsaetze.addAll(manager.getGruppenangebotEinsaetze(klientIds, begin));

        GlobalInit init = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_MEDIKAMENTE_VERDICHTEN);
        Integer bereich;
        boolean verdichten;
        // Merging is switched on only when the option row exists and its Bereich equals 1; a
        // missing row or a null Bereich leaves it off.
        if (init != null && (bereich = init.Bereich) != null && bereich.equals(one)) {
            verdichten = true;
        } else {
            verdichten = false;
        }
        ArrayList grouped = manager.groupEinsaetze(einsaetze, -1, verdichten, false);
        boolean restrictMassnahmen = EinsatzRules.isOnlyValidLeistungInArea();

        // The label lets the inner Verlauf loop skip the whole Einsatz, not just the current
        // Verlauf.
        entryLoop:
        for (Einsatz einsatz : (ArrayList<Einsatz>) grouped) {
            EinsatzListItem entry = new EinsatzListItem();
            entry.referenceId = einsatz.externalId;
            // Medication Einsätze get kind 5 and all others kind 6; bind builds Einsatz-specific
            // context items only for kinds 5 to 8.
            entry.kind = einsatz.isMedigabe() ? 5 : 6;
            MyDateTime entryTime = entry.dateTime;
            TimeSlotResolver resolver = AppServices.timeSlotResolver;
            entryTime.setTime(resolver.getEinsatzStartTime(einsatz));
            entry.rank = AppServices.schichtHelper.findEinsatzTimeSlot(einsatz);
            entry.klientId = einsatz.KlientId;
            entry.einsatzId = einsatz.externalId;
            // Example: with shift 3, an entry of rank 2 is skipped; with shift 0 or -1 every entry
            // is kept.
            if (shift > 0 && entry.rank != shift) {
                continue;
            }
            if (showOnlyWriteableEinsaetze && !KlientAccessManager.canEditEinsatzForUser(einsatz)) {
                continue;
            }
            // skip Einsätze lying in a recorded Verlauf or absence of the Klient
            if (!einsatz.isBereichsmassnahme()) {
                // The absence check runs only when the Klient has no Verlauf that day, and only
                // for a positive Klient id.
                List verlaeufe = (List) verlaufByKlient.getOrDefault(einsatz.KlientId, new MyArrayList<>());
                if (verlaeufe != null && verlaeufe.size() > 0) {
                    Zeitraum einsatzZeitraum = resolver.getEinsatzTimeRange(einsatz);
                    for (IVerlauf verlauf : (List<IVerlauf>) verlaeufe) {
                        if (new Zeitraum(verlauf.getAbDatum(), verlauf.getBisDatum()).includesZeitraum(einsatzZeitraum)) {
                            continue entryLoop;
                        }
                    }
                } else {
                    int klientId = einsatz.KlientId;
                    if (klientId > 0 && KlientAbsenceChecker.isAbsent(einsatz.Datum, klientId)) {
                        continue;
                    }
                }
            }
            // keep only Einsätze with at least one item that is not a disallowed Maßnahme
            if (restrictMassnahmen && einsatz.getItems() != null && einsatz.getItems().size() != 0) {
                boolean hasAllowedItem = false;
                for (EinsatzItem item : einsatz.getItems()) {
                    // Items that are not Maßnahmen always count as allowed. Example: an Einsatz
                    // whose only items are disallowed Maßnahmen is dropped, but one extra
                    // non-Maßnahme item keeps it.
                    if (item.isMassnahme() && !allowedMassnahmen.contains(item.RefId)) {
                        continue;
                    }
                    hasAllowedItem = true;
                    break;
                }
                if (!hasAllowedItem) {
                    continue;
                }
            }
            // Planned Einsätze always pass. Other routine Einsätze need the routine option, and
            // other non-routine ones need the signed-off option.
            if (!einsatz.isGeplant()
                    && (einsatz.isRoutineEinsatz() && !showRoutineEinsaetze || !einsatz.isRoutineEinsatz() && !showDurchgefuehrte)) {
                continue;
            }
            EinsatzFormatter formatter = new EinsatzFormatter(this, einsatz);
            formatter.setData(markers, hinweise);
            // Example: with four type rows, a filter list of six ids means all types and skips the
            // per-Einsatz type check.
            if (artFm == null || artFm.size() >= DaoHolderMain.globalInitMassnahmeArtDao.findAll().size() + 2 || artFm.contains(einsatz.getEinsatzItemArt(formatter))) {
                SpannableStringBuilder titleBuilder = new IconTextBuilder(Global.context);
                // Replaces the start time from the resolver with AbDatum when the Einsatz has a
                // valid time; otherwise dateTime becomes null and startTime may later come from
                // the time-slot row.
                if (einsatz.hasValidTime()) {
                    entry.dateTime.setTime(einsatz.AbDatum);
                    entry.startTime = entry.dateTime;
                } else {
                    entry.dateTime = null;
                }
                titleBuilder.append(formatter.getLabels());
                entry.titleText = SpannableString.valueOf(titleBuilder);
                entry.subtitleText = formatter.getNote();
                entry.defaultIconId = formatter.getStatusIcon();
                entry.iconId = formatter.getIconId();
                entry.infoText = formatter.getTimeText();
                entry.group = einsatz.ZeitraumPD;
                entry.detailText = formatter.getHandzeichen();
                entry.durationText = formatter.getTimeRange();
                entry.signed = EinsatzRules.needsAbweichung(einsatz);
                // An entry counts as visible only if it is editable and stationary or set, and is
                // also planned, unsigned routine, or carried out today.
                if (EinsatzRules.canEdit(einsatz)) {
                    entry.visible = EinsatzRules.isStationaerOrSet(einsatz) && (einsatz.isGeplant() || einsatz.isRoutineEinsatz() && !entry.signed
                            || einsatz.isDurchgefuehrt() && EinsatzRules.isHeutigeMassnahme(einsatz));
                } else {
                    entry.visible = false;
                }
                Integer zeitraumPd = entry.group;
                // The time-slot row supplies the caption and the primary order, and a start time
                // when none was set above.
                GlobalInitWithTime zeitraumInit = (GlobalInitWithTime) AppServices.timeSlotResolver.dao.findById(zeitraumPd);
                if (zeitraumInit != null) {
                    entry.caption = zeitraumInit.toString();
                    entry.primaryOrder = zeitraumInit.Reihenfolge;
                    if (entry.startTime == null) {
                        entry.startTime = zeitraumInit.Uhrzeit;
                    }
                }
                // For the current tour, entries are ordered by the Klient's position in the
                // name-sorted list, falling back to 1 when the Klient is not there; for other
                // tours they use the Einsatz's own Position.
                if (tourId == AppServices.tourListFilter.getCurrentTour().externalId.intValue()) {
                    Integer klientPosition = (Integer) klientPositions.get(einsatz.KlientId);
                    if (klientPosition == null) {
                        klientPosition = one;
                    }
                    entry.secondaryOrder = klientPosition;
                } else {
                    entry.secondaryOrder = einsatz.Position;
                }
                entry.backgroundColor = formatter.getColor();
                // Keyed by Einsatz id, so a later grouped Einsatz with the same id replaces the
                // earlier entry.
                entries.put(entry.einsatzId, entry);
            }
        }
        // The field is replaced only once the new map is complete, so readers never see a partly
        // built map.
        listEntries = entries;
    }

    @Override
    public final boolean isFilterable() {
        return true;
    }

    @Override
    public final int getFilterBarLayout(){
        return R.layout.filterbar_chips_und_date;
    }

    public final void startChooseKlient(int dialogType){
        // Maps dialog type 1 to 6002 and type 2 to 6001; any other type uses 6000, the ad hoc
        // Maßnahme path.
        int reqCode = 6000;
        if(dialogType == 1)
            reqCode = 6002;
        else if(dialogType == 2)
            reqCode = 6001;
        Intent intent = new Intent(this, ChooseKlient.class);
        startActivityWithRequestCode(reqCode, intent);
    }


    @Override
    public final void onContextAction(int itemId, Object object) {
        PrescriptionItem jc = (PrescriptionItem) object;
        EinsatzManager manager = AppServices.kostentraegerFilter;
        Einsatz einsatz = manager.getGruppeEinsatz(jc.referenceId);
        if(einsatz != null){
            if(itemId == R.id.massnahmen_context_menu_verschieben) {
                EinsatzMove.start(einsatz, this, 5005, false);
                return;
            }
            if(itemId == R.id.massnahmen_context_menu_nicht_durchfuehren) {
                EinsatzDetails.startAsNichtDurchgefuehrt(einsatz, this, 5001);
                return;
            }
            if(itemId == R.id.massnahmen_context_menu_abweichung) {
                EinsatzDetails.startAsDurchgefuehrt(einsatz, this, 5001);
                return;
            }
            if(itemId == R.id.massnahmen_context_menu_stornieren) {
                Einsatz massnahme = manager.findByExtId(jc.referenceId);
                ChooseBemerkung.startStornoBemerkung(massnahme, this, 5008, new RunnableDispatcher3(this, 22));
            }
        }
    }


    @Override
    public final boolean handleMenuItem(int id) {
        if(id == R.id.massnahmen_list_line_gone){
            linesMode = 0;
            restoreListState();
            return true;
        }
        if(id == R.id.massnahmen_list_line_1){
            linesMode = 1;
            restoreListState();
            return true;
        }
        if(id == R.id.massnahmen_list_line_2){
            linesMode = 2;
            restoreListState();
            return true;
        }
        if(id == R.id.massnahmen_list_line_3){
            linesMode = 3;
            restoreListState();
            return true;
        }
        if(id == R.id.massnahmen_list_line_alle){
            linesMode = 999;
            restoreListState();
            return true;
        }
        if(id == R.id.einsatz_liste_menu_show_current){
            Einsatz prev = AppServices.kostentraegerFilter.findStartedEinsatz(null);
            if(prev != null) {
                EinsatzDetails.openEinsatz(prev, this, 5001, false, false);
            }
            return true;
        }

        if(id == R.id.menu_add_massnahme) {
            startChooseKlient(0);
            return true;
        }
        if(id == R.id.menu_add_bedarf_massnahme) {
            startChooseKlient(1);
            return true;
        }
        if(id == R.id.menu_add_bedarf_medikation) {
            startChooseKlient(2);
            return true;
        }
        return super.handleMenuItem(id);

    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data){
        if(resultCode == RESULT_OK) {
            if (requestCode == 5001) {
                int einsatzId = data.getIntExtra("PARAM_OUT_EINSATZ_ID", -1);
                EinsatzListItem jc = (EinsatzListItem) listEntries.get(einsatzId);
                if (jc != null) {
                    Einsatz updated = AppServices.kostentraegerFilter.findByExtId(einsatzId);
                    if (updated != null) {
                        new HashMap<>();
                        // The icon starts as unchecked. Carried-out Einsätze get checked,
                        // overridden by the routine or cancelled icons; postponed ones get the
                        // postponed icon; a started capture overrides everything else.
                        int iconId = R.id.icon_unchecked;
                        if (updated.isDurchgefuehrt()) {
                            iconId = R.id.icon_checked;
                            if (updated.isRoutineEinsatz())
                                iconId = R.id.icon_routine;
                            else if (updated.isAbgesagt())
                                iconId = R.id.icon_einsatz_abgesagt;
                            else if(updated.isSitzungEinsatz())
                                iconId = R.id.icon_checked;
                            else if(updated.isNichtDurchgefuehrt())
                                iconId = R.id.icon_einsatz_abgesagt;
                        }
                        else if (updated.isVerschoben()) {
                            iconId = R.id.icon_massnahme_verschieben_checked;
                        }
                        jc.defaultIconId = updated.isErfassungGestartet() ? R.id.icon_begonnen : iconId;
                        listEntries.put(einsatzId, jc);
                    }
                }
                // Only this entry's icon was changed, so the list is redrawn from listEntries
                // without running rebuildEntries.
                restoreListState();
            }
            else if (requestCode == 6000) {
                // The chosen Klient is kept for the 5006 step, which creates the Einsatz for it.
                chosenId = data.getIntExtra("OUT_PARAM_CHOOSED_ID", -1);
                Intent intent = new Intent(this, ChooseStandard.class);
                intent.putExtra("IN_PARAM_STANDARD_ID", 0);
                startActivityWithRequestCode(5006, intent);
            }
            else if (requestCode == 6002) {
                chosenId = data.getIntExtra("OUT_PARAM_CHOOSED_ID", -1);
                Intent intent = new Intent(this, ChooseBedarf.class);
                intent.putExtra("IN_PARAM_CHOOSE_LIST_TYPE", 1);
                startActivityWithRequestCode(5004, intent);
            }
            else if (requestCode == 6001) {
                chosenId = data.getIntExtra("OUT_PARAM_CHOOSED_ID", -1);
                Intent intent = new Intent(this, ChooseBedarf.class);
                intent.putExtra("IN_PARAM_CHOOSE_LIST_TYPE", 2);
                startActivityWithRequestCode(5004, intent);
            }
            else if (requestCode == 5004) {
                Integer bedarfId = data.getIntExtra("OUT_PARAM_SELECTED_ELEMENT_ID", 0);
                Einsatz einsatz = AppServices.kostentraegerFilter.getGruppeEinsatz(bedarfId);
                EinsatzDetails.openEinsatz(einsatz, this, 5002, false, false);
            }
            else if (requestCode == 5006) {
                int standardId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                EinsatzManager manager = AppServices.kostentraegerFilter;
                // Creates an ad hoc Einsatz holding one Maßnahme item with the chosen standard id,
                // for the picker's date and the chosen Klient; details open only when a group id
                // comes back.
                Integer gruppeId = manager.createAdhocMassnahmeEinsatz(new EinsatzItem(Integer.valueOf(standardId), null, EinsatzItemTyp.Massnahme),
                        this.dateFilter.getDate(), chosenId, this);
                if(gruppeId != null) {
                    EinsatzDetails.openEinsatz(manager.getGruppeEinsatz(gruppeId), this, 5002, false, false);
                }
            }
            else if (requestCode == 5002) {
                // After the details of a new Einsatz close, the list is queried again, because a
                // new entry may exist.
                refreshContent();
            }
            else if (requestCode == 5008) {
                String text = data.getStringExtra("IN_PARAM_TEXT");
                int einsatzId = data.getIntExtra("IN_PARAM_REF_ID", -1);
                processStornoResult(text, einsatzId);
            }
        }
        else if (resultCode == RESULT_CANCELED){
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
        onActivityResult(requestCode, resultCode, data);
    }

    private void processStornoResult(String text, int einsatzId) {
        // The Einsatz is marked with the delete flag first. Einsatz and then EinsatzAktion data
        // are then posted as sequential sync requests, and the list is redrawn from the current
        // entries.
        AppServices.appState.throttled = true;
        Integer refId = einsatzId;
        AppServices.kostentraegerFilter.deleteOrFinishEinsatz(refId, text, TerminKennzeichen.Del, false);
        ArrayList requests = new ArrayList<>();
        SyncLogTrigger trigger = SyncLogTrigger.AD_HOC_POST;
        requests.add(new PostDataSyncTask(trigger, SyncType.Einsatz, false));
        requests.add(new PostDataSyncTask(trigger, SyncType.EinsatzAktion, false));
        SyncRequestBuilder.subscribeSequential(requests, new EinsatzResponseCallback(this, 6));
        restoreListState();
    }

    @Override
    public final void bind(View view, Object object) {
        EinsatzListItem item = (EinsatzListItem) object;
        if(item != null) {
            ContextMenuBuilder builder = new ContextMenuBuilder(this, object);
            int kind = item.kind;
            if(kind == 6 || kind == 5 || kind == 7 || kind == 8) {
                Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId(item.referenceId);
                EinsatzRules.addContextMenuItems(einsatz, builder);
            }
            builder.showPopup(view);
        }
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree filterTree = new FilterTree();

        AssessmentAnswerTask tourFilter = new AssessmentAnswerTask(2, 5, getString(R.string.filter_view_tour), true);
        ((SyncItemState) tourFilter.payload).editable = true;
        tourFilter.context = tourFilterId;
        filterTree.addFilter(tourFilter, new MultiFunctionAdapter(13), this);

        AssessmentAnswerTask filterByGroup = new AssessmentAnswerTask(3, 9, getString(R.string.filter_view_nach_gruppe), false);
        SyncItemState groupOptions = (SyncItemState) filterByGroup.payload;
        groupOptions.editable = true;
        filterByGroup.owner = groupFilterIds;
        groupOptions.description = getString(R.string.filter_view_klient_gruppen);
        filterTree.addFilter(filterByGroup, new ComposeSwitchAdapter(12), this);

        AssessmentAnswerTask freigabeartFilter = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_massnahme_durchfuehrung), false);
        freigabeartFilter.owner = showOptionIds;
        SyncItemState freigabeOptions = (SyncItemState) freigabeartFilter.payload;
        freigabeOptions.editable = true;
        freigabeOptions.required = false;
        freigabeOptions.description = getString(R.string.filter_view_massnahme_durchfuehrung);
        filterTree.addFilter(freigabeartFilter, new ChoiceListBuilder(7), this);

        AssessmentAnswerTask filter = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_massnahmentyp), false);
        String typenDescription = getString(R.string.filter_view_massnahmentypen);
        SyncItemState typOptions = (SyncItemState) filter.payload;
        typOptions.description = typenDescription;
        typOptions.level = -3;
        filter.owner = artFilterIds;
        filterTree.addFilter(filter, new ResourceFilterOptions(1), this);

        AssessmentAnswerTask orteFilter = new AssessmentAnswerTask(4, 0, getString(R.string.filter_view_ort), true);
        ((SyncItemState) orteFilter.payload).level = FilterLocationOption.All.code;
        orteFilter.context = locationFilterId;
        filterTree.addFilter(orteFilter, new ResourceFilterOptions(3), this);

        // summary chip covering all filters added so far
        AbstractCollection filterIds = new MyArrayList<>();
        // The summary covers only the filters added so far, so the shift filter added afterwards
        // is not part of it.
        for (Object option : filterTree.items) {
            filterIds.add(((SyncItemState) option).formId);
        }
        AbstractCollection summaryIds = new MyArrayList<>();
        int layoutId = R.layout.filter_list_tv2;
        String summaryTitle = getString(R.string.filter_view_filtern);
        summaryIds.addAll(filterIds);
        SerializedFilterState summary = new SerializedFilterState();
        summary.text = "";
        HashSet ids = summary.selectedIds = new HashSet<>();
        summary.enabled = false;
        summary.firstIndex = R.layout.filter_list_tv2;
        ids.addAll(summaryIds);
        summary.enabled = true;
        summary.text = summaryTitle;
        summary.lastIndex = 0;
        summary.firstIndex = layoutId;
        filterTree.listener = summary;

        AssessmentAnswerTask shiftFilter = new AssessmentAnswerTask(5, 0, getString(R.string.filter_view_schicht), true);
        ((SyncItemState) shiftFilter.payload).level = -1;
        shiftFilter.context = shiftFilterId;
        filterTree.addFilter(shiftFilter, new ResourceFilterOptions(2), this);
        return filterTree;
    }

    @Override
    public final void onFilterResult(int filterId, MyArrayList result){
        switch (filterId) {
            case 1: {
                this.artFilterIds.clear();
                this.artFilterIds.addAll(result);
                break;
            }
            case 0: {
                this.showOptionIds.clear();
                this.showOptionIds.addAll(result);
                break;
            }
            case 2: {
                this.tourFilterId = 0;
                if (result.size() > 0)
                    tourFilterId = (int) result.get(0);
                break;
            }
            case 3: {
                this.groupFilterIds.clear();
                this.groupFilterIds.addAll(result);
                break;
            }
            case 4: {
                this.locationFilterId = FilterLocationOption.All.code;
                if (result.size() > 0)
                    locationFilterId = (int) result.get(0);
                break;
            }
            case 5: {
                this.shiftFilterId = 0;
                if (result.size() > 0)
                    shiftFilterId = (int) result.get(0);
                break;
            }
        }
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id){
        // The count check keeps a position beyond the adapter's rows from being read; a found
        // entry opens its group Einsatz under request code 5001.
        selectPosition(position, false);
        EinsatzListItem item = null;
        if (listAdapter.getCount() > position)
            item = (EinsatzListItem) getListView().getItemAtPosition(position);
        if (item != null) {
            Integer crisId = item.referenceId;
            Einsatz einsatz = AppServices.kostentraegerFilter.getGruppeEinsatz(crisId);
            EinsatzDetails.openEinsatz(einsatz, this, 5001, false, false);
        }
    }

    @Override
    public final void refreshContent() {
        // Rebuilds listEntries before the base refresh, so the redraw shows the newly queried
        // data.
        rebuildEntries();
        super.refreshContent();
    }

    @Override
    public final void onPullToRefresh(boolean needsSync) {
        // Syncs the Einsätze of the full selected day for the Klients of the group filter, passing
        // true to the id collection, unlike rebuildEntries.
        MyDateTime today = this.dateFilter.getDate();
        MyDateTime time = new MyDateTime(today);
        MyDateTime begin = MyDateTime.getTagesBeginn(time);
        MyDateTime end = MyDateTime.getTagesEnde(time);
        Zeitraum zeitraum = new Zeitraum(begin, end);
        HashSet set = AppServices.klientGroupFilter.collectKlientIds(groupFilterIds, true);
        ArrayList collection = new ArrayList<>(set);
        Integer[] klientIds = new Integer[1];
        SyncLogTrigger trigger = SyncLogTrigger.PULL_TO_REFRESH;
        klientIds[0] = collection.size();
        Integer[] klientIdArray = (Integer[]) collection.toArray(new Integer[collection.size()]);
        startSync(new EinsatzSyncTask(trigger, klientIdArray, zeitraum, 2));
    }

    @Override
    public final void onResumeList() {
        // The adapter is created only once, with sort mode -1; restoreListState later sets the
        // sort mode to the tour filter.
        if(listAdapter == null) {
            UebergreifendeEinsatzListAdapter adapter = new UebergreifendeEinsatzListAdapter(this, R.layout.klient_massnahme_list_item);
            adapter.sortMode = -1;
            listAdapter = adapter;
            adapter.maxDescriptionLines = linesMode;
            adapter.notifyDataSetChanged();
            listAdapter.actionListener = this;
        }
        getListView().setOnItemClickListener(this);
        ((PinnedSectionListView)getListView()).setShadowVisible(false);
        super.onResumeList();
    }
}
