/*
 * Handles a tap on an assessment list row by building an intent for the assessment's integrated
 * module, checking permission and launching it for a result. The click first records the row
 * position on the editor, then asks AssessmentIntentFactory for an intent; with no intent the
 * click stops there. For the Bankverbindung module type, the selected survey value is resolved to
 * a bank account, and that account's id and number are added to the intent. A failed permission
 * check shows a warning toast; otherwise the question id is saved and the activity is started with
 * request code 4000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentIntegratedModuleType;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil5.R;

public final class AssessmentItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Editor whose state, survey values and activity the click reads and whose selectedId it
     * updates.
     */
    public final AssessmentEditQuestion editQuestion;
    public final Assessment assessment;

    public AssessmentItemClickListener(AssessmentEditQuestion assessmentEditQuestion, Assessment assessment) {
        this.editQuestion = assessmentEditQuestion;
        this.assessment = assessment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        KlientBankverbindung findBankAccount;
        AssessmentEditQuestion assessmentEditQuestion = this.editQuestion;
        // Set before any other check, so the position is kept even when no intent is built or
        // permission is refused.
        assessmentEditQuestion.selectedId = position;
        int categoryId = assessmentEditQuestion.state.klientId;
        BaseActivity baseActivity = (BaseActivity) assessmentEditQuestion.getActivity();
        Assessment assessment = this.assessment;
        Intent intent = AssessmentIntentFactory.createAssessmentIntent(assessment, categoryId, baseActivity);
        if (intent != null) {
            AssessmentIntegratedModuleType assessmentIntegratedModuleType = AssessmentIntegratedModuleType.get(assessment.QuestionDetailType);
            int bankNumberValue;
            if (assessmentIntegratedModuleType == AssessmentIntegratedModuleType.Bankverbindung) {
                SurveyNavigator surveyNavigator = assessmentEditQuestion.state;
                int questionId = assessment.externalId;
                // The selected survey value stores the bank account reference
                bankNumberValue = ((SurveyValue) surveyNavigator.surveyContext.getValues(questionId).get(position)).RawNumberValue2;
                BankAccountRepository klientRelatedDao = AppServices.booleanTwentieth;
                Integer currentCategoryId = assessmentEditQuestion.state.klientId;
                // Throws NullPointerException if AppServices.booleanTwentieth is null; the lookup
                // on the next line is a static call and does not use this instance.
                klientRelatedDao.getClass();
                findBankAccount = BankAccountRepository.findBankAccount(bankNumberValue, currentCategoryId);
                intent.putExtra("IN_PARAM_BANKVERBINDUNG_ID", findBankAccount.externalId);
                intent.putExtra("IN_PARAM_BANKVERBINDUNG_NUMMER", findBankAccount.Nummer);
            } else {
                // Modules other than Bankverbindung pass -1 to the permission check in place of a
                // bank number.
                bankNumberValue = -1;
            }
            if (!AssessmentEditQuestion.checkAllowed(assessmentEditQuestion, assessmentIntegratedModuleType, bankNumberValue)) {
                Toast.makeText((BaseActivity) assessmentEditQuestion.getActivity(), assessmentEditQuestion.getString(R.string.warning_assessment_module_authorization), Toast.LENGTH_LONG).show();
                return;
            }
            // Written only after permission is granted and before the activity starts, so a
            // refused click leaves the saved id unchanged.
            AppServices.hashFilter.setValue("SAVED_QUESTION_ID", assessment.externalId);
            assessmentEditQuestion.startActivityForCode(4000, intent);
        }
    }
}
