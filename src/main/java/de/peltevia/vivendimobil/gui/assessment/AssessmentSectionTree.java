/*
 * Lists the sections of one root assessment as an expandable list, with a filter spinner to switch
 * the root. onViewReady rebuilds only when the SurveyNavigator singleton reports modified data. It
 * takes the current assessment from formData, creates or refreshes the adapter, loads that root's
 * children, expands every group and scrolls to the matching entry. A different root chosen in the
 * spinner arrives in onChildResult, reloads the children and clears the selection. selectChild
 * either ends the activity with the chosen id or hands it to childClickListener. scrollToSelection
 * records the chosen external id in currentChildId.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.AssessmentTree;
import unnamed.AssessmentTreeAdapter;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.CallbackHandler;
import unnamed.ExpandableChildClickListener;
import unnamed.SurveyNavigator;
import unnamed.UiActionRunnable;

public class AssessmentSectionTree
		extends BaseFormFragment
{
	/////////////// Attribute /////////////////////////////////////////////////

	public AssessmentTreeAdapter adapter = null;
	public AssessmentTree assessmentTree = null;
	/**
	 * Placeholder entry for required questions, with externalId -99 and its name filled in during
	 * onCreate.
	 */
	public final Assessment placeholderAssessment = new Assessment();

	public LabelSpinner filterSpinner = null;

	public int currentChildId = -1;
	public int selectedAssessmentId = -1;
	public CallbackHandler childClickListener = null;

	/////////////// Lebenszyklus //////////////////////////////////////////////

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Platzhalter für Pflichtfragen
		{
			placeholderAssessment.externalId = -99;
			placeholderAssessment.Name = getString(R.string.assessment_edit_eval_required_questions);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		inflateRootView(inflater,container,savedInstanceState, R.layout.assessment_section_tree);

		filterSpinner = rootView.findViewById(R.id.partial_filter);
		// Data type 1000 doubles as the request code that onChildResult matches.
		filterSpinner.setDataType(1000);
		filterSpinner.setOnShowChooseListActivity(new CallbackHandler(this,7));

		{
			ExpandableListView list = getExpandableListView();
			list.setEmptyView(rootView.findViewById(android.R.id.empty));
			// Posts a UiActionRunnable for this fragment with a 100 ms delay instead of running it
			// during view creation.
			list.postDelayed(new UiActionRunnable(this, 1),
					100L);

			list.setOnChildClickListener(new ExpandableChildClickListener(this, 0));
		}

		return rootView;
	}

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == Activity.RESULT_OK && requestCode == filterSpinner.dataType.intValue())
		{
			int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String shortcut = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			filterSpinner.setSelectedValue(id, shortcut);
			// Picking the same root again only updates the spinner text and skips the reload.
			if (selectedAssessmentId != id)
			{
				selectedAssessmentId = id;
				// Nur Kind-Assessments darstellen zum angewählten Root-Assessment
				adapter.loadChildren(id);
				// childPos -1 selects nothing: selectChild calls scrollToSelection(-1, 0, -1),
				// which expands group 0, resets currentChildId to -1 and targets flat position 0.
				selectChild(0, -1);
			}
		}
	}

	@Override
	public final void onViewReady()
	{
		// Nur wenn Assessmentdaten aktualisiert wurden
		// dann an dieser Stelle Tree-Aktualisierung durchführen!
		SurveyNavigator navi = SurveyNavigator.getInstance();
		// Without the modified flag, the tree, spinner and adapter keep their previous state.
		if (navi.modified)
		{
			assessmentTree = SurveyNavigator.getInstance().formData;

			// Abschnitt zum aktuellen Assessment bestimmen
			SurveyNavigator sectionNavi = SurveyNavigator.getInstance();
			ObjectDB current = sectionNavi.currentAssessment;
			Assessment partial;
			// With no current assessment, or one missing from assessmentsById, partial stays null
			// and nothing below runs.
			if (current == null)
				partial = null;
			else
			{
				AssessmentTree tree = sectionNavi.formData;
				int currentId = current.externalId;
				partial = (Assessment)tree.assessmentsById.get(currentId);
			}

			if (partial != null)
			{
				selectedAssessmentId = partial.externalId;
				filterSpinner.setSelectedValue(partial.externalId,partial.Name);

				// Nur wenn wirklich etwas ausgewählt
				if (SurveyNavigator.getInstance().selectedAssessment != null)
				{
					// The adapter is created lazily on the first modified pass; later passes only
					// notify it before reloading children.
					if (adapter == null)
					{
						BaseActivity activity = (BaseActivity)getActivity();
						adapter = new AssessmentTreeAdapter(this, activity);

						getExpandableListView().setAdapter(adapter);
					}
					else if (adapter != null)
						adapter.notifyDataSetChanged();

					// Nur Kind-Assessments darstellen zum angewählten Root-Assessment
					adapter.loadChildren(selectedAssessmentId);

					// Position des aktuellen Assessments bestimmen
					SurveyNavigator navigator = SurveyNavigator.getInstance();
					ObjectDB selectedAssessment = navigator.currentAssessment;
					ObjectDB firstAssessment = navi.getFirstAssessment();

					// Gruppe suchen
					Integer groupId = selectedAssessment.externalId;
					int groupPos = -1;
					int groupIndex = 0;
					for (Object group : adapter.groups)
					{
						if (((ObjectDB)group).externalId.equals(groupId))
						{
							groupPos = groupIndex;
							break;
						}
						groupIndex++;
					}

					// Kind innerhalb der Gruppe suchen
					Integer firstId = firstAssessment.externalId;
					// childPos stays -1 when the group was not found or holds no child with the
					// first assessment's id.
					int childPos = -1;
					if (groupPos >= 0)
					{
						int childIndex = 0;
						for (ObjectDB child : (List<ObjectDB>)adapter.childrenByGroup.get(adapter.groups.get(groupPos)))
						{
							if (child.externalId.equals(firstId))
							{
								childPos = childIndex;
								break;
							}
							childIndex++;
						}
					}

					// Darstellung aufklappen
					int rootCount = adapter.groups.size();
					// pos runs 1 to rootCount, so expandGroup receives indexes 0 to rootCount-1
					// and every group is expanded.
					for (int pos = 1; pos <= rootCount; pos++)
					{
						getExpandableListView().expandGroup(pos - 1);
					}

					scrollToSelection(childPos,groupPos,firstAssessment.externalId);
				}
			}
		}
	}

	/////////////// Methoden //////////////////////////////////////////////////

	public final void selectChild(int numGroup,int childPos)
	{
		Assessment newChild = null;

		// A negative childPos skips the adapter lookup, so newChild stays null.
		if (childPos >= 0)
			newChild = (Assessment)adapter.getChild(numGroup,childPos);

		if (newChild != null)
		{
			scrollToSelection(childPos,numGroup,newChild.externalId);

			// Without a listener, the chosen externalId becomes the activity result and the
			// activity finishes; otherwise only the listener is told.
			if (childClickListener == null)
			{
				Intent result = new Intent();
				result.putExtra("OUT_SELECTED_ELEMENT_INT", newChild.externalId);

				((BaseActivity)getActivity()).setActivityResult(Activity.RESULT_OK, result);
				((BaseActivity)getActivity()).finish();
			}
			else
			{
				getExpandableListView().getItemAtPosition(childPos);
				childClickListener.onChildAction(0, rootView, newChild.externalId);
			}
		}
		else
		{
			scrollToSelection(childPos,numGroup,-1);
		}
	}

	public final ExpandableListView getExpandableListView()
	{
		return rootView.findViewById(android.R.id.list);
	}

	/**
	 * The flat row index is counted as one header row plus the child rows for each group before
	 * numGroup, plus one, plus childPos.
	 */
	public final void scrollToSelection(int childPos,int numGroup, int newExtId)
	{
		currentChildId = newExtId;
		// Gruppe aufklappen und Kind selektieren
		if (numGroup >= 0)
		{
			getExpandableListView().expandGroup(numGroup);
			getExpandableListView().setSelectedChild(numGroup, childPos, true);
		}

		// Position in der flachen Liste berechnen
		int listPos = 0;
		int flatIndex = 0;
		// Example: groups 0 and 1 with 3 and 2 children, numGroup 2, childPos 1 gives
		// (1+3)+(1+2)+1+1 = 9. Group 2's header is row 7 and its child 1 is row 9.
		for (int group = 0; group < numGroup; group++)
		{
			flatIndex++;
			flatIndex += adapter.getChildrenCount(group);
		}
		int position = flatIndex + 1 + childPos;
		// Position 1, the first child of group 0, is mapped to row 0 so the list scrolls to its
		// top header.
		if (position != 1)
			listPos = position;

		// Rows outside the list's current count are not scrolled to.
		if (listPos >= 0 && listPos < getExpandableListView().getCount())
		{
			int firstVisible = getExpandableListView().getFirstVisiblePosition();
			int lastVisible  = getExpandableListView().getLastVisiblePosition();

			// Wenn nicht sichtbar
			if (listPos < firstVisible)
			{
				// Dann hinscrollen
				getExpandableListView().setSelection(listPos);
			}
			else if (listPos >= lastVisible)
			{
				// Entsprechend der Sichtbarkeitsbreite hinscrollen
				getExpandableListView().setSelection(listPos + 1 - (lastVisible - firstVisible));
			}
			else
				adapter.notifyDataSetChanged();
		}
	}
}
