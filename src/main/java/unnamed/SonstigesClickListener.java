/*
 * Opens ChooseBemerkung to show or edit the free-text answer behind a clicked view of an
 * AssessmentEditQuestionSIS question. The view's tag selects the survey value, and that value's
 * text is passed in. The screen opens read-only once the survey is closed, and the launch is keyed
 * by the same tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestionSIS;
import de.peltevia.vivendimobil5.R;

public final class SonstigesClickListener implements View.OnClickListener {

    public final AssessmentEditQuestionSIS question;

    public SonstigesClickListener(AssessmentEditQuestionSIS question) {
        this.question = question;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view's tag must be an Integer, or unboxing throws. It is both the lookup key
        // for the value and the key passed to startActivityForCode.
        Integer tag = (Integer) v.getTag();
        SurveyValue surveyValue = this.question.state.surveyContext.getFirstValue(tag.intValue());
        // A missing value and a value whose text is null both end up passed as an empty string
        // below.
        String text = surveyValue == null ? null : surveyValue.TextValue;
        Intent intent = new Intent((BaseActivity) this.question.getActivity(), ChooseBemerkung.class);
        if (text == null) {
            text = "";
        }
        intent.putExtra("IN_PARAM_TEXT", text);
        intent.putExtra("IN_PARAM_READONLY", this.question.state.isSurveyClosed());
        intent.putExtra("IN_PARAM_HEADER", this.question.getString(R.string.sis_choose_sonstiges_titel));
        intent.putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);
        this.question.startActivityForCode(tag, intent);
    }
}
