package de.peltevia.vivendimobil.gui.medikament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungVitalwertMenge;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil5.R;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.MedikamentVerordnungDao;
import unnamed.MedikamentVitalwertMengeListAdapter;
import unnamed.SearchableListFragment;
import unnamed.ViewBinder;

/**
 * The vital schema of a prescription: the vital-sign kind its amounts depend on, and the list of
 * its rules (MedikamentVerordnungVitalwertMenge), each edited in MedikamentVitalwertMengeEdit. The
 * prescription is the one stored under MEDIKAMENT_EDIT_SAVED_MEDIKAMENT, changed in place; on
 * apply every rule takes the chosen kind.
 */
public class MedikamentEditVitalwertMenge extends SearchableListFragment implements ViewBinder
{
	public LabelSpinner vitalwertTypeSpinner = null;
	public LinearLayout mengeListLayout = null;
	public MedikamentVitalwertMengeListAdapter listAdapter = null;

	public MedikamentVerordnung verordnung = null;
	public MedikamentFormatterBase formatter = null;

	/** The vital-sign kinds offered by the spinner. */
	public final MyArrayList vitalwertArtValues = MedikamentVerordnungDao.getVitalwertArtValues();

	@Override
	public final boolean isFilterable()
	{
		return false;
	}

	@Override
	public final DialogWhenLargeMode getDialogMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final boolean isEditable()
	{
		return AppContext.medicationPrescriptionModule.canEdit() && !readOnly;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.medikament_edit_vitalwert_menge);
		setTitleAndSubtitleText(getString(R.string.medikament_edit_vitalschema_hint), "");

		vitalwertTypeSpinner = (LabelSpinner) findViewById(R.id.medikament_edit_vitalwert_menge_typ);
		vitalwertTypeSpinner.setDataType(2004);
		vitalwertTypeSpinner.setSelectedValue(-1, "");
		vitalwertTypeSpinner.setOnShowChooseListActivity(this);

		mengeListLayout = (LinearLayout) findViewById(R.id.medikament_edit_vitalwert_menge_list);

		// Read-only mode shows no cancel or apply buttons.
		if (!readOnly)
		{
			setBottomButtons(R.string.cancel, R.string.apply_bemerkung);
		}
	}

	/**
	 * The prescription is taken again on every resume, so rules added or changed in the rule
	 * editor show at once. The kind is the one of the first rule.
	 */
	@Override
	public final void onResumeList()
	{
		verordnung = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT",
				MedikamentVerordnung.class);
		if (verordnung != null)
		{
			formatter = new PlanungZeitFactory(verordnung).getMedikamentVerordnungFormatter(this);

			if (vitalwertTypeSpinner.getSelectedId() <= 0 && verordnung.VitalwertMenge.size() > 0)
			{
				StringValue art = (StringValue) vitalwertArtValues.find(verordnung.VitalwertMenge.get(0).VitalwertTyp);
				if (art != null)
					vitalwertTypeSpinner.setSelectedValue(art.externalId, art.Text);
			}
			vitalwertTypeSpinner.setEnabled(!readOnly);

			if (listAdapter == null)
			{
				listAdapter = new MedikamentVitalwertMengeListAdapter(this, this, R.layout.medikament_edit_vitalwert_menge_item, mengeListLayout);
				if (!readOnly)
					listAdapter.actionListener = this;
			}
			refreshMengen();
		}

		super.onResumeList();
	}

	/**
	 * Shows the rules not marked deleted (ModFlag 3); the hint shows when there are none.
	 */
	public final void refreshMengen()
	{
		listAdapter.items.clear();
		for (MedikamentVerordnungVitalwertMenge menge : verordnung.VitalwertMenge)
		{
			if (menge.ModFlag != 3)
				listAdapter.items.add(menge);
		}
		listAdapter.commitNewItem();

		setViewVisibility(android.R.id.empty, listAdapter.getCount() > 0 ? View.GONE : View.VISIBLE);
		setViewVisibility(R.id.medikament_edit_vitalwert_menge_list, listAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * The kind spinner chooses from vitalwertArtValues; other lists as the base opens them.
	 */
	@Override
	public final void onChildAction(int listType, View view, int selectedElement)
	{
		if (listType != vitalwertTypeSpinner.dataType.intValue())
		{
			super.onChildAction(listType, view, selectedElement);
			return;
		}
		Intent intent = new Intent(this, ChooseList.class);
		intent.putExtra("CHOOSE_LIST_TYPE", listType);
		intent.putExtra("IN_SELECTED_ELEMENT_INT", selectedElement);
		intent.putExtra("IN_PARAM_DATA_ARRAY", vitalwertArtValues);
		startActivityWithRequestCode(listType, intent);
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
	{
		if (resultCode != Activity.RESULT_OK)
			return;

		if (requestCode == vitalwertTypeSpinner.dataType.intValue())
		{
			vitalwertTypeSpinner.setSelectedValue(data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0), data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT"));
		}
		// A rule came back from the rule editor (1001 new, 1002 changed).
		setModified(true);
		refreshMengen();
	}

	// the edit check decides the add button too
	@Override
	public final boolean supportsSpeedDial()
	{
		return isEditable();
	}

	/**
	 * Adds a rule: the rule editor opens without a position and appends it on apply.
	 */
	@Override
	public final void onSpeedDialDetached()
	{
		Intent intent = new Intent(this, MedikamentVitalwertMengeEdit.class);
		intent.putExtra("IN_PARAM_READONLY", false);
		startActivityWithRequestCode(1001, intent);
	}

	/**
	 * Opens the rule of the row; its position is the one in the prescription's list, deleted
	 * rules included, as the rule editor reads it.
	 */
	@Override
	public final void onSingleItemClick(View view, int position, long id)
	{
		if (listAdapter == null || position < 0)
			return;

		MedikamentVerordnungVitalwertMenge menge = (MedikamentVerordnungVitalwertMenge) listAdapter.getItem(position);
		if (menge == null)
			return;

		Intent intent = new Intent(this, MedikamentVitalwertMengeEdit.class);
		intent.putExtra("IN_PARAM_READONLY", readOnly);
		intent.putExtra("IN_PARAM_VITALWERT_MENGE_POSITION", verordnung.VitalwertMenge.indexOf(menge));
		startActivityWithRequestCode(1002, intent);
	}

	/**
	 * The delete button of a row: a new rule leaves the list, a stored one is marked deleted
	 * (ModFlag 3) so that saving the prescription removes it.
	 */
	@Override
	public final void bind(View view, Object item)
	{
		MedikamentVerordnungVitalwertMenge menge = (MedikamentVerordnungVitalwertMenge) item;
		if (menge == null || verordnung == null)
			return;

		if (menge.isNew())
			verordnung.VitalwertMenge.remove(menge);
		else
			menge.ModFlag = 3;
		setModified(true);
		refreshMengen();
	}

	/**
	 * OK gives every rule the chosen kind; the prescription is changed in place.
	 */
	@Override
	public final boolean onConfirm()
	{
		if (resultCode == Activity.RESULT_OK && !readOnly && verordnung != null)
		{
			int vitalwertTyp = vitalwertTypeSpinner.getSelectedId();
			for (MedikamentVerordnungVitalwertMenge menge : verordnung.VitalwertMenge)
			{
				if (menge.VitalwertTyp != vitalwertTyp)
				{
					menge.VitalwertTyp = vitalwertTyp;
					menge.setModified();
				}
			}
			AppServices.hashFilter.setValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", verordnung);
		}

		finishWithResult(resultCode, new Intent());
		return true;
	}
}
