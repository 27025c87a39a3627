/*
 * Android screen that lays out Einsatz records as a grid, with one column per tour and day and a
 * separate timeline row, and lets the user create, edit, move, delete and sync them.
 * loadFilterSettings picks the tour ids and period type, rebuildRows turns them into the columns
 * list and the one-entry rows list, and updateView wraps both in TourScheduleAdapter instances on
 * two horizontal RecyclerViews that share one scroll listener. Selection lives in each column's
 * expandedMap, which getSelectedIds, getSelectedCount, clearSelection and the menu handlers all
 * read or clear. Results from the create, edit and move screens come back through
 * handleActivityResult, which reloads every column and re-pads the timeline to the new longest
 * column. Sync and editing entry points first call warnIfSyncPending, so nothing opens while a
 * refresh runs.
 */
package de.peltevia.vivendimobil.gui.einsatz.einsatzplanung;

import android.content.Intent;
import unnamed.SyncItemState;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzMove;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import unnamed.ActionModeListActivity;
import unnamed.AssessmentAnswerTask;
import unnamed.DatePickerListener;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.DienstPlanungScrollListener;
import unnamed.TourScheduleAdapter;
import unnamed.EinsatzPlanungViewHolder;
import unnamed.EinsatzSyncTask;
import unnamed.FilterTree;
import unnamed.ListDividerDecoration;
import unnamed.AppContext;
import unnamed.MultiFunctionAdapter;
import unnamed.PlanningListClickListener;
import unnamed.SyncType;
import unnamed.SyncHelper;
import unnamed.DeviceStatusSyncRequest;
import unnamed.SyncImportHandler;
import unnamed.SyncResult;
import unnamed.TourRepository;
import unnamed.TourSchedule;
import unnamed.AppHelpers;
import unnamed.AppServices;

/**
 * Fills in the hooks of ActionModeListActivity (filter bar, search, selection, sync, speed dial)
 * for the planning grid; most hooks read or rebuild the shared columns, rows and selectedTourIds
 * fields.
 */
public class EinsatzPlanungListe extends ActionModeListActivity {
    /** The screen's date field, looked up when its layout is attached. */
    public LabelDatePicker datePicker;

    /**
     * Filter id checked in onFilterResult to recognise results from the tour filter built in
     * createFilterConfig; it is not one of the 1001 to 1007 activity request codes.
     */
    public static final int REQUEST_CODE_TOUR_FILTER = 0;

    /**
     * One TourSchedule per day and tour pair, leaving out the all-tours entry; rebuildRows fills
     * it, sorts it and numbers it, and the column adapter shows it.
     */
    public final MyArrayList<TourSchedule> columns = new MyArrayList<TourSchedule>();
    /**
     * Holds only the timeline schedule, padded with one placeholder Einsatz per slot so it lines
     * up with the longest column.
     */
    public final MyArrayList<TourSchedule> rows = new MyArrayList<TourSchedule>();

    /**
     * Tour ids picked in the filter; in single-day mode it can hold the all-tours entry's id,
     * which rebuildRows skips when building columns.
     */
    public final ArrayList<Integer> selectedTourIds =
            new ArrayList<Integer>();

    /**
     * Starts as TAG and is then replaced by the stored setting in loadFilterSettings or by the
     * tour-count switch in onFilterResult.
     */
    public ZeitraumType zeitraumType = ZeitraumType.TAG;

    public RecyclerView einsatzplanView = null;
    public RecyclerView einsatzplanRowView = null;

    /**
     * Largest einsatzList size over all columns after rebuildRows; a value of zero makes
     * updateView start a sync.
     */
    public int maxEinsatzCount = 0;

    /**
     * Replaced in rebuildRows by the adjusted picker range and then widened to cover every column
     * date.
     */
    public Zeitraum zeitraum = new Zeitraum();

    public TourScheduleAdapter columnAdapter = null;
    public TourScheduleAdapter rowAdapter = null;
    /**
     * One listener instance is passed to both adapters and to the column view, so the two lists
     * scroll through the same object.
     */
    public DienstPlanungScrollListener scrollListener = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentLayout(R.layout.einsatzplan_liste);
        initToolbar();
        setTitleOnly(getString(R.string.einsatzplanung_list_title));

        // Start of today to end of today; rebuildRows later replaces this range.
        zeitraum.AbDatum = new MyDateTime(MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime()));
        zeitraum.BisDatum = new MyDateTime(MyDateTime.getTagesEnde(MyDateTime.getCurrentDateTime()));

        // The field may already have been set when the layout was attached, so the view is only
        // looked up here when it is still null.
        if (datePicker == null)
            datePicker = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);

        // Anfangszeitraum passend zum gespeicherten Zeitraum-Typ
        Zeitraum initialZeitraum = new Zeitraum();
        // Builds the picker's first range from zeitraumType: ARBEITSWOCHE ends two days before the
        // week end, WOCHE covers the full week, MONAT covers the month, and any other type keeps
        // just today.
        MyDateTime von = MyDateTime.getCurrentDateTime();
        MyDateTime bis = MyDateTime.getCurrentDateTime();
        if (zeitraumType == ZeitraumType.ARBEITSWOCHE) {
            von = MyDateTime.getWochenBeginn(von);
            bis = MyDateTime.getWochenEnde(bis);
            bis.addDays(-2);
        } else if (zeitraumType == ZeitraumType.WOCHE) {
            von = MyDateTime.getWochenBeginn(von);
            bis = MyDateTime.getWochenEnde(bis);
        } else if (zeitraumType == ZeitraumType.MONAT) {
            von = MyDateTime.getMonatsBeginn(von);
            bis = MyDateTime.getMonatsEnde(bis);
        }
        // Both ends are stretched to whole days, so a one-day range runs from the day's beginning
        // to its end.
        initialZeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(von));
        initialZeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(bis));
        // The optional IN_PARAM_DATE extra is passed along; it is null when the intent does not
        // carry it.
        datePicker.initRange(initialZeitraum, zeitraumType, getIntent().getStringExtra("IN_PARAM_DATE"));

        PositiveButtonClickDispatcher dateCallback = new PositiveButtonClickDispatcher(this, 3);
        datePicker.datePickerListener = this;
        datePicker.positiveButtonListener = dateCallback;
        // The picker reports to the activity itself, to the dispatcher built with code 3, and to a
        // DatePickerListener built with code 2.
        datePicker.setOnDateChangedListener(new DatePickerListener(this, 2));

        einsatzplanView = (RecyclerView) findViewById(R.id.einsatzplan);
        // Columns are laid out side by side, so the grid scrolls sideways across tours and days.
        einsatzplanView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        einsatzplanView.addItemDecoration(new ListDividerDecoration(this));
        einsatzplanView.setHasFixedSize(true);

        einsatzplanRowView = (RecyclerView) findViewById(R.id.einsatzplan_row);
        einsatzplanRowView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        einsatzplanRowView.addItemDecoration(new ListDividerDecoration(this));
        einsatzplanRowView.setHasFixedSize(true);

        AppHelpers.logUserAction("Einsatzplanung");
        // The flag is set before onCreateCompleted so code run from that call sees creation as
        // finished.
        createCompleted = true;
        onCreateCompleted();
    }

    @Override
    public final boolean canLeave() {
        // If any pending sync entries of type Einsatz exist, a dialog that cannot be dismissed
        // asks whether to sync and the method returns false so the screen stays open;
        // PlanningListClickListener handles Yes with code 0 and No with code 1.
        if (AppServices.leistungFilter.findByType(SyncType.Einsatz).size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false)
                    .setTitle(R.string.einsatzplanung_list_question_sync_title)
                    .setMessage(getString(R.string.einsatzplanung_list_question_sync))
                    .setPositiveButton(R.string.yes, new PlanningListClickListener(this, 0))
                    .setNeutralButton(R.string.no, new PlanningListClickListener(this, 1));
            builder.create().show();
            return false;
        }
        return true;
    }

    @Override
    public final void handleBack() {
        // Leaving is blocked while a refresh runs; warnIfSyncPending has already shown the toast.
        if (warnIfSyncPending())
            return;

        finish();
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Collects the externalId of every Klient whose lowercased name starts with the lowercased
        // query, so a query such as "mü" matches "Müller", and asks the column adapter to select
        // matching entries.
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (Klient kl : (ArrayList<Klient>) AppServices.contactFilter.dao.findAll()) {
            if (kl.Name.toLowerCase(Locale.getDefault()).startsWith(query.toLowerCase()))
                ids.add(kl.externalId);
        }

        columnAdapter.selectMatching(ids);

        return true;
    }

    @Override
    public final boolean handleMenuItem(int id) {
        // The add entry opens the client chooser; its result arrives as
        // REQUEST_CODE_CHOOSED_KLIENT and creates an Ambulant Einsatz.
        if (id == R.id.einsatz_liste_menu_einsatz) {
            Intent intent = new Intent(this, ChooseKlient.class);
            startActivityWithRequestCode(REQUEST_CODE_CHOOSED_KLIENT, intent);

            return true;

        } else if (id == R.id.einsatz_liste_menu_sonderaufgabe) {
            Intent intent = new Intent(this, ChooseList.class);
            // List type 9 makes the chooser return a Sonderaufgabe id in OUT_SELECTED_ELEMENT_INT.
            intent.putExtra("CHOOSE_LIST_TYPE", 9);
            startActivityWithRequestCode(REQUEST_CODE_CHOOSED_SONDERAUFGABE, intent);

            return true;

        } else if (id == R.id.einsatzplan_list_search) {
            Intent intent = new Intent(this, ChooseKlient.class);
            startActivityWithRequestCode(REQUEST_CODE_SELECT_KLIENT, intent);

            return true;

        } else if (id == R.id.einsatzplan_liste_menu_move) {
            // Moving is refused during a refresh; the move screen is started only when at least
            // one Einsatz is selected, and the action mode is then closed, which ends the
            // selection.
            if (warnIfSyncPending())
                return true;
            MyArrayList<Integer> selIds = new MyArrayList<Integer>();
            selIds.addAll(getSelectedIds());
            if (selIds.size() > 0) {
                Intent intent = new Intent(EinsatzPlanungListe.this, EinsatzMove.class);
                intent.putIntegerArrayListExtra("IN_PARAM_SELECTED_EINSAETZE", selIds);
                startActivityWithRequestCode(REQUEST_CODE_MOVING, intent);
                if (actionMode != null)
                    actionMode.finish();
            }
            return true;

        } else if (id == R.id.einsatzplan_list_up) {
            // Moves the selection by -1 for up and by 1 for down inside the column adapter.
            columnAdapter.shiftSelected(-1);
            return true;

        } else if (id == R.id.einsatzplan_list_down) {
            columnAdapter.shiftSelected(1);
            return true;

        } else if (id == R.id.einsatzplan_list_push) {
            pushTourData();
            return true;

        }
        return super.handleMenuItem(id);
    }

    private static final int REQUEST_CODE_SON = 1001;
    /**
     * The codes are all distinct, but they are not in order: CHOOSE_EINSATZ is 1005 and sits
     * between 1004 and 1006.
     */
    private static final int REQUEST_CODE_MOVING = 1002;
    private static final int REQUEST_CODE_CHOOSE_EINSATZ = 1005;
    private static final int REQUEST_CODE_CHOOSED_SONDERAUFGABE = 1003;
    private static final int REQUEST_CODE_CHOOSED_KLIENT = 1004;
    private static final int REQUEST_CODE_SELECT_KLIENT = 1006;
    private static final int REQUEST_CODE_PUSH_TOUR = 1007;

    @Override
    public final void handleActivityResult(int req, int res, Intent data) {

        // When the editor is cancelled, the Einsatz it worked on is persisted again, provided it
        // can still be found by its external id.
        if (res == RESULT_CANCELED) {
            if (req == REQUEST_CODE_CHOOSE_EINSATZ) {
                int einsatzId = data.getIntExtra("OUT_PARAM_EINSATZ_ID", 0);
                Einsatz e = AppServices.kostentraegerFilter.findByExtId(einsatzId);
                if (e != null) {
                    AppServices.kostentraegerFilter.persistEinsatz(e);
                }
            }
        }

        if (res == RESULT_OK) {
            Einsatz e = null;
            // The new Sonderaufgabe Einsatz is created with no client and saved without splitting.
            // The editor then opens with REQUEST_CODE_CHOOSE_EINSATZ, so its result returns to the
            // branch below.
            if (req == REQUEST_CODE_CHOOSED_SONDERAUFGABE) {
                int sonderaufgabeId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                e = createEinsatz(0, sonderaufgabeId, EinsatzTyp.Sonderaufgabe.Id);
                if (e != null) {
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(e, false);
                    openEinsatzEdit(e, REQUEST_CODE_CHOOSE_EINSATZ);
                }

            } else if (req == REQUEST_CODE_CHOOSED_KLIENT) {
                int klId = data.getIntExtra("OUT_PARAM_CHOOSED_ID", 0);
                e = createEinsatz(klId, 0, EinsatzTyp.Ambulant.Id);
                if (e != null) {
                    AppServices.kostentraegerFilter.saveEinsatzWithSplit(e, false);
                    openEinsatzEdit(e, REQUEST_CODE_CHOOSE_EINSATZ);
                }

            } else if (req == REQUEST_CODE_CHOOSE_EINSATZ || req == REQUEST_CODE_SON || req == REQUEST_CODE_MOVING) {
                // After an edit, the same tour's Einsaetze for that day, minus the Sitzung ones,
                // are sorted with the comparator built as new Einsatz(1). They are then shifted
                // from the first one's begin time, travel time included; nothing is shifted if
                // that time is empty or the tour is unknown.
                if (req == REQUEST_CODE_CHOOSE_EINSATZ) {
                    int einsatzId = data.getIntExtra("OUT_PARAM_EINSATZ_ID", 0);
                    e = AppServices.kostentraegerFilter.findByExtId(einsatzId);
                    if (e != null) {
                        ArrayList<Einsatz> einsleList = new ArrayList<Einsatz>();
                        if (AppServices.tourListFilter.dao.findById(e.TourId) != null) {
                            MyDateTime datum = e.Datum;

                            MyArrayList<Einsatz> einslList =
                                    AppServices.kostentraegerFilter.getEinsaetzeForTag(e.TourId, datum, false);
                            for (Einsatz einsl : einslList) {
                                if (!einsl.isSitzungEinsatz())
                                    einsleList.add(einsl);
                            }
                            if (einsleList.size() != 0) {
                                Collections.sort(einsleList, new Einsatz(1));
                                Einsatz esl = einsleList.get(0);
                                MyDateTime date = new MyDateTime(esl.getEinsatzBeginnMitFahrzeit());
                                if (!MyDateTime.isNullOrEmpty(date))
                                    AppServices.kostentraegerFilter.shiftEinsaetze(date, einsleList);
                            }
                        }
                    }
                }

                // This local maximum is used only for this reload; the maxEinsatzCount field keeps
                // the value from rebuildRows.
                int maxEinsatzCount = 0;
                for (TourSchedule column : columns) {
                    int testId = column.tourId;
                    MyArrayList<Einsatz> currentEinsaetze = column.einsatzList;
                    // Each column reloads its own date and tour, so edits, moves and new entries
                    // show up without rebuilding the column set.
                    column.load(column.currentDate, testId);
                    if (maxEinsatzCount < currentEinsaetze.size())
                        maxEinsatzCount = currentEinsaetze.size();
                }
                // Columns are renumbered 0, 1, 2 and so on in list order, and each one gets the
                // new maximum as its position.
                int id = 0;
                for (TourSchedule column : columns) {
                    column.position = maxEinsatzCount;
                    column.externalId = id++;
                }
                // Each row is re-padded with maxEinsatzCount plus one placeholders carrying id
                // -986 and ZeitraumNG values 1 upward; with a maximum of 3 that gives four
                // placeholders numbered 1 to 4.
                for (TourSchedule row : rows) {
                    row.einsatzList.clear();
                    for (int i = 0; i <= maxEinsatzCount; i++) {
                        // whitespace
                        Einsatz dummy = new Einsatz();
                        dummy.externalId = -986;
                        dummy.ZeitraumNG = i + 1;
                        row.einsatzList.add(dummy);
                    }
                }

                // Either adapter may not exist yet if updateView has not run, hence the null
                // checks.
                if (columnAdapter != null)
                    columnAdapter.notifyDataSetChanged();
                if (rowAdapter != null)
                    rowAdapter.notifyDataSetChanged();
            } else if (req == REQUEST_CODE_SELECT_KLIENT) {
                int kl_id = data.getIntExtra("OUT_PARAM_CHOOSED_ID", 0);
                // Only a positive client id leads to selecting that client's entries in the grid.
                if (kl_id > 0) {
                    ArrayList<Integer> ids = new ArrayList<Integer>();
                    ids.add(kl_id);
                    columnAdapter.selectMatching(ids);
                }
            } else if (req == REQUEST_CODE_PUSH_TOUR)
                pushTourData();
        }
        // Every result, whatever its code or outcome, is also passed to onActivityResult.
        onActivityResult(req, res, data);
    }


    // Logik fuer das Erstellen von Einsaetzen
    public final Einsatz createEinsatz(int clientId, int sonderaufgabeId, int einsatzTypId) {
        Einsatz e = null;
        MyDateTime date = new MyDateTime(MyDateTime.getCurrentDateTime());
        int tourId = 0;
        // Wenn nur ein Tag ausgewählt ist, die erste ausgewählte Tour verwenden
        if (datePicker.isSingleDay()) {
            if (selectedTourIds.size() > 0)
                tourId = selectedTourIds.get(0);
            else
                return null;
        }
        // Wenn mehr als ein Tag ausgewählt ist
        else {
            // Einsatz mit dem Datum des Datumswählers anlegen
            date.setDate(datePicker.getDate());
        }
        e = AppServices.kostentraegerFilter.createEinsatz
                (tourId, date, clientId, sonderaufgabeId, einsatzTypId, this, null);

        return e;
    }

    @Override
    public final int getSelectedCount() {
        int count = 0;
        for (TourSchedule scheduleSelection : columns) {
            count += scheduleSelection.expandedMap.size();
        }
        return count;
    }

    @Override
    public final void updateTitle() {
        super.updateTitle();

        // The subtitle reads as the count followed by the localized text, for example "2 " plus
        // the string.
        if (actionMode != null) {
            String subTitle = Global.appContext.getString(R.string.liste_delete_selected);
            actionMode.setTitle(R.string.einsatzplanung_list_menu_move);
            actionMode.setSubtitle(String.valueOf(getSelectedCount()) + " " + subTitle);
        }
    }

    @Override
    public final int getContextMenuId() {
        return R.menu.einsatzplan_liste_context_menu;
    }

    @Override
    public void onClickNextDate(View v) {
        // Moves the picker by one step forward here and one step back in onClickPrevDate.
        datePicker.shiftDate(1);
    }

    @Override
    public void onClickPrevDate(View v) {
        datePicker.shiftDate(-1);
    }

    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }

    @Override
    public final void clearSelection() {
        // Empties every column's selection map and redraws; this needs columnAdapter to exist.
        for (TourSchedule scheduleSelection : columns) {
            scheduleSelection.expandedMap.clear();
        }
        columnAdapter.notifyDataSetChanged();
    }

    @Override
    public final List<Integer> getSelectedIds() {
        // Keys in expandedMap are positions in that column's einsatzList; only keys whose value is
        // true are turned into Einsatz external ids, and null list entries are skipped.
        List<Integer> ids = new MyArrayList<Integer>();

        for (TourSchedule selection : columns) {
            for (int i = 0; i < selection.expandedMap.size(); i++) {
                if (selection.expandedMap.valueAt(i) == true) {
                    Einsatz e = (Einsatz) selection.einsatzList.get(selection.expandedMap.keyAt(i));
                    if (e != null) {
                        ids.add(e.externalId);
                    }
                }
            }
        }
        return ids;
    }

    @Override
    public final void onIdRemoved(Integer id) {
        // When the module allows the change, the Einsatz gets ModFlag 3, is updated locally and
        // passed to isSaveAllowed with true.
        Einsatz e = AppServices.kostentraegerFilter.findByExtId(id);

        if (e != null) {
            if (AppContext.careVisitsModule.canBeChanged(e)) {
                e.ModFlag = 3;
                AppServices.kostentraegerFilter.updateLocal(e);
                AppServices.kostentraegerFilter.isSaveAllowed(e, true);

                // Einsatz aus den Spalten entfernen und betroffene Zeilen neu zeichnen
                TourScheduleAdapter adapter = columnAdapter;
                Integer einsatzId = e.externalId;
                for (TourSchedule schedule : (List<TourSchedule>) adapter.items) {
                    if (schedule.einsatzList.removeById(einsatzId)) {
                        for (EinsatzPlanungViewHolder holder : (MyArrayList<EinsatzPlanungViewHolder>) adapter.holders) {
                            if (holder.selection == schedule)
                                holder.adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onFilterResult(int id, MyArrayList r) {
        if (id == REQUEST_CODE_TOUR_FILTER) {

            // A reload is forced only when the count changes and either the old or the new count
            // is exactly one: 3 to 1 or 1 to 4 reloads, 2 to 3 does not.
            boolean forceReload = false;
            if (selectedTourIds.size() != r.size() &&
                    (selectedTourIds.size() == 1 ||
                            r.size() == 1))
                forceReload = true;

            selectedTourIds.clear();
            selectedTourIds.addAll(r);

            if (forceReload) {
                // A single tour switches the picker to a week around its current date. Several
                // tours switch to today as a single day, but only if the range covers more than
                // one day.
                if (selectedTourIds.size() == 1) {
                    zeitraumType = ZeitraumType.WOCHE;
                    datePicker.setZeitraum(ZeitraumType.WOCHE);
                    datePicker.setDate(datePicker.getDate());
                } else if (selectedTourIds.size() > 1) {
                    if (datePicker.getZeitraum().getDiffDays() > 0) {
                        zeitraumType = ZeitraumType.TAG;
                        datePicker.setZeitraum(ZeitraumType.TAG);
                        datePicker.setDate(MyDateTime.getCurrentDateTime());
                    }
                }

                filterBarController.refreshFilterBar();
            }
        }
    }

    @Override
    public final void loadFilterSettings(boolean usePreviousSelection) {
        // The period type is stored as a day count, and WOCHE's count is the default when nothing
        // is stored.
        zeitraumType = ZeitraumType.getByTage(AppServices.UserSettingsWriter.getIntSetting(ZeitraumType.WOCHE.Tage, UserSetting.UserSettingType.EinsatzPlanungZeitraum));

        List<Integer> selectedToursFromSettings =
                AppServices.UserSettingsWriter.getListSetting(UserSetting.UserSettingType.EinsatzplanungTouren);
        selectedTourIds.clear();
        // With usePreviousSelection, the stored ids are kept only if they are in the valid list:
        // the all-tours entry plus every tour that allows an Einsatz. If none survive, or nothing
        // is stored, the whole valid list is selected. Otherwise the stored ids are taken as they
        // are.
        if (usePreviousSelection) {
            List<Integer> t = new ArrayList<Integer>();
            t.add(AppServices.tourListFilter.createAllToursEntry().externalId);
            for (Tour tl : TourRepository.getToursAllowingEinsatz()) {
                t.add(tl.externalId);
            }

            if (selectedToursFromSettings != null) {
                for (Integer i : selectedToursFromSettings) {
                    if (t.contains(i))
                        selectedTourIds.add(i);
                }
                if (selectedTourIds.size() == 0)
                    selectedTourIds.addAll(t);
            } else
                selectedTourIds.addAll(t);
        } else if (selectedToursFromSettings != null)
            selectedTourIds.addAll(selectedToursFromSettings);

        // A period longer than a day shows one tour, so only the first id greater than the
        // all-tours entry's id is kept and the list ends up empty when there is none. For example,
        // if the all-tours id is lower than 5, a list of that id, 5 and 7 becomes just 5.
        if (zeitraumType.Tage > ZeitraumType.TAG.Tage) {
            Integer touridth = null;
            for (Integer i : selectedTourIds) {
                if (i > AppServices.tourListFilter.createAllToursEntry().externalId) {
                    touridth = i;
                    break;
                }
            }
            selectedTourIds.clear();
            if (touridth != null)
                selectedTourIds.add(touridth);
        }
    }

    @Override
    public final void saveFilterSettings() {
        // Saves the tour ids as they are, and the period type is worked out from the picker with
        // TAG passed as the argument.
        AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.EinsatzplanungTouren, selectedTourIds);
        ZeitraumType type = datePicker.detectZeitraumType(ZeitraumType.TAG);
        // Stored as a day count so loadFilterSettings can map it back with getByTage.
        AppServices.UserSettingsWriter.saveIntSetting(type.Tage, UserSetting.UserSettingType.EinsatzPlanungZeitraum);
    }

    @Override
    public final void requestSync(final boolean useSyncDialog) {
        ArrayList<Integer> ids = new MyArrayList<Integer>();
        for (TourSchedule s : columns) {
            if (!ids.contains(s.tourId))
                ids.add(s.tourId);

            // The picker's range is widened to include every column's date before that range is
            // sent with the sync.
            datePicker.getZeitraum().adjustRange(s.currentDate);
        }

        // The task gets the selected tour ids, the picker range and the value 1; the trigger is
        // PULL_TO_REFRESH when useSyncDialog is true and AD_HOC_GET otherwise.
        startSync(new EinsatzSyncTask
                (useSyncDialog ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET,
                        selectedTourIds.toArray(new Integer[]{}),
                        datePicker.getZeitraum(),
                        1
                ));
    }

    @Override
    public final boolean isSyncAllowed() {
        return AppContext.careVisitPlanningModule.canView();
    }

    @Override
    public final void rebuildRows() {

        columns.clear();
        rows.clear();

        // One day unless the multi-day branch below replaces it with the number of days in the
        // adjusted range.
        int tageZaehler = ZeitraumType.TAG.Tage;

        // Read before the single-day branch can overwrite the list; it becomes -1 when nothing is
        // selected.
        int currentTourId = selectedTourIds.isEmpty() ? -1 :
                selectedTourIds.get(0);

        // A single day with zero or one tour shows every tour: the all-tours entry is selected
        // plus every tour that allows an Einsatz. Several days show only the previously first
        // tour, with one column per day.
        if (datePicker.isSingleDay()) {
            // wenn nur eine Tour ausgewählt ist oder keine dann -->
            // alle Touren mit Einsatz
            if (selectedTourIds.size() == 0 || selectedTourIds.size() == 1) {
                selectedTourIds.clear();
                selectedTourIds.add(AppServices.tourListFilter.createAllToursEntry().externalId);
                for (Tour tl : TourRepository.getToursAllowingEinsatz()) {
                    selectedTourIds.add(tl.externalId);
                }
            }
        } else {
            // wenn mehr als ein Tag angeklickt wurde, dann
            // bitte nur die aktuelle Tour
            tageZaehler = getAdjustedZeitraum().getDaysInRange();
            selectedTourIds.clear();
            selectedTourIds.add(currentTourId);
        }

        Zeitraum zr = getAdjustedZeitraum();
        zeitraum = zr;

        // A copy, so the daily addDays below does not move the start of the range itself.
        MyDateTime currentDateTime = new MyDateTime(zr.AbDatum);
        maxEinsatzCount = 0;
        // Days form the outer loop and tours the inner loop; 3 days with one tour give 3 columns,
        // and 1 day with 4 real tours gives 4 columns, before sorting.
        for (int day = 0; day < tageZaehler; day++) {
            for (Integer tourId : selectedTourIds) {
                if (tourId.equals(AppServices.tourListFilter.createAllToursEntry().externalId))
                    continue;

                TourSchedule column = new TourSchedule
                        (tourId, currentDateTime, datePicker.isSingleDay());
                columns.add(column);
                // die Tour mit den meisten Einsaetzen ?
                if (maxEinsatzCount < column.einsatzList.size())
                    maxEinsatzCount = column.einsatzList.size();

                zeitraum.adjustRange(currentDateTime);
            }
            currentDateTime.addDays(1);
        }


        // Sorting uses TourSchedule's own ordering; the external ids are given out after sorting,
        // so they follow screen order.
        Collections.sort(columns);
        int id = 0;
        for (TourSchedule column : columns) {
            column.position = maxEinsatzCount;
            column.externalId = id++;
        }

        // Zeitleiste
        TourSchedule timeLine = new TourSchedule(0,
                datePicker.getDate(), datePicker.isSingleDay());

        for (int i = 0; i <= maxEinsatzCount; i++) {
            // whitespace
            Einsatz dummy = new Einsatz();
            dummy.externalId = -986;
            dummy.ZeitraumNG = i + 1;
            timeLine.einsatzList.add(dummy);
        }

        timeLine.position = maxEinsatzCount;
        rows.add(timeLine);
    }

    /**
     * Builds a range from the start of AbDatum's month to the end of BisDatum's month. If the
     * picker range has more days than that, AbDatum on the picker's Zeitraum object is moved back
     * by the difference. The object returned is that same Zeitraum.
     */
    public final Zeitraum getAdjustedZeitraum() {
        Zeitraum skrollZr = datePicker.getZeitraum();
        Zeitraum zrMonatsmass = new Zeitraum(
                MyDateTime.getMonatsBeginn(new MyDateTime(skrollZr.AbDatum)),
                MyDateTime.getMonatsEnde(new MyDateTime(skrollZr.BisDatum)));
        int day = zrMonatsmass.getDaysInRange();
        int daysInRange = skrollZr.getDaysInRange();
        if (daysInRange > day) {
            skrollZr.AbDatum.addDays(-(daysInRange - day));
        }
        return skrollZr;
    }

    @Override
    public final boolean isSearchEnabled() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return AppContext.careVisitPlanningModule.canDelete();
    }

    @Override
    public final boolean shouldRefreshAfter(SyncResult task) {
        // A device status result only attaches each DeviceState to the columns with the same tour
        // and the same begin date. It redraws those items and returns false without rebuilding;
        // any other sync result rebuilds the grid and returns true.
        if (task instanceof DeviceStatusSyncRequest) {
            TourScheduleAdapter adapter = columnAdapter;
            if (adapter != null) {
                SyncImportHandler res = task.resultData;
                Object resultData = res != null ? res.payload : null;
                if (resultData instanceof ArrayList) {
                    ArrayList<DeviceState> logs = (ArrayList<DeviceState>) resultData;
                    List<TourSchedule> items = adapter.items;
                    if (items != null) {
                        // Gerätestatus den passenden Tour-Spalten (Tour und Tag) zuordnen
                        for (TourSchedule schedule : items) {
                            if (schedule == null)
                                continue;
                            for (DeviceState state : logs) {
                                Integer tourId = state.TourId;
                                if (tourId != null && tourId.equals(schedule.tourId)) {
                                    MyDateTime beginn = state.EinsatzBeginn;
                                    if (beginn != null && beginn.equalsDate(schedule.currentDate)) {
                                        schedule.deviceState = state;
                                        adapter.notifyItemChanged(adapter.items.indexOf(schedule));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        }

        rebuildRows();
        return true;
    }

    @Override
    public final void onResumeList() {
        // Every resume reloads the content through refreshContent.
        super.onResumeList();
        refreshContent();
    }

    @Override
    public final void updateView() {
        // The old adapters are cleared before new ones are made for the freshly built rows and
        // columns; the last constructor argument is true only for the column adapter.
        if (rowAdapter != null)
            rowAdapter.clear();
        if (columnAdapter != null)
            columnAdapter.clear();

        scrollListener = new DienstPlanungScrollListener(this);

        rowAdapter = new TourScheduleAdapter
                (this,
                        rows,
                        R.layout.einsatzplan_liste_row,
                        scrollListener,
                        false);
        columnAdapter = new TourScheduleAdapter
                (this,
                        columns,
                        R.layout.einsatzplan_liste_col,
                        scrollListener,
                        true);

        einsatzplanRowView.setAdapter(rowAdapter);
        einsatzplanView.setAdapter(columnAdapter);
        einsatzplanView.setOnScrollListener(scrollListener);

        // Sync Load wenn leer
        if (maxEinsatzCount == 0 && !isAnyRefreshing()) {
            setRefreshing(true);
            requestSync(false);

        }
        // Wenn Datum ist heute --> asynchron aktualisieren
        else if (datePicker.isSingleDay() && datePicker.getZeitraum().AbDatum.equalsDate(MyDateTime.getCurrentDateTime())) {
            if (MyActivityUIHelper.checkConnection(EinsatzPlanungListe.this, false)) {
                if (AppContext.mobileDeviceStateModule.canCreate())
                    queueSyncRequest(new DeviceStatusSyncRequest(SyncLogTrigger.AD_HOC_GET, false), false);
            }
        }

        super.updateView();
    }

    public final void pushTourData() {
        // With pending Einsatz entries, a sync runs first under REQUEST_CODE_PUSH_TOUR, and a
        // successful result calls this method again. Without pending entries, SendTourData opens
        // directly.
        if (MyActivityUIHelper.checkConnection(this, true)) {
            if (AppServices.leistungFilter.findByType(SyncType.Einsatz).size() > 0) {
                SyncHelper.startSync(this, REQUEST_CODE_PUSH_TOUR, null, null);
            } else {
                Intent intent = new Intent(this, SendTourData.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Returns true, after showing a long toast, while any refresh runs; callers stop at that
     * point.
     */
    public final boolean warnIfSyncPending() {
        if (isAnyRefreshing()) {
            showToast(Toast.LENGTH_LONG, getString(R.string.warning_einsatz_liste_sync));
            return true;
        }

        return false;
    }

    /**
     * Re-reads the Einsatz by external id and does nothing if it is gone; the editor opens
     * read-only when the planning module does not allow deleting.
     */
    public final void openEinsatzEdit(Einsatz einsatz, int requestCode) {
        if (warnIfSyncPending())
            return;

        Einsatz dbO = AppServices.kostentraegerFilter.findByExtId(einsatz.externalId);
        if (dbO != null) {
            Intent intent = new Intent(this, EinsatzEdit.class);
            intent.putExtra("IN_PARAM_EINSATZ_ID", dbO.externalId);
            intent.putExtra("IN_PARAM_READONLY", !AppContext.careVisitPlanningModule.canDelete());
            intent.putExtra("IN_PARAM_EINSATZPLANUNG", true);
            startActivityWithRequestCode(requestCode, intent);
        }
    }

    public MenuItem addMenuItem;
    public MenuItem sonderaufgabeMenuItem;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.einsatzplan_liste_menu, menu);
        // The references stay null when the planning module does not allow deleting.
        if (AppContext.careVisitPlanningModule.canDelete()) {
            addMenuItem = menu.findItem(R.id.buttonAdd);
            sonderaufgabeMenuItem = menu.findItem(R.id.einsatz_liste_menu_sonderaufgabe);
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        // Collapsing the search view clears every column's selection; returning false passes the
        // event on.
        TourScheduleAdapter adapter = columnAdapter;
        for (TourSchedule ts : (List<TourSchedule>) adapter.items) {
            ts.expandedMap.clear();
        }
        adapter.notifyDataSetChanged();
        return false;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Without delete permission, the Sonderaufgabe, up, down and move entries are taken out of
        // the menu.
        if (!AppContext.careVisitPlanningModule.canDelete())
            menu.removeItem(R.id.einsatz_liste_menu_sonderaufgabe);

        if (!AppContext.careVisitPlanningModule.canDelete()) {
            menu.removeItem(R.id.einsatzplan_list_up);
            menu.removeItem(R.id.einsatzplan_list_down);
            menu.removeItem(R.id.einsatzplan_liste_menu_move);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    public final void updateTourSelection() {
        // For a multi-day range, only the first id above the all-tours entry's id is kept, or none
        // if no such id exists. For a single day with fewer than two ids, the selection becomes
        // the all-tours entry alone. The filter bar and content are refreshed afterwards.
        int diffDays = datePicker.getZeitraum().getDiffDays();
        if (diffDays > 0) {
            int touridth = -1;
            for (Integer i : selectedTourIds) {
                if (i > AppServices.tourListFilter.createAllToursEntry().externalId) {
                    touridth = i;
                    break;
                }
            }

            selectedTourIds.clear();
            if (touridth >= 0)
                selectedTourIds.add(touridth);
        } else if (selectedTourIds.size() < 2) {
            selectedTourIds.clear();
            selectedTourIds.add(AppServices.tourListFilter.createAllToursEntry().externalId);
        }


        filterBarController.refreshFilterBar();
        refreshContent();
    }

    // the edit check decides the add button too (as its items)
    @Override
    public final boolean supportsSpeedDial() {
        return isEditable();
    }

    @Override
    public final void onItemsCleared(SpeedDialView menu) {
        // Adds the Einsatz and Sonderaufgabe actions to the speed dial only when the planning
        // module allows deleting.
        if (AppContext.careVisitPlanningModule.canDelete()) {
            addLabelledActionFromRes(menu, R.id.einsatz_liste_menu_einsatz, R.string.einsatz_liste_menu_einsatz, R.id.icon_floating_action_einsatz);
            addLabelledActionFromRes(menu, R.id.einsatz_liste_menu_sonderaufgabe, R.string.einsatz_liste_menu_sonderaufgabe, R.id.icon_floating_action_sonderaufgabe);
        }
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree filter = new FilterTree();

        // A single multi-select tour filter with its selection shown. Its owner is the
        // selectedTourIds list itself, so the filter and this screen share one list, and
        // onFilterResult receives the picked ids under REQUEST_CODE_TOUR_FILTER.
        AssessmentAnswerTask s = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_choose_tour), false);
        String label = getString(R.string.filter_view_touren);
        SyncItemState config = (SyncItemState) s.payload;
        config.label = label;
        config.multiSelect = true;
        s.owner = selectedTourIds;
        config.showSelection = true;
        filter.addFilter(s, new MultiFunctionAdapter(16), this);

        return filter;
    }

}
