/*
 * Edits one visit record (Einsatz), loaded by the external id in the launching intent, and binds
 * its client or task, time range, status, tour, employee, dates, travel time and remark to
 * labelled controls, with a list of either its service items or its group participants. onCreate
 * looks up the controls and sets their request codes and listeners, and initContent loads the
 * record, fills the controls and decides what is visible and enabled, so initContent relies on
 * onCreate having run. onActivityResultReceived applies results from chooser screens and
 * sub-editors and then saves the record. onConfirm writes the control values back into the record
 * and saves it, or, on cancel, saves again the record stored in AppServices.hashFilter under
 * "EINSATZ_EDIT_SAVED_EINSATZ". The record is cached in the einsatz field, loaded lazily by
 * getCurrentEinsatz and reloaded through getEinsatz(true) whenever a sub-editor reports changes.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionModeListActivity;
import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.EinsatzEditCallback;
import unnamed.EinsatzEditClickListener;
import unnamed.EinsatzEditListener;
import unnamed.EinsatzFormatter;
import unnamed.EinsatzLeistungenAdapter;
import unnamed.EinsatzEditTeilnehmerAdapter;
import unnamed.FilterDefaults;
import unnamed.PathAndStringHelpers;
import unnamed.SegmentListener;
import unnamed.PflichtFeld;
import unnamed.SwipeRefreshListFragment;

/**
 * The screen passes itself as the choose-list listener for the status, tour and employee spinners,
 * as the date and time listener of the pickers and as the remark view's listener, so their
 * callbacks arrive in the overridden methods below.
 */
public class EinsatzEdit extends ActionModeListActivity implements SegmentListener
{
	/** The screen's date field, looked up when its layout is attached. */
	public LabelDatePicker datePicker;
	/**
	 * Serves both as the fallback for missing int intent extras and as the "no client" value that
	 * KlientId is compared against.
	 */
	public static final int DEFAULT_ID = 0;
	/**
	 * refreshItems creates exactly one of these two adapters per call, depending on whether the
	 * record is multi-person; onListItemClick and getListAdapter check itemAdapter first.
	 */
	public EinsatzLeistungenAdapter itemAdapter = null;
	public EinsatzEditTeilnehmerAdapter teilnehmerAdapter = null;
	/**
	 * Cached record; getCurrentEinsatz loads it only while this is null, so every edit made
	 * through getCurrentEinsatz accumulates on the same object until getEinsatz(true) replaces it.
	 */
	public Einsatz einsatz = null;
	/**
	 * Each spinner's dataType, set in onCreate (1, 1000, 10, 5, 2), doubles as the request code
	 * matched in onActivityResultReceived, so the fixed codes 1001 to 1006 used there must stay
	 * distinct from those values; valueType holds the selected id that onConfirm copies into the
	 * record.
	 */
	public LabelSpinner klientSpinner;
	public LabelSpinner zeitraumSpinner;
	public LabelSpinner statusSpinner;
	public LabelSpinner tourSpinner;
	public LabelSpinner mitarbeiterSpinner;
	public LabelTimePicker beginTimePicker;
	public LabelDatePicker endDatePicker;
	public LabelTimePicker endTimePicker;
	public LabelNumberPicker fahrzeitPicker;
	/**
	 * Shows the span between the begin and end pickers as computed by updateDauer, and is
	 * refreshed after every recalculation of the end time.
	 */
	public LabelNumberPicker dauerPicker;
	public LabelHeader leistungAddHeader;
	public LabelHeader titleHeader;
	public BemerkungView bemerkungView;

	public LinearLayout listLayout = null;
	/**
	 * Built in initContent for the loaded record; refreshItems reads it, so refreshItems must not
	 * run before initContent.
	 */
	public EinsatzFormatter labelProvider = null;

	public final EinsatzEditListener spinnerListener = new EinsatzEditListener(this);

	/**
	 * Does nothing for a null record; otherwise the record is saved with the split flag false
	 * before the editor is started, and only its externalId travels in the intent, so the editor
	 * reloads it from storage.
	 */
	public static void openEditor(Einsatz einsatz, SwipeRefreshListFragment parent, int requestCode)
	{
		if(einsatz != null )
		{
			// speichern beim Öffnen der Detail-Ansicht

			AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);

			Intent intent = new Intent(parent, EinsatzEdit.class);

			intent.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
			parent.startActivityWithRequestCode(requestCode, intent);
		}
	}

	/**
	 * Returns null when the sessions module flag is off or the record has no AufgabeId; otherwise
	 * it builds a Sitzung from the given date, duration and the record's employee and returns the
	 * text from assessmentFilter.conflictCheck, which callers treat as a conflict message when it
	 * is not empty.
	 */
	public static String checkZeitraum(Einsatz einsatz, int dauer, MyDateTime datum)
	{
		if(AppContext.sessionsModule.isFlagSet())
		{
			if(einsatz.AufgabeId != 0)
			{
				Sitzung session = new Sitzung();
				session.Datum = datum;
				session.Dauer = dauer;
				session.MitarbeiterId = einsatz.MitarbeiterId;
				return AppServices.assessmentFilter.conflictCheck(session, null, einsatz.externalId);
			}
		}

		return null;
	}

	/**
	 * Does nothing when aufgabeId is 0. It creates a Sonderaufgabe record for the client and date,
	 * then either opens the editor directly (simplified registration) or saves it, checks for a
	 * conflict with duration 0 at its begin time and opens the details screen, read-only when
	 * hashFilter has no current Az, or shows a warning toast instead.
	 */
	public static void openDetails(int aufgabeId, int klientId, MyDateTime datum, SwipeRefreshListFragment parent, int requestCode)
	{
		if(aufgabeId != 0)
		{
			Einsatz einsatz = AppServices.kostentraegerFilter.createEinsatz(klientId, datum, DEFAULT_ID, aufgabeId, EinsatzTyp.Sonderaufgabe.Id, parent, null);

			if(AppContext.careVisitsModule.isVereinfachteReg())
				openEditor(einsatz, parent, requestCode);
			else
			{
				if (einsatz != null)
				{
					AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);

					String errorMsg = checkZeitraum(einsatz, 0, einsatz.AbDatum);

					if (TextUtils.isEmpty(errorMsg))
					{
						Intent intent = new Intent(parent, EinsatzDetails.class);

						intent.putExtra("IN_PARAM_EINSATZ_ID", einsatz.externalId);
						intent.putExtra("IN_PARAM_READONLY", AppServices.hashFilter.getCurrentAz() == null);
						parent.startActivityWithRequestCode(requestCode, intent);
					}
					else
						parent.showToast(Toast.LENGTH_LONG, parent.getString(R.string.warning_einsatz_zeitraum));
				}
			}
		}
	}

	/**
	 * Service items open the item editor with request code 1001; participants of a group visit
	 * open another instance of this screen with the group flag and request code 1004, which makes
	 * initContent hide the time card and planning controls.
	 */
	public final void onListItemClick(View view, int position, long id)
	{
		if(itemAdapter != null)
		{
			EinsatzItem item = (EinsatzItem) itemAdapter.getItem(position);

			if (item != null)
			{
				Intent intent = new Intent(this, EinsatzItemEdit.class);

				intent.putExtra("IN_PARAM_READONLY", isReadOnly());
				intent.putExtra("IN_PARAM_LEITZUORD_ID", item.externalId);
				intent.putExtra("IN_PARAM_KLIENT_ID", getCurrentEinsatz().KlientId);
				intent.putExtra("IN_PARAM_EINSATZ_ID", getCurrentEinsatz().externalId);
				startActivityWithRequestCode(1001, intent);
			}
		}
		else
		{
			if(teilnehmerAdapter != null)
			{
				Einsatz item = (Einsatz) teilnehmerAdapter.getItem(position);

				if (item != null)
				{
					Intent intent = new Intent(this, EinsatzEdit.class);

					intent.putExtra("IN_PARAM_READONLY", isReadOnly());
					intent.putExtra("IN_PARAM_EINSATZ_ID", item.externalId);
					intent.putExtra("IN_PARAM_EINSATZ_GRUPPEN_EINSATZ", true);
					startActivityWithRequestCode(1004, intent);
				}
			}
		}
	}

	/**
	 * A screen not flagged read-only still becomes read-only when the careVisits module reports a
	 * billed item on the record, so the result can change as items are billed.
	 */
	@Override
	public final boolean isReadOnly()
	{
		if(!readOnly)
			return AppContext.careVisitsModule.hasBilledItem(getCurrentEinsatz());

		return readOnly;
	}

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode()
	{
		return DialogWhenLargeMode.Activity;
	}

	/**
	 * Both the planning module flag and the IN_PARAM_EINSATZPLANUNG extra must be set.
	 */
	@Override
	public final boolean isEinsatzplanung()
	{
		return AppContext.careVisitPlanningModule.isFlagSet() && getIntent().getBooleanExtra("IN_PARAM_EINSATZPLANUNG", false);
	}

	@Override
	public final void initContent()
	{
		// Only a fresh start loads the record and stores it under "EINSATZ_EDIT_SAVED_EINSATZ",
		// which onConfirm reads back when the user cancels; after recreation the record is loaded
		// lazily by getCurrentEinsatz.
		if(savedState == null)
		{
			einsatz = AppServices.kostentraegerFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));
			AppServices.hashFilter.setValue("EINSATZ_EDIT_SAVED_EINSATZ", einsatz);
		}

		labelProvider = new EinsatzFormatter(this, getCurrentEinsatz());

		if (getCurrentEinsatz().isStationaerEinsatz())
		{
			mitarbeiterSpinner.setVisibility(View.GONE);
		}

		// A participant record opened from a group's list shows neither the time card nor status,
		// tour, employee, period or remark.
		if (getIntent().getBooleanExtra("IN_PARAM_EINSATZ_GRUPPEN_EINSATZ", false))
		{
			setViewVisibility(R.id.einsatz_edit_card_zeit, View.GONE);
			statusSpinner.setVisibility(View.GONE);
			tourSpinner.setVisibility(View.GONE);
			mitarbeiterSpinner.setVisibility(View.GONE);
			zeitraumSpinner.setVisibility(View.GONE);
			bemerkungView.setVisibility(View.GONE);
		}
		else
		{
			if (getCurrentEinsatz().isStationaerEinsatz())
			{
				// Stationary records keep the begin time visible only when a begin time is stored.
				if (MyDateTime.isTimeNullOrEmpty(getCurrentEinsatz().AbDatum))
					beginTimePicker.setVisibility(View.GONE);

				tourSpinner.setVisibility(View.GONE);
				endTimePicker.setVisibility(View.GONE);
				dauerPicker.setVisibility(View.GONE);
				fahrzeitPicker.setVisibility(View.GONE);
				bemerkungView.setVisibility(View.GONE);
			}
		}

		// Enablement is applied in passes from broad to narrow: first everything follows
		// read-only, then started recording locks the time fields, then non-planning mode locks
		// tour, employee and remark. Later passes only disable, so moving the first pass below
		// them would enable those controls again.
		boolean readOnly = isReadOnly();

		zeitraumSpinner.setEnabled(!readOnly);
		statusSpinner.setEnabled(!readOnly);
		tourSpinner.setEnabled(!readOnly);
		mitarbeiterSpinner.setEnabled(!readOnly);
		bemerkungView.setEnabled(!readOnly);
		beginTimePicker.setEnabled(!readOnly);
		endTimePicker.setEnabled(!readOnly);
		datePicker.setEnabled(!readOnly);
		fahrzeitPicker.setEnabled(!readOnly);
		dauerPicker.setEnabled(!readOnly);

		Einsatz einsatz = getCurrentEinsatz();

		if(einsatz != null && einsatz.isErfassungGestartet())
		{
			beginTimePicker.setEnabled(false);
			endTimePicker.setEnabled(false);
			datePicker.setEnabled(false);
			fahrzeitPicker.setEnabled(false);
			dauerPicker.setEnabled(false);
		}

		// This checks the intent extra alone, so without it tour, employee and remark stay
		// disabled even on an editable screen.
		if(!getIntent().getBooleanExtra("IN_PARAM_EINSATZPLANUNG", false))
		{
			tourSpinner.setEnabled(false);
			mitarbeiterSpinner.setEnabled(false);
			bemerkungView.setEnabled(false);
		}

		if(getCurrentEinsatz() != null )
		{
			// A client visit shows the client as title and lists its items; a KlientId of -1
			// additionally locks the status spinner.
			if(getCurrentEinsatz().KlientId != DEFAULT_ID)
			{
				klientSpinner.setSelectedValue(getCurrentEinsatz().KlientId, labelProvider.getTitleString());
				setTitleAndSubtitleText(getString(R.string.einsatz_edit), labelProvider.getTitleString());

				if(getCurrentEinsatz().KlientId == -1)
					statusSpinner.setEnabled(false);

				refreshItems();
			}
			else
			{
				// Records without a client are tasks: an area measure with items shows its first
				// item's RefId, otherwise the tour found by AufgabeId is shown, or the AufgabeId
				// with the "unknown" label when no tour exists. The services card is hidden and
				// refreshItems is not called.
				if (getCurrentEinsatz().isBereichsmassnahme() && getCurrentEinsatz().Items.size() > 0)
				{
					EinsatzItem item = getCurrentEinsatz().Items.getFirst();

					klientSpinner.setSelectedValue(item.RefId, labelProvider.getBemerkungen(false));
				}
				else
				{
					Tour tour = (Tour) AppServices.tourListFilter.dao.findById(getCurrentEinsatz().AufgabeId);

					if (tour != null)
						klientSpinner.setSelectedValue(tour.externalId, tour.toString());
					else
						klientSpinner.setSelectedValue(getCurrentEinsatz().AufgabeId, getBaseContext().getString(R.string.einsatz_edit_unbekannt));
				}

				klientSpinner.setLabelText(labelProvider.getHeaderText(R.string.einsatz_edit_aufgabe));
				setTitleOnly(labelProvider.getHeaderText(R.string.einsatz_edit_sonderaufgabe));

				// The warning appears for any task whose status is not GEPLANT unless it is an
				// area measure.
				boolean sonderaufgabe = getCurrentEinsatz().getStatus() != EinsatzStatus.GEPLANT.Id && !getCurrentEinsatz().isBereichsmassnahme();

				if (sonderaufgabe)
					setViewVisibility(R.id.einsatz_edit_warning_sonderaufgabe, View.VISIBLE);

				setViewVisibility(R.id.einsatz_edit_card_leistungen, View.GONE);
			}

			// The period spinner keeps its hint when no GlobalInit matches ZeitraumNG.
			GlobalInit init = (GlobalInit) AppServices.ownerFilter.dao.findById(getCurrentEinsatz().ZeitraumNG);

			if (init != null)
				zeitraumSpinner.setSelectedValue(init.externalId, init.toString());

			titleHeader.setText(labelProvider.getHeaderText(R.string.einsatz_edit_einsatz));
			statusSpinner.setSelectedValue(getCurrentEinsatz().getStatus(), getCurrentEinsatz().getStatus(getResources()));
			mitarbeiterSpinner.setSelectedValue(getCurrentEinsatz().MitarbeiterId, AppServices.mitarbeiterFilter.describeRecord(getCurrentEinsatz().MitarbeiterId));
			tourSpinner.setSelectedValue(getCurrentEinsatz().TourId, AppServices.tourListFilter.describeRecord(getCurrentEinsatz().TourId));
			datePicker.setDate(getCurrentEinsatz().Datum);
			beginTimePicker.setTime(getCurrentEinsatz().AbDatum);
			// End date and end time are both taken from BisDatum, so an end on the next day shows
			// that day in the end date picker.
			endDatePicker.setDate(getCurrentEinsatz().BisDatum);
			endTimePicker.setTime(getCurrentEinsatz().BisDatum);
			fahrzeitPicker.setValue(getCurrentEinsatz().Fahrzeit);
			bemerkungView.setText(getCurrentEinsatz().Bemerkung);

			// Only on a fresh start, so an employee chosen before recreation is not overwritten
			// from the duty roster.
			if(savedState == null)
				assignMitarbeiterFromDienst();

			// Runs last because it reads the pickers that were just filled.
			updateDauer();
		}

		super.initContent();
	}

	/**
	 * Only RESULT_OK results are applied. Each branch updates the controls or the record, and
	 * afterwards the field einsatz, when set, is marked modified and saved with the split flag
	 * false and the screen is flagged modified; every result, accepted or not, is passed on to
	 * onActivityResult.
	 */
	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data)
	{
		if(resultCode == RESULT_OK)
		{
			if(requestCode == klientSpinner.dataType)
			{
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ID);
				String value = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

				klientSpinner.setSelectedValue(id, value);
			}
			else if (requestCode == zeitraumSpinner.dataType)
			{
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ID);
				String value = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

				// A period change adds the deviation report addon when the deviation option is on
				// or the record is stationary, but only for a record that has an externalId.
				if(AppContext.careVisitsModule.isBerichtZusatzOnDeviation() || getCurrentEinsatz().isStationaerEinsatz())
				{
					if (getCurrentEinsatz().externalId != null)
						AppServices.textSearchFifth.addReportZusatz(getCurrentEinsatz(), null, getString(R.string.einsatz_addons_bericht_abweichung));
				}

				zeitraumSpinner.setSelectedValue(id, value);
			}
			else if(requestCode == tourSpinner.dataType)
			{
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ID);
				String value = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

				tourSpinner.setSelectedValue(id, value);
				getCurrentEinsatz().TourId = id;
				assignMitarbeiterFromDienst();
			}
			else if(requestCode == mitarbeiterSpinner.dataType)
			{
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ID);
				String value = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

				mitarbeiterSpinner.setSelectedValue(id, value);
			}
			else if(requestCode == statusSpinner.dataType)
			{
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", DEFAULT_ID);
				String value = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

				statusSpinner.setSelectedValue(id, value);

				// Marking a planned record as done assigns the logged-in employee and, when
				// hashFilter holds a positive "CurrentTour", that tour, so the completed record
				// names who did it and on which tour.
				if(id == EinsatzStatus.DURCHGEFUEHRT.Id)
				{
					if(getCurrentEinsatz().isGeplant())
					{
						Mitarbeiter mitarbeiter = (Mitarbeiter) AppServices.mitarbeiterFilter.findByExtId(AppServices.hashFilter.getMitarbeiterId());

						if (mitarbeiter != null)
						{
							getCurrentEinsatz().setHDZ();
							getCurrentEinsatz().MitarbeiterId = mitarbeiter.externalId;

							mitarbeiterSpinner.setSelectedValue(mitarbeiter.externalId, mitarbeiter.toNameVorname());
						}

						Tour tour = AppServices.hashFilter.getIntValue("CurrentTour") > 0 ? (Tour) AppServices.tourListFilter.dao.findById(AppServices.hashFilter.getIntValue("CurrentTour")) : null;

						if (tour != null)
						{
							tourSpinner.setSelectedValue(tour.externalId, tour.Bezeichnung);
							getCurrentEinsatz().TourId = tour.externalId;
						}
					}
				}

				// Item statuses follow the newly chosen status, see applyStatusToItems.
				applyStatusToItems();
			}
			else if(requestCode == 1001)
			{
				if(data.getBooleanExtra("OUT_PARAM_CHANGES", false))
				{
					// The item editor saved its own changes, so the record is reloaded before its
					// status is recomputed from the items (null argument flips nothing) and the
					// end time is recalculated.
					getEinsatz(true);

					toggleItemStatus(null);
					recalcDauerFromItems();

					if(AppContext.careVisitsModule.isBerichtZusatzOnDeviation() && getCurrentEinsatz().externalId != null)
						AppServices.textSearchFifth.addReportZusatz(getCurrentEinsatz(), null, getString(R.string.einsatz_addons_bericht_abweichung));

					refreshItems();
				}
			}
			else if(requestCode == 1002 || requestCode == 1005)
			{
				if(data.getBooleanExtra("OUT_PARAM_CHANGES", false))
				{
					getEinsatz(true);
					applyStatusToItems();
					recalcDauerFromItems();

					if ((AppContext.careVisitsModule.isBerichtZusatzOnDeviation() || getCurrentEinsatz().isStationaerEinsatz()) && getCurrentEinsatz().externalId != null)
						AppServices.textSearchFifth.addReportZusatz(getCurrentEinsatz(), null, getString(R.string.einsatz_addons_bericht_abweichung));

					refreshItems();
				}
			}
			else if(requestCode == 1003)
			{
				if(data.getBooleanExtra("OUT_PARAM_CHANGES", false))
				{
					ArrayList checkedItems = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");

					if (checkedItems != null && checkedItems.size() > 0)
					{
						// Only when the group participant records are created does the screen
						// finish, returning the modified flag; otherwise it stays open with the
						// checklist dismissed.
						if(getCurrentEinsatz().createGruppenEinsaetze(checkedItems, true, this))
						{
							Intent finishIntent = new Intent();

							finishIntent.putExtra("OUT_PARAM_CHANGES", modified);
							setActivityResult(this.resultCode, finishIntent);
							finish();
						}
					}
				}
			}
			else if (requestCode == 1006)
			{
				// The remark chooser returns its text under IN_PARAM_TEXT, the same key this
				// screen sends in onUpdate.
				String bemerkung = data.getStringExtra("IN_PARAM_TEXT");
				bemerkungView.setText( bemerkung );
			}
			else if(requestCode == 1004)
			{
				if(data.getBooleanExtra("OUT_PARAM_CHANGES", false))
				{
					getEinsatz(true);
					refreshItems();
				}
			}

			if(einsatz != null)
			{
				einsatz.setModified();

				AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
			}

			setModified(true);
		}

		onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Removal is allowed only while the careVisits module says the record can be changed. ModFlag
	 * 3 marks the item as deleted before it is saved, which is also what recalcDauerFromItems
	 * skips; the item then leaves both the record and the adapter and the end time is
	 * recalculated.
	 */
	@Override
	public final void onIdRemoved(Integer id)
	{
		EinsatzItem item = (EinsatzItem) itemAdapter.getItem(id);

		if(item != null)
		{
			if(AppContext.careVisitsModule.canBeChanged(getCurrentEinsatz()))
			{
				item.ModFlag = 3;
				AppServices.textSearchFifth.saveEinsatzItem(item, true);
				getCurrentEinsatz().removeItem(item);
				itemAdapter.remove(item);
				itemAdapter.notifyDataSetChanged();
				recalcDauerFromItems();
			}
		}
	}

	/**
	 * Opens the remark chooser with the given type, current text and maximum length; its answer
	 * arrives with request code 1006.
	 */
	@Override
	public final void onUpdate(int id, int length, String text)
	{
		String title = getString(R.string.choose_bemerkung_header);
		Intent intent = new Intent(this, ChooseBemerkung.class);

		intent.putExtra("IN_PARAM_TYPE", id);
		intent.putExtra("IN_PARAM_TEXT", text);
		intent.putExtra("IN_PARAM_HEADER", title);
		intent.putExtra("IN_PARAM_READONLY", readOnly);
		intent.putExtra("IN_PARAM_MAX_LENGTH", length);

		startActivityWithRequestCode(1006, intent);
	}

	/**
	 * Returning false keeps the screen open. With RESULT_OK on an editable record the control
	 * values are written into the record and saved with the split flag true; with RESULT_CANCELED
	 * the record stored when the screen opened is saved again. In both cases the hashFilter keys
	 * are removed and the result carries the record id and the modified flag.
	 */
	@Override
	public final boolean onConfirm()
	{
		if (resultCode == RESULT_OK)
		{
			if(getCurrentEinsatz() != null)
			{
				if(!isReadOnly())
				{
					int status = statusSpinner.valueType;

					// A second visit cannot be switched to travelling or begun while another
					// started visit exists.
					if((status == EinsatzStatus.ANFAHRT.Id || status == EinsatzStatus.BEGONNEN.Id) && AppServices.kostentraegerFilter.findStartedEinsatz(this ) != null)
						return false;

					// Only a plain client visit takes the client from the spinner; tasks and area
					// measures store 0.
					if (getCurrentEinsatz().AufgabeId == 0 && !getCurrentEinsatz().isBereichsmassnahme())
						getCurrentEinsatz().KlientId = klientSpinner.valueType;
					else
						getCurrentEinsatz().KlientId = 0;

					Zeitraum zeitraum = new Zeitraum(beginTimePicker.getTime(), endTimePicker.getTime());
					Zeitraum gespeicherterZeitraum = new Zeitraum(getCurrentEinsatz().AbDatum, getCurrentEinsatz().BisDatum);

					// The calculation flag is set only when the duration changes: stored 08:00 to
					// 09:00 against pickers 08:00 to 09:30 gives 60 versus 90 minutes and sets it,
					// while moving both times by an hour does not.
					if(gespeicherterZeitraum.getDauerMinuten() != zeitraum.getDauerMinuten())
						AppServices.hashFilter.setValue("EINSATZ_CALC_FLAG", true);

					getCurrentEinsatz().TourId = tourSpinner.valueType;
					getCurrentEinsatz().Status = status;

					getCurrentEinsatz().MitarbeiterId = mitarbeiterSpinner.valueType;
					getCurrentEinsatz().Datum.setDate(datePicker.getDate());
					// AbDatum takes its date from Datum and its time from the begin picker, and
					// SortTime copies the result, so all three agree on the visit date.
					getCurrentEinsatz().AbDatum.setDate(getCurrentEinsatz().Datum);
					getCurrentEinsatz().AbDatum.setTime(beginTimePicker.getTime());
					getCurrentEinsatz().SortTime.setDateTime(getCurrentEinsatz().AbDatum);
					getCurrentEinsatz().BisDatum.setDate(endDatePicker.getDate());
					getCurrentEinsatz().BisDatum.setTime(endTimePicker.getTime());
					getCurrentEinsatz().Fahrzeit = fahrzeitPicker.getValue();
					getCurrentEinsatz().ZeitraumNG = zeitraumSpinner.valueType;
					getCurrentEinsatz().ZeitraumPD = AppServices.flagFilter.getEinsatzRangeNumber(getCurrentEinsatz().ZeitraumNG);

					// Done records split their actual duration across items, all others their
					// planned duration.
					if(getCurrentEinsatz().isDurchgefuehrt())
						getCurrentEinsatz().dauerIstProzAufteilen();
					else
						getCurrentEinsatz().dauerSollProzAufteilen();

					getCurrentEinsatz().setModified();

					getCurrentEinsatz().Bemerkung = bemerkungView.getText();

					// A marker is appended only if absent, so repeated confirms do not stack it:
					// ModFlag 2 records get "NEUER EINSATZ", all others "MANUELLE ÄNDERUNG".
					if(getCurrentEinsatz().ModFlag == 2)
					{
						if(getCurrentEinsatz().Bemerkung.indexOf("NEUER EINSATZ") == -1)
							getCurrentEinsatz().Bemerkung = PathAndStringHelpers.appendTwoStrings(new StringBuilder(), getCurrentEinsatz().Bemerkung, "NEUER EINSATZ");
					}
					else
					{
						if(getCurrentEinsatz().Bemerkung.indexOf("MANUELLE \u00c4NDERUNG") == -1)
							getCurrentEinsatz().Bemerkung = PathAndStringHelpers.appendTwoStrings(new StringBuilder(), getCurrentEinsatz().Bemerkung, "MANUELLE \u00c4NDERUNG");
					}

					// A completed group visit without participant records first opens the
					// participant checklist (request 1003); confirming waits for that result,
					// which finishes the screen itself.
					if (getCurrentEinsatz().isGruppenEinsatz() && getCurrentEinsatz().isDurchgefuehrt())
					{
						if(getCurrentEinsatz().ChildEinsaetze.size() == 0)
						{
							Intent intent = new Intent(this, ChooseCheckList.class);

							intent.putExtra("CHOOSE_LIST_TYPE", 4);
							intent.putExtra("IN_PARAM_READONLY", readOnly);
							intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 1);
							startActivityWithRequestCode(1003, intent);

							return false;
						}
					}

					AppServices.kostentraegerFilter.saveEinsatzWithSplit(getCurrentEinsatz(), true);
				}
			}
		}
		else if(resultCode == RESULT_CANCELED)
		{
			Einsatz einsatz = AppServices.hashFilter.getTypedValue("EINSATZ_EDIT_SAVED_EINSATZ", Einsatz.class);

			if(einsatz != null )
			{
				einsatz.setModified();

				AppServices.kostentraegerFilter.saveEinsatzWithSplit(einsatz, false);
			}
		}

		AppServices.hashFilter.removeValue("EINSATZ_EDIT_SAVED_EINSATZ");

		Intent finishIntent = new Intent();

		finishIntent.putExtra("OUT_PARAM_EINSATZ_ID", getCurrentEinsatz().externalId);
		finishIntent.putExtra("OUT_PARAM_CHANGES", modified);
		setActivityResult(resultCode, finishIntent);
		AppServices.hashFilter.removeValue("CURRENT_EINSATZ");

		return true;
	}

	/**
	 * Whichever adapter refreshItems created, the item adapter taking precedence.
	 */
	@Override
	public final DaoListAdapter getListAdapter()
	{
		return itemAdapter != null ? itemAdapter : teilnehmerAdapter;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.einsatz_edit);
		setTitleOnly(getString(R.string.einsatz_edit));

		// Read-only screens get no cancel/apply buttons.
		if (!isReadOnly())
			setBottomButtons(R.string.cancel, R.string.apply);

		klientSpinner = findViewById(R.id.einsatz_edit_klient);
		zeitraumSpinner = findViewById(R.id.einsatz_edit_einsatzzeit);
		statusSpinner = findViewById(R.id.einsatz_edit_status);
		tourSpinner = findViewById(R.id.einsatz_edit_tour);
		mitarbeiterSpinner = findViewById(R.id.einsatz_edit_mitarbeiter);
		beginTimePicker = findViewById(R.id.einsatz_edit_beginn);
		endDatePicker = findViewById(R.id.einsatz_edit_ende_datum);
		endTimePicker = findViewById(R.id.einsatz_edit_ende);
		fahrzeitPicker = findViewById(R.id.einsatz_edit_fahrzeit);
		listLayout = findViewById(android.R.id.list);
		dauerPicker = findViewById(R.id.einsatz_edit_dauer);
		leistungAddHeader = findViewById(R.id.einsatz_edit_leistung_add_text);
		titleHeader = findViewById(R.id.header_top);

		klientSpinner.updateHint();
		// The client spinner is always hidden and disabled here; it only carries the selected id
		// and label used in onConfirm and the title.
		klientSpinner.setDataType(1);
		klientSpinner.setEnabled(false);
		klientSpinner.setVisibility(View.GONE);

		zeitraumSpinner.updateHint();
		zeitraumSpinner.setDataType(1000);
		zeitraumSpinner.setOnShowChooseListActivity(new EinsatzEditListener(this));

		statusSpinner.setDataType(10);
		statusSpinner.setOnShowChooseListActivity(this);
		tourSpinner.setDataType(5);
		tourSpinner.setOnShowChooseListActivity(this);

		// This is the first access to the record, so getCurrentEinsatz loads it here from the
		// intent id.
		if (!getCurrentEinsatz().isStationaerEinsatz())
			tourSpinner.updateHint();

		mitarbeiterSpinner.setDataType(2);
		mitarbeiterSpinner.setOnShowChooseListActivity(this);
		// The second EinsatzEditCallback argument tells the travel-time picker (0) apart from the
		// duration picker (1), as the click listener indices do for the begin (0) and end (1) time
		// pickers.
		fahrzeitPicker.setOnNumberChangedListener(new EinsatzEditCallback(this, 0));
		// The travel-time picker is shown unless the device option is explicitly disabled, the
		// option defaulting to enabled.
		fahrzeitPicker.setVisibility(AppServices.deviceConfigFilter.isOptionEnabled(DeviceConfig.Option_EinsatzStopAnfahrt, true) ? View.VISIBLE : View.GONE);
		dauerPicker.setOnNumberChangedListener(new EinsatzEditCallback(this, 1));
		datePicker = findViewById(R.id.einsatz_edit_datum);
		datePicker.updateHint();
		datePicker.datePickerListener = this;
		datePicker.positiveButtonListener = new PositiveButtonClickDispatcher(this, 1);
		beginTimePicker.updateHint();
		beginTimePicker.timeListener = this;
		beginTimePicker.clickListener = new EinsatzEditClickListener(this, 0);
		endTimePicker.updateHint();
		endTimePicker.timeListener = this;
		endTimePicker.clickListener = new EinsatzEditClickListener(this, 1);
		bemerkungView = findViewById(R.id.einsatz_edit_bemerkung);
		bemerkungView.setRemark(4, 4, getString(R.string.bemerkung_eingabe));
		bemerkungView.setOnShowBemerkungActivity(this);
		// The record id stays in hashFilter under "CURRENT_EINSATZ" while the screen is open;
		// onConfirm removes it.
		AppServices.hashFilter.setValue("CURRENT_EINSATZ", getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", DEFAULT_ID));

		FrameLayout floating = contentContainer.findViewById(R.id.content_view_floating_action);

		if (floating != null)
			attachSpeedDial(floating, false);

		setContainerState(R.id.einsatz_edit_card__allgemein, false);
		setContainerState(R.id.einsatz_edit_card_zeit, false);
		setContainerState(R.id.einsatz_edit_card_leistungen, false);
	}

	/**
	 * Opens the item chooser for this record and the currently picked date; its result is handled
	 * as request code 1002.
	 */
	@Override
	public final void onSpeedDialDetached()
	{
		Intent intent = new Intent(this, ChooseEinsatzItem.class);

		intent.putExtra("IN_PARAM_READONLY", readOnly);
		intent.putExtra("IN_PARAM_EINSATZ_ID", getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));
		intent.putExtra("IN_PARAM_DATE", datePicker.getDate());
		startActivityWithRequestCode(1002, intent);
	}

	/**
	 * Builds a fresh adapter on every call from the current record: participant records for a
	 * multi-person visit, otherwise its items after sorting them. The empty text or the list is
	 * shown depending on the count, and both are hidden when no record could be loaded; records
	 * without a client leave the list untouched.
	 */
	public final void refreshItems()
	{
		if (getCurrentEinsatz() != null)
		{
			setTextById(android.R.id.empty, labelProvider.getHeaderText(R.string.empty_einsatz_leistungen));

			if (getCurrentEinsatz().KlientId != DEFAULT_ID)
			{
				if (getCurrentEinsatz().isMultiPersonEinsatz())
				{
					titleHeader.setText(getString(R.string.einsatz_gruppe));
					leistungAddHeader.setText(labelProvider.getHeaderText(R.string.einsatz_edit_leistungen));
					teilnehmerAdapter = new EinsatzEditTeilnehmerAdapter(this, this, R.layout.einsatz_details_gruppe_card_teilnehmer_item, listLayout);

					Einsatz current = getCurrentEinsatz();

					teilnehmerAdapter.items.clear();

					for (Einsatz child : current.ChildEinsaetze)
						teilnehmerAdapter.items.add(child);

					teilnehmerAdapter.commitNewItem();
				}
				else
				{
					titleHeader.setText(labelProvider.getHeaderText(R.string.einsatz_edit_einsatz));
					leistungAddHeader.setText(labelProvider.getHeaderText(R.string.einsatz_edit_leistungen));
					itemAdapter = new EinsatzLeistungenAdapter(this, this, R.layout.einsatz_details_items_item, listLayout);

					Einsatz current = getCurrentEinsatz();

					itemAdapter.formatter = new EinsatzFormatter(itemAdapter.getContext(), current);
					current.sortEinsatzItems();
					itemAdapter.items.clear();
					itemAdapter.items.addAll(current.getItems());
					itemAdapter.commitNewItem();
				}

				if (getListAdapter().getCount() > 0)
				{
					setViewVisibility(android.R.id.empty, View.GONE);
					setViewVisibility(android.R.id.list, View.VISIBLE);
				}
				else
				{
					setViewVisibility(android.R.id.empty, View.VISIBLE);
					setViewVisibility(android.R.id.list, View.GONE);
				}
			}
		}
		else
		{
			setViewVisibility(android.R.id.empty, View.GONE);
			setViewVisibility(android.R.id.list, View.GONE);
		}
	}

	/**
	 * Builds a Zeitraum from the four pickers and shows its getDauerMinuten value, so the duration
	 * always reflects the pickers rather than the stored record.
	 */
	public final void updateDauer()
	{
		Zeitraum zeitraum = new Zeitraum();

		zeitraum.AbDatum.setDate(datePicker.getDate());
		zeitraum.AbDatum.setTime(beginTimePicker.getTime());
		zeitraum.BisDatum.setDate(endDatePicker.getDate());
		zeitraum.BisDatum.setTime(endTimePicker.getTime());
		dauerPicker.setValue(zeitraum.getDauerMinuten());
	}

	/**
	 * Sets the end to begin plus diff minutes, updating both end date and end time; for example
	 * begin 08:00 with diff 90 gives an end of 09:30.
	 */
	public final void addMinutesToEnd(int diff)
	{
		MyDateTime anfang = new MyDateTime(this.datePicker.getDate(), beginTimePicker.getTime());

		anfang.addMinutes(diff);
		endTimePicker.setTime(anfang);
		endDatePicker.setDate(anfang);
		setModified(true);
	}

	public final void recalcDauerFromItems()
	{
		// Only acts while the status spinner shows GEPLANT. Items already marked deleted are
		// skipped and the rest are summed, planned durations for a planned record and actual ones
		// otherwise; items of 30 and 45 minutes with begin 08:00 move the end to 09:15 and the
		// duration to 75.
		if(statusSpinner.valueType == EinsatzStatus.GEPLANT.Id)
		{
			int diff = 0;

			for(EinsatzItem eItem : getCurrentEinsatz().getItems())
			{
				if(eItem.ModFlag == 3) // bereits vom Einsatz entfernt?
					continue;

				diff += (getCurrentEinsatz().isGeplant() ? eItem.SollDauer : eItem.IstDauer);
			}

			addMinutesToEnd(diff);
			updateDauer();
		}
	}

	/**
	 * Flips the given item between done and planned (null flips nothing), then recomputes the
	 * record status: it is reset to GEPLANT and becomes DURCHGEFUEHRT at the first done item found
	 * while isGeplant holds, with setHDZ applied. Status and employee spinners are then refreshed
	 * from the record.
	 */
	public final void toggleItemStatus(EinsatzItem item)
	{
		if(item != null)
		{
			if(item.Status == EinsatzStatus.DURCHGEFUEHRT.Id)
				item.Status = EinsatzStatus.GEPLANT.Id;
			else
				item.Status = EinsatzStatus.DURCHGEFUEHRT.Id;
		}

		getCurrentEinsatz().Status = EinsatzStatus.GEPLANT.Id;

		for(EinsatzItem eItem : getCurrentEinsatz().getItems())
		{
			if(eItem.Status == EinsatzStatus.DURCHGEFUEHRT.Id && getCurrentEinsatz().isGeplant())
			{
				getCurrentEinsatz().Status = EinsatzStatus.DURCHGEFUEHRT.Id;
				getCurrentEinsatz().setHDZ();
				break;
			}
		}

		statusSpinner.setSelectedValue(getCurrentEinsatz().getStatus(), getCurrentEinsatz().getStatus(getResources()));

		Mitarbeiter mitarbeiter = (Mitarbeiter) AppServices.mitarbeiterFilter.findByExtId(getCurrentEinsatz().MitarbeiterId);

		if (mitarbeiter != null)
			mitarbeiterSpinner.setSelectedValue(mitarbeiter.externalId, mitarbeiter.toNameVorname());

		setModified(true);
	}

	/**
	 * Collects the non-null required-field errors of the client, date, time and period controls,
	 * then adds the end-time error and any scheduling conflict.
	 */
	@Override
	public final List getPflichtFelder()
	{
		MyArrayList<PflichtFeld> errors = new MyArrayList<>();

		errors.addWithoutNull(klientSpinner.getPflichtFeld());
		errors.addWithoutNull(datePicker.getPflichtFeld());
		errors.addWithoutNull(beginTimePicker.getPflichtFeld());
		errors.addWithoutNull(endTimePicker.getPflichtFeld());
		errors.addWithoutNull(zeitraumSpinner.getPflichtFeld());

		MyDateTime anfang = beginTimePicker.getTime();
		MyDateTime ende = endTimePicker.getTime();

		// Adds warning_ende_beginn to the end time picker and the list when the begin date's day
		// of year is at least the end date's and anfang.beforeTime(ende) holds.
		if (datePicker.getDate().getDayOfYear() >= endDatePicker.getDate().getDayOfYear() && anfang.beforeTime(ende))
		{
			endTimePicker.setErrorFromResource(R.string.warning_ende_beginn);
			errors.add(new PflichtFeld(endTimePicker.getLabelText(), 2, 0));
		}

		// The conflict check uses the picked date with the picked begin time and the duration
		// picker's value, not the stored record values.
		MyDateTime dauer = datePicker.getDate();
		dauer.setTime(beginTimePicker.getTime());

		String errorMsg = checkZeitraum( einsatz, dauerPicker.getValue(), dauer );

		if(!TextUtils.isEmpty(errorMsg))
			errors.add(new PflichtFeld(errorMsg, 2, 0));

		return errors;
	}

	/**
	 * Reload always reads the record by the intent id; a null result is only logged as a
	 * breadcrumb and returned, so callers receive null.
	 */
	public final Einsatz getEinsatz(boolean reload)
	{
		if(reload)
			einsatz = AppServices.kostentraegerFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", 0));

		if (einsatz == null)
			AppHelpers.logBreadcrumb (String.format("Einsatz NULL - %s - ID:%d", getClass().getSimpleName(), getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", DEFAULT_ID)));

		return einsatz;
	}

	public final Einsatz getCurrentEinsatz()
	{
		return getEinsatz(einsatz == null);
	}

	/**
	 * Any spinner status other than DURCHGEFUEHRT is applied to the items as GEPLANT, so choosing
	 * BEGONNEN sets every item to GEPLANT; each item is updated locally.
	 */
	public final void applyStatusToItems()
	{
		int status = statusSpinner.valueType == EinsatzStatus.DURCHGEFUEHRT.Id ? EinsatzStatus.DURCHGEFUEHRT.Id : EinsatzStatus.GEPLANT.Id;

		for(EinsatzItem item : getCurrentEinsatz().getItems())
		{
			item.Status = status;
			AppServices.textSearchFifth.updateLocal(item);
		}

		if (itemAdapter != null)
			itemAdapter.notifyDataSetChanged();
	}

	public final void assignMitarbeiterFromDienst()
	{
		// Only in planning mode and for a planned record: the first duty of the picked day whose
		// iAufgabe equals the selected tour supplies the employee, and nothing changes when no
		// duty or employee matches.
		if (getIntent().getBooleanExtra("IN_PARAM_EINSATZPLANUNG", false) && getCurrentEinsatz().isGeplant())
		{
			int tourId = tourSpinner.valueType;
			MyDateTime date = datePicker.getDate();
			List<Dienst> dienste = AppServices.textSearch.getDiensteForDay(date, DEFAULT_ID);
			Dienst selectedDienst = null;

			for(Dienst dienst : dienste)
			{
				if(dienst.iAufgabe == tourId)
				{
					selectedDienst = dienst;
					break;
				}
			}

			if(selectedDienst != null)
			{
				Mitarbeiter mitarbeiter = (Mitarbeiter) AppServices.mitarbeiterFilter.findByExtId(selectedDienst.iMitarbeiter);

				if (mitarbeiter != null)
				{
					mitarbeiterSpinner.setSelectedValue(mitarbeiter.externalId, mitarbeiter.toNameVorname());
					getCurrentEinsatz().MitarbeiterId = mitarbeiter.externalId;
				}
			}
		}
	}

	/**
	 * Multi-person visits are never editable here, regardless of read-only state and module
	 * permissions.
	 */
	@Override
	public final boolean isEditable()
	{
		return !isReadOnly() && AppContext.careVisitsModule.canEdit() && !getCurrentEinsatz().isMultiPersonEinsatz();
	}
}
