/*
 * Click handler that opens the AssessmentInfo screen from an AssessmentEditQuestionSIS fragment,
 * passing an assessment id and a fixed SIS theme as intent extras. The selector chosen at
 * construction decides where the id comes from: the clicked view's id or its tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestionSIS;
import de.peltevia.vivendimobil.gui.assessment.AssessmentInfo;
import de.peltevia.vivendimobil5.R;

public final class AssessmentInfoClickListener implements View.OnClickListener {
    public final AssessmentEditQuestionSIS fragment;
    public final int selector;

    public AssessmentInfoClickListener(AssessmentEditQuestionSIS assessmentEditQuestionSIS, int i) {
        this.selector = i;
        this.fragment = assessmentEditQuestionSIS;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                // The host activity is cast to BaseActivity, so the fragment must be attached to
                // one. Here the view's own id serves as the assessment id.
                Intent intent2 = new Intent((BaseActivity) this.fragment.getActivity(), AssessmentInfo.class);
                intent2.putExtra("IN_PARAM_ASSESSMENT_ID", view.getId());
                intent2.putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);
                this.fragment.startActivity(intent2);
                return;
            default:
                // In this branch the id travels in the view tag. A tag that is not an Integer
                // throws ClassCastException before any intent is built.
                Integer assessmentId = (Integer) view.getTag();
                Intent intent = new Intent((BaseActivity) this.fragment.getActivity(), AssessmentInfo.class);
                intent.putExtra("IN_PARAM_ASSESSMENT_ID", assessmentId);
                intent.putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);
                this.fragment.startActivity(intent);
                return;
        }
    }
}
