/*
 * Binds each SurveyResult in the list to a row showing its matching assessment evaluation. getView
 * inflates or reuses a row and keeps its title and icon views in a ListItemHolder set as the row's
 * tag. It then looks up the evaluation by the result's evaluationId in the catalog DAO and writes
 * its text, colour and risk icon. The editor passed to the constructor supplies the activity used
 * for inflation and colour lookup, and its readOnly flag decides whether rows are disabled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.AssessmentEvaluation;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditEvaluation;
import de.peltevia.vivendimobil5.R;

public final class AssessmentEvaluationListAdapter extends DaoListAdapter {
    public final AssessmentEditEvaluation editor;

    public AssessmentEvaluationListAdapter(AssessmentEditEvaluation assessmentEditEvaluation, BaseActivity contextActivity, int viewLayoutResourceId) {
        super(contextActivity, viewLayoutResourceId);
        this.editor = assessmentEditEvaluation;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        AssessmentEvaluation assessmentEvaluation;
        if (convertView == null) {
            ListItemHolder holder = new ListItemHolder();
            // A row is built only when no recycled view is offered; the holder stored as its tag
            // lets later calls skip findViewById.
            convertView = ((LayoutInflater) this.editor.getActivity().getSystemService("layout_inflater")).inflate(R.layout.assessment_edit_evaluation_item, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.assessment_eval_result_text);
            holder.iconView = (ImageView) convertView.findViewById(R.id.risk);
            convertView.setTag(holder);
        }
        ListItemHolder holder = (ListItemHolder) convertView.getTag();
        View convertView2 = convertView;
        SurveyResult value = (SurveyResult) getItem(position);
        // If the item is null, or its evaluationId has no catalog match, the row is returned with
        // no field changed, showing whatever it held when inflated or last bound.
        if (value != null && (assessmentEvaluation = DaoHolderKatalog.assessmentEvaluation.findById(value.evaluationId)) != null) {
            holder.titleText.setId(assessmentEvaluation.externalId);
            // The shown text comes from the evaluation combined with this result's score.
            String display = assessmentEvaluation.getDisplayString(value.score);
            holder.titleText.setText(display);
            // The editor's activity is cast to BaseActivity, so the editor must be hosted in one.
            holder.titleText.setTextColor(assessmentEvaluation.getColor((BaseActivity) this.editor.getActivity()));
            // The icon is hidden only for evaluations that
            // are not a risk, and only when the layout has the risk view.
            if (holder.iconView != null) {
                holder.iconView.setVisibility(assessmentEvaluation.IsRisk ? View.VISIBLE : View.GONE);
            }
            // Both the row and its title are disabled in read-only mode, and only for rows whose
            // evaluation was found.
            if (this.editor.readOnly) {
                convertView2.setEnabled(false);
                holder.titleText.setEnabled(false);
            }
        }
        return convertView2;
    }
}
