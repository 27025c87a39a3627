/*
 * Edits one fuel log entry (Tankbuch): date, fuel station, mileage, amount, liters, receipt number
 * and remark. onCreate looks up and configures the controls, marks date, amount and liters as
 * required, and disables every control when readOnly. initContent loads the record by
 * "IN_PARAM_TANKBUCH_INDEX", or builds a new one for "IN_PARAM_FAHRZEUG_INDEX", and copies its
 * values into the controls. Station selection and remark editing run in separate activities, whose
 * results come back through onActivityResultReceived. onClose writes the control values back,
 * saves the record, raises the vehicle's maximum mileage and returns the entry's externalId.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Fahrzeug;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Tankbuch;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.SegmentListener;

public class TankbuchEdit extends BaseActivity implements SegmentListener
{
    /** The screen's date field, looked up when its layout is attached. */
    public LabelDatePicker datePicker;
    // Controls -----------------------------------------------------------------------------------
    public LabelTextPicker receiptPicker;
    public LabelTextPicker amountPicker;
    public LabelTextPicker literPicker;
    public LabelSpinner fuelStationPicker;
    public LabelTextPicker mileagePicker;
    public BemerkungView remarkView;

    /**
     * Set by initContent and read back by onClose; onClose changes nothing while it is null.
     */
    public Tankbuch tankbuch = null;


    // Layout -------------------------------------------------------------------------------------

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.tankbuch_edit);

        setTitleOnly(getString(R.string.mainfrm_tanken));
        // Read-only screens get no cancel/apply buttons.
        if(!readOnly)
            setBottomButtons(R.string.cancel,R.string.apply);

        // Stammdaten
        datePicker = (LabelDatePicker)findViewById(R.id.tankbuch_edit_date);
        fuelStationPicker = (LabelSpinner)findViewById(R.id.tankbuch_edit_tankstelle);
        mileagePicker = (LabelTextPicker)findViewById(R.id.tankbuch_edit_km);
        amountPicker = (LabelTextPicker)findViewById(R.id.tankbuch_edit_betrag);
        literPicker = (LabelTextPicker)findViewById(R.id.tankbuch_edit_liter);
        receiptPicker = (LabelTextPicker)findViewById(R.id.tankbuch_edit_beleg);

        remarkView = (BemerkungView)findViewById(R.id.tankbuch_edit_bemerkung);

        // Events
        receiptPicker.setOnTextChangedListener(controlChangeListener);
        amountPicker.setOnTextChangedListener(controlChangeListener);
        // Amount and liters take decimal input, while mileage below takes plain numbers; all three
        // report edits to controlChangeListener.
        amountPicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, -1, true);
        amountPicker.setRequiredField();
        literPicker.setOnTextChangedListener(controlChangeListener);
        literPicker.applyInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL, -1, true);
        literPicker.setRequiredField();

        remarkView.setRemark(0, 4, getString(R.string.bemerkung_eingabe));
        // This activity is the remark view's listener; onUpdate below opens the remark editor.
        remarkView.setOnShowBemerkungActivity(this);

        //Initial done on: initData()

        //Stammdaten
        datePicker.setOnShowDatePickerListener(this);
        datePicker.setRequiredField();
        mileagePicker.setOnTextChangedListener(controlChangeListener);
        mileagePicker.applyInputType(InputType.TYPE_CLASS_NUMBER, -1, true);

        // The station spinner's data type also serves as the request code that
        // onActivityResultReceived matches for its result.
        fuelStationPicker.setDataType(GlobalInit.GlobalInitType.TANKSTELLEN);
        fuelStationPicker.setOnShowChooseListActivity(this);

        // Vorgaben prüfen

        datePicker.setEnabled(!readOnly);
        fuelStationPicker.setEnabled(!readOnly);
        mileagePicker.setEnabled(!readOnly);
        amountPicker.setEnabled(!readOnly);
        literPicker.setEnabled(!readOnly);
        receiptPicker.setEnabled(!readOnly);
        remarkView.setEnabled(!readOnly);

        setContainerState(R.id.tankbuch_edit_card_allgemein, false);
        setContainerState(R.id.tankbuch_edit_card_bemerkungen, false);
    }

    @Override
    public final void initContent()
    {
        int tankbuchId = getIntent().getIntExtra("IN_PARAM_TANKBUCH_INDEX", 0);

        // When findById finds nothing for the id, a new entry is built for the vehicle from the
        // intent, dated now and owned by the current employee.
        tankbuch = (Tankbuch) AppServices.tankbuchRepository.dao.findById(tankbuchId);

        if(tankbuch == null)
        {
            int fahrzeugId = getIntent().getIntExtra("IN_PARAM_FAHRZEUG_INDEX", 0);

            tankbuch = new Tankbuch();
            tankbuch.ModFlag = 2;
            tankbuch.FahrzeugId = fahrzeugId;

            tankbuch.Datum = MyDateTime.getCurrentDateTime();

            tankbuch.MitarbeiterId = AppServices.appState.getMitarbeiterId();
        }

        if(tankbuch != null)
        {
            Fahrzeug fahrzeug = (Fahrzeug) AppServices.fahrzeugRepository.dao.findById(tankbuch.FahrzeugId);
            // The vehicle's registration appears as a subtitle only when that vehicle is found.
            if (fahrzeug != null)
                setTitleAndSubtitleText(getString(R.string.mainfrm_tanken), fahrzeug.Knz);

            datePicker.setDate(tankbuch.Datum);
            fuelStationPicker.setSelectedValue(0, tankbuch.Tankstelle);
            mileagePicker.setNumber(tankbuch.KMStand);
            amountPicker.setText(tankbuch.Betrag);
            literPicker.setText(tankbuch.Liter);
            receiptPicker.setText(tankbuch.Belegnr);
            remarkView.setText(tankbuch.Bemerkung);
        }
        // Resets the modified flag after the controls are filled, so the loaded values count as
        // unchanged.
        setModified(false);

        // Vererbt  ---------------------------------------------------------------------------------

        super.initContent();
    }

    // Events -------------------------------------------------------------------------------------

    private static final int RESULT_BEMERKUNG = 1001;

    @Override
    public final void onUpdate(int remarkType, int maxTextLength, String remark)
    {
        // Opens ChooseBemerkung with the remark type, current text, header, read-only state and
        // maximum length, under request code RESULT_BEMERKUNG (1001).
        final Intent intent = new Intent(this, ChooseBemerkung.class);

        String header = getString(R.string.choose_bemerkung_header);

        intent.putExtra("IN_PARAM_TYPE", remarkType);
        intent.putExtra("IN_PARAM_TEXT", remark);
        intent.putExtra("IN_PARAM_HEADER", header);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxTextLength);
        startActivityWithRequestCode(RESULT_BEMERKUNG, intent);
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // Station result: the chosen id and name are put into the spinner; onClose later reads
            // them through getSelectedData.
            if (requestCode == fuelStationPicker.dataType)
            {
                final int globalInitId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                final String globalInitName = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

                fuelStationPicker.setSelectedValue(globalInitId, globalInitName);

            }
            else if (requestCode == RESULT_BEMERKUNG)
            {
                // The edited remark comes back under the same "IN_PARAM_TEXT" key that was sent.
                final String remark = data.getStringExtra("IN_PARAM_TEXT");

                remarkView.setText(remark);
            }

            // Any OK result marks the screen modified, whichever request it answers.
            setModified(true);
        }

        // Every result is also passed on to the base handling, whatever its code.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final boolean onClose()
    {
        Intent intent = new Intent();

        // Only an OK result writes and saves; otherwise the empty intent goes back with the
        // current resultCode.
        if (resultCode == RESULT_OK)
        {
            if (tankbuch != null)
            {
                // The picker's date is applied to the existing Datum object through setDate rather
                // than replacing it.
                tankbuch.Datum.setDate(datePicker.getDate());
                tankbuch.Tankstelle = fuelStationPicker.getSelectedData();
                tankbuch.Belegnr = receiptPicker.getText();
                tankbuch.Betrag = amountPicker.getText();
                tankbuch.Liter = literPicker.getText();

                tankbuch.KMStand = mileagePicker.getNumber();
                tankbuch.Bemerkung = remarkView.getText();

                tankbuch.setModified();

                // Saves the record after setModified has marked it as changed.
                AppServices.tankbuchRepository.saveRecord(tankbuch, true);

                AppHelpers.logUserAction("Tankbuch");

                // The caller gets the record's externalId, which the list uses to reselect the
                // row.
                intent.putExtra("OUT_PARAM_TANKBUCH_INDEX", tankbuch.externalId);

                Fahrzeug fahrzeug = (Fahrzeug) AppServices.fahrzeugRepository.dao.findById(tankbuch.FahrzeugId);

                if(fahrzeug != null)
                {
                    // The vehicle's maximum only grows: with a maximum of 50000, an entry of 50250
                    // raises it to 50250, while 49000 leaves it unchanged.
                    if(fahrzeug.KMStandMax < tankbuch.KMStand)
                        fahrzeug.KMStandMax = tankbuch.KMStand;

                    // The vehicle is handed to app state as the current vehicle even if its
                    // maximum did not change.
                    AppServices.appState.setCurrentFahrzeug(fahrzeug);
                }
            }
        }

        finishWithResult(resultCode, intent);

        return true;
    }

    @Override
    public final List getPflichtFelder()
    {
        //Initialisierung
        MyArrayList pflichtFelder = new MyArrayList();

        // Collects the required-field entries of date, amount and liters, the three controls
        // marked required in onCreate, through addWithoutNull.
        pflichtFelder.addWithoutNull(datePicker.getPflichtFeld());
        pflichtFelder.addWithoutNull(amountPicker.getPflichtFeld());
        pflichtFelder.addWithoutNull(literPicker.getPflichtFeld());

        return pflichtFelder;
    }

    @Override
    public final DialogWhenLargeMode getDialogWhenLargeMode()
    {
        return DialogWhenLargeMode.Activity;
    }
}
