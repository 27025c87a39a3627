/*
 * Lets the user interrupt an Einsatz. Not-yet-durchgefuehrt items move into a new planned
 * continuation Einsatz, which starts at a chosen time and Zeitraum. getEinsatz loads the Einsatz
 * from the intent extra and caches it in the einsatz field, which every other method reads.
 * onCreate wires the time picker, Zeitraum spinner and copy switch. onResumeList fills headers,
 * the default time, the Zeitraum preselection and the item list. onConfirm validates, handles the
 * ANFAHRT case, then calls createContinuation for each child Einsatz or for the Einsatz itself,
 * and saves the original last.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AutoLogoutManager;
import unnamed.EinsatzFormatter;
import unnamed.EinsatzUnterbrechenListAdapter;
import unnamed.EinsatzUnterbrechenListener;
import unnamed.SearchableListFragment;
import unnamed.TextFormatUtils;

public class EinsatzUnterbrechen extends SearchableListFragment {

    public static final int UNSET_VALUE = 0;

    public EinsatzUnterbrechenListAdapter itemAdapter = null;
    public EinsatzFormatter helper = null;

    public LabelTimePicker timePicker = null;
    public LabelSwitch copySwitch = null;
    public LabelSpinner zeitraumSpinner;

    public final EinsatzUnterbrechenListener chooseListListener = new EinsatzUnterbrechenListener(this);

    public Einsatz einsatz = null;
    /**
     * Looks the Einsatz up by IN_PARAM_EINSATZ_ID (default 0) only while the cached field is null.
     * A failed lookup logs a breadcrumb and returns null, so the next call tries again.
     */
    public final Einsatz getEinsatz() {
        if (einsatz == null) {
            einsatz = AppServices.kostentraegerFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));
        }
        if (einsatz == null)
            AppHelpers.logBreadcrumb(String.format("Einsatz NULL - %s - ID:%d", getClass().getSimpleName(), getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0)));
        return einsatz;
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }
    @Override
    public final ContextHelp getContextHelp() {
        return super.getContextHelp().setTags(ContextHelpTag.EinsatzUnterbrechen);
    }

    @Override
    public final void onModeChanged(boolean replaying) {
        super.onModeChanged(replaying);
        // Relies on restoreListState having created itemAdapter before the mode changes.
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onResumeList() {
        // Rebuilt on every resume so the title and header texts follow the current state of the
        // Einsatz.
        helper = new EinsatzFormatter(this, getEinsatz());
        setTitleAndSubtitleText(getString(R.string.einsatz_leistungen_unterbrechen), helper.getTitleString());

        setTextViewText(R.id.einsatz_unterbrechen_header1, helper.getHeaderText(R.string.einsatz_unterbrechen_header1_amb));
        setTextViewText(R.id.einsatz_unterbrechen_header2, helper.getHeaderText(R.string.einsatz_unterbrechen_header2_amb));

        // Default continuation time is AbDatum plus 30 minutes, e.g. 08:15 becomes 08:45.
        // Stationaer Einsaetze get no default; onCreate lets their picker be empty.
        if (!getEinsatz().isStationaerEinsatz()) {
            MyDateTime zeit = new MyDateTime(getEinsatz().AbDatum);
            zeit.addMinutes(30);
            timePicker.setTime(zeit);
        }

        // Slot assignment is applied to a clone, and only the clone's ZeitraumNG is read, to
        // preselect the spinner.
        Einsatz einsatz = getEinsatz().clone();
        // With the option on (default false) the next free slot is proposed; otherwise the
        // Einsatz's own ZeitraumNG is kept.
        if (AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_EinsatzUnterbrechen, false)) {
            AppServices.ownerFilter.assignNextFreeSlot(einsatz);
        }
        else {
            einsatz.ZeitraumNG = getEinsatz().ZeitraumNG;
        }
        GlobalInit zeitraum = (GlobalInit) AppServices.ownerFilter.dao.findById(einsatz.ZeitraumNG);
        // The spinner keeps its previous selection when the Zeitraum record is not found.
        if (zeitraum != null) {
            zeitraumSpinner.setSelectedValue(zeitraum.externalId, zeitraum.toString());
        }
        updateCopySwitch();

        getListView().setOnItemClickListener(this);
        restoreListState();
        super.onResumeList();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            // Only the Zeitraum choose-list result is applied here: its request code is the
            // dataType 1000 set in onCreate. Every result is still passed on to onActivityResult.
            if (requestCode == zeitraumSpinner.dataType) {
                int zeitraumID = intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String zeitraumTEXT = intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                zeitraumSpinner.setSelectedValue(zeitraumID, zeitraumTEXT);
            }
        }
        onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final boolean shouldConfirmExit() { return false; }
    @Override
    public final boolean onConfirm() {
        Intent returnData = new Intent();
        returnData.putExtra("OUT_PARAM_CHANGES", modified);

        // On a result other than RESULT_OK nothing is split or saved; the screen just finishes
        // with the changes flag.
        if (getEinsatz() != null && resultCode == RESULT_OK) {
            boolean copyZeitleistung = false;
            MyArrayList<EinsatzItem> items_everything = new MyArrayList<>();
            // Collects what the continuation would receive. That is each item not durchgefuehrt,
            // plus durchgefuehrt time-based items of an ambulant Einsatz when the copy switch is
            // checked.
            for (EinsatzItem item : getEinsatz().getItems()) {
                if (item.isDurchgefuehrt()) {
                    copyZeitleistung = (getEinsatz().isAmbulantEinsatz() && item.isZeitbasiert() && item.isDurchgefuehrt()) && copySwitch.getChecked();
                    if (copyZeitleistung) {
                        items_everything.add(item);
                    }
                }
                else
                    items_everything.add(item);
            }
            // Example: all items durchgefuehrt and the switch off leaves the list empty. A toast
            // is shown and false keeps the screen open, unless the Einsatz is a Sonderaufgabe.
            if (items_everything.size() == 0 && !getEinsatz().isSonderaufgabe()) {
                showToast(Toast.LENGTH_SHORT, getString(R.string.warning_einsatz_unterbrechen2));
                return false;
            }

            // Interrupting during ANFAHRT turns the travel time so far into Fahrzeit. Example:
            // AbDatum 09:00, cancelled at 09:12. Fahrzeit becomes 12, AbDatum and BisDatum become
            // 09:12, and the status becomes BEGONNEN.
            if (getEinsatz().Status == EinsatzStatus.ANFAHRT.Id) {
                returnData.putExtra("OUT_PARAM_IS_ANFAHRT_CANCELED", true);

                // einsatz auf begonnen und Startzeit auf stornierungs-zeit setzen
                Zeitraum interval = new Zeitraum();
                interval.AbDatum.setDateTime(getEinsatz().AbDatum);
                interval.BisDatum.setDateTime(MyDateTime.getCurrentDateTime());

                getEinsatz().AbDatum.setDateTime(interval.BisDatum);
                getEinsatz().BisDatum.setDateTime(getEinsatz().AbDatum);
                getEinsatz().Datum.setDate(MyDateTime.getTagesBeginn(getEinsatz().AbDatum));
                getEinsatz().Status = EinsatzStatus.BEGONNEN.Id;
                getEinsatz().Fahrzeit = interval.getDauerMinuten();
                getEinsatz().setHDZ();
            }

            // Nicht durchgeführte Leistungen in einen Folgeeinsatz übernehmen
            if (getEinsatz().ChildEinsaetze.size() > 0) {
                // Each child Einsatz gets its own continuation; the parent is split itself only
                // when it has no children.
                for (Einsatz einsatz : getEinsatz().ChildEinsaetze) {
                    createContinuation(einsatz);
                }
            }
            else
                createContinuation(getEinsatz());

            AppHelpers.logUserAction("Einsatz: Unterbrochen");
            // Here einsatz is the cached field, the same object getEinsatz returns. It is saved
            // after all continuations are created, so the item removals and Bemerkung changes made
            // in createContinuation are stored with it.
            if (einsatz != null) {
                einsatz.setModified();
                AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
            }
        }
        finishWithResult(resultCode, returnData);

        // Reached on both the OK and the non-OK path, but not when the empty-items check returns
        // early.
        AutoLogoutManager.setPermaBlocked(false);
        return true;
    }

    /**
     * Splits one Einsatz and saves the continuation. Every item not durchgefuehrt is moved or
     * cloned into it, and optionally copies of done time-based items are added. Its start time
     * comes from the picker, its Zeitraum from the spinner, and its end time grows with each added
     * item's IstDauer.
     */
    public final void createContinuation(Einsatz einsatz) {
        // Only ambulant, non-Sonderaufgabe Einsaetze get the Leistungen flagged Unterbrechen == 1
        // added as durchgefuehrt items, each with Anzahl 1.
        if (!einsatz.isStationaerEinsatz() && !einsatz.isSonderaufgabe()) {
            // Es werden nur Leistungen hinzugefügt, die noch nicht
            // im kompletten Einsatz vorkommen
            MyArrayList<EinsatzItem> unterbrechenMustItems = new MyArrayList<>();
            for (Leistung leistung : (ArrayList<Leistung>) AppServices.leistungRepository.dao.findAll()) {
                if (leistung.Unterbrechen == 1) {
                    EinsatzItem mustItem = new EinsatzItem();
                    mustItem.setLeistungId(leistung.externalId);
                    mustItem.ModFlag = 2;
                    mustItem.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                    mustItem.Anzahl = 1;
                    unterbrechenMustItems.addNew(mustItem);
                }
            }
            // The labelled continue skips a mandatory item as soon as any existing item has an
            // equal getRefId, so repeated interruptions do not add it twice.
            einBlock:
            for (EinsatzItem unterbrechenMustItem : unterbrechenMustItems) {
                for (EinsatzItem item_complete : einsatz.Items) {
                    if (item_complete.getRefId().equals(unterbrechenMustItem.getRefId()))
                        continue einBlock;
                }
                einsatz.Items.addNew(unterbrechenMustItem);
            }
        }
        // Prepends "Einsatz unterbrochen: <time>" to any existing Bemerkung, separated by " \n".
        // This happens before cloning, so the clone carries the note too until the next
        // assignments overwrite it.
        einsatz.Bemerkung = TextFormatUtils.joinNonEmpty("Einsatz unterbrochen: " + TextFormatUtils.formatTimeOnly(MyDateTime.getCurrentDateTime(), false), einsatz.Bemerkung, " \n");
        Einsatz einsatzFortsetzung = einsatz.clone(true);
        einsatzFortsetzung.Status = EinsatzStatus.GEPLANT.Id;
        // Children and items are cleared so the continuation only receives what the loop below
        // adds.
        einsatzFortsetzung.ChildEinsaetze.clear();
        einsatzFortsetzung.Items.clear();
        // A positive CurrentTour value replaces the tour of a non-stationaer continuation.
        if (AppServices.hashFilter.getIntValue("CurrentTour") > 0 && !einsatzFortsetzung.isStationaerEinsatz()) {
            einsatzFortsetzung.TourId = AppServices.hashFilter.getIntValue("CurrentTour");
        }
        einsatzFortsetzung.Bemerkung = "Einsatz fortgesetzt: ";
        // The chained assignment stores the spinner's id in ZeitraumNG and reuses it to look up
        // ZeitraumPD.
        int zeitraumId = einsatzFortsetzung.ZeitraumNG = zeitraumSpinner.getSelectedId();
        einsatzFortsetzung.ZeitraumPD = AppServices.flagFilter.getEinsatzRangeNumber(zeitraumId);
        // Date and start come from the parent being interrupted, not from the child passed in. The
        // picker's time then replaces the time of day, and BisDatum starts equal to AbDatum.
        einsatzFortsetzung.Datum.setDate(getEinsatz().Datum);
        einsatzFortsetzung.AbDatum.setDateTime(getEinsatz().AbDatum);
        einsatzFortsetzung.AbDatum.setTime(timePicker.getTime());
        einsatzFortsetzung.BisDatum.setDateTime(einsatzFortsetzung.AbDatum);
        einsatzFortsetzung.SortTime.setDateTime(einsatz.SortTime);
        // Sorts the continuation 30 minutes after the interrupted Einsatz.
        einsatzFortsetzung.SortTime.addMinutes(30);

        if (!einsatzFortsetzung.isStationaerEinsatz()) {
            einsatzFortsetzung.Fahrzeit = 5; // Default Fahrzeit auf 5 setzen
        }
        // Walks backwards because the ambulant branch removes items from einsatz.Items, and a
        // backward index stays valid after a removal.
        for (int i = einsatz.Items.size() - 1; i >= 0; i--) {
            EinsatzItem item = einsatz.Items.get(i);
            if (item.isDurchgefuehrt()) {
                // Copies are planned with IstDauer reset to SollDauer. Example: SollDauer 20 moves
                // BisDatum 20 minutes later; the done original stays.
                if (getEinsatz().isAmbulantEinsatz() && item.isZeitbasiert() && item.isDurchgefuehrt()) {
                    boolean copyZeitleistung = copySwitch.getChecked();
                    if (copyZeitleistung) {
                        // zeitbasierte Leistung mit Solldauer in den Folgeeinsatz kopieren
                        EinsatzItem fortsetzungItem = item.clone();
                        fortsetzungItem.Status = EinsatzStatus.GEPLANT.Id;
                        fortsetzungItem.IstDauer = fortsetzungItem.SollDauer;

                        einsatzFortsetzung.Items.addNew(fortsetzungItem);
                        einsatzFortsetzung.BisDatum.addMinutes(fortsetzungItem.IstDauer);
                    }
                }
            } else {
                // For stationaer, the original stays, reset to GEPLANT, and a copy with cleared
                // references and ids goes on. For Sonderaufgabe, the original is marked
                // DURCHGEFUEHRT and a planned copy goes on. Otherwise the item itself is moved.
                if (einsatz.isStationaerEinsatz()) {
                    item.Status = EinsatzStatus.GEPLANT.Id;
                    item.setModified();

                    EinsatzItem item_clone = item.clone();
                    item_clone.RefTerminId = null;
                    item_clone.RefKomplexId = null;
                    item_clone.externalId = null;
                    item_clone.setExtIdNull();
                    item = item_clone;
                }
                else if (einsatz.isSonderaufgabe()) {
                    item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
                    item.setModified();

                    EinsatzItem item_clone = item.clone();
                    item_clone.RefTerminId = null;
                    item_clone.Status = EinsatzStatus.GEPLANT.Id;
                    item_clone.externalId = null;
                    item_clone.setExtIdNull();
                    item = item_clone;

                }
                else {
                    item.Status = EinsatzStatus.GEPLANT.Id;
                    item.setModified();

                    einsatz.Items.remove(item);
                }
                einsatzFortsetzung.Items.addNew(item);
                // Example: start 10:30 with moved items of 15 and 10 minutes gives BisDatum 10:55.
                einsatzFortsetzung.BisDatum.addMinutes(item.IstDauer);
            }
        }
        // A continuation without items is not saved, though changes to the passed Einsatz still
        // reach onConfirm's save.
        if (einsatzFortsetzung.Items.size() > 0) {
            AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatzFortsetzung, true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.einsatz_unterbrechen);
        setTitleOnly(getString(R.string.einsatz_leistungen_unterbrechen));

        timePicker = findViewById(R.id.einsatz_unterbrechen_zeit);
        timePicker.setOnShowTimePickerListener(this);

        zeitraumSpinner = findViewById(R.id.einsatz_unterbrechen_zeitraum);
        // 1000 is the request code handleActivityResult matches for the Zeitraum choose list.
        zeitraumSpinner.setDataType(1000);
        zeitraumSpinner.setOnShowChooseListActivity(new EinsatzUnterbrechenListener(this));
        timePicker.setNoneEnabled(getEinsatz().isStationaerEinsatz());

        copySwitch = findViewById(R.id.einsatz_unterbrechen_copy_zeitleistung);
        // Hidden and unchecked until updateCopySwitch runs in onResumeList.
        copySwitch.setVisibility(View.GONE);
        copySwitch.setChecked(false);

        // During ANFAHRT the item card is hidden and the confirm button gets the Anfahrt label; a
        // Sonderaufgabe also hides the item card.
        if (getEinsatz().Status == EinsatzStatus.ANFAHRT.Id) {
            setViewVisibility(R.id.einsatz_unterbrechen_card_items, View.GONE);
            setBottomButtons(R.string.cancel, R.string.einsatz_leistungen_unterbrechen_anfahrt);
        }
        else {
            if (getEinsatz().isSonderaufgabe())
                setViewVisibility(R.id.einsatz_unterbrechen_card_items, View.GONE);

            setBottomButtons(R.string.cancel, R.string.einsatz_leistungen_unterbrechen);
        }

        setContainerState(R.id.einsatz_unterbrechen_card_zeit, false);
    }

    public final void updateCopySwitch() {
        // Only a time-based Einsatz shows the switch, and it starts checked. A hidden switch stays
        // unchecked, so no time-based copies are made for other Einsaetze.
        if (getEinsatz().isZeitbasiert()) {
            copySwitch.setVisibility(View.VISIBLE);
            copySwitch.setChecked(true);
        }
        else {
            copySwitch.setVisibility(View.GONE);
            copySwitch.setChecked(false);
        }
    }

    @Override
    public final void restoreListState() {
        if (getEinsatz() != null) {
            // A new adapter is created on every call and refilled with the current items of the
            // Einsatz.
            setListAdapter(itemAdapter = new EinsatzUnterbrechenListAdapter(this, this, R.layout.einsatz_unterbrechen_item));
            Einsatz current = getEinsatz();
            MyArrayList<EinsatzItem> items = getEinsatz().getItems();
            itemAdapter.items.clear();
            if (current != null) {
                itemAdapter.items.addAll(items);
            }
            itemAdapter.commitNewItem();
        }
        super.restoreListState();
    }
}
