/*
 * Edits a single Fixierung protocol entry for one client, either a new Start/Ende entry for a
 * Maßnahme or an existing one opened from the list. onCreate wires the form controls and takes
 * client, Maßnahme, type or saved state from the intent. onResumeList fills the controls from
 * protokoll and shows up to five earlier entries. Results from the text and type pickers flow back
 * through onActivityResultReceived into the controls and then saveForm. The verwaltung/protokoll
 * pair is shared through AppServices.hashFilter under two keys: written by startProtokoll and
 * onPause, read by restoreState and onCreate, and removed by onConfirm.
 */
package de.peltevia.vivendimobil.gui.fixierung;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.FixierungProtokoll;
import de.peltevia.vivendimobil.data.classes.FixierungProtokollType;
import de.peltevia.vivendimobil.data.classes.FixierungVerwaltung;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelItemContainer;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.DeferredCallRunnable2;
import unnamed.FixierungDayFilter;
import unnamed.FixierungEditItemAdapter;
import unnamed.ListenerDispatcher;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SegmentListener;
import unnamed.TextFormatUtils;

public class FixierungEdit extends BaseActivity implements SegmentListener {

    /**
     * The Maßnahme record that protokoll belongs to; startProtokoll copies its externalId,
     * Bemerkung and type description into the protocol, and onConfirm checks the date against its
     * AbDatum/BisDatum.
     */
    public FixierungVerwaltung verwaltung;
    /**
     * The entry being edited; it stays null until startProtokoll creates it, it is loaded by id,
     * or it is restored from hashFilter, and saveForm skips all work while it is null.
     */
    public FixierungProtokoll protokoll;
    public LabelSpinner artSpinner;
    public LabelSpinner typSpinner;
    public BemerkungView massnahmeView;
    public BemerkungView beobachtungView;
    public BemerkungView bemerkungView;
    public LabelDatePicker datePicker;
    public LabelTimePicker timePicker;
    public FixierungEditItemAdapter itemAdapter;

    /**
     * Loaded only once, on the first onResumeList, and then kept; it decides whether a Maßnahme
     * can be picked automatically when it has exactly one element.
     */
    public ArrayList verwaltungList = null;

    @Override
    public final void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // Reads back the pair that onPause or startProtokoll stored under the same two keys.
        verwaltung = AppServices.hashFilter.getTypedValue("SAVED_FIXIERUNG_VERWALTUNG", FixierungVerwaltung.class);
        protokoll = AppServices.hashFilter.getTypedValue("SAVED_FIXIERUNG_PROTOKOLL", FixierungProtokoll.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.fixierung_edit);
        setTitleOnly(getString(R.string.fixierung_protokoll_edit));
        artSpinner = (LabelSpinner)findViewById(R.id.fixierung_edit_art);
        artSpinner.updateHint();
        artSpinner.setDataType(87);
        // The info icon and the art list chooser are handled by dispatcher objects bound to this
        // activity; typ, text and picker events go to this activity directly.
        artSpinner.setEndIconAction(R.id.icon_info, new DeferredCallRunnable2(this, 2));
        artSpinner.setOnShowChooseListActivity(new ListenerDispatcher(this, 1));
        typSpinner = (LabelSpinner)findViewById(R.id.fixierung_edit_typ);
        typSpinner.setDataType(86);
        // A new form starts with the type Start preselected; startProtokoll or a protocol loaded
        // later may replace it.
        typSpinner.setSelectedValue(FixierungProtokollType.Start.getId(), FixierungProtokollType.Start.toString());
        typSpinner.setOnShowChooseListActivity(this);
        massnahmeView = (BemerkungView)findViewById(R.id.fixierung_edit_massnahme);
        // The first configure argument (1000, 1001, 1002) is the datatype that onUpdate switches
        // on and later the request code that onActivityResultReceived matches to pick the view to
        // fill.
        massnahmeView.configure(1000, -1, getString(R.string.einsatz_liste_menu_massnahme), "");
        massnahmeView.setOnShowBemerkungActivity(this);
        beobachtungView = (BemerkungView)findViewById(R.id.fixierung_edit_beobachtung);
        beobachtungView.configure(1001, -1, getString(R.string.fixierung_edit_beobachtung), "");
        beobachtungView.setOnShowBemerkungActivity(this);
        bemerkungView = (BemerkungView)findViewById(R.id.fixierung_edit_bemerkung);
        bemerkungView.configure(1002, -1, getString(R.string.bemerkung), "");
        bemerkungView.setOnShowBemerkungActivity(this);
        datePicker = (LabelDatePicker)findViewById(R.id.fixierung_edit_datum);
        datePicker.updateHint();
        datePicker.datePickerListener = this;
        datePicker.positiveButtonListener = new PositiveButtonClickDispatcher(this, 6);
        timePicker = (LabelTimePicker)findViewById(R.id.fixierung_edit_zeit);
        timePicker.updateHint();
        timePicker.setOnShowTimePickerListener(this);
        // Both pickers start at the same current moment; startProtokoll and saveForm later merge
        // them back into one MyDateTime.
        MyDateTime current = new MyDateTime(MyDateTime.getCurrentDateTime());
        datePicker.setDate(current);
        timePicker.setTime(current);
        setBottomButtons(R.string.cancel, R.string.save);
        setContainerState(R.id.fixierung_edit_card_art, false);
        setContainerState(R.id.fixierung_edit_card_letzte_angaben, false);
        View header = findViewById(R.id.fixierung_edit_card_letzte_angaben);
        if (header != null)
            ((LabelItemContainer)header).dividerView.setVisibility(View.GONE);
        setContainerState(R.id.fixierung_edit_card_dokumentation, false);
        // Every input follows the activity's readOnly flag, so an entry opened read-only can be
        // viewed but not changed.
        artSpinner.setEnabled(!readOnly);
        typSpinner.setEnabled(!readOnly);
        datePicker.setEnabled(!readOnly);
        timePicker.setEnabled(!readOnly);
        massnahmeView.setEnabled(!readOnly);
        beobachtungView.setEnabled(!readOnly);
        bemerkungView.setEnabled(!readOnly);
        // -1 means no Zusatz id was passed; otherwise client and Maßnahme are resolved from the
        // extras and a protocol is started right away.
        final int zollKapitel = getIntent().getIntExtra("IN_PARAM_ZUSATZ_ID", -1);
        if (zollKapitel != -1) {

            // Klient und Verwaltung zur übergebenen Zusatz-ID laden
            klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
            verwaltung = AppServices.booleanTwentySixth.findFixierungByMassnahme(klient.externalId, zollKapitel);
            if (verwaltung != null)
                startProtokoll(verwaltung);
        }
        // Only takes effect when a protocol already exists at this point, that is when the
        // Zusatz-id branch above started one, and it overrides the Start/Ende choice made there.
        int typId = getIntent().getIntExtra("IN_PARAM_TYP_ID", 0);
        if (typId != 0) {

            // Typ aus der übergebenen Zusatz-ID übernehmen
            if (protokoll != null)
                protokoll.TypeId = FixierungProtokollType.getByZusatzId(typId).getId();
        }
        // Runs last in onCreate, so after recreation the saved pair replaces whatever the intent
        // branches set up.
        if (savedState != null) {

            // Gespeicherten Zustand wiederherstellen
            verwaltung = AppServices.hashFilter.getTypedValue("SAVED_FIXIERUNG_VERWALTUNG", FixierungVerwaltung.class);
            protokoll = AppServices.hashFilter.getTypedValue("SAVED_FIXIERUNG_PROTOKOLL", FixierungProtokoll.class);
        }
    }

    @Override
    public final void onResumeList() {
        updateKlientTitle(getString(R.string.fixierung_protokoll_edit), false);
        if (verwaltungList == null) {
            // Builds the client's Maßnahme list once and removes the entries that
            // FixierungDayFilter matches; later resumes reuse the filtered list.
            verwaltungList = (ArrayList) AppServices.booleanTwentySixth.getEntriesForKlient(klient.externalId);
            verwaltungList.removeIf(new FixierungDayFilter(this, 0));
        }
        // An existing entry is loaded by id only if nothing was restored; its Maßnahme is then
        // looked up through the protocol's MassnahmeId.
        if (protokoll == null && getIntent().hasExtra("IN_PARAM_PROTOKOLL_ID")) {

            // Protokoll über die übergebene ID laden
            protokoll = (FixierungProtokoll) AppServices.booleanTwentyNinth.dao.findById(getIntent().getIntExtra("IN_PARAM_PROTOKOLL_ID", 0));
            if (protokoll != null)
                verwaltung = (FixierungVerwaltung) AppServices.booleanTwentySixth.findByExtId(protokoll.MassnahmeId);
        }
        // With no Maßnahme chosen yet and exactly one candidate, that one is taken and a new
        // protocol is started without asking; with zero or several, verwaltung stays null.
        if (verwaltung == null && verwaltungList.size() == 1) {

            // Neue Fixierung starten
            verwaltung = (FixierungVerwaltung) verwaltungList.get(0);
            startProtokoll(verwaltung);
        }
        if (protokoll != null) {
            artSpinner.setSelectedValue(protokoll.MassnahmeId, protokoll.Art);
            // The type text comes from FixierungProtokollType, so TypeId must be one of its known
            // ids.
            typSpinner.setSelectedValue(protokoll.TypeId, FixierungProtokollType.getById(protokoll.TypeId).toString());
            datePicker.setDate(protokoll.Datum);
            timePicker.setTime(protokoll.Datum);
            massnahmeView.setText(protokoll.Massnahme);
            beobachtungView.setText(protokoll.Beobachtung);
            bemerkungView.setText(protokoll.Bemerkung);
        }

        // Liste der vorherigen Fixierungen
        final LabelItemContainer letzteAngaben = (LabelItemContainer) findViewById(R.id.fixierung_edit_card_letzte_angaben);
        // The earlier-entries card appears only for a new protocol with a known Maßnahme; in every
        // other case it is hidden and the rest of this method is skipped.
        if (protokoll == null || !protokoll.isNew() || verwaltung == null) {
            letzteAngaben.setVisibility(View.GONE);
            return;
        }
        LabelHeader dokumentationHeader = (LabelHeader) findViewById(R.id.fixierung_edit_dokumentation_header);
        dokumentationHeader.setText(getString(R.string.fixierung_edit_neue_fixierung));
        letzteAngaben.setVisibility(View.VISIBLE);
        setTextById(android.R.id.empty, getString(R.string.fixierung_edit_empty_list));
        itemAdapter = new FixierungEditItemAdapter(this, this, R.layout.klient_fixierung_edit_item,
                (LinearLayout) findViewById(android.R.id.list));
        itemAdapter.items.clear();

        // höchstens die letzten 5 Einträge
        ArrayList letzteEintraege = AppServices.booleanTwentyNinth.getProtokolleOfMassnahme(klient.externalId, verwaltung.externalId);
        // Copies at most five entries in the order the query returns them: with eight results only
        // the first five are shown, with three all three are shown.
        for (int i = 0; i < 5 && i < letzteEintraege.size(); i++) {
            itemAdapter.items.add((FixierungProtokoll) letzteEintraege.get(i));
        }
        itemAdapter.commitNewItem();
        // Switches between the empty-state text and the list according to how many items the
        // adapter ended up with.
        if (itemAdapter.getCount() > 0) {
            setViewVisibility(android.R.id.empty, View.GONE);
            setViewVisibility(android.R.id.list, View.VISIBLE);
        } else {
            setViewVisibility(android.R.id.empty, View.VISIBLE);
            setViewVisibility(android.R.id.list, View.GONE);
        }
    }

    /**
     * Creates the protocol on first use (ModFlag 2) or reuses the existing one, then fills client,
     * Maßnahme and master-data text. Start or Ende is chosen from the first stored entry, the date
     * from the pickers and the texts from the three views. The pair is then stored in hashFilter.
     * It reads klient and the pickers, so the views must already be bound.
     */
    public final void startProtokoll(FixierungVerwaltung verwaltung) {

        // Verwaltung dem Protokoll zuweisen ...
        if (protokoll == null) {
            protokoll = new FixierungProtokoll();
            protokoll.ModFlag = 2;
        }
        protokoll.Systemzeit = MyDateTime.getCurrentDateTime();
        protokoll.KlientId = klient.externalId;
        protokoll.MassnahmeId = verwaltung.externalId;
        protokoll.Art = DaoHolderMain.globalInitFixierungDao.describeById(verwaltung.MassnahmeId);
        String bemerkung = verwaltung.Bemerkung;
        // A non-empty Bemerkung is followed by two CRLF pairs and then the Maßnahme type line. For
        // example "Bettgitter" becomes "Bettgitter\r\n\r\n" followed by the formatted type text;
        // with an empty Bemerkung only the type line remains.
        protokoll.BemerkungInStammdaten = new StringBuilder(!TextUtils.isEmpty(bemerkung) ? bemerkung + "\r\n\r\n" : bemerkung)
                .append(getString(R.string.fixierung_edit_detail_massnahme_ist,
                        DaoHolderMain.globalInitFreiheitsbeschraenkungDao.describeById(verwaltung.TypId))).toString();

        // Folgt auf einen Start-Eintrag, wird ein Ende-Eintrag angelegt
        List lastecommitId = AppServices.booleanTwentyNinth.getProtokolleOfMassnahme(klient.externalId, verwaltung.externalId);
        // If the first returned entry for this Maßnahme is a Start, the new entry becomes Ende;
        // with no entries or any other type it becomes Start.
        if (lastecommitId.size() > 0 &&
                ((FixierungProtokoll)lastecommitId.get(0)).TypeId == FixierungProtokollType.Start.getId())
            protokoll.TypeId = FixierungProtokollType.Ende.getId();
        else
            protokoll.TypeId = FixierungProtokollType.Start.getId();
        MyDateTime datum = datePicker.getDate();
        datum.setTime(timePicker.getTime());
        protokoll.Datum = datum;
        protokoll.Bemerkung = bemerkungView.getText();
        protokoll.Massnahme = massnahmeView.getText();
        protokoll.Beobachtung = beobachtungView.getText();
        // Stores the field verwaltung rather than the parameter; the two are the same object at
        // every call site here.
        AppServices.hashFilter.setValue("SAVED_FIXIERUNG_VERWALTUNG", this.verwaltung);
        AppServices.hashFilter.setValue("SAVED_FIXIERUNG_PROTOKOLL", protokoll);
    }

    @Override
    public final boolean onConfirm() {
        // Only RESULT_OK validates and saves; any other code just clears the saved pair and
        // finishes with that code and an empty intent.
        int code = resultCode;
        final Intent intent = new Intent();
        if (code == RESULT_OK) {

            // Datum prüfen ...
            MyDateTime datum = datePicker.getDate();
            datum.setTime(timePicker.getTime());
            if (MyDateTime.getCurrentDateTime().after(datum)) {
                datePicker.setErrorFromResource(R.string.fixierung_warnung_datum);
                return false;
            }
            if (MyDateTime.getCurrentDateTime().afterTime(datum)) {
                timePicker.setErrorFromResource(R.string.fixierung_warnung_datum);
                return false;
            }

            // Grenzen des Verwaltungs-Zeitraums überschritten ...
            if (!verwaltung.AbDatum.isEmpty() && datum.after(verwaltung.AbDatum) ||
                    (!verwaltung.BisDatum.isEmpty() && datum.before(verwaltung.BisDatum))) {
                datePicker.setErrorFromResource(R.string.fixierung_edit_zeitraum_invalid);
                return false;
            }
            // saveForm copies the controls into protokoll before it is marked modified and saved,
            // and the resulting externalId is returned as OUT_PARAM_ID.
            saveForm();
            protokoll.setModified();
            AppServices.booleanTwentyNinth.saveRecord(protokoll, true);
            intent.putExtra("OUT_PARAM_ID", protokoll.externalId);
        }
        // Removes the saved pair on both save and cancel, so a later start does not pick up a
        // stale protocol.
        AppServices.hashFilter.removeValue("SAVED_FIXIERUNG_VERWALTUNG");
        AppServices.hashFilter.removeValue("SAVED_FIXIERUNG_PROTOKOLL");
        finishWithResult(code, intent);
        return true;
    }

    /**
     * Copies every control value into protokoll, including art and MassnahmeId from the art
     * spinner, and sets Systemzeit and Signature anew on each call. It is called after each picker
     * result and in onPause, so protokoll always mirrors the form.
     */
    public final void saveForm() {
        if (protokoll != null) {
            MyDateTime datum = datePicker.getDate();
            datum.setTime(timePicker.getTime());
            protokoll.Datum = datum;
            protokoll.Systemzeit = MyDateTime.getCurrentDateTime();
            protokoll.Art = artSpinner.getSelectedData();
            protokoll.MassnahmeId = artSpinner.getSelectedId();
            protokoll.TypeId = typSpinner.getSelectedId();
            protokoll.Bemerkung = bemerkungView.getText();
            protokoll.Massnahme = massnahmeView.getText();
            protokoll.Beobachtung = beobachtungView.getText();
            protokoll.Signature = AppServices.hashFilter.getHandzeichen();
        }
    }

    @Override
    public final void onUpdate(int datatype, int requestCode, String inhalt) {

        // Bemerkungen anzeigen und bearbeiten
        Intent intent = new Intent(this, ChooseBemerkung.class);
        String header;
        String info;
        boolean readonly = readOnly;
        int replaceTyp = 0;
        switch (datatype) {
            case 1000:
                header = getString(R.string.einsatz_liste_menu_massnahme);
                info = inhalt;
                break;
            case 1001:
                header = getString(R.string.fixierung_edit_beobachtung);
                info = inhalt;
                break;
            case 1002:
                header = getString(R.string.bemerkung);
                info = inhalt;
                // Only the Bemerkung view passes a replace type (24); Massnahme and Beobachtung
                // pass 0.
                replaceTyp = 24;
                break;
            default:

                // Stammdaten der Maßnahme schreibgeschützt anzeigen
                if (verwaltung != null && protokoll != null) {
                    header = protokoll.Art;
                    info = protokoll.BemerkungInStammdaten;
                    String sPeriod = TextFormatUtils.formatPeriodWithTime(new Zeitraum(verwaltung.AbDatum, verwaltung.BisDatum), true, false);
                    intent.putExtra("IN_PARAM_REPLACE_P", sPeriod);
                    readonly = true;
                } else
                    return;
        }
        intent.putExtra("IN_PARAM_TEXT", info);
        intent.putExtra("IN_PARAM_HEADER", header);
        intent.putExtra("IN_PARAM_READONLY", readonly);
        // The requestCode argument of this callback is what is passed as the maximum length, not
        // the code used to start the activity.
        intent.putExtra("IN_PARAM_MAX_LENGTH", requestCode);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        intent.putExtra("IN_PARAM_TYPE", replaceTyp);
        startActivityWithRequestCode(datatype, intent);
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int intVal, Intent intent) {

        // Auswahl Freiheitbeschränkung
        if (intVal == RESULT_OK) {
            // 1003 returns a chosen Maßnahme id, which is resolved and used to start a protocol
            // for it.
            if (requestCode == 1003) {
                int id = intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                verwaltung = (FixierungVerwaltung) AppServices.booleanTwentySixth.findByExtId(id);
                startProtokoll(verwaltung);
            } else {
                // The type chooser result comes back under the spinner's dataType, the value set
                // with setDataType(86) in onCreate.
                if (requestCode == typSpinner.dataType) {

                    // Auswahl Typ
                    int id = intent.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                    String short_ = intent.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                    typSpinner.setSelectedValue(id, short_);
                    saveForm();
                } else {
                    if (requestCode == 1000) {

                        // Massnahme
                        String text = intent.getStringExtra("IN_PARAM_TEXT");
                        massnahmeView.setText(text);
                        saveForm();
                    } else {
                        if (requestCode == 1001) {

                            // Beobachtung
                            String text = intent.getStringExtra("IN_PARAM_TEXT");
                            beobachtungView.setText(text);
                            saveForm();
                        } else if (requestCode == 1002) {

                            // Bemerkung
                            String text = intent.getStringExtra("IN_PARAM_TEXT");
                            bemerkungView.setText(text);
                            saveForm();
                        }
                    }
                }
            }
            // After any accepted result the form is refilled and flagged as modified; cancelled
            // results skip both steps but are still passed on to onActivityResult.
            onResumeList();
            setModified(true);
        }
        onActivityResult(requestCode, intVal, intent);
    }

    @Override
    public final List getPflichtFelder() {
        MyArrayList list = new MyArrayList<>();
        // The art spinner is the only required field this form reports.
        list.addWithoutNull(artSpinner.getPflichtFeld());
        return list;
    }

    @Override
    public final void onPause() {
        // Syncs the form into protokoll first, so the stored pair holds the latest input when the
        // activity is recreated.
        saveForm();
        AppServices.hashFilter.setValue("SAVED_FIXIERUNG_VERWALTUNG", verwaltung);
        AppServices.hashFilter.setValue("SAVED_FIXIERUNG_PROTOKOLL", protokoll);
        super.onPause();
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Activity;
    }

    public static final int DEFAULT_VALUE = 0;
}
