package de.peltevia.vivendimobil.gui.planung;

import android.content.Intent;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import unnamed.AppServices;
import unnamed.BaseActivity;

/**
 * Ends a measure of the client's care plan (the plan list's context action "Beenden"): the
 * measure's end date is set to the chosen day (today unless changed), the measure is saved and
 * its element ended, which the export queue sends (EasyplanBeenden). IN_PARAM_KLIENT_ID and
 * IN_PARAM_MASSNAHME_ID name the measure; with IN_PARAM_READONLY nothing is written.
 */
public class PlanungMassnahmeBeenden extends BaseActivity
{
    public LabelDatePicker bisDatePicker = null;
    public PlanungMassnahme massnahme = null;

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.planung_massnahme_beenden);
        readOnly = getIntent().getBooleanExtra("IN_PARAM_READONLY", false);

        bisDatePicker = (LabelDatePicker) findViewById(R.id.planung_massnahme_beenden_bis);
        bisDatePicker.setOnShowDatePickerListener(this);

        if (!readOnly)
            setBottomButtons(R.string.cancel, R.string.planung_massnahme_edit_beenden);
        setTitle(R.string.planung_massnahme_edit_beenden);
    }

    @Override
    public final void initContent()
    {
        super.initContent();

        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        massnahme = AppServices.massnahmeCache.loadMassnahme(getIntent().getIntExtra("IN_PARAM_MASSNAHME_ID", 0));
        if (massnahme != null)
            setTitleAndSubtitleText(getString(R.string.planung_massnahme_edit_beenden), massnahme.Kurztext);

        bisDatePicker.setDate(MyDateTime.getTagesBeginn(MyDateTime.getCurrentDateTime()));
        bisDatePicker.setEnabled(!readOnly);
    }

    @Override
    public final boolean onConfirm()
    {
        // Only RESULT_OK writes the end date; any other state just finishes with that state.
        if (resultCode == RESULT_OK && !readOnly && massnahme != null)
        {
            massnahme.BisDatum = MyDateTime.getTagesBeginn(bisDatePicker.getDate());
            massnahme.HdzLetzteMod = AppServices.hashFilter.getHandzeichen();
            massnahme.DatumLetzteMod = MyDateTime.getCurrentDateTime();
            massnahme.setModified();

            AppServices.massnahmeCache.saveMassnahme(massnahme, false);
            // the measure's element is ended as the list's and the evaluation's "Beenden" end it (EasyplanBeenden)
            AppServices.myListFilter.deleteElement(massnahme.EP_Element.externalId);
        }

        finishWithResult(resultCode, new Intent());
        return true;
    }
}
