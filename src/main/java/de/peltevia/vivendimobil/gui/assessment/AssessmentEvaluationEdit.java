/*
 * Edits one assessment evaluation result. It shows the score as read-only text with a risk icon, a
 * switch that marks the result irrelevant, and a remark field that starts enabled only when the
 * passed flag is set. onCreate finds the controls and loads the client; initContent then fills
 * them from the intent extras. Tapping the remark opens ChooseBemerkung through onUpdate, and its
 * text returns in onActivityResultReceived. onConfirm hands the evaluation id, remark and flag
 * back to the caller.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.AssessmentEvaluation;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.CallbackHandler;
import unnamed.SegmentListener;

public class AssessmentEvaluationEdit extends BaseActivity implements SegmentListener {

    /**
     * Request code that ties the ChooseBemerkung result back to the remark field.
     */
    private static final int CHOOSE_BEMERKUNG_REQUEST = 101;

    public AssessmentEvaluation evaluation = null;
    public Klient klient = null;

    public LabelSpinner scoreSpinner = null;
    public ImageView riskIcon = null;
    public LabelSwitch irrelevantSwitch = null;
    public BemerkungView commentView = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.assessment_evaluation_edit);

        // A missing extra gives -1; klient may then be null, which initContent and onUpdate check
        // before use.
        int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", -1);
        klient = DaoHolderMain.klientDao.findById(klientId);

        scoreSpinner = (LabelSpinner) findViewById(R.id.assessment_eval_name);
        scoreSpinner.setLabelText(getString(R.string.assessment_edit_eval_ergebnis));
        // Disabled because the score is only displayed here, never chosen.
        scoreSpinner.setEnabled(false);

        riskIcon = (ImageView) findViewById(R.id.risk);

        irrelevantSwitch = (LabelSwitch) findViewById(R.id.assessment_eval_check_irrelevant);
        irrelevantSwitch.setLabelText(getString(R.string.assessment_evaluation_ergebnis_irrelevant));
        irrelevantSwitch.setOnCheckedChangeListener(controlChangeListener);
        irrelevantSwitch.setOnCheckedChangeListener(new CallbackHandler(this, 5));

        commentView = (BemerkungView) findViewById(R.id.assessment_eval_bemerkung);
        commentView.setRemark(11, 4, getString(R.string.assessment_evaluation_grund_irrelevant));
        // This activity is the SegmentListener, so tapping the remark reaches onUpdate.
        commentView.setOnShowBemerkungActivity(this);

        // Read-only mode gets no cancel or apply buttons.
        if (!readOnly) {
            setBottomButtons(R.string.cancel, R.string.apply);
        }
    }

    @Override
    public final void initContent() {
        int evaluationId = getIntent().getIntExtra("IN_PARAM_EVALUATION_ID", -1);
        double score = getIntent().getDoubleExtra("IN_PARAM_EVALUATION_SCORE", -1);

        evaluation = DaoHolderKatalog.assessmentEvaluation.findById(evaluationId);

        boolean irrelevant = getIntent().getBooleanExtra("IN_PARAM_IS_IRRELEVANT", false);
        String irrelevantText = getIntent().getStringExtra("IN_PARAM_TEXT");

        if (klient != null) {
            String subtitle = getString(R.string.assessment_evaluation_edit);
            setTitleAndSubtitleText(klient.toNameVorname(), subtitle);
        } else {
            setTitleOnly(getString(R.string.assessment_evaluation_edit));
        }

        // The displayed text and its color both come from the loaded evaluation for the passed
        // score.
        scoreSpinner.setText(evaluation.getDisplayString(score));
        scoreSpinner.setTextViewColor(evaluation.getColor(this));

        if (!evaluation.IsRisk) {
            riskIcon.setVisibility(View.GONE);
        }

        irrelevantSwitch.setCheckedInternal(irrelevant, false);

        if (irrelevantText != null) {
            commentView.setText(irrelevantText);
        }

        // The remark can be edited only when the result was passed in as irrelevant.
        commentView.setEnabled(irrelevant);

        super.initContent();
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. Any OK result marks the screen as modified, whatever the
        // request code, and every result is still forwarded to onActivityResult.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case CHOOSE_BEMERKUNG_REQUEST: {
                    hideProgress();
                    String comment = data.getStringExtra("IN_PARAM_TEXT");
                    commentView.setText(comment);
                    break;
                }
            }

            setModified(true);
        }

        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onUpdate(int category, int maxLength, String text) {
        boolean isChecked = irrelevantSwitch.getChecked();
        // With the switch off no remark editor opens, since a remark is only needed for an
        // irrelevant result.
        if (!isChecked) {
            return;
        }

        String header = getString(R.string.assessment_evaluation_bemerkung);

        Intent intent = new Intent(this, ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TYPE", category);
        intent.putExtra("IN_PARAM_TEXT", text);
        if (klient != null) {
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
        }
        intent.putExtra("IN_PARAM_HEADER", header);
        // The early return above means the switch is on here, so this passes the activity's own
        // readOnly flag.
        intent.putExtra("IN_PARAM_READONLY", readOnly ? true : !irrelevantSwitch.getChecked());
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);

        startActivityWithRequestCode(CHOOSE_BEMERKUNG_REQUEST, intent);
    }

    @Override
    public final boolean onConfirm() {
        // A result other than OK finishes with an empty Intent and skips the remark check.
        if (resultCode != Activity.RESULT_OK) {
            Intent data = new Intent();
            finishWithResult(resultCode, data);
            return true;
        }


        // An irrelevant result needs a non-empty remark; returning false without calling
        // finishWithResult keeps the screen open.
        if (irrelevantSwitch.getChecked() && commentView.getText().length() == 0){
            Toast.makeText(this, getString(R.string.warning_assessment_comment), Toast.LENGTH_LONG).show();

            return false;
        }

        // The caller receives the evaluation id, the remark and the flag under the OUT_PARAM keys.
        Intent data = new Intent();
        data.putExtra("OUT_PARAM_EVALUATION_ID", evaluation.externalId);
        data.putExtra("OUT_PARAM_TEXT", commentView.getText());
        data.putExtra("OUT_PARAM_IS_IRRELEVANT", irrelevantSwitch.getChecked());

        finishWithResult(resultCode, data);
        return  true;
    }
}
