/*
 * Shows a client's assignment to a Kostenträger and lets the user edit its insurance number,
 * status, remark and validity dates, together with the client's contacts for that Kostenträger.
 * onResumeList finds the client and then the Kostenträger, either from an OCR search result held
 * in hashFilter or by id, fills the fields and enables editing unless readOnly. restoreListState
 * lists the contacts, and handleActivityResult takes the status chosen in ChooseList or an edited
 * remark. onConfirm checks the date range and saves on OK, or drops the temporary search result
 * otherwise.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInit.GlobalInitType;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.SucheKostentraeger;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.CallbackHandler;
import unnamed.FilterDefaults;
import unnamed.KostentraegerListAdapter;
import unnamed.SearchableListFragment;

public class KostentraegerDetails extends SearchableListFragment {
	public static final int NO_SELECTION = 0;

	public KostentraegerListAdapter contactAdapter = null;
	public LabelTextPicker traegerartPicker;
	public LabelTextPicker bezeichnungPicker;
	public LabelTextPicker anschriftPicker;
	public LabelTextPicker instKnzPicker;
	public LabelTextPicker versNrPicker;

	/**
	 * Its data type id is used as the request code for ChooseList in onChildAction and is matched
	 * again in handleActivityResult.
	 */
	public LabelSpinner versStatusSpinner;

	public BemerkungView bemerkungView;
	public LabelDatePicker abDatumPicker = null;
	public LabelDatePicker bisDatumPicker = null;

	public Klient klient;
	public Kostentraeger kostentraeger;



	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.kostentraeger_details);
		setTitleOnly(getString(R.string.kostentraeger_details));

		traegerartPicker = findViewById(R.id.kostentraeger_details_traegerart);
		bezeichnungPicker = findViewById(R.id.kostentraeger_details_bezeichnung);
		anschriftPicker = findViewById(R.id.kostentraeger_details_anschrift);
		instKnzPicker = findViewById(R.id.kostentraeger_details_instknz);
		versNrPicker = findViewById(R.id.kostentraeger_details_versnr);
		// The insurance number is the only text field whose changes are reported; the other text
		// pickers are always disabled.
		versNrPicker.setOnTextChangedListener(controlChangeListener);

		bemerkungView = findViewById(R.id.kostentraeger_details_bemerkung);
		bemerkungView.configure(0, 2, this
						.getString(R.string.kostentraeger_details_bemerkung_header),
				getString(R.string.bemerkung_eingabe));
		bemerkungView.setText("");
		bemerkungView.setOnShowBemerkungActivity(new CallbackHandler(this, 28));

		versStatusSpinner = findViewById(R.id.kostentraeger_details_versstatus);
		versStatusSpinner.setDataType(GlobalInitType.VERSICHERUNGSSTATUS);
		versStatusSpinner.setOnShowChooseListActivity(this);

		abDatumPicker = findViewById(R.id.kostentraeger_details_abdatum);
		abDatumPicker.setOnShowDatePickerListener(this);

		bisDatumPicker = findViewById(R.id.kostentraeger_details_bisdatum);
		bisDatumPicker.setOnShowDatePickerListener(this);

		setContainerState(R.id.kostentraeger_details_card_allgemein, false);
		setContainerState(R.id.kostentraeger_details_card_bemerkung, false);
		setContainerState(R.id.kostentraeger_details_card_ansprechpartner, false);
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Read back in onResumeList through savedState under the same key.
		savedInstanceState.putSerializable("SAVED_KOSTENTRAEGER", kostentraeger);
	}

	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void onResumeList() {

		// Filter-Kriterien initialisieren
		int extid = getIntent().getIntExtra("IN_PARAM_KLIENT_INDEX", 0);
		// Client id 0 is used when the extra is missing.
		klient = AppServices.contactFilter.findByExtId(extid);

        if (savedState != null) {
            // The restored object can be replaced by the branches below whenever a client is
            // found.
            kostentraeger = (Kostentraeger) savedState.getSerializable("SAVED_KOSTENTRAEGER");
        }

		if (klient != null) {
			if (getIntent().hasExtra("IN_PARAM_FROM_OCRSUCHE")) {
				// A search result is turned into a new assignment for this client and removed
				// afterwards, so a later resume finds nothing here and keeps the restored object.
				SucheKostentraeger sucheKostentraeger = AppServices.hashFilter
						.getTypedValue(
						"KOSTENTRAEGER_SUCHE_RESULT",
						SucheKostentraeger.class);
				if (sucheKostentraeger != null) {
					// Hier wird eine Zuweisung zu einem Klient erzeugt.
					kostentraeger = new Kostentraeger(sucheKostentraeger,
							klient.externalId);
					// The insurance number is copied again after the constructor runs.
					kostentraeger.VersNummer = sucheKostentraeger.VersNummer;

					// Entfernen der temporären Daten
					AppServices.hashFilter.removeValue(
							"KOSTENTRAEGER_SUCHE_RESULT");
				}
			} else {
				// Kostenträger id 0 is used when the extra is missing.
				extid = getIntent().getIntExtra("IN_PARAM_KOSTENTRAEGER_INDEX", 0);
				kostentraeger = AppServices.kostentraegerListFilter.findByExtId(extid);
			}
		}

		// Buttons and the editable fields depend on the same !readOnly condition. Traegerart,
		// Bezeichnung, Anschrift and InstKnz are always disabled.
		if (!readOnly)
			setBottomButtons(R.string.cancel, R.string.save);

		traegerartPicker.setEnabled(false);
		bezeichnungPicker.setEnabled(false);
		anschriftPicker.setEnabled(false);
		instKnzPicker.setEnabled(false);
		versNrPicker.setEnabled(!readOnly);
		versStatusSpinner.setEnabled(!readOnly);
		bemerkungView.setEnabled(!readOnly);
		abDatumPicker.setEnabled(!readOnly);
		bisDatumPicker.setEnabled(!readOnly);

		// The fields are filled only when both the client and the Kostenträger were found;
		// otherwise they keep their defaults.
		if (kostentraeger != null && klient != null) {
			String bTemp = kostentraeger.Bezeichnung;
			// A non-empty Zusatz goes on a second line, so Bezeichnung "A" with Zusatz "B" is
			// shown as "A\nB".
			if (!TextUtils.isEmpty(kostentraeger.Zusatz))
				bTemp = new StringBuilder().append(bTemp)
						.append("\n")
						.append(kostentraeger.Zusatz).toString();

			traegerartPicker.setText(kostentraeger.Traegerart);
			bezeichnungPicker.setText(bTemp);
			instKnzPicker.setText(kostentraeger.InstKnz);
			anschriftPicker.setText(kostentraeger.Anschrift);
			bemerkungView.setText(kostentraeger.Bemerkung);

			versNrPicker.setText(kostentraeger.VersNummer);
			// Only the status text is known here, so -1 is passed as its id.
			versStatusSpinner.setSelectedValue(-1, kostentraeger.VersStatus);

			// zeitraum übernehmen
			abDatumPicker.setDate(kostentraeger.AbDatum);
			bisDatumPicker.setDate(kostentraeger.BisDatum);
		}

		getListView().setOnItemClickListener(this);

		restoreListState();
		super.onResumeList();

		setSoftKeyboardVisible(false);
	}

	@Override
	public final void restoreListState() {
		// Contacts are listed only when both objects exist; the item list is cleared first, so
		// repeated calls do not add duplicates.
		if (klient != null && kostentraeger != null) {
			if (contactAdapter == null) {
				contactAdapter = new KostentraegerListAdapter(this,this,
						R.layout.choose_list_img_tv);
				setListAdapter(contactAdapter);
			}
			// Ansprechpartner des Klienten, die diesem Kostenträger zugeordnet sind
			int klientId = klient.externalId;
			int kostentraegerId = kostentraeger.KostentraegerId;
			contactAdapter.items.clear();
			for (Kontakt kontakt : (ArrayList<Kontakt>) AppServices.kontaktFilter.getContactsForKlient(klientId)) {
				Integer kontaktKostentraegerId = kontakt.KostentraegerId;
				// Contacts with a null KostentraegerId or a different one are skipped.
				if (kontaktKostentraegerId != null && kontaktKostentraegerId.intValue() == kostentraegerId) {
					contactAdapter.items.add(kontakt);
				}
			}
			contactAdapter.commitNewItem();
			// The contact card is hidden when no contact matches.
			if (contactAdapter.getCount() == 0) {
				setViewVisibility(R.id.kostentraeger_details_card_ansprechpartner,View.GONE);
			}
		}

		super.restoreListState();
	}

	@Override
	public final void onSingleItemClick(View item, int position, long id) {
		selectPosition(position, false);

		Kontakt person = (Kontakt) getListView().getItemAtPosition(position);
		if (person != null) {
			// The person opens without a request code, so no result comes back here.
			Intent intent = new Intent(this, PersonDetails.class);
			intent.putExtra("IN_PARAM_KONTAKT_ID", person.externalId);
			startActivity(intent);
		}
	}

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		setSoftKeyboardVisible(false);

		switch (resultCode) {
			case Activity.RESULT_OK:

				// A match on the spinner's type id is a status choice from ChooseList; 1001
				// carries the edited remark under IN_PARAM_TEXT.
				if (requestCode == versStatusSpinner.dataType.intValue()) {
					int result = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
					String versStatus = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
					versStatusSpinner.setSelectedValue(result, versStatus);
				}
				if (requestCode == 1001 && bemerkungView != null) {
					bemerkungView.setText(data.getStringExtra("IN_PARAM_TEXT"));
				}
				// Any OK result refreshes the list.
				refreshList(true);

				break;
		}

		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onChildAction(int chooseListType, View view, int position) {

		if (chooseListType == GlobalInitType.VERSICHERUNGSSTATUS.getId()) {
			MyArrayList list = new MyArrayList();
			// An empty entry with id 0 comes first so the user can clear the status, followed by
			// every stored insurance status.
			list.add(new StringValue("", 0));

			ArrayList<GlobalInit> iter = (ArrayList<GlobalInit>) DaoHolderMain.globalInitVersicherungsstatusDao.findAll();
			for (GlobalInit gi : iter)
				list.add(new StringValue(gi.toString(), gi.externalId));

			Intent intent = new Intent(this, ChooseList.class);
			intent.putExtra("CHOOSE_LIST_TYPE", chooseListType);
			intent.putExtra("IN_SELECTED_ELEMENT_INT", position);
			intent.putExtra("IN_PARAM_DATA_ARRAY", list);
			startActivityWithRequestCode(chooseListType, intent);
		}
	}

	@Override
	public final boolean onConfirm() {
		Intent intent = new Intent();

		// Only an OK result validates and saves; any other result just drops the temporary search
		// result.
		if (resultCode == Activity.RESULT_OK) {
			Zeitraum z = new Zeitraum();
			z.AbDatum.setDate(abDatumPicker.getDate());
			z.BisDatum.setDate(bisDatumPicker.getDate());
			// An end date before the start date shows an error on the end picker, and returning
			// false keeps the screen open.
			if (!z.isValid()) {
				bisDatumPicker.setErrorFromResource(R.string.warning_ende_beginn);
				return false;
			}

			if (kostentraeger != null) {
				kostentraeger.AbDatum = abDatumPicker.getDate();
				kostentraeger.BisDatum = bisDatumPicker.getDate();
				// Empty inputs are stored as null rather than as empty strings.
				kostentraeger.VersNummer = TextUtils
						.isEmpty(versNrPicker
								.getText()) ? null : versNrPicker
						.getText();
				kostentraeger.VersStatus = TextUtils
						.isEmpty(versStatusSpinner.getSelectedData()) ? null : versStatusSpinner.getSelectedData();

				kostentraeger.Bemerkung = TextUtils
						.isEmpty(bemerkungView.getText()) ? null
						: bemerkungView.getText();

				kostentraeger.setModified();
				AppServices.kostentraegerListFilter.saveWithAddress(kostentraeger, true);
			}
		} else {

			AppServices.hashFilter.removeValue(
					"KOSTENTRAEGER_SUCHE_RESULT"
			);

		}

		// The result code is passed back with an intent that holds no extras.
		setResultWithRequestCode(resultCode, intent);
		return true;
	}

	@Override
	public final String getFabDescription() {
		return getString(R.string.access_add_kostentraeger);
	}

}
