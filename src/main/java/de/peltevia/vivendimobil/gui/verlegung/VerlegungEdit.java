/*
 * Activity that edits one Verlegung record of the current klient and is shown as a dialog on large
 * screens. initContent gets the record in one of three ways: it loads it by the id in the intent,
 * restores it from saved state after recreation, or creates a new one. It then copies the record's
 * values into the spinners, date and time pickers and text views. applyFieldsToVerlegung copies
 * the controls back into the record before it is saved or put into saved state. Child screens are
 * started with request codes, and handleActivityResult routes their results into the matching
 * control. onConfirm saves the record on RESULT_OK; on cancel of a never-saved record, it deletes
 * a report linked to it.
 */
package de.peltevia.vivendimobil.gui.verlegung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.data.classes.Verlegung;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelButton;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.bericht.BerichtEdit;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BereichZuordDao;
import unnamed.FilterDefaults;
import unnamed.AppContext;
import unnamed.SyncType;
import unnamed.VerlegungResultListener;

public class VerlegungEdit extends BaseActivity
{
    public static final int DEFAULT_INDEX                  = 0;

    //requestCodes for result handling
    private static final int REQUEST_VERLEGUNG_BEMERKUNG_EDIT   = 1302;
    /**
     * The codes must differ from each other and from the spinners' data types, because
     * handleActivityResult tests the spinner data types first and would route a colliding result
     * to a spinner.
     */
    private static final int REQUEST_VERLEGUNG_ORT_EDIT         = 1301;
    private static final int REQUEST_PFLEGEBERICHT_EDIT         = 1303;

    /**
     * Stays null until initContent runs; applyFieldsToVerlegung and onConfirm leave it untouched
     * while it is null.
     */
    public Verlegung verlegung = null;

    // activity field elements
    public LabelSpinner statusSpinner;
    public LabelSpinner verlaufsArtSpinner;
    public LabelDatePicker startDatePicker;
    public LabelTimePicker startTimePicker;
    public LabelDatePicker endDatePicker;
    public LabelTimePicker endTimePicker;
    public BemerkungView aufenthaltsortView;
    public BemerkungView bemerkungView;
    public LabelButton pflegeberichtButton;

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode(){
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onCreate(Bundle state)
    {
        super.onCreate(state);
        setContentLayout(R.layout.verlegung_edit);
        updateKlientTitle(getString(R.string.verlegung_edit_verlegung), false);
        // Cancel and apply buttons are only added when the screen is editable.
        if (!readOnly)
            setBottomButtons(R.string.cancel, R.string.apply);

        statusSpinner = (LabelSpinner) findViewById(R.id.verlegung_edit_status);
        // The data type also serves as the request code under which handleActivityResult
        // recognises this spinner's choose-list result.
        statusSpinner.setDataType(95);
        statusSpinner.setOnShowChooseListActivity(this);
        statusSpinner.updateHint();

        verlaufsArtSpinner = (LabelSpinner) findViewById(R.id.verlegung_edit_verlauf);
        verlaufsArtSpinner.setDataType(GlobalInit.GlobalInitType.VERLAUFART);
        verlaufsArtSpinner.setOnShowChooseListActivity(this);

        startDatePicker = (LabelDatePicker) findViewById(R.id.verlegung_edit_start_datum);
        startDatePicker.setOnShowDatePickerListener(this);

        startTimePicker = (LabelTimePicker) findViewById(R.id.verlegung_edit_start_uhrzeit);
        startTimePicker.setOnShowTimePickerListener(this);

        endDatePicker = (LabelDatePicker) findViewById(R.id.verlegung_edit_end_datum);
        endDatePicker.setOnShowDatePickerListener(this);

        endTimePicker = (LabelTimePicker) findViewById(R.id.verlegung_edit_end_uhrzeit);
        endTimePicker.setOnShowTimePickerListener(this);

        bemerkungView = (BemerkungView) findViewById(R.id.bemerkung_view);
        bemerkungView.configure(27, 2, getString(R.string.bemerkung), getString(R.string.kommentar_eingabe));
        bemerkungView.setText("");
        bemerkungView.setMaxLength(2000);
        bemerkungView.setOnShowBemerkungActivity(new VerlegungResultListener(this, 0));

        aufenthaltsortView = (BemerkungView) findViewById(R.id.verlegung_edit_aufenthaltsort);
        aufenthaltsortView.configure(27, 2, getString(R.string.verlegung_aufenthaltsort), getString(R.string.verlegung_aufenthaltsort_eingabe));
        aufenthaltsortView.setText("");
        aufenthaltsortView.setMaxLength(2000);
        aufenthaltsortView.setOnShowBemerkungActivity(new VerlegungResultListener(this, 1));

        pflegeberichtButton = (LabelButton) findViewById(R.id.pflegebericht_card_button);
        pflegeberichtButton.setOnClickListener(clickListener);

        setContainerState(R.id.verlegung_edit_card_verlegung, false);
        setContainerState(R.id.verlegung_edit_card_ort, false);
        setContainerState(R.id.base_card_bemerkung, false);
    }

    @Override
    public final void onViewClicked(int widgetId)
    {
        // Passes the current BerichtId, which is null when no report exists yet; the id returned
        // under REQUEST_PFLEGEBERICHT_EDIT is stored back into the record.
        if (widgetId == R.id.pflegebericht_card_button) {
            // Bericht-Activity starten (je nachdem ob neuer Bericht oder schon vorhandener Bericht)
            Intent intent = new Intent(VerlegungEdit.this, BerichtEdit.class);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", klient.externalId);
            intent.putExtra("IN_PARAM_BERICHT_INDEX", verlegung.BerichtId);
            intent.putExtra("IN_PARAM_READONLY", readOnly);
            startActivityWithRequestCode(REQUEST_PFLEGEBERICHT_EDIT, intent);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // Copies the controls into the record first so unsaved edits survive recreation;
        // initContent reads SAVED_VERLEGUNG back when savedState is set.
        applyFieldsToVerlegung();

        savedInstanceState.putSerializable("SAVED_VERLEGUNG", verlegung);
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        // Saves only for an OK result on an editable screen with a loaded record; the klient's
        // cache entry is removed before the save and the saved id is returned to the caller.
        if (this.resultCode == RESULT_OK && !readOnly && verlegung != null) {
            applyFieldsToVerlegung();
            verlegung.setModified();
            AppContext.optionChipModule.removeFromCache(verlegung.KlientId);

            AppServices.verlegungRepository.saveRecord(verlegung, true);
            intent.putExtra("OUT_PARAM_ID", verlegung.externalId);
        }
        else if (this.resultCode == RESULT_CANCELED)
        {
            // A null externalId means the record was never stored, so any BerichtId can only come
            // from the report button on this screen; the report and its filter entry are deleted
            // so they are not left without their record.
            if (verlegung != null && verlegung.externalId == null){
                if(verlegung.BerichtId != null){
                    DaoHolderMain.pflegeberichtDao.deleteById(verlegung.BerichtId);
                    AppServices.leistungFilter.deleteByTypeAndKey(SyncType.Bericht, verlegung.BerichtId);
                }
            }
        }
        // Runs in every branch, so read-only or other result codes also finish, then with an
        // intent that has no id.
        finishWithResult(this.resultCode, intent);
        return true;
    }

    @Override
    public final List getPflichtFelder() {
        // Gathers the required-field entry of every input control in screen order.
        MyArrayList pf = new MyArrayList<>();
        pf.addWithoutNull(statusSpinner.getPflichtFeld());
        pf.addWithoutNull(verlaufsArtSpinner.getPflichtFeld());
        pf.addWithoutNull(startDatePicker.getPflichtFeld());
        pf.addWithoutNull(startTimePicker.getPflichtFeld());
        pf.addWithoutNull(endDatePicker.getPflichtFeld());
        pf.addWithoutNull(endTimePicker.getPflichtFeld());
        pf.addWithoutNull(aufenthaltsortView.getPflichtFeld());
        pf.addWithoutNull(bemerkungView.getPflichtFeld());
        return pf;
    }

    @Override
    public final void initContent() {
        // A null savedState means a first start, so the record comes from the intent or is newly
        // created.
        if (savedState == null)
        {
            if (getIntent().hasExtra("IN_PARAM_VERLEGUNG_ID")){
                // The default 0 is never used because hasExtra was checked; if no record is found,
                // the code below creates a new one.
                verlegung = (Verlegung) AppServices.verlegungRepository.dao.findById(getIntent().getIntExtra("IN_PARAM_VERLEGUNG_ID", 0));
            }
            if (verlegung == null)
            {
                verlegung = new Verlegung();
                verlegung.ModFlag = 2;
                verlegung.KlientId = klient.externalId;
                // A new record starts at the current date and time; a missing
                // IN_PARAM_VERLAUFSART_ID gives 0, which selects the default entry below.
                verlegung.AbDatum = new MyDateTime(MyDateTime.getCurrentDateTime());
                verlegung.VerlaufsArtId = getIntent().getIntExtra("IN_PARAM_VERLAUFSART_ID", 0);
            }
        }
        else
        {
            verlegung = (Verlegung) savedState.getSerializable("SAVED_VERLEGUNG");
        }

        if (verlegung != null) {

            // A status of 0 or less clears the spinner with id -1 and empty text.
            if(verlegung.getStatus() > 0){
                String statusString = DaoHolderMain.globalInitPflegestatusDao.describeById(verlegung.getStatus());
                statusSpinner.setSelectedValue(verlegung.getStatus(), statusString);
            }
            else{
                statusSpinner.setSelectedValue(-1, "");
            }

            if(verlegung.VerlaufsArtId > 0){
                String verlaufsArtString = DaoHolderMain.globalInitVerlaufartDao.describeById(verlegung.VerlaufsArtId);
                verlaufsArtSpinner.setSelectedValue(verlegung.VerlaufsArtId, verlaufsArtString);
            } else {
                // default entry
                BereichZuordDao bereichZuord = AppServices.verlaufFilter;
                // Falls back to the verlaufFilter's entry; applyFieldsToVerlegung later stores
                // that entry's id into the record.
                verlaufsArtSpinner.setSelectedValue(bereichZuord.globalInit.externalId, bereichZuord.globalInit.toString());
            }

            startDatePicker.setDate(verlegung.AbDatum);
            startTimePicker.setTime(verlegung.AbDatum);
            endDatePicker.setDate(verlegung.BisDatum);
            endTimePicker.setTime(verlegung.BisDatum);
            aufenthaltsortView.setText(verlegung.Ort);
            bemerkungView.setText(verlegung.Bemerkung);

            // check here if BerichtIstErstellt or not
            boolean hasReport = verlegung.BerichtId != null;
            // The label offers to show an existing report when BerichtId is set, otherwise to
            // create a new one.
            String btnPG = getString(hasReport ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu);
            pflegeberichtButton.setText(btnPG);

            Pflegebericht pflegebericht = (Pflegebericht) AppServices.gruppenFilter.dao.findById(verlegung.BerichtId);
            boolean hideBer = (pflegebericht == null || verlegung.BerichtId == null);
            // The button is hidden only when the screen is read-only and there is no report to
            // show; in edit mode it stays visible so a report can be created.
            pflegeberichtButton.setVisibility(readOnly && hideBer ? View.GONE : View.VISIBLE);
        }

        // The Verlaufsart spinner is shown, and below enabled, only when absence tracking is on.
        verlaufsArtSpinner.setVisibility(AppContext.dischargeModule.isAbsenceTrackingEnabled() ? View.VISIBLE : View.GONE);

        // Eingabefelder freigeben/sperren
        statusSpinner.setEnabled(!this.readOnly);
        verlaufsArtSpinner.setEnabled(!this.readOnly && AppContext.dischargeModule.isAbsenceTrackingEnabled());
        startDatePicker.setEnabled(!this.readOnly);
        startTimePicker.setEnabled(!this.readOnly);
        boolean endDateEnabled = false;
        // The end date and end time are editable only on an editable screen where the option with
        // id 8 is missing or not valid; for example, with readOnly false and a valid option, both
        // pickers are disabled.
        if (!this.readOnly) {
            GlobalInit option = DaoHolderMain.globalInitBereichsabhaengigeOptionenDao.findById(8);
            endDateEnabled = option == null || !option.isValid();
        }
        endDatePicker.setEnabled(endDateEnabled);
        boolean endTimeEnabled = false;
        if (!this.readOnly) {
            GlobalInit option = DaoHolderMain.globalInitBereichsabhaengigeOptionenDao.findById(8);
            endTimeEnabled = option == null || !option.isValid();
        }
        endTimePicker.setEnabled(endTimeEnabled);
        aufenthaltsortView.setEnabled(!this.readOnly);
        bemerkungView.setEnabled(!this.readOnly);

        // The base class runs only after all controls are filled and enabled.
        super.initContent();
        hideProgress();
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
        hideProgress();
        // Only OK results change controls, and any OK result marks the screen modified, even if
        // the chosen value is unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == statusSpinner.dataType.intValue()){
                int istart = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String tmpString = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                // The status is replaced only when the returned id differs from the current
                // selection.
                if(istart != statusSpinner.getSelectedId()){
                    statusSpinner.setSelectedValue(istart,tmpString);
                }
            }
            else if (requestCode == verlaufsArtSpinner.dataType.intValue()) {
                int istart = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String tmpString = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                verlaufsArtSpinner.setSelectedValue(istart,tmpString);
            } else if (requestCode == REQUEST_VERLEGUNG_BEMERKUNG_EDIT && bemerkungView != null) {
                // The chooser returns the edited text under the same key it was sent with in
                // openBemerkungChooser.
                String tmpBem = data.getStringExtra("IN_PARAM_TEXT");

                // Replaces the text only when the current text is null or differs.
                if(bemerkungView.getText() == null || tmpBem.compareTo(bemerkungView.getText()) != 0){
                    bemerkungView.setText(tmpBem);
                }
            } else if (requestCode == REQUEST_VERLEGUNG_ORT_EDIT && aufenthaltsortView != null) {
                String tmpBem = data.getStringExtra("IN_PARAM_TEXT");

                // Uses the same rule as the remark: the text is replaced only when it is null or
                // differs.
                if(aufenthaltsortView.getText() == null || tmpBem.compareTo(aufenthaltsortView.getText()) != 0){
                    aufenthaltsortView.setText(tmpBem);
                }
            } else if (requestCode == REQUEST_PFLEGEBERICHT_EDIT) {
                int pflegebericht = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", 0);
                // A missing or zero id keeps the previous BerichtId, so the label below still
                // reflects an existing report.
                if (pflegebericht > 0){
                    verlegung.BerichtId = pflegebericht;
                }
                // hier wird geschaut, ob BerichtIstErstellt oder nicht
                boolean hasReport = verlegung.BerichtId != null;
                String btnPG = getString(hasReport ? R.string.lbl_pflegebericht_anzeigen : R.string.lbl_pflegebericht_neu);
                pflegeberichtButton.setText(btnPG);
            }

            setModified(true);
        }

        // Every result, including cancelled ones, is passed on to onActivityResult after the
        // handling above.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onChildAction(int id, View v, int position) {
        // Builds the choice list with the default entry first; when absence tracking is on, it
        // appends the klient's areas within the period set in the pickers.
        if (id == GlobalInit.GlobalInitType.VERLAUFART.getId()) {
            MyArrayList bereiche = new MyArrayList<>();

            bereiche.add(AppServices.verlaufFilter.globalInit);

            if (AppContext.dischargeModule.isAbsenceTrackingEnabled()){
                // The start is a copy of the picked date with its time taken from the time picker,
                // so that both parts define the period start.
                MyDateTime von = new MyDateTime(this.startDatePicker.getDate());
                von.setTime(this.startTimePicker.getTime());
                MyDateTime bis = endDatePicker.getDate();
                bis.setTime(this.endTimePicker.getTime());
                Zeitraum zeitraum = new Zeitraum(von, bis);
                bereiche.addAll(BereichZuordDao.getBereichenInZeitraum(klient.externalId, zeitraum));
            }

            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", id);
            intent.putExtra("IN_PARAM_DATA_ARRAY", bereiche);
            intent.putExtra("IN_SELECTED_ELEMENT_INT", verlaufsArtSpinner.getSelectedId());

            // The choose list is started with the child id as request code, and its selection
            // comes back through handleActivityResult.
            startActivityWithRequestCode(id, intent);
        } else {
            super.onChildAction(id, v, position);
        }
    }

    /**
    * Verlegung über die UI Elemente befüllen
    */
    public final void applyFieldsToVerlegung() {
        // Does nothing without a record, so early calls such as a state save before initContent
        // are harmless.
        if (verlegung == null) return;

        verlegung.KlientId = klient.externalId;
        verlegung.PflegeStatus = statusSpinner.getSelectedId();
        verlegung.VerlaufsArtId = verlaufsArtSpinner.getSelectedId();

        verlegung.AbDatum = this.startDatePicker.getDate();
        // The time picker overwrites the time part of the picked date; for example, a picked day
        // with 14:30 in the time picker gives AbDatum on that day at 14:30.
        verlegung.AbDatum.setTime(this.startTimePicker.getTime());
        verlegung.BisDatum = this.endDatePicker.getDate();
        verlegung.BisDatum.setTime(this.endTimePicker.getTime());
        verlegung.Ort = this.aufenthaltsortView.getText();
        verlegung.Bemerkung = this.bemerkungView.getText();
        // Sets the current handzeichen on every call, including calls from onSaveInstanceState.
        verlegung.Hdz = AppServices.hashFilter.getHandzeichen();
    }

    /**
     * Opens the text editor for a remark field; its result comes back to handleActivityResult
     * under requestCode, with the text in IN_PARAM_TEXT, and the editor gets the screen's
     * read-only flag.
     */
    public final void openBemerkungChooser(int UCTyp, int requestCode, int maxLength, String text, String header) {
        Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", UCTyp);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_HEADER", header);
        intent.putExtra("IN_PARAM_READONLY", this.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        startActivityWithRequestCode(requestCode, intent);
    }
}
