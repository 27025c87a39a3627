/*
 * Edits the dosing schedule of a medication prescription that is read from and written back to
 * AppServices.hashFilter under "MEDIKAMENT_EDIT_SAVED_MEDIKAMENT". onCreate finds and wires all
 * controls, restores saved state and builds the selectable periods. onResumeList loads the
 * prescription, snapshots its schedule fields for undo, then calls updatePeriodeVisibility to show
 * the card for the chosen period and updatePeriodeFields to fill it from a PlanungZeitFactory.
 * Chooser and entry-editor results arrive in handleActivityResult, which updates spinners or the
 * factory's plan. onClickBottomButtonRight turns the visible values back into Einnahme entries,
 * and onConfirm either stores the prescription or restores the snapshot on cancel.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.app.Activity;
import unnamed.AppContext;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentFormatterBase;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentMonatlichAmValues;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentNachBedarfValues;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungEinnahme;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.data.classes.WochentagEnum;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTimePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AccessRights;
import unnamed.DosierplanListeners;
import unnamed.FilterDefaults;
import unnamed.PeriodItem;
import unnamed.MedikamentDateClickListener;
import unnamed.PeriodListAdapter;
import unnamed.SearchableListFragment;
import unnamed.PflichtFeld;
import unnamed.MedikamentVerordnungDao;
import unnamed.ViewBinder;

/**
 * Implements ViewBinder through bind, which removes the passed PeriodItem from both the factory
 * plan and the list; the fragment itself is passed twice into every PeriodListAdapter it builds
 * and is set as the adapter's actionListener.
 */
public class MedikamentEditDosierplan extends SearchableListFragment implements ViewBinder
{
	/**
	 * Created only in updatePeriodeFields for the list-based periods and stays null until then,
	 * which is why onSingleItemClick checks it before use.
	 */
	public PeriodListAdapter listAdapter = null;

	/**
	 * Its data type 2001 doubles as the request code that handleActivityResult matches to apply a
	 * new period.
	 */
	public LabelSpinner periodeSpinner = null;
	public LabelNumberPicker intervallPicker = null;
	public LabelSpinner einheitSpinner = null;
	public LabelSwitch variableMengeSwitch = null;

	/**
	 * Controls of the Einmalig card; they hold at most one entry, and a Zeitraum must be chosen
	 * for onClickBottomButtonRight to create that entry.
	 */
	public LabelDecimalPicker einmaligMengePicker = null;
	public LabelSpinner einmaligZeiraumSpinner = null;
	public LabelTimePicker einmaligUhrzeitPicker = null;

	/**
	 * Controls of the NachBedarf card; einzelgabeAnzahlPicker and pauseStundenPicker are disabled
	 * in onResumeList and re-enabled in updatePeriodeFields only while their switch is on and the
	 * screen is editable.
	 */
	public LabelDecimalPicker bedarfMengePicker = null;
	public LabelSwitch bedarfMaxMengeSwitch = null;
	public LabelSwitch bedarfMaxMenge24Switch = null;
	public LabelDecimalPicker bedarfMenge24Picker = null;
	public LabelSwitch einzelgabeMaxSwitch = null;
	public LabelNumberPicker einzelgabeAnzahlPicker = null;
	public LabelSwitch pauseSwitch = null;
	public LabelNumberPicker pauseStundenPicker = null;

	/**
	 * Controls of the TaeglichPeriodisch card, which is saved as exactly one entry with a begin
	 * time, an end time and an amount.
	 */
	public LabelDecimalPicker taeglichMengePicker = null;
	public LabelNumberPicker taeglichIntervallPicker = null;
	public LabelTimePicker taeglichBeginnPicker = null;
	public LabelTimePicker taeglichEndePicker = null;

	/**
	 * Controls of the MonatlichAm card; the day spinner uses request code 2002 and the weekday
	 * spinner 2003, and handleActivityResult adjusts each one when the other changes.
	 */
	public LabelSpinner monatlichAmTagSpinner = null;
	public LabelSpinner monatlichAmWochentagSpinner = null;
	public LabelDecimalPicker monatlichAmMengePicker = null;
	public LabelTimePicker monatlichAmUhrzeitPicker = null;
	public LabelSpinner monatlichAmZeitraumSpinner = null;

	/**
	 * Container and total-amount picker shared by the list periods Taeglich, Woechentlich,
	 * Monatlich, Zyklisch and EinmalZeitraum.
	 */
	public LinearLayout zeitplanListLayout = null;
	public LabelDecimalPicker listeMengePicker = null;

	/**
	 * Re-read from hashFilter on every onResumeList and edited in place, so changes made here are
	 * visible to anyone holding the same object.
	 */
	public MedikamentVerordnung verordnung = null;
	public MedikamentFormatterBase formatter = null;

	/**
	 * Holds the working plan across list edits; it is restored from the bundle in onCreate or
	 * built lazily in updatePeriodeFields, and handleActivityResult appends to and removes from
	 * it.
	 */
	public PlanungZeitFactory planungFactory = null;

	/**
	 * Replaced in onCreate by the period list; onResumeList looks up the spinner label here with
	 * find.
	 */
	public MyArrayList periodeValues = new MyArrayList();
	/**
	 * Both lists are replaced in onCreate and only used to look up the labels for the MonatlichAm
	 * day and weekday spinners.
	 */
	public MyArrayList monatlichAmValues = new MyArrayList();
	public MyArrayList wochentagValues = new MyArrayList();

	/**
	 * Taken from the intent extras IN_PARAM_AB and IN_PARAM_BIS and forwarded unchanged to
	 * MedikamentEinnahmeEdit; an empty bisDatum removes EinmalZeitraum from the choices.
	 */
	public MyDateTime abDatum = null;
	public MyDateTime bisDatum = null;

	// sichern für korrektes Rückgängig
	public int savedAttribute = -1;
	/**
	 * A value of -1 marks that no snapshot exists yet; onResumeList takes one only then, so later
	 * resumes keep the state from before editing.
	 */
	public int savedPeriode = -1;
	public int savedMenge = -1;
	/**
	 * -1 encodes a null EinheitId, and onConfirm turns it back into null when restoring.
	 */
	public int savedEinheitId = -1;
	/**
	 * A separate list, so clearing verordnung.Einnahme during editing leaves the snapshot's
	 * entries untouched for a cancel.
	 */
	public MyArrayList savedEinnahme = new MyArrayList();


	/**
	 * Fills the card that matches verordnung.Periode, not the spinner, from the factory's expanded
	 * plan; callers run updatePeriodeVisibility first so that the filled card is also the visible
	 * one.
	 */
	public final void updatePeriodeFields()
	{
		// First call after start without restored state: the factory is built from the
		// prescription and its plan expanded once; later calls reuse it so list edits are not
		// lost.
		if (planungFactory == null)
		{
			planungFactory = new PlanungZeitFactory(verordnung);
			planungFactory.expandZeitraum(verordnung, true, null);
		}

		// Refreshed on every call because the prescription's unit or amounts may have changed
		// since the last fill.
		formatter = planungFactory.getMedikamentVerordnungFormatter(this);

		this.einheitSpinner.setSelectedNullable(formatter.getEinheitId(), formatter.toEinheitString());

		// Only takes AlleXPerioden when there is no saved state and the picker still shows 1 or
		// less, so a value the user set, for example 3, survives a refill.
		if (savedState == null && intervallPicker.getValue() <= 1)
			intervallPicker.setValue(verordnung.AlleXPerioden);

		// The period comes from the prescription; handleActivityResult sets verordnung.Periode
		// before calling here, which keeps spinner and fields in step.
		VerordnungPeriode periode = VerordnungPeriode.getByValue(verordnung.Periode);

		switch (periode)
		{
			case Einmalig:
				List<PeriodItem> zeitplan = planungFactory.getPlanungExpandedList();

				// Only a plan with exactly one entry fills amount, Zeitraum and time; with zero or
				// several entries the amount drops to 0 and Zeitraum and time are left as they
				// are.
				if (zeitplan.size() == 1)
				{
					if (!verordnung.hasVariableMenge())
					{
						einmaligMengePicker.setValue(verordnung.getMenge());
						if (!this.readOnly)
							einmaligMengePicker.setEnabled(true);
					}
					else
					{
						// With a variable amount the picker shows a text instead of a number, its
						// value is forced to 1 and it is disabled, so the amount cannot be typed.
						einmaligMengePicker.setText(this.getString(R.string.medikament_menge_nach_vitalschema));
						einmaligMengePicker.value = 1d;
						if (!this.readOnly)
							einmaligMengePicker.setEnabled(false);
					}
					einmaligZeiraumSpinner.setSelectedNullable(zeitplan.get(0).typeFlag, zeitplan.get(0).label);
					einmaligUhrzeitPicker.setTime(zeitplan.get(0).startDate);
				}
				else
				{
					if (!verordnung.hasVariableMenge())
					{
						einmaligMengePicker.setValue(0d);
						if (!this.readOnly)
							einmaligMengePicker.setEnabled(true);
					}
					else
					{
						einmaligMengePicker.setText(this.getString(R.string.medikament_menge_nach_vitalschema));
						einmaligMengePicker.value = 1d;
						if (!this.readOnly)
							einmaligMengePicker.setEnabled(false);
					}
				}

				break;

			case NachBedarf:
				// The NachBedarf limits come from the factory rather than from the plan list; each
				// switch is set before the picker that depends on it is enabled.
				MedikamentNachBedarfValues async = planungFactory.getNachBedarf();

				bedarfMengePicker.setValue(async.Menge);
				bedarfMaxMengeSwitch.setCheckedInternal(async.MengeMax, true);
				bedarfMenge24Picker.setValue(async.Menge24);
				bedarfMaxMenge24Switch.setCheckedInternal(async.Menge24Max, true);
				einzelgabeMaxSwitch.setCheckedInternal(async.EinzelgabeBegrenzen, true);
				einzelgabeAnzahlPicker.setValue(async.EinzelgabeAnzahl);
				pauseSwitch.setCheckedInternal(async.PauseEinzelgaben, true);
				pauseStundenPicker.setValue(async.PauseStunden);

				// A limit picker is usable only when its switch is on and the screen is editable,
				// e.g. with EinzelgabeBegrenzen false the count stays greyed out.
				this.einzelgabeAnzahlPicker.setEnabled(async.EinzelgabeBegrenzen && !this.readOnly);
				this.pauseStundenPicker.setEnabled(async.PauseEinzelgaben && !this.readOnly);
				break;

			case Taeglich:
			case Woechentlich:
			case Monatlich:
			case Zyklisch:
			case EinmalZeitraum:
				// All list periods share one card; the adapter is rebuilt on every call and bound
				// to zeitplanListLayout.
				this.listeMengePicker.setValue(verordnung.getMenge());

				listAdapter = new PeriodListAdapter(this, this, R.layout.medikament_edit_card_periode_liste_item, zeitplanListLayout);
				listAdapter.actionListener = this;

				List<PeriodItem> listZeitplan = planungFactory.getPlanungExpandedList();
				listAdapter.period = periode;
				// The plan is sorted with the comparator PeriodItem(3) and then replaces the
				// adapter's whole item list, so a refill never duplicates entries.
				Collections.sort(listZeitplan, new PeriodItem(3));
				listAdapter.items.clear();
				listAdapter.items.addAll(listZeitplan);
				listAdapter.commitNewItem();

				// The empty view and the list are toggled against each other, so exactly one of
				// them is visible after each fill.
				if (listAdapter.getCount() > 0)
				{
					this.setViewVisibility(android.R.id.empty, View.GONE);
					this.setViewVisibility(R.id.medikament_edit_vitalwert_menge_list, View.VISIBLE);
				}
				else
				{
					this.setViewVisibility(android.R.id.empty, View.VISIBLE);
					this.setViewVisibility(R.id.medikament_edit_vitalwert_menge_list, View.GONE);
				}
				break;

			case TaeglichPeriodisch:
				List<PeriodItem> taeglichZeitplan = planungFactory.getPlanungExpandedList();

				// Same single-entry rule as Einmalig: only with one entry are interval, begin and
				// end taken from the prescription and the plan, otherwise the amount is reset to
				// 0.
				if (taeglichZeitplan.size() == 1)
				{
					if (!verordnung.hasVariableMenge())
					{
						taeglichMengePicker.setValue(verordnung.getMenge());
						if (!this.readOnly)
							taeglichMengePicker.setEnabled(true);
					}
					else
					{
						taeglichMengePicker.setText(this.getString(R.string.medikament_menge_nach_vitalschema));
						taeglichMengePicker.value = 1d;
						if (!this.readOnly)
							taeglichMengePicker.setEnabled(false);
					}
					taeglichIntervallPicker.setValue(verordnung.AlleXPerioden);
					taeglichBeginnPicker.setTime(taeglichZeitplan.get(0).startDate);
					taeglichEndePicker.setTime(taeglichZeitplan.get(0).endDate);
				}
				else
				{
					if (!verordnung.hasVariableMenge())
					{
						taeglichMengePicker.setValue(0d);
						if (!this.readOnly)
							taeglichMengePicker.setEnabled(true);
					}
					else
					{
						taeglichMengePicker.setText(this.getString(R.string.medikament_menge_nach_vitalschema));
						taeglichMengePicker.value = 1d;
						if (!this.readOnly)
							taeglichMengePicker.setEnabled(false);
					}
				}
				break;

			case MonatlichAm:
				// The day and weekday labels are looked up in the lists built in onCreate so the
				// spinners show text matching the stored ids.
				MedikamentMonatlichAmValues amValues = planungFactory.getMonatlichAm();

				monatlichAmTagSpinner.setSelectedValue(amValues.MonatlichAm, monatlichAmValues.findToString(amValues.MonatlichAm));
				monatlichAmWochentagSpinner.setSelectedValue(amValues.Wochentag.id, wochentagValues.findToString(amValues.Wochentag.id));

				if (!verordnung.hasVariableMenge())
				{
					monatlichAmMengePicker.setValue(verordnung.getMenge());
					if (!this.readOnly)
						monatlichAmMengePicker.setEnabled(true);
				}
				else
				{
					monatlichAmMengePicker.setText(this.getString(R.string.medikament_menge_nach_vitalschema));
					monatlichAmMengePicker.value = 1d;
					if (!this.readOnly)
						monatlichAmMengePicker.setEnabled(false);
				}

				monatlichAmUhrzeitPicker.setTime(amValues.Uhrzeit);
				monatlichAmZeitraumSpinner.setSelectedNullable(amValues.ZeitraumId, amValues.Zeitraum);
				break;

			default:
				break;
		}
	}

	/**
	 * Shows exactly one card for the period currently selected in the spinner; for example
	 * Woechentlich shows the list card with the weeks interval label, a disabled amount picker and
	 * the add button.
	 */
	public final void updatePeriodeVisibility()
	{
		int id = periodeSpinner.getSelectedId();

		// Everything is hidden first, so switching from one period to another never leaves two
		// cards or a stale add button visible.
		intervallPicker.setVisibility(View.GONE);

		setViewVisibility(R.id.medikament_edit_card_periode_einmalig, View.GONE);
		setViewVisibility(R.id.medikament_edit_card_periode_bedarf, View.GONE);
		setViewVisibility(R.id.medikament_edit_card_periode_liste, View.GONE);
		setViewVisibility(R.id.medikament_edit_card_periode_tgl_periodisch, View.GONE);
		setViewVisibility(R.id.medikament_edit_card_periode_monatlich_am, View.GONE);

		setViewVisibility(R.id.buttonAdd, View.GONE);

		if (id == VerordnungPeriode.Einmalig.Id)
		{
			setViewVisibility(R.id.medikament_edit_card_periode_einmalig, View.VISIBLE);
		}
		else if (id == VerordnungPeriode.NachBedarf.Id)
		{
			setViewVisibility(R.id.medikament_edit_card_periode_bedarf, View.VISIBLE);
		}
		else if (id == VerordnungPeriode.TaeglichPeriodisch.Id)
		{
			setViewVisibility(R.id.medikament_edit_card_periode_tgl_periodisch, View.VISIBLE);
		}
		else if (id == VerordnungPeriode.MonatlichAm.Id)
		{
			setViewVisibility(R.id.medikament_edit_card_periode_monatlich_am, View.VISIBLE);

			intervallPicker.setVisibility(View.VISIBLE);
			intervallPicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_periode_alle_x_monat));
		}
		else
		{
			setViewVisibility(R.id.medikament_edit_card_periode_liste, View.VISIBLE);

			intervallPicker.setVisibility(View.VISIBLE);
			// The generic amount label is set first and only replaced for some periods;
			// EinmalZeitraum keeps it and hides the interval picker again.
			listeMengePicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_menge));

			setViewVisibility(R.id.buttonAdd, View.VISIBLE);

			if (id == VerordnungPeriode.Taeglich.Id)
			{
				listeMengePicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_menge_tag));
				// For Taeglich, Woechentlich, Zyklisch and EinmalZeitraum the total amount is not
				// editable here, while Monatlich enables it.
				listeMengePicker.setEnabled(false);
				intervallPicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_periode_alle_x_tage));
			}
			else if (id == VerordnungPeriode.Woechentlich.Id)
			{
				listeMengePicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_menge_woche));
				listeMengePicker.setEnabled(false);
				intervallPicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_periode_alle_x_wochen));
			}
			else if (id == VerordnungPeriode.Monatlich.Id)
			{
				listeMengePicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_menge_monat));
				intervallPicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_periode_alle_x_monat));
				listeMengePicker.setEnabled(true);
			}
			else if (id == VerordnungPeriode.Zyklisch.Id)
			{
				listeMengePicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_menge_zyklus));
				listeMengePicker.setEnabled(false);
				intervallPicker.setLabelText(this.getString(R.string.medikament_edit_zeitplan_zyklisch));
			}
			else if (id == VerordnungPeriode.EinmalZeitraum.Id)
			{
				listeMengePicker.setEnabled(false);
				intervallPicker.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * No search filter is offered for this list.
	 */
	@Override
	public final boolean isFilterable()
	{
		return false;
	}

	/**
	 * Requests the dialog presentation mode from the base class.
	 */
	@Override
	public final DialogWhenLargeMode getDialogMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	/**
	 * Order matters: load the prescription, snapshot it, apply the enabled states, then update
	 * visibility before fields, and only then hand over to the base class.
	 */
	@Override
	public final void onResumeList()
	{
		verordnung = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT",
				MedikamentVerordnung.class);
		// Snapshot is taken once; a restored bundle already sets savedPeriode, so a recreated
		// screen does not snapshot a prescription that was already edited.
		if (savedPeriode == -1)
		{
			// letzte Einnahmezeiten zum Rückgängig machen sichern
			savedPeriode = verordnung.Periode;
			savedAttribute = verordnung.Attribute;
			savedMenge = verordnung.Menge;
			if (verordnung.EinheitId != null)
				savedEinheitId = verordnung.EinheitId;

			// Copies the entry references into savedEinnahme rather than keeping the
			// prescription's own list.
			savedEinnahme.addAll(verordnung.Einnahme);
		}

		readOnly = this.readOnly;
		periodeSpinner.setEnabled(!readOnly);
		intervallPicker.setEnabled(!readOnly);
		einheitSpinner.setEnabled(!readOnly);
		variableMengeSwitch.setEnabled(!readOnly);
		listeMengePicker.setEnabled(!readOnly);

		einmaligMengePicker.setEnabled(!readOnly);
		einmaligZeiraumSpinner.setEnabled(!readOnly);
		einmaligUhrzeitPicker.setEnabled(!readOnly);

		bedarfMengePicker.setEnabled(!readOnly);
		bedarfMaxMengeSwitch.setEnabled(!readOnly);
		bedarfMaxMenge24Switch.setEnabled(!readOnly);
		bedarfMenge24Picker.setEnabled(!readOnly);
		einzelgabeMaxSwitch.setEnabled(!readOnly);
		// These two start disabled regardless of read-only; updatePeriodeFields enables them for
		// NachBedarf when their switches are on.
		einzelgabeAnzahlPicker.setEnabled(false);
		pauseSwitch.setEnabled(!readOnly);
		pauseStundenPicker.setEnabled(false);

		taeglichMengePicker.setEnabled(!readOnly);
		taeglichIntervallPicker.setEnabled(!readOnly);
		taeglichBeginnPicker.setEnabled(!readOnly);
		taeglichEndePicker.setEnabled(!readOnly);

		monatlichAmTagSpinner.setEnabled(!readOnly);
		monatlichAmWochentagSpinner.setEnabled(!readOnly);
		monatlichAmMengePicker.setEnabled(!readOnly);
		monatlichAmUhrzeitPicker.setEnabled(!readOnly);
		monatlichAmZeitraumSpinner.setEnabled(!readOnly);

		// Without a prescription only the enabled states are applied and the cards keep their
		// onCreate defaults.
		if (verordnung != null)
		{
			periodeSpinner.setSelectedValue(verordnung.getPeriode(), periodeValues.find(verordnung.getPeriode()).toString());
			variableMengeSwitch.setCheckedInternal(verordnung.hasVariableMenge(), false);

			// With no vital value types available, a variable amount cannot be chosen, so the
			// switch is forced off and hidden.
			if (MedikamentVerordnungDao.getVitalwertArtValues().size() == 0)
			{
				variableMengeSwitch.setCheckedInternal(false, false);
				variableMengeSwitch.setVisibility(View.GONE);
			}
			else
			{
				variableMengeSwitch.setVisibility(View.VISIBLE);
			}

			// Visibility first, because updatePeriodeFields fills the card for the period and
			// relies on that card being the one shown.
			updatePeriodeVisibility();
			updatePeriodeFields();
		}

		super.onResumeList();
	}

	/**
	 * Every branch handles one request code; results other than RESULT_OK return early and do not
	 * mark the screen modified.
	 */
	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode != Activity.RESULT_OK)
			return;

		if (requestCode == periodeSpinner.dataType.intValue())
		{
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

			periodeSpinner.setSelectedValue(selectedId, selectedText);

			// A new period invalidates the old schedule: entries are cleared, the amount set to 0,
			// and the plan expanded again before the screen is redrawn.
			verordnung.Periode = selectedId;
			// Periode geändert, Einnahmen löschen
			verordnung.Einnahme.clear();
			verordnung.setMenge(0.0);

			// bei Änderung immer neue Planung starten
			planungFactory.expandZeitraum(verordnung, true, null);

			updatePeriodeVisibility();
			updatePeriodeFields();
		}
		else if (requestCode == this.einheitSpinner.dataType.intValue())
		{
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

			einheitSpinner.setSelectedValue(selectedId, selectedText);

			// A unit change only updates the spinner and EinheitId; the plan is not touched.
			verordnung.EinheitId = selectedId;
		}
		else if (requestCode == GlobalInit.GlobalInitType.ZEITRAUM.getId())
		{
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

			// Both Zeitraum spinners share the ZEITRAUM data type, so a choice is applied to both
			// and the time already entered in either card is reset with null.
			einmaligZeiraumSpinner.setSelectedValue(selectedId, selectedText);
			monatlichAmZeitraumSpinner.setSelectedValue(selectedId, selectedText);

			monatlichAmUhrzeitPicker.setTime(null);
			einmaligUhrzeitPicker.setTime(null);
		}
		else if (requestCode == 1002)
		{
			// neue Einnahmen in die Planung übernehmen
			ArrayList einnahmeList = data.getParcelableArrayListExtra("OUT_PARAM_PLANUNG_ITEMS");

			// Request 1002 comes from onSpeedDialDetached; when no list comes back the plan is
			// unchanged but the fields are still refilled.
			if (einnahmeList != null)
			{
				planungFactory.append(einnahmeList);
			}
			updatePeriodeFields();
		}
		else if (requestCode == 1003)
		{
			ArrayList einnahmeList = data.getParcelableArrayListExtra("OUT_PARAM_PLANUNG_ITEMS");
			PeriodItem oldPlanung = (PeriodItem) data.getSerializableExtra("OUT_PARAM_PLANUNG_ITEM");

			// Request 1003 comes from onSingleItemClick; the edited entry replaces the old one
			// only when both the new list and the old item are returned, otherwise the plan stays
			// as it was.
			if (einnahmeList != null && oldPlanung != null)
			{
				planungFactory.remove(oldPlanung);
				planungFactory.append(einnahmeList);
			}
			updatePeriodeFields();
		}
		else if (requestCode == 2002)
		{
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

			// Day and weekday are kept compatible: for example choosing day 7 while the weekday id
			// is MONTAG or higher switches the weekday to ALL, shown as "Tag"; day 32 is exempt.
			monatlichAmTagSpinner.setSelectedValue(selectedId, selectedText);

			// bei Wochentag und Tagesauswahl ab 5 Wochentag auf "Tag" umstellen
			if (monatlichAmWochentagSpinner.getSelectedId() >= WochentagEnum.MONTAG.id &&
					selectedId >= 5 &&
					selectedId < 32)
				monatlichAmWochentagSpinner.setSelectedValue(WochentagEnum.ALL.id, "Tag");
		}
		else if (requestCode == 2003)
		{
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");

			// Mirror of request 2002: choosing a weekday id from MONTAG up while the day is 5 or
			// more, e.g. 10, moves the day to 32, shown as "letzte"; a day already at 32 stays.
			monatlichAmWochentagSpinner.setSelectedValue(selectedId, selectedText);

			int day = monatlichAmTagSpinner.getSelectedId();
			int weekday = selectedId;

			if (weekday >= WochentagEnum.MONTAG.id &&
					day >= 5 &&
					day != 32)
				monatlichAmTagSpinner.setSelectedValue(32, "letzte");
		}

		// Every accepted result, including unrecognised request codes, marks the screen as
		// modified.
		setModified(true);
	}

	/**
	 * Uses the base class's resultCode: OK on an editable screen stores the prescription back,
	 * CANCELED restores the snapshot onto the same object, and any other case changes nothing
	 * before finishing.
	 */
	@Override
	public final boolean onConfirm()
	{
		Intent closeIntent = new Intent();

		if (resultCode == Activity.RESULT_OK && !readOnly)
		{
			AppServices.hashFilter.setValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", verordnung);
		}
		else if (resultCode == Activity.RESULT_CANCELED)
		{
			verordnung.Periode = savedPeriode;
			verordnung.Attribute = savedAttribute;
			verordnung.Menge = savedMenge;
			if (savedEinheitId == -1)
				verordnung.EinheitId = null;
			else
				verordnung.EinheitId = savedEinheitId;

			// The snapshot list itself becomes the prescription's entry list again, undoing clears
			// and rebuilds made while editing.
			verordnung.Einnahme = savedEinnahme;
		}

		finishWithResult(resultCode, closeIntent);
		return true;
	}

	/**
	 * Rebuilds verordnung.Einnahme from the controls of the period stored in verordnung.Periode,
	 * then hands over to the base class.
	 */
	@Override
	public void onClickBottomButtonRight(View v)
	{
		// Clearing first makes the rebuild idempotent, so pressing the button twice never
		// duplicates entries.
		verordnung.Einnahme.clear();
		// The shared interval is a default; Einmalig and NachBedarf overwrite it with 0,
		// TaeglichPeriodisch with its own picker.
		verordnung.AlleXPerioden = intervallPicker.getValue();
		verordnung.EinheitId = einheitSpinner.getNullableValue();

		VerordnungPeriode periode = VerordnungPeriode.getByValue(verordnung.Periode);

		switch (periode)
		{
			case Einmalig:
				verordnung.setMenge(einmaligMengePicker.getValue());
				verordnung.AlleXPerioden = 0;
				if (einmaligZeiraumSpinner.getNullableValue() != null)
				{
					MedikamentVerordnungEinnahme einnahme = new MedikamentVerordnungEinnahme();
					// Zeitraeume is a bit mask with one bit per Zeitraum id, e.g. id 2 gives 1 <<
					// 2 = 4.
					einnahme.Zeitraeume = 1 << einmaligZeiraumSpinner.getNullableValue();
					einnahme.Uhrzeit.setTime(einmaligUhrzeitPicker.getTime());
					verordnung.Einnahme.add(einnahme);
				}
				break;

			case NachBedarf:
				MedikamentNachBedarfValues bedarfValues = new MedikamentNachBedarfValues(verordnung);

				verordnung.AlleXPerioden = 0;
				bedarfValues.Menge = bedarfMengePicker.getValue();
				bedarfValues.MengeMax = bedarfMaxMengeSwitch.getChecked();
				bedarfValues.Menge24 = bedarfMenge24Picker.getValue();
				bedarfValues.Menge24Max = bedarfMaxMenge24Switch.getChecked();
				bedarfValues.EinzelgabeBegrenzen = einzelgabeMaxSwitch.getChecked();
				// The single-dose count is stored only while its switch is on, otherwise 0; the
				// pause hours are stored whatever the switch says.
				bedarfValues.EinzelgabeAnzahl = einzelgabeMaxSwitch.getChecked() ? einzelgabeAnzahlPicker.getValue() : 0;
				bedarfValues.PauseEinzelgaben = pauseSwitch.getChecked();
				bedarfValues.PauseStunden = pauseStundenPicker.getValue();

				bedarfValues.applyValues(verordnung);

				// NachBedarf keeps one entry with no Zeitraum and no weekday bits, carrying the
				// single-dose amount.
				MedikamentVerordnungEinnahme bedarfEinnahme = new MedikamentVerordnungEinnahme();
				bedarfEinnahme.Zeitraeume = 0;
				bedarfEinnahme.Wochentage = 0;
				bedarfEinnahme.setMenge(bedarfValues.Menge);
				verordnung.Einnahme.add(bedarfEinnahme);
				break;

			case Taeglich:
			case Woechentlich:
			case Monatlich:
			case Zyklisch:
			case EinmalZeitraum:
				verordnung.setMenge(listeMengePicker.getValue());

				// The expanded plan is compressed before conversion; each remaining PeriodItem
				// then becomes one entry, with factor as amount, mask as Zeitraeume, sortKey as
				// Wochentage and its start and end as times.
				List<PeriodItem> zeitplan = planungFactory.getPlanungExpandedList();
				// zusammenfassen wenn möglich

				zeitplan = planungFactory.compress(verordnung, zeitplan);

				for (PeriodItem planungItem : zeitplan)
				{
					MedikamentVerordnungEinnahme einnahme = new MedikamentVerordnungEinnahme();

					einnahme.setMenge(planungItem.factor);
					einnahme.Zeitraeume = planungItem.mask;
					einnahme.Wochentage = planungItem.sortKey;
					einnahme.Uhrzeit.setTime(planungItem.startDate);
					einnahme.EndZeit.setTime(planungItem.endDate);

					verordnung.Einnahme.add(einnahme);
				}
				break;

			case TaeglichPeriodisch:
				// TaeglichPeriodisch takes its interval from its own picker and saves one entry
				// with begin, end and amount.
				verordnung.setMenge(taeglichMengePicker.getValue());
				verordnung.AlleXPerioden = taeglichIntervallPicker.getValue();

				MedikamentVerordnungEinnahme taeglichEinnahme = new MedikamentVerordnungEinnahme();
				taeglichEinnahme.Uhrzeit.setTime(taeglichBeginnPicker.getTime());
				taeglichEinnahme.EndZeit.setTime(taeglichEndePicker.getTime());
				taeglichEinnahme.setMenge(taeglichMengePicker.getValue());
				verordnung.Einnahme.add(taeglichEinnahme);
				break;


			case MonatlichAm:
				// The MonatlichAm values are collected from the card's controls, the day id
				// narrowed to short, and applied into one new entry.
				MedikamentMonatlichAmValues amValues = new MedikamentMonatlichAmValues(null);
				amValues.ZeitraumId = monatlichAmZeitraumSpinner.getSelectedId();
				amValues.Uhrzeit = monatlichAmUhrzeitPicker.getTime();
				amValues.MonatlichAm = (short) monatlichAmTagSpinner.getSelectedId();
				amValues.Wochentag = WochentagEnum.getById(monatlichAmWochentagSpinner.getSelectedId());
				amValues.Menge = monatlichAmMengePicker.getValue();

				MedikamentVerordnungEinnahme monatlichEinnahme = new MedikamentVerordnungEinnahme();
				amValues.applyValues(monatlichEinnahme);

				verordnung.setMenge(amValues.Menge);
				verordnung.Einnahme.add(monatlichEinnahme);
				break;

			default:
				break;
		}

		// The base handling runs only after the entries have been rebuilt.
		super.onClickBottomButtonRight(v);
	}

	/**
	 * Finds and wires every control, restores saved state, reads the date range from the intent
	 * and builds the selectable periods, before onResumeList loads any prescription.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.medikament_edit_dosierplan);

		// Titel ohne das erste '*' setzen
		setTitleAndSubtitleText(this.getString(R.string.medikament_edit_dosierplan).replaceFirst("\\*", ""), "");

		periodeSpinner = (LabelSpinner) findViewById(R.id.medikament_edit_zeitplan_periode);
		periodeSpinner.initCustomList();
		// The custom data types 2001, 2002 and 2003 given to the period, day and weekday spinners
		// are the request codes handleActivityResult checks.
		periodeSpinner.setDataType(2001);
		periodeSpinner.setSelectedValue(VerordnungPeriode.Taeglich.Id, VerordnungPeriode.Taeglich.toString());
		periodeSpinner.setOnShowChooseListActivity(new DosierplanListeners(MedikamentEditDosierplan.this, 0));

		intervallPicker = (LabelNumberPicker) findViewById(R.id.medikament_edit_zeitplan_alle);
		intervallPicker.setOnNumberChangedListener(controlChangeListener);
		einheitSpinner = (LabelSpinner) findViewById(R.id.medikament_edit_periode_einheit);
		einheitSpinner.setDataType(GlobalInit.GlobalInitType.MEDIKAMENT_EINHEIT);
		einheitSpinner.setOnShowChooseListActivity(this);

		variableMengeSwitch = (LabelSwitch) findViewById(R.id.medikament_edit_variabele_menge);
		variableMengeSwitch.setOnCheckedChangeListener(new DosierplanListeners(MedikamentEditDosierplan.this, 1));

		einmaligMengePicker = (LabelDecimalPicker) findViewById(R.id.medikament_edit_periode_einmalig_menge);
		// Amount pickers step in quarters, e.g. 1.0 to 1.25 to 1.5.
		einmaligMengePicker.stepValue = 0.25;
		einmaligMengePicker.updateDecrementDescription();
		einmaligMengePicker.setOnNumberChangedListener(controlChangeListener);

		einmaligZeiraumSpinner = (LabelSpinner) findViewById(R.id.medikament_edit_periode_einmalig_zeitraum);
		einmaligZeiraumSpinner.setDataType(GlobalInit.GlobalInitType.ZEITRAUM);
		einmaligZeiraumSpinner.setOnShowChooseListActivity(this);

		einmaligUhrzeitPicker = (LabelTimePicker) findViewById(R.id.medikament_edit_periode_einmalig_uhrzeit);
		MedikamentDateClickListener einmaligClickListener = new MedikamentDateClickListener(MedikamentEditDosierplan.this, 0);
		einmaligUhrzeitPicker.timeListener = this;
		einmaligUhrzeitPicker.clickListener = einmaligClickListener;

		bedarfMengePicker = (LabelDecimalPicker) findViewById(R.id.medikament_edit_periode_bedarf_menge);
		bedarfMengePicker.stepValue = 0.25;
		bedarfMengePicker.updateDecrementDescription();
		bedarfMengePicker.setOnNumberChangedListener(controlChangeListener);
		bedarfMaxMengeSwitch = (LabelSwitch) findViewById(R.id.medikament_edit_periode_bedarf_max_menge);
		bedarfMaxMengeSwitch.setOnCheckedChangeListener(
				new DosierplanListeners(MedikamentEditDosierplan.this, 2));
		bedarfMenge24Picker = (LabelDecimalPicker) findViewById(R.id.medikament_edit_periode_bedarf_menge24);
		bedarfMenge24Picker.stepValue = 0.25;
		bedarfMenge24Picker.setOnNumberChangedListener(controlChangeListener);
		bedarfMaxMenge24Switch = (LabelSwitch) findViewById(R.id.medikament_edit_periode_bedarf_max_menge24);
		bedarfMaxMenge24Switch.setOnCheckedChangeListener(
				new DosierplanListeners(MedikamentEditDosierplan.this, 3));
		einzelgabeMaxSwitch = (LabelSwitch) findViewById(R.id.medikament_edit_periode_bedarf_einzelgabe_max);
		einzelgabeMaxSwitch.setOnCheckedChangeListener(
				new DosierplanListeners(MedikamentEditDosierplan.this, 4));
		einzelgabeAnzahlPicker = (LabelNumberPicker) findViewById(R.id.medikament_edit_periode_bedarf_einzelgabe_anzahl);
		einzelgabeAnzahlPicker.setOnNumberChangedListener(controlChangeListener);
		pauseSwitch = (LabelSwitch) findViewById(R.id.medikament_edit_periode_bedarf_pause);
		pauseSwitch.setOnCheckedChangeListener(new DosierplanListeners(MedikamentEditDosierplan.this, 5));
		pauseStundenPicker = (LabelNumberPicker) findViewById(R.id.medikament_edit_periode_bedarf_pause_stunden);
		pauseStundenPicker.setOnNumberChangedListener(controlChangeListener);

		taeglichMengePicker = (LabelDecimalPicker) findViewById(R.id.medikament_edit_periode_tgl_menge);
		taeglichMengePicker.stepValue = 0.25;
		taeglichMengePicker.updateDecrementDescription();
		taeglichMengePicker.setOnNumberChangedListener(controlChangeListener);
		taeglichIntervallPicker = (LabelNumberPicker) findViewById(
				R.id.medikament_edit_periode_bedarf_tgl_intervall_min);
		// Default interval before any prescription is loaded; updatePeriodeFields replaces it only
		// when the TaeglichPeriodisch plan has one entry.
		taeglichIntervallPicker.setValue(120);
		taeglichIntervallPicker.setOnNumberChangedListener(controlChangeListener);

		taeglichBeginnPicker = (LabelTimePicker) findViewById(R.id.medikament_edit_periode_tgl_beginn);
		// The begin time defaults to 8:00; the end time gets no default here.
		taeglichBeginnPicker.setTime(new MyDateTime(8, 0));
		taeglichBeginnPicker.setOnShowTimePickerListener(this);
		taeglichEndePicker = (LabelTimePicker) findViewById(R.id.medikament_edit_periode_tgl_ende);
		taeglichEndePicker.setOnShowTimePickerListener(this);

		monatlichAmMengePicker = (LabelDecimalPicker) findViewById(R.id.medikament_edit_periode_monatlich_am_menge);
		monatlichAmMengePicker.stepValue = 0.25;
		monatlichAmMengePicker.updateDecrementDescription();
		monatlichAmMengePicker.setOnNumberChangedListener(controlChangeListener);
		monatlichAmUhrzeitPicker = (LabelTimePicker) findViewById(R.id.medikament_edit_periode_monatlich_am_uhrzeit);
		MedikamentDateClickListener monatlichAmClickListener = new MedikamentDateClickListener(MedikamentEditDosierplan.this, 1);
		monatlichAmUhrzeitPicker.timeListener = this;
		monatlichAmUhrzeitPicker.clickListener = monatlichAmClickListener;
		monatlichAmZeitraumSpinner = (LabelSpinner) findViewById(R.id.medikament_edit_periode_monatlich_am_zeitraum);
		monatlichAmZeitraumSpinner.setDataType(GlobalInit.GlobalInitType.ZEITRAUM);
		monatlichAmZeitraumSpinner.setOnShowChooseListActivity(this);

		monatlichAmValues = MedikamentMonatlichAmValues.getMonatlichAm();
		monatlichAmTagSpinner = (LabelSpinner) findViewById(R.id.medikament_edit_periode_monatlich_am_periode1);
		monatlichAmTagSpinner.initCustomList();
		monatlichAmTagSpinner.setDataType(2002);
		// Day and weekday spinners start with the Taeglich id and label; updatePeriodeFields
		// replaces both for a MonatlichAm prescription.
		monatlichAmTagSpinner.setSelectedValue(VerordnungPeriode.Taeglich.Id, VerordnungPeriode.Taeglich.toString());
		monatlichAmTagSpinner.setOnShowChooseListActivity(new DosierplanListeners(MedikamentEditDosierplan.this, 6));

		wochentagValues = MedikamentMonatlichAmValues.getWochentage();
		monatlichAmWochentagSpinner = (LabelSpinner) findViewById(R.id.medikament_edit_periode_monatlich_am_periode2);
		monatlichAmWochentagSpinner.initCustomList();
		monatlichAmWochentagSpinner.setDataType(2003);
		monatlichAmWochentagSpinner.setSelectedValue(VerordnungPeriode.Taeglich.Id, VerordnungPeriode.Taeglich.toString());
		monatlichAmWochentagSpinner.setOnShowChooseListActivity(new DosierplanListeners(MedikamentEditDosierplan.this, 7));

		listeMengePicker = (LabelDecimalPicker) findViewById(R.id.medikament_edit_periode_liste_menge);
		listeMengePicker.stepValue = 0.25;
		listeMengePicker.updateDecrementDescription();
		listeMengePicker.setOnNumberChangedListener(controlChangeListener);

		zeitplanListLayout = (LinearLayout) findViewById(R.id.medikament_edit_periode_liste_zeitplan);

		// Restoring the factory keeps unsaved list edits, and restoring savedPeriode stops
		// onResumeList from taking a new snapshot after recreation.
		if (savedInstanceState != null)
		{
			planungFactory = (PlanungZeitFactory) savedInstanceState.getSerializable(
					"SAVED_INSTANCESTATE_ZEITPLAN");
			savedPeriode = savedInstanceState.getInt("SAVED_INSTANCE_PERIODE", -1);
			savedAttribute = savedInstanceState.getInt("SAVED_INSTANCE_ATTRIBUTE", -1);
			savedMenge = savedInstanceState.getInt("SAVED_INSTANCE_MENGE", -1);
			savedEinheitId = savedInstanceState.getInt("SAVED_INSTANCE_EINHEIT_ID", -1);
			savedEinnahme = (MyArrayList) savedInstanceState.getSerializable("SAVED_INSTANCE_OLD_EINNAHME");
		}

		abDatum = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_AB");
		bisDatum = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_BIS");

		// auswählbare Perioden, EinmalZeitraum nur mit Enddatum
		boolean ohneBisDatum = MyDateTime.isNullOrEmpty(bisDatum);
		// Builds the period choices; with a non-empty bisDatum the list holds nine entries,
		// otherwise eight without EinmalZeitraum.
		MyArrayList periodeList = new MyArrayList();
		periodeList.add(new StringValue(VerordnungPeriode.Einmalig.toString(), VerordnungPeriode.Einmalig.Id));
		periodeList.add(new StringValue(VerordnungPeriode.NachBedarf.toString(), VerordnungPeriode.NachBedarf.Id));
		periodeList.add(new StringValue(VerordnungPeriode.Taeglich.toString(), VerordnungPeriode.Taeglich.Id));
		periodeList.add(new StringValue(VerordnungPeriode.Woechentlich.toString(), VerordnungPeriode.Woechentlich.Id));
		periodeList.add(new StringValue(VerordnungPeriode.Monatlich.toString(), VerordnungPeriode.Monatlich.Id));
		// MonatlichAm uses a resource label, unlike the other periods, which use their enum text.
		periodeList.add(new StringValue(Global.context.getString(R.string.periode_monatlich_am), VerordnungPeriode.MonatlichAm.Id));
		periodeList.add(new StringValue(VerordnungPeriode.TaeglichPeriodisch.toString(), VerordnungPeriode.TaeglichPeriodisch.Id));
		periodeList.add(new StringValue(VerordnungPeriode.Zyklisch.toString(), VerordnungPeriode.Zyklisch.Id));
		if (!ohneBisDatum)
		{
			periodeList.add(new StringValue(VerordnungPeriode.EinmalZeitraum.toString(), VerordnungPeriode.EinmalZeitraum.Id));
		}
		periodeValues = periodeList;

		// Read-only screens get no cancel and apply buttons.
		if (!readOnly)
		{
			setBottomButtons(R.string.cancel, R.string.apply_bemerkung);
		}

		setContainerState(R.id.medikament_edit_card_periode, false);
		setContainerState(R.id.medikament_edit_card_periode_zeitplan, false);
	}

	/**
	 * Hides the add button when the screen is not editable or the selected period holds a single
	 * entry; the base menu is built afterwards and the menu always shown.
	 */
	@Override
	public final boolean onPrepareOptionsMenu(Menu menu)
	{
		int id = periodeSpinner.getSelectedId();

		if (!isEditable() ||
				id == VerordnungPeriode.Einmalig.Id ||
				id == VerordnungPeriode.NachBedarf.Id ||
				id == VerordnungPeriode.TaeglichPeriodisch.Id ||
				id == VerordnungPeriode.MonatlichAm.Id)
		{
			View buttonAdd = findViewById(R.id.buttonAdd);
			if (buttonAdd != null)
				buttonAdd.setVisibility(View.GONE);
		}

		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState)
	{
		// Keys match those read in onCreate; nothing is written before a prescription and plan
		// exist, and onCreate then falls back to -1.
		if (planungFactory != null && verordnung != null)
		{
			savedInstanceState.putSerializable("SAVED_INSTANCESTATE_ZEITPLAN", planungFactory);
			savedInstanceState.putInt("SAVED_INSTANCE_PERIODE", savedPeriode);
			savedInstanceState.putInt("SAVED_INSTANCE_ATTRIBUTE", savedAttribute);
			savedInstanceState.putInt("SAVED_INSTANCE_MENGE", savedMenge);
			savedInstanceState.putInt("SAVED_INSTANCE_EINHEIT_ID", savedEinheitId);
			savedInstanceState.putSerializable("SAVED_INSTANCE_OLD_EINNAHME", savedEinnahme);
		}
		super.onSaveInstanceState(savedInstanceState);
	}

	// the edit check decides the add button too (onPrepareOptionsMenu hides it without)
	@Override
	public final boolean supportsSpeedDial()
	{
		return isEditable();
	}

	@Override
	public final void onSpeedDialDetached()
	{
		// Starts the entry editor for a new entry with the current period, unit, interval and date
		// range; its result returns as request 1002.
		Intent intent = new Intent(this, MedikamentEinnahmeEdit.class);

		intent.putExtra("IN_PARAM_READONLY", false);
		intent.putExtra("IN_PARAM_PERIODE_ID", periodeSpinner.getSelectedId());
		intent.putExtra("IN_PARAM_EINHEIT_ID", einheitSpinner.getSelectedId());
		intent.putExtra("IN_PARAM_ALLE_X", intervallPicker.getValue());
		intent.putExtra("IN_PARAM_AB", abDatum);
		intent.putExtra("IN_PARAM_BIS", bisDatum);
		intent.putExtra("IN_PARAM_IS_VITAL_ABHAENGIG", verordnung.hasVariableMenge());

		startActivityWithRequestCode(1002, intent);
	}

	@Override
	public final List getPflichtFelder()
	{
		// Collects mandatory-field warnings; amount, interval, end date and entry checks read the
		// prescription as last written, while the NachBedarf and MonatlichAm amounts come straight
		// from the pickers.
		MyArrayList warnings = new MyArrayList();

		warnings.addWithoutNull(periodeSpinner.getPflichtFeld());

		int periode = periodeSpinner.getSelectedId();

		if (periode == VerordnungPeriode.Taeglich.Id ||
				periode == VerordnungPeriode.Woechentlich.Id ||
				periode == VerordnungPeriode.Monatlich.Id ||
				periode == VerordnungPeriode.MonatlichAm.Id)
		{
			// For these periods an interval of 0 or less adds a warning and marks the interval
			// picker, e.g. AlleXPerioden 0 fails, 1 passes.
			if (verordnung.AlleXPerioden <= 0)
			{
				warnings.add(new PflichtFeld(this.getString(R.string.medikament_edit_zeitplan_periode_alle_x_monat),
						2, 0));
				intervallPicker.setErrorFromResource(R.string.warning_medikament_allex);
			}
		}

		if (periode == VerordnungPeriode.NachBedarf.Id)
		{
			if (bedarfMengePicker.getValue() <= 0)
			{
				warnings.add(new PflichtFeld(R.string.medikament_edit_zeitplan_menge));
				bedarfMengePicker.setErrorFromResource(R.string.warning_medikament_maximale_menge);
			}

			// The 24-hour maximum may not be below one dose, e.g. dose 2 with a 24-hour value of
			// 1.5 gives a warning, 2 passes.
			if (bedarfMenge24Picker.getValue() < bedarfMengePicker.getValue())
			{
				warnings.add(new PflichtFeld(this.getString(R.string.medikament_edit_zeitplan_dosierung),
						2, 0));
				bedarfMenge24Picker.setErrorFromResource(R.string.warning_medikament_maximale_menge24h);
			}

			if (einzelgabeMaxSwitch.getChecked() &&
					einzelgabeAnzahlPicker.getValue() <= 0)
			{
				warnings.add(new PflichtFeld(this.getString(R.string.medikament_edit_zeitplan_einzelgabe_max),
						2));
				einzelgabeAnzahlPicker.setErrorFromResource(R.string.warning_medikament_maximale_einzelgaben);
			}
		}
		else if (periode == VerordnungPeriode.Einmalig.Id ||
				periode == VerordnungPeriode.TaeglichPeriodisch.Id)
		{
			if (verordnung.getMenge() <= 0)
			{
				warnings.add(new PflichtFeld(R.string.medikament_edit_zeitplan_menge));
			}
		}
		else if (periode == VerordnungPeriode.Taeglich.Id)
		{
			if (verordnung.getMenge() <= 0)
			{
				warnings.add(new PflichtFeld(R.string.medikament_edit_zeitplan_menge_tag));
			}
		}
		else if (periode == VerordnungPeriode.Woechentlich.Id)
		{
			if (verordnung.getMenge() <= 0)
			{
				warnings.add(new PflichtFeld(R.string.medikament_edit_zeitplan_menge_woche));
			}
		}
		else if (periode == VerordnungPeriode.Monatlich.Id)
		{
			if (verordnung.getMenge() <= 0)
			{
				warnings.add(new PflichtFeld(R.string.medikament_edit_zeitplan_menge_monat));
			}
		}
		else if (periode == VerordnungPeriode.Zyklisch.Id)
		{
			// A cycle length must be between 3 and 400: 2 and 401 fail, 3 and 400 pass.
			if (verordnung.AlleXPerioden <= 2 ||
					verordnung.AlleXPerioden > 400)
			{
				warnings.add(new PflichtFeld(R.string.warning_medikament_zyklus_range));
			}
		}
		else if (periode == VerordnungPeriode.MonatlichAm.Id)
		{
			if (monatlichAmMengePicker.getValue() <= 0)
			{
				warnings.add(new PflichtFeld(R.string.medikament_edit_zeitplan_menge));
			}
		}
		else if (periode == VerordnungPeriode.EinmalZeitraum.Id)
		{
			if (MyDateTime.isNullOrEmpty(verordnung.BisDatum))
			{
				warnings.add(new PflichtFeld(R.string.medikament_edit_zeitplan_letztmalig));
			}
		}

		// Every period except NachBedarf needs at least one entry in the prescription.
		if (periode != VerordnungPeriode.NachBedarf.Id)
		{
			if (verordnung.Einnahme.size() == 0)
			{
				warnings.add(new PflichtFeld(R.string.warning_medikament_einnahmeplan));
			}
		}

		return warnings;
	}

	@Override
	public final boolean isEditable()
	{
		// Editing needs both the module's edit permission and a screen that is not read-only;
		// supportsSpeedDial and onPrepareOptionsMenu rely on this.
		return AppContext.medicationPrescriptionModule.canEdit() && !readOnly;
	}

	/**
	 * Removes the given entry from the factory plan and the adapter, refreshes the list and
	 * reloads the total amount from the prescription; a null item or prescription is ignored.
	 */
	@Override
	public final void bind(View view, Object item)
	{
		PeriodItem currentItem = (PeriodItem) item;

		if (currentItem == null || verordnung == null)
			return;

		planungFactory.remove(currentItem);
		listAdapter.remove(currentItem);
		listAdapter.notifyDataSetChanged();

		listeMengePicker.setValue(verordnung.getMenge());
	}

	/**
	 * Opens the entry editor for the tapped entry; handleActivityResult expects it back as
	 * OUT_PARAM_PLANUNG_ITEM under request 1003 to replace it.
	 */
	@Override
	public final void onSingleItemClick(View view, int position, long id)
	{
		if (listAdapter == null || readOnly)
			return;

		PeriodItem item = (PeriodItem) listAdapter.getItem(position);

		if (item == null)
			return;

		Intent intent = new Intent(this, MedikamentEinnahmeEdit.class);

		// Whether the entry editor opens read-only depends on the module's canEditOrder for this
		// prescription, not on this screen's isEditable.
		intent.putExtra("IN_PARAM_READONLY", !AppContext.medicationPrescriptionModule.canEditOrder(verordnung));
		intent.putExtra("IN_PARAM_PERIODE_ID", periodeSpinner.getSelectedId());
		intent.putExtra("IN_PARAM_PLANUNG_ITEM", item);
		intent.putExtra("IN_PARAM_EINHEIT_ID", einheitSpinner.getSelectedId());
		intent.putExtra("IN_PARAM_ALLE_X", intervallPicker.getValue());
		intent.putExtra("IN_PARAM_AB", abDatum);
		intent.putExtra("IN_PARAM_BIS", bisDatum);
		intent.putExtra("IN_PARAM_IS_VITAL_ABHAENGIG", verordnung.hasVariableMenge());

		startActivityWithRequestCode(1003, intent);
	}
}
