/*
 * Moves one or more visits to another day. start passes the visit IDs (for a group visit, its
 * children's IDs). onResumeList loads the visits that EinsatzRules allows to move into
 * selectedEinsaetze and the list adapter. When the first selected visit is stationary, the user
 * also picks a period and time and must write a report entry with categories; otherwise only a
 * date and, if enabled, a tour are set. handleActivityResult takes the results of the choose
 * screens. onConfirm checks the tour and the medication intervals, then moveEinsatz rewrites and
 * saves each visit.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CategoryFilter;
import unnamed.EinsatzManager;
import unnamed.EinsatzMoveFinisher;
import unnamed.EinsatzMoveListAdapter;
import unnamed.EinsatzMoveRemarkListener;
import unnamed.EinsatzRules;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.MultiFunctionAdapter;
import unnamed.CallbackHandler;
import unnamed.ParcelableDbObject;
import unnamed.RunnableDialogClickListener;
import unnamed.PflichtFeld;
import unnamed.SwipeRefreshListFragment;
import unnamed.TextFormatUtils;
import unnamed.ViewClickDispatcher;

public class EinsatzMove extends BaseActivity {
    /** The screen's date field, looked up when its layout is attached. */
    public LabelDatePicker datePicker;

    /**
     * Starting value to which moveEinsatz ORs the report switch flags.
     */
    public static final int NO_FLAG = 0;

    public LabelTimePicker timePicker = null;
    /**
     * The dataType of this spinner and of periodSpinner, set in onCreate, is the request code that
     * handleActivityResult matches.
     */
    public LabelSpinner tourSpinner = null;
    public LabelSpinner periodSpinner = null;

    public EinsatzMoveListAdapter itemAdapter = null;
    /**
     * Container into which the adapter draws its rows.
     */
    public LinearLayout listLayout = null;

    /**
     * Report entry. It is made required only for stationary visits, and its rules are checked in
     * getPflichtFelder.
     */
    public BemerkungView remarkView = null;
    public LabelSwitch shiftSwitch = null, emergencySwitch = null;
    public CheckedItemsView categoryView = null;
    /**
     * Taken from the first selected visit. It decides which category list onViewClicked opens.
     */
    public boolean isAreaMeasure = false;
    /**
     * The names from each category choice result are appended here.
     */
    public final ArrayList checkedNames = new ArrayList();
    /**
     * Empty until getSelectedIds fills it from the intent.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Movable visits loaded in onResumeList. onConfirm checks and moves exactly these.
     */
    public final MyArrayList<Einsatz> selectedEinsaetze = new MyArrayList<>();
    /**
     * From the start extra: true for a group visit that is a medication round. In that case all
     * stationary moves share one report.
     */
    public boolean isMergedMedication = false;
    /**
     * Null until the first stationary move of a merged medication visit. After that it is passed
     * to every later EinsatzManager call.
     */
    public Pflegebericht report = null;
    /**
     * Passed unchanged to EinsatzManager.moveEinsatz.
     */
    public boolean isForced = false;
    /**
     * While false, onConfirm runs the medication interval check before moving anything.
     */
    public boolean intervalWarningShown = false;

    /**
     * Does nothing for a null visit. The medication flag is true only for a group visit that is
     * also a medication round. The requestCode comes back to the caller's result handling.
     */
    public static void start(Einsatz einsatz, SwipeRefreshListFragment caller, int requestCode, boolean tourEnabled) {
        if (einsatz != null) {
            ArrayList<Integer> ids = new ArrayList<>();
            // Bei Gruppeneinsätzen die Kindeinsätze übergeben
            if (einsatz.ChildEinsaetze.size() > 0) {
                for (Einsatz childEinsatz : einsatz.ChildEinsaetze) {
                    ids.add(childEinsatz.externalId);
                }
            } else {
                ids.add(einsatz.externalId);
            }
            Intent intent = new Intent(caller, EinsatzMove.class);
            intent.putIntegerArrayListExtra("IN_PARAM_SELECTED_EINSAETZE", ids);
            intent.putExtra("IN_PARAM_TOUR_ENABLED", tourEnabled);
            intent.putExtra("IN_PARAM_IS_VERDICHTETE_MEDI", einsatz.isGruppenEinsatz() && einsatz.isMedigabe());
            caller.startActivityWithRequestCode(requestCode, intent);
        }
    }

    @Override
    public final void onViewClicked(int dataArea) {
        if (dataArea == R.id.bericht_edit_container_kategorien) {
            Intent intent = new Intent(this, ChooseCheckList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", isAreaMeasure ? 9 : 5);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", categoryView.getCheckedItemsInteger());
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 3);
            startActivityWithRequestCode(1052, intent);
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final ContextHelp getContextHelp() {
        return super.getContextHelp().setTags(ContextHelpTag.EinsatzVerschieben);
    }

    @Override
    public final void onResumeList() {
        // Defaults to now. An IN_PARAM_DATE extra, when present, is parsed over it.
        MyDateTime date = MyDateTime.getCurrentDateTime();
        String extra = getIntent().getStringExtra("IN_PARAM_DATE");
        if (extra != null) {
            date.parse(extra);
        }
        datePicker.setDate(date);

        //Tour
        Tour t = (Tour) AppServices.tourListFilter.dao.findById(AppServices.hashFilter.getIntValue("CurrentTour"));
        // Preselects the current tour, falling back to the last tour stored in user settings. An
        // ID that findById does not find becomes -1, so the spinner shows no tour.
        int vorher;
        if (t != null) {
            vorher = t.externalId;
        } else {
            vorher = AppServices.userSettingHandler.getIntSetting(-1, UserSetting.UserSettingType.LastTour);
        }
        if (AppServices.tourListFilter.dao.findById(vorher) == null) {
            vorher = -1;
        }
        tourSpinner.setSelectedValue(vorher, AppServices.tourListFilter.describeRecord(vorher));

        // Built once and reused on later resumes.
        if (itemAdapter == null) {
            itemAdapter = new EinsatzMoveListAdapter(this, this, R.layout.einsatz_move_item, listLayout);
        }

        // The first selected visit alone decides the mode. If it is stationary, period and time
        // are preset from its ZeitraumNG, and report text and categories become required.
        // Otherwise period, time and the report card are hidden.
        if (this.getSelectedIds().size() > 0) {
            Einsatz einsatz = AppServices.kostentraegerFilter.findByExtId((Integer) this.getSelectedIds().get(0));

            if (einsatz != null) {
                isAreaMeasure = einsatz.isBereichsmassnahme();

                if (einsatz.isStationaerEinsatz()) {
                    GlobalInitWithTime zr = (GlobalInitWithTime) AppServices.ownerFilter.dao.findById(einsatz.ZeitraumNG);

                    if (zr != null) {
                        periodSpinner.setSelectedValue(zr.externalId, zr.toString());
                        timePicker.setTime(zr.Uhrzeit);
                    }

                    remarkView.setRequiredField();
                    this.categoryView.setRequiredField();
                } else {
                    periodSpinner.setVisibility(View.GONE);
                    timePicker.setVisibility(View.GONE);
                    setViewVisibility(R.id.einsatz_move_card_bericht, View.GONE);
                }
            }

        }

        // Verschiebbare Einsätze in die Liste übernehmen
        EinsatzMoveListAdapter adapter = itemAdapter;
        // The selection is rebuilt from scratch on each resume. IDs with no visit, and visits
        // EinsatzRules rejects, are left out.
        ArrayList ids = this.getSelectedIds();
        AbstractCollection selected = adapter.moveActivity.selectedEinsaetze;
        selected.clear();
        if (ids != null) {
            for (Integer id : (ArrayList<Integer>) ids) {
                Einsatz einsatz = AppServices.kostentraegerFilter.getEinsatzWithItemsDetail(id);
                if (einsatz != null && EinsatzRules.isMovable(einsatz)) {
                    // lastIndex holds the client of the first listed visit. Any visit of another
                    // client turns separators on; for example, clients 7, 7, 9 set showSeparators
                    // at the third visit.
                    Integer klientId = adapter.lastIndex;
                    int einsatzKlientId = einsatz.KlientId;
                    if (klientId == null) {
                        adapter.lastIndex = einsatzKlientId;
                    } else if (klientId.intValue() != einsatzKlientId) {
                        adapter.showSeparators = Boolean.TRUE;
                    }
                    selected.add(einsatz);
                }
            }
        }
        // The adapter's rows are replaced by the selection, sorted with an Einsatz comparator and
        // committed.
        adapter.items.clear();
        adapter.items.addAll(selected);
        Collections.sort(adapter.items, new Einsatz(1));
        adapter.commitNewItem();
        super.onResumeList();
    }

    /**
     * Reloads from the intent while the list is empty. getIntegerArrayListExtra returns null when
     * the extra is absent.
     */
    public final ArrayList getSelectedIds() {
        if (selectedIds.size() == 0) {
            selectedIds = getIntent().getIntegerArrayListExtra("IN_PARAM_SELECTED_EINSAETZE");
        }

        return selectedIds;
    }

    @Override
    public final void handleActivityResult(int requestCode, int result, Intent data) {
        // Only RESULT_OK results change fields and mark the screen modified. Every result is then
        // passed on to onActivityResult.
        if (result == RESULT_OK) {
            if (requestCode == tourSpinner.dataType) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                tourSpinner.setSelectedValue(id, text);//TODO Gibt es die Tour auch zu dem Tag?? An diesem Wochentag?

                // After a tour is chosen, the tour's first period is preselected and its time is
                // applied to the chosen day. For example, a period at 07:30 sets the time picker
                // to the picked day at 07:30. If the tour has no periods, period and time stay as
                // they were.
                ArrayList zeitraeume = new ArrayList<>(AppServices.ownerFilter.getEinsatzForTour(id));
                if (zeitraeume.size() > 0) {
                    GlobalInitWithTime first = (GlobalInitWithTime) zeitraeume.get(0);
                    periodSpinner.setSelectedValue(first.externalId, first.toString());

                    GlobalInitWithTime zr = (GlobalInitWithTime) AppServices.ownerFilter.dao.findById(first.externalId);
                    if (zr != null) {
                        MyDateTime date = datePicker.getDate();
                        date.setTime(zr.Uhrzeit);
                        timePicker.setTime(date);//Zeitraum auch?
                    }
                }
            } else if (requestCode == periodSpinner.dataType) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                periodSpinner.setSelectedValue(id, text);

                // A period chosen directly sets the time picker the same way, from that period's
                // time on the picked day.
                GlobalInitWithTime zr = (GlobalInitWithTime) AppServices.ownerFilter.dao.findById(id);
                if (zr != null) {
                    MyDateTime date = datePicker.getDate();
                    date.setTime(zr.Uhrzeit);
                    timePicker.setTime(date);
                }
            } else if (requestCode == 1051) {
                // The remark text from the edit screen is trimmed before it is shown.
                String text = data.getStringExtra("IN_PARAM_TEXT").trim();
                remarkView.setText(text);

            } else if (requestCode == 1052) {
                // Each chosen category's name is collected, and the view shows the whole chosen
                // list.
                ArrayList list = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                for (int i = 0; i < list.size(); i++) {
                    String kategorie = ((ParcelableDbObject) list.get(i)).name;
                    checkedNames.add(kategorie);
                }
                categoryView.setCheckedItems(list);
            }

            setModified(true);
        }

        onActivityResult(requestCode, result, data);
    }

    public final void moveEinsatz(Einsatz einsatz) {
        // Stationary visits go through EinsatzManager with the new date and time, period, flags,
        // remark, categories and the shared report. Other visits only change their day, tour and
        // sort time, and are saved directly.
        if (einsatz.isStationaerEinsatz()) {

            // Date from the date picker combined with the time of day from the time picker.
            MyDateTime datum = new MyDateTime(datePicker.getDate());
            datum.setTime(timePicker.getTime());

            int flags = NO_FLAG;
            if (emergencySwitch.getChecked()) {
                // For example, both switches on give NOTFALLBLATT | SCHICHT, and neither leaves
                // NO_FLAG.
                flags = flags | Pflegebericht.NOTFALLBLATT;
            }
            if (shiftSwitch.getChecked()) {
                flags = flags | Pflegebericht.SCHICHT;
            }
            EinsatzManager.moveEinsatz(einsatz, datum, periodSpinner.getSelectedId(), isForced, flags, remarkView.getText(), categoryView.getCheckedItemsInteger(), false, this.report);
            // The first move with merged medication runs with report null. The visit's resulting
            // report is kept and passed to every later move.
            if (isMergedMedication && report == null) {//Bei verdichteter Medigabe einen gemeinsamen Bericht verwenden
                report = einsatz.Bericht;
            }
        } else {
            MyDateTime date = datePicker.getDate();
            einsatz.TourId = tourSpinner.getSelectedId();
            einsatz.Datum.setDate(date);
            MyDateTime ab = einsatz.AbDatum;
            // Keeps the start and end time of day and replaces only the day. For example, a visit
            // from 08:15 to 08:45 stays 08:15 to 08:45 on the new day, and SortTime follows the
            // new start.
            ab.setDateTime(date.Year, date.Month, date.Day, ab.Hour, ab.Minute);
            MyDateTime bis = einsatz.BisDatum;
            bis.setDateTime(date.Year, date.Month, date.Day, bis.Hour, bis.Minute);
            einsatz.SortTime.setDateTime(einsatz.AbDatum);
            einsatz.setModified();
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, true);
        }
    }

    @Override
    public final boolean onConfirm() {
        // A cancel or a read-only screen finishes with the current resultCode and moves nothing.
        if (resultCode == RESULT_OK && !readOnly) {
            if (getIntent().getBooleanExtra("IN_PARAM_TOUR_ENABLED", true)) {
                // When the tour is enabled, a selected tour ID of 0 or less blocks confirming.
                if (tourSpinner.getSelectedId() <= 0) {
                    showToast(Toast.LENGTH_SHORT, getString(R.string.warning_choose_tour));
                    return false;
                }
            }

            if (!intervalWarningShown) {
                ArrayList<EinsatzItem> itemsBelassen = new ArrayList<>();
                MyDateTime newDate = datePicker.getDate();
                for (Einsatz einsatz : this.selectedEinsaetze) {
                    if (!einsatz.isStationaerEinsatz()) {
                        continue;
                    }
                    // Only stationary visits are checked. A daily repeating prescription is
                    // collected when the move shifts it by a number of days other than its
                    // AlleXPerioden. For example, every 2 periods moved by 3 days is collected,
                    // moved by 2 days is not, and a 0-day shift never is.
                    int diffDays = Math.abs(new Zeitraum(einsatz.AbDatum, newDate).getDiffDays());
                    for (EinsatzItem item : einsatz.getItems()) {
                        if (!item.isMedikament() || item.RefPlanungId == null) {
                            continue;
                        }
                        MedikamentVerordnung verordnung = AppContext.medicationPrescriptionModule.getVerordnung(item.RefPlanungId);
                        if (AppContext.medicationPrescriptionModule.isDailyRepeating(verordnung) && diffDays > 0 && diffDays != verordnung.AlleXPerioden) {
                            itemsBelassen.add(item);
                        }
                    }
                }
                // If any item is collected, a dialog that cannot be cancelled offers two choices,
                // each running EinsatzMoveFinisher with 1 or 0. Returning false keeps the screen
                // open with nothing moved yet.
                if (itemsBelassen.size() > 0) {
                    AlertDialog.Builder b = new AlertDialog.Builder(this);
                    b.setTitle(R.string.warn_einsatz_move_intervall_title);
                    b.setMessage(this.getString(R.string.warn_einsatz_move_intervall_msg, TextFormatUtils.formatDate(newDate)));
                    b.setNeutralButton(R.string.warn_einsatz_move_intervall_verschieben, new RunnableDialogClickListener(new EinsatzMoveFinisher(this, 1), 1));
                    b.setPositiveButton(R.string.warn_einsatz_move_intervall_belassen, new RunnableDialogClickListener(new EinsatzMoveFinisher(this, 0), 0));
                    b.setCancelable(false);
                    AlertDialog d = b.create();
                    d.show();
                    return false;
                }
            }
            // Group visits move each of their children in place of themselves.
            for (Einsatz einsatz : selectedEinsaetze) {
                //Bei Gruppeneinsätzen alle Kindeinsätze mitverschieben
                if (einsatz.ChildEinsaetze.size() > 0) {
                    for (Einsatz childEinsatz : einsatz.ChildEinsaetze) {
                        moveEinsatz(childEinsatz);
                    }
                } else {
                    moveEinsatz(einsatz);
                }
            }
        }

        Intent data = new Intent();
        finishWithResult(resultCode, data);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.einsatz_move);
        setTitleOnly(getString(R.string.einsatz_move));

        // Read-only screens get no cancel and move buttons.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.move);
        }

        this.isMergedMedication = getIntent().getBooleanExtra("IN_PARAM_IS_VERDICHTETE_MEDI", false);

        datePicker = (LabelDatePicker) findViewById(R.id.einsatz_move_tag);
        datePicker.setOnShowDatePickerListener(this);

        tourSpinner = (LabelSpinner) findViewById(R.id.einsatz_move_tour);
        // 5 is also the request code that handleActivityResult compares for a tour choice.
        tourSpinner.setDataType(5);
        tourSpinner.setLabelText(this.getString(R.string.tour));
        tourSpinner.setOnShowChooseListActivity(this);
        if (getIntent().getBooleanExtra("IN_PARAM_TOUR_ENABLED", true)) {
            tourSpinner.setVisibility(View.VISIBLE);
        } else {
            tourSpinner.setVisibility(View.GONE);
        }

        timePicker = (LabelTimePicker) findViewById(R.id.einsatz_move_uhrzeit);
        timePicker.setLabelText(this.getString(R.string.uhrzeit));
        ViewClickDispatcher timeListener = new ViewClickDispatcher(this, 4);
        // The time picker reports its time to this activity and sends clicks through the
        // dispatcher.
        timePicker.timeListener = this;
        timePicker.clickListener = timeListener;

        periodSpinner = (LabelSpinner) findViewById(R.id.einsatz_move_zeitraum);
        periodSpinner.setLabelText(this.getString(R.string.einsatz_edit_zeitraum));
        periodSpinner.setOnShowChooseListActivity(this);
        // 1000 is also the request code that handleActivityResult compares for a period choice.
        periodSpinner.setDataType(1000);
        periodSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 18));

        listLayout = findViewById(android.R.id.list);

        categoryView = findViewById(R.id.bericht_edit_container_kategorien);
        categoryView.updatePlaceholder(getString(R.string.bericht_edit_choose_kategorie), "");
        categoryView.setOnClickListener(clickListener);
        categoryView.setBindItemListener(new MultiFunctionAdapter(15));

        shiftSwitch = (LabelSwitch) findViewById(R.id.bericht_edit_check_schicht);
        shiftSwitch.setOnCheckedChangeListener(controlChangeListener);
        emergencySwitch = (LabelSwitch) findViewById(R.id.bericht_edit_check_notfall);
        emergencySwitch.setOnCheckedChangeListener(controlChangeListener);
        remarkView = (BemerkungView) findViewById(R.id.bericht_edit_entry);
        remarkView.setText("");
        // The remark entry shows between 3 and 20 lines.
        remarkView.setLineLimits(3, 20);
        remarkView.configure(9, 20, this.getString(R.string.bericht_edit_entry), this.getString(R.string.bericht_edit_empty_entry));
        remarkView.setOnShowBemerkungActivity(new EinsatzMoveRemarkListener(this));

        setContainerState(R.id.einsatz_move_card_ziel, false);
        setContainerState(R.id.einsatz_move_card_bericht, false);
        setContainerState(R.id.einsatz_move_card_klienten, false);
    }

    @Override
    public final List getPflichtFelder() {
        MyArrayList list = new MyArrayList<>();

        // The remark rules apply only when the entry is required, as set for stationary visits.
        // For example, "abc" has 3 characters, so it gets the error and a PflichtFeld entry. Any
        // remark text makes categories required; an empty remark resets the category field. The
        // category view's own required entry is added whenever it reports one.
        String s = this.remarkView.getText();
        if (this.remarkView.isRequiredField()) {
            // Ein Berichtseintrag braucht mindestens 5 Zeichen
            if (TextUtils.isEmpty(s) || s.length() < 5) {
                list.add(new PflichtFeld(remarkView.getLabelText(), 2, 0));
                remarkView.setError(getString(R.string.warning_bericht_eintrag));
            }
            if (!TextUtils.isEmpty(s)) {
                this.categoryView.setRequiredField();
            } else {
                categoryView.resetLayoutField();
            }
        }
        list.addWithoutNull(categoryView.getPflichtFeld());
        return list;
    }
}
