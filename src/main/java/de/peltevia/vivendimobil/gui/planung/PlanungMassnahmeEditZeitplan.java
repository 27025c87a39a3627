/*
 * Fragment that edits one schedule entry of a planned measure. It reads the measure from
 * AppServices.hashFilter, makes sure it has a first entry, and copies that entry's bit masks for
 * time slots and weekdays into selection lists shown by two checkable lists. A seven-option period
 * spinner decides which controls are visible; a choice made through ChooseList comes back via
 * onChildResult and triggers updateVisibility. updateVisibility also writes the measure back and
 * reloads the activity's measure fragment. createItemList reports the required fields missing for
 * the current period, and toggleSelection flips selection entries and marks the activity modified.
 */
package de.peltevia.vivendimobil.gui.planung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahme;
import de.peltevia.vivendimobil.data.classes.PlanungMassnahmeZeit;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;
import java.util.List;

import unnamed.IntCallback;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.PflichtFeld;
import unnamed.TextFormatUtils;
import unnamed.ZeitplanCheckBoxListener;
import unnamed.ZeitplanItemAdapter;
import unnamed.ZeitplanItemClickListener;
import unnamed.WochentagAdapter;

/**
 * Edits the first schedule entry of the PlanungMassnahme stored in AppServices.hashFilter under
 * "SAVED_PLANUNG_MASSNAHME", and writes that object back there whenever the visibility is
 * recalculated.
 */
public class PlanungMassnahmeEditZeitplan extends BaseFormFragment
{
	public LabelSpinner periodeSpinner = null;
	public LabelDatePicker datumPicker = null;
	public LabelSwitch ohneZeitSwitch = null;
	public LabelNumberPicker ohneZeitAnzahlPicker = null;
	
	public ListView zeitraeumeList = null;
	public ListView wochentagList = null;
	
	public PlanungMassnahme massnahme;
	public PlanungMassnahmeZeit zeitplan = null;
	/**
	 * Seven StringValue options whose ids 0 to 6 equal their array index, so
	 * periodenOptions.find(n) in onViewReady returns the nth option; the list is also sent to
	 * ChooseList.
	 */
	public final MyArrayList periodenOptions = new MyArrayList();
	/**
	 * Holds the externalId of each selected GlobalInit time slot; getSelectedZeitraeumeMask turns
	 * these ids back into bit positions.
	 */
	public final MyArrayList selectedZeitraeume = new MyArrayList();
	/**
	 * Weekday indices 0 to 6, read from and matching the bit positions of zeitplan.Wochentage.
	 */
	public final MyArrayList selectedWochentage = new MyArrayList();
	
	public ZeitplanItemAdapter zeitraeumeAdapter = null;
	public WochentagAdapter wochentagAdapter = null;
	
	/**
	 * The int argument tells the shared listener which control it serves; the same 0 and 1 pairing
	 * is used for the item click listeners in onViewReady, and 2 for the switch.
	 */
	public final ZeitplanCheckBoxListener zeitraumClickListener = new ZeitplanCheckBoxListener(this, 0);
	public final ZeitplanCheckBoxListener wochentagClickListener = new ZeitplanCheckBoxListener(this, 1);
	/**
	 * Any change of the count only marks the hosting activity as modified.
	 */
	public final IntCallback numberChangedListener = value -> ((BaseActivity) getActivity()).setModified(true);
	
	@Override
	public final boolean isReadOnly()
	{
		// The form stays locked while no measure is loaded or the measure's Verordnung period is
		// not active, even if the readOnly flag is false.
		return readOnly || massnahme == null || !VerordnungPeriode.getByValue(massnahme.getPeriode()).isActive();
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		inflateRootView(inflater, container, savedInstanceState, R.layout.planung_massnahme_edit_zeitplan);
		
		zeitraeumeList = (ListView) rootView.findViewById(R.id.planung_massnahme_edit_zeitraeume);
		wochentagList = (ListView) rootView.findViewById(R.id.planung_massnahme_edit_wochentag);
		
//		populate periode list
		final String[] sArray = getResources().getStringArray(R.array.angebot_periods);
		// Needs at least seven entries in angebot_periods, otherwise reading the array throws
		// ArrayIndexOutOfBoundsException.
		periodenOptions.add(new StringValue(sArray[0], 0));
		periodenOptions.add(new StringValue(sArray[1], 1));
		periodenOptions.add(new StringValue(sArray[2], 2));
		periodenOptions.add(new StringValue(sArray[3], 3));
		periodenOptions.add(new StringValue(sArray[4], 4));
		periodenOptions.add(new StringValue(sArray[5], 5));
		// "ohne Zeit" keeps the value 6 because
		// updateVisibility and createItemList compare selectedIndex against 6.
		periodenOptions.add(new StringValue(sArray[6], 6)); // ohne Zeit
		
//		periodeSpinner
		periodeSpinner = (LabelSpinner) rootView.findViewById(R.id.planung_massnahme_edit_periode);
		periodeSpinner.setDataType(1001);
		// Default selection id 1 until onViewReady maps the loaded measure's period to an option.
		periodeSpinner.setSelectedValue(1, sArray[1]);
		periodeSpinner.setOnShowChooseListActivity(this);
		
//		Einmalig, abDatum
		datumPicker = (LabelDatePicker) rootView.findViewById(R.id.planung_massnahme_edit_datum);
		datumPicker.setOnShowDatePickerListener(this);
		// Today is only a default; onViewReady replaces it with AbDatum for one-off measures.
		datumPicker.setDate(MyDateTime.getCurrentDateTime());
		
//		ohneZeit switch and picker
		ohneZeitSwitch = (LabelSwitch) rootView.findViewById(R.id.planung_massnahme_edit_ohne_zeit_onoff);
		ohneZeitSwitch.setOnCheckedChangeListener(new ZeitplanCheckBoxListener(this, 2));
		ohneZeitAnzahlPicker = (LabelNumberPicker) rootView.findViewById(R.id.planung_massnahme_edit_ohne_zeit_anzahl);
		ohneZeitAnzahlPicker.setOnNumberChangedListener(numberChangedListener);
		
//		setContainerMode
		setContainerMode(R.id.planung_massnahme_edit_card_periode, false);
		setContainerMode(R.id.planung_massnahme_edit_card_zeitraum, false);
		
		// onViewReady runs both here and in onActivityCreated; the isAdded guard skips the call
		// while detached, and the selection lists are cleared before refilling, so a second run
		// does not duplicate entries.
		onViewReady();
		
		return rootView;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		onViewReady();
	}
	@Override
	public final void onViewReady()
	{
		if (!isAdded())
			return;
		
		massnahme = AppServices.hashFilter.getTypedValue("SAVED_PLANUNG_MASSNAHME", PlanungMassnahme.class);
		if (massnahme != null)
		{
			// A measure without schedules gets a new entry with ModFlag 2 appended, so getFirst
			// always finds one, and updateVisibility later stores it with the measure.
			if (massnahme.Zeiten.size() == 0)
			{
				zeitplan = new PlanungMassnahmeZeit();
				zeitplan.ModFlag = 2;
				massnahme.Zeiten.add(zeitplan);
			}
			zeitplan = massnahme.Zeiten.getFirst();
			
			selectedZeitraeume.clear();
			// Checks bits 0 to 30 and looks each set bit up by id; bits with no matching record
			// are dropped. Example: Zeitraeume 5 (binary 101) selects the records with ids 0 and
			// 2.
			for (int i = 0; i < 31; i++)
			{
				if (TextFormatUtils.isBitSet(zeitplan.Zeitraeume, i))
				{
					final GlobalInit zr = (GlobalInit) AppServices.flagFilter.dao.findById(i);
					if (zr != null)
						selectedZeitraeume.add(new StringValue("", zr.externalId));
				}
			}
			
			selectedWochentage.clear();
			for (int i = 0; i < 7; i++)
			{
				if (TextFormatUtils.isBitSet(zeitplan.Wochentage, i))
					selectedWochentage.add(new StringValue("", i));
			}
			// When no weekday bit is set, indices 0 to 4 are preselected.
			if (selectedWochentage.size() == 0)
			{
				selectedWochentage.add(new StringValue("", 0));
				selectedWochentage.add(new StringValue("", 1));
				selectedWochentage.add(new StringValue("", 2));
				selectedWochentage.add(new StringValue("", 3));
				selectedWochentage.add(new StringValue("", 4));
			}
			
			final List zeitraeume = AppServices.flagFilter.getAllRecords();
			zeitraeumeAdapter = new ZeitplanItemAdapter(this, (BaseActivity) getActivity(), R.layout.angebot_leist_edit_item, zeitraeume);
			zeitraeumeList.setAdapter(zeitraeumeAdapter);
			
			zeitraeumeList.setOnItemClickListener(new ZeitplanItemClickListener(this, 0));
			
			onListScroll(zeitraeumeList, R.layout.angebot_leist_edit_item, zeitraeumeAdapter.getCount());
			
			wochentagAdapter = new WochentagAdapter(this, (BaseActivity) getActivity(), R.layout.angebot_leist_edit_item, WochentagEnum.getValues());
			wochentagList.setAdapter(wochentagAdapter);
			
			wochentagList.setOnItemClickListener(new ZeitplanItemClickListener(this, 1));
			
			onListScroll(wochentagList, R.layout.angebot_leist_edit_item, wochentagAdapter.getCount());
		}
		
		if (zeitplan != null && massnahme != null && VerordnungPeriode.getByValue(massnahme.getPeriode()).isActive())
		{
			StringValue period = null;
			// Einmalig and Taeglich use their Id directly as option id, NachBedarf maps to option
			// 6, and other periods map AlleXPerioden 1 to 4 onto options 2 to 5. Example:
			// AlleXPerioden 3 selects option 4. Any other value leaves period null, so the spinner
			// keeps its previous choice.
			if (massnahme.Periode == VerordnungPeriode.Einmalig.Id || massnahme.Periode == VerordnungPeriode.Taeglich.Id)
			{
				period = (StringValue) periodenOptions.find(massnahme.Periode);
			}
			else if (massnahme.Periode == VerordnungPeriode.NachBedarf.Id)
			{
				period = (StringValue) periodenOptions.find(6);
				
				// The switch is on only for a positive Anzahl, and its current enabled state is
				// passed through unchanged.
				ohneZeitSwitch.setCheckedInternal(massnahme.Anzahl > 0, ohneZeitSwitch.isEnabled());
				ohneZeitAnzahlPicker.setValue(massnahme.Anzahl);
			}
			else
			{
				if (massnahme.AlleXPerioden == 1)
					period = (StringValue) periodenOptions.find(2);
				else if (massnahme.AlleXPerioden == 2)
					period = (StringValue) periodenOptions.find(3);
				else if (massnahme.AlleXPerioden == 3)
					period = (StringValue) periodenOptions.find(4);
				else if (massnahme.AlleXPerioden == 4)
					period = (StringValue) periodenOptions.find(5);
			}
			if (period != null)
			{
				periodeSpinner.setSelectedValue(period.externalId, period.Text);
			}
			
			if (massnahme.Periode == VerordnungPeriode.Einmalig.Id)
				datumPicker.setDate(zeitplan.AbDatum);
		}
		updateVisibility();
		
		// readOnly is refreshed from the activity after the values are loaded, and isReadOnly then
		// also considers the measure's period.
		readOnly = ((BaseActivity) getActivity()).isReadOnly();
		periodeSpinner.setEnabled(!isReadOnly());
		ohneZeitSwitch.setEnabled(!isReadOnly());
		ohneZeitAnzahlPicker.setEnabled(false);
		zeitraeumeList.setClickable(!isReadOnly());
		wochentagList.setClickable(!isReadOnly());
	}
	
	public final void updateVisibility()
	{
		// Without a measure or with an inactive period, every schedule control is hidden in the
		// else branch.
		final boolean hasVerordnungsperiode = massnahme == null ? false : VerordnungPeriode.getByValue(massnahme.getPeriode()).isActive();
		
		if (hasVerordnungsperiode)
		{
			// The date is hidden first; only the one-off option 0 shows it again.
			datumPicker.setVisibility(View.GONE);
			setViewVisibility(R.id.planung_massnahme_edit_card_zeitraum, View.VISIBLE);
			
//			Einmalig: Datum, Zeitraum (morgens/mittags)
			if (periodeSpinner.getSelectedId() == 0)
			{
				datumPicker.setVisibility(View.VISIBLE);
				zeitraeumeList.setVisibility(View.VISIBLE);
				wochentagList.setVisibility(View.GONE);
				ohneZeitSwitch.setVisibility(View.GONE);
				ohneZeitAnzahlPicker.setVisibility(View.GONE);
			}
//			Täglich: Zeitraum (morgens/mittags usw.)
			else if (periodeSpinner.getSelectedId() == 1)
			{
				zeitraeumeList.setVisibility(View.VISIBLE);
				wochentagList.setVisibility(View.GONE);
				ohneZeitSwitch.setVisibility(View.GONE);
				ohneZeitAnzahlPicker.setVisibility(View.GONE);
			}
//			Ohne Zeit
			else if (periodeSpinner.getSelectedId() == 6)
			{
				datumPicker.setVisibility(View.GONE);
				ohneZeitSwitch.setVisibility(View.VISIBLE);
				ohneZeitAnzahlPicker.setVisibility(View.VISIBLE);
								
				// Hides the whole time-slot card, not just the lists, for the "ohne Zeit" option.
				setViewVisibility(R.id.planung_massnahme_edit_card_zeitraum, View.GONE);
			}
//			Wöchentlich: Zeitraum (morgens/mittags), Wochentagen
			else if (periodeSpinner.getSelectedId() >= 2)
			{
				zeitraeumeList.setVisibility(View.VISIBLE);
				wochentagList.setVisibility(View.VISIBLE);
				ohneZeitSwitch.setVisibility(View.GONE);
				ohneZeitAnzahlPicker.setVisibility(View.GONE);
			}
			
			// Storing the measure under the same key and then calling
			// massnahmeFragment.onViewReady lets the sibling fragment reload the same object. The
			// cast throws ClassCastException if the host is not a PlanungMassnahmeEdit.
			AppServices.hashFilter.setValue("SAVED_PLANUNG_MASSNAHME", massnahme);
			final PlanungMassnahmeEdit activity = (PlanungMassnahmeEdit) (BaseActivity) getActivity();
			activity.initFragments();
			if (activity.massnahmeFragment != null)
				activity.massnahmeFragment.onViewReady();
		}
		else
		{
			datumPicker.setVisibility(View.GONE);
			zeitraeumeList.setVisibility(View.GONE);
			wochentagList.setVisibility(View.GONE);
			ohneZeitSwitch.setVisibility(View.GONE);
			ohneZeitAnzahlPicker.setVisibility(View.GONE);
		}
	}
	
	@Override
	public final void onChildAction(int requestCode, View view, int parameter)
	{
		// Only request code 1001 fills the intent; other codes still start ChooseList without
		// extras.
		final Intent intent = new Intent((BaseActivity) getActivity(), ChooseList.class);
		switch (requestCode)
		{
			case 1001:
				intent.putExtra("CHOOSE_LIST_TYPE", requestCode);
				// The caller's parameter is passed as the preselected element.
				intent.putExtra("IN_SELECTED_ELEMENT_INT", parameter);
				intent.putExtra("IN_PARAM_DATA_ARRAY", periodenOptions);
				intent.putExtra("CHOOSE_LIST_TYPE", 1001);
				break;
		}
		startActivityForCode(requestCode, intent);
	}
	
	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode != Activity.RESULT_OK)
			return;
		// Only the period chooser's result updates the spinner. Any other OK result still marks
		// the activity modified.
		if (requestCode == periodeSpinner.dataType.intValue())
		{
			// Falls back to id 0, the one-off option, if the extra is missing.
			final int periodID = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			final String periodText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			periodeSpinner.setSelectedValue(periodID, periodText);
			updateVisibility();
		}
		((BaseActivity) getActivity()).setModified(true);
	}

	@Override
	public final void onMenuItemSelected(int featureId)
	{
	}
	
	public final int getSelectedZeitraeumeMask()
	{
		int mask = 0;
		// Each selected slot id sets its bit. Example: ids 0 and 2 give 1 | 4 = 5. Java masks
		// shift distances to five bits, so id 32 would set bit 0 again.
		for (Iterator zr = selectedZeitraeume.iterator(); zr.hasNext();)
			mask |= 1 << ((StringValue) zr.next()).externalId.intValue();
		return mask;
	}
	
	@Override
	public final MyArrayList createItemList()
	{
		// An empty list means every field required for the current period is filled.
		final MyArrayList checklist = new MyArrayList();
		
//		Ohne Zeit
		if (periodeSpinner.getSelectedId() == 6)
		{
			// For "ohne Zeit" only the count picker's required field counts; addWithoutNull skips
			// it when the picker reports none.
			checklist.addWithoutNull(ohneZeitAnzahlPicker.getPflichtFeld());
			return checklist;
		}
//		Zeitraum fehlt
		else if (selectedZeitraeume.size() == 0)
		{
			checklist.add(new PflichtFeld("Zeitplan: Einsatzzeitraum", 2, 0));
		}
		
//		Wochentage fehlt
		if (periodeSpinner.getSelectedId() >= 2 && selectedWochentage.size() == 0)
		{
			checklist.add(new PflichtFeld("Zeitplan: Wochentag", 2, 0));
		}
		
		return checklist;
	}
	
	/**
	 * pos is matched against externalId, so it is a weekday index or a slot id. The method returns
	 * true when the entry was added and false when it was removed. Example: toggling weekday 3
	 * while it is selected removes it and returns false.
	 */
	public static boolean toggleSelection(PlanungMassnahmeEditZeitplan parent, int pos, boolean wochentage)
	{
		final MyArrayList zrList = parent.selectedZeitraeume;
		final MyArrayList wtList = parent.selectedWochentage;
		boolean isSelected = false;
		if (wochentage)
		{
			final StringValue wd = (StringValue) wtList.find(pos);
			if (wd != null)
			{
				wtList.remove(wd);
			}
			else
			{
				wtList.add(new StringValue("", pos));
				isSelected = true;
			}
		}
		else
		{
			final StringValue zr = (StringValue) zrList.find(pos);
			if (zr != null)
			{
				zrList.remove(zr);
			}
			else
			{
				zrList.add(new StringValue("", pos));
				isSelected = true;
			}
		}
		((BaseActivity) parent.getActivity()).setModified(true);
		// Every toggle marks the activity modified before returning, whether an entry was added or
		// removed.
		return isSelected;
	}
}
