package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditEvaluation;
import de.peltevia.vivendimobil5.R;

/**
 * Opens ChooseBemerkung for a comment. i is sent as the type, i2 as the maximum length, and str as
 * the starting text.
 */
public final class AssessmentCommentLauncher implements SegmentListener {
    public final AssessmentEditEvaluation host;

    public AssessmentCommentLauncher(AssessmentEditEvaluation assessmentEditEvaluation) {
        this.host = assessmentEditEvaluation;
    }

    @Override
    public final void onUpdate(int i, int i2, String str) {
        AssessmentEditEvaluation assessmentEditEvaluation = this.host;
        Intent intent = new Intent(assessmentEditEvaluation.getActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TEXT", str);
        intent.putExtra("IN_PARAM_TYPE", i);
        intent.putExtra("IN_PARAM_HEADER", assessmentEditEvaluation.getString(R.string.assessment_edit_eval_comment));
        // The screen opens read-only whenever the assessment session is not editable.
        intent.putExtra("IN_PARAM_READONLY", !assessmentEditEvaluation.assessmentSession.canEdit());
        intent.putExtra("IN_PARAM_MAX_LENGTH", i2);
        // The host must handle request code 1001 to receive the result.
        assessmentEditEvaluation.startActivityForCode(1001, intent);
    }
}
