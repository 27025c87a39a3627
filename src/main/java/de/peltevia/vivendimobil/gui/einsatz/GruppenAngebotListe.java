/*
 * Lists the measure Einsätze of one picked day together with demand group offers (rows with
 * IsBedarfGruppenAngebot = 1), filtered by three toggles that persist as user settings.
 * loadFilterSettings fills selectedFilterIds, onFilterResult replaces its contents, and
 * saveFilterSettings writes it back. restoreListState reads these ids together with the date
 * picker to rebuild the adapter's rows. A tapped row is reloaded by external id before
 * EinsatzDetails opens it. The floating menu starts a chooser whose result either creates and
 * saves a new group Einsatz (request code 1006) or opens a chosen one (1007), while OK results for
 * 1001 and 1005 rebuild the list.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTerminTyp;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBedarf;
import de.peltevia.vivendimobil.gui.ChooseStandard;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.BuilderCombiner;
import unnamed.ContextMenuBuilder;
import unnamed.EinsatzGruppenAngebotAdapter;
import unnamed.PflegeConfigHelper;
import unnamed.AccessRights;
import unnamed.PredicateSwitch;
import unnamed.TaskDispatcher;
import unnamed.SwipeRefreshListFragment;
import unnamed.FilterTree;
import unnamed.SyncItemState;
import unnamed.AppHelpers;
import unnamed.MultiMappingFunction;
import unnamed.AssessmentAnswerTask;
import unnamed.DatePickerListener;
import unnamed.EinsatzRules;
import unnamed.UserSettingDao;
import unnamed.SyncType;
import unnamed.KlientAccessManager;
import unnamed.FilterDefaults;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.AppContext;
import unnamed.ViewBinder;

public class GruppenAngebotListe extends SwipeRefreshListFragment implements ViewBinder {
    public static final int defaultFlag = 0x00000000;

    public TextView emptyTextView;
    public EinsatzGruppenAngebotAdapter adapter = null;
    /**
     * Holds the ids of the UserSettingType toggles that are switched on; restoreListState and
     * saveFilterSettings only test membership, so the order of the ids does not matter.
     */
    public final MyArrayList selectedFilterIds = new MyArrayList<>();

    /**
     * A null argument does nothing. When the record can no longer be found by its external id, a
     * breadcrumb is logged and the list is rebuilt so the stale row drops out. Request code 1001
     * brings the details result back to handleActivityResult, which rebuilds the list.
     */
    public final void openEinsatz(Einsatz einsatz) {
        if (einsatz != null) {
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
    public final void onContextAction(int actionId, Object dataRowObj) {
        // A null row is ignored. Moving uses request code 1005 and the two details modes use 1001,
        // so an OK result from any of them ends in restoreListState.
        Einsatz einsatz = (Einsatz) dataRowObj;
        if (einsatz == null)
            return;

        if (actionId == R.id.massnahmen_context_menu_verschieben) {
            EinsatzMove.start(einsatz, this, 1005, false);
            return;
        }
        if (actionId == R.id.massnahmen_context_menu_nicht_durchfuehren) {
            EinsatzDetails.startAsNichtDurchgefuehrt(einsatz, this, 1001);
            return;
        }
        if (actionId == R.id.massnahmen_context_menu_abweichung) {
            EinsatzDetails.startAsDurchgefuehrt(einsatz, this, 1001);
        }
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }

    @Override
    public final void onResumeList() {
        emptyTextView.setText(R.string.einsatz_liste_empty);
        getListView().setOnItemClickListener(this);
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results act here; the result is still passed on to onActivityResult in every
        // case.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001 || requestCode == 1005) {
                restoreListState();
            } else if (requestCode == 1007) {
                // A missing extra gives id 0, and the lookup result is passed on as returned
                // without a null check here.
                int bedarfId = data.getIntExtra("OUT_PARAM_SELECTED_ELEMENT_ID", 0);
                EinsatzDetails.openEinsatz(AppServices.kostentraegerFilter.findByExtId(bedarfId), this, 1001, false, false);
            } else if (requestCode == 1006) {
                int standardId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                Einsatz newEinsatz = new Einsatz();
                // OR keeps any bits already set in DetailTabellen and adds the LEISTUNG_ZUORDNUNG
                // bit.
                newEinsatz.DetailTabellen |= EinsatzTerminTyp.LEISTUNG_ZUORDNUNG.Id;
                newEinsatz.EinsatzTypId = EinsatzTyp.Gruppe.Id;
                // A new group offer gets a grouping id below the smallest negative one in use
                int gruppierungsId = -1;
                Cursor cursor = DaoHolderMain.einsatzItemDao.getDatabase()
                        .rawQuery("SELECT MIN(RefGruppenAngebotId) FROM leistzuord", null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    if (!cursor.isAfterLast()) {
                        int minId = cursor.getInt(0);
                        cursor.close();
                        // Example: if the smallest RefGruppenAngebotId in leistzuord is -4, the
                        // new offer gets -5; if the smallest is 0 or positive, it keeps -1.
                        if (minId < 0) {
                            gruppierungsId = minId - 1;
                        }
                    }
                }
                newEinsatz.GruppierungsId = gruppierungsId;
                newEinsatz.isBedarfsGruppenangebot = true;
                newEinsatz.KlientId = 0;
                newEinsatz.Teilnehmer = 0;
                newEinsatz.TeilnehmerNummer = 0;
                newEinsatz.MitUhrzeit = false;
                // The date is the current time to the second, but MitUhrzeit is false, so the
                // offer is treated as having no time of day.
                newEinsatz.Datum = MyDateTime.getCurrentDateTimeSecond();
                EinsatzItem einsatzItem = new EinsatzItem();
                einsatzItem.Anzahl = 1;
                einsatzItem.EinsatzItemTypId = EinsatzItemTyp.Massnahme.Id;
                einsatzItem.RefId = standardId;
                einsatzItem.RefPlanungId = null;
                // The single measure item refers to the standard chosen in the 1006 chooser and is
                // created already in the DURCHGEFUEHRT status.
                einsatzItem.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                einsatzItem.ModFlag = 2;
                Standard std = (Standard) AppServices.dateiGroupFilter.dao.findById(einsatzItem.RefId);
                // For a complex standard the item also points to itself as its complex.
                if (std.IstKomplex)
                    einsatzItem.RefKomplexId = einsatzItem.RefId;
                newEinsatz.addItem(einsatzItem);
                // The record is saved before it is opened because openEinsatz reloads it by
                // external id and would otherwise take the "missing" path.
                AppServices.kostentraegerFilter.saveEinsatzWithSplit(newEinsatz, false);
                openEinsatz(newEinsatz);
            }
        }
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean isEditable() {
        return !readOnly;
    }

    @Override
    public final boolean isSearchable() {
        return false;
    }

    @Override
    public final void loadFilterSettings(boolean calledFromSubclass) {
        UserSettingDao settingsSvc = AppServices.userSettingsWriter;
        // All three settings default to true, so without stored values every toggle starts
        // selected. The ids are appended to the current contents of the list.
        boolean filterAbgezeichnetValue = settingsSvc.getBoolSetting(UserSetting.UserSettingType.GruppenAngeboteAbgezeichnet, true);
        if (filterAbgezeichnetValue)
            selectedFilterIds.add(UserSetting.UserSettingType.GruppenAngeboteAbgezeichnet.getId());
        boolean filterOhneAnwesenheitscheckValue = settingsSvc.getBoolSetting(UserSetting.UserSettingType.GruppenAngeboteWriteOnly, true);
        if (filterOhneAnwesenheitscheckValue)
            selectedFilterIds.add(UserSetting.UserSettingType.GruppenAngeboteWriteOnly.getId());
        boolean filterRoutineValue = settingsSvc.getBoolSetting(UserSetting.UserSettingType.GruppenAngeboteRoutine, true);
        if (filterRoutineValue)
            selectedFilterIds.add(UserSetting.UserSettingType.GruppenAngeboteRoutine.getId());
    }

    @Override
    public final void saveFilterSettings() {
        UserSettingDao settingsSvc = AppServices.userSettingsWriter;
        // Each toggle is stored as 1 or 0 and read back as a boolean by loadFilterSettings.
        int filterAbgezeichnetValue = selectedFilterIds.contains(UserSetting.UserSettingType.GruppenAngeboteAbgezeichnet.getId()) ? 1 : 0;
        settingsSvc.saveIntSetting(filterAbgezeichnetValue, UserSetting.UserSettingType.GruppenAngeboteAbgezeichnet);
        int filterOhneApwesenheitscheckValue = selectedFilterIds.contains(UserSetting.UserSettingType.GruppenAngeboteWriteOnly.getId()) ? 1 : 0;
        settingsSvc.saveIntSetting(filterOhneApwesenheitscheckValue, UserSetting.UserSettingType.GruppenAngeboteWriteOnly);
        int filterRoutineValue = selectedFilterIds.contains(UserSetting.UserSettingType.GruppenAngeboteRoutine.getId()) ? 1 : 0;
        settingsSvc.saveIntSetting(filterRoutineValue, UserSetting.UserSettingType.GruppenAngeboteRoutine);
    }

    @Override
    public final void onRefreshStarted() {
        // A swipe gesture forces a list refresh.
        refreshList(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be attached before the findViewById calls below can find the date picker
        // and the empty-text view.
        onAttachedLayout(R.layout.base_pull_to_refresh);

        setTitleOnly(PflegeConfigHelper.getActionTitle(R.id.mainfrm_action_gruppenangebot));
        this.dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);

        emptyTextView = (TextView) findViewById(R.id.empty_text);

        LabelDatePicker dateFilter = this.dateFilter;
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = new PositiveButtonClickDispatcher(this, 7);
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 4));

        MyDateTime currentDate = MyDateTime.getCurrentDateTime();
        // A date passed in IN_PARAM_DATE replaces today as the day shown.
        String dateFromInput = getIntent().getStringExtra("IN_PARAM_DATE");
        if (dateFromInput != null)
            currentDate.parse(dateFromInput);

        this.dateFilter.setDate(currentDate);

        // A partial sync of Einsätze is scheduled each time the screen is created; after that,
        // setupListeners finishes the wiring.
        SyncPartialWorker.schedulePartialSync(SyncType.Einsatz);
        setupListeners();
    }

    @Override
    public void onClickNextDate(View v) {
        // Moves the picker one step forward; onClickPrevDate moves it one step back.
        dateFilter.shiftDate(1);
    }

    @Override
    public void onClickPrevDate(View v) {
        dateFilter.shiftDate(-1);
    }

    @Override
    public final void restoreListState() {
        // The toggles map onto adapter flags as named. Routine sets showDuration, which decides
        // whether routine Einsätze stay in the list. Abgezeichnet sets showGroupName, and
        // WriteOnly sets showParticipants, which adds a view-permission check.
        boolean showRoutineEinsatz = selectedFilterIds.contains(UserSetting.UserSettingType.GruppenAngeboteRoutine.getId());
        boolean groupNameVisible = selectedFilterIds.contains(UserSetting.UserSettingType.GruppenAngeboteAbgezeichnet.getId());
        boolean showOhneApwesenheitscheck = selectedFilterIds.contains(UserSetting.UserSettingType.GruppenAngeboteWriteOnly.getId());

        MyDateTime currentDate = new MyDateTime(dateFilter.getDate());

        // The adapter is created only once. The showDuration value set in this block is
        // overwritten by the Routine toggle further down on every pass. checkPermissions comes
        // from the read right for EinsatzErfasst.
        if (this.adapter == null) {
            EinsatzGruppenAngebotAdapter newAdapter = new EinsatzGruppenAngebotAdapter(this, -1);
            newAdapter.showDuration = true;
            newAdapter.checkPermissions = true;
            newAdapter.holder = null;
            newAdapter.einsatz = null;
            newAdapter.presenter = null;
            // prepareListUpdate resets the activated position before the new adapter is set on the
            // list.
            prepareListUpdate();
            newAdapter.showDuration = AppServices.userSettingsWriter.getBoolSetting(UserSetting.UserSettingType.HeutigeMassnahmenRoutine, false);
            newAdapter.checkPermissions = AccessRights.canRead(BenutzerRecht.ActionEnum.EinsatzErfasst);
            this.adapter = newAdapter;
            newAdapter.rowFilter = AppContext.careVisitsModule;
            getListView().setAdapter(this.adapter);
        }
        EinsatzGruppenAngebotAdapter adapter = this.adapter;
        adapter.items.clear();
        MyArrayList<Einsatz> einsatze = new MyArrayList<>();

        adapter.showDuration = showRoutineEinsatz;
        adapter.showGroupName = groupNameVisible;
        adapter.showParticipants = showOhneApwesenheitscheck;

        MyArrayList<Einsatz> childEinsaetze;
        MyArrayList<Einsatz> bedarfsGruppenEinsaetze;
        // Demand group offers are gathered only when the picked date is not before now, as
        // compared by afterEqual. For earlier days both lists stay null and only the day's
        // measures are shown.
        if (currentDate.afterEqual(MyDateTime.getCurrentDateTime())) {
            childEinsaetze = new MyArrayList<>();
            ArrayList<String> queryArgs = new ArrayList<>();
            Zeitraum rang = new Zeitraum();
            rang.AbDatum.setDateTime(MyDateTime.getTagesBeginn(currentDate));
            rang.BisDatum.setDateTime(MyDateTime.getTagesEnde(currentDate));
            // The three arguments are today's date at 00:00:00, for the exact datum match, and the
            // start and end of the picked day, for the BETWEEN range. As a result, an offer dated
            // today at midnight also matches when a later day is picked.
            queryArgs.add(DaoHelper.formatDateTime(new MyDateTime(), false).concat(" 00:00:00"));
            queryArgs.add(DaoHelper.formatDateStart(rang.AbDatum));
            queryArgs.add(DaoHelper.formatDateEnd(rang.BisDatum));
            ArrayList<Einsatz> foundEinsaetze = AppServices.kostentraegerFilter.queryRaw(
                    "(datum = ? OR (datum BETWEEN ? AND ?)) AND IsBedarfGruppenAngebot = 1",
                    queryArgs.toArray(new String[0]));
            bedarfsGruppenEinsaetze = new MyArrayList<>();
            // Keep one Einsatz per grouping id; an unplanned one replaces a planned one
            nextEinsatz:
            for (Einsatz einsatz : foundEinsaetze) {
                // Example: two Gruppe rows share GruppierungsId -2. If the first is planned and
                // the second is not, the second replaces the first. If the second is also planned,
                // the labelled continue skips it and the first is kept.
                if (einsatz.EinsatzTypId == EinsatzTyp.Gruppe.Id) {
                    MyArrayList<Einsatz> replacedEinsaetze = new MyArrayList<>();
                    for (Einsatz existing : bedarfsGruppenEinsaetze) {
                        if (existing.GruppierungsId == einsatz.GruppierungsId) {
                            if (!einsatz.isGeplant() && existing.isGeplant()) {
                                replacedEinsaetze.add(existing);
                                continue;
                            }
                            continue nextEinsatz;
                        }
                    }
                    bedarfsGruppenEinsaetze.removeAll(replacedEinsaetze);
                    bedarfsGruppenEinsaetze.add(einsatz);
                }
            }
            // The children of the kept offers are collected so that they can be removed from the
            // day list below and appear only through their group offer.
            for (Einsatz gruppenEinsatz : bedarfsGruppenEinsaetze) {
                childEinsaetze.addAll(gruppenEinsatz.ChildEinsaetze);
            }
        } else {
            childEinsaetze = null;
            bedarfsGruppenEinsaetze = null;
        }

        // Child rows are removed from the day's measures by matching external ids.
        MyArrayList<Einsatz> tagesEinsaetze = new MyArrayList<>(AppServices.kostentraegerFilter.getMassnahmeEinsaetze(currentDate, null, true));
        if (childEinsaetze != null) {
            for (Einsatz childEinsatz : childEinsaetze) {
                tagesEinsaetze.removeById(childEinsatz.externalId);
            }
        }
        for (Einsatz e : tagesEinsaetze) {
            // Routine Einsätze are dropped when the Routine toggle is off. The edit right is
            // always required, and the view right is also required when the WriteOnly toggle is
            // on.
            if (!adapter.showDuration && e.isRoutineEinsatz()) continue;
            if (!KlientAccessManager.canEditEinsatzForUser(e)
                    || adapter.showParticipants && !KlientAccessManager.canViewEinsatz(e))
                continue;

            einsatze.add(e);
        }

        Stream bedarfsStream;
        // For past days the offer stream is empty. Otherwise the offers are filtered through a
        // predicate built on a map of the already filtered day list.
        if (bedarfsGruppenEinsaetze == null) {
            bedarfsStream = Stream.empty();
        } else {
            Map einsatzMap = (Map) einsatze.stream().collect(Collectors.toMap(new MultiMappingFunction(11),
                    new MultiMappingFunction(12), new BuilderCombiner(11)));
            bedarfsStream = bedarfsGruppenEinsaetze.stream().filter(new PredicateSwitch(einsatzMap, 8));
        }
        // Both streams are merged, filtered against the adapter, sorted with the Einsatz(4)
        // comparator and added to the items cleared above; commitNewItem follows once all items
        // are in place.
        adapter.items.addAll((List) Stream.of(new Stream[]{einsatze.stream(), bedarfsStream})
                .flatMap(new MultiMappingFunction(13)).filter(new PredicateSwitch(adapter, 9))
                .sorted(new Einsatz(4)).collect(Collectors.toList()));
        adapter.commitNewItem();

        // The owner is assigned again on every rebuild, before the base class restores its list
        // state.
        this.adapter.actionListener = this; // Set adapter's owner
        super.restoreListState();
    }

    @Override
    public final void bind(View view, Object dataRowObj) {
        // A context menu is built for each bound row from EinsatzRules and shown anchored to the
        // view; the chosen entry comes back through onContextAction with the same row object.
        Einsatz einsatz = (Einsatz) dataRowObj;
        if (einsatz != null) {
            ContextMenuBuilder contextMenuBuilder = new ContextMenuBuilder(this, dataRowObj);
            EinsatzRules.addContextMenuItems(einsatz, contextMenuBuilder);
            contextMenuBuilder.showPopup(view);
        }
    }

    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        // The row is selected before it opens, so the selection is in place when the details
        // screen returns.
        selectPosition(position, false);
        Einsatz einsatz = (Einsatz) getListView().getItemAtPosition(position);
        openEinsatz(einsatz);
    }

    @Override
    public final boolean onActionSelected(int clickedUi) {
        // The standard chooser returns OUT_SELECTED_ELEMENT_INT under request code 1006, and the
        // demand chooser returns OUT_PARAM_SELECTED_ELEMENT_ID under 1007. Any other id is handled
        // by the base class.
        if (clickedUi == R.id.menu_add_massnahme) {
            Intent intent = new Intent(this, ChooseStandard.class);
            intent.putExtra("IN_PARAM_STANDARD_ID", 0);
            intent.putExtra("IN_PARAM_CHOOSE_LIST_TYPE", 2);
            startActivityWithRequestCode(1006, intent);
        } else if (clickedUi == R.id.menu_add_bedarf_massnahme) {
            Intent intent = new Intent(this, ChooseBedarf.class);
            intent.putExtra("IN_PARAM_CHOOSE_LIST_TYPE", 3);
            startActivityWithRequestCode(1007, intent);
        } else
            return super.onActionSelected(clickedUi);
        return true;
    }

    // the edit check decides the add button too
    @Override
    public final boolean supportsSpeedDial() {
        return isEditable();
    }

    @Override
    public final void onItemsCleared(SpeedDialView floatingMenu) {
        // Both labelled actions are added again each time the floating menu is cleared, so they
        // are not lost when the menu is rebuilt.
        addLabelledActionFromRes(floatingMenu, R.id.menu_add_massnahme, R.string.menu_add_gruppenangebot, R.id.icon_floating_action_gruppenangebot);
        addLabelledActionFromRes(floatingMenu, R.id.menu_add_bedarf_massnahme, R.string.gruppen_angebot_bedarf, R.id.icon_floating_action_massnahme);
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree result = new FilterTree();
        // A single multi-select filter is built whose owner is selectedFilterIds; its selection
        // comes back through onFilterResult.
        AssessmentAnswerTask answerTask = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_massnahme_durchfuehrung), false);
        answerTask.owner = selectedFilterIds;
        ((SyncItemState) answerTask.payload).multiSelect = true;
        final String selectFilterKey = getString(R.string.filter_view_massnahme_durchfuehrung);
        ((SyncItemState) answerTask.payload).description = selectFilterKey;
        result.addFilter(answerTask, new TaskDispatcher(23), this);

        return result;
    }

    @Override
    public final void onFilterResult(int filterType, MyArrayList selectedFilterIds) {
        // Only filterType 1 is handled. The selection replaces the ids wholesale, and storing them
        // is left to saveFilterSettings.
        if (filterType != 1) {
            return;
        }
        this.selectedFilterIds.clear();
        this.selectedFilterIds.addAll(selectedFilterIds);
    }

    // r2-a: a list that gets its adapter anew starts at its first row (as EinsatzListe does)
    public final void prepareListUpdate() {
        activatedPosition = 0;
    }
}
