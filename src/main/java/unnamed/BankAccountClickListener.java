/*
 * Click handler that opens an assessment module screen for one bank connection of the client held
 * by an AssessmentEditQuestion. It builds the intent first, then asks checkAllowed whether the
 * Bankverbindung module may be used for that connection number. If the check fails, it shows a
 * long toast and stops. Only when the check passes does it store the assessment's external id
 * under SAVED_QUESTION_ID, clear the fragment's selected id and start the activity with request
 * code 4000.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentIntegratedModuleType;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestion;
import de.peltevia.vivendimobil5.R;

public final class BankAccountClickListener implements View.OnClickListener {
  public final AssessmentEditQuestion question;

  public final Assessment assessment;

  public final int bankConnectionNumber;

  public BankAccountClickListener(
      AssessmentEditQuestion assessmentEditQuestion, Assessment assessment, int i) {
    this.question = assessmentEditQuestion;
    this.assessment = assessment;
    this.bankConnectionNumber = i;
  }

  @Override
  public final void onClick(View view) {
    AssessmentEditQuestion assessmentEditQuestion = this.question;
    int i = assessmentEditQuestion.state.klientId;
    Intent intent =
        AssessmentIntentFactory.createAssessmentIntent(
            this.assessment, i, (BaseActivity) assessmentEditQuestion.getActivity());
    int i2 = this.bankConnectionNumber;
    // The same connection number goes into the intent and into the authorization check below, so
    // both use the same value.
    intent.putExtra("IN_PARAM_BANKVERBINDUNG_NUMMER", i2);
    if (!AssessmentEditQuestion.checkAllowed(
        assessmentEditQuestion,
        AssessmentIntegratedModuleType.Bankverbindung,
        i2)) {
      // The third argument 1 has the value of Toast.LENGTH_LONG.
      Toast.makeText(
              (BaseActivity) assessmentEditQuestion.getActivity(),
              assessmentEditQuestion.getString(R.string.warning_assessment_module_authorization),
              1)
          .show();
      return;
    }
    // These writes come after the authorization check, so a refused click leaves the stored id and
    // selectedId unchanged.
    AppServices.hashFilter.setValue("SAVED_QUESTION_ID", this.assessment.externalId);
    assessmentEditQuestion.selectedId = -1;
    assessmentEditQuestion.startActivityForCode(4000, intent);
  }
}
