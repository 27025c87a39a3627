/*
 * Dialog-style list for picking a GlobalInit category for a client. onCreate reads the client id,
 * the role and an optional parcelable array from the intent. initContent titles the screen with
 * the client's name and a role-specific label, then registers item clicks. restoreListState
 * refills the adapter from adapter.category.dataList. Tapping a row returns its externalId and
 * InitCont as the activity result and closes the screen.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.ChooseAssessmentCategoryAdapter;
import unnamed.SearchableListFragment;

public class ChooseAssessmentCategory
		extends SearchableListFragment
{
	/////////////// Attribute /////////////////////////////////////////////////

	public ChooseAssessmentCategoryAdapter adapter = null;
	public AssessmentRole role;
	public MyArrayList<GlobalInit> dataList = null;
	public int klientId;

	/////////////// Lebenszyklus //////////////////////////////////////////////

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.choose_assessment_category);

		// Defaults to 0 when the client id extra is absent.
		klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);

		// A missing role extra passes -1 to AssessmentRole.get.
		int roleKey = getIntent().getIntExtra("IN_PARAM_ASSESSMENT_ROLE_ID", -1);
		role = AssessmentRole.get(roleKey);

		ArrayList<?> extraArray =
				getIntent().getParcelableArrayListExtra("IN_PARAM_DATA_ARRAY");

		// dataList stays null without the array extra; each element is cast to GlobalInit, so
		// another element type throws ClassCastException.
		if (extraArray != null)
		{
			dataList = new MyArrayList<>();
			for (Object item : extraArray)
				dataList.add((GlobalInit)item);
		}
	}

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	/**
	 * Titel mit Klientenname und Label der Rolle setzen.
	 */
	private void updateClientTitle()
	{
		// If no client matches klientId, the title is left unchanged.
		Person client = AppServices.contactFilter.findByExtId(klientId);
		if (client != null)
		{
			// Roles other than ASSESSMENT and FORMULAR keep an empty label.
			String labelKlient = "";

			// Label vor dem 1. Subtitle-Element: Klient xyz
			if (role == AssessmentRole.ASSESSMENT)
				labelKlient = getString(R.string.klient_assessments);
			else if (role == AssessmentRole.FORMULAR)
				labelKlient = getString(R.string.klient_formulare);

			setTitleAndSubtitleText(client.toNameVorname(), labelKlient);
		}
	}

	@Override
	public final void restoreListState()
	{
		if (adapter == null)
		{
			adapter = new ChooseAssessmentCategoryAdapter(this, this,
					R.layout.choose_list_img_tv);
			setListAdapter(adapter);
		}

		{
			// Items are cleared before refilling, so repeated restores never duplicate rows; the
			// source is the adapter's category list.
			adapter.items.clear();
			adapter.items.addAll(adapter.category.dataList);
			adapter.commitNewItem();
		}

		super.restoreListState();
	}

	@Override
	public final void initContent()
	{
		updateClientTitle();
		// This screen handles its own row clicks through onSingleItemClick.
		getListView().setOnItemClickListener(this);

		super.initContent();
	}

	@Override
	public final void onSingleItemClick(View view, int position, long row)
	{
		selectPosition(position, false);
		GlobalInit item = (GlobalInit)getListView().getItemAtPosition(position);

		// A null row returns nothing and leaves the screen open.
		if (item == null)
			return;

		Intent result = new Intent();
		result.putExtra("OUT_SELECTED_ELEMENT_INT", item.externalId);

		result.putExtra("OUT_SELECTED_ELEMENT_TEXT", item.InitCont);

		setActivityResult(RESULT_OK, result);
		finish();
	}
}
