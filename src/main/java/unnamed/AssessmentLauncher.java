/*
 * Builds the launch Intent for the assessment editor and starts it through the caller fragment
 * when one is given, otherwise through the activity, always with the caller's request code. When a
 * survey id is passed, the survey is looked up and the editor opens straight away with its ids.
 * Without one, the assessment must be active. If it requires completion, any open survey for the
 * same resident blocks the start with a toast. The assessment's transfer option then decides
 * whether previous values are adopted, and the PROMPT case can hand the decision to a yes/no
 * dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentPropertyType;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public abstract class AssessmentLauncher {

    /**
     * Every exit either starts the editor, shows a toast or dialog, or returns silently; nothing
     * is returned to the caller, so failures are only visible on screen.
     */
    public static void launchAssessmentEdit(BaseActivity activity, BaseFormFragment callerFragment, int requestCode, int klientExternalId, int roleId, int assessmentExternalId, Integer surveyId, Integer surveyExternId, boolean saveClose) {
        boolean adoptPreviousValues;
        Intent intent = new Intent(activity, AssessmentEdit.class);
        // CLEAR_TOP makes an existing editor instance on the back stack come to the front rather
        // than stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("IN_PARAM_KLIENT_ID", klientExternalId);
        // This value is provisional; on the non-survey path it is overwritten at the
        // assessmentExternalId lookup with the active assessment's own externalId.
        intent.putExtra("IN_PARAM_ASSESSMENT_ID", assessmentExternalId);
        intent.putExtra("IN_PARAM_READONLY", false);
        intent.putExtra("IN_PARAM_ASSESSMENT_ROLE_ID", roleId);
        intent.putExtra("IN_PARAM_SAVE_CLOSE", saveClose);
        if (!(surveyExternId == null)) {
            intent.putExtra("IN_PARAM_SURVEY_EXTERN_ID", surveyExternId);
        }
        if (surveyId != null) {
            Survey survey = (Survey) AppServices.enumSixth.dao.findById(surveyId);
            // An unknown surveyId ends the method silently, without a toast and without falling
            // through to the assessment path. This path never sets IN_PARAM_ADOPT_PREVIOUS_VALUES.
            if (survey != null) {
                intent.putExtra("IN_PARAM_SURVEY_ID", survey.externalId);
                intent.putExtra("IN_PARAM_ASSESSMENT_SET_ID", survey.SetId);
                if (!(callerFragment == null)) {
                    callerFragment.startActivityForCode(requestCode, intent);
                    return;
                } else {
                    activity.startActivityWithRequestCode(requestCode, intent);
                    return;
                }
            } else
                return;
        }
        // A null result means the id has no active assessment, so the user gets a long toast and
        // nothing is launched.
        Assessment assessment = AppServices.assessmentListFilter.findActiveAssessment(assessmentExternalId);
        if (assessment == null) {
            activity.showToast(Toast.LENGTH_LONG, activity.getString(R.string.assessment_nicht_aktiviert));
            return;
        }
        // The trailing false is the value used when the property is absent, so assessments without
        // the flag skip the open-survey check.
        boolean requiresCompletion = AppServices.choiceThirteenth.hasPropertyFlag(assessment.externalId, AssessmentPropertyType.REQUIRES_COMPLETION, false);
        if (requiresCompletion) {
            ArrayList<Survey> surveys = AppServices.enumSixth.findSurveysForResident(klientExternalId, assessment.externalId);
            if (surveys.size() != 0) {
                // An open survey must be completed before a new one can be started
                for (Survey survey : surveys) {
                    // The first survey in state Open stops the launch; surveys in other states are
                    // ignored, and an empty list passes.
                    if (survey.getSurveyState() == SurveyState.Open) {
                        String warning = activity.getString(R.string.warning_assessment_close);
                        // The %1$s placeholder is replaced only when the assessment has a name,
                        // giving "<client name>\n<assessment name>"; otherwise the warning text is
                        // shown with the placeholder untouched.
                        activity.showToast(Toast.LENGTH_LONG, assessment.Name != null
                                ? warning.replace("%1$s", AppServices.contactFilter.getKlientName(Integer.valueOf(klientExternalId)) + "\n" + assessment.Name)
                                : warning);
                        return;
                    }
                }
            }
        }
        intent.putExtra("IN_PARAM_ASSESSMENT_ID", assessment.externalId);
        switch (assessment.getTransferOption()) {
            case PROMPT:
                // A dialog is shown only when an earlier survey exists to copy from. The listener
                // receives the intent, fragment, request code and activity, and this method
                // returns without starting anything itself.
                if (AppServices.enumSixth.findSurvey(assessment.externalId, klientExternalId) != null) {
                    IntentDialogClickListener dialogBoxListener = new IntentDialogClickListener(intent, callerFragment, requestCode, activity);
                    new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.assessment_start_helper_werte_uebernehmen)).setPositiveButton(activity.getString(R.string.yes), dialogBoxListener).setNegativeButton(activity.getString(R.string.no), dialogBoxListener).show();
                    return;
                }
                // PROMPT with no earlier survey has nothing to adopt, so it behaves like the
                // default case.
                adoptPreviousValues = false;
                break;
            case ALWAYS:
                adoptPreviousValues = true;
                break;
            default:
                adoptPreviousValues = false;
                break;
        }
        intent.putExtra("IN_PARAM_ADOPT_PREVIOUS_VALUES", adoptPreviousValues);
        // Launching through the fragment when present routes the request code to the fragment
        // instead of the activity.
        if (!(callerFragment == null)) {
            callerFragment.startActivityForCode(requestCode, intent);
        } else {
            activity.startActivityWithRequestCode(requestCode, intent);
        }
    }
}
