/*
 * Dialog-style list of enabled root assessments or forms for a role and group, restricted to those
 * the user may read. The constructor seeds groupId from the assessment group filter. onCreate
 * reads the role and resets groupId to the group or category default for that role. It installs
 * the single-choice filter bar only for ASSESSMENT and FORMULAR. onFilterResult stores the chosen
 * group, restoreListState queries roots by role and groupId, and tapping a row returns its
 * externalId and Name.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.content.Intent;
import unnamed.SyncItemState;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.AssessmentRightChecker;
import unnamed.CallbackAdapter;
import unnamed.ChooseFormularAdapter;
import unnamed.FilterTree;
import unnamed.SearchableListFragment;

public class ChooseFormular
		extends SearchableListFragment
{
	/////////////// Attribute /////////////////////////////////////////////////

	public ChooseFormularAdapter adapter = null;
	/**
	 * Stays UNKNOWN until onCreate reads the role extra.
	 */
	public AssessmentRole role = AssessmentRole.UNKNOWN;
	public int groupId;

	/////////////// Lebenszyklus //////////////////////////////////////////////

	public ChooseFormular()
	{
		// Starts from the assessment group context. onCreate switches to the category context
		// for roles other than ASSESSMENT.
		groupId = AppServices.assessmentGroupFilter.primaryInit.externalId;
	}

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.base_list);
		initKlientList();

		int roleKey = getIntent().getIntExtra("IN_PARAM_ASSESSMENT_ROLE_ID", -1);
		role = AssessmentRole.get(roleKey);
		// ASSESSMENT uses the assessment group default; every other role uses the category
		// default.
		groupId = role == AssessmentRole.ASSESSMENT ?
				AppServices.assessmentGroupFilter.primaryInit.externalId :
				AppServices.assessmentCategoryFilter.primaryInit.externalId;
		// Only these two roles get a group filter; for other roles groupId stays at its default.
		if (role == AssessmentRole.ASSESSMENT || role == AssessmentRole.FORMULAR)
			initFilters();

		getListView().setOnItemClickListener(this);

		// Titel setzen
		setTitleOnly(getString(R.string.assessment_neue_erhebung));
	}

	@Override
	public final void restoreListState()
	{
		if (adapter == null)
		{
			adapter = new ChooseFormularAdapter(this, this, R.layout.choose_list_tv);
			setListAdapter(adapter);
		}

		{
			adapter.items.clear();
			// A root is listed only if it is not disabled and hasReadAccess accepts the role and
			// its CategoryId.
			for (Assessment root : (ArrayList<Assessment>)AppServices.assessmentListFilter.queryRootsByRole(role,groupId))
			{
				if (!root.IsDisabled)
				{
					// Berechtigungsprüfung
					if (AssessmentRightChecker.hasReadAccess(role,root.CategoryId))
						adapter.items.add(root);
				}
			}
			adapter.commitNewItem();
		}

		super.restoreListState();
	}

	@Override
	public final int getFilterBarLayout()
	{
		return R.layout.filterbar_chips_single;
	}

	@Override
	public final FilterTree createFilterConfig()
	{
		FilterTree filterTree = new FilterTree();

		// The role-dependent default id becomes the filter's level, while context carries the
		// current groupId.
		Integer groupExtId = role == AssessmentRole.ASSESSMENT ?
				AppServices.assessmentGroupFilter.primaryInit.externalId :
				AppServices.assessmentCategoryFilter.primaryInit.externalId;

		int groupNameId = role == AssessmentRole.ASSESSMENT ?
				R.string.assessment_gruppe :
				R.string.formular_gruppe;

		{
			// Gruppenfilter
			AssessmentAnswerTask maingroup = new AssessmentAnswerTask(
					0, 0, getString(groupNameId), true);
			// The task payload is cast to SyncItemState to make the filter editable and set its
			// level.
			SyncItemState settings = (SyncItemState)maingroup.payload;
			settings.editable = true;
			settings.level = groupExtId;
			maingroup.context = groupId;

			// Chosen filter values come back through the registered CallbackAdapter for this
			// fragment.
			filterTree.addFilter(
					maingroup,
					new CallbackAdapter(this,13),
					this);
		}
		return filterTree;
	}

	@Override
	public final void onFilterResult(int filterType, MyArrayList list)
	{
		// Only filter type 0 is handled. groupId falls back to the role default and then takes the
		// first selected value, so an empty list gives the default and [42] gives 42.
		if (filterType == 0)
		{
			groupId = role == AssessmentRole.ASSESSMENT ?
					AppServices.assessmentGroupFilter.primaryInit.externalId :
					AppServices.assessmentCategoryFilter.primaryInit.externalId;
			if (list.size() > 0)
				groupId = (Integer)list.get(0);
		}
	}

	@Override
	public final void onSingleItemClick(View view, int position, long row)
	{
		selectPosition(position, false);
		Assessment item = (Assessment)getListView().getItemAtPosition(position);

		// A null row returns nothing and leaves the dialog open.
		if (item == null)
			return;

		Intent result = new Intent();
		result.putExtra("OUT_SELECTED_ELEMENT_INT", item.externalId);
		result.putExtra("OUT_SELECTED_ELEMENT_TEXT", item.Name);

		setActivityResult(RESULT_OK, result);
		finish();
	}
}
