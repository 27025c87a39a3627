/*
 * Builds the SIS form of the assessment question editor. It is a fragment that turns text
 * questions into remark fields, question groups into colored headers, and choice questions into a
 * grid of check boxes. createLabelColumn and createChoiceGrid both stack three header rows and
 * then one row per entry of their list, using the same height resources, so passing both the same
 * list keeps each caption level with its row of check boxes. Each check box takes the choice or
 * question externalId as its view id and the question id as its tag. updateCheckStates later finds
 * the boxes by those ids through rootView.findViewById and re-enables, disables or clears them
 * after an answer changes.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.content.Context;
import unnamed.AppServices;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.AssessmentProperty;
import de.peltevia.vivendimobil.data.classes.AssessmentPropertyType;
import de.peltevia.vivendimobil.data.classes.AssessmentQuestionType;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AssessmentChoiceUtils;
import unnamed.AssessmentCheckListener;
import unnamed.AssessmentInfoClickListener;
import unnamed.AssessmentTree;
import unnamed.BaseActivity;
import unnamed.FilterDefaults;
import unnamed.MultiActionTask;
import unnamed.SonstigesClickListener;
import unnamed.TaskHandler;
import unnamed.UiActionRunnable;
import unnamed.ViewUtils2;

public class AssessmentEditQuestionSIS extends AssessmentEditQuestion {
    public LinearLayout gridLayout = null;
    /**
     * Replaced with a new MultiActionTask on every call to renderQuestions.
     */
    public MultiActionTask renderTask = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment contribute items to the activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment framework attaches the returned
        // view itself; the themed inflater applies the Material style to this layout.
        rootView = createThemedInflater(inflater, R.style.VivendiMobilTheme_Material).inflate(R.layout.assessment_sis_edit_questions, container, false);

        onViewReady();

        return rootView;
    }

    /**
     * Overrides the base method with no action, so this editor sets no title from the assessment.
     */
    @Override
    public final void setTitle(Assessment assessment) {
    }

    @Override
    public final void addTextQuestion(Assessment question, LayoutInflater inflater, LinearLayout containerViewGroup) {
        View questionView = inflateQuestionView(question, inflater, containerViewGroup, R.layout.assessment_sis_edit_text);

        BemerkungView bemerkungView = (BemerkungView) questionView.findViewById(R.id.assessment_edit_text);
        // The field's view id becomes the question's externalId, the same id scheme the check
        // boxes use.
        bemerkungView.setId(question.externalId);

        bemerkungView.setRemark(11, -1, getString(R.string.assessment_edit_hint));
        // Cleared first so the field ends up empty when the survey holds no value for the question
        // or that value has no text.
        bemerkungView.setText("");

        SurveyValue value = state.surveyContext.getFirstValue(question.externalId);
        if (value != null && value.TextValue != null) {
            bemerkungView.setText(value.TextValue);
        }

        // Line limits apply only to a valid form in landscape. They default to 1 and 3, and each
        // is replaced only by a positive property value. For example, TextfeldMinGroesse 2 with no
        // TextfeldMaxGroesse property gives setLineLimits(2, 3), while a value of 0 or null keeps
        // the default.
        if (isFormValid() && isLandscape()) {
            int minGroesse = 1;
            int maxGroesse = 3;

            AssessmentProperty propMin = AppServices.choiceThirteenth.findProperty(AssessmentPropertyType.TextfeldMinGroesse.getId(), question.externalId);
            if (propMin != null && propMin.Value != null && propMin.Value > 0) {
                minGroesse = propMin.Value;
            }

            AssessmentProperty propMax = AppServices.choiceThirteenth.findProperty(AssessmentPropertyType.TextfeldMaxGroesse.getId(), question.externalId);

            if (propMax != null && propMax.Value != null && propMax.Value > 0) {
                maxGroesse = propMax.Value;
            }

            bemerkungView.setLineLimits(minGroesse, maxGroesse);
        } else {
            // zurücksetzen
            ViewGroup.LayoutParams params = bemerkungView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            bemerkungView.setLayoutParams(params);
        }

        bemerkungView.setOnShowBemerkungActivity(new TaskHandler(0, question, this));
    }

    @Override
    public final void addQuestionGroup(Assessment item, LayoutInflater inflater, LinearLayout containerViewGroup) {
        // A null group adds nothing to the container.
        if (item == null) {
            return;
        }

        // The inflater passed in is not used; a new one is taken from the activity and wrapped
        // with the Material theme, so this needs an attached activity.
        LayoutInflater inflaterThemed = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflaterThemed = createThemedInflater(inflaterThemed, R.style.VivendiMobilTheme_Material);

        // Inflated without a parent, so the root's XML layout_ attributes are not applied; addView
        // below gives it the container's default layout params.
        View questionGroupView = inflaterThemed.inflate(R.layout.assessment_sis_edit_questiongroup, null);

        LinearLayout header = (LinearLayout) questionGroupView.findViewById(R.id.assessment_questiongroup_header);
        header.setBackgroundColor(AppServices.choiceThirteenth.getBackgroundColor(item.externalId));

        TextView questionGroupCaption = (TextView) questionGroupView.findViewById(R.id.assessment_questiongroup_text);
        questionGroupCaption.setText(item.Name);
        // The caption and the info button both take item.externalId as their id, so findViewById
        // with that id returns whichever comes first in the view tree.
        questionGroupCaption.setId(item.externalId);
        questionGroupCaption.setTextColor(AppServices.choiceThirteenth.getTextColor(item.externalId));

        MyImageButton info = (MyImageButton) questionGroupView.findViewById(R.id.assessment_questiongroup_info);
        info.setId(item.externalId);
        info.setOnClickListener(new AssessmentInfoClickListener(this, 0));

        // TextUtils.isEmpty is true for both null and "", so groups without a plain description
        // show no info button.
        if (TextUtils.isEmpty(item.DescriptionPlain)) {
            info.setVisibility(View.GONE);
        }

        containerViewGroup.addView(questionGroupView);
    }

    @Override
    public final void renderQuestions() {
        // Only prepares the task and hands the work to the UI thread; runOnUiThread runs the
        // runnable at once when already on the UI thread and posts it otherwise.
        renderTask = new MultiActionTask(0, (BaseActivity) getActivity(), this);
        getActivity().runOnUiThread(new UiActionRunnable(this, 0));
    }

    /**
     * A box is enabled only when the state allows editing and parentIsChecked is true. The icon
     * set follows from the resulting enabled state. For example, canEdit true with parentIsChecked
     * false gives a disabled box with the disabled unchecked icon.
     */
    public final void updateCheckBox(MyCheckBox checkbox, boolean parentIsChecked, boolean questionIsChecked) {
        if (!state.canEdit()) {
            checkbox.setEnabled(false);
        } else {
            checkbox.setEnabled(parentIsChecked);
        }

        if (checkbox.isEnabled()) {
            checkbox.setIcons(R.id.icon_sis_check, R.id.icon_sis_uncheck);
        } else {
            checkbox.setIcons(R.id.icon_sis_check, R.id.icon_sis_uncheck_disabled);
        }

        checkbox.updateChecked(questionIsChecked, false);
    }

    /**
     * Refreshes the check boxes of all questions in the group of the given question,
     * clearing the values of questions whose filter no longer matches.
     */
    public static void updateCheckStates(AssessmentEditQuestionSIS f, Assessment question) {
        if (question == null) {
            return;
        }

        // Every child of the question's parent group is re-evaluated, not just the question that
        // changed, because one answer can change the filter result of its siblings.
        Assessment questionGroup = f.catalog.getAssessment(question.ParentId);
        for (Assessment questionToEnable : questionGroup.Children) {
            boolean isFilterMatch = f.state.surveyContext.checkConditions(questionGroup, questionToEnable);

            // Values of a child whose filter no longer matches are reset before its check state is
            // read below, so that child then shows as unchecked.
            if (!isFilterMatch) {
                f.state.surveyContext.resetAssessment(questionToEnable);
            }

            if (questionToEnable.getQuestionType() == AssessmentQuestionType.SingleChoice) {
                List<AssessmentChoice> choices = AppServices.assessmentChoiceDao.getChoicesForAssessment(questionToEnable.externalId);
                for (AssessmentChoice choice : choices) {
                    // The selection is read after any reset above, so it reflects cleared values.
                    List<Integer> selectedChoiceIds = AssessmentChoiceUtils.collectChoiceIds(f.state, questionToEnable.externalId);
                    boolean checked = selectedChoiceIds.contains(choice.externalId);

                    View v = f.rootView.findViewById(choice.externalId);
                    // The instanceof test also covers a missing view: findViewById returns null
                    // and null fails instanceof, so absent or differently typed views are skipped.
                    if (v instanceof MyCheckBox) {
                        f.updateCheckBox((MyCheckBox) v, isFilterMatch, checked);
                    }
                }

            } else {
                // Non-single-choice questions have one box whose id is the question's own
                // externalId; it counts as checked when the stored answer is the yes choice.
                View v = f.rootView.findViewById(questionToEnable.externalId);
                if (v instanceof MyCheckBox) {
                    boolean checked = AssessmentChoiceUtils.isYesChoice(f.state, questionToEnable.externalId);
                    f.updateCheckBox((MyCheckBox) v, isFilterMatch, checked);
                }
            }
        }
    }

    /**
     * Erzeugt die gesamte Grid-Zelle
     */
    public final LinearLayout createChoiceGrid(Assessment questionGroup, List<Assessment> linearlayout, LayoutInflater infl) {
        LinearLayout masterLayout = new LinearLayout((BaseActivity) getActivity());
        LinearLayout.LayoutParams masterParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        masterLayout.setOrientation(LinearLayout.VERTICAL);
        // Dividers at the beginning, between rows and at the end draw a horizontal line above,
        // between and below all rows.
        masterLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END);
        masterLayout.setDividerDrawable(ContextCompat.getDrawable((BaseActivity) getActivity(), R.drawable.sis_grid_horz_border));
        masterLayout.setLayoutParams(masterParams);
        masterLayout.setBackgroundColor(getResources().getColor(R.color.sis_grid_header));

        List<Assessment> groupChildren;
        Integer groupId = questionGroup.externalId;
        // A null group id or an id missing from catalog.assessmentsById yields no column
        // questions; the header row with caption and info button is still built.
        if (groupId == null) {
            groupChildren = new ArrayList<>();
        } else {
            Assessment group = (Assessment) catalog.assessmentsById.get(groupId.intValue());
            groupChildren = group == null ? new ArrayList<>() : group.Children;
        }

        // only questions placed in a grid column get a column header
        List<Assessment> questions = new ArrayList<>();
        for (Assessment child : groupChildren) {
            if (child.Column > 0) {
                questions.add(child);
            }
        }
        // Uses the same Assessment(1) comparator as each row's children below, so header columns
        // and row cells come out in the same order.
        Collections.sort(questions, new Assessment(1));

        // The first row holds the category caption at full width and has no vertical dividers.
        LinearLayout row = addRowLayout(masterLayout, R.color.sis_grid_header, false, getDimensionPx(R.dimen.sis_grid_category_header_height), ViewGroup.LayoutParams.MATCH_PARENT);

        TextView headerRow = (TextView) infl.inflate(R.layout.assessment_sis_grid_header_column, null);
        headerRow.setText(questionGroup.Name);
        headerRow.setId(questionGroup.externalId);
        headerRow.setTypeface(null, Typeface.BOLD);
        headerRow.setGravity(Gravity.LEFT);
        headerRow.setHeight(getDimensionPx(R.dimen.sis_grid_category_header_height));
        headerRow.setTextColor(ContextCompat.getColor(Global.appContext, R.color.black));
        // Width 0 with weight 1 makes the caption take whatever space the fixed-size edit and info
        // buttons leave.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) getResources().getDimension(R.dimen.sis_grid_category_header_height));
        ((LinearLayout.LayoutParams) layoutParams).weight = 1;
        row.addView(headerRow, layoutParams);

        // Only groups with one of these two ShortName values get an edit button. The form's
        // questions are searched for the first one whose ShortName matches one of two other
        // values. That question's stored text, when non-empty, replaces the group name as the
        // caption, and break keeps it to at most one edit button.
        if (questionGroup.ShortName.equalsIgnoreCase("16805") || questionGroup.ShortName.equalsIgnoreCase("17747")) {
            List<Assessment> questionGroupHeaders = state.formData.collectQuestions();
            for (Assessment q : questionGroupHeaders) {
                if (q.ShortName.equalsIgnoreCase("18076") || q.ShortName.equalsIgnoreCase("18066")) {
                    MyImageButton edit = new MyImageButton((BaseActivity) getActivity(), null);
                    edit.setTag(q.externalId);
                    edit.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_sis_grid_edit, (BaseActivity) getActivity()));

                    // From here the caption is found by the matched question's id rather than the
                    // group's id.
                    headerRow.setId(q.externalId);

                    edit.setTag(q.externalId);

                    ViewGroup.LayoutParams editParams = new LinearLayout.LayoutParams(getDimensionPx(R.dimen.sis_grid_category_header_height), getDimensionPx(R.dimen.sis_grid_category_header_height));
                    ((LinearLayout.LayoutParams) editParams).gravity = (Gravity.RIGHT);
                    row.addView(edit, editParams);

                    SurveyValue value = state.surveyContext.getFirstValue(q.externalId);
                    String title = value != null ? value.TextValue : null;
                    if (!TextUtils.isEmpty(title)) {
                        headerRow.setText(title);
                    }

                    edit.setOnClickListener(new SonstigesClickListener(this));

                    break;
                }
            }

        }

        // The info button carries the group id as its tag rather than as its view id, unlike the
        // group header in addQuestionGroup, and its listener is created with 1 instead of 0.
        MyImageButton info = new MyImageButton((BaseActivity) getActivity(), null);
        info.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_sis_grid_info, (BaseActivity) getActivity()));
        info.setTag(questionGroup.externalId);

        ViewGroup.LayoutParams infoParams = new LinearLayout.LayoutParams(getDimensionPx(R.dimen.sis_grid_category_header_height), getDimensionPx(R.dimen.sis_grid_category_header_height));
        ((LinearLayout.LayoutParams) infoParams).gravity = (Gravity.RIGHT);

        row.addView(info, infoParams);

        info.setOnClickListener(new AssessmentInfoClickListener(this, 1));

        // The second row holds one header per column question. A single-choice header spans all
        // its option cells plus the borders between them. For example, with a 40px cell, a 1px
        // border and 3 options, the width is 3×40 + 1×2 = 122px; each product is cast to int
        // separately.
        row = addRowLayout(masterLayout, R.color.sis_grid_header, true, getDimensionPx(R.dimen.sis_grid_column_header_height), ViewGroup.LayoutParams.WRAP_CONTENT);

        for (Assessment mainHeader : questions) {
            String header = mainHeader.Name;
            int colWidth = (int) getResources().getDimension(R.dimen.sis_grid_header);
            if (mainHeader.getQuestionType() == AssessmentQuestionType.SingleChoice) {
                List<StringValue> optionHeaders = AssessmentChoiceUtils.buildChoiceStrings(mainHeader.externalId);
                int amountOptions = optionHeaders.size();
                colWidth = (int) (getResources().getDimension(R.dimen.sis_grid_header) * amountOptions);
                colWidth += (int) (getResources().getDimension(R.dimen.sis_grid_border_size) * (amountOptions - 1));
            }
            addHeaderTextView(header, row, infl, colWidth);
        }

        int fixedColWidth = (int) getResources().getDimension(R.dimen.sis_grid_header);
        // The third row holds one header per cell below: each option text for single-choice
        // questions and the "yes" string otherwise, all at the fixed cell width.
        row = addRowLayout(masterLayout, R.color.sis_grid_header, true, getDimensionPx(R.dimen.sis_grid_column_value_header_height), ViewGroup.LayoutParams.WRAP_CONTENT);

        for (Assessment mainHeader : questions) {
            if (mainHeader.getQuestionType() == AssessmentQuestionType.SingleChoice) {
                List<StringValue> optionHeaders = AssessmentChoiceUtils.buildChoiceStrings(mainHeader.externalId);
                for (StringValue optionHeader : optionHeaders) {
                    addHeaderTextView(optionHeader.Text, row, infl, fixedColWidth);
                }
            } else {
                String header = getString(R.string.yes);
                addHeaderTextView(header, row, infl, fixedColWidth);
            }
        }

        fixedColWidth = (int) getResources().getDimension(R.dimen.sis_grid_header);

        // Each entry of the list becomes one white row. Its sorted children give one cell per
        // choice for single-choice questions, or one yes cell otherwise.
        for (Assessment assessment : linearlayout) {
            List<Assessment> children = AssessmentTree.childrenOf(assessment);
            Collections.sort(children, new Assessment(1));

            row = addRowLayout(masterLayout, R.color.white, true, getDimensionPx(R.dimen.sis_grid_row_height), ViewGroup.LayoutParams.WRAP_CONTENT);

            for (Assessment question : children) {
                // The filter is checked with the row's assessment as parent, and the result
                // decides whether the row's boxes are enabled.
                boolean isFilterMatch = state.surveyContext.checkConditions(assessment, question);

                if (question.getQuestionType() == AssessmentQuestionType.SingleChoice) {
                    List<Integer> selectedChoiceIds = AssessmentChoiceUtils.collectChoiceIds(state, question.externalId);

                    List<AssessmentChoice> choices = AppServices.assessmentChoiceDao.getChoicesForAssessment(question.externalId);
                    for (AssessmentChoice choice : choices) {
                        // The box's id is the choice id and its tag is the question id, which is
                        // how a choice box is tied back to its question.
                        MyCheckBox checkBox = addCheckBoxCell(choice.externalId, question.externalId, row, fixedColWidth, infl);
                        checkBox.checkedColor = ViewUtils2.toColor(choice.BackgroundColor);
                        checkBox.setOnCheckedChangeListener(new AssessmentCheckListener(this, 0));
                        updateCheckBox(checkBox, isFilterMatch, selectedChoiceIds.contains(choice.externalId));
                    }
                } else {
                    List<AssessmentChoice> choices = AppServices.assessmentChoiceDao.getChoicesForAssessment(question.externalId);
                    MyCheckBox checkBox = addCheckBoxCell(question.externalId, question.externalId, row, fixedColWidth, infl);
                    // The checked color comes from a choice named "ja", compared ignoring case.
                    // The last such choice wins; with none it stays 0, which as an Android color
                    // int is fully transparent.
                    int checkedColor = 0;
                    for (AssessmentChoice choice : choices) {
                        if (choice.Name.equalsIgnoreCase("ja")) {
                            checkedColor = ViewUtils2.toColor(choice.BackgroundColor);
                        }
                    }
                    checkBox.checkedColor = checkedColor;
                    checkBox.setOnCheckedChangeListener(new AssessmentCheckListener(this, 1));
                    // The listener for yes/no boxes is created with 1, while single-choice boxes
                    // use 0.
                    updateCheckBox(checkBox, isFilterMatch, AssessmentChoiceUtils.isYesChoice(state, question.externalId));
                }
            }
        }

        return masterLayout;
    }

    public final LinearLayout createLabelColumn(List<Assessment> linearlayout, LayoutInflater infl) {
        LinearLayout masterLayout = new LinearLayout((BaseActivity) getActivity());
        // Width 0 with weight 1 only takes effect when the parent is a horizontal LinearLayout; it
        // then fills the space the grid leaves.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;

        masterLayout.setOrientation(LinearLayout.VERTICAL);
        masterLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_END);
        masterLayout.setDividerDrawable(ContextCompat.getDrawable((BaseActivity) getActivity(), R.drawable.sis_grid_horz_border));
        masterLayout.setLayoutParams(params);
        masterLayout.setBackgroundColor(Color.WHITE);

        // Three blank cells with the same heights as the grid's category, column and value header
        // rows keep the caption rows level with the check-box rows.
        addHeaderTextView(" ", addRowLayout(masterLayout, R.color.sis_grid_header, true, getDimensionPx(R.dimen.sis_grid_category_header_height), ViewGroup.LayoutParams.MATCH_PARENT), infl, 0);
        addHeaderTextView(" ", addRowLayout(masterLayout, R.color.sis_grid_header, true, getDimensionPx(R.dimen.sis_grid_column_header_height), ViewGroup.LayoutParams.MATCH_PARENT), infl, 0);
        addHeaderTextView(" ", addRowLayout(masterLayout, R.color.sis_grid_header, true, getDimensionPx(R.dimen.sis_grid_column_value_header_height), ViewGroup.LayoutParams.MATCH_PARENT), infl, 0);

        for (Assessment assessment : linearlayout) {
            int greyColor = AppServices.choiceThirteenth.getBackgroundColor(assessment.externalId);
            LinearLayout row = addRowLayout(masterLayout, R.color.transparent, true, getDimensionPx(R.dimen.sis_grid_row_height), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Replaces the params set in addRowLayout with full width and the fixed row height,
            // then overrides the transparent background with the assessment's own color.
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getDimensionPx(R.dimen.sis_grid_row_height)));
            row.setBackgroundColor(greyColor);

            int rowHeaderWidth = LinearLayout.LayoutParams.MATCH_PARENT;

            // Only the valid or landscape layout shows the full name. Otherwise the name is
            // cut to at most three characters.
            String caption = assessment.Name;
            // For example, a caption "Mobility" becomes "Mob" here; names of three characters or
            // fewer are kept whole.
            if (!(isFormValid() || isLandscape()) && caption.length() > 3) {
                caption = assessment.Name.substring(0, 3);
            }

            TextView rowHeader = addHeaderTextView(caption, row, infl, rowHeaderWidth);
            rowHeader.setGravity(Gravity.CENTER_VERTICAL);
            // The same condition as the cut above: full names may wrap to two lines, and cut names
            // stay on one line.
            if (isFormValid() || isLandscape()) {
                rowHeader.setMaxLines(2);
            } else {
                rowHeader.setSingleLine();
            }
        }

        return masterLayout;
    }

    public final void updateOptionsMenu() {
        // A valid form in landscape passes false for both bottom buttons. Otherwise the previous
        // and next buttons depend on whether the state has an assessment before or after the
        // current one.
        if (isFormValid() && isLandscape()) {
            ((AssessmentEdit) getActivity()).updateBottomButtons(false, false);
        } else {
            ((AssessmentEdit) getActivity()).updateBottomButtons(state.getPreviousAssessment() != null, state.getNextAssessment() != null);
        }
    }

    /**
     * getDimension returns pixels as a float; the cast truncates, so 48.7 becomes 48.
     */
    public final int getDimensionPx(int resourceId) {
        return (int) (getResources().getDimension(resourceId));
    }

    public static TextView addHeaderTextView(String text, LinearLayout row, LayoutInflater infl, int colWidth) {
        // A width of 0 means an equal weighted share of the row; any other value is a fixed pixel
        // width. The cell always fills the row's height.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(colWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        if (colWidth == 0) {
            ((LinearLayout.LayoutParams) layoutParams).weight = 1;
        }
        TextView rowHeader = (TextView) infl.inflate(R.layout.assessment_sis_grid_header_column, null);
        rowHeader.setText(text);
        rowHeader.setTextColor(ContextCompat.getColor(Global.appContext, R.color.black));
        row.addView(rowHeader, layoutParams);
        return rowHeader;
    }

    public final LinearLayout addRowLayout(LinearLayout masterLayout, int backgroundColorResource, boolean border, int rowHeight, int widthPv) {
        LinearLayout row = new LinearLayout((BaseActivity) getActivity());
        // widthPv 0 gives a weighted share of the master layout, as with the cells; the height is
        // always fixed.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPv, rowHeight);

        row.setBackgroundColor(getResources().getColor(backgroundColorResource));
        if (widthPv == 0) {
            layoutParams.weight = 1;
        }
        row.setOrientation(LinearLayout.HORIZONTAL);
        // With a border, only middle dividers are drawn, so vertical lines separate the cells but
        // not the row edges.
        if (!border) {
            row.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        } else {
            row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            row.setDividerDrawable(ContextCompat.getDrawable((BaseActivity) getActivity(), R.drawable.sis_grid_vert_border));
        }

        masterLayout.addView(row, layoutParams);
        return row;
    }

    public final MyCheckBox addCheckBoxCell(int choiceId, int questionPrimaryKey, LinearLayout row, int fixedColWidth, LayoutInflater infl) {
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(fixedColWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        if (fixedColWidth == 0) {
            ((LinearLayout.LayoutParams) layoutParams).weight = 1;
        }
        MyCheckBox checkBox = (MyCheckBox) infl.inflate(R.layout.assessment_sis_grid_row_check_value, null);
        // For yes/no questions choiceId and questionPrimaryKey are the same value, so the id and
        // the tag match. The enabled state set here is only provisional; updateCheckBox sets it
        // again once the filter result is known.
        checkBox.setId(choiceId);
        checkBox.setTag(questionPrimaryKey);
        checkBox.setEnabled(state.canEdit());
        row.addView(checkBox, layoutParams);
        return checkBox;
    }
}
