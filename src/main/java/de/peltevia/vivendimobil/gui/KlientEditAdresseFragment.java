/*
 * Builds and runs an Android form for one address record: street, postcode, city, supplement,
 * state, country, housing location, four numbers, e-mail, web, and a free-text note for each of
 * phone, phone 2, fax and mobile. onCreateView inflates the layout and binds every control, so it
 * must run before onViewReady, applyFieldsTo, setReadOnly, configureFields and setHeaderTexts,
 * which all use those fields. onViewReady copies the address into the controls and applyFieldsTo
 * writes the controls back into an Adresse. Spinner pickers and the note editor are child
 * activities whose replies come back through onChildResult. The notes live only in the info
 * buttons' view tags between those steps.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.LayoutPairMap;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil5.R;

import java.util.List;

import unnamed.FormFragmentClickListener;
import unnamed.DirtyFlagListener;
import unnamed.PathAndStringHelpers;
import unnamed.BaseFormFragment;

import static android.text.InputType.TYPE_CLASS_NUMBER;
import static android.text.InputType.TYPE_CLASS_PHONE;
import static android.text.InputType.TYPE_CLASS_TEXT;

public class KlientEditAdresseFragment extends BaseFormFragment {
	public LabelTextPicker street;
	public LabelTextPicker zip;
	public LabelTextPicker addressSupplement;
	public LabelSpinner state;
	public LabelSpinner country;
	public LabelSpinner housingType;
	public LabelTextPicker phone;
	public LabelTextPicker phone2;
	public LabelTextPicker fax;
	public LabelTextPicker mobile;
	public LabelTextPicker email;
	public LabelTextPicker website;
	public MyImageButton mobileInfoButton;
	public MyImageButton phone1InfoButton;
	public MyImageButton phone2InfoButton;
	public MyImageButton faxInfoButton;
	/**
	 * Record shown by onViewReady. When it is null the form keeps the empty defaults set in
	 * onCreateView. applyFieldsTo writes into whatever Adresse it is given, not necessarily this
	 * one.
	 */
	public Adresse address;
	public LabelTextPicker city;
	public LabelHeader addressHeader;
	public LabelHeader phoneHeader;

	@Override
	public final void onViewReady() {
		if (address != null) {
			street.setText(address.Strasse);
			zip.setText(address.PLZ);
			city.setText(address.Ort);
			addressSupplement.setText(address.Zusatz);
			state.setText(address.Bundesland);
			country.setText(address.Land);
			phone.setText(address.Telefon);
			phone2.setText(address.Telefon2);
			fax.setText(address.Fax);
			mobile.setText(address.Mobil);
			email.setText(address.Email);
			website.setText(address.Web);

			// Each note is kept as a tag on its button, keyed by that button's own id.
			// onMenuItemSelected, onChildResult and applyFieldsTo read and write the same keys, so
			// a note survives any number of edits without a separate field.
			faxInfoButton.setTag(R.id.klient_edit_faxinfo, address.FaxInfo);
			mobileInfoButton.setTag(R.id.klient_edit_mobilphoneinfo, address.MobilInfo);
			phone1InfoButton.setTag(R.id.klient_edit_telefon1info, address.Telefon1Info);
			phone2InfoButton.setTag(R.id.klient_edit_telefon2info, address.Telefon2Info);

			// The housing location is shown by its description, looked up by id. A null WohnlageId
			// is handed to the spinner as id 0.
			String housingTypeName = DaoHolderMain.globalInitAdresseLageDao.describeById(address.WohnlageId);
			housingType.setSelectedValue(
					address.WohnlageId != null ? address.WohnlageId : 0,
					housingTypeName);
		}
	}

	/**
	 * Overwrites every listed member of the given Adresse, including the four notes. Country and
	 * state store the spinner's selected data, while housing location stores the selected id. This
	 * matches how onViewReady fills them: by text for country and state, by id and name for
	 * housing location.
	 */
	public final void applyFieldsTo(Adresse address) {
		address.Strasse = street.getText();
		address.PLZ = zip.getText();
		address.Ort = city.getText();
		address.Zusatz = addressSupplement.getText();
		address.Land = country.getSelectedData();
		address.Bundesland = state.getSelectedData();
		address.WohnlageId = housingType.getSelectedId();
		address.Telefon = phone.getText();
		address.Telefon2 = phone2.getText();
		address.Fax = fax.getText();
		address.Mobil = mobile.getText();
		address.Email = email.getText();
		address.Web = website.getText();
		// A button whose tag was never set yields null here, so a null note stays null.
		address.FaxInfo = (String) faxInfoButton.getTag(R.id.klient_edit_faxinfo);
		address.MobilInfo = (String) mobileInfoButton.getTag(R.id.klient_edit_mobilphoneinfo);
		address.Telefon1Info = (String) phone1InfoButton.getTag(R.id.klient_edit_telefon1info);
		address.Telefon2Info = (String) phone2InfoButton.getTag(R.id.klient_edit_telefon2info);
	}

	/**
	 * addWithoutNull drops null entries, so the list holds only the markers the controls actually
	 * return and can be empty. The info buttons are not checked.
	 */
	public final List getMandatoryFields() {
		MyArrayList result = new MyArrayList<>();
		result.addWithoutNull(street.getPflichtFeld());
		result.addWithoutNull(zip.getPflichtFeld());
		result.addWithoutNull(city.getPflichtFeld());
		result.addWithoutNull(addressSupplement.getPflichtFeld());
		result.addWithoutNull(state.getPflichtFeld());
		result.addWithoutNull(country.getPflichtFeld());
		result.addWithoutNull(housingType.getPflichtFeld());
		result.addWithoutNull(phone.getPflichtFeld());
		result.addWithoutNull(phone2.getPflichtFeld());
		result.addWithoutNull(mobile.getPflichtFeld());
		result.addWithoutNull(fax.getPflichtFeld());
		result.addWithoutNull(email.getPflichtFeld());
		result.addWithoutNull(website.getPflichtFeld());
		return result;
	}

	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		// Cleared before the result code is tested, so a cancelled picker also resets the host's
		// picker-shown state.
		getHostActivity().setPickerShown(false);
		if (resultCode == Activity.RESULT_OK) {
			// Spinner pickers are told apart by the spinner's dataType value used as the request
			// code. The first matching branch wins.
			if (requestCode == state.dataType) {
				// A reply without the int extra selects id 0.
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String name = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				state.setSelectedValue(id, name);
			} else if (requestCode == country.dataType) {
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String name = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				country.setSelectedValue(id, name);
			} else if (requestCode == housingType.dataType) {
				int id = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				String name = data.getStringExtra("OUT_SELECTED_ELEMENT_TEXT");
				housingType.setSelectedValue(id, name);
			}
			// info editor request codes are 3000 + info type (1 phone, 2 phone 2, 3 fax, 4 mobile)
			else if (requestCode > 3000) {
				// The edited note comes back under "IN_PARAM_TEXT", the same key startInfoEditor
				// uses to send it. Codes above 3000 other than 3001 to 3004 are read but change
				// nothing.
				String text = data.getStringExtra("IN_PARAM_TEXT");
				if (requestCode == 3003) {
					faxInfoButton.setTag(R.id.klient_edit_faxinfo, text);
				} else if (requestCode == 3004) {
					mobileInfoButton.setTag(R.id.klient_edit_mobilphoneinfo, text);
				} else if (requestCode == 3001) {
					phone1InfoButton.setTag(R.id.klient_edit_telefon1info, text);
				} else if (requestCode == 3002) {
					phone2InfoButton.setTag(R.id.klient_edit_telefon2info, text);
				}
			}
		}
	}

	/**
	 * Takes a note type from 1 to 4 and maps it to a field label. Any other value leaves the label
	 * empty, so the header is formatted with an empty string. The request code is type + 3000. For
	 * example, type 3 becomes 3003, which onChildResult routes to the fax button's tag.
	 */
	public final void startInfoEditor(int requestCodes, String text) {
		String type = "";
		if (requestCodes == 4)
			type = getString(R.string.klient_edit_mobil);
		else if (requestCodes == 3)
			type = getString(R.string.klient_edit_Fax);
		else if (requestCodes == 1)
			type = getString(R.string.klient_edit_telefon);
		else if (requestCodes == 2) type = getString(R.string.klient_edit_telefon2);
		String header = String.format(getString(R.string.info_header), type);
		Intent chooseBemerkungActivity = new Intent(rootView.getContext(), ChooseBemerkung.class);
		chooseBemerkungActivity.putExtra("IN_PARAM_TEXT", text);
		chooseBemerkungActivity.putExtra("IN_PARAM_HEADER", header);
		// Passes the form's read-only state so the note can be viewed but not changed when the
		// form is locked. The note length is capped at 100.
		chooseBemerkungActivity.putExtra("IN_PARAM_READONLY", readOnly);
		chooseBemerkungActivity.putExtra("IN_PARAM_MAX_LENGTH", 100);
		startActivityForCode(requestCodes + 3000, chooseBemerkungActivity);
	}

	@Override
	public final void onMenuItemSelected(int menuId) {
		// Menu ids are the info buttons' view ids. Each one reads that button's tag and opens the
		// editor with the type number that onChildResult maps back to the same button.
		if (menuId == R.id.klient_edit_mobilphoneinfo) {
			String fax = (String) mobileInfoButton.getTag(R.id.klient_edit_mobilphoneinfo);
			startInfoEditor(4, fax);
		} else if (menuId == R.id.klient_edit_telefon1info) {
			String phone = (String) phone1InfoButton.getTag(R.id.klient_edit_telefon1info);
			startInfoEditor(1, phone);
		} else if (menuId == R.id.klient_edit_telefon2info) {
			String telefon2Info = (String) phone2InfoButton.getTag(R.id.klient_edit_telefon2info);
			startInfoEditor(2, telefon2Info);
		} else if (menuId == R.id.klient_edit_faxinfo) {
			String mobile = (String) faxInfoButton.getTag(R.id.klient_edit_faxinfo);
			startInfoEditor(3, mobile);
		}
	}

	/**
	 * Applies per-field layout settings to every control, including the four info buttons. It then
	 * calls setContainerMode with false for both the numbers card and the address card.
	 */
	public final void configureFields(MyArrayList layoutPairs) {
		configureView(street, layoutPairs);
		configureView(city, layoutPairs);
		configureView(zip, layoutPairs);
		configureView(addressSupplement, layoutPairs);
		configureView(state, layoutPairs);
		configureView(country, layoutPairs);
		configureView(housingType, layoutPairs);
		configureView(phone, layoutPairs);
		configureView(phone2, layoutPairs);
		configureView(fax, layoutPairs);
		configureView(mobile, layoutPairs);
		configureView(email, layoutPairs);
		configureView(website, layoutPairs);
		configureView(mobileInfoButton, layoutPairs);
		configureView(phone1InfoButton, layoutPairs);
		configureView(phone2InfoButton, layoutPairs);
		configureView(faxInfoButton, layoutPairs);
		setContainerMode(R.id.klient_edit_card_numbers,false);
		setContainerMode(R.id.klient_edit_card_adresse,false);
	}

	public final void configureView(View view, MyArrayList layoutPairs) {
		// Expects layoutPairs to hold a LayoutPairMap under the view's id. The field type and
		// device configuration from that entry decide, in the host activity, whether and how the
		// view is bound.
		LayoutPairMap pair = (LayoutPairMap) layoutPairs.find(view.getId());
		LayoutFeldType feldType = pair.FeldType;
		int deviceConfig = pair.DeviceConfig;
		getHostActivity().bindLayoutFieldIfEnabled(view, feldType, deviceConfig);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must come first: rootView is used by every findViewById below.
		inflateRootView(inflater, container, savedInstanceState, R.layout.klient_edit_fragment);
		this.street = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_strasse);
		this.city = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_ort);
		this.zip = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_plz);
		addressHeader = (LabelHeader) rootView.findViewById(R.id.klient_edit_header);
		// Headers start with the plain labels. setHeaderTexts later replaces them with the family
		// name prefix.
		addressHeader.setText(getString(R.string.klient_edit_lbl_adress));
		phoneHeader = (LabelHeader) rootView.findViewById(R.id.klient_edit_tel_header);
		phoneHeader.setText(getString(R.string.klient_edit_nummern));

		// Every text control reports edits to the same datePickerListener inherited from the base
		// class.
		street.setOnTextChangedListener(datePickerListener);
		street.applyInputType(TYPE_CLASS_TEXT, 70, true);
		city.setOnTextChangedListener(datePickerListener);
		city.applyInputType(TYPE_CLASS_TEXT, 70, true);
		zip.setOnTextChangedListener(datePickerListener);
		// Postcode accepts numbers only and is limited to 5 characters. Its third argument is
		// false, unlike all other text fields.
		zip.applyInputType(TYPE_CLASS_NUMBER, 5, false);
		this.addressSupplement = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_adresse_zusatz);
		addressSupplement.applyInputType(TYPE_CLASS_TEXT, 255, true);
		addressSupplement.setOnTextChangedListener(datePickerListener);
		this.state = (LabelSpinner) rootView.findViewById(R.id.klient_edit_bundesland);
		state.setDataType(GlobalInit.GlobalInitType.Bundesland);
		state.setOnShowChooseListActivity(this);
		// Each spinner starts at id -1 with empty text, meaning no selection until onViewReady or
		// a picker reply sets one. setOnShowChooseListActivity(this) lets the spinner open its
		// picker through this fragment.
		state.setSelectedValue(-1, "");
		this.country = (LabelSpinner) rootView.findViewById(R.id.klient_edit_land);
		country.setDataType(GlobalInit.GlobalInitType.Land);
		country.setOnShowChooseListActivity(this);
		country.setSelectedValue(-1, "");
		this.housingType = (LabelSpinner) rootView.findViewById(R.id.klient_edit_wohnlage);
		housingType.setDataType(GlobalInit.GlobalInitType.ADRESSE_LAGE);
		housingType.setOnShowChooseListActivity(this);
		housingType.setSelectedValue(-1, "");
		this.phone = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_telefon);
		phone.applyInputType(TYPE_CLASS_PHONE, 40, true);
		phone.setOnTextChangedListener(datePickerListener);
		this.phone2 = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_telefon2);
		phone2.applyInputType(TYPE_CLASS_PHONE, 40, true);
		phone2.setOnTextChangedListener(datePickerListener);
		this.fax = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_fax);
		fax.applyInputType(TYPE_CLASS_PHONE, 40, true);
		fax.setOnTextChangedListener(datePickerListener);
		this.mobile = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_mobilphone);
		mobile.applyInputType(TYPE_CLASS_PHONE, 40, true);
		mobile.setOnTextChangedListener(datePickerListener);
		this.email = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_email);
		email.applyInputType(TYPE_CLASS_TEXT, 40, true);
		email.setOnTextChangedListener(datePickerListener);
		this.website = (LabelTextPicker) rootView.findViewById(R.id.klient_edit_web);
		website.applyInputType(TYPE_CLASS_TEXT, 40, true);
		website.setOnTextChangedListener(datePickerListener);
		this.mobileInfoButton = (MyImageButton) rootView.findViewById(R.id.klient_edit_mobilphoneinfo);
		this.phone1InfoButton = (MyImageButton) rootView.findViewById(R.id.klient_edit_telefon1info);
		this.phone2InfoButton = (MyImageButton) rootView.findViewById(R.id.klient_edit_telefon2info);
		this.faxInfoButton = (MyImageButton) rootView.findViewById(R.id.klient_edit_faxinfo);
		// All four info buttons share the base class's backClickListener.
		FormFragmentClickListener clickHandler = backClickListener;
		mobileInfoButton.setOnClickListener(clickHandler);
		phone1InfoButton.setOnClickListener(clickHandler);
		phone2InfoButton.setOnClickListener(clickHandler);
		faxInfoButton.setOnClickListener(clickHandler);

		return rootView;
	}

	/**
	 * Text controls become read-only, while spinners and info buttons are disabled instead. The
	 * stored flag is also what startInfoEditor passes to the note editor.
	 */
	public final void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		street.setReadOnly(this.readOnly);
		this.zip.setReadOnly(this.readOnly);
		city.setReadOnly(this.readOnly);
		addressSupplement.setReadOnly(this.readOnly);
		this.phone.setReadOnly(this.readOnly);
		this.phone2.setReadOnly(this.readOnly);
		this.email.setReadOnly(this.readOnly);
		this.website.setReadOnly(this.readOnly);
		this.fax.setReadOnly(this.readOnly);
		this.mobile.setReadOnly(this.readOnly);
		country.setEnabled(!this.readOnly);
		this.state.setEnabled(!this.readOnly);
		housingType.setEnabled(!this.readOnly);
		faxInfoButton.setEnabled(!this.readOnly);
		mobileInfoButton.setEnabled(!this.readOnly);
		phone1InfoButton.setEnabled(!this.readOnly);
		phone2InfoButton.setEnabled(!this.readOnly);
	}

	/**
	 * Prefixes both section headers with the family name and ": ", so a name N gives "N: "
	 * followed by the address label, and likewise for the numbers header.
	 */
	public final void setHeaderTexts(String familienName) {
		addressHeader.setText(PathAndStringHelpers.newBuilderStrings(familienName,": ").append( getString(R.string.klient_edit_lbl_adress)) .toString());
		phoneHeader.setText(PathAndStringHelpers.newBuilderStrings(familienName,": ").append( getString(R.string.klient_edit_nummern)) .toString());
	}
}
