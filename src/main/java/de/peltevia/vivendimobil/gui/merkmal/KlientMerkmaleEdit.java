/*
 * Creates new client traits or edits an existing one, then saves them through the trait DAO.
 * initContent reads the record id and the client id from the intent. It collects the client's
 * active trait ids so the trait chooser can exclude them, and fills the form from the record or
 * with defaults. The trait chooser and the remark editor are separate activities whose results
 * come back through onActivityResultReceived. The right button allows confirming only while at
 * least one trait is checked. onConfirm then writes one record per checked trait, reusing the
 * edited record for the first.
 */
package de.peltevia.vivendimobil.gui.merkmal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.KlientMerkmal;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.CheckedItemsView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.ParcelableDbObject;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.ResourceFilterOptions;
import unnamed.SegmentListener;
import unnamed.AppServices;
import unnamed.KlientRepository;

/**
 * Bearbeiten eines Merkmals
 */
public class KlientMerkmaleEdit extends BaseActivity implements SegmentListener {

    public static final int DEFAULT_ID = 0;
    
    /**
     * Stays null when the intent has no client id; the title then shows no client name.
     */
    public Integer klientId;

    public LabelDatePicker startDatePicker = null;
    public LabelDatePicker endDatePicker = null;

    public LabelSpinner handzeichenSpinner = null;
    public CheckedItemsView merkmalCheckList = null;
    public BemerkungView bemerkungView = null;

    public KlientMerkmal editedMerkmal;
    public boolean endDateUnset = false;

    /**
     * Ids of the client's active traits, handed to the chooser as elements to exclude.
     */
    public final MyArrayList excludedMerkmalIds = new MyArrayList();

    @Override
    public final void onViewClicked(int resourceId) {

        // Only the trait container opens the chooser; the currently checked ids are passed so the
        // chooser can preselect them.
        if (resourceId == R.id.klient_merkmal_edit_contianer_kategorien) {
            Intent intent = new Intent(this, ChooseCheckList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 17);
            intent.putExtra("GROUP_CHOOSE_LIST_TYPE", 45);
            intent.putExtra("IN_PARAM_EXCLUDE_ELEMENTS", excludedMerkmalIds);
            intent.putExtra("IN_PARAM_CHECKED_ELEMENTS", merkmalCheckList.getCheckedItemsInteger());
            intent.putExtra("IN_PARAM_READONLY", readOnly);

            // The checklist's filterId doubles as request code and is matched again in
            // onActivityResultReceived.
            startActivityWithRequestCode(merkmalCheckList.filterId, intent);
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void initContent() {
        if (getIntent().hasExtra("IN_PARAM_MERKMAL_INDEX")) {
            // The record is looked up by its id; the fallback is unused because the extra was
            // checked first. If no record results, the form is set up as for a new trait.
            editedMerkmal = (KlientMerkmal) AppServices.klientMerkmalDao.dao.findById(getIntent().getIntExtra("IN_PARAM_MERKMAL_INDEX", DEFAULT_ID));
        }

        if (getIntent().hasExtra("IN_PARAM_KLIENT_ID")) {
            klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", DEFAULT_ID);
        } 

        if (klientId != null) {
            setTitleAndSubtitleText(getString(R.string.klient_merkmale_edit), KlientRepository.getKlientName(klientId));

            ArrayList<KlientMerkmal> activeMerkmale = (ArrayList<KlientMerkmal>) AppServices.klientMerkmalDao.findActiveMerkmale(klientId);

            for (KlientMerkmal activeMerkmal : activeMerkmale) {
                excludedMerkmalIds.add(activeMerkmal.MerkmalId);
            }
        } else {
            setTitleOnly(getString(R.string.klient_merkmale_edit));
        }
        
        if (editedMerkmal != null) {
            startDatePicker.setDate(editedMerkmal.StartDatum);                
            endDatePicker.setDate(editedMerkmal.EndDatum);                
            handzeichenSpinner.setText(editedMerkmal.Handzeichen);
            bemerkungView.setText(editedMerkmal.Bemerkung);


            // The trait definition supplies the name shown in the checklist; if it is not found,
            // the checklist is left empty.
            GlobalInit merkmal = DaoHolderMain.globalInitKlientMerkmalDao.findById(editedMerkmal.MerkmalId);

            MyArrayList values = new MyArrayList();

            if (merkmal != null) {
                values.add(new ParcelableDbObject(merkmal.externalId, merkmal.toString()));
            }

            merkmalCheckList.setCheckedItems(values);

        } else {
            // A new trait starts today, carries the current user's Handzeichen and an empty
            // remark; the end date is left unset.
            startDatePicker.setDate(MyDateTime.getCurrentDateTime());
            handzeichenSpinner.setText(AppServices.hashFilter.getHandzeichen());
            bemerkungView.setText("");
        }

        readOnly = readOnly;

        startDatePicker.setEnabled(!readOnly);
        endDatePicker.setEnabled(!readOnly);
        // The trait can be chosen only for a new record; an existing record keeps its single
        // trait.
        merkmalCheckList.setEnabled(!readOnly && (editedMerkmal == null));

        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }

        super.initContent();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCodeChildActivity, Intent intent) {
        hideProgress();
        
        if (resultCodeChildActivity == RESULT_OK) {
            // The chooser's checked items replace the whole checklist content.
            if (requestCode == merkmalCheckList.filterId) {
                ArrayList checkedItems = intent.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");

                merkmalCheckList.setCheckedItems(checkedItems);

            } else if (requestCode == 1003) {
                String inText = intent.getStringExtra("IN_PARAM_TEXT");

                bemerkungView.setText(inText);
            }
            
            // Any OK result, from either child, marks the form modified.
            setModified(true);
        }

        onActivityResult(requestCode, resultCodeChildActivity, intent);
    }

    /**
     * Opens the remark editor with the remark type, current text, client and maximum length; the
     * answer arrives under request code 1003.
     */
    @Override
    public final void onUpdate(int remarkType, int remarkLength, String remarkText) {
        String title = getString(R.string.choose_bemerkung_header);

        Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", remarkType);
        intent.putExtra("IN_PARAM_TEXT", remarkText);
        intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
        intent.putExtra("IN_PARAM_HEADER", title);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", remarkLength);
        startActivityWithRequestCode(1003, intent);
    }

    @Override
    public final boolean onConfirm() {

        Intent intentResultData = new Intent();

        if (resultCode == RESULT_OK) {
            // The first checked trait reuses the edited record, and nulling it after each save
            // makes every further one a new record with ModFlag 2. For example, a new form with
            // traits [7, 9] saves two new records. With no checked trait, nothing is saved but the
            // activity still finishes.
            KlientMerkmal neuesMerkmal = editedMerkmal;
            
            // Je gewähltem Merkmal ein Datensatz; nur der erste übernimmt das bearbeitete Merkmal
            for(Integer merkmalId : merkmalCheckList.getCheckedItemsInteger()) {
                           
                if (neuesMerkmal == null) {
                    neuesMerkmal = new KlientMerkmal();
                    neuesMerkmal.ModFlag = 2;
                } 
                
                neuesMerkmal.KlientId = klientId;
                neuesMerkmal.StartDatum = startDatePicker.getDate();
                neuesMerkmal.EndDatum = endDatePicker.getDate();

                // Handzeichen is taken from the current user again, not from the disabled spinner.
                neuesMerkmal.Handzeichen = AppServices.hashFilter.getHandzeichen();
                neuesMerkmal.MerkmalId = merkmalId;
                neuesMerkmal.Bemerkung = bemerkungView.getText();

                neuesMerkmal.setModified();

                AppServices.klientMerkmalDao.saveRecord(neuesMerkmal, true);   
                neuesMerkmal = null;
            }

        }

        finishWithResult(resultCode, intentResultData);

        return true;
    }

    public void onClickBottomButtonRight(View v) {
        if (endDatePicker.getText().equals("-"))
            endDateUnset = false;

        // Confirming goes ahead only while endDateUnset is false and at least one trait is
        // checked; an empty checklist shows an error on the checklist instead.
        if (!endDateUnset && merkmalCheckList.getCheckedItems().size() > 0) {

            resultCode = RESULT_OK;
            onButtonPressed(RESULT_OK);
        } else {
            if (merkmalCheckList.getCheckedItems().size() == 0)
                merkmalCheckList.setErrorText(getString(R.string.kontakt_edit_fehler_merkmal));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.klient_merkmal_edit);
        setTitleOnly(getString(R.string.klient_merkmale_edit));

        startDatePicker = (LabelDatePicker) findViewById(R.id.klient_merkmal_abdatum);
        startDatePicker.setOnShowDatePickerListener(this);
        endDatePicker = (LabelDatePicker) findViewById(R.id.klient_merkmal_edit_bisdatum);
        // The end date picker gets its listener and a positive-button dispatcher by direct field
        // assignment, unlike the start picker.
        PositiveButtonClickDispatcher positiveButtonDispatcher = new PositiveButtonClickDispatcher(this, 16);
        endDatePicker.datePickerListener = this;
        endDatePicker.positiveButtonListener = positiveButtonDispatcher;

        handzeichenSpinner = (LabelSpinner) findViewById(R.id.klient_merkmal_edit_hdz);
        handzeichenSpinner.setLabelText(getString(R.string.hdz));
        // The Handzeichen spinner is display only; onConfirm ignores its content.
        handzeichenSpinner.setEnabled(false);

        merkmalCheckList = (CheckedItemsView) findViewById(R.id.klient_merkmal_edit_contianer_kategorien);
        // Restricts the checklist to items of the client-trait type.
        merkmalCheckList.setFilter(GlobalInit.GlobalInitType.KLIENT_MERKMAL.getId(), "");
        merkmalCheckList.updatePlaceholder(getString(R.string.kontakt_edit_merkmale), "");
        merkmalCheckList.setOnClickListener(clickListener);
        merkmalCheckList.setBindItemListener(new ResourceFilterOptions(7));

        bemerkungView = (BemerkungView) findViewById(R.id.bemkerung_edit);
        bemerkungView.setRemark(0, 4, getString(R.string.bemerkung_eingabe));
        bemerkungView.setOnShowBemerkungActivity(this);

        setContainerState(R.id.klient_merkmal_edit_card_zeitpunkt, false);
        setContainerState(R.id.klient_merkmal_edit_card_merkmal, false);
        setContainerState(R.id.klient_merkmal_edit_card_bemerkung, false);
    }
}
