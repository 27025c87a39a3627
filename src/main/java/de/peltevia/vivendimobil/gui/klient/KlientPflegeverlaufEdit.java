/*
 * Android dialog screen for editing one care-status record of a client. onCreate finds and
 * configures the spinners, date pickers, checklist views and comment view, and initContent relies
 * on those controls, so it must run after them. initContent loads the record from the saved
 * bundle, from the DAO by the index in the Intent, or as a fresh object, then fills the controls.
 * Picks made in child screens return through onFlowResult, which updates the matching control.
 * saveFormToPflegestatus copies the controls back into the shared pflegestatus field, both before
 * the state is saved and when the dialog is confirmed.
 */
package de.peltevia.vivendimobil.gui.klient;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.Pflegestatus;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BemerkungIntentLauncher;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.ParcelableDbObject;
import unnamed.ResourceFilterOptions;

public class KlientPflegeverlaufEdit extends BaseActivity {

    /**
     * Fallback for getIntExtra when an extra is missing, so a reply without
     * OUT_SELECTED_ELEMENT_INT selects id 0.
     */
    public static final int DEFAULT_INDEX = 0;

    // Fields
    public LabelSpinner statusSpinner;
    public LabelSpinner gradeSpinner;
    /**
     * Configured in onCreate with the same PFLEGESTUFE data type as gradeSpinner, so both pick
     * from the same list.
     */
    public LabelSpinner klasseSpinner;
    /**
     * Both pickers stay null until onCreate assigns them; initContent and saveFormToPflegestatus
     * call them without a null check.
     */
    public LabelDatePicker abDatumPicker = null;
    public LabelDatePicker bisDatumPicker = null;
    public CheckedItemsView sonderstatusView;
    public CheckedItemsView leistungstypView;
    public BemerkungView bemerkungView;

    // States
    public Pflegestatus pflegestatus = null;
    /**
     * Stays null unless the Intent carries IN_PARAM_KLIENT_INDEX, and saveFormToPflegestatus
     * writes it into KlientId as it is, null included.
     */
    public Integer klientIndex = null;

    /**
     * Always requests dialog presentation from the base activity.
     */
    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void initContent() {
        // Get selected Klient from Intent
        if (getIntent().hasExtra("IN_PARAM_KLIENT_INDEX")) {
            // The hasExtra check keeps klientIndex null instead of DEFAULT_INDEX 0 when no client
            // was passed.
            klientIndex = getIntent().getIntExtra("IN_PARAM_KLIENT_INDEX", DEFAULT_INDEX);
        }

        // Get selected Pflegestatus from Intent
        if (savedState == null) {
            // First creation: edit an existing record when an index is given, otherwise start a
            // new one.
            if (getIntent().hasExtra("IN_PARAM_PFLEGESTATUS_INDEX")) {
                Integer pflegestatusIndex = getIntent().getIntExtra("IN_PARAM_PFLEGESTATUS_INDEX", DEFAULT_INDEX);
                // findById can yield null for an unknown index; the form then keeps its onCreate
                // defaults, because the fill block below is skipped.
                pflegestatus = (Pflegestatus) AppServices.dateRangeThirteenth.dao.findById(pflegestatusIndex);
            } else {
                // A new record gets ModFlag 2 only on this path; loaded and restored records keep
                // their own value.
                pflegestatus = new Pflegestatus();
                pflegestatus.ModFlag = 2;
            }
        } else {
            // After recreation the record serialized in onSaveInstanceState is used, so unsaved
            // edits are kept instead of being reloaded from the DAO.
            pflegestatus = (Pflegestatus) savedState.getSerializable("SAVED_PFLEGESTATUS");
        }

        if (pflegestatus != null) {
            // Show data
            if (pflegestatus.Pflegestatus1 > 0) {
                // A status of 0 or less counts as unset and shows as id -1 with empty text.
                String statusText = AppServices.allFilter.describeRecord(pflegestatus.Pflegestatus1);
                statusSpinner.setSelectedValue(pflegestatus.Pflegestatus1, statusText);
            } else {
                statusSpinner.setSelectedValue(-1, "");
            }
            // Unlike the status, a Pflegestufe of 0 is shown as a real value; only negatives show
            // as empty.
            if (pflegestatus.Pflegestufe >= 0) {
                String textGrade = DaoHolderMain.globalInitPflegestufeDao.describeById(pflegestatus.Pflegestufe);
                gradeSpinner.setSelectedValue(pflegestatus.Pflegestufe, textGrade);
            } else {
                gradeSpinner.setSelectedValue(-1, "");
            }
            // When no Pflegeklasse is stored, the class spinner mirrors the Pflegestufe id and
            // text, e.g. Pflegestufe 3 shows class 3.
            if (pflegestatus.Pflegeklasse != null) {
                String textKlasse = DaoHolderMain.globalInitPflegestufeDao.describeById(pflegestatus.Pflegeklasse);
                klasseSpinner.setSelectedValue(pflegestatus.Pflegeklasse, textKlasse);
            } else {
                // Looks up the Pflegestufe text for the class spinner, matching the value it
                // mirrors.
                String textKlasse = DaoHolderMain.globalInitPflegestufeDao.describeById(pflegestatus.Pflegestufe);
                klasseSpinner.setSelectedValue(pflegestatus.Pflegestufe, textKlasse);
            }
            abDatumPicker.setDate(pflegestatus.AbDatum);
            bisDatumPicker.setDate(pflegestatus.BisDatum);
            bemerkungView.setText(pflegestatus.Kommentar);

            // Checked Sonderstatus
            MyArrayList<ParcelableDbObject> checkedSonderstatus = new MyArrayList<>();
            // Each stored id is looked up; ids with no record are dropped here and, since saving
            // reads the view, also vanish from the record on the next save.
            for (Integer sonderstatusId : pflegestatus.SonderstatusIds) {
                GlobalInit sonderstatus = (GlobalInit) AppServices.globalInitSonderstatusService.dao.findById(sonderstatusId);
                if (sonderstatus != null) {
                    checkedSonderstatus.add(new ParcelableDbObject(sonderstatus.externalId, sonderstatus.toString()));
                }
            }
            sonderstatusView.setCheckedItems(checkedSonderstatus);

            // Checked Leistungstypen
            MyArrayList<ParcelableDbObject> checkedLeistungstyp = new MyArrayList<>();
            // Same lookup as for Sonderstatus, against the Leistungstyp DAO.
            for (Integer leistungstypId : pflegestatus.LeistungsTypIds) {
                GlobalInit leistungstyp = (GlobalInit) AppServices.globalInitLeistungstypSync.dao.findById(leistungstypId);
                if (leistungstyp != null) {
                    checkedLeistungstyp.add(new ParcelableDbObject(leistungstyp.externalId, leistungstyp.toString()));
                }
            }
            leistungstypView.setCheckedItems(checkedLeistungstyp);
        }

        // In read-only mode all eight controls are disabled, whether or not a record was loaded.
        boolean enabled = !readOnly;
        statusSpinner.setEnabled(enabled);
        gradeSpinner.setEnabled(enabled);
        abDatumPicker.setEnabled(enabled);
        bisDatumPicker.setEnabled(enabled);
        sonderstatusView.setEnabled(enabled);
        leistungstypView.setEnabled(enabled);
        bemerkungView.setEnabled(enabled);
        klasseSpinner.setEnabled(enabled);

        // The base class runs only after the controls are filled and enabled.
        super.initContent();
        hideProgress();
    }

    /**
     * Copies every control into the record and does nothing when no record exists. Pflegeklasse
     * gets the class id only when it differs from the grade id and the record already held a
     * Pflegeklasse; otherwise it becomes null. Example: stored class null, grade 3, class spinner
     * 4 gives null; stored class 2, grade 3, class spinner 4 gives 4; stored class 2, both
     * spinners 3 gives null.
     */
    public final void saveFormToPflegestatus() {
        if (pflegestatus == null) {
            return;
        }
        // KlientId is overwritten even when klientIndex is null.
        pflegestatus.KlientId = klientIndex;
        pflegestatus.Pflegestatus1 = statusSpinner.getSelectedId();
        pflegestatus.Pflegestufe = gradeSpinner.getSelectedId();
        pflegestatus.AbDatum = abDatumPicker.getDate();
        pflegestatus.BisDatum = bisDatumPicker.getDate();
        // Pflegeklasse is only kept while it differs from the Pflegestufe
        pflegestatus.Pflegeklasse = ((klasseSpinner.getSelectedId() != gradeSpinner.getSelectedId()) && pflegestatus.Pflegeklasse != null) ? klasseSpinner.getSelectedId() : null;
        pflegestatus.Kommentar = bemerkungView.getText();
        // Both id lists are replaced wholesale by what the views currently hold.
        pflegestatus.SonderstatusIds = sonderstatusView.getCheckedItemsInteger();
        pflegestatus.LeistungsTypIds = leistungstypView.getCheckedItemsInteger();
    }

    /**
     * Routes a child screen's reply by request code: each control's dataType or filterId, or 2001
     * for the comment editor. Only the first matching branch runs.
     */
    @Override
    public final void onFlowResult(int requestCode, int resultCode, Intent data) {
        hideProgress();

        if (resultCode == RESULT_OK) {
            if (requestCode == statusSpinner.dataType) {
                // A reply without an id extra selects DEFAULT_INDEX 0.
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_INDEX);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                statusSpinner.setSelectedValue(id, text);

            } else if (requestCode == gradeSpinner.dataType) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_INDEX);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                gradeSpinner.setSelectedValue(id, text);

            } else if (requestCode == klasseSpinner.dataType) {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_INDEX);
                String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                klasseSpinner.setSelectedValue(id, text);

            } else if (requestCode == 2001 && bemerkungView != null) {
                // Result of the Bemerkung editor
                String bemerkung = data.getStringExtra("IN_PARAM_TEXT");
                // Compares without regard to case, so a reply that differs only in letter case,
                // e.g. "abc" against "ABC", leaves the view unchanged.
                if (bemerkung.compareToIgnoreCase(bemerkungView.getText()) != 0) {
                    bemerkungView.setText(bemerkung);
                }
            } else if (requestCode == sonderstatusView.filterId) {
                ArrayList<ParcelableDbObject> resultList =
                        data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                // The checked list from the checklist screen replaces the current selection
                // entirely.
                sonderstatusView.setCheckedItems(resultList);
            }
            else if (requestCode == leistungstypView.filterId) {
                ArrayList<ParcelableDbObject> resultList =
                        data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                leistungstypView.setCheckedItems(resultList);
            }
            // Any OK reply marks the form modified, even one whose request code matched no branch.
            setModified(true);
        }

        // Forwarded for every result code, including cancelled ones.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The resultCode and readOnly here are the activity's own fields. The form is copied only for
     * an OK, editable dialog with a record, and the returned Intent carries no extras: the edit
     * lives in pflegestatus.
     */
    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        if (resultCode == RESULT_OK && !readOnly && pflegestatus != null) {
            saveFormToPflegestatus();
        }
        finishWithResult(resultCode, intent);
        return true;
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);

        // Config superclass
        setContentLayout(R.layout.klient_pflegestatus_edit);
        setTitleOnly(getString(R.string.klient_pflegeverlauf));
        // Cancel and apply buttons are added only when the screen is editable.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        // LabelSpinner: Pflegestatus
        statusSpinner = (LabelSpinner) findViewById(R.id.pflegestatus_edit_status);
        statusSpinner.setDataType(GlobalInit.GlobalInitType.PFLEGESTATUS);
        statusSpinner.setOnShowChooseListActivity(this);
        // Each control is registered with its layout field type; the mandatory list in
        // getPflichtFelder depends on these bindings.
        bindLayoutField(statusSpinner, LayoutFeldType.PflegeVerlaufStatus, null);

        // LabelSpinner: Pflegestufe
        gradeSpinner = (LabelSpinner) findViewById(R.id.pflegestatus_edit_grade);
        gradeSpinner.setDataType(GlobalInit.GlobalInitType.PFLEGESTUFE);
        gradeSpinner.setOnShowChooseListActivity(this);
        bindLayoutField(gradeSpinner, LayoutFeldType.PflegeVerlaufPflegestufe, null);

        // LabelSpinner: Pflegeklasse
        klasseSpinner = (LabelSpinner) findViewById(R.id.pflegestatus_edit_klasse);
        // The class spinner reuses the PFLEGESTUFE type rather than a type of its own.
        klasseSpinner.setDataType(GlobalInit.GlobalInitType.PFLEGESTUFE);
        klasseSpinner.setOnShowChooseListActivity(this);
        bindLayoutField(klasseSpinner, LayoutFeldType.PflegeVerlaufKlasse, null);
        
        // LabelDatePicker: AbDatum
        abDatumPicker = (LabelDatePicker) findViewById(R.id.pflegestatus_edit_abdatum);
        // The activity itself handles date-picker requests for both date fields.
        abDatumPicker.setOnShowDatePickerListener(this);
        bindLayoutField(abDatumPicker, LayoutFeldType.PflegeVerlaufBeginnZuordnung, null);

        // LabelDatePicker: BisDatum
        bisDatumPicker = (LabelDatePicker) findViewById(R.id.pflegestatus_edit_bisdatum);
        bisDatumPicker.setOnShowDatePickerListener(this);
        bindLayoutField(bisDatumPicker, LayoutFeldType.PflegeVerlaufEndeZuordnung, null);

        // CheckedView: Sonderstatus
        sonderstatusView = (CheckedItemsView) findViewById(R.id.pflegestatus_edit_sonderstatus);
        // filterId, set up through this call, is the request code onViewClicked launches with and
        // onFlowResult matches against.
        sonderstatusView.setFilter(GlobalInit.GlobalInitType.SONDERSTATUS.getId(), "");
        sonderstatusView.updatePlaceholder(getString(R.string.lbl_pflegestatus_sonderstatus), "");
        // Taps reach onViewClicked, which opens the checklist for the clicked view's id.
        sonderstatusView.setOnClickListener(clickListener);
        sonderstatusView.setBindItemListener(new ResourceFilterOptions(8));
        bindLayoutField(sonderstatusView, LayoutFeldType.PflegeVerlaufSonderstatus, null);

        // CheckedView: Leistungstyp
        leistungstypView = (CheckedItemsView) findViewById(R.id.pflegestatus_edit_leistungstyp);
        leistungstypView.setFilter(GlobalInit.GlobalInitType.LEISTUNGSTYP.getId(), "");
        leistungstypView.updatePlaceholder(getString(R.string.lbl_pflegestatus_leistungstyp), "");
        leistungstypView.setOnClickListener(clickListener);
        leistungstypView.setBindItemListener(new ResourceFilterOptions(9));
        bindLayoutField(leistungstypView, LayoutFeldType.PflegeVerlaufLeistungstyp, null);

        // TextView: Bemerkung
        bemerkungView = (BemerkungView) findViewById(R.id.pflegestatus_edit_bemerkung);
        bemerkungView.configure(0,
                2,
                getString(R.string.kontakt_edit_bemerkung_header),
                getString(R.string.kommentar_eingabe));
        bemerkungView.setText("");
        // Limits the comment to 255 characters.
        bemerkungView.setMaxLength(255);
        // The comment editor is opened through a launcher; its reply comes back as request code
        // 2001.
        bemerkungView.setOnShowBemerkungActivity(new BemerkungIntentLauncher(this));
        bindLayoutField(bemerkungView, LayoutFeldType.PflegeVerlaufBemerkung, null);

        // Cards
        setContainerState(R.id.pflegestatus_edit_card_status, false);
        setContainerState(R.id.pflegestatus_edit_card_sonderstatus, false);
        setContainerState(R.id.pflegestatus_edit_card_leistungstyp, false);
        setContainerState(R.id.pflegestatus_edit_card_bemerkung, false);
    }

    /**
     * The form is copied into the record before it is serialized, so initContent can restore the
     * edits; with no record, null is stored under the key.
     */
    @Override
    public final void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);

        // Copy the form values into the Pflegestatus
        saveFormToPflegestatus();

        b.putSerializable("SAVED_PFLEGESTATUS", pflegestatus);
    }

    /**
     * Gathers the mandatory-field entry of each of the eight controls for the base class. Controls
     * with no entry are left out, so the list is empty when nothing is mandatory.
     */
    @Override
    public final List getPflichtFelder() {
        MyArrayList result = new MyArrayList<>();
        result.addWithoutNull(statusSpinner.getPflichtFeld());
        result.addWithoutNull(gradeSpinner.getPflichtFeld());
        result.addWithoutNull(abDatumPicker.getPflichtFeld());
        result.addWithoutNull(bisDatumPicker.getPflichtFeld());
        result.addWithoutNull(klasseSpinner.getPflichtFeld());
        result.addWithoutNull(bemerkungView.getPflichtFeld());
        result.addWithoutNull(sonderstatusView.getPflichtFeld());
        result.addWithoutNull(leistungstypView.getPflichtFeld());
        return result;
    }

    /**
     * Both branches open ChooseCheckList with every option from the matching DAO, the ids checked
     * now and the read-only flag.
     */
    @Override
    public final void onViewClicked(int id) {
        if (id == R.id.pflegestatus_edit_sonderstatus) {
            // Intent to choose Sonderstatus
            Intent data = new Intent(this, ChooseCheckList.class);

            // Build list of Sonderstatus options
            MyArrayList<ParcelableDbObject> arr = new MyArrayList<>();
            // The full option list is sent together with the ids that are currently checked. The
            // result comes back under filterId and is handled in onFlowResult.
            ArrayList<GlobalInit> allOptions = (ArrayList<GlobalInit>) AppServices.globalInitSonderstatusService.dao.findAll();
            for (GlobalInit i : allOptions) {
                arr.add(new ParcelableDbObject(i.externalId, i.toString()));
            }

            data.putExtra("CHOOSE_LIST_TYPE", 1000);
            data.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", arr);
            data.putExtra("IN_PARAM_CHECKED_ELEMENTS", sonderstatusView.getCheckedItemsInteger());
            // Passes read-only so the checklist can show the selection without allowing changes.
            data.putExtra("IN_PARAM_READONLY", this.readOnly);
            startActivityWithRequestCode(sonderstatusView.filterId, data);
            // Returns so that the Leistungstyp branch below is not also tested.
            return;
        }
        if (id == R.id.pflegestatus_edit_leistungstyp) {
            // Intent to choose Leistungstypen
            Intent data = new Intent(this, ChooseCheckList.class);

            // Build list of leistungstypen options
            MyArrayList<ParcelableDbObject> arr = new MyArrayList<>();
            // Builds the options the same way as for Sonderstatus, from the Leistungstyp DAO.
            ArrayList<GlobalInit> allOptions = (ArrayList<GlobalInit>) AppServices.globalInitLeistungstypSync.dao.findAll();
            for (GlobalInit i : allOptions) {
                arr.add(new ParcelableDbObject(i.externalId, i.toString()));
            }

            data.putExtra("CHOOSE_LIST_TYPE", 1000);
            data.putExtra("IN_PARAM_DATA_ARRAY_CHECK_LIST", arr);
            data.putExtra("IN_PARAM_CHECKED_ELEMENTS", leistungstypView.getCheckedItemsInteger());
            data.putExtra("IN_PARAM_READONLY", this.readOnly);
            // Uses this view's filterId as the request code, so the reply lands in the
            // Leistungstyp branch of onFlowResult.
            startActivityWithRequestCode(leistungstypView.filterId, data);
        }
    }

}
