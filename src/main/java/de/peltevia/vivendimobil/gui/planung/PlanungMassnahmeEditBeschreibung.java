/*
 * Description tab of the planning measure editor; it shows the measure's short text and free
 * description. It reads the measure from the shared store under
 * PlanungMassnahmeEdit.SAVED_PLANUNG_MASSNAHME, and the editor later copies both controls' values
 * back in collectFormData. onViewReady runs from both onCreateView and onActivityCreated and does
 * nothing until the fragment is attached.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.FilterDefaults;
import unnamed.MultiActionListener;

public class PlanungMassnahmeEditBeschreibung extends BaseFormFragment
{
	/**
	 * Public so the editor activity can read its text when collecting form data.
	 */
	public BemerkungView bemerkungView = null;
	public LabelTextPicker kurztextPicker = null;

	/**
	 * Taken from the shared store in onViewReady; the editor reads KurztextIndividuell through
	 * this field.
	 */
	public PlanungMassnahme massnahme = null;

	@Override
	public final void onMenuItemSelected(int itemId){}
	
	@Override
	public final void onViewReady()
	{
		// Before attachment there is no activity to ask for read-only mode, so filling the
		// controls waits for a later call.
		if (isAdded())
		{
			massnahme =AppServices.hashFilter.getTypedValue(PlanungMassnahmeEdit.SAVED_PLANUNG_MASSNAHME, PlanungMassnahme.class);
			readOnly= ((BaseActivity)getActivity()).isReadOnly();

			bemerkungView.setEnabled(!readOnly);
			kurztextPicker.setEnabled(!readOnly);

			if (massnahme != null)
			{
				bemerkungView.setText(massnahme.Beschreibung);
				kurztextPicker.setText(massnahme.getKurztext());
				// In edit mode the short text can be changed only when it is individual for this
				// measure.
				if (!readOnly)
				kurztextPicker.setEnabled(massnahme.KurztextIndividuell);
			}
		}
	}

	@Override
	public final MyArrayList createItemList()
	{
		MyArrayList list =new MyArrayList();
		list.addWithoutNull(kurztextPicker.getPflichtFeld());
		list.addWithoutNull(bemerkungView.getPflichtFeld());
		return list;
	}

	@Override
	public final void onChildResult(int requestCode, int result, Intent data)
	{
		if (result != Activity.RESULT_OK)
			return;
		
		// Request 1005 returns the description edited in a separate screen; the result updates the
		// view and marks the measure modified.
		if (requestCode == 1005 && bemerkungView != null)
		{
			String s = data.getStringExtra("IN_PARAM_TEXT");
			// Only text that differs, including in letter case, is treated as a change.
			if (s.compareTo(bemerkungView.getText()) != 0)
			{
				bemerkungView.setText(s);
				massnahme.Beschreibung=bemerkungView.getText();
				massnahme.setModified();
			}
		}
	}

	@Override
	public final void onActivityCreated(Bundle savedState)
	{
		super.onActivityCreated(savedState);
		// Runs again once the activity exists, so the controls are filled even when the earlier
		// call in onCreateView came before attachment.
		onViewReady();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
	{
		inflateRootView(inflater, container, savedState, R.layout.planung_massnahme_edit_beschreibung);
		kurztextPicker = (LabelTextPicker)rootView.findViewById(R.id.massnahmen_planung_edit_kurztext);
		kurztextPicker.updateHint();
		kurztextPicker.setOnTextChangedListener(datePickerListener);
		// Short text is plain single-line text limited to 255 characters.
		kurztextPicker.applyInputType(InputType.TYPE_CLASS_TEXT, 255, true);
		bemerkungView = (BemerkungView)rootView.findViewById(R.id.massnahmen_planung_edit_inhalt);
		bemerkungView.configure(19, 20, getString(R.string.massnahmen_planung_edit_inhalt), getString(R.string.massnahmen_planung_edit_inhalt_info));
		// Starts empty; onViewReady fills it when a measure is stored.
		bemerkungView.setText("");
		bemerkungView.setLineLimits(3, 20);
		bemerkungView.setOnShowBemerkungActivity(new MultiActionListener(this, 6));
		setContainerMode(R.id.planung_massnahme_edit_card_kurztext, false);
		setContainerMode(R.id.planung_massnahme_edit_card_beschreibung, false);

		onViewReady();
		return rootView;
	}
}
