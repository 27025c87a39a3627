/*
 * Edits the time values of the session held by SitzungEditController: date, start and end time,
 * duration, units, appointment category, extra effort, travel time, distance and pause.
 * onCreateView finds and wires the picker controls. onViewReady, run from onViewStateRestored,
 * fills the controls from the session with loading set and then enables or disables each field.
 * writeToSitzung copies the values back. createItemList reports required or recommended fields
 * left empty. applyStatusChanges writes the session and then refreshes the status, services and
 * signature pages of a secondary-host activity.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.Set;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SitzungEditController;
import unnamed.SitzungEditPrimaryHost;
import unnamed.SitzungEditSecondaryHost;
import unnamed.SitzungEditZeitListener;
import unnamed.SitzungTimeCallback;
import unnamed.SitzungTimeClickListener;
import unnamed.PflichtFeld;

/**
 * Listens for the date picker's arrow steps and for clicks on the time fields itself; other
 * changes go to the separate listener objects set in onCreateView.
 */
public class SitzungEditZeit extends BaseFormFragment implements android.widget.DatePicker.OnDateChangedListener, View.OnClickListener {

	/**
	 * Set to true in onCreateView only when the property parameter at position 1 holds the integer
	 * 1; otherwise it stays false.
	 */
	public boolean mitarbeiterInSitzungen = false;
	/**
	 * Set in onActivityCreated when the activity is a SitzungEditPrimaryHost, otherwise null.
	 */
	public SitzungEdit sitzungEditHost = null;
	/**
	 * Set when the activity is a SitzungEditSecondaryHost; applyStatusChanges does its page
	 * refresh only when this is not null.
	 */
	public SitzungEdit sitzungEditParent = null;
	/**
	 * True only while onViewReady fills the controls; the finally block there resets it even when
	 * loading throws.
	 */
	public boolean loading = false;

	public LabelSpinner terminKategorieSpinner;
	public LabelDatePicker datePicker;
	public LabelTimePicker startTimePicker;
	public LabelTimePicker endTimePicker;
	public LabelNumberPicker durationPicker;
	public LabelDecimalPicker unitsPicker;
	public LabelNumberPicker extraEffortPicker;
	public LabelNumberPicker travelTimePicker;
	public LabelNumberPicker pausePicker;
	public LabelDecimalPicker distancePicker;
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must come first, because every lookup below reads rootView.
		inflateRootView(inflater, container, savedInstanceState, R.layout.sitzung_edit_zeit);
		datePicker = (LabelDatePicker) rootView.findViewById(R.id.sitzung_edit_zeit_date);
		datePicker.updateHint();
		datePicker.dateChangedListener = this;
		// The date dialog's positive button goes through this dispatcher, and onDateChanged calls
		// the same listener, so arrow steps and confirmed dates take one path.
		datePicker.positiveButtonListener = new PositiveButtonClickDispatcher(this, 21);
		onFieldClick(datePicker, LayoutFeldType.SitzungDatum);
		
		startTimePicker = (LabelTimePicker) rootView.findViewById(R.id.sitzung_edit_zeit_beginn);
		startTimePicker.updateHint();
		startTimePicker.clickListener = this;
		// The listener that stays set is this SitzungTimeClickListener, with index 0 for the start
		// picker and 1 for the end picker.
		startTimePicker.clickListener = new SitzungTimeClickListener(this,0);
		onFieldClick(startTimePicker, LayoutFeldType.SitzungBeginn);
		
		endTimePicker = (LabelTimePicker) rootView.findViewById(R.id.sitzung_edit_zeit_end);
		endTimePicker.updateHint();
		endTimePicker.clickListener = this;
		endTimePicker.clickListener = new SitzungTimeClickListener(this,1);
		onFieldClick(endTimePicker, LayoutFeldType.SitzungEnde);
		
		durationPicker = (LabelNumberPicker) rootView.findViewById(R.id.sitzung_edit_zeit_dauer);
		durationPicker.setValue(0);
		onFieldClick(durationPicker, LayoutFeldType.SitzungDauer);
		// Duration and units share the SitzungEditZeitListener type, each with its own instance.
		durationPicker.setOnNumberChangedListener(new SitzungEditZeitListener(this));
				
		unitsPicker = (LabelDecimalPicker) rootView.findViewById(R.id.sitzung_edit_einheit);
		// Each step changes the units by a quarter, for example 1.0 to 1.25.
		unitsPicker.stepValue = 0.25d;
		unitsPicker.updateHint();
		unitsPicker.setOnNumberChangedListener(new SitzungEditZeitListener(this));
		onFieldClick(unitsPicker, LayoutFeldType.SitzungEinheiten);
		
		terminKategorieSpinner = (LabelSpinner) rootView.findViewById(R.id.sitzung_edit_zeit_termin);
		// The choices come from the appointment category data. The chooser activity's result
		// returns in onChildResult with this data type as the request code.
		terminKategorieSpinner.setDataType(GlobalInit.GlobalInitType.TERMIN_KATEGORIE);
		terminKategorieSpinner.setOnShowChooseListActivity(this);
		onFieldClick(terminKategorieSpinner, LayoutFeldType.SitzungTerminKategorie);
		
		extraEffortPicker = (LabelNumberPicker) rootView.findViewById(R.id.sitzung_edit_zeit_zusatzaufwand);
		extraEffortPicker.setValue(0);
		onFieldClick(extraEffortPicker, LayoutFeldType.SitzungZusatzaufwand);
		
		travelTimePicker = (LabelNumberPicker) rootView.findViewById(R.id.sitzung_edit_zeit_fahrzeit);
		// Travel time, distance and pause all use SitzungTimeCallback, told apart by the indexes
		// 0, 1 and 2.
		travelTimePicker.setOnNumberChangedListener(new SitzungTimeCallback(this, 0));
		onFieldClick(travelTimePicker, LayoutFeldType.SitzungFahrzeit);
		
		distancePicker = (LabelDecimalPicker) rootView.findViewById(R.id.sitzung_edit_zeit_entfernung);
		distancePicker.setOnNumberChangedListener(new SitzungTimeCallback(this, 1));
		onFieldClick(distancePicker, LayoutFeldType.SitzungEntfernung);
		
		pausePicker = (LabelNumberPicker) rootView.findViewById(R.id.sitzung_edit_zeit_pause);
		pausePicker.setOnNumberChangedListener(new SitzungTimeCallback(this, 2));
		onFieldClick(pausePicker, LayoutFeldType.SitzungPause);

		setContainerMode(R.id.sitzung_edit_card_zeit, false);

		// Eigenschaft Mitarbeiter_in_Sitzungen mit Wert 1 pruefen
		EigenschaftZuordParam zuord = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_Mitarbeiter_in_Sitzungen, 1);
		// IntValue may be null, so it is checked before equals compares it with the boxed 1.
		if (zuord != null && zuord.IntValue != null && zuord.IntValue.equals(1)) {
			mitarbeiterInSitzungen = true;				
		}
		
		return rootView;
	}

	@Override
	public final void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// Runs after super has restored the widget state, so the session's values overwrite any
		// restored control values.
		onViewReady();
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The two checks are independent, so an activity that implements both interfaces fills
		// both fields.
		if (getActivity() instanceof SitzungEditPrimaryHost) {
			sitzungEditHost = (SitzungEdit)getActivity();
		}

		if (getActivity() instanceof SitzungEditSecondaryHost) {
			sitzungEditParent = (SitzungEdit)getActivity();
		}
	}

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {

		// A cancelled or failed chooser changes nothing and leaves the save button as it was.
		if (resultCode != Activity.RESULT_OK)
			return;

		// A missing int extra gives 0 as the selected value.
		if (requestCode == terminKategorieSpinner.dataType.intValue()) {
			int intValue = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String text = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			terminKategorieSpinner.setSelectedValue(intValue, text);
		}
		
		// activate save button
		((BaseActivity)getActivity()).updateMenu(true);
	}

	/**
	 * True only when a session is loaded and the controller reports this planned-value mode as
	 * locked; updateFieldStates uses it to disable the matching field.
	 */
	static public boolean isPlanwertActive(SitzungPlanwertModus planwert) {
		if (SitzungEditController.getInstance().sitzung != null)
			if (SitzungEditController.getInstance().isPlanwertGesperrt(planwert))
				return true;
		
		return false;
	}

	@Override
	public final void onViewReady() {

		// The fragment may be detached when this is called; the later steps need getActivity().
		if (!isAdded())
			return;

		loading = true;
		
		try {
			loadFromSitzung();

			// FieldConfig
			if (SitzungEditController.getInstance().sitzung != null) {
				// The units-configuration flag is refreshed from the layout field setup on every
				// load.
				SitzungEditController.getInstance().sitzung.isEinheitConfigActive = MyActivityUIHelper.isLayoutFeldActive(LayoutFeldType.SitzungEinheiten);
			}

			updateFieldStates(((BaseActivity)getActivity()).isReadOnly());
			
		} finally {
			loading = false;
		}
	}

	@Override
	public final MyArrayList createItemList() {
		// The date and time pickers supply their own entry, and addWithoutNull drops a null one.
		// Each other field is reported only when it is visible, empty and either required or
		// recommended. Required gives error level 2 and recommended gives 1. For example, a
		// visible pause of 0 that is only recommended adds a level-1 entry. showRequiredError also
		// marks the control.
		MyArrayList itemList = new MyArrayList();

		// required
		itemList.addWithoutNull(datePicker.getPflichtFeld());
		itemList.addWithoutNull(startTimePicker.getPflichtFeld());
		itemList.addWithoutNull(endTimePicker.getPflichtFeld());
		
		// A valueType of -1 counts as no category chosen.
		if (terminKategorieSpinner.getVisibility() == View.VISIBLE &&  
			terminKategorieSpinner.valueType == -1 &&
			(terminKategorieSpinner.isRequiredField() || terminKategorieSpinner.isRecommendedField()))
		{
			int errorLevel = terminKategorieSpinner.isRequiredField()?2:1;
			terminKategorieSpinner.showRequiredError();
				
			itemList.addWithoutNull(new PflichtFeld(terminKategorieSpinner.getLabelText(),errorLevel,0));
		}
		
		if (durationPicker.getVisibility() == View.VISIBLE && 
				durationPicker.getValue() == 0)
		{
			if (durationPicker.isRequiredField()
					|| durationPicker.isRecommendedField()) {
				int errorLevel = durationPicker.isRequiredField()?2:1;
				durationPicker.showRequiredError();
				
				itemList.addWithoutNull(new PflichtFeld(durationPicker.getLabelText(),errorLevel,0));
			}
		}

		if (extraEffortPicker.getVisibility() == View.VISIBLE &&
				extraEffortPicker.getValue() == 0)
		{
			if (extraEffortPicker.isRequiredField()
					|| extraEffortPicker.isRecommendedField()) {
				int errorLevel = extraEffortPicker.isRequiredField()?2:1;
				extraEffortPicker.showRequiredError();
				
				itemList.addWithoutNull(new PflichtFeld(extraEffortPicker.getLabelText(),errorLevel,0));
			}
		}
		
		if (travelTimePicker.getVisibility() == View.VISIBLE &&
				travelTimePicker.getValue() == 0)
		{
			if (travelTimePicker.isRequiredField()
					|| travelTimePicker.isRecommendedField()) {
				int errorLevel = travelTimePicker.isRequiredField()?2:1;
				travelTimePicker.showRequiredError();
				
				itemList.addWithoutNull(new PflichtFeld(travelTimePicker.getLabelText(),errorLevel,0));
			}
		}

		// Distance is a decimal, so it is compared as the double 0.0.
		if (distancePicker.getVisibility() == View.VISIBLE &&
				distancePicker.getValue().doubleValue() == 0.0)
		{
			if (distancePicker.isRequiredField()
					|| distancePicker.isRecommendedField()) {
				int errorLevel = distancePicker.isRequiredField()?2:1;
				distancePicker.showRequiredError();
				
				itemList.addWithoutNull(new PflichtFeld(distancePicker.getLabelText(),errorLevel,0));
			}
		}

		if (pausePicker.getVisibility() == View.VISIBLE &&
				pausePicker.getValue() == 0)
		{
			if (pausePicker.isRequiredField()
					|| pausePicker.isRecommendedField()) {
				int errorLevel = pausePicker.isRequiredField()?2:1;
				pausePicker.showRequiredError();
				
				itemList.addWithoutNull(new PflichtFeld(pausePicker.getLabelText(),errorLevel,0));
			}
		}
		
		// Einheitsberechnung
		itemList.addWithoutNull(unitsPicker.getPflichtFeld());

		return itemList;
	}
	
	public final void writeToSitzung(Sitzung s) {
		if (s != null) {
			// Datum takes the picker date and then the start time. The end time is not stored
			// itself; Dauer is derived from start and end.
			s.Datum.setDate(datePicker.getDate());
			s.Datum.setTime(startTimePicker.getTime());
			s.Dauer = getDurationMinutes();
			s.Dauer2 = extraEffortPicker.getValue();
			s.setEinheiten(unitsPicker.getValue());
			s.TerminKategorie = terminKategorieSpinner.valueType;
			s.Fahrzeit = travelTimePicker.getValue();
			s.Entfernung = distancePicker.getValue();
			s.Pause = pausePicker.getValue();

			// The current tour from the filter is assigned only when it is positive and the
			// session's status is not a planned one.
			if (AppServices.hashFilter.getIntValue("CurrentTour").intValue() > 0) {
				if (!SitzungStatus.isGeplant(s.Status)) {
					s.TourId = AppServices.hashFilter.getIntValue("CurrentTour");
				}
			}
		}
	}

	/**
	 * Start and end are both built from the picker date and start time, and only end is shifted by
	 * the duration. In the normal case only the end picker moves and the start stays.
	 */
	public final void adjustEndTimeForDuration(int duration) {
		MyDateTime start = new MyDateTime(datePicker.getDate(), startTimePicker.getTime());
		MyDateTime end = new MyDateTime(datePicker.getDate(), startTimePicker.getTime());
		end.addMinutes(duration);

		// When the shifted end lies before the start and its day-of-year is not smaller, the end
		// is pinned to the day end of the start time. The start is then moved back by the
		// duration, so the span is kept.
		if (start.after(end) && start.getDayOfYear() <= end.getDayOfYear()) {
			// sprung ueber den Tagesumbruch, stattdessen Ende auf Tagesende setzen und Anfang Dauer frueher
			end = MyDateTime.getTagesEnde(startTimePicker.getTime());
			endTimePicker.setTime(end);
			end.addMinutes(duration * -1);
			startTimePicker.setTime(end);
		}
		else
			endTimePicker.setTime(end);
	}

	/**
	 * Both ends use the picker date, so the span is measured within that one day; for example,
	 * 09:00 to 10:30 gives 90.
	 */
	public final int getDurationMinutes() {
		Zeitraum z = new Zeitraum(datePicker.getDate(),datePicker.getDate());
		z.AbDatum.setTime(startTimePicker.getTime());
		z.BisDatum.setTime(endTimePicker.getTime());
		
		return z.getDauerMinuten();
	}

	/**
	 * The session is written first, so the Datum compared below reflects the pickers.
	 */
	public final void applyStatusChanges() {
		
		writeToSitzung(SitzungEditController.getInstance().sitzung);
		
	  	if (sitzungEditParent != null && SitzungEditController.getInstance().sitzung != null) {
			SitzungEdit parent = sitzungEditParent;
			MyDateTime datum = SitzungEditController.getInstance().sitzung.Datum;
			// Child fragments are bound before zusaetzePage, leistungenPage and
			// unterschriftPage are read; uninitialised ones are skipped below.
			parent.bindFragments();

			BaseFormFragment zusaetzeBase = parent.zusaetzePage;
			// Only a page whose view exists has a status spinner to read and set.
			if (zusaetzeBase != null && zusaetzeBase.isViewCreated()) {
				SitzungEditZusaetze zusaetze = parent.zusaetzePage;
				// The selection before any change is kept, so a change can be detected at the end.
				int selectedId = zusaetze.statusSpinner.getSelectedId();

				// Status abhaengig vom Termin gegenueber der aktuellen Zeit setzen
				if (MyDateTime.getCurrentDateTime().beforeEqualTime(datum)) {
					int durchgefuehrt = SitzungStatus.getDurchgefuehrt();
					if (!SitzungEditController.getInstance().statusByKlient.isEmpty()) {
						for (Integer id : SitzungEditController.getInstance().statusByKlient.keySet()) {
							Integer status = SitzungEditController.getInstance().statusByKlient.get(id);
							if (status != null && SitzungStatus.isGeplant(status)) {
								Integer newStatus = durchgefuehrt;
								SitzungEditController.getInstance().putStatus(id, newStatus);
							}
						}
						String text = SitzungStatus.toString(SitzungEditZusaetze.getCommonStatus());
						zusaetze.statusSpinner.setSelectedValue(SitzungEditZusaetze.getCommonStatus(), text);
					}
					else if (SitzungStatus.isGeplant(selectedId)) {
						zusaetze.statusSpinner.setSelectedValue(durchgefuehrt, SitzungStatus.toString(durchgefuehrt));
					}
				}
				else {
					// In this branch the spinner and every per-client entry are set to planned,
					// whatever they held before.
					int geplant = SitzungStatus.getGeplant();
					zusaetze.statusSpinner.setSelectedValue(geplant, SitzungStatus.toString(geplant));
					for (Integer id : SitzungEditController.getInstance().statusByKlient.keySet()) {
						Integer newStatus = geplant;
						SitzungEditController.getInstance().putStatus(id, newStatus);
					}
				}

				// Listeners are notified only when the spinner's selection really changed.
				if (selectedId != zusaetze.statusSpinner.getSelectedId()) {
					zusaetze.notifyChanged(SitzungPlanwertMerkmal.Status, ConsilBausteinTyp.None);
				}
			}

			if (parent.leistungenPage != null && parent.leistungenPage.isViewCreated()) {
				// The services list is cleared before the services page reloads, but only when
				// that page's view exists.
				SitzungEditController.getInstance().leistungen.clear();
				parent.leistungenPage.onViewReady();
			}

			BaseFormFragment overview = parent.unterschriftPage;
			// The signature page is reloaded so it shows the changed values.
			if (overview != null && overview.isViewCreated()) {
				parent.unterschriftPage.onViewReady();
			}
	  	}
	}

	/**
	 * A false state can still become read-only through the stop-watch intent extra. A read-only
	 * session disables every field except the category spinner, which follows only readOnly and
	 * its planned-value lock. Date, time and pause have no lock check.
	 */
	public final void updateFieldStates(boolean state) {
		readOnly = state;
		if (!readOnly) {
			readOnly = ((BaseActivity)getActivity()).getIntent().getBooleanExtra("IN_PARAM_SITZUNG_STOP_WATCH",false);
		}

		boolean sitzungReadonly = SitzungEditController.getInstance().isReadOnly();

		terminKategorieSpinner.setEnabled(!readOnly && !isPlanwertActive(SitzungPlanwertModus.Terminkategorie));
		datePicker.setEnabled(!readOnly && !sitzungReadonly);
		startTimePicker.setEnabled(!readOnly && !sitzungReadonly);
		endTimePicker.setEnabled(!readOnly && !sitzungReadonly);
		durationPicker.setEnabled(!readOnly && !sitzungReadonly && !isPlanwertActive(SitzungPlanwertModus.DirekteDauer));
		unitsPicker.setEnabled(!readOnly && !sitzungReadonly && !isPlanwertActive(SitzungPlanwertModus.Einheiten));
		extraEffortPicker.setEnabled(!readOnly && !sitzungReadonly && !isPlanwertActive(SitzungPlanwertModus.Zusatzaufwand));
		travelTimePicker.setEnabled(!readOnly && !sitzungReadonly && !isPlanwertActive(SitzungPlanwertModus.Fahrzeit));
		distancePicker.setEnabled(!readOnly && !sitzungReadonly && !isPlanwertActive(SitzungPlanwertModus.Entfernung));
		pausePicker.setEnabled(!readOnly && !sitzungReadonly);
	}
	
	/**
	 * Does nothing without a session. d is set on the start picker and then moved forward by Dauer
	 * for the end picker, so 14:00 with a Dauer of 45 shows 14:45. The duration picker also gets
	 * Dauer directly.
	 */
	public final void loadFromSitzung() {
		if (SitzungEditController.getInstance().sitzung != null) {
			MyDateTime d = new MyDateTime(SitzungEditController.getInstance().sitzung.Datum);
			datePicker.setDate(d);

			startTimePicker.setTime(d);

			// The category's display text comes from the session DAO for the stored category
			// value.
			String s = AppServices.sessionDao.describeRecord(SitzungEditController.getInstance().sitzung.TerminKategorie);
			terminKategorieSpinner.setSelectedValue(SitzungEditController.getInstance().sitzung.TerminKategorie, s);

			d.addMinutes(SitzungEditController.getInstance().sitzung.Dauer);
			endTimePicker.setTime(d);
			unitsPicker.setValue(SitzungEditController.getInstance().sitzung.getEinheiten());

			durationPicker.setValue(SitzungEditController.getInstance().sitzung.Dauer);

			extraEffortPicker.setValue(SitzungEditController.getInstance().sitzung.Dauer2);
			travelTimePicker.setValue(SitzungEditController.getInstance().sitzung.Fahrzeit);
			distancePicker.setValue(SitzungEditController.getInstance().sitzung.Entfernung);
			pausePicker.setValue(SitzungEditController.getInstance().sitzung.Pause);
		}
	}

	/**
	 * A date stepped with the picker's arrows is taken like a date confirmed in its dialog.
	 */
	@Override
	public final void onDateChanged(android.widget.DatePicker view, int year, int month, int day) {
		datePicker.positiveButtonListener.onPositiveButtonClick(null);
	}

	/**
	 * A time field changed: the session is modified.
	 */
	@Override
	public final void onClick(View view) {
		((BaseActivity) getActivity()).setModified(true);
	}

}
