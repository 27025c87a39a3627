/*
 * Shows the evaluation page of an assessment: a status, a comment, the assigned area and a list of
 * survey results. onCreateView finds the three input views, and onViewReady fills them from the
 * shared SurveyNavigator instance, but only when that instance is flagged modified. The area
 * choices are the client's active areas with two fixed entries in front, and the current one is
 * preselected from the survey's Bereich detail. onChildAction opens ChooseList with these choices,
 * and onChildResult writes the picked values back into the views and flags the host activity as
 * modified. restoreListState rebuilds the result list from the session's survey answers.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.BereichZuord;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.SurveyDetail;
import de.peltevia.vivendimobil.data.classes.SurveyDetailBereich;
import de.peltevia.vivendimobil.data.classes.SurveyDetailType;
import de.peltevia.vivendimobil.data.classes.SurveyResult;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.AssessmentCommentLauncher;
import unnamed.AssessmentEvaluationListAdapter;
import unnamed.AssessmentTree;
import unnamed.BaseActivity;
import unnamed.CallbackHandler;
import unnamed.SelectableListFragment;
import unnamed.SurveyAnswerProcessor;
import unnamed.SurveyNavigator;

public class AssessmentEditEvaluation  extends SelectableListFragment {
	/**
	 * These two fixed pseudo-areas are inserted at indices 0 and 1 of areaChoices in onViewReady.
	 */
	public static final BereichZuord NOT_DEPOSITED = new BereichZuord(SurveyDetailBereich.NichtHinterlegt.getId(),
			SurveyDetailBereich.NichtHinterlegt.toString());
	public static final BereichZuord WITHOUT_AREA_REF = new BereichZuord(SurveyDetailBereich.OhneBereichsbezug.getId(),
			SurveyDetailBereich.OhneBereichsbezug.toString());
	
	/**
	 * Null until onViewReady has run with a modified session; onChildAction does nothing while it
	 * is null.
	 */
	public SurveyNavigator assessmentSession = null;
	public AssessmentEvaluationListAdapter evaluationAdapter = null;
	public LabelSpinner statusSpinner = null;
	public LabelSpinner areaSpinner = null;
	public BemerkungView commentView = null;
	public ArrayList areaChoices = new MyArrayList();
	/**
	 * Built after the preselection step, so if NOT_DEPOSITED was removed there, it is missing here
	 * too; this is the list sent to ChooseList.
	 */
	public MyArrayList choiceValues = null;
	
	/**
	 * The arguments carry fragment id 1, the given tag and the save-and-close flag that
	 * onViewReady reads.
	 */
	public static AssessmentEditEvaluation newInstance(String fragmentTag, boolean saveAndClose) {
		AssessmentEditEvaluation evalFragment = new AssessmentEditEvaluation();
        Bundle extras = new Bundle();
        extras.putInt("IN_FRAGMENT_ID", 1);
        extras.putString("IN_FRAGMENT_TEXT", fragmentTag);
        extras.putBoolean("IN_PARAM_SAVE_CLOSE", saveAndClose);
        evalFragment.setArguments(extras);
        return evalFragment;
	}
	
	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		// Only confirmed results are applied: 1001 carries the comment text, 1002 the status, and
		// the area code is whatever data type areaSpinner holds (1000 after onViewReady).
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				String value = data.getStringExtra("IN_PARAM_TEXT");
				assessmentSession.surveyContext.survey.Description = value;	
				this.commentView.setText(value);
				((BaseActivity)getActivity()).setModified(true);
			} else if (requestCode == 1002) {
				// A missing extra yields 0.
				Integer value = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String textValue = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				this.statusSpinner.setSelectedValue(value, textValue);
				((BaseActivity)getActivity()).setModified(true);
			} else if (requestCode == areaSpinner.dataType.intValue()) {
				Integer value = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String textValue = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				this.areaSpinner.setSelectedValue(value, textValue);
				((BaseActivity)getActivity()).setModified(true);
			}
		}
	}
	
	@Override
	public final void onViewReady() {
		if (rootView != null) {
			// All setup is skipped unless the shared navigator is flagged modified; in that case
			// the views stay as inflated.
			if (SurveyNavigator.getInstance().modified) {
				assessmentSession = SurveyNavigator.getInstance();
				
				// 1000 also serves as the request code that onChildResult matches for area
				// selections.
				areaSpinner.setDataType(1000);
				areaSpinner.setOnShowChooseListActivity(this);
				// The area can only be changed while the survey is Open.
				areaSpinner.setEnabled(assessmentSession.getSurvey().getSurveyState() == SurveyState.Open);
				// Bereiche laden
				areaChoices = AppServices.verlaufFilter.findActiveZuordungen(assessmentSession.klientId);
				// After these inserts the fixed entries sit at 0 and 1, and real areas start at
				// index 2.
				areaChoices.add(0, NOT_DEPOSITED);
				areaChoices.add(1, WITHOUT_AREA_REF);
				// Zugeordneten Bereich vorbelegen
				SurveyDetail bereichSelected = assessmentSession.getSurvey().getDetail(SurveyDetailType.Bereich);
				if (bereichSelected != null) {
					// When a real area is stored, NOT_DEPOSITED is dropped from the choices and
					// the active areas are searched; e.g. a stored value 7 with no active area 7
					// shows 7 with the Ungueltig label.
					if (bereichSelected.Value != NOT_DEPOSITED.BereichId) {
						areaChoices.remove(NOT_DEPOSITED);
						boolean found = false;
						for (int i = 0; i < areaChoices.size(); i++) {
							BereichZuord bereich = (BereichZuord) areaChoices.get(i);
							if (bereich.BereichId == bereichSelected.Value) {
								 areaSpinner.setSelectedValue(bereich.BereichId, bereich.toString());
								 found = true;
								 break;
							}
						}
						if (!found) {
							areaSpinner.setSelectedValue(bereichSelected.Value, SurveyDetailBereich.Ungueltig.toString());
						}
					} else {
						areaSpinner.setSelectedValue(NOT_DEPOSITED.BereichId, NOT_DEPOSITED.toString());
					}
				} else {
					// With no stored area, a new survey whose client has exactly one active area
					// (size 3 = two fixed entries + one) gets that area preselected, and
					// NOT_DEPOSITED is removed.
					if (assessmentSession.getSurvey().isNew() && areaChoices.size() == 3) {
						BereichZuord bereich = (BereichZuord) areaChoices.get(2);
						areaSpinner.setSelectedValue(bereich.BereichId, bereich.toString());
						areaChoices.remove(NOT_DEPOSITED);
					} else {
						areaSpinner.setSelectedValue(NOT_DEPOSITED.BereichId, NOT_DEPOSITED.toString());
					}
				}
				
  				choiceValues = new MyArrayList<>();
				for (BereichZuord bereich : (ArrayList<BereichZuord>) areaChoices) {
					choiceValues.add(new StringValue(bereich.toString(), bereich.BereichId));
				}
				
				// The PFLEGEVISITEN role hides the evaluation container, comment and status, and
				// returns before restoreListState, so the result list is never filled.
				if (assessmentSession.role == AssessmentRole.PFLEGEVISITEN) {
					setViewVisibility(R.id.assessment_eval_container, View.GONE);
					commentView.setVisibility(View.GONE);
					statusSpinner.setVisibility(View.GONE);
					return;
				} else {
					// Without edit rights only the container is hidden; the status stays visible
					// but disabled, as set below.
					if (!assessmentSession.canEdit()) {
						setViewVisibility(R.id.assessment_eval_container, View.GONE);
					}
					this.getListView().setOnItemClickListener(this);
				}
				
				if (assessmentSession.getSurvey() != null) {
					statusSpinner.setSelectedValue(assessmentSession.getSurvey().getSurveyState().getId(),
							assessmentSession.getSurvey().getSurveyState().toString());
					if (this.getArguments() != null) {
						// Save-and-close on a new survey presets the status to Closed, overriding
						// the state just shown.
						if (this.getArguments().getBoolean("IN_PARAM_SAVE_CLOSE", false) && assessmentSession.getSurvey().isNew()) {
							statusSpinner.setSelectedValue(SurveyState.Closed.getId(), SurveyState.Closed.toString());
						}
					}
					statusSpinner.setEnabled(assessmentSession.canEdit());
					statusSpinner.setOnShowChooseListActivity(new CallbackHandler(this, 4));
					commentView.setRemark(11, 4,
							getString(R.string.bemerkung_eingabe));
					commentView.setOnShowBemerkungActivity(new AssessmentCommentLauncher(this));
				}
				if (assessmentSession.surveyContext.survey.Description != null) {
					commentView.setText(assessmentSession.surveyContext.survey.Description);
				}
				
				restoreListState();
			}
		}
	}

	@Override
	public final void restoreListState() {
		// The adapter is created once; its items are rebuilt on every call.
		if (evaluationAdapter == null) {
			evaluationAdapter = new AssessmentEvaluationListAdapter(this,
					(BaseActivity)getActivity(), R.layout.assessment_edit_evaluation_item);
			getListView().setAdapter(evaluationAdapter);
		}
		
		evaluationAdapter.items.clear();

		SurveyNavigator surveyAdm = SurveyNavigator.getInstance();
		AssessmentTree assessmentTemplate = surveyAdm.formData;
		SurveyAnswerProcessor ansProcessor = surveyAdm.surveyContext;
		// Results come from the session's surveyContext, so they reflect the answers given so far.
		evaluationAdapter.items.addAll(new CallbackHandler(ansProcessor, 1).buildSurveyResults());
		evaluationAdapter.commitNewItem();
		
		// The list height is set from the item count, so all rows are shown at full height.
		getHostActivity().setListHeight(this.getListView(), R.layout.assessment_edit_evaluation_item, evaluationAdapter.items.size());
	}
	
	@Override
	public final void onChildAction(int childId, View callerView, int selectId) {
		if (assessmentSession == null) {
			return;
		}
		// ChooseList is started with request code 1000 whatever childId is; that matches the data
		// type given to areaSpinner, so the result lands in the area branch of onChildResult.
		Intent chooseIntent = new Intent(getContext(), ChooseList.class);
		chooseIntent.putExtra("CHOOSE_LIST_TYPE", childId);
		chooseIntent.putExtra("IN_SELECTED_ELEMENT_INT", selectId);
		// Always the area choices built in onViewReady, which have been built by the time the
		// session is set.
		chooseIntent.putExtra("IN_PARAM_DATA_ARRAY", choiceValues);
		chooseIntent.putExtra("CHOOSE_LIST_TYPE", childId);
		startActivityForCode(1000, chooseIntent);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view must be inflated before the three views can be looked up in it.
		inflateRootView(inflater, container, savedInstanceState, R.layout.assessment_edit_evaluation);		
		statusSpinner = (LabelSpinner) rootView.findViewById(R.id.assessment_eval_status);
		commentView = (BemerkungView) rootView.findViewById(R.id.assessment_eval_kommentar);
		areaSpinner = (LabelSpinner) rootView.findViewById(R.id.assessment_eval_bereich);		
		return rootView;
	}
	
	@Override
	public final void onItemSelected(View view, int position, long id) {
		// Selecting a row only marks it activated; the fetched result is not used further.
		this.setActivatedPosition(position, false);
		SurveyResult evalItem = (SurveyResult)getListView().getItemAtPosition(position);
	}
}
