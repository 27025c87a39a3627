/*
 * Dialog activity that schedules the next evaluation date for a client and an evaluation type
 * chosen in a spinner. Each time a type comes back from the chooser, onResumeList reloads the
 * latest evaluation of that type and prefills its next date, except while saved state is being
 * restored. onConfirm writes the date into that evaluation or, when none exists, creates a new
 * record with no evaluation time.
 */
package de.peltevia.vivendimobil.gui.evaluierung;


import android.view.View;
import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.AppContext;

public class KlientEvaluierungenPlanEvalEdit extends BaseActivity
{
    /**
     * Marked as a required field in onCreate and listed in getPflichtFelder.
     */
    public LabelDatePicker nextDatePicker = null;
    public LabelSpinner typeSpinner = null;
    public Evaluierung evaluation = null;

    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onResumeList()
    {
        if (getIntent() != null)
        {
            int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
            // The lookup uses the spinner's current id, so it depends on onCreate having set up
            // typeSpinner first.
            evaluation = AppServices.evaluierungRepository.getLatestEvaluierung(klientId, typeSpinner.getSelectedId());
            // A date restored from saved state is not overwritten by the stored one.
            if (evaluation != null && !MyDateTime.isNullOrEmpty(evaluation.NaechsteEvaluierung) && savedState == null)
                nextDatePicker.setDate(evaluation.NaechsteEvaluierung);
        }
        super.onResumeList();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // Chooser results are recognised by the spinner's data type used as the request code,
            // set to 85 in onCreate.
            if (requestCode == typeSpinner.dataType.intValue())
            {
                int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                String txt = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
                typeSpinner.setSelectedValue(id, txt);
                // Reloads so that the evaluation and date of the newly chosen type are shown.
                onResumeList();
            }
        }
    }

    @Override
    public final boolean onConfirm()
    {
        Intent result = new Intent();
        if (resultCode == RESULT_OK)
        {
            // A non-empty next date is compared with the current time; when the check fails, a
            // toast is shown and false keeps the dialog open.
            if (!MyDateTime.isNullOrEmpty(nextDatePicker.getDate()) && MyDateTime.getCurrentDateTime().before(nextDatePicker.getDate()))
            {
                showToast(Toast.LENGTH_SHORT, getString(R.string.evaluierung_edit_change_next_date_error));
                return false;
            }

            // Permission is checked for EinzelneMassnahme whatever type the spinner shows, and the
            // log entry names that type too.
            if (AppContext.evaluationsModule.canViewEvaluation(EvaluierungTyp.EinzelneMassnahme))
            {
                if (evaluation != null)
                {
                    evaluation.NaechsteEvaluierung = nextDatePicker.getDate();
                    evaluation.setModified();
                    AppServices.evaluierungRepository.saveRecord(evaluation, true);
                } else
                {
                    Evaluierung eval = new Evaluierung();
                    eval.ModFlag = 2;
                    eval.KlientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
                    eval.EvalType = EvaluierungTyp.getById(typeSpinner.getSelectedId());
                    // The new record holds only a planned date; nothing has been evaluated yet.
                    eval.EvaluiertAm = null;
                    eval.NaechsteEvaluierung = nextDatePicker.getDate();
                    AppServices.evaluierungRepository.saveRecord(eval, true);
                }

                AppHelpers.logUserAction("Evaluierung: " + EvaluierungTyp.EinzelneMassnahme.toString());
            }
        }
        finishWithResult(resultCode, result);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.klient_evaluierungen_plan_eval_edit);

        setTitle(R.string.klient_evaluierungen_plan_eval);
        typeSpinner = (LabelSpinner) findViewById(R.id.planung_massnahme_evaluierung_edit_typ);
        typeSpinner.setDataType(85);
        // The spinner starts with id 0, labelled with the GesamtePflegesituation text.
        typeSpinner.setSelectedValue(0, EvaluierungTyp.GesamtePflegesituation.toString());
        typeSpinner.setOnShowChooseListActivity(this);

        nextDatePicker = (LabelDatePicker) findViewById(R.id.planung_massnahme_evaluierung_edit_next);
        nextDatePicker.setRequiredField();
        nextDatePicker.setOnShowDatePickerListener(this);
        setBottomButtons(R.string.cancel, R.string.apply_bemerkung);
        setViewVisibility(R.id.next_evaluierung, View.GONE);

    }
    @Override
    public final List getPflichtFelder()
    {
        MyArrayList validators = new MyArrayList<>();
        // Only the required date is checked before confirm.
        validators.addWithoutNull(nextDatePicker.getPflichtFeld());
        return validators;
    }
}
