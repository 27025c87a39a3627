/*
 * One listener type serves several controls of MedikamentEditAnwendungFragment, with kind fixed
 * per instance. As a checkbox listener it keeps verabreichtCheckBox and nichtVerabreichtCheckBox
 * from both being checked and, when PflegeConfigHelper.usesMedikamentOnly holds, shows or hides
 * the behandlungspflege spinner, loading owner.standardList on first need. As a child-action
 * listener it opens ChooseList with a data array picked by kind and starts it through the owner.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungZeitpunkt;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;

import java.util.ArrayList;

public final class MedikamentChooserListener implements ChildActionListener, CheckBoxListener
{
	public final int kind;
	public final MedikamentEditAnwendungFragment owner;

	public MedikamentChooserListener(MedikamentEditAnwendungFragment owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public void onCheckChanged(MyCheckBox checkbox, boolean isChecked)
	{
		// Kind 2: an uncheck forces verabreichtCheckBox back on, while a check turns
		// nichtVerabreichtCheckBox off.
		switch(kind) {
			case 2: {
				if (!isChecked)
					owner.verabreichtCheckBox.updateChecked(true, false);
				else
				{
					if (owner.nichtVerabreichtCheckBox.getChecked())
						owner.nichtVerabreichtCheckBox.updateChecked(false, false);

					// Behandlungspflege Spinner
					if (PflegeConfigHelper.usesMedikamentOnly())
					{
						// The standard values are loaded only while the list is empty, so later
						// checks and the default chooser reuse them.
						if (owner.standardList.size() == 0)
						{
							owner.standardList = MedikamentVerordnungDao.getMedikamentStandardValues();
						}
						owner.behandlungspflegeSpinner.setVisibility(View.VISIBLE);
					}
				}
				break;
			}
			// Every other kind mirrors kind 2 with the two boxes swapped, and hides the spinner
			// instead of showing it.
			default:
			{
				if (!isChecked)
					owner.nichtVerabreichtCheckBox.updateChecked(true, false);
				else
				{
					if (owner.verabreichtCheckBox.getChecked())
						owner.verabreichtCheckBox.updateChecked(false, false);

					// Behandlungspflege Spinner
					if (PflegeConfigHelper.usesMedikamentOnly())
						owner.behandlungspflegeSpinner.setVisibility(View.GONE);
				}
				break;
			}
		}
	}

	@Override
	public void onChildAction (int kind, View view, int menuCode)
	{
		// The field kind picks the data source; the parameter kind shadows it and becomes both
		// CHOOSE_LIST_TYPE and the request code, while menuCode is the preselected element.
		switch (this.kind)
		{
			case 0: {
				Intent chooserListeIntent = new Intent(((BaseActivity) owner.getActivity()), ChooseList.class);
				chooserListeIntent.putExtra("CHOOSE_LIST_TYPE", kind);
				chooserListeIntent.putExtra("IN_SELECTED_ELEMENT_INT", menuCode);

				ArrayList<StringValue> anwendungsDarreichungList = new ArrayList<>();
				// The chooser opens only when the host is MedikamentEdit and its main tab holds a
				// Medikament; otherwise the action does nothing.
				if ((BaseActivity) owner.getActivity() instanceof MedikamentEdit)
				{
					MedikamentEdit editActivity = (MedikamentEdit) (BaseActivity) owner.getActivity();
					MedikamentEditFragment tab1 = editActivity.pagerAdapter.getFragmentAs(editActivity.tabIdMain, MedikamentEditFragment.class);
					Medikament medikament = tab1 != null ? tab1.medikament : null;
					if (medikament != null)
					{
						// Each GlobalInit becomes a StringValue of its InitCont and externalId, in
						// the order the Medikament returns them for its dosage form.
						for (GlobalInit obj : medikament.getApplikationsFormsByDosageForm(medikament.getDosageForm()))
							anwendungsDarreichungList.add(new StringValue(obj.InitCont, obj.externalId));
						chooserListeIntent.putExtra("IN_PARAM_DATA_ARRAY", anwendungsDarreichungList);
						owner.startActivityForCode(kind, chooserListeIntent);
					}
				}

				break;
			}
			case 1: {
				Intent chooserListeIntent = new Intent((BaseActivity) owner.getActivity(), ChooseList.class);
				chooserListeIntent.putExtra("CHOOSE_LIST_TYPE", kind);
				chooserListeIntent.putExtra("IN_SELECTED_ELEMENT_INT", menuCode);
				chooserListeIntent.putExtra("IN_PARAM_DATA_ARRAY", MedikamentVerordnungZeitpunkt.getStringValues());
				owner.startActivityForCode(kind, chooserListeIntent);
				break;
			}
			default: {
				Intent chooserListeIntent = new Intent((BaseActivity) owner.getActivity(), ChooseList.class);
				chooserListeIntent.putExtra("CHOOSE_LIST_TYPE", kind);
				chooserListeIntent.putExtra("IN_SELECTED_ELEMENT_INT", menuCode);
				// standardList is filled only by a kind-2 check, so before that this chooser may
				// receive an empty list.
				chooserListeIntent.putExtra("IN_PARAM_DATA_ARRAY", owner.standardList);
				owner.startActivityForCode(kind, chooserListeIntent);
				break;
			}
		}
	}
}
