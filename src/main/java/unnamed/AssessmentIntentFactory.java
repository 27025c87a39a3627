/*
 * Builds the label text and the Android Intent for assessment questions that embed another module,
 * and copies a client's bank connections into survey values. The module type comes from
 * assessment.QuestionDetailType through AssessmentIntegratedModuleType.get, and that type decides
 * both the label text and the screen that opens. addBankAccountSurveyValues calls resetAssessment
 * on the survey context before it writes one value per bank connection.
 */
package unnamed;

import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentIntegratedModuleType;
import de.peltevia.vivendimobil.data.classes.KlientBankverbindung;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.KlientKontakte;
import de.peltevia.vivendimobil.gui.KlientKostentraeger;
import de.peltevia.vivendimobil.gui.klient.KlientBankEdit;
import de.peltevia.vivendimobil.gui.vitalwert.VitalwertEdit;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

public abstract class AssessmentIntentFactory extends AppHelper {
    /**
     * Returns an empty string for a null assessment. Otherwise it puts the module type's display
     * string in place of the literal "%1$s" token in assessment_module_add. Because String.replace
     * is used rather than formatting, only that exact token is substituted.
     */
    public static String assessmentModuleAddText(Assessment assessment, BaseActivity baseActivity) {
        if (assessment == null) {
            return "";
        }
        return baseActivity.getResources().getString(R.string.assessment_module_add).replace("%1$s", baseActivity.getResources().getString(AssessmentIntegratedModuleType.get(assessment.QuestionDetailType).getStringId()));
    }

    /**
     * Parameter i is the client id. The vital-sign and bank screens receive it as
     * IN_PARAM_KLIENT_ID, while the contact and cost-bearer screens open in choose-only mode
     * without it. The method returns null for a null assessment or for any module type without a
     * screen, so callers must check the result before starting an activity.
     */
    public static Intent createAssessmentIntent(Assessment assessment, int i, BaseActivity baseActivity) {
        if (assessment == null) {
            return null;
        }
        switch (AssessmentIntegratedModuleType.get(assessment.QuestionDetailType)) {
            case Vitalwerte:
            case VitalwerteManuell:
                // The vital-sign kind is read from the shared vitalwertFilter's default kind, not
                // from the assessment. Every assessment of these two types therefore opens on the
                // same kind.
                int iIntValue = AppServices.vitalwertFilter.defaultArt.externalId;
                Intent intent = new Intent(baseActivity, (Class<?>) VitalwertEdit.class);
                intent.putExtra("IN_PARAM_KLIENT_ID", i);
                intent.putExtra("IN_PARAM_VITALWERT_ART", iIntValue);
                intent.putExtra("IN_PARAM_READONLY", false);
                return intent;
            case Kontaktperson:
                Intent kontakteIntent = new Intent(baseActivity, (Class<?>) KlientKontakte.class);
                kontakteIntent.putExtra("IN_PARAM_CHOOSE_ONLY", true);
                kontakteIntent.putExtra("IN_PARAM_READONLY", true);
                return kontakteIntent;
            case Institution:
                Intent kostentraegerIntent = new Intent(baseActivity, (Class<?>) KlientKostentraeger.class);
                kostentraegerIntent.putExtra("IN_PARAM_CHOOSE_ONLY", true);
                return kostentraegerIntent;
            case Bankverbindung:
                Intent bankIntent = new Intent(baseActivity, (Class<?>) KlientBankEdit.class);
                bankIntent.putExtra("IN_PARAM_READONLY", false);
                bankIntent.putExtra("IN_PARAM_KLIENT_ID", i);
                return bankIntent;
            default:
                return null;
        }
    }

    /**
     * Loads the client's bank connections with false as the second argument. For each connection
     * it takes a value slot from findSurveyValueAt at index -1, fills it and stores it with
     * setValue at -1. With no connections, only the reset takes effect.
     */
    public static void addBankAccountSurveyValues(int i, SurveyNavigator surveyNavigator, Assessment assessment) {
        ArrayList<KlientBankverbindung> arrayListFindBankverbindungen = BankAccountRepository.getKlientBankverbindungen(Integer.valueOf(i), false);
        surveyNavigator.surveyContext.resetAssessment(assessment);
        for (KlientBankverbindung next : arrayListFindBankverbindungen) {
            SurveyValue surveyValueFindSurveyValueAt = AppHelper.findSurveyValueAt(-1, surveyNavigator, assessment);
            surveyValueFindSurveyValueAt.IntegratedModulType = AssessmentIntegratedModuleType.Bankverbindung.getId();
            surveyValueFindSurveyValueAt.RawNumberValue = i;
            surveyValueFindSurveyValueAt.RawNumberValue2 = next.Nummer;
            // String concatenation turns a null Bank into the text "null" instead of throwing.
            surveyValueFindSurveyValueAt.TextValue = "" + next.Bank;
            surveyNavigator.surveyContext.setValue(assessment, surveyValueFindSurveyValueAt, -1);
        }
    }
}
