/*
 * Binds each survey in the list to a row that shows a risk icon, the creation time, a result
 * summary and a signature line. getView inflates the row layout only when no view is offered for
 * reuse, and caches its three text views in a ListItemHolder stored as the view's tag. On each
 * call it reads the Survey at the position, looks up its Assessment and child results through
 * AppServices, and builds two icon-prefixed texts with IconTextBuilder. displayMode and role are
 * read on every bind, so a change affects only rows bound after it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyResults;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.assessment.KlientAssessments;
import de.peltevia.vivendimobil5.R;

public final class AssessmentListAdapter extends DaoListAdapter {
    public final KlientAssessments activity;
    /**
     * Zero puts the assessment name before the creation time in the title; any other value shows
     * the time alone.
     */
    public int displayMode = 0;
    /**
     * Equal to PFLEGEVISITEN, the subtitle shows the survey's Result inside the summary string
     * resource; any other value, null included, shows the results text from SurveyResults.
     */
    public AssessmentRole role = null;

    /**
     * The first argument is kept as the context for inflating and string lookups; the second and
     * the int go to the superclass.
     */
    public AssessmentListAdapter(KlientAssessments klientAssessments, KlientAssessments klientAssessments2, int i) {
        super(klientAssessments2, i);
        this.activity = klientAssessments;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemHolder listItemViewHolder;
        Context klientAssessments = this.activity;
        if (view == null) {
            listItemViewHolder = new ListItemHolder();
            // Inflated with a null parent, so the root is not attached and no parent layout params
            // are applied to it.
            View inflate = ((LayoutInflater) klientAssessments.getSystemService("layout_inflater")).inflate(R.layout.klient_assessment_item, null);
            listItemViewHolder.titleText = (TextView) inflate.findViewById(R.id.text1);
            listItemViewHolder.subtitleText = (TextView) inflate.findViewById(R.id.text2);
            listItemViewHolder.labelText = (TextView) inflate.findViewById(R.id.text5);
            inflate.setTag(listItemViewHolder);
            view = inflate;
        }
        ListItemHolder listItemViewHolder2 = (ListItemHolder) view.getTag();
        Survey survey = (Survey) getItem(i);
        // A null item skips all binding, so a reused view keeps whatever texts it showed before.
        if (survey != null) {
            // The assessment is looked up for every row, but its Name is used only when
            // displayMode is 0.
            Assessment assessment = (Assessment) AppServices.assessmentListFilter.dao.findById(survey.AssessmentId);
            SurveyResults surveyResults = new SurveyResults(AppServices.enumNinth.findSurveyChildren(survey.externalId));
            IconTextBuilder iconTextBuilder = new IconTextBuilder();
            // One pixel size is shared by the risk icon in the title and the state icon in the
            // label line.
            int dimensionPixelSize = Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
            int riskImage = surveyResults.getRiskImage();
            // icon_empty means there is no icon, so neither the icon nor its separating space is
            // added.
            if (riskImage != R.id.icon_empty) {
                iconTextBuilder.appendContextIcon(riskImage, dimensionPixelSize, getContext());
                iconTextBuilder.append(" ");
            }
            if (this.displayMode != 0) {
                iconTextBuilder.append("" + survey.getCreateDateTime());
            } else {
                iconTextBuilder.append(assessment.Name + " - " + survey.getCreateDateTime());
            }
            listItemViewHolder2.titleText.setText(iconTextBuilder);
            if (this.role == AssessmentRole.PFLEGEVISITEN) {
                listItemViewHolder2.subtitleText.setText(klientAssessments.getString(R.string.klient_assessment_summe, survey.Result));
            } else {
                listItemViewHolder2.subtitleText.setText(surveyResults.getErgebnisString(klientAssessments, true));
            }
            // Visibility is set in both branches because a recycled row may carry the other state.
            if (TextUtils.isEmpty(listItemViewHolder2.subtitleText.getText())) {
                listItemViewHolder2.subtitleText.setVisibility(View.GONE);
            } else {
                listItemViewHolder2.subtitleText.setVisibility(View.VISIBLE);
            }
            IconTextBuilder iconTextBuilder2 = new IconTextBuilder();
            SurveyState surveyState = survey.getSurveyState();
            int iconId = survey.getSurveyState().getIconId();
            if (iconId != R.id.icon_empty) {
                iconTextBuilder2.appendContextIcon(iconId, dimensionPixelSize, getContext());
                iconTextBuilder2.append(" ");
            }
            // Closed surveys show the closing signature and the closing time formatted by
            // TextFormatUtils.
            if (surveyState == SurveyState.Closed) {
                iconTextBuilder2.append(survey.ClosedSignature);
                iconTextBuilder2.append(" ");
                iconTextBuilder2.append("(" + TextFormatUtils.formatDateTime(survey.ClosedDateTime, true, true, false, false) + ")");
            } else {
                // Other surveys show the latest signature with getLatestDateTime appended as
                // returned, without the formatting used for closed ones.
                iconTextBuilder2.append(survey.getLatestSignature() + " (" + survey.getLatestDateTime() + ")");
            }
            listItemViewHolder2.labelText.setText(iconTextBuilder2);
        }
        return view;
    }
}
