/*
 * Shows and edits one item of a care visit, which is a Leistung, a Massnahme or a medication, in
 * its own activity. onCreate binds the views, attaches listeners and locks controls when
 * isReadOnly holds. refreshControls then loads the item, its visit and the matching catalog entry
 * through lazy getters and shows only the controls that fit the item's kind. Results from picker
 * screens return through onActivityResultReceived, which updates the spinners and saves at once
 * for a new Leistung, Massnahme or remark. onConfirm copies the controls back into the item, saves
 * it, removes the shared appStateStore keys and finishes. For a time-based Leistung with single
 * stopping, a Timer refreshes the running duration until onDestroy.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.content.Intent;
import unnamed.DoubleValueListener;
import unnamed.EinsatzRules;
import unnamed.AppServices;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzItemSyncStatus;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Leistung;
import de.peltevia.vivendimobil.data.classes.LeistungStandards;
import de.peltevia.vivendimobil.data.classes.MassnahmeDetailAnsicht;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBild;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Standard;
import de.peltevia.vivendimobil.data.classes.StandardDokumentVerknuepfung;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelNumberPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Timer;

import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.EinsatzFormatter;
import unnamed.EinsatzItemEditClickListener;
import unnamed.EinsatzItemEditHandler;
import unnamed.FilterDefaults;
import unnamed.MedikamentDosageWarningListener;
import unnamed.AppContext;
import unnamed.SegmentListener;
import unnamed.UiActionRunnable;
import unnamed.UiThreadTask;

public class EinsatzItemEdit extends BaseActivity implements SegmentListener {
	/**
	 * Cached by getEinsatzItem; null until the first call, and a failed lookup leaves it null so
	 * the next call tries again.
	 */
	public EinsatzItem item = null;
	/**
	 * Set in refreshControls or by a Leistung picker result; getDokumentVerknuepfungen returns an
	 * empty list while it and massnahme are both null.
	 */
	public Leistung leistung = null;
	public Standard massnahme = null;
	/**
	 * Cached by getEinsatz the same way as item.
	 */
	public Einsatz einsatz = null;
	/**
	 * Read from the intent at each refreshControls, 0 when absent; onUpdate leaves the client
	 * extra out while it is 0.
	 */
	public int klientId = 0;

	public static final int UNSET_VALUE = 0;

	/**
	 * Looks the visit up by the external id in IN_PARAM_EINSATZ_ID, with -1 as the id when the
	 * extra is missing.
	 */
	public final Einsatz getEinsatz() {
		if(einsatz == null) {
			einsatz = FilterDefaults.einsatzManager.findByExtId(getIntent().getIntExtra("IN_PARAM_EINSATZ_ID", -1));
		}
		return einsatz;
	}

	@Override
	public final boolean isReadOnly() {
		// Evaluated afresh on each call, so a visit that gains a billed item is treated as
		// read-only from the next check on.
		return readOnly
		   || AppContext.careVisitsModule.hasBilledItem(getEinsatz());
	}

	/**
	 * Loads by the id in IN_PARAM_LEITZUORD_ID, -1 when missing, and casts the DAO result to
	 * EinsatzItem.
	 */
	public final EinsatzItem getEinsatzItem() {
		if(item == null) {
			item = (EinsatzItem) AppServices.einsatzItemRepository.dao.findById(getIntent().getIntExtra("IN_PARAM_LEITZUORD_ID", -1));
		}
		return item;
	}

	/**
	 * Does nothing when no item could be loaded; otherwise marks the item modified before storing
	 * it, and uses the field directly because the getter has just filled it.
	 */
	public final void saveItem() {
		if(getEinsatzItem() != null) {
			item.setModified();
			AppServices.einsatzItemRepository.saveEinsatzItem(item, false);
		}
	}

	// Views
	public LabelSpinner leistungSpinner;
	public BemerkungView bemerkungView;
	public LabelTextPicker preisPicker;
	public LabelSwitch switchZeitbasiert;
	public LabelSwitch switchDurchgefuehrt;
	public LabelSwitch switchDauerFix;
	public LabelNumberPicker anzahlPicker;
	public LabelNumberPicker dauerPicker;
	public LabelDecimalPicker dosierungPicker;

	public TextView sollMinView;
	public TextView istMinView;
	public MaterialButton startStopButton;
	public ImageView medikamentBild1;
	public ImageView medikamentBild2;
	public ImageView medikamentBild3;

	public LabelSpinner abrechnungsStatusSpinner;
	public LabelSpinner hilfeformSpinner;
	public LabelSpinner zweitHdzSpinner;

	public LabelSpinner dateiablageSpinner;
	public MyImageButton dateiablageButton;
	/**
	 * Set by updateDateiablageIcon: true when the selected document has no stored content, so the
	 * button shows the download icon.
	 */
	public boolean dateiablageIstInhaltFrei = false;
	/**
	 * True until the first refresh with linked documents preselects the first one; later refreshes
	 * keep the user's choice and only update the icon.
	 */
	public boolean dateiablageNeedsLoad = true;
	/** Updates the running duration every second; one at a time, cancelled in onDestroy. */
	public Timer dauerTimer = null;

	/**
	 * The layout must be set before any findViewById, and every binding here comes before the
	 * enable calls at the end, which need the views.
	 */
	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.einsatz_item_edit);

		// The picture card stays hidden unless refreshControls finds a stored picture for a
		// medication.
		findViewById(R.id.medikament_edit_card_medikamentbild).setVisibility(View.GONE);

		// With single stopping the start/stop bar is appended as the last child of content_view;
		// without it startStopButton, sollMinView and istMinView stay null, so updateDauerDisplay
		// must not run.
		if(AppContext.careVisitsModule.isEinzelnStoppen()) {
			LinearLayout contentView = findViewById(R.id.content_view);
			if(contentView != null) {
				View bottomBar = getLayoutInflater().inflate(R.layout.einsatz_item_edit_bottom_bar, null, false);
				contentView.addView(bottomBar);
				startStopButton = bottomBar.findViewById(R.id.leistzuord_details_start_stop);
				startStopButton.setText(getString(R.string.leistzuord_details_start));
				// startStopClickListener is a field initializer, so it already exists when
				// onCreate runs.
				startStopButton.setOnClickListener(startStopClickListener);
				// These views live in the inflated bar and are found through the activity only
				// because the bar was added to content_view just before.
				sollMinView = findViewById(R.id.leistzuord_details_soll_min);
				istMinView = findViewById(R.id.leistzuord_details_ist_min);
				// The bar stays hidden until updateZeitbasiertView decides the item is time-based
				// and the visit has begun.
				setViewVisibility(R.id.leistzuord_details_bottom_bar, View.GONE);
			}
		}

		leistungSpinner = findViewById(R.id.leistzuord_details_leistung);
		bemerkungView = findViewById(R.id.leistzuord_details_bemerkung);
		preisPicker = findViewById(R.id.leistzuord_details_preis);
		switchZeitbasiert = findViewById(R.id.leistzuord_details_zeitbasiert);
		switchDurchgefuehrt = findViewById(R.id.leistzuord_details_status);
		switchDauerFix = findViewById(R.id.leistzuord_details_checkdauer);
		anzahlPicker = findViewById(R.id.leistzuord_details_anzahl);

		dauerPicker = findViewById(R.id.leistzuord_details_dauer);
		// Duration changes go to the shared controlChangeListener, which marks the screen as
		// modified.
		dauerPicker.setOnNumberChangedListener(controlChangeListener);

		//Unterscheidung für Dosierung
		anzahlPicker.setOnNumberChangedListener(new EinsatzItemEditHandler(this, 0));

		// The listener has to be replaced before it is attached below; attaching first would leave
		// the dosage picker with the plain change listener.
		if(getEinsatzItem().isMedikament()) {
			decimalChangedListener = new MedikamentDosageWarningListener(this);
		}

		dosierungPicker = findViewById(R.id.leistzuord_details_dosierung);
		// The dose moves in quarter steps, for example 1.00 to 1.25, and both descriptions are
		// rebuilt so they match the new step.
		dosierungPicker.stepValue = 0.25;
		dosierungPicker.updateIncrementDescription();
		dosierungPicker.updateDecrementDescription();

		dosierungPicker.setOnNumberChangedListener(decimalChangedListener);

		medikamentBild1 = findViewById(R.id.medikament_edit_medikamentbild_1);
		medikamentBild2 = findViewById(R.id.medikament_edit_medikamentbild_2);
		medikamentBild3 = findViewById(R.id.medikament_edit_medikamentbild_3);

		// Each EinsatzItemEditHandler gets this activity and a distinct number for its case.
		switchDurchgefuehrt.setOnCheckedChangeListener(new EinsatzItemEditHandler(this, 1));
		switchDauerFix.setOnCheckedChangeListener(new EinsatzItemEditHandler(this, 2));
		switchZeitbasiert.setOnCheckedChangeListener(new EinsatzItemEditHandler(this, 3));

		leistungSpinner.setDataType(6);
		leistungSpinner.setOnShowChooseListActivity(new EinsatzItemEditHandler(this, 4));

		bemerkungView.setRemark(5, 4, getString(R.string.bemerkung_eingabe));
		bemerkungView.setOnShowBemerkungActivity(this);

		abrechnungsStatusSpinner = findViewById(R.id.leistzuord_details_abrechnungs_status);
		abrechnungsStatusSpinner.setDataType(54);
		// Results of this spinner's choose screen come back with its data type as the request
		// code, which onActivityResultReceived compares against.
		abrechnungsStatusSpinner.setOnShowChooseListActivity(this);

		// Hilfsform-Auswahl
		hilfeformSpinner = findViewById(R.id.leistzuord_details_massnahme_hilfeform);
		hilfeformSpinner.setDataType(GlobalInit.GlobalInitType.MASSNAHME_HILFEFORM);
		hilfeformSpinner.setOnShowChooseListActivity(this);

		// Zweites Handzeichen
		zweitHdzSpinner = findViewById(R.id.leistzuord_details_massnahme_zweit_hdz);
		zweitHdzSpinner.setOnShowChooseListActivity(new CallbackAdapter(this, 26));

		dateiablageSpinner = findViewById(R.id.leistzuord_details_dateiablage);
		dateiablageSpinner.setDataType(64);
		dateiablageSpinner.setOnShowChooseListActivity(this);

		dateiablageButton = findViewById(R.id.leistzuord_details_view_dateiablage);
		dateiablageButton.setColorFilter(getResources().getColor(R.color.colorIconTint), PorterDuff.Mode.SRC_ATOP);
		dateiablageButton.setOnClickListener(new EinsatzItemEditClickListener(this, 1));

		// The item's Leistung or Standard cannot be changed here, and the price always comes from
		// the catalog, so both stay disabled even when editing is allowed.
		leistungSpinner.setEnabled(false);
		switchDurchgefuehrt.setEnabled(!isReadOnly());
		switchDauerFix.setEnabled(!isReadOnly());
		anzahlPicker.setEnabled(!isReadOnly());
		dosierungPicker.setEnabled(!isReadOnly());
		dauerPicker.setEnabled(!isReadOnly());
		switchZeitbasiert.setEnabled(!isReadOnly());
		preisPicker.setReadOnly(true);
		preisPicker.setEnabled(false);
		abrechnungsStatusSpinner.setEnabled(!isReadOnly());
		hilfeformSpinner.setEnabled(!isReadOnly());
		zweitHdzSpinner.setEnabled(!isReadOnly());

		setContainerState(R.id.leistzuord_details_card_allgemein, false);
		setContainerState(R.id.leistzuord_details_card_dauer, false);
	}

	@Override
	public final void refreshControls() {
		// Can run several times; dateiablageNeedsLoad and the timer replacement keep repeated
		// refreshes from piling up work.
		klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);

		// Captured before any control is set, so updateMenu gets the modified state from before
		// this refresh.
		boolean orgChanges = modified;

		if(getEinsatzItem() != null) {
			EinsatzFormatter einsatzHelper = new EinsatzFormatter(this, getEinsatz());
			leistungSpinner.setSelectedValue(getEinsatzItem().getRefId(), einsatzHelper.getItemName(getEinsatzItem(), false).toString());

			switchDurchgefuehrt.setChecked(getEinsatzItem().isDurchgefuehrt());
			switchZeitbasiert.setCheckedInternal(getEinsatzItem().isZeitbasiert(), false);
			switchDauerFix.setChecked(getEinsatzItem().DauerFix);

			// When editing is allowed the duration is editable only with a fixed duration; a
			// Massnahme overrides this further down.
			if(!isReadOnly()) {
				dauerPicker.setEnabled(getEinsatzItem().DauerFix);
			}
			bemerkungView.setText(getEinsatzItem().Bemerkung);

			if(getEinsatzItem().isLeistung()) {
				leistung = AppServices.leistungRepository.findByExtId(getEinsatzItem().getLeistungId());

				leistungSpinner.setLabelText(getString(R.string.leistzuord_details_lbl_leistung));
				switchDurchgefuehrt.setLabelText(getString(R.string.leistzuord_details_check_leistung));
				switchDauerFix.setLabelText(getString(R.string.leistzuord_details_check_dauer_leistung));

				switchDauerFix.setVisibility(View.VISIBLE);
				bemerkungView.setVisibility(View.VISIBLE);

				if(leistung != null) {
					switchZeitbasiert.setLabelText(getString(R.string.leistzuord_details_zeitbasiert_leistung));
					// The price appears only when the price module flag is set and the Leistung
					// has a non-empty price; otherwise the picker keeps its layout visibility.
					if(AppContext.servicePricesModule.isFlagSet()
							&& !TextUtils.isEmpty(leistung.Preis)) {
						preisPicker.setVisibility(View.VISIBLE);
						preisPicker.setText(leistung.Preis);
					}
				}

				anzahlPicker.setVisibility(View.VISIBLE);
				dosierungPicker.setVisibility(View.GONE);
				medikamentBild1.setVisibility(View.GONE);
				medikamentBild2.setVisibility(View.GONE);
				medikamentBild3.setVisibility(View.GONE);

				anzahlPicker.setValue(getEinsatzItem().Anzahl);

				hilfeformSpinner.setVisibility(View.GONE);
			} else if(getEinsatzItem().isMassnahme()) {
				massnahme = (Standard) AppServices.standardRepository.dao.findById(getEinsatzItem().getMassnahmeId());

				leistungSpinner.setLabelText(getString(R.string.leistzuord_details_lbl_massnahme));
				switchDurchgefuehrt.setLabelText(getString(R.string.leistzuord_details_check_massnahme));
				switchDauerFix.setLabelText(getString(R.string.leistzuord_details_check_dauer_massnahme));
				switchZeitbasiert.setLabelText(getString(R.string.leistzuord_details_zeitbasiert_massnahme));

				if(AppContext.planningMeasuresModule.isLeistungSyncEnabled()
						&& getEinsatzItem().isMassnahme()) {
					// A missing sync status is first requested from the visit manager, and the
					// field is checked again because that call may fill it.
					if(getEinsatzItem().SyncMassnahmeStatus == null) {
						FilterDefaults.einsatzManager.syncMassnahmeBewilligung(getEinsatz(), getEinsatzItem(), false);
					}

					if(getEinsatzItem().SyncMassnahmeStatus != null) {
						EinsatzItemSyncStatus abrechnungsStatus = EinsatzItemSyncStatus.getById(getEinsatzItem().SyncMassnahmeStatus);
						abrechnungsStatusSpinner.setSelectedValue(abrechnungsStatus.Id, abrechnungsStatus.toString());

						boolean abrechnungsstatusAnzeigen;
						EinsatzItem syncItem = getEinsatzItem();
						if(syncItem != null && !syncItem.isLeistung() && syncItem.isMassnahme()) {
							GlobalInit ausblenden = DaoHolderMain.globalInitMassnahmeAnsichtDetailsDao.findById(MassnahmeDetailAnsicht.AbrechnungsstatusAusblenden.Id);
							// The status spinner is shown when no setting row exists or the row is
							// valid, and never in read-only mode.
							abrechnungsstatusAnzeigen = ausblenden == null || ausblenden.isValid();
						} else {
							abrechnungsstatusAnzeigen = false;
						}
						if(abrechnungsstatusAnzeigen && !isReadOnly()) {
							abrechnungsStatusSpinner.setVisibility(View.VISIBLE);
						}
					}
				}

				// The help form is offered only when the global rule allows it, the Standard was
				// found and it defines a help form.
				boolean hilfeformAnzeigen = !EinsatzRules.isHilfeformHidden()
						&& massnahme != null
						&& massnahme.hasHilfeform();

				if(hilfeformAnzeigen) {
					hilfeformSpinner.setSelectedNullable(getEinsatzItem().HilfeFormId, DaoHolderMain.globalInitMassnahmeHilfeformDao.describeById(getEinsatzItem().HilfeFormId));
					hilfeformSpinner.setVisibility(View.VISIBLE);
				} else {
					hilfeformSpinner.setVisibility(View.GONE);
				}

				boolean zweitHdzAnzeigen = getEinsatzItem().needsZweitHdz(massnahme);

				if(zweitHdzAnzeigen) {
					zweitHdzSpinner.setVisibility(View.VISIBLE);

					// The second signature is stored as a Handzeichen string, so it is mapped back
					// to a user to get the spinner id; an unknown one gives an empty selection.
					Benutzer benutzer = AppServices.benutzerRepository.findByHandzeichen(getEinsatzItem().HandzeichenZwei);
					if(benutzer != null) {
						zweitHdzSpinner.setSelectedNullable(benutzer.externalId, benutzer.Handzeichen);
					} else {
						zweitHdzSpinner.setSelectedNullable(null, "");
					}

					updateZweitHdzError();
				} else {
					zweitHdzSpinner.setVisibility(View.GONE);
				}

				anzahlPicker.setVisibility(View.GONE);
				dosierungPicker.setVisibility(View.GONE);
				// The count stays hidden but is still loaded, so onConfirm writes the same value
				// back.
				anzahlPicker.setValue(getEinsatzItem().Anzahl);

				// A finished Massnahme with no actual duration takes the planned one, for example
				// SollDauer 15 turns IstDauer 0 into 15; this changes the item in memory, before
				// the duration picker is filled below.
				if(getEinsatzItem().isDurchgefuehrt() && getEinsatzItem().IstDauer == 0) {
					getEinsatzItem().IstDauer = getEinsatzItem().SollDauer;
				}
			} else if(getEinsatzItem().isMedikament()) {
				leistungSpinner.setLabelText(getString(R.string.leistzuord_details_lbl_medikament));
				switchDurchgefuehrt.setLabelText(getString(R.string.leistzuord_details_check_medikament));
				switchDauerFix.setLabelText(getString(R.string.leistzuord_details_check_dauer_medikament));

				anzahlPicker.setVisibility(View.GONE);
				abrechnungsStatusSpinner.setVisibility(View.GONE);
				dosierungPicker.setVisibility(View.VISIBLE);
				// Anzahl holds the dose in hundredths: 125 becomes 1.25; the cast to double keeps
				// the division from truncating to 1.
				dosierungPicker.setValue((double) getEinsatzItem().Anzahl / 100);

				MedikamentVerordnung medikamentVerordnung = AppContext.medicationPrescriptionModule.getVerordnung(getEinsatzItem().RefPlanungId);
				if(medikamentVerordnung != null) {
					PlanungZeitFactory planungZeitFactory = new PlanungZeitFactory(medikamentVerordnung);
					planungZeitFactory.getMedikamentVerordnungFormatter(this);

					// Each of the up to three pictures is shown only when its decoded bytes are
					// non-empty; the others keep the GONE set for them earlier.
					MedikamentBild bild = AppServices.medikamentBildRepository.findLatestBild(medikamentVerordnung.MedikamentId);
					if(bild != null && bild.hasPictures()) {
						findViewById(R.id.medikament_edit_card_medikamentbild).setVisibility(View.VISIBLE);
						setContainerState(R.id.medikament_edit_card_medikamentbild, false);
						if((bild.DecodedBild1 != null) && bild.DecodedBild1.length > 0) {
							medikamentBild1.setVisibility(View.VISIBLE);
							medikamentBild1.setImageBitmap(bild.getImageBitmap(bild.DecodedBild1, false));
						}
						if((bild.DecodedBild2 != null) && bild.DecodedBild2.length > 0) {
							medikamentBild2.setVisibility(View.VISIBLE);
							medikamentBild2.setImageBitmap(bild.getImageBitmap(bild.DecodedBild2, false));
						}
						if((bild.DecodedBild3 != null) && bild.DecodedBild3.length > 0) {
							medikamentBild3.setVisibility(View.VISIBLE);
							medikamentBild3.setImageBitmap(bild.getImageBitmap(bild.DecodedBild3, false));
						}
					}
				}
			}

			dauerPicker.setValue(getEinsatzItem().getDauer());

			// The duration card is always shown for a Leistung, for a Massnahme unless a
			// DauerAusblenden row exists that is not valid, and never for a medication.
			boolean dauerAnzeigen;
			EinsatzItem dauerItem = getEinsatzItem();
			if(dauerItem == null) {
				dauerAnzeigen = false;
			} else if(dauerItem.isLeistung()) {
				dauerAnzeigen = true;
			} else if(dauerItem.isMassnahme()) {
				GlobalInit ausblenden = DaoHolderMain.globalInitMassnahmeAnsichtDetailsDao.findById(MassnahmeDetailAnsicht.DauerAusblenden.Id);
				dauerAnzeigen = ausblenden == null || ausblenden.isValid();
			} else {
				dauerAnzeigen = false;
			}
			if(dauerAnzeigen) {
				setViewVisibility(R.id.leistzuord_details_card_dauer, View.VISIBLE);
				// For a Massnahme, editing the duration follows only read-only mode, which
				// replaces the DauerFix rule applied above; a Leistung keeps that rule.
				if(getEinsatzItem().isMassnahme() && !isReadOnly()) {
					dauerPicker.setEnabled(true);
				} else if(getEinsatzItem().isMassnahme() && isReadOnly()) {
					dauerPicker.setEnabled(false);
				}
			} else {
				setViewVisibility(R.id.leistzuord_details_card_dauer, View.GONE);
			}

			// For a time-based Leistung this may start the per-second timer.
			updateZeitbasiertView();

			// && binds tighter than ||, so the item needs a Leistung with an external id or a
			// Standard with an external id.
			final boolean weHaveASource = getEinsatzItem().isLeistung() && (leistung != null) && (leistung.externalId != null)
					|| getEinsatzItem().isMassnahme() && (massnahme != null) && (massnahme.externalId != null);

			final boolean weHaveAttachments = getDokumentVerknuepfungen().size() > 0;

			boolean isDateiablageActive = AppContext.fileStorageModule.isFlagSet()
					&& weHaveASource
					&& weHaveAttachments;

			if(isDateiablageActive) {
				MyArrayList<StandardDokumentVerknuepfung> list = getDokumentVerknuepfungen();
				// The first active refresh stores the source entry and whether it is a Standard in
				// appStateStore for the document screens, then preselects the first linked
				// document; onConfirm removes these keys again.
				if(list.size() > 0 && dateiablageNeedsLoad) {
					setContainerState(R.id.leistzuord_details_card_dateiablage, false);
					if(getEinsatzItem().isLeistung()) {
						AppServices.appStateStore.setValue("SAVED_SELECTED_LEISTUNG", leistung);
						AppServices.appStateStore.setValue("IS_SAVED_EINSATZ_ITEM_STD", Boolean.FALSE);
					} else if(getEinsatzItem().isMassnahme()) {
						AppServices.appStateStore.setValue("SAVED_SELECTED_STANDARD", massnahme);
						AppServices.appStateStore.setValue("IS_SAVED_EINSATZ_ITEM_STD", Boolean.TRUE);
					}
					dateiablageSpinner.setSelectedValue(list.get(0).externalId, list.get(0).DokumentName);
					dateiablageNeedsLoad = false;
					updateDateiablageIcon();
				} else {
					if(list.size() == 0) {
						dateiablageSpinner.setSelectedValue(-1, "");
					} else {
						updateDateiablageIcon();
					}
				}
			} else {
				dateiablageSpinner.setVisibility(View.GONE);
				dateiablageButton.setVisibility(View.GONE);
				View header = findViewById(R.id.leistzuord_details_dateiablage_header);
				// The header view is optional in the layout, so it is only hidden when present.
				if(header != null) {
					header.setVisibility(View.GONE);
				}
			}

			updateMenu(orgChanges);
		}

		// Runs even when no item was found, so the refresh indicator always stops.
		setRefreshing(false);

		super.refreshControls();
	}

	/**
	 * For a Leistung, collects the documents of every Standard linked to it, in reihenfolge order,
	 * for the current client; for a Massnahme, only those of its own Standard. It depends on
	 * leistung or massnahme already being loaded, and a medication always yields an empty list.
	 */
	public final MyArrayList<StandardDokumentVerknuepfung> getDokumentVerknuepfungen() {
		MyArrayList<StandardDokumentVerknuepfung> list = new MyArrayList<>();
		if(getEinsatzItem().isLeistung() && (leistung != null)) {
			// The id is passed as a string argument for the leistungRef placeholder in the query.
			String[] args = new String[] { leistung.externalId.toString() };
			ArrayList<LeistungStandards> standardsCollection = (ArrayList<LeistungStandards>) DaoHolderKatalog.leistungStandards
					.findList("leistungRef=?", "reihenfolge", args);
			for(LeistungStandards leistungStandards : standardsCollection) {
				list.addAll(AppServices.verknuepfteDokumenteService.findStandardDokumentVerknuepfungen(leistungStandards.StandardId, klientId));
			}
			return list;
		}

		if(getEinsatzItem().isMassnahme() && (massnahme != null)) {
			list.addAll(AppServices.verknuepfteDokumenteService.findStandardDokumentVerknuepfungen(massnahme.externalId.intValue(), klientId));
		}

		return list;
	}

	@Override
	public final void onUpdate(int kind, int maxChars, String text) {
		StringBuilder header = new StringBuilder(getString(R.string.choose_bemerkung_header)).append(" ").append(getString(R.string.leistzuord_details_lbl_leistung));
		Intent intent = new Intent(this, ChooseBemerkung.class);
		intent.putExtra("IN_PARAM_TYPE", kind);
		intent.putExtra("IN_PARAM_TEXT", text);
		intent.putExtra("IN_PARAM_HEADER", header.toString());
		intent.putExtra("IN_PARAM_READONLY", isReadOnly());
		intent.putExtra("IN_PARAM_MAX_LENGTH", maxChars);
		// The client id is passed only once refreshControls has read a non-zero value.
		if(klientId != 0) {
			intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
		}
		startActivityWithRequestCode(1001, intent);
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		// Only accepted results change anything here, but every result is still passed on to
		// onActivityResult at the end.
		if(resultCode == RESULT_OK) {
			if(requestCode == 1002) {
				// A newly chosen Leistung replaces name, price and time-based flag; if the
				// duration is not fixed, the duration resets to the catalog Zeitwert, for example
				// 30, and the count to 1. The item is saved at once.
				int leistungId = data.getIntExtra("OUT_PARAM_SELECTED_INDEX", 0);
				leistung = AppServices.leistungRepository.findByExtId(leistungId);
				if(getEinsatzItem() != null) {
					leistungSpinner.setSelectedValue(leistungId, leistung.Bezeichnung);
					preisPicker.setText(leistung.Preis);

					getEinsatzItem().Zeitbasiert = leistung.isZeitbasiert();
					switchZeitbasiert.setCheckedInternal(getEinsatzItem().isZeitbasiert(), true);
					if(!switchDauerFix.getChecked()) {
						dauerPicker.setValue(leistung.Zeitwert);
						anzahlPicker.setValue(1);
					}
					saveItem();
					updateMenu(true);
				}
			} else if (requestCode == 1003) {
				// A chosen Standard is applied the same way; nothing changes if no Standard has
				// that id.
				int stdId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				massnahme = (Standard) AppServices.standardRepository.dao.findById(stdId);
				if(massnahme != null) {
					if(getEinsatzItem() != null) {
						leistungSpinner.setSelectedValue(stdId, massnahme.Bezeichnung);
						if(!switchDauerFix.getChecked()) {
							dauerPicker.setValue(massnahme.Zeitwert);
							anzahlPicker.setValue(1);
						}
						saveItem();
						updateMenu(true);
					}
				}
			} else if (requestCode == 1001) {
				// The remark screen returns the text under the same key it received it.
				String text = data.getStringExtra("IN_PARAM_TEXT");
				// A change, if only in letter case, is saved.
				if(text.compareTo(bemerkungView.getText()) != 0) {
					getEinsatzItem().Bemerkung = text;
					bemerkungView.setText(text);
					saveItem();
				}
			} else if (requestCode == abrechnungsStatusSpinner.dataType.intValue()) {
				// Only the spinner changes here; onConfirm copies the value into
				// SyncMassnahmeStatus.
				int itemId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String itemText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				abrechnungsStatusSpinner.setSelectedValue(itemId, itemText);
				// Status wird in onSave übernommen
			} else if (requestCode == hilfeformSpinner.dataType.intValue()) {
				int itemId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String itemText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				// Written to HilfeFormId in onConfirm unless help forms are hidden.
				hilfeformSpinner.setSelectedValue(itemId, itemText);
			} else if (requestCode == 1004) {
				// The user id is read from OUT_PARAM_SELECTED_BENUTZER_ID, otherwise from
				// OUT_PARAM_BENUTZER_ID, otherwise 0; an unknown id leaves the spinner unchanged.
				int benutzerId = data.getIntExtra("OUT_PARAM_SELECTED_BENUTZER_ID",
						data.getIntExtra("OUT_PARAM_BENUTZER_ID", 0));

				Benutzer benutzer = (Benutzer) AppServices.benutzerRepository.dao.findById(benutzerId);
				if(benutzer != null) {
					zweitHdzSpinner.setSelectedValue(benutzerId, benutzer.Handzeichen);
					updateZweitHdzError();
				}
			} else if (requestCode == dateiablageSpinner.dataType.intValue()) {
				int dateiablageId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String dateiablageDesc = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				dateiablageSpinner.setSelectedValue(dateiablageId, dateiablageDesc);
				updateDateiablageIcon();
			}
		}
		// Forwarded for every request and result code, including ones that were not OK.
		this.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Needs the single-stopping bar, since it writes to startStopButton and istMinView. With
	 * isInit the button label and editing are set from the status: a begun item locks the controls
	 * and offers stop, a planned or finished one offers start and unlocks by read-only mode, any
	 * other status leaves them as they are. The duration is then shown in both places.
	 */
	public final void updateDauerDisplay(boolean isInit) {
		if(getEinsatzItem() != null) {
			if(isInit) {
				if(getEinsatzItem().Status == EinsatzStatus.BEGONNEN.Id) {
					startStopButton.setText(getString(R.string.leistzuord_details_stop));
					switchDurchgefuehrt.setEnabled(false);
					leistungSpinner.setEnabled(false);
					switchZeitbasiert.setEnabled(false);
					dauerPicker.setEnabled(false);
				} else if(getEinsatzItem().Status == EinsatzStatus.GEPLANT.Id
						|| getEinsatzItem().isDurchgefuehrt()) {
					startStopButton.setText(getString(R.string.leistzuord_details_start));
					switchDurchgefuehrt.setEnabled(!isReadOnly());
					leistungSpinner.setEnabled(false);
					switchZeitbasiert.setEnabled(!isReadOnly());
					dauerPicker.setEnabled(!isReadOnly());
				}
			}
			// The same value fills the picker and the minutes text, so both show one number.
			int dauer = getEinsatzItem().getDauer();
			dauerPicker.setValue(dauer);
			istMinView.setText(String.format(getString(R.string.leist_zuord_detail_dauer), dauer));
		}
	}

	public final void updateZeitbasiertView() {
		// Acts only on a Leistung. A time-based one with single stopping shows the bar only while
		// the visit has begun, hides price, count and fixed duration, sets the count to 1 and
		// starts the timer. Otherwise those controls are shown and the bar is hidden.
		if(getEinsatzItem() != null && getEinsatzItem().isLeistung()) {
			if(getEinsatzItem().isZeitbasiert() && AppContext.careVisitsModule.isEinzelnStoppen()) {
				if(getEinsatz().Status == EinsatzStatus.BEGONNEN.Id) {
					setViewVisibility(R.id.leistzuord_details_bottom_bar, View.VISIBLE);
				}
				preisPicker.setVisibility(View.GONE);
				anzahlPicker.setVisibility(View.GONE);
				switchDauerFix.setVisibility(View.GONE);
				anzahlPicker.setValue(1);
				switchDurchgefuehrt.setChecked(getEinsatzItem().isDurchgefuehrt());

				// The task fires immediately and then every 1000 ms. A refresh replaces the
				// earlier timer.
				if(dauerTimer != null) {
					dauerTimer.cancel();
				}
				dauerTimer = new Timer();
				dauerTimer.schedule(new UiThreadTask(this), 0, 1000);

				// Uses the field directly, which the getter call in the condition has filled.
				sollMinView.setText(String.format(getString(R.string.leist_zuord_detail_dauer), item.SollDauer));
				updateDauerDisplay(true);
			} else {
				preisPicker.setVisibility(View.VISIBLE);
				anzahlPicker.setVisibility(View.VISIBLE);
				switchDauerFix.setVisibility(View.VISIBLE);
				switchDurchgefuehrt.setChecked(getEinsatzItem().isDurchgefuehrt());
				setViewVisibility(R.id.leistzuord_details_bottom_bar, View.GONE);
			}
		}
	}

	@Override
	public final void onDestroy() {
		// The timer thread would keep firing after the activity is gone, so it is cancelled before
		// the base teardown.
		if(dauerTimer != null) {
			dauerTimer.cancel();
		}
		super.onDestroy();
	}

	public final void updateDateiablageIcon() {
		// Ids -1 and 0 both mean no document is selected; refreshControls uses -1 for an empty
		// list.
		if((dateiablageSpinner.getSelectedId() != -1) && (dateiablageSpinner.getSelectedId() != 0)) {
			StandardDokumentVerknuepfung dkvs = (StandardDokumentVerknuepfung) AppServices.dokumentVerknuepfungRepository.dao.findById(dateiablageSpinner.getSelectedId());
			Dateiablage dateiablage = AppServices.dateiablageRepository.findDateiablage(dkvs.DokumentId);
			// A missing file entry or empty content offers a download; stored content offers the
			// document view.
			if((dateiablage == null) || TextUtils.isEmpty(dateiablage.Inhalt)) {
				dateiablageButton.setImageResource(R.drawable.vc_download);
				dateiablageIstInhaltFrei = true;
			} else {
				dateiablageButton.setImageResource(R.drawable.vc_file_document);
				dateiablageIstInhaltFrei = false;
			}
		} else {
			// With nothing selected the flag is cleared but the icon keeps its last image.
			dateiablageIstInhaltFrei = false;
		}
	}

	public final void updateZweitHdzError() {
		// Guards calls made before onCreate has bound the spinner.
		if(zweitHdzSpinner == null) {
			return;
		}

		String errorText = "";

		Integer benutzerId = zweitHdzSpinner.getNullableValue();
		// Null or 0 means no second signature was chosen, which is never an error.
		if(benutzerId != null && benutzerId != 0) {
			ObjectDB ownBenutzer = AppServices.appStateStore.getCurrentBenutzer();
			// The second signature may not come from the logged-in user; the ids are compared with
			// equals, not by reference.
			if(ownBenutzer != null && benutzerId.equals(ownBenutzer.externalId)) {
				errorText = getString(R.string.error_zweit_hdz_selbst);
			}
		}

		// An empty string clears an earlier error.
		zweitHdzSpinner.setErrorText(errorText);
	}

	/** The dosage picker's listener: a change marks the screen modified, for medication the dose warning. */
	public DoubleValueListener decimalChangedListener = controlChangeListener;

	public final UiActionRunnable bottomBarClickListener = new UiActionRunnable(this, 7);
	/**
	 * Created as a field initializer, so it exists before onCreate attaches it to the start/stop
	 * button.
	 */
	public final EinsatzItemEditClickListener startStopClickListener = new EinsatzItemEditClickListener(this, 0);

	@Override
	public final boolean isSaveAllowed() {
		// Always false; this screen writes the item through onConfirm and the immediate saveItem
		// calls.
		return false;
	}

	@Override
	public final boolean onConfirm() {
		Intent intent = new Intent();

		Integer abcId = leistungSpinner.getNullableValue();

		if(abcId == null) {
			if(getEinsatzItem().isLeistung()) {
				showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_leistung));
			} else {
				showToast(Toast.LENGTH_SHORT, getString(R.string.warning_no_standard));
			}
			return false;
		}

		if(getEinsatzItem() != null) {
			// A status change sets EINSATZ_CALC_FLAG; a begun item keeps BEGONNEN so confirming
			// does not end a running measurement.
			EinsatzStatus status = switchDurchgefuehrt.getChecked() ? EinsatzStatus.DURCHGEFUEHRT : EinsatzStatus.GEPLANT;
			if(getEinsatzItem().Status != status.Id) {
				AppServices.appStateStore.setValue("EINSATZ_CALC_FLAG", Boolean.TRUE);
			}
			if(getEinsatzItem().Status != EinsatzStatus.BEGONNEN.Id) {
				getEinsatzItem().Status = status.Id;
			}
			getEinsatzItem().DauerFix = switchDauerFix.getChecked();
			// While running, the durations are left as they are; otherwise the picker goes to
			// IstDauer for a finished item, where a change such as 20 to 25 also sets the flag, or
			// to SollDauer for a planned one.
			if(getEinsatzItem().running()) {
				// leave values in running case
			} else {
				if(getEinsatzItem().isDurchgefuehrt()) {
					if(getEinsatzItem().IstDauer != dauerPicker.getValue()) {
						AppServices.appStateStore.setValue("EINSATZ_CALC_FLAG", Boolean.TRUE);
					}
					getEinsatzItem().IstDauer = dauerPicker.getValue();
				} else {
					getEinsatzItem().SollDauer = dauerPicker.getValue();
				}
			}
			getEinsatzItem().RefId = abcId;
			getEinsatzItem().Bemerkung = bemerkungView.getText();

			if(getEinsatzItem().isMedikament()) {
				// This is the reverse of the read in refreshView: 1.25 becomes 125. Rounding keeps
				// doses that are not exact in binary, such as 0.29, at their hundredths.
				getEinsatzItem().Anzahl = (int) Math.round(dosierungPicker.getValue() * 100);
			} else {
				getEinsatzItem().Anzahl = anzahlPicker.getValue();
			}

			if(AppContext.planningMeasuresModule.isLeistungSyncEnabled()
					&& getEinsatzItem().isMassnahme()) {
				// The status spinner's value replaces the sync status only when the item has one,
				// after a sync attempt for items without one.
				if(getEinsatzItem().SyncMassnahmeStatus == null) {
					FilterDefaults.einsatzManager.syncMassnahmeBewilligung(getEinsatz(), getEinsatzItem(), false);
				}

				if(getEinsatzItem().SyncMassnahmeStatus != null) {
					getEinsatzItem().SyncMassnahmeStatus = abrechnungsStatusSpinner.getNullableValue();
				}
			}

			if(!EinsatzRules.isHilfeformHidden()) {
				getEinsatzItem().HilfeFormId = hilfeformSpinner.getNullableValue();
			}

			// The chosen user is stored as its Handzeichen; no choice or an unknown id stores
			// null.
			if(getEinsatzItem().needsZweitHdz()) {
				Integer benutzerId = zweitHdzSpinner.getNullableValue();
				Benutzer benutzer = ((benutzerId == null) || (benutzerId == 0)) ? null : (Benutzer) AppServices.benutzerRepository.dao.findById(benutzerId);
				getEinsatzItem().HandzeichenZwei = benutzer == null ? null : benutzer.Handzeichen;
			}

			saveItem();

			intent.putExtra("OUT_PARAM_CHANGES", modified);
			intent.putExtra("OUT_PARAM_ITEM_ID", getEinsatzItem().externalId);
			// resultCode becomes OK only when an item was saved; the cleanup below runs in every
			// case.
			resultCode = RESULT_OK;
		}

		// Removes the appStateStore keys set by refreshControls and onChildAction, so they do not
		// reach the next edit screen.
		clearPendingState();
		AppServices.appStateStore.removeValue("SAVED_SELECTED_LEISTUNG");
		AppServices.appStateStore.removeValue("SAVED_SELECTED_STANDARD");
		AppServices.appStateStore.removeValue("IS_SAVED_EINSATZ_ITEM_STD");
		AppServices.appStateStore.removeValue("IS_SAVED_KLIENT_ID");
		finishWithResult(resultCode, intent);
		return true;
	}

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode() {
		return DialogWhenLargeMode.Activity;
	}

	@Override
	public final void onChildAction(int kind, View selectedItemView, int position) {
		// Before the base class handles a document spinner action, the client id is stored for the
		// document screens; onConfirm removes it again.
		if (kind == dateiablageSpinner.dataType.intValue()) {
			AppServices.appStateStore.setValue("IS_SAVED_KLIENT_ID", klientId);
		}
		super.onChildAction(kind, selectedItemView, position);
	}
}
