/*
 * Edits one hygiene entry of the current client in a dialog-style activity. onCreate binds the
 * type, art, date, time, remark and report controls; initContent then fills them from a record
 * loaded by the id in the intent, from the saved instance state, or from a fresh record, and
 * applies read-only mode. saveToHygiene copies the controls back into the shared hygiene field,
 * and both onSaveInstanceState and onConfirm rely on it. Choose-list and report activities come
 * back through onActivityResultReceived. onConfirm either checks the date and time and saves the
 * record, or, on cancel, removes a report that was attached to an entry that was never saved.
 */
package de.peltevia.vivendimobil.gui.hygiene;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Hygiene;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.MyDateTimeSeconds;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.BemerkungChooserListener;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.SyncType;

public class HygieneEdit extends BaseActivity {
    /**
     * Used as the fallback of getIntExtra when the id extra cannot be read.
     */
    public static final int DEFAULT_ID = 0;

    // GUI
    public LabelSpinner typeSpinner;
    public LabelSpinner artSpinner;
    public LabelDatePicker datePicker;
    public LabelTimePicker timePicker;
    public BemerkungView remarkView;
    public LabelButton reportButton;

    // Data
    public Hygiene hygiene = null;


    @Override
    public final void initContent() {
        // Only a first start reads the intent; after a recreation the record comes back from the
        // saved state, so unsaved edits survive.
        if (savedState == null) {
            if (getIntent().hasExtra("IN_PARAM_HYGIENE_ID")) {
                int hygieneId = getIntent().getIntExtra("IN_PARAM_HYGIENE_ID", DEFAULT_ID);
                // The title changes only when a record is found, and isNew picks the edit title
                // over the view title; otherwise the provisional title from onCreate stays.
                hygiene = (Hygiene) AppServices.booleanThirteenth.dao.findById(hygieneId);
                if (hygiene != null) {
                    if (hygiene.isNew())
                        updateKlientTitle(getString(R.string.klient_hygiene_edit), false);
                    else
                        updateKlientTitle(getString(R.string.klient_hygiene), false);
                }
            }
            // Reached when no id was passed or no record has that id: a fresh entry for this
            // client, dated now, with the type preset only when the caller passed one.
            if (hygiene == null) {
                hygiene = new Hygiene();
                hygiene.ModFlag = 2;
                hygiene.KlientId = klient.externalId;

                hygiene.Datum = new MyDateTime(MyDateTime.getCurrentDateTime());

                if (getIntent().getSerializableExtra("IN_PARAM_HYGIENE_TYP") != null)
                    hygiene.Typ = (Integer) getIntent().getSerializableExtra("IN_PARAM_HYGIENE_TYP");
            }
        } else {
            hygiene = (Hygiene) savedState.getSerializable("SAVED_HYGIENE");
        }
        if (hygiene != null) {
            // -1 with empty text is the spinner's no-selection value; saveToHygiene maps -1 back
            // to null, so a null type or art survives a round trip.
            if (hygiene.Typ != null) {
                String text = DaoHolderMain.globalInitHygieneTypDao.describeById(hygiene.Typ);
                typeSpinner.setSelectedValue(hygiene.Typ, text);
            } else {
                typeSpinner.setSelectedValue(-1, "");
            }
            if (hygiene.Art != null) {
                String text = DaoHolderMain.globalInitHygieneArtDao.describeById(hygiene.Art);
                artSpinner.setSelectedValue(hygiene.Art, text);
            } else {
                artSpinner.setSelectedValue(-1, "");
            }
            datePicker.setDate(hygiene.Datum);
            timePicker.setTime(hygiene.Datum);
            remarkView.setText(hygiene.Bemerkung);
            // The label offers to show the linked report when BerichtId is set, and to create one
            // otherwise.
            reportButton.setText(getString(hygiene.BerichtId != null ? R.string.lbl_pflegebericht_anzeigen :
                    R.string.lbl_pflegebericht_neu));
            Pflegebericht pflegebericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(hygiene.BerichtId);
            // In read-only mode the button is hidden when there is no report id or no report with
            // that id; in every other case it is shown.
            if (readOnly && (hygiene.BerichtId == null || pflegebericht == null))
                reportButton.setVisibility(View.GONE);
            else
                reportButton.setVisibility(View.VISIBLE);
        }

        // The report button is left out here, so in read-only mode an existing report can still be
        // opened; BerichtEdit receives the read-only flag itself.
        boolean editable = !readOnly;
        typeSpinner.setEnabled(editable);
        artSpinner.setEnabled(editable);
        datePicker.setEnabled(editable);
        timePicker.setEnabled(editable);
        remarkView.setEnabled(editable);

        super.initContent();
        // Called after super.initContent, so filling the controls above does not count as a user
        // change.
        setModified(false);
    }


    /**
     * Writes every control into hygiene and stamps Systemzeit with the current time and Hdz from
     * hashFilter; it does nothing while hygiene is null.
     */
    public final void saveToHygiene() {
        if (hygiene != null) {
            hygiene.KlientId = klient.externalId;
            // -1 is the no-selection id, stored as null, mirroring how initContent fills the
            // spinners.
            hygiene.Typ = typeSpinner.getSelectedId() == -1 ? null : typeSpinner.getSelectedId();
            hygiene.Art = artSpinner.getSelectedId() == -1 ? null : artSpinner.getSelectedId();
            hygiene.Datum = datePicker.getDate();
            // The date from the date picker takes the time of day from the time picker, so Datum
            // holds both.
            hygiene.Datum.setTime(timePicker.getTime());
            hygiene.Bemerkung = remarkView.getText();
            hygiene.Systemzeit = MyDateTimeSeconds.getCurrentDateTime();
            hygiene.Hdz = AppServices.hashFilter.getHandzeichen();

            // Zeitraum comes from the latest init valid at the entry's date; when none is found,
            // the previous value is kept.
            ObjectDB zeitraum = AppServices.flagFilter.findLatestInitAt(hygiene.Datum);
            if (zeitraum != null)
                hygiene.Zeitraum = zeitraum.externalId;
        }
    }


    @SuppressWarnings("ConstantConditions")
    @Override
    public final void onActivityResultReceived(int requestCodeArt, int resultCode, Intent data) {
        setModified(false);
        if (resultCode == RESULT_OK) {
            // The request code is the data type of the spinner that opened the choose list, so it
            // tells which spinner the result belongs to.
            if (requestCodeArt == typeSpinner.dataType.intValue()) {
                int newValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String newText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                // Only a real change of type clears the art, because onChildAction offers only the
                // arts of the selected type; picking the same type again keeps the art.
                if (newValue != typeSpinner.getSelectedId()) {
                    typeSpinner.setSelectedValue(newValue, newText);
                    artSpinner.setSelectedValue(-1, "");
                }
            } else if (requestCodeArt == artSpinner.dataType.intValue()) {
                int newValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String newText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                artSpinner.setSelectedValue(newValue, newText);
            } else if (requestCodeArt == 1201 && remarkView != null) {
                String value = data.getStringExtra("IN_PARAM_TEXT");
                // The remark is replaced only when the returned text differs.
                if (remarkView.getText() == null || !value.equals(remarkView.getText())) {
                    remarkView.setText(value);
                }
            } else if (requestCodeArt == 1202) {
                // The extra defaults to 0, and only a positive index links a report, so a return
                // without one keeps the current link.
                int berichtIndex = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", 0);
                if (berichtIndex > 0)
                    hygiene.BerichtId = berichtIndex;
                reportButton.setText(getString(hygiene.BerichtId != null ? R.string.lbl_pflegebericht_anzeigen :
                        R.string.lbl_pflegebericht_neu));
            }

            // Any accepted result refreshes the menu.
            updateMenu(true);
        }
        // Forwarded to the base for every result, including cancelled ones.
        onActivityResult(requestCodeArt, resultCode, data);
    }

    @Override
    public final void onChildAction(int dataTypeArt, View view, int position) {
        // The art list is built here rather than by the base, because its options depend on the
        // selected type.
        if (dataTypeArt == GlobalInit.GlobalInitType.HYGIENE_ART.getId()) {
            MyArrayList options = new MyArrayList<>();
            // The leading empty entry with id -1 lets the user clear the art; saveToHygiene stores
            // it as null.
            options.add(new StringValue("", -1));

            // When no type record matches the selected id, only the empty entry is offered.
            ObjectDB selectedTyp = (GlobalInit) DaoHolderMain.globalInitHygieneTypDao.findByExtId(typeSpinner.getSelectedId());
            if (selectedTyp != null) {
                // An art is offered when position 2 of its InitCont2 equals the type's external id
                // as text, ignoring case: for type id 5, an art whose value there is "5" is
                // listed.
                for (GlobalInit init : (ArrayList<GlobalInit>) DaoHolderMain.globalInitHygieneArtDao.findAll()) {
                    if (init.InitCont2 != null) {
                        String typId = init.getInitCont2AtPos(2);
                        if (typId.equalsIgnoreCase("" + selectedTyp.getExtId()))
                            options.add(new StringValue(init.toString(), init.getExtId()));
                    }
                }
            }

            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", dataTypeArt);
            intent.putExtra("IN_PARAM_DATA_ARRAY", options);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", artSpinner.getSelectedId());
            // Started with the data type as request code, so onActivityResultReceived can match
            // the result to the art spinner.
            startActivityWithRequestCode(dataTypeArt, intent);
        } else {
            // Other data types, the type spinner included, are handled by the base class.
            super.onChildAction(dataTypeArt, view, position);
        }
    }


    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();

        AppServices.colorFilter.markItemAsRead(hygiene);
        // Only an accepted, editable form with a record is validated and saved.
        if (resultCode == RESULT_OK && !readOnly && hygiene != null) {
            //check date-time
            MyDateTime hygieneDateTime = datePicker.getDate();
            hygieneDateTime.setTime(timePicker.getTime());
            // If either check fails, an error is set on the matching picker and false is returned,
            // so nothing is saved and the activity stays open.
            if (MyDateTime.getCurrentDateTime().after(hygieneDateTime)) {
                datePicker.setErrorFromResource(R.string.hygiene_warnung_datum);
                return false;
            } else if (MyDateTime.getCurrentDateTime().afterTime(hygieneDateTime)) {
                timePicker.setErrorFromResource(R.string.hygiene_warnung_datum);
                return false;
            } else {
                // The controls are copied into the record before it is flagged and saved, and the
                // client's cache entry is dropped so its data is read again.
                saveToHygiene();
                hygiene.setModified();
                AppContext.optionChipModule.removeFromCache(hygiene.KlientId);
                AppServices.booleanThirteenth.saveRecord(hygiene, true);
                // The saved id and type are returned to the caller.
                intent.putExtra("OUT_PARAM_ID", hygiene.externalId);
                intent.putExtra("OUT_PARAM_HYGIENE_TYP", hygiene.Typ);
            }
        } else if (resultCode == RESULT_CANCELED) { //delete Bericht when canceling new entry
            // A null externalId means the entry was never saved, so a report created through the
            // report button in this session would be left without an owner.
            if (hygiene != null && hygiene.externalId == null && hygiene.BerichtId != null) {
                DaoHolderMain.pflegeberichtDao.deleteById(hygiene.BerichtId);
                AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Bericht, hygiene.BerichtId);
            }
        }

        // Both the save path and the cancel path finish with the activity's own result code.
        finishWithResult(resultCode, intent);
        return true;
    }


    @Override
    public final void onViewClicked(int resId) {
        if (resId == R.id.pflegebericht_card_button) {
            Intent intent = new Intent(this, BerichtEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", klient.externalId);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", hygiene.BerichtId);
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            // Request code 1202 is matched in onActivityResultReceived, which links the returned
            // report id.
            startActivityWithRequestCode(1202, intent);
        }
    }


    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_hygiene_edit);
        // A provisional title; initContent replaces it when a record is loaded by id.
        updateKlientTitle(getString(R.string.klient_hygiene_edit_new), false);

        // Read-only mode gets no cancel and apply buttons.
        if (!readOnly)
            setBottomButtons(R.string.cancel, R.string.apply);

        //Hygiene
        {
            // initContent uses all these fields without null checks, so they must be bound here
            // first.
            typeSpinner = findViewById(R.id.hygiene_edit_typ);
            typeSpinner.setDataType(GlobalInit.GlobalInitType.HYGIENE_TYP);
            typeSpinner.setOnShowChooseListActivity(this);
            typeSpinner.updateHint();
            artSpinner = findViewById(R.id.hygiene_edit_art);
            artSpinner.setDataType(GlobalInit.GlobalInitType.HYGIENE_ART);
            artSpinner.setOnShowChooseListActivity(this);

            datePicker = findViewById(R.id.hygiene_edit_datum);
            datePicker.setOnShowDatePickerListener(this);
            timePicker = findViewById(R.id.hygiene_edit_uhrzeit);
            timePicker.setOnShowTimePickerListener(this);
            remarkView = findViewById(R.id.bemerkung_view);
            remarkView.configure(22, 2, getString(R.string.hygiene_edit_bemerkung_header), getString(R.string.kommentar_eingabe));
            remarkView.setText("");
            // The remark is limited to 2000 characters.
            remarkView.setMaxLength(2000);
            remarkView.setOnShowBemerkungActivity(new BemerkungChooserListener(this));

            reportButton = findViewById(R.id.pflegebericht_card_button);
            reportButton.setOnClickListener(clickListener);
        }

        setContainerState(R.id.hygiene_edit_card_hygiene, false);
        setContainerState(R.id.base_card_bemerkung, false);
    }


    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The current control values are copied in before serializing, so they survive recreation;
        // like a save, this also restamps Systemzeit and Hdz.
        saveToHygiene();
        savedInstanceState.putSerializable("SAVED_HYGIENE", hygiene);
    }


    @Override
    public final List getPflichtFelder() {
        // Gathers the required-field entries of the controls, skipping those that return null.
        MyArrayList requiredFields = new MyArrayList<>();

        requiredFields.addWithoutNull(typeSpinner.getPflichtFeld());
        requiredFields.addWithoutNull(artSpinner.getPflichtFeld());
        requiredFields.addWithoutNull(datePicker.getPflichtFeld());
        requiredFields.addWithoutNull(timePicker.getPflichtFeld());
        requiredFields.addWithoutNull(remarkView.getPflichtFeld());

        return requiredFields;
    }
}
