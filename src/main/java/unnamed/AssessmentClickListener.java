/*
 * Click listener bound to one AssessmentEdit. Kind 0 forwards the clicked view to
 * onClickBottomButtonMiddle; any other kind switches the screen's viewPager.
 */
package unnamed;

import android.view.View;

import de.peltevia.vivendimobil.gui.assessment.AssessmentEdit;

public final class AssessmentClickListener implements View.OnClickListener {
    // Selects which click action runs.
    public final int kind;
    public final AssessmentEdit edit;

    public AssessmentClickListener(AssessmentEdit assessmentEdit, int i) {
        this.kind = i;
        this.edit = assessmentEdit;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        AssessmentEdit assessmentEdit = this.edit;
        switch (i) {
            case 0:
                assessmentEdit.onClickBottomButtonMiddle(view);
                break;
            default:
                // ViewPager indexes pages from 0, so this shows the second page.
                assessmentEdit.viewPager.setCurrentItem(1);
                break;
        }
    }
}
