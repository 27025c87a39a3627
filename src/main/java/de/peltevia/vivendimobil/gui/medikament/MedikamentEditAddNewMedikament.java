package de.peltevia.vivendimobil.gui.medikament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.MedikamentChooseListener;

/**
 * Completes a medication that is not in the catalogue (the medication and order editors' button
 * add_new_medikament_btn, request 1002): its name, dosage form, application form (the forms of the
 * chosen dosage form) and unit. MEDICAMENT_ID names the medication; on OK it is saved, and the
 * caller reloads it.
 */
public class MedikamentEditAddNewMedikament extends BaseActivity
{
    /** Selection a chooser starts with when its spinner has none. */
    public static final int DEFAULT_VALUE = -1;

    public Medikament medikament = null;
    public GlobalInit selectedDosageForm = null;

    public LabelTextPicker nameView = null;
    public LabelSpinner darreichungSpinner = null;
    public LabelSpinner applikationSpinner = null;
    public LabelSpinner einheitSpinner = null;

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.medikament_edit_add_new_medikament);

        nameView = (LabelTextPicker) findViewById(R.id.medikament_add_new_name);
        nameView.setRequiredField();

        // The application forms offered depend on the dosage form, so their chooser gets the list
        // (MedikamentChooseListener kind 0); dosage form and unit answer under 1002 and 1003.
        applikationSpinner = (LabelSpinner) findViewById(R.id.medikament_add_new_applikation);
        applikationSpinner.setDataType(2001);
        applikationSpinner.setOnShowChooseListActivity(new MedikamentChooseListener(this, 0));

        darreichungSpinner = (LabelSpinner) findViewById(R.id.medikament_add_new_darreichung);
        darreichungSpinner.setDataType(GlobalInit.GlobalInitType.MEDIKAMENT_DAREICHNUNG);
        darreichungSpinner.setOnShowChooseListActivity(new MedikamentChooseListener(this, 1));

        einheitSpinner = (LabelSpinner) findViewById(R.id.medikament_add_new_einheit);
        einheitSpinner.setDataType(GlobalInit.GlobalInitType.MEDIKAMENT_EINHEIT);
        einheitSpinner.setOnShowChooseListActivity(new MedikamentChooseListener(this, 2));
        einheitSpinner.setRequiredField();

        setBottomButtons(R.string.cancel, R.string.ok);
    }

    @Override
    public final void initContent()
    {
        super.initContent();

        medikament = (Medikament) AppServices.medikamentRepository.dao.findById(getIntent().getIntExtra("MEDICAMENT_ID", 0));
        if (medikament != null)
        {
            nameView.setText(medikament.Handelsname);
            selectedDosageForm = medikament.getDosageForm();
            if (selectedDosageForm != null)
                darreichungSpinner.setSelectedValue(selectedDosageForm.externalId, selectedDosageForm.InitCont);
            GlobalInit applikation = medikament.getApplikationsForm();
            if (applikation != null)
                applikationSpinner.setSelectedValue(applikation.externalId, applikation.InitCont);
            GlobalInit einheit = Medikament.getEinheit(medikament.UnitId);
            if (einheit != null)
                einheitSpinner.setSelectedValue(einheit.externalId, einheit.InitCont);
        }
    }

    /**
     * Opens the chooser a spinner asked for (MedikamentChooseListener).
     */
    public final void startChooseList(int requestCode, Intent intent)
    {
        startActivityWithRequestCode(requestCode, intent);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            int valueId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
            String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
            if (requestCode == applikationSpinner.dataType.intValue())
            {
                applikationSpinner.setSelectedValue(valueId, text);
            }
            else if (requestCode == 1002)
            {
                darreichungSpinner.setSelectedValue(valueId, text);
                selectedDosageForm = DaoHolderMain.globalInitMedikamentDareichnungDao.findById(valueId);
                // The application form must be one of the new dosage form's.
                applikationSpinner.setSelectedValue(DEFAULT_VALUE, "");
            }
            else if (requestCode == 1003)
            {
                einheitSpinner.setSelectedValue(valueId, text);
            }
            setModified(true);
        }
    }

    @Override
    public final List getPflichtFelder()
    {
        // Name and unit are what the callers read of the medication (MedikamentAktionEdit its UnitId).
        MyArrayList pflichtFelder = new MyArrayList();
        pflichtFelder.addWithoutNull(nameView.getPflichtFeld());
        pflichtFelder.addWithoutNull(einheitSpinner.getPflichtFeld());
        return pflichtFelder;
    }

    @Override
    public final boolean onConfirm()
    {
        if (resultCode == Activity.RESULT_OK && medikament != null)
        {
            medikament.Handelsname = nameView.getText();
            medikament.MediName = medikament.Handelsname;
            medikament.DosageFormId = darreichungSpinner.getNullableValue();
            medikament.ApplikationFormId = applikationSpinner.getNullableValue();
            medikament.UnitId = einheitSpinner.getNullableValue();
            // Completed, it no longer stands for a database hit (ext id -1, which MedikamentEdit
            // refuses to save): a new medication of its own, which goes to the server with the
            // prescription that names it (PostMedikamentVerordnung.Medicament), not on its own.
            medikament.ext_id = null;
            medikament.setModified();

            AppServices.medikamentRepository.saveRecord(medikament, false);
        }

        finishWithResult(resultCode, new Intent());
        return true;
    }
}
