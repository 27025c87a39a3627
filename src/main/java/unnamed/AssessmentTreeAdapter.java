/*
 * Feeds an expandable list with assessment groups and their question children, drawn from an
 * AssessmentSectionTree and the shared SurveyNavigator. loadChildren rebuilds the inherited groups
 * list and childrenByGroup map for one selected assessment id and then notifies the list.
 * getGroupView and getChildView render from that state, so loadChildren must run before the list
 * can show anything. Child rows read answer values and the current child id each time they are
 * bound, so the icon and highlight match the navigator's state at that moment.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentLevel;
import de.peltevia.vivendimobil.gui.assessment.AssessmentSectionTree;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AssessmentTreeAdapter extends GroupedExpandableAdapter {
    /**
     * Supplies the placeholder assessment, the id and catalog lookup maps and currentChildId used
     * for highlighting.
     */
    public final AssessmentSectionTree tree;

    public AssessmentTreeAdapter(AssessmentSectionTree tree, BaseActivity activity) {
        super(activity);
        this.tree = tree;
    }

    /**
     * Rebuilds the groups for the assessment whose id is i. Both collections are cleared first, so
     * each call replaces the previous content rather than appending. An id missing from
     * assessmentsById yields an empty child list and so an empty adapter.
     */
    public final void loadChildren(int i) {
        Assessment placeHolder = tree.placeholderAssessment;
        childrenByGroup.clear();
        groups.clear();

        if (i == -99) {
            // -99 shows the navigator's list under the placeholder group
            ArrayList<Assessment> assessments = SurveyNavigator.getInstance().getIncompleteAssessments();

            // The placeholder is both the only group and the key for a copied list, so later
            // changes to the navigator's list do not appear until the next load.
            groups.add(placeHolder);
            childrenByGroup.put(placeHolder, new ArrayList<>(assessments));
            notifyDataSetChanged();
            return;
        }

        Assessment selectedAssessment = (Assessment) tree.assessmentTree.assessmentsById.get(i);

        List<Assessment> children = selectedAssessment == null ? new ArrayList<>() : selectedAssessment.Children;

        if (children != null) {
            for (Assessment childAssessment : children) {
                // Ignore some sections
                String childShortName = childAssessment.ShortName;
                // Children whose ShortName equals either of these two codes, ignoring case, never
                // become groups; a null ShortName passes this check.
                if (childShortName != null && (childShortName.equalsIgnoreCase("18071") || childShortName.equalsIgnoreCase("18062"))) {
                    continue;
                }

                // Only catalogs are shown as groups
                if (childAssessment.getLevel() != AssessmentLevel.Catalog) {
                    continue; // we shouldn't add questions here, so continue.
                }

                if (childAssessment.IsDisabled) {
                    continue; // don't add disabled assessments
                }

                // check if the childassessment has questions as children, if so show it
                List<Assessment> grandChildren = (List<Assessment>) tree.assessmentTree.groupsByCatalog.get(childAssessment.externalId);
                // groupsByCatalog is keyed by the catalog's externalId; a catalog with no entry or
                // with an empty list is dropped.
                if (grandChildren != null && !grandChildren.isEmpty()) {
                    // child has questions as children, so we add it as a group
                    List<Assessment> _grandChildren = new MyArrayList<>();
                    for (Assessment grandChild : grandChildren) {
                        // Questions that are not condition questions are always kept; a condition
                        // question is kept only when the survey context reports its conditions
                        // met. Example: three questions, one of them a condition question whose
                        // conditions fail, leave two children.
                        if (!grandChild.isConditionQuestion() || SurveyNavigator.getInstance().surveyContext.conditionsMet(grandChild)) {
                            _grandChildren.add(grandChild);
                        }
                    }
                    // A catalog whose questions were all filtered out gets no group, which keeps
                    // groups and childrenByGroup in step.
                    if (!_grandChildren.isEmpty()) {
                        groups.add(childAssessment);
                        childrenByGroup.put(childAssessment, _grandChildren);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Builds the row for one question: a checked or unchecked icon, the name, an indent for
     * condition questions and a highlight for the current child.
     */
    @Override
    public final View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        Context context = this.context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final Assessment child = (Assessment) getChild(groupPosition, childPosition);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.expandable_child, null);
        }

        // Draw circle depending on the completion of the question
        ImageView icon = convertView.findViewById(R.id.icon);
        SurveyNavigator navigator = SurveyNavigator.getInstance();
        // The answer check uses the navigator's formData entry for this externalId, not the child
        // object itself; if no entry is found, answerCount stays 0 and the row shows as
        // unanswered.
        Assessment questionAssessment = (Assessment) navigator.formData.assessmentsById.get(child.externalId);
        int answerCount = 0;
        if (questionAssessment != null) {
            Iterator answers = AssessmentTree.childrenOf(questionAssessment).iterator();
            while (answers.hasNext()) {
                Assessment answer = (Assessment) answers.next();
                SurveyAnswerProcessor surveyContext = navigator.surveyContext;
                if (surveyContext != null) {
                    // An answer counts when surveyContext holds a non-empty value list under its
                    // externalId; a null surveyContext counts nothing.
                    List values = (List) surveyContext.valuesByQuestion.get(answer.externalId);
                    if (values != null && values.size() > 0) {
                        // User has answered this question
                        answerCount++;
                    }
                }
            }
        }
        // A single answered child is enough: answerCount 1 and answerCount 5 both give the checked
        // icon.
        if (answerCount > 0) {
            // Assessment has answers, mark as answered
            icon.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_checked, context));
        } else {
            // Assessment has no answers, mark as unanswered
            icon.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_unchecked, context));
        }

        TextView textView = convertView.findViewById(R.id.text1);
        textView.setText(child.Name);
        // Condition questions get 40 dp of left padding converted to pixels by display density, so
        // at density 2.0 that is 80 px; all other rows get 0.
        TextView secondTextView = convertView.findViewById(R.id.text2);
        textView.setText(child.Name);
        // Condition questions are indented
        secondTextView.setPadding((int) ((child.isConditionQuestion() ? 40 : 0)
                * context.getResources().getDisplayMetrics().density), 0, 0, 0);

        // Highlight the currently selected assessment
        if (child.externalId.equals(this.tree.currentChildId)) {
            int color = ViewUtils2.getThemeColor(R.attr.de_peltevia_selectedColor, this.context);
            convertView.setBackgroundColor(color);
        } else {
            // The transparent reset is needed because convertView may be a recycled row that was
            // highlighted for a different child.
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }

    /**
     * Reuses convertView when one is given, otherwise inflates the group layout; the name is set
     * in bold on every bind.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        Assessment a = (Assessment) groups.get(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_groupe, null);
        }
        TextView textView = convertView.findViewById(R.id.text1);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(a.Name);
        return convertView;
    }
}
