/*
 * Edits one HNRDeviceWartungsprotokoll record of an HNRDevice. onCreate wires the date pickers,
 * choice spinners, remark views and appointment text fields, and reads the device and inspection
 * type from the intent. onPostSync then loads an existing record by id, restores one from saved
 * state, or builds a new one whose dates and appointment texts come from the device and the type,
 * and fills the controls from it. Choice lists and remark texts are edited in separate activities
 * keyed by request code, and their results come back through handleActivityResult. collectInput
 * copies the controls into the shared protokoll object, which onSaveInstanceState serializes and
 * onConfirm saves.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.MyEditText;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppServices;
import unnamed.AppStateStore;
import unnamed.BaseActivity;
import unnamed.PflichtFeld;
import unnamed.SegmentListener;

/**
 * Acts as the SegmentListener for its own controls, so chooser and remark launches from the
 * spinners and remark views come back to this activity.
 */
public class HausnotrufDeviceWartungsprotokollEdit extends BaseActivity implements SegmentListener {
    
    public LabelSpinner ergebnisSpinner;
    public LabelSpinner messgeraetSpinner;
    public BemerkungView pruefBemerkung;
    public BemerkungView ergebnisBemerkung;
    public BemerkungView maengelBemerkung;

    /**
     * Record being edited; every control reads from and writes back to this one object, and it
     * survives recreation through the SAVED_PROTOKOLL bundle entry.
     */
    public HNRDeviceWartungsprotokoll protokoll = null;
    /**
     * Device the record belongs to; onConfirm saves nothing while it is null.
     */
    public HNRDevice device = null;

    /**
     * Stays UNGUELTIG unless the intent supplies a positive IN_PARAM_HNRBUCH_ART in onCreate or
     * any IN_PARAM_HNRBUCH_ART in onPostSync.
     */
    public HNRDeviceWartungsprotokoll.HilfsmittelPruefArt pruefArt = HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.UNGUELTIG;
    public LabelDatePicker datumPicker = null;
    public LabelDatePicker terminPicker = null;
    public MyEditText terminBetreffEdit, terminInhaltEdit;
    public LabelNumberPicker fristPicker;
    public LabelSwitch pruefplaketteSwitch;

    /**
     * Runs after onCreate has looked up every control, so all control fields are set before they
     * are filled here.
     */
    @Override
    public final void onPostSync() {
        if (savedState == null) {
            if (this.getIntent().hasExtra("IN_PARAM_HNRBUCH_ID")) {
                protokoll = (HNRDeviceWartungsprotokoll) AppServices.hnrWartungsprotokollRepo.dao
                        .findById(this.getIntent().getIntExtra("IN_PARAM_HNRBUCH_ID", 0));
                if (protokoll != null) {
                    // The subtitle uses pruefArt as onCreate set it, because the type extra is
                    // only reread a few lines below.
                    setTitleAndSubtitleText(getString(R.string.hnr_device_pruefung),
                            HNRDeviceWartungsprotokoll.getBezeichnungByWartungstyp(pruefArt));
                }
            }
            if (this.getIntent().hasExtra("IN_PARAM_HNRDEVICE_ID")) {
                device = (HNRDevice) AppServices.hnrDeviceRepository.dao
                        .findById(this.getIntent().getIntExtra("IN_PARAM_HNRDEVICE_ID", 0));
            }
            if (this.getIntent().hasExtra("IN_PARAM_HNRBUCH_ART")) {
                pruefArt = HNRDeviceWartungsprotokoll.HilfsmittelPruefArt
                        .get(this.getIntent().getIntExtra("IN_PARAM_HNRBUCH_ART", 0));
            }
            // No id given or no record found: a new record is built with the current time as Datum
            // and the inspection type as Kontrollart.
            if (protokoll == null) {
                protokoll = new HNRDeviceWartungsprotokoll();

                protokoll.Datum = MyDateTime.getCurrentDateTime();
                protokoll.Kontrollart = pruefArt.getId();
                // The next appointment and the deadline value are derived from the device for this
                // type, counted from the new record's Datum.
                protokoll.NaechsterTermin.setDate(device.GetNextWartungsTerminByArt(pruefArt, protokoll.Datum));
                fristPicker.setValue(device
                        .getWartungFristByArt(HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.get(protokoll.Kontrollart)));
                setTitleAndSubtitleText(getString(R.string.hausnotruf_pruefung_neu),
                        HNRDeviceWartungsprotokoll.getBezeichnungByWartungstyp(pruefArt));

                protokoll.NaechsterTerminBetreff = HNRDeviceWartungsprotokoll.getTerminBetreff(device);
                protokoll.NaechsterTerminInhalt = HNRDeviceWartungsprotokoll.getTerminInhalt(device, pruefArt);
            }
        } else {
            // On recreation the record comes only from the bundle; the intent extras are not
            // reread, so device and pruefArt keep the values onCreate gave them.
            protokoll = (HNRDeviceWartungsprotokoll) savedState.getSerializable("SAVED_PROTOKOLL");
        }

        if (protokoll != null) {
            fristPicker.setValue(device
                    .getWartungFristByArt(HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.get(protokoll.Kontrollart)));

            // A stored appointment wins; without one the picker shows the date the device derives
            // from the type and the record's Datum.
            if (protokoll.NaechsterTermin != null)
                terminPicker.setDate(protokoll.NaechsterTermin);
            else
                terminPicker.setDate(device.GetNextWartungsTerminByArt(pruefArt, protokoll.Datum));

            if (protokoll.Ergebnis != null)
                ergebnisSpinner.setSelectedValue(protokoll.Ergebnis,
                        DaoHolderMain.globalInitHilfsmittelErgebnisDao.describeById(protokoll.Ergebnis));
            if (protokoll.Messgeraet != null)
                messgeraetSpinner.setSelectedValue(protokoll.Messgeraet,
                        DaoHolderMain.globalInitHilfsmittelMessgeraetDao.describeById(protokoll.Messgeraet));
            pruefplaketteSwitch.setChecked(protokoll.Pruefplakette);

            datumPicker.setDate(protokoll.Datum);
            if (protokoll.Bemerkung != null)
                pruefBemerkung.setText(protokoll.Bemerkung);
            if (protokoll.PruefErgebnis != null)
                ergebnisBemerkung.setText(protokoll.PruefErgebnis);
            if (protokoll.Maengel != null)
                maengelBemerkung.setText(protokoll.Maengel);

            if (protokoll.NaechsterTerminBetreff != null)
                terminBetreffEdit.setText(protokoll.NaechsterTerminBetreff);
            if (protokoll.NaechsterTerminInhalt != null)
                terminInhaltEdit.setText(protokoll.NaechsterTerminInhalt);

            // A fresh start ends with the screen marked unmodified after filling it; after a
            // restore the modified flag is not touched here.
            if (savedState == null) setModified(false);
        }

        // Every editable control follows readOnly; fristPicker is left out because onCreate
        // already disables it.
        boolean isEnabled = !readOnly;
        datumPicker.setEnabled(isEnabled);
        ergebnisSpinner.setEnabled(isEnabled);
        messgeraetSpinner.setEnabled(isEnabled);
        pruefplaketteSwitch.setEnabled(isEnabled);
        terminPicker.setEnabled(isEnabled);
        pruefBemerkung.setEnabled(isEnabled);
        ergebnisBemerkung.setEnabled(isEnabled);
        maengelBemerkung.setEnabled(isEnabled);
        terminBetreffEdit.setEnabled(isEnabled);
        terminInhaltEdit.setEnabled(isEnabled);
        
        // The appointment container is shown only when the record holds a non-empty next
        // appointment, and is gone otherwise.
        if (protokoll.NaechsterTermin != null && !protokoll.NaechsterTermin.isEmpty()) {
            findViewById(R.id.hnr_wartung_edit_naechsterTermin_container).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.hnr_wartung_edit_naechsterTermin_container).setVisibility(View.GONE);
        }

        super.onPostSync();
    }

    /**
     * Writes the controls and the current user's data into protokoll; onSaveInstanceState and
     * onConfirm both call it before using the record.
     */
    public final void collectInput() {
        // Each spinner has its own "nothing chosen" id: for Ergebnis -1 becomes null, so id 3 is
        // stored as 3 and -1 as null.
        protokoll.Ergebnis = ergebnisSpinner.getSelectedId() == -1 ? null : Integer.valueOf(ergebnisSpinner.getSelectedId());
        // For Messgeraet the empty id is 0, so 0 becomes null and any other id is boxed.
        protokoll.Messgeraet = messgeraetSpinner.getSelectedId() == 0 ? null : Integer.valueOf(messgeraetSpinner.getSelectedId());
        protokoll.Pruefplakette = pruefplaketteSwitch.getChecked();

        protokoll.Bemerkung = pruefBemerkung.getText();
        protokoll.PruefErgebnis = ergebnisBemerkung.getText();
        protokoll.Maengel = maengelBemerkung.getText();

        // Company, source type, employee and handwriting mark are always overwritten from fixed
        // values and the app state, whatever the record held before.
        protokoll.FirmaId = -1;
        protokoll.Firma = "Eigene Einrichtung";
        protokoll.VonArt = "Interner Dienst";
        protokoll.MitarbeiterId = AppServices.appState.getMitarbeiterId();
        protokoll.Mitarbeiter = AppServices.appState.getCurrentBenutzer().toString();
        // Systemzeit is stamped with the time of this call, so saving again after a restore
        // refreshes it.
        protokoll.Systemzeit = new MyDateTimeSeconds(MyDateTimeSeconds.getCurrentDateTime());
        // Datum is taken from the value in datumPicker.
        protokoll.Datum.setDateTime(datumPicker.getDate());
        // Both dates are written into the record's existing date objects rather than replacing
        // them.
        protokoll.NaechsterTermin.setDateTime(terminPicker.getDate());

        protokoll.NaechsterTerminBetreff = terminBetreffEdit.getText().toString();
        protokoll.NaechsterTerminInhalt = terminInhaltEdit.getText().toString();

        protokoll.Hdz = AppServices.appState.getHandzeichen();
    }

    /**
     * Handles only RESULT_OK results here; every result, OK or not, is afterwards passed on to
     * onActivityResult.
     */
    @Override
    public final void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            // A spinner's chooser uses the spinner's data type as request code, so the code alone
            // tells which spinner the returned id and text belong to.
            if (requestCode == ergebnisSpinner.dataType.intValue()) {
                final int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                if (selectedId != ergebnisSpinner.getSelectedId()) {
                    ergebnisSpinner.setSelectedValue(selectedId, selectedText);
                }
            }
            if (requestCode == messgeraetSpinner.dataType.intValue()) {
                final int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                if (selectedId != messgeraetSpinner.getSelectedId()) {
                    messgeraetSpinner.setSelectedValue(selectedId, selectedText);
                }
            }
            // request codes of the three remark views
            if (requestCode == 5001) {
                final String bemerkung = data.getStringExtra("IN_PARAM_TEXT");
                pruefBemerkung.setText(bemerkung);
            } else if (requestCode == 5002) {
                final String ergebnis = data.getStringExtra("IN_PARAM_TEXT");
                ergebnisBemerkung.setText(ergebnis);
            } else if (requestCode == 5003) {
                final String maengel = data.getStringExtra("IN_PARAM_TEXT");
                maengelBemerkung.setText(maengel);
            }
            // Any OK result that reaches this method marks the screen modified, even when the
            // chosen value did not change.
            setModified(true);
        }
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when a remark view wants its text edited; the request code (5001 to 5003) picks the
     * layout field and the default header.
     */
    @Override
    public final void onUpdate(int requestCode, final int maxLength, final String curWert) {
        String name = "";

        LayoutFeld lf = null;
        if (requestCode == 5001) {
            lf = AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.HNRPruefBemerkung, null);
            name = getString(R.string.hnr_device_bemerkung);
        } else if (requestCode == 5002) {
            lf = AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.HNRPruefErgebnisse, null);
            name = getString(R.string.hnr_device_ergebnis);
        } else if (requestCode == 5003) {
            lf = AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.HNRPruefMaengel, null);
            name = getString(R.string.hnr_device_maengel);
        }
        
        // A configured layout field label replaces the string resource; an unknown request code
        // leaves both the field null and the header empty.
        if (lf != null) name = lf.Bezeichnung;

        final Intent intent = new Intent(this, ChooseBemerkung.class);
        // The request code is also sent as IN_PARAM_TYPE, and the result comes back through
        // handleActivityResult under the same code.
        intent.putExtra("IN_PARAM_TYPE", requestCode);
        intent.putExtra("IN_PARAM_TEXT", curWert);
        intent.putExtra("IN_PARAM_HEADER", name);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        this.startActivityWithRequestCode(requestCode, intent);
    }

    /**
     * Saves only when the result is OK and a device is known; in every case the result is set and
     * true is returned.
     */
    @Override
    public final boolean onConfirm() {
        final Intent returnIntent = new Intent();

        if (resultCode == RESULT_OK) {
            if (device != null) {
                collectInput();

                // The record is tied to the device through its externalId and flagged as changed
                // before it is saved.
                protokoll.HilfsmittelId = device.externalId;
                protokoll.setModified();
                AppServices.hnrWartungsprotokollRepo.saveRecord(protokoll, true);
                // The maintenance page reloads its device, and so its list, from this id (1005).
                returnIntent.putExtra("OUT_PARAM_HNRDEVICE_ID", device.externalId);
            }
        }
        // With a non-OK result or no device the returned intent carries no extras.
        setResultWithRequestCode(resultCode, returnIntent);

        return true;
    }

    /**
     * Builds the controls and reads the intent before onPostSync fills them from the record.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.hausnotruf_device_wartungsprotokoll_edit);

        // activity parameter
        if (this.getIntent().getIntExtra("IN_PARAM_HNRDEVICE_ID", 0) > 0)
            device = (HNRDevice) AppServices.hnrDeviceRepository.dao
                    .findById(this.getIntent().getIntExtra("IN_PARAM_HNRDEVICE_ID", -1));
        // A missing type extra yields 0, which fails the positive check, so pruefArt stays
        // UNGUELTIG; the same rule keeps device null when the device id is absent.
        if (this.getIntent().getIntExtra("IN_PARAM_HNRBUCH_ART", 0) > 0)
            pruefArt = HNRDeviceWartungsprotokoll.HilfsmittelPruefArt
                    .get(this.getIntent().getIntExtra("IN_PARAM_HNRBUCH_ART", -1));

        setTitleAndSubtitleText(getString(R.string.hausnotruf_pruefung),
                HNRDeviceWartungsprotokoll.getBezeichnungByWartungstyp(pruefArt));

        datumPicker = (LabelDatePicker) findViewById(R.id.hnr_wartung_edit_datum);
        datumPicker.updateHint();
        datumPicker.setOnShowDatePickerListener(this);

        terminPicker = (LabelDatePicker) findViewById(R.id.hnr_wartung_edit_naechsterTermin);
        // The next-appointment picker starts at the current time until onPostSync sets the
        // record's value.
        terminPicker.setDate(MyDateTime.getCurrentDateTime());
        terminPicker.updateHint();
        terminPicker.setOnShowDatePickerListener(this);
        fristPicker = (LabelNumberPicker) findViewById(R.id.hnr_frist);
        // The deadline picker only displays the value derived from the device and is never
        // editable.
        fristPicker.setEnabled(false);

        ergebnisSpinner = (LabelSpinner) findViewById(R.id.hnr_wartung_edit_ergebnis);
        ergebnisSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_ERGEBNIS);
        ergebnisSpinner.setOnShowChooseListActivity(this);
        // Layout settings for the result spinner and the three remark views depend on pruefArt, so
        // the type must be known before these calls.
        bindLayoutField(ergebnisSpinner, LayoutFeldType.HNRPruefErgebnis, pruefArt.getId());
        ergebnisSpinner.updateHint();

        messgeraetSpinner = (LabelSpinner) findViewById(R.id.hnr_wartung_edit_messgeraet);
        messgeraetSpinner.setDataType(GlobalInit.GlobalInitType.HILFSMITTEL_MESSGERAET);
        messgeraetSpinner.setOnShowChooseListActivity(this);

        pruefplaketteSwitch = (LabelSwitch) findViewById(R.id.hnr_wartung_edit_pruefplakette);

        pruefBemerkung = (BemerkungView) findViewById(R.id.hnr_bemerkung_view);
        // Each remark view gets its request code here (5001, 5002, 5003); handleActivityResult and
        // onUpdate rely on these exact numbers.
        pruefBemerkung.configure(5001, 2000, getString(R.string.hnr_device_bemerkung),
                getString(R.string.hnr_device_bemerkung_verfassen));
        pruefBemerkung.setOnShowBemerkungActivity(this);
        MyActivityUIHelper.applyLayoutField(pruefBemerkung, LayoutFeldType.HNRPruefBemerkung,
                pruefArt.getId(), this);

        ergebnisBemerkung = (BemerkungView) findViewById(R.id.hnr_bemerkung_ergebnis_view);
        ergebnisBemerkung.setRemark(5002, 4, getString(R.string.hnr_device_ergebnis_doku));
        ergebnisBemerkung.setOnShowBemerkungActivity(this);
        MyActivityUIHelper.applyLayoutField(ergebnisBemerkung, LayoutFeldType.HNRPruefErgebnisse,
                pruefArt.getId(), this);

        maengelBemerkung = (BemerkungView) findViewById(R.id.hnr_bemerkung_maengel_view);
        maengelBemerkung.setRemark(5003, 4, getString(R.string.hnr_device_maengel_doku));
        maengelBemerkung.setOnShowBemerkungActivity(this);
        MyActivityUIHelper.applyLayoutField(maengelBemerkung, LayoutFeldType.HNRPruefMaengel,
                pruefArt.getId(), this);

        terminBetreffEdit = (MyEditText) findViewById(R.id.hnr_termin_betreff_view);
        terminInhaltEdit = (MyEditText) findViewById(R.id.hnr_termin_inhalt_view);

        // All three containers start in the false state set by setContainerState.
        this.setContainerState(R.id.hnr_wartung_edit_wartung, false);
        this.setContainerState(R.id.bemerkung_card, false);
        this.setContainerState(R.id.hnr_wartung_edit_naechsterTermin_container, false);

        // A read-only screen gets no cancel and apply buttons.
        if (!readOnly)
            this.setBottomButtons(R.string.cancel, R.string.apply);
    }

    /**
     * Copies the current control values into protokoll before serializing it, so edits not yet
     * saved survive recreation and are read back in onPostSync.
     */
    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        collectInput();

        savedInstanceState.putSerializable("SAVED_PROTOKOLL", protokoll);
    }

    /**
     * Collects required-field entries; the result spinner adds one through addWithoutNull.
     */
    @Override
    public final List getPflichtFelder() {
        final MyArrayList<PflichtFeld> fields = new MyArrayList<>();

        fields.addWithoutNull(ergebnisSpinner.getPflichtFeld());

        // When the current time lies before the picked appointment date, an entry is added for the
        // appointment picker and the picker shows the future-date warning.
        if (MyDateTime.getCurrentDateTime().beforeTime(terminPicker.getDate())) {
            fields.add(new PflichtFeld(terminPicker.getLabelText(), 2, 0));
            terminPicker.setErrorFromResource(R.string.hausnotruf_warning_termin_date_zukunft);
        }

        return fields;
    }

    /**
     * Always asks for the Activity presentation mode.
     */
    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Activity;
    }
}
