/*
 * Shows one assessment, looked up by the "IN_PARAM_ASSESSMENT_ID" extra in the shared
 * AppServices.assessmentListFilter repository: its name as the title, its plain description, and,
 * if it has group children, a spinner with the selected group's own description. onCreate attaches
 * the layout and wires the spinner. initContent then fills the views and preselects the first
 * group child. A group chosen in the spinner's choice list comes back through onFlowResult under
 * request code 1001, which stores the selection and reruns updateGroupInfo.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.AssessmentRepository;
import unnamed.BaseActivity;
import unnamed.CallbackHandler;

public class AssessmentInfo
		extends BaseActivity
{
	/////////////// Attribute /////////////////////////////////////////////////

	public LabelSpinner groupSpinner = null;

	/////////////// Lebenszyklus //////////////////////////////////////////////
	public static final int DEFAULT_VALUE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.assessment_info);

		groupSpinner = findViewById(R.id.assessment_info_choose_group);
		// The spinner opens its choice list through a CallbackHandler bound to this activity.
		groupSpinner.setOnShowChooseListActivity(new CallbackHandler(this,6));

		addButton(-1, R.string.ok);
	}

	@Override
	public final void initContent()
	{
		// A missing extra yields id 0; if no assessment is found, every view keeps its layout
		// defaults and only super.initContent runs.
		int psid = getIntent().getIntExtra("IN_PARAM_ASSESSMENT_ID", 0);
		AssessmentRepository auswahl = AppServices.assessmentListFilter;
		Integer psidExt = psid;
		Assessment assessment = (Assessment)auswahl.dao.findById(psidExt);

		if (assessment != null)
		{
			// Titel
			setTitleOnly(assessment.Name);

			// Beschreibung
			if (!TextUtils.isEmpty(assessment.DescriptionPlain))
			{
				setTextById(R.id.assessment_info_catalog,assessment.DescriptionPlain);
			}
			else
			{
				// The whole scroll container is hidden, not just the text, so no empty box
				// remains.
				setViewVisibility(R.id.assessment_info_catalog_scrol, View.GONE);
			}

			// Gruppeninfo nur wenn Gruppen vorhanden
			ArrayList leafs = auswahl.queryGroupChildren(psid);
			// Groups exist only when queryGroupChildren returns entries; with children [A, B] the
			// spinner starts on A and its description is shown.
			if (leafs.size() > 0)
			{
				Assessment leaf = (Assessment)leafs.get(0);
				groupSpinner.setSelectedValue(leaf.externalId, leaf.Name);
				updateGroupInfo();
			}
			else
			{
				// Without groups, both the spinner and the group description area disappear.
				setViewVisibility(R.id.assessment_info_choose_group, View.GONE);
				setViewVisibility(R.id.assessment_info_group_scrol,  View.GONE);
			}
		}
		super.initContent();
	}

	/////////////// Gruppenwahl ///////////////////////////////////////////////

	public final void updateGroupInfo()
	{
		// Reads the spinner's current id, so setSelectedValue must run before this call; the id
		// also keys the spinner's background and text colors.
		int groupExtId = groupSpinner.getSelectedId();
		AssessmentRepository auswahl = AppServices.assessmentListFilter;
		Integer groupIdExt = groupExtId;
		Assessment group = (Assessment)auswahl.dao.findById(groupIdExt);
		if (group != null)
		{
			groupSpinner.setBackgroundColor(
					AppServices.choiceThirteenth.getBackgroundColor(groupExtId));
			groupSpinner.setTextViewColor(
					AppServices.choiceThirteenth.getTextColor(groupExtId));

			// Beschreibung
			if (!TextUtils.isEmpty(group.DescriptionPlain))
			{
				setTextById(R.id.assessment_info_group,group.DescriptionPlain);
			}
			else
			{
				// An empty group description is replaced by a fixed placeholder text instead of
				// leaving the previous group's text.
				String info = getString(R.string.empty_assessment_info);
				setTextById(R.id.assessment_info_group, info);
			}
		}
	}

	@Override
	public final void onFlowResult(int requestCode, int resultCode, Intent data)
	{
		// Ergebnis der Gruppenauswahl
		if (resultCode == RESULT_OK && requestCode == 1001)
		{
			// Falls back to id 0 when the extra is absent.
			int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String shortcut = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			groupSpinner.setSelectedValue(id, shortcut);
			updateGroupInfo();
		}
		// Every result, including a handled 1001, is still passed on to onActivityResult.
		onActivityResult(requestCode, resultCode, data);
	}
}
