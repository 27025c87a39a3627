package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditEvaluation;
import de.peltevia.vivendimobil5.R;

/**
 * Opens ChooseBemerkung for a comment. type is sent as the type, maxLength as the maximum length, and text as
 * the starting text.
 */
public final class AssessmentCommentLauncher implements SegmentListener {
    public final AssessmentEditEvaluation host;

    public AssessmentCommentLauncher(AssessmentEditEvaluation assessmentEditEvaluation) {
        this.host = assessmentEditEvaluation;
    }

    @Override
    public final void onUpdate(int type, int maxLength, String text) {
        AssessmentEditEvaluation assessmentEditEvaluation = this.host;
        Intent intent = new Intent(assessmentEditEvaluation.getActivity(), ChooseBemerkung.class);
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_TYPE", type);
        intent.putExtra("IN_PARAM_HEADER", assessmentEditEvaluation.getString(R.string.assessment_edit_eval_comment));
        // The screen opens read-only whenever the assessment session is closed for editing.
        intent.putExtra("IN_PARAM_READONLY", assessmentEditEvaluation.assessmentSession.isSurveyClosed());
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxLength);
        // The host must handle request code 1001 to receive the result.
        assessmentEditEvaluation.startActivityForCode(1001, intent);
    }
}
