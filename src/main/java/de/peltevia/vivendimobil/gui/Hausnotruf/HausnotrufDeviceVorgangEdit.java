/*
 * Edits one entry of a device assignment's entry list in a dialog-style screen. onCreate binds the
 * controls and loads the shared assignment from hashFilter under
 * "HNR_DEVICE_EDIT_SAVED_HNR_DEVICE". initContent fills the controls from the entry at the passed
 * position, or from a new entry with the current employee and time. Choosers return through
 * onActivityResultReceived, matched by the spinners' data types or 1003. onConfirm writes the
 * controls back, appends new entries, may set the device's end date, and stores the assignment
 * again under the same key.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgang;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordVorgangTyp;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.CallbackHandler;
import unnamed.SegmentListener;

public class HausnotrufDeviceVorgangEdit extends BaseActivity implements SegmentListener {
    public LabelDatePicker datumPicker = null;
    public LabelTimePicker uhrzeitPicker = null;
    public LabelSpinner kategorieSpinner = null;
    public LabelSpinner mitarbeiterSpinner = null;
    public BemerkungView bemerkungView = null;
    public LabelSwitch ausmusternSwitch = null;
    /**
     * Null until initContent runs; it is then either the list element itself, so edits in
     * onConfirm change the assignment's list directly, or a new entry that onConfirm appends.
     */
    public HNRDeviceZuordVorgang vorgang = null;
    /**
     * Loaded in onCreate and written back under the same hashFilter key in onConfirm; initContent
     * and onConfirm dereference it without a null check.
     */
    public HNRDeviceZuord deviceZuord = null;

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void initContent() {
        // The position extra marks editing an existing entry, e.g. position 2 selects the third
        // element of VorgangList; without it a new entry is built below.
        if(getIntent().hasExtra("IN_PARAM_DEVICE_ZUORD_VORGANG_POSITION")) {
            int vorgangPos = getIntent().getIntExtra("IN_PARAM_DEVICE_ZUORD_VORGANG_POSITION", 0);
            vorgang = deviceZuord.VorgangList.get(vorgangPos);
        }

        // New entry: current employee and current time
        if(vorgang == null) {
            vorgang = new HNRDeviceZuordVorgang();
            vorgang.MitarbeiterId = AppServices.hashFilter.getMitarbeiterId();
            vorgang.Datum = new MyDateTime(MyDateTime.getCurrentDateTime());
            vorgang.ModFlag = 2;
        }

        if(vorgang != null) {
            datumPicker.setDate(vorgang.Datum);
            uhrzeitPicker.setTime(vorgang.Datum);

            HNRDeviceZuordVorgangTyp vorgangTyp = HNRDeviceZuordVorgangTyp.getById(vorgang.Typ);
            // The spinner shows the type's Id with its text, and that selected Id later decides
            // the switch visibility and the stored Typ.
            kategorieSpinner.setSelectedValue(vorgangTyp.Id, vorgangTyp.toString());

            Mitarbeiter mitarbeiter = AppServices.mitarbeiterFilter.findById(vorgang.MitarbeiterId);
            // An employee id that the filter cannot resolve is still shown, as "Mitarbeiter" plus
            // the id, e.g. id 17 gives "Mitarbeiter17"; a null id leaves the spinner unchanged.
            if(mitarbeiter != null)
                mitarbeiterSpinner.setSelectedValue(vorgang.MitarbeiterId, mitarbeiter.toString());
            else if(vorgang.MitarbeiterId != null)
                mitarbeiterSpinner.setSelectedValue(vorgang.MitarbeiterId, "Mitarbeiter" + vorgang.MitarbeiterId);

            bemerkungView.setText(vorgang.Beschreibung);
            ausmusternSwitch.setChecked(vorgang.Ausmustern);

            // Only on a fresh start is the modified flag cleared, so filling the controls is not
            // counted as a user change; after a restore the flag is left as it was.
            if(savedState == null)
                setModified(false);
        }

        // The switch only applies to removals in editable mode
        ausmusternSwitch.setVisibility(kategorieSpinner.getSelectedId() ==
                HNRDeviceZuordVorgangTyp.Abbau.Id && !readOnly ?
                View.VISIBLE : View.GONE);

        readOnly = readOnly;

        // The remark view and the switch are not disabled here; in read-only mode the switch is
        // hidden through its visibility instead.
        datumPicker.setEnabled(!readOnly);
        uhrzeitPicker.setEnabled(!readOnly);
        kategorieSpinner.setEnabled(!readOnly);
        mitarbeiterSpinner.setEnabled(!readOnly);

        // The base class is called only after every control has been filled.
        super.initContent();
    }

    @Override
    public final void onUpdate(int typ, int maxChars, String text) {
        // The chooser gets the remark type, current text, length limit and read-only flag, so in
        // read-only mode it can show the text without allowing edits.
        final String headerText = getString(R.string.choose_bemerkung_header);
        final Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", typ);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_HEADER", headerText);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxChars);

        // Request code 1003 is matched in onActivityResultReceived to take the returned remark.
        startActivityWithRequestCode(1003, intent);
    }

    @Override
    public final List getPflichtFelder() {
        // Each of the three required controls contributes an entry only when it returns a non-null
        // value, so an empty list means none is reported as missing.
        MyArrayList fehlFelder = new MyArrayList<>();
        fehlFelder.addWithoutNull(datumPicker.getPflichtFeld());
        fehlFelder.addWithoutNull(mitarbeiterSpinner.getPflichtFeld());
        fehlFelder.addWithoutNull(kategorieSpinner.getPflichtFeld());
        return fehlFelder;
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        // Only a confirmed result writes back; otherwise the screen finishes with the same code
        // and an empty intent, leaving the entry and the stored assignment untouched.
        if(resultCode == RESULT_OK) {
            if(vorgang != null) {
                // A fresh value takes its date part from the date picker and its time part from
                // the time picker.
                MyDateTime datum = new MyDateTime();
                datum.setDate(datumPicker.getDate());
                datum.setTime(uhrzeitPicker.getTime());
                vorgang.Datum = datum;
                vorgang.MitarbeiterId = mitarbeiterSpinner.getNullableValue();
                vorgang.Typ = kategorieSpinner.getSelectedId();
                vorgang.Beschreibung = bemerkungView.getText();
                HNRDevice device;
                // Retiring the device on removal ends its validity at the entry's date
                if (vorgang.Typ == HNRDeviceZuordVorgangTyp.Abbau.Id &&
                        ausmusternSwitch.getChecked()) {
                    device = (HNRDevice) AppServices.hnrDeviceRepository.findByExtId(
                            deviceZuord.HilfsmittelId);
                    // If no device matches the assignment's HilfsmittelId, no end date is set, but
                    // the entry is still marked as retired.
                    if (device != null) {
                        device.BisDatum = vorgang.Datum;
                        AppServices.hnrDeviceRepository.saveRecord(device, false);
                    }
                    vorgang.Ausmustern = true;
                } else
                    vorgang.Ausmustern = false;

                // Existing entries already sit in the list by reference, so only new ones are
                // added, which avoids duplicates on repeated edits.
                if(!getIntent().hasExtra("IN_PARAM_DEVICE_ZUORD_VORGANG_POSITION")) {
                    deviceZuord.VorgangList.add(vorgang);
                }

                vorgang.setModified();
                // Storing the assignment back lets the calling screen read the changed list under
                // the same key.
                AppServices.hashFilter.setValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", deviceZuord);
            }
        }

        finishWithResult(resultCode, intent);
        return true;
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK) {
            // Spinner requests use their data types (52 for category, 2 for employee, set in
            // onCreate) as request codes, which keeps them apart from the remark code 1003.
            final int selectRequestKategorie = kategorieSpinner.dataType;

            if (requestCode == selectRequestKategorie) {
                // A missing id falls back to 0.
                int selectedElementInt = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String selectedElementText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                kategorieSpinner.setSelectedValue(selectedElementInt, selectedElementText);
                // The switch is re-evaluated at once for the newly chosen category, so choosing a
                // removal shows it without reopening the screen.
                ausmusternSwitch.setVisibility(selectedElementInt ==
                        HNRDeviceZuordVorgangTyp.Abbau.Id && !readOnly ?
                            View.VISIBLE : View.GONE);
            }
            else if (requestCode == mitarbeiterSpinner.dataType) {
                int selectedElementInt = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String selectedElementText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                mitarbeiterSpinner.setSelectedValue(selectedElementInt, selectedElementText);
            }
            else if (requestCode == 1003) {
                // The returned remark is read under the same key it was sent with.
                String text = data.getStringExtra("IN_PARAM_TEXT");
                bemerkungView.setText(text);
            }

            // Any accepted chooser result marks the form modified, even if the value picked equals
            // the previous one.
            setModified(true);
        }

        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.hausnotruf_device_vorgang_edit);

        String pageLabel = getString(R.string.hausnotruf_device_edit_vorgang);
        setTitleOnly(pageLabel);

        datumPicker = findViewById(R.id.hausnotruf_device_edit_vorgang_datum);
        // Date and time default to now; initContent overwrites them with the entry's date.
        datumPicker.setDate(MyDateTime.getCurrentDateTime());
        datumPicker.updateHint();
        datumPicker.setOnShowDatePickerListener(this);

        uhrzeitPicker = findViewById(R.id.hausnotruf_device_edit_vorgang_uhrzeit);
        uhrzeitPicker.setTime(MyDateTime.getCurrentDateTime());
        uhrzeitPicker.updateHint();
        uhrzeitPicker.setOnShowTimePickerListener(this);

        kategorieSpinner = findViewById(R.id.hausnotruf_device_edit_vorgang_kategorie);
        kategorieSpinner.setDataType(52);
        kategorieSpinner.updateHint();
        kategorieSpinner.setOnShowChooseListActivity(this);

        mitarbeiterSpinner = findViewById(R.id.hausnotruf_device_edit_vorgang_mitarbeiter);
        mitarbeiterSpinner.setDataType(2);
        mitarbeiterSpinner.updateHint();
        mitarbeiterSpinner.setOnShowChooseListActivity(this);

        bemerkungView = findViewById(R.id.hausnotruf_device_edit_vorgang_bemerkung);
        bemerkungView.setRemark(0, 4, getString(R.string.hausnotruf_device_edit_vorgang_bemerung));
        bemerkungView.setOnShowBemerkungActivity(this);

        // The assignment must be loaded here because initContent reads VorgangList from it.
        deviceZuord = AppServices.hashFilter.getTypedValue(
                "HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);

        ausmusternSwitch = findViewById(R.id.hausnotruf_device_aktion_edit_ausmustern);
        ausmusternSwitch.setOnCheckedChangeListener(new CallbackHandler(this,22));

        // Cancel and apply buttons are added only in editable mode, so a read-only screen offers
        // no confirm action through them.
        if (!readOnly)
            setBottomButtons(R.string.cancel, R.string.apply);

        setContainerState(R.id.hausnotruf_device_edit_vorgang_card, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Before initContent has created or loaded the entry, nothing is reapplied.
        if (vorgang != null) {
            // Switch visibility is reapplied from the chosen category each time the screen
            // becomes visible; the switch keeps the user's current choice.
            ausmusternSwitch.setVisibility(kategorieSpinner.getSelectedId() ==
                    HNRDeviceZuordVorgangTyp.Abbau.Id && !readOnly ?
                        View.VISIBLE : View.GONE);
        }
    }
}
