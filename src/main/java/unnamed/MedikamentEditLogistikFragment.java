/*
 * Fills and edits the logistics data of a MedikamentVerordnung: Apotheke, Stellweise, whether
 * stock is tracked, current stock and the lower stock limit, plus the latest MedikamentBestellung.
 * onCreateView finds the controls and gives each spinner a data type, which also serves as its
 * request code. onViewStateRestored then calls onViewReady, which loads the MedikamentVerordnung
 * saved under MEDIKAMENT_EDIT_SAVED_MEDIKAMENT and writes its values into the controls. Selections
 * made in a child list come back through onChildResult, which updates the matching spinner and,
 * for the stock choice, the MedikamentVerordnung, and then marks the activity as modified.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.Apotheke;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestandKonto;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellungStatus;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungKnz;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDecimalPicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.medikament.MedikamentEdit;
import de.peltevia.vivendimobil5.R;

/**
 * Diese Klasse stellt das Fragment für die Logistikdaten eines Medikamentes
 */
public class MedikamentEditLogistikFragment extends BaseFormFragment {

	/**
	 * The controls stay null until onCreateView assigns them, so onViewReady and onChildResult
	 * depend on the view having been created.
	 */
	public LabelSpinner apothekeSpinner = null;
	public LabelSpinner stellweiseSpinner = null;
	public LabelSpinner mitOhneBestandSpinner = null;
	public LabelDecimalPicker bestandPicker = null;
	public LabelDecimalPicker bestandUnterPicker = null;
	public TextView bestellungStatusView = null;

	/**
	 * Set by onViewReady; onChildResult writes OhneBestandsverwaltung into verordnung, and
	 * bestandKonto is only looked up when the stock feature is enabled.
	 */
	public MedikamentVerordnung verordnung = null;
	public MedikamentBestandKonto bestandKonto = null;
	public Medikament medikament = null;

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		// Any result other than RESULT_OK, including a cancel, leaves the selections and the
		// modified flag untouched.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// The request code equals the data type set in onCreateView (68 Stellweise, 69 Apotheke,
		// 2001 mit/ohne Bestand), so it tells which list answered; an unknown code matches none of
		// the branches but still reaches perform and setModified.
		if (requestCode == stellweiseSpinner.dataType) {
			// If the OUT_SELECTED_ELEMENT_INT extra is missing, the id defaults to 0.
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			stellweiseSpinner.setSelectedValue(selectedId, selectedText);
		}
		else if (requestCode == apothekeSpinner.dataType.intValue())  {
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			apothekeSpinner.setSelectedValue(selectedId, selectedText);

		}
		else if (requestCode == 2001)  {
			int selectedId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
			String selectedText = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
			// Ids 0 (Blister) and 1 (ohne Bestand), as used in onViewReady, both turn stock
			// tracking off. This relies on onViewReady having set verordnung.
			mitOhneBestandSpinner.setSelectedValue(selectedId, selectedText);
			// 2 = mit Bestandsverwaltung
			verordnung.OhneBestandsverwaltung = (selectedId != 2);
		}
		// perform is called only when a host activity is attached, while setModified runs on every
		// OK result and needs the activity to be a BaseActivity.
		if (this.hostActivity != null)
			hostActivity.perform();

		((BaseActivity) getActivity()).setModified(true);
	}

	@Override
	public final void onViewReady() {
		// Skipped when the fragment is not attached, since the activity casts and the getString
		// calls below need an attached fragment.
		if (isAdded()) {
			verordnung = AppServices.hashFilter.getTypedValue("MEDIKAMENT_EDIT_SAVED_MEDIKAMENT", MedikamentVerordnung.class);
			medikament = verordnung != null ? (Medikament) AppServices.dateRangeTwentieth.dao.findById(verordnung.MedikamentId) : null;

			// In read-only mode every control is disabled.
			readOnly = ((BaseActivity) getActivity()).isReadOnly();
			stellweiseSpinner.setEnabled(!readOnly);
			apothekeSpinner.setEnabled(!readOnly);
			bestandUnterPicker.setEnabled(!readOnly);
			mitOhneBestandSpinner.setEnabled(!readOnly);
			// Bestand darf bei Dosierungsänderung nicht geändert werden
			bestandPicker.setEnabled(!readOnly && !((MedikamentEdit) getActivity()).getIntent().getBooleanExtra("IN_PARAM_CHANGE_DOSIERUNG", false));

			// Stays empty unless a unit is found, in which case the picker keeps the label from
			// its layout.
			String bestandLabel = "";

			// Without both the MedikamentVerordnung and its Medikament, the controls keep the
			// defaults set in onCreateView.
			if (verordnung != null && medikament != null) {
				if (verordnung.ApothekeId != null) {
					// The ApothekeId is turned into a string for the _id query; a match shows its
					// ext id and Bezeichnung, and no match leaves the spinner empty.
					Apotheke apotheke = (Apotheke) DaoHolderMain.apothekeDao.findSingle("_id=?", new String[] {PathAndStringHelpers.concatValue(verordnung.ApothekeId, "")});
					if (apotheke != null) {
						apothekeSpinner.setSelectedValue(apotheke.getExtId(), apotheke.Bezeichnung);
					}
				}

				// NichtGestellt wins over SeparatGestellt when both apply; otherwise None is
				// shown.
				MedikamentVerordnungKnz stellweise =
						verordnung.hasNichtGestellteMedikamente() ? MedikamentVerordnungKnz.NichtGestellt :
								verordnung.hasSeparatGestellteMedikamente() ? MedikamentVerordnungKnz.SeparatGestellt : MedikamentVerordnungKnz.None;
				if (stellweise != null)
					stellweiseSpinner.setSelectedValue(stellweise.getId(), stellweise.toString());

				// With the stock feature off, the spinner shows Blister (0) or ohne Bestand (1),
				// OhneBestandsverwaltung is forced to true, and both stock pickers are hidden.
				boolean bestandsverwaltungFeatureEin = MedikamentVerordnungDao.isBestandEnabled();
				if (!bestandsverwaltungFeatureEin) {
					if (verordnung.hasBlistern()) {
						mitOhneBestandSpinner.setSelectedValue(0, getString(R.string.medikament_edit_logistik_blister));
					} else {
						mitOhneBestandSpinner.setSelectedValue(1, getString(R.string.medikament_edit_logistik_ohne_bestand));
					}
					verordnung.OhneBestandsverwaltung = true;
					bestandPicker.setVisibility(View.GONE);
					bestandUnterPicker.setVisibility(View.GONE);
				} else {
					verordnung.OhneBestandsverwaltung = verordnung.OhneBestandsverwaltung;

					bestandPicker.setVisibility(verordnung.OhneBestandsverwaltung ? View.GONE : View.VISIBLE);
					bestandUnterPicker.setVisibility(verordnung.OhneBestandsverwaltung ? View.GONE : View.VISIBLE);

					if (!verordnung.OhneBestandsverwaltung) {
						mitOhneBestandSpinner.setSelectedValue(2, getString(R.string.medikament_edit_logistik_mit_bestand));
						// binde Picker an die Kontrollen
						int bestandUnterVal = verordnung.BestandUnter;
						// BestandUnter is held in hundredths: 250 shows as 2.5, and -1 or any
						// lower value clears the picker.
						if (bestandUnterVal > -1)
							bestandUnterPicker.setValue((double) bestandUnterVal / (double) 100);
						else bestandUnterPicker.setValue(null);
					} else {
						if (verordnung.hasBlistern()) {
							mitOhneBestandSpinner.setSelectedValue(0, getString(R.string.medikament_edit_logistik_blister));
						} else {
							mitOhneBestandSpinner.setSelectedValue(1, getString(R.string.medikament_edit_logistik_ohne_bestand));
						}
					}

					// KONTO -> KEY aktualisieren
					if (verordnung.isNew()) {
						// For a new MedikamentVerordnung the account is searched by KlientId and
						// account key; otherwise it is loaded directly by BestandskontoId.
						Integer klientId = verordnung.KlientId;
						Integer medikamentId = verordnung.MedikamentId;
						MedikamentBestandKonto konto = null;
						Medikament kontoMedikament = (Medikament) AppServices.dateRangeTwentieth.dao.findById(medikamentId);
						if (kontoMedikament != null) {
							// Konto-Schlüssel: KeyFam, sonst die Id des Medikamentes
							String kontoKey = kontoMedikament.KeyFam != null ? kontoMedikament.getKeyFamString()
									: PathAndStringHelpers.concatValue(kontoMedikament.getExtId(), "");
							// Both values are passed as strings. If the Medikament is not found,
							// konto stays null, and the stock then comes from the Medikament
							// branch below.
							konto = (MedikamentBestandKonto) DaoHolderMain.medikamentBestandKontoDao.findUnique("KlientId=? AND BestandKontoId=?",
									new String[] {PathAndStringHelpers.concatValue(klientId, ""), kontoKey});
						}
						bestandKonto = konto;
					} else {
						bestandKonto = (MedikamentBestandKonto) AppServices.dateRangeTwentySecond.dao.findById(verordnung.BestandskontoId);
					}

					double bestandValue = 0;
					Integer bestandUnitId = null;
					// Stock is in hundredths too: an account Bestand of 1500 shows as 15.0.
					// Without an account, the value is the Medikament's Menge when the
					// MedikamentVerordnung has no ext id, else its own Bestand, and the unit comes
					// from the Medikament.
					if (bestandKonto != null) {
						// Bestand von Konto
						bestandValue = bestandKonto.Bestand;
						bestandUnitId = bestandKonto.EinheitId;
						bestandValue /= 100;
					} else {
						bestandValue = ((verordnung.getExtId() == null) ?
								medikament.Menge : verordnung.Bestand);
						bestandValue /= 100;
						bestandUnitId = medikament.UnitId;
					}
					// If a unit is found by its id, the label becomes the Bestand text followed by
					// the unit in parentheses; otherwise the picker's label is left as it is.
					GlobalInit einheit = (GlobalInit) AppServices.globalInitDao.dao.findById(bestandUnitId);
					if (einheit != null)
						bestandLabel = getString(R.string.medikament_edit_logistik_bestand) + " (" + einheit.toString() + ")";
					bestandPicker.setValue(bestandValue);
					if (!bestandLabel.isEmpty())
						bestandPicker.setLabelText(bestandLabel);
				}

				// Medikamentebestellung
				if (AppContext.medicationOrderModule.isFlagSet() && !verordnung.isNew()) {
					// Runs only when the order module flag is set and the MedikamentVerordnung is
					// not new; the latest order is looked up by the nested Verordnung's KlientId
					// and the ext id.
					MedikamentBestellung bestellung = AppServices.dateRangeThird.findLatestMedikamentBestellung(verordnung.Verordnung.KlientId, verordnung.getExtId());

					// ModFlag 3: gelöscht
					if (bestellung != null && bestellung.ModFlag != 3) {
						// An order with ModFlag 3 is treated like no order, and the card then
						// keeps the state set in onCreateView.
						setViewVisibility(R.id.medikament_edit_card_bestellung, View.VISIBLE);
						MedikamentBestellungStatus bestellungStatus = bestellung.getStatus();
						// Builds the styled text: icon, bold status, then date/time and HDZ in
						// parentheses, with the Lieferant on a second line when it is not empty.
						IconTextBuilder tb = new IconTextBuilder();
						tb.appendIcon(bestellungStatus.getIconId());
						tb.append(" ");
						tb.appendBold(bestellungStatus.toString());
						tb.append(" (");
						tb.append(TextFormatUtils.formatDateTime(bestellung.Zeit, true, true, false, false));
						tb.append(" - ");
						tb.append(bestellung.HDZ);
						tb.append(")");
						if(bestellung.Lieferant.length() > 0) {
							tb.append("\n");
							tb.append(bestellung.Lieferant);
						}
						bestellungStatusView.setText(SpannableString.valueOf(tb));
					}
				}
			}
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must run first, because each findViewById below reads rootView.
		inflateRootView(inflater, container, savedInstanceState, R.layout.medikament_edit_logistik);

		// Apotheke
		apothekeSpinner = (LabelSpinner) rootView.findViewById(R.id.medikament_edit_logistik_apotheke);
		apothekeSpinner.setDataType(69);
		apothekeSpinner.setSelectedNullable(null, "");
		apothekeSpinner.setOnShowChooseListActivity(new LogistikChooseListClickListener(this, 0));

		// Stellweise
		stellweiseSpinner = (LabelSpinner) rootView.findViewById(R.id.medikament_edit_logistik_stellweise);
		stellweiseSpinner.setDataType(68);
		stellweiseSpinner.setSelectedNullable(null, "");
		stellweiseSpinner.setOnShowChooseListActivity(new LogistikChooseListClickListener(this, 1));

		mitOhneBestandSpinner = (LabelSpinner) rootView.findViewById(R.id.medikament_edit_logistik_mit_ohne_bestand);
		mitOhneBestandSpinner.setDataType(2001);
		// Defaults to mit Bestand (2) until onViewReady sets the actual choice.
		mitOhneBestandSpinner.setSelectedValue(2, getString(R.string.medikament_edit_logistik_mit_bestand));
		mitOhneBestandSpinner.setOnShowChooseListActivity(new ListenerDispatcher(this, 26));

		bestandPicker = (LabelDecimalPicker) rootView.findViewById(R.id.medikament_edit_logistik_bestand);
		// Starts disabled; onViewReady enables it only when the form is editable and
		// IN_PARAM_CHANGE_DOSIERUNG is not set.
		bestandPicker.setEnabled(false);
		bestandUnterPicker = (LabelDecimalPicker) rootView.findViewById(R.id.medikament_edit_logistik_bestand_unter);

		bestellungStatusView = (TextView) rootView.findViewById(R.id.medikament_edit_medikament_bestellung_status);

		setContainerMode(R.id.medikament_edit_card_logistik, false);
		setContainerMode(R.id.medikament_edit_card_bestellung, false);

		return rootView;
	}

	@Override
	public final void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// onViewReady is called only from here, so the controls are filled each time the view
		// state is restored, which also happens after the first view creation.
		onViewReady();
	}

}
