/*
 * Dialog activity that records a new evaluation of one type for a client, or shows an existing one
 * read-only. onResumeList reads the client, the type and the evaluation from intent extras, falls
 * back to the repository's latest evaluation of that type, and sets the title and subtitle. The
 * remark text is edited in ChooseBemerkung and comes back under request 2004. For an editable
 * dialog with permission, onConfirm clears the next date on the previous evaluation and then saves
 * a new record with the current time, the user's initials and the chosen next date.
 */
package de.peltevia.vivendimobil.gui.evaluierung;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Evaluierung;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.SegmentListener;
import unnamed.FilterDefaults;
import unnamed.TextFormatUtils;

public class KlientEvaluierungenEdit extends BaseActivity implements SegmentListener
{
    public LabelDatePicker nextDatePicker = null;
    public BemerkungView remarkView = null;
    public Evaluierung evaluation = null;
    /**
     * Stays Alle unless IN_PARAM_EVAL_TYPE is passed; Alle is also the type used for the
     * repository lookup and for the saved record.
     */
    public EvaluierungTyp evalType = EvaluierungTyp.Alle;
    @Override
    public final DialogWhenLargeMode getDialogMode()
    {
        return DialogWhenLargeMode.Dialog;
    }

    @Override
    public final void onResumeList()
    {
        super.onResumeList();

        if (getIntent() == null) return;
        // A missing client extra becomes id 0.
        klient = AppServices.klientAccess.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));

        String dateText = getString(R.string.massnahmen_planung_edit_evaluierung);
        String typeText = "";

        if (getIntent().hasExtra("IN_PARAM_EVAL_TYPE"))
        {
            evalType = EvaluierungTyp.getById(getIntent().getIntExtra("IN_PARAM_EVAL_TYPE", -1));
            typeText = evalType.toString();
        }

        if (getIntent().hasExtra("IN_PARAM_EVALUATION"))
        {
            // A passed evaluation is used as it is; only without one is the latest stored
            // evaluation of evalType loaded.
            evaluation = (Evaluierung) getIntent().getSerializableExtra("IN_PARAM_EVALUATION");
        } else
        {
            evaluation = AppServices.evaluierungRepository.getLatestEvaluierung(klient.externalId, evalType.Id);
        }

        // Read-only with an evaluation: the date picker is hidden, the stored text is shown, and
        // the subtitle reads as the evaluation date followed by the evaluator in parentheses.
        if (!(evaluation == null) && readOnly)
        {
            nextDatePicker.setVisibility(View.GONE);
            dateText = TextFormatUtils.formatDateTime(evaluation.EvaluiertAm, true, true, false, false) + " (" + evaluation.EvaluiertVon + ")";
            remarkView.setText(evaluation.EvaluierungsText);
        }

        // Read-only shows the type as the title and the date line as the subtitle; edit mode shows
        // the generic heading as the title and the type below it.
        if (readOnly)
            setTitleAndSubtitleText(typeText, dateText);
        else
            setTitleAndSubtitleText(dateText, typeText);

        // Filling the fields above does not count as a user change.
        setModified(false);
    }


    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == RESULT_OK)
        {
            // Request 2004 is the ChooseBemerkung result; the returned text is trimmed before it
            // replaces the remark, and the form is marked changed.
            if (requestCode == 2004)
            {
                String txt = data.getStringExtra("IN_PARAM_TEXT").trim();
                remarkView.setText(txt);
                setModified(true);
            }
        }
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onUpdate(int bemerkungId, int configSetId, String title)
    {
        // Without a loaded client no chooser opens. Otherwise the chooser gets the current text,
        // the read-only flag and a 4000-character limit.
        if (klient == null) return;

        String headerText = getString(R.string.evaluierung_edit_text);
        Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", bemerkungId);
        intent.putExtra("IN_PARAM_TEXT", title);
        intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        intent.putExtra("IN_PARAM_HEADER", headerText);
        intent.putExtra("IN_PARAM_READONLY", readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", 4000);
        startActivityWithRequestCode(2004, intent);
    }

    @Override
    public final boolean onConfirm()
    {
        Intent result = new Intent();

        // Saving happens only for an OK result in an editable dialog; in every other case the
        // activity just finishes.
        if (resultCode == RESULT_OK && !readOnly)
        {
            // A non-empty next date is compared with the current time; when the check fails, a
            // toast is shown and false is returned, which keeps the dialog open.
            if (!MyDateTime.isNullOrEmpty(nextDatePicker.getDate()) && MyDateTime.getCurrentDateTime().before(nextDatePicker.getDate()))
            {
                showToast(Toast.LENGTH_SHORT, getString(R.string.evaluierung_edit_change_next_date_error));
                return false;
            }

            if (AppContext.evaluationsModule.canViewEvaluation(evalType))
            {
                if (evaluation != null)
                {
                    // The previous evaluation loses its next date and is saved before the new
                    // record, so only the new record carries a next date.
                    evaluation.NaechsteEvaluierung = null;
                    evaluation.setModified();
                    AppServices.evaluierungRepository.saveRecord(evaluation, true);
                }

                Evaluierung eval = new Evaluierung();
                eval.ModFlag = 2;
                eval.KlientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
                eval.EvalType = evalType;

                eval.EvaluierungsText = remarkView.getText();
                eval.EvaluiertVon = AppServices.serviceLocator.getHandzeichen();
                eval.EvaluiertAm = MyDateTime.getCurrentDateTime();

                eval.NaechsteEvaluierung = nextDatePicker.getDate();

                // KonfigSetId is set only when the caller passed a config set; -1 means the extra
                // is absent.
                int configSet = getIntent().getIntExtra("IN_PARAM_KONFIG_SET", -1);
                if (configSet != -1) eval.KonfigSetId = configSet;

                AppServices.evaluierungRepository.saveRecord(eval, true);
                // The client's cached option chips are cleared after the save.
                AppContext.optionChipModule.removeFromCache(eval.KlientId);
                AppHelpers.logUserAction("Evaluierung: " + evalType.toString());
            }
        }
        // Reached also when the permission check fails, so the dialog closes without saving
        // anything.
        finishWithResult(resultCode, result);
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.klient_evaluierungen_edit);

        setTitle(R.string.massnahmen_planung_edit_evaluierung);
        remarkView = (BemerkungView) findViewById(R.id.eval_edit_entry);
        // The header is given only when editable; the hint ends with an asterisk to mark the
        // remark as a required field.
        remarkView.configure(9, 25,
                !readOnly ? getString(R.string.evaluierung_edit_text) : null,
                getString(R.string.massnahmen_planung_edit_evaluierung_text_hint) + "*"
        );
        remarkView.updateHint();
        remarkView.setOnShowBemerkungActivity(this);

        nextDatePicker = (LabelDatePicker) findViewById(R.id.planung_massnahme_evaluierung_edit_next);
        nextDatePicker.setOnShowDatePickerListener(this);
        // Read-only dialogs get no cancel or apply buttons.
        if (!readOnly)
            setBottomButtons(R.string.cancel, R.string.apply_bemerkung);
        setViewVisibility(R.id.next_evaluierung, View.GONE);

    }
    @Override
    public final List getPflichtFelder()
    {
        // Only the remark's required-field entry is checked; addWithoutNull skips it when the view
        // returns none.
        MyArrayList validators = new MyArrayList<>();
        validators.addWithoutNull(remarkView.getPflichtFeld());
        return validators;
    }
}
