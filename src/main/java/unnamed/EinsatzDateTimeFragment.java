/*
 * Edits the date, time and, for care reports, the shift of the Einsatz held by the hosting
 * EinsatzDetails activity; getEinsatz casts to that activity and so requires it. onCreateView
 * fills the pickers from that Einsatz, onViewReady locks them once isDurchgefuehrt reports true,
 * and onChildResult takes a picked shift back. createItemList collects required-field errors, and
 * applyTimeToEinsatz writes the picked start into an Einsatz.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Pflegebericht;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

public class EinsatzDateTimeFragment extends BaseFormFragment {
	public LabelDatePicker	datePicker;
	public LabelTimePicker	timePicker;
	public LabelSpinner	shiftSpinner;

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == BaseActivity.RESULT_OK) {
			// Only results from the shift chooser are taken, recognised by the spinner's data type
			// serving as the request code; other results are ignored.
			if (requestCode == shiftSpinner.dataType.intValue()) {
				((BaseActivity) getActivity()).setModified(true);
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				shiftSpinner.setSelectedValue(id, text);
			}
		}
	}
	
	@Override
	public final void onViewReady() {
		if (isAdded() && getEinsatz() != null) {
			// When the Einsatz is carried out, readOnly is set and all three inputs are disabled;
			// otherwise they are enabled again.
			readOnly = getEinsatz().isDurchgefuehrt();
			boolean enabled = !readOnly;
			timePicker.setEnabled(enabled);
			datePicker.setEnabled(enabled);
			shiftSpinner.setEnabled(enabled);
		}
	}
	
	/**
	 * Writes the chosen start into the given Einsatz and, for group offers, into every child and
	 * the child's linked care report; the parent itself is not saved here.
	 */
	public final void applyTimeToEinsatz(Einsatz einsatz) {
		MyDateTime eudt;
		// The branch depends on the activity's Einsatz, not on the argument: without an external
		// id a fresh MyDateTime is used and the pickers are ignored.
		if (getEinsatz().getExtId() == null) {
			eudt = new MyDateTime();
		}
		else {
			eudt = new MyDateTime();
			eudt.setDate(datePicker.getDate());
			eudt.setTime(timePicker.getTime());
		}
		//Merke die vorher angegebene Dauer
		int duration = einsatz.getDauerMinuten();
		einsatz.Datum.setDate(eudt);
		einsatz.AbDatum.setDateTime(eudt);
		// The end follows the new start by the kept duration, e.g. a 45 minute Einsatz moved to
		// 09:00 ends at 09:45.
		einsatz.BisDatum.setDateTime(einsatz.AbDatum);
		einsatz.BisDatum.addMinutes(duration);
		einsatz.SortTime.setDateTime(eudt);
		einsatz.MitUhrzeit = true;
		// The time slot is looked up from the new start, and ZeitraumPD is derived from that
		// slot's id, so these two lines must follow the AbDatum update and stay in this order.
		einsatz.ZeitraumNG = AppServices.ownerFilter.findTimeSlot(einsatz.AbDatum).externalId;
		einsatz.ZeitraumPD = TimeSlotResolver.getEinsatzRangeNumber(einsatz.ZeitraumNG);
		einsatz.setHDZ();
		if (einsatz.isBedarfsGruppenangebot) {
			for (Einsatz child : einsatz.ChildEinsaetze) {
				child.Datum.setDate(einsatz.Datum);
				child.AbDatum.setDateTime(einsatz.AbDatum);
				child.BisDatum.setDateTime(einsatz.BisDatum);
				child.SortTime.setDateTime(einsatz.SortTime);
				child.MitUhrzeit = true;
				child.ZeitraumNG = einsatz.ZeitraumNG;
				child.ZeitraumPD = einsatz.ZeitraumPD;
				child.HDZ = einsatz.HDZ;
				
				// A BerichtId of 0 or less means there is no linked report; a linked report that
				// is not found is skipped without error.
				if (child.BerichtId > 0) {
					Pflegebericht cb = (Pflegebericht) AppServices.gruppenFilter.dao.findById(child.BerichtId);
					if (cb != null) {
						cb.Datum.setDate(child.Datum);
						AppServices.gruppenFilter.saveWithReferences(cb, false);
					}
				}
			}
		}
	}
	
	@Override
	public final MyArrayList createItemList() {
		MyArrayList items = new MyArrayList<>();
		items.addWithoutNull(timePicker.getPflichtFeld());
		items.addWithoutNull(datePicker.getPflichtFeld());
		if (getEinsatz().isAdhokStationaerEinsatz() || getEinsatz().isBedarfsGruppenangebot) {
			//Prüfe, ob das Datum in der Vergangenheit liegt
			MyDateTime now = MyDateTime.getCurrentDateTime();
			// Each failed check adds one PflichtFeld and sets an error on its picker; the first
			// two checks return at once, so at most one of these three errors is reported.
			if (datePicker.getDate().before(now)) {
				items.add(new PflichtFeld("", 2, 0));
				datePicker.setErrorText(getString(R.string.error_date));
				return items;
			}
			// For today's date, the time must not be earlier than now.
			if (datePicker.getDate().equalsDate(now) && timePicker.getTime().beforeTime(now)) {
				items.add(new PflichtFeld("", 2, 0));
				timePicker.setErrorText(getString(R.string.error_time));
				return items;
			}
			//Prüfe, ob das Datum hinter der Zukunftsgrenze liegt
			if (datePicker.getDate().after(AppContext.planningMeasuresModule.getCutoffDate())) {
				items.add(new PflichtFeld("", 2, 0));
				datePicker.setErrorText(getString(R.string.einsatz_details_zeitpunkt_error_abzeichnen, TextFormatUtils.formatDate(AppContext.planningMeasuresModule.getCutoffDate())));
			}
		}
		return items;
	}
	
	public final Einsatz getEinsatz() {
		return ((EinsatzDetails) ((BaseActivity) getActivity())).getEinsatz();
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflateRootView(inflater, container, savedInstanceState, R.layout.einsatz_details_zeitpunkt);
		datePicker = (LabelDatePicker) rootView.findViewById(R.id.einsatz_details_zeitpunkt_datum);
		datePicker.setOnShowDatePickerListener(this);
		datePicker.setDate(getEinsatz().Datum);
		timePicker = (LabelTimePicker) rootView.findViewById(R.id.einsatz_details_zeitpunkt_uhrzeit);
		timePicker.setOnShowTimePickerListener(this);
		if (!MyDateTime.isTimeNullOrEmpty(getEinsatz().AbDatum)) {
			timePicker.setTime(getEinsatz().AbDatum);
		}
		else {
			timePicker.setTime(MyDateTime.getCurrentDateTime());
		}
		shiftSpinner = (LabelSpinner) rootView.findViewById(R.id.einsatz_details_zeitpunkt_schicht);
		if (!getEinsatz().isPflegebericht()) {
			shiftSpinner.setVisibility(View.GONE);
		}
		else {
			shiftSpinner.setDataType(GlobalInit.GlobalInitType.SCHICHT);
			shiftSpinner.setOnShowChooseListActivity(this);
			Pflegebericht pb = getEinsatz().Bericht;
			shiftSpinner.setSelectedValue(pb.Typ, AppServices.schichtFilter.dao.describeById(pb.Typ));
		}
		super.setContainerMode(R.id.einsatz_details_zeitpunkt_card, false);
		return rootView;
	}
}
