/*
 * Edits one emergency-call device assignment (HNRDeviceZuord), which is loaded from
 * IN_PARAM_DEVICE_ZUORD_ID, and applies one of four actions chosen by IN_PARAM_DEVICE_AKTION:
 * exchange the device, replace a placeholder, end the assignment (Abbau) or swap the alarm id.
 * onCreate shows or hides controls for the action. For exchange and swap it also opens a picker
 * activity, whose result comes back through handleActivityResult into showDevice. refreshView
 * reloads the assignment and sets the captions, and onConfirm checks the input and writes the
 * changed records through AppServices.userFilter. The methods share deviceZuord, selectedDeviceId
 * and selectedZuords; selectedDeviceId survives recreation through onSaveInstanceState and
 * restoreInstanceState.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuordPNCTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.LabelHeader;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import de.peltevia.vivendimobil.gui.base.controls.LabelSwitch;
import de.peltevia.vivendimobil.gui.base.controls.LabelTextPicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HausnotrufDeviceListAdapter;
import unnamed.MiscUtilHelpers;
import unnamed.BankAccountRepository;
import unnamed.HnrDeviceZuordDao;
import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.IconTextBuilder;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.AppServices;
import unnamed.DeviceActionMenuListener;
import unnamed.HausnotrufActionCheckListener;
import unnamed.EditDialogClickListener;

public class HausnotrufDeviceAktionEdit extends BaseActivity {
	/** Whether the screen shows without its cancel/apply bottom bar. */
	public boolean hideBottomBar = false;


	/**
	 * Holds the chosen device; its selected id is what onConfirm reads as the new device, and it
	 * is the only required field.
	 */
	public LabelSpinner		deviceSpinner = null;
	public TextView			inventoryNumberView = null;
	/**
	 * Shows the current assignment's AlarmID; it is made visible only for the alarm id swap and
	 * stays disabled.
	 */
	public LabelTextPicker		newAlarmIdPicker = null;
	/**
	 * Checked when ending an assignment means its alarm id ends too; toggling it goes to
	 * HausnotrufActionCheckListener with code 0.
	 */
	public LabelSwitch			alarmIdEndSwitch = null;
	/**
	 * Decommission flag, passed as the last argument of addVorgangAbbau when ending or exchanging.
	 */
	public LabelSwitch			decommissionSwitch = null;
	public LinearLayout 		listLayout = null;
	public LabelDatePicker		datePicker = null;
	/**
	 * Lists the client's other active assignments that share the alarm id; it is created only in
	 * the device_ende branch and stays null otherwise.
	 */
	public HausnotrufDeviceListAdapter	deviceAdapter = null;

	/**
	 * Menu item id that picks the workflow; it defaults to the device exchange when the intent
	 * carries no action.
	 */
	public int					action = R.id.hausnotruf_device_list_context_menu_change_device;
	public Integer				klientId = null;

	/**
	 * For the alarm id swap this is the id of the assignment chosen in HausnotrufZuordSelect, not
	 * a device id.
	 */
	public Integer 			selectedDeviceId = null;
	public HNRDevice 			device = null;
	public HNRDeviceZuord 		deviceZuord = null;
	
	/**
	 * Assignments ended together with deviceZuord; onCreate fills it with the same items as
	 * deviceAdapter.
	 */
	public final MyArrayList<HNRDeviceZuord>	selectedZuords = new MyArrayList<>();

	@Override
	public final List getPflichtFelder() {
		// Only the device spinner is required; addWithoutNull leaves the list empty when the
		// spinner reports no required field.
		MyArrayList fields = new MyArrayList<>();
		fields.addWithoutNull(deviceSpinner.getPflichtFeld());
		return fields;
	}

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK marks the screen as modified, whatever the request code; other result
		// codes change nothing here.
		if (resultCode == RESULT_OK) {
			// 5003 is the HausnotrufDeviceSearch request started for exchange and placeholder; the
			// returned value is a device id, with 0 when the extra is missing.
			if (requestCode == 5003) {
				int deviceId = data.getIntExtra("OUT_PARAM_HNR_DEVICE_ID", 0);
				showDevice(deviceId);
			} else if (requestCode == 5004) {
				int zuordDeviceId = data.getIntExtra("OUT_PARAM_HNR_ZUORD_ID", 0);
				selectedDeviceId = zuordDeviceId;
				showDevice(zuordDeviceId);
			} else if (requestCode == 5005) {
				Intent returnIntent = new Intent();
				setActivityResult(RESULT_OK, returnIntent);
				finish();
			}
			this.setModified(true);
		}
		// The base handling runs for every result, including cancelled ones.
		onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public final void restoreInstanceState(Bundle bundle) {
		// A value already set wins over the bundle; a missing key gives 0.
		if (selectedDeviceId == null) {
			selectedDeviceId = bundle.getInt("SAVE_SELECTED_DEVICE", 0);
		}
		super.restoreInstanceState(bundle);
	}

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentLayout(R.layout.hausnotruf_device_aktion_edit);
		// The action is read before any view setup because every later branch and refreshView
		// depend on it.
		action = getIntent().getIntExtra("IN_PARAM_DEVICE_AKTION", R.id.hausnotruf_device_list_context_menu_change_device);
		if (getIntent().hasExtra("IN_PARAM_KLIENT_ID")) {
			klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
		}

		setTitleOnly(getString(R.string.hausnotruf_device));
		deviceSpinner = findViewById(R.id.hausnotruf_device_edit_device_bezeichung);
		deviceSpinner.setPlaceholder(getString(R.string.warning_no_device));
		deviceSpinner.setRequiredField();
		deviceSpinner.setOnShowChooseListActivity(new DeviceActionMenuListener(this));
		LinearLayout overviewZuordDeviceLayout = findViewById(R.id.hausnotruf_device_edit_device);
		inventoryNumberView = findViewById(R.id.hausnotruf_device_edit_device_inventarnummer);
		this.datePicker = findViewById(R.id.hausnotruf_device_aktion_edit_date);
		this.datePicker.setDate(MyDateTime.getCurrentDateTime());
		this.datePicker.setRequiredField();
		this.datePicker.setOnShowDatePickerListener(this);
		newAlarmIdPicker = findViewById(R.id.hausnotruf_device_aktion_edit_new_alarmid);
		// The alarm id picker starts hidden and disabled; only the swap branch makes it visible.
		newAlarmIdPicker.setEnabled(false);
		newAlarmIdPicker.setVisibility(View.GONE);
		alarmIdEndSwitch = findViewById(R.id.hausnotruf_device_aktion_edit_alarmid_ende);
		alarmIdEndSwitch.setOnCheckedChangeListener(new HausnotrufActionCheckListener(this, 0));
		decommissionSwitch = findViewById(R.id.hausnotruf_device_aktion_edit_ausmustern);
		decommissionSwitch.setOnCheckedChangeListener(new HausnotrufActionCheckListener(this, 1));
		this.listLayout = findViewById(android.R.id.list);
		
		HnrDeviceZuordDao userFilter = AppServices.userFilter;
		// Every branch below dereferences deviceZuord, so the caller must pass an existing
		// assignment id.
		this.deviceZuord = userFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_DEVICE_ZUORD_ID", 0));

		if (!hideBottomBar) {
			setBottomButtons(R.string.cancel, R.string.apply);
		}
		// The three cards start in the state set here; each action then hides the parts it does
		// not use.
		setContainerState(R.id.hausnotruf_device_edit_card_device, false);
		setContainerState(R.id.hausnotruf_device_aktion_edit_card_zeitpunkt, false);
		setContainerState(R.id.hausnotruf_device_aktion_edit_card_devices, false);

		if (action == R.id.hausnotruf_device_list_context_menu_change_device
			|| action == R.id.hausnotruf_device_list_context_menu_change_platzhalter) {
			// Replacing a placeholder keeps the placeholder's start date, so the date is fixed to
			// AbDatum and the decommission switch is hidden.
			if (action == R.id.hausnotruf_device_list_context_menu_change_platzhalter) {
				datePicker.setDate(deviceZuord.AbDatum);
				datePicker.setEnabled(false);
				setViewVisibility(R.id.hausnotruf_device_aktion_edit_ausmustern, View.GONE);
			}
			setViewVisibility(R.id.hausnotruf_device_aktion_edit_alarmid_ende, View.GONE);
			setViewVisibility(R.id.hausnotruf_device_aktion_edit_card_devices, View.GONE);
			// The device search is started only on a fresh start; after recreation the bundle path
			// skips it so the picker does not open twice.
			if (bundle == null) {
				Intent deviceSelect = new Intent(this, HausnotrufDeviceSearch.class);
				// The search is limited to the type (ArtId) of the current assignment.
				deviceSelect.putExtra("IN_PARAM_HNR_DEVICE_ART", this.deviceZuord.ArtId);
				startActivityWithRequestCode(5003, deviceSelect);
			}
		} else if (action == R.id.hausnotruf_device_list_context_menu_device_ende) {
			// When ending, the device is fixed to the current one, so choosing another device is
			// turned off.
			deviceSpinner.setOnShowChooseListActivity(null);
			alarmIdEndSwitch.setChecked(true);
			String alarmId = deviceZuord.getCurrentAlarmID();
			// Without a current alarm id there is nothing to end along with it, so both the switch
			// and the list of related devices are hidden.
			if (TextUtils.isEmpty(alarmId)) {
				setViewVisibility(R.id.hausnotruf_device_aktion_edit_alarmid_ende, View.GONE);
				setViewVisibility(R.id.hausnotruf_device_aktion_edit_card_devices, View.GONE);
			} else {
				String switchText = getString(R.string.hausnotruf_device_aktion_edit_alarmid_ende, alarmId);
				alarmIdEndSwitch.setLabelText(switchText);
				deviceAdapter = new HausnotrufDeviceListAdapter(this, this, R.layout.hausnotruf_device_aktion_edit_item, listLayout);
				deviceAdapter.items.clear();
				alarmId = deviceZuord.getCurrentAlarmID();
				ArrayList<HNRDeviceZuord> klientDevices = userFilter.getDevicesForKlient(deviceZuord.KlientId, false, null, false);
				for (HNRDeviceZuord zuord : klientDevices) {
					HNRDeviceZuord deviceZuord = zuord;
					// Skipped are the assignment itself, placeholders and assignments already
					// taken down, so only other active devices of the client are listed.
					if (deviceZuord.externalId.equals(this.deviceZuord.externalId) 
						|| deviceZuord.isDevicePlatzhalter() 
						|| deviceZuord.isDeviceAbgebaut()) {
						continue;
					}

					boolean sameAlarmId;
					// A device is listed when either side has no alarm id or both ids are equal;
					// for example, current id A and device id B gives false, while device id empty
					// gives true.
					if (!TextUtils.isEmpty(alarmId)) {
						String deviceAlarmId = deviceZuord.getCurrentAlarmID();  
						sameAlarmId = !TextUtils.isEmpty(deviceAlarmId) && !deviceAlarmId.equals(alarmId) ? false : true;
					} else {
						sameAlarmId = true;
					}

					if (sameAlarmId) {
						selectedZuords.add(zuord);
						deviceAdapter.items.add(zuord);
					}
				}
				// If no device qualifies, the list card is hidden.
				deviceAdapter.commitNewItem();
				if (deviceAdapter.items.size() == 0) {
					setViewVisibility(R.id.hausnotruf_device_aktion_edit_card_devices, View.GONE);
				}
				// With no contract end (BisDatum) set, the date field shows a hint in place of a
				// value.
				if (MyDateTime.isNullOrEmpty(deviceZuord.BisDatum)) {
					this.datePicker.setPlaceholder(getString(R.string.info_hausnotruf_device_aktion_vertrag_end));
				}
			}
			// HilfsmittelId is a device id, which matches showDevice outside the swap action.
			showDevice(deviceZuord.HilfsmittelId);
		} else if (action == R.id.hausnotruf_device_list_context_menu_alarmid_tausch) {
			// The swap date cannot be edited, and the new alarm id is shown read-only.
			datePicker.setEnabled(false);
			newAlarmIdPicker.setVisibility(View.VISIBLE);
			setViewVisibility(R.id.hausnotruf_device_aktion_edit_alarmid_ende, View.GONE);
			setViewVisibility(R.id.hausnotruf_device_aktion_edit_card_devices, View.GONE);
			setViewVisibility(R.id.hausnotruf_device_aktion_edit_ausmustern, View.GONE);
			// On a fresh start the user picks the assignment whose alarm id is taken over (request
			// 5004); after recreation the saved selection is shown again.
			if (bundle == null) {
				Intent deviceSelect = new Intent(this, HausnotrufZuordSelect.class);
				deviceSelect.putExtra("IN_PARAM_KLIENT_ID", klientId);
				deviceSelect.putExtra("IN_PARAM_DEVICE_TYPE", deviceZuord.ArtId);
				startActivityWithRequestCode(5004, deviceSelect);
			} else {
				showDevice(savedState.getInt("SAVE_SELECTED_DEVICE"));
			}
		}
		refreshView();
	}

	@Override
	public final void refreshView() {
		// Before refreshing, client and assignment are reloaded from the data sources, so changes
		// saved elsewhere appear; the old deviceZuord is only used for its ids.
		if (deviceZuord != null) {
			this.klient = AppServices.contactFilter.findByExtId(deviceZuord.KlientId);
			this.deviceZuord = AppServices.userFilter.findByExtId(deviceZuord.externalId);
			String deviceText = getString(R.string.warning_no_device);
			MaterialButton btn = findViewById(R.id.bottombar_button_right);
			LabelHeader header = findViewById(R.id.hausnotruf_device_aktion_edit_header);
			String actionCaption = "";
			String dateCaption = "";
			// Each action sets the apply button caption, the date label and the window title; only
			// device_ende also changes the device label.
			if (action == R.id.hausnotruf_device_list_context_menu_change_device) {
				actionCaption = getString(R.string.hausnotruf_device_edit_change_device);
				dateCaption = getString(R.string.hausnotruf_device_edit_gültig_ab);
			} else if (action == R.id.hausnotruf_device_list_context_menu_change_platzhalter) {
				actionCaption = getString(R.string.hausnotruf_device_edit_change_platzhalter);
				dateCaption = getString(R.string.hausnotruf_device_edit_gültig_ab);
			} else if (action == R.id.hausnotruf_device_list_context_menu_device_ende) {
				actionCaption = getString(R.string.hausnotruf_device_edit_device_abbauen);
				dateCaption = getString(R.string.hausnotruf_device_edit_abbau_ab);
				deviceText = getString(R.string.hausnotruf_device_edit_device_abbau);
			} else if (action == R.id.hausnotruf_device_list_context_menu_alarmid_tausch) {
				actionCaption = getString(R.string.hausnotruf_device_edit_device_alarmid_tauschen);
				dateCaption = getString(R.string.hausnotruf_device_edit_gültig_ab);
			}
	
			if (header != null) {
				header.setText("");
			}
			if (btn != null) {
				btn.setText(actionCaption);
			}
			this.datePicker.setLabelText(dateCaption);
			this.deviceSpinner.setLabelText(deviceText);
			updateKlientTitle(getString(R.string.hausnotruf_device_aktion_edit, actionCaption), false);
		}
		super.refreshView();
	}
	
	@Override
	public final boolean onConfirm() {
		Intent returnIntent = new Intent();
		// Nothing is written unless resultCode is RESULT_OK; in every case the method ends by
		// passing resultCode back as the activity result.
		if (resultCode == RESULT_OK && deviceZuord != null) {
			// The placeholder path runs only while the assignment is still marked DummyTausch.
			if (action == R.id.hausnotruf_device_list_context_menu_change_platzhalter && deviceZuord.DummyTausch) {
				BankAccountRepository deviceDao = AppServices.hnrDeviceRepository;
				HNRDevice newDevice = (HNRDevice) deviceDao.dao.findById(deviceSpinner.getSelectedId());
				MyDateTime startDate = new MyDateTime();
				startDate.setDate(datePicker.getDate());
				datePicker.setErrorText("");
				deviceZuord.AbDatum = new MyDateTime(startDate);
				deviceZuord.ArtId = newDevice.TypId;
				deviceZuord.HilfsmittelId = newDevice.externalId;
				deviceZuord.ModellId = null;
				// DummyTausch is cleared before the overlap check and set back to true if the new
				// device is already taken.
				deviceZuord.DummyTausch = false;
				deviceZuord.setModified();
				HnrDeviceZuordDao userFilter = AppServices.userFilter;
				ArrayList<HNRDeviceZuord> newDevices = userFilter.getDevicesByHilfsmittel(deviceZuord.HilfsmittelId);
				// Any existing assignment of the new device whose period meets this one blocks the
				// save, and the spinner error shows that period.
				for (HNRDeviceZuord newDeviceCheck : newDevices) {
					if (newDeviceCheck.intersectsZeitraum(deviceZuord)) {
						deviceSpinner.setErrorText(getString(R.string.hnr_device_aktion_wechsel_belegt, TextFormatUtils.formatPeriodWithTime(newDeviceCheck, true, false)));
						deviceZuord.DummyTausch = true;
						return false;
					}
				}
				deviceZuord.addVorgangAufbau(MyDateTime.getCurrentDateTime());
				AppHelpers.logUserAction("HNR-Platzhalter");
				userFilter.saveRecord(deviceZuord, true);
			} else if (action == R.id.hausnotruf_device_list_context_menu_change_device) { //Austausch
				BankAccountRepository deviceDao = AppServices.hnrDeviceRepository;
				HNRDevice newDevice = (HNRDevice) deviceDao.dao.findById(deviceSpinner.getSelectedId());
				MyDateTime endDate = new MyDateTime();
				endDate.setDate(datePicker.getDate());
				datePicker.setErrorText("");
				// afterTime decides here: when AbDatum is not after the chosen date, the picker
				// shows an error with AbDatum and the save stops.
				if (!deviceZuord.AbDatum.afterTime(endDate)) {
					datePicker.setErrorText(getString(R.string.warning_hausnotruf_device_aktion_ende_beginn, TextFormatUtils.formatDate(deviceZuord.AbDatum)));
					return false;
				}
				
				// An exchange must keep the device type; the error names the current type, or
				// stays blank when the type is not found.
				if (deviceZuord.ArtId != newDevice.TypId) {
					String artText = "";
					GlobalInit type = (GlobalInit) DaoHolderMain.globalInitHilfsmittelArtDao.findByExtId(deviceZuord.ArtId);
					if (type != null) {
						artText = type.toString();
					}
					deviceSpinner.setErrorText(getString(R.string.hnr_device_aktion_wechsel_typ, artText));
					return false;
				}
				
				HnrDeviceZuordDao userFilter = AppServices.userFilter;
				// The current assignment is loaded again and turned into a new record: clearing
				// its external id and setting ModFlag to 2 lets saveRecord store it as a separate
				// assignment starting on the chosen date.
				HNRDeviceZuord newDeviceZuord = userFilter.findByExtId(deviceZuord.externalId);
				newDeviceZuord.externalId = null;
				newDeviceZuord.setExtIdNull();
				newDeviceZuord.ModFlag = 2;
				newDeviceZuord.AbDatum = new MyDateTime(endDate);
				newDeviceZuord.ArtId = newDevice.TypId;
				newDeviceZuord.HilfsmittelId = newDevice.externalId;
				ArrayList<HNRDeviceZuord> newDevices = userFilter.getDevicesByHilfsmittel(newDeviceZuord.HilfsmittelId);
				// The overlap check runs before anything is saved, so a refused exchange leaves
				// both records unchanged in storage.
				for (HNRDeviceZuord newDeviceCheck : newDevices) {
					if (newDeviceCheck.intersectsZeitraum(newDeviceZuord)) {
						deviceSpinner.setErrorText(getString(R.string.hnr_device_aktion_wechsel_belegt, TextFormatUtils.formatPeriodWithTime(newDeviceCheck, true, false)));
						return false;
					}
				}
				AppHelpers.logUserAction("HNR-Austausch");
				newDeviceZuord.addVorgangAufbau(MyDateTime.getCurrentDateTime());
				userFilter.saveRecord(newDeviceZuord, true);
				// The old assignment ends on the same date the new one starts, and its Abbau note
				// names the new inventory number.
				deviceZuord.BisDatum = new MyDateTime(endDate);
				deviceZuord.setModified();
				deviceZuord.addVorgangAbbau(MyDateTime.getCurrentDateTime(), "Austausch mit " + newDevice.InvNr, decommissionSwitch.getChecked());
				userFilter.saveRecord(deviceZuord, true);
			} else if (action == R.id.hausnotruf_device_list_context_menu_device_ende) {
				// With the switch on, updateAlarmIdSwitch must confirm that every listed device
				// with an alarm id is still selected.
				if (this.alarmIdEndSwitch.getChecked() && !this.updateAlarmIdSwitch()) {
					alarmIdEndSwitch.setErrorText(getString(R.string.warning_hausnotruf_device_aktion_alarmid_end));
					return false;
				}
				AppHelpers.logUserAction("HNR-Abbau");
				
				// Abbau
				Zeitraum period = new Zeitraum(deviceZuord.AbDatum, datePicker.getDate());
				// The Zeitraum from AbDatum to the chosen date must be valid, so an end before the
				// start is refused with the start date shown.
				if (!period.isValid()) {
					datePicker.setErrorText(getString(R.string.warning_hausnotruf_device_aktion_abbau_vor_beginn, TextFormatUtils.formatDate(period.AbDatum)));
					return false;
				}
				// An existing contract end is kept; only an empty BisDatum takes the chosen date.
				if (MyDateTime.isNullOrEmpty(deviceZuord.BisDatum)) {
					deviceZuord.BisDatum = new MyDateTime(datePicker.getDate());
				}
				// An Abbau entry is added only when the alarm id ends and the device is not yet
				// taken down, so a repeated confirm adds no second entry.
				if (alarmIdEndSwitch.getChecked() && !deviceZuord.isDeviceAbgebaut()) {
					deviceZuord.addVorgangAbbau(datePicker.getDate(), "", decommissionSwitch.getChecked());
				}
				deviceZuord.setModified();
				
				// Each related assignment takes the main end date only if it has none and is saved
				// before the main record.
				for (HNRDeviceZuord zuord : selectedZuords) {
					if (MyDateTime.isNullOrEmpty(zuord.BisDatum)) {
						zuord.BisDatum = new MyDateTime(deviceZuord.BisDatum);
					}
					if (alarmIdEndSwitch.getChecked() && !zuord.isDeviceAbgebaut()) {
						zuord.addVorgangAbbau(datePicker.getDate(), "", decommissionSwitch.getChecked());
					}
					zuord.setModified();
					AppServices.userFilter.saveRecord(zuord, true);
				}
				AppServices.userFilter.saveRecord(deviceZuord, true);
			} else if (action == R.id.hausnotruf_device_list_context_menu_alarmid_tausch) { 
				HNRDeviceZuord idDevice = AppServices.userFilter.findByExtId(selectedDeviceId);
				boolean continueSave = true;
				// Offene Exportdaten zu diesen Zuordnungen: nur nachfragen, keinen Tausch ausführen
				boolean exportPending = false;
				// Pending export entries of assignment type decide the path: if one belongs to
				// either assignment, only the confirmation dialog is shown and no swap is done.
				ArrayList<ExportData> export = AppServices.leistungFilter.findByType(SyncType.KlientHNRDeviceZuord);
				if (export.size() > 0) {
					for (ExportData exportElement : export) {
						if( exportElement.ExportKey.equals(this.deviceZuord.externalId)
							|| exportElement.ExportKey.equals(this.selectedDeviceId)) {
							exportPending = true;
							continueSave = showConfirmDialog
								(
									getString(R.string.hausnotruf_alarmid_change_send_title),
									getString(R.string.hausnotruf_alarmid_change_send_text)
								);
							break;
						}
					}
				}
				// The swap moves the alarm id from the selected assignment (idDevice) to this one
				// from the chosen date: idDevice is closed on that date and this one gets an
				// immediate PNC update.
				if (!exportPending) {
					MyDateTime changefrom = new MyDateTime();
					changefrom.setDate(datePicker.getDate());
					datePicker.setErrorText("");
					deviceZuord.setIDWechselParameter(idDevice, changefrom);
					deviceZuord.HDZ = AppServices.hashFilter.getHandzeichen();
					idDevice.HDZ = deviceZuord.HDZ;
					// A missing BisDatum on idDevice is created first, because setDate is called
					// on it next.
					if (idDevice.BisDatum == null) {
						idDevice.BisDatum = new MyDateTime();
					}
					idDevice.BisDatum.setDate(changefrom);
					deviceZuord.DummyIdWechsel = false;
					deviceZuord.PNCUpdateTyp = HNRDeviceZuordPNCTyp.PNCsofortUpdate.Id;
					deviceZuord.addVorgangAufbau(changefrom);
					idDevice.addVorgangAbbau(changefrom, getString(R.string.hnr_device_aktion_wechsel_id, deviceZuord.AlarmID), false);
					AppHelpers.logUserAction("HNR-AlarmID Tausch");
					idDevice.setModified();
					deviceZuord.setModified();
					HnrDeviceZuordDao userFilter = AppServices.userFilter;
					userFilter.saveRecord(idDevice, true);
					userFilter.saveRecord(deviceZuord, true);
					// After saving, the dialog is shown only when exports are pending; then false
					// keeps the screen open for its buttons and no result is set here.
					continueSave = showConfirmDialog
							(
								getString(R.string.hausnotruf_alarmid_change_send_title),
								getString(R.string.hausnotruf_alarmid_change_send_text)
							);
				}
				
				if (!continueSave) {
					return false;
				}
			}
		}
		
		setActivityResult(resultCode, returnIntent);
		
		return true;
	}
	
	/** Methode showConfirmDialog------------------------------------------
	 *
	 * Zeige Bestätigungsdialog für Senden von AID Wechsel
	 */
	public final boolean showConfirmDialog(String title, String msg) {
		// Without pending assignment exports it returns true at once; otherwise it shows a dialog
		// that cannot be cancelled and returns false, leaving the answer to
		// EditDialogClickListener (0 for yes, 1 for no).
		if (AppServices.leistungFilter.findByType(SyncType.KlientHNRDeviceZuord).size() > 0) {
			final AlertDialog.Builder PickDialog = new AlertDialog.Builder(this);
			PickDialog.setCancelable(false);
			PickDialog.setTitle(title);
			PickDialog.setMessage(msg);
			
			PickDialog.setPositiveButton
			(
				R.string.yes,
				new EditDialogClickListener(this, 0)
			);
			PickDialog.setNeutralButton
			(
				R.string.no,
				new EditDialogClickListener(this, 1)
			);
			
			PickDialog.create().show();
			
			return false;
		}
		
		return true;
	}
	
	/** Methode showDevice-------------------------------------------------
	 * 
	 * Zeige ein IW Gerät zu einem Klienten an.
	 * 
	 * @param deviceId	Die ID des Gerätes.
	 */
	public final void showDevice(int deviceId) {
		HNRDeviceZuord alarmIdDevice = null;
		// For the alarm id swap the id is an assignment id and the device is taken from its
		// HilfsmittelId; for the other actions it is the device id itself.
		if (action == R.id.hausnotruf_device_list_context_menu_alarmid_tausch) {
			alarmIdDevice = AppServices.userFilter.findByExtId(deviceId);
			if (alarmIdDevice != null) {
				BankAccountRepository deviceDao = AppServices.hnrDeviceRepository;
				device = (HNRDevice) deviceDao.dao.findById(alarmIdDevice.HilfsmittelId);
			}
		} else {
			BankAccountRepository deviceDao = AppServices.hnrDeviceRepository;
			device = (HNRDevice) deviceDao.dao.findById(deviceId);
		}
		// If no device is found, or the swap assignment is missing, the previous device and texts
		// stay as they were.
		if (device != null) {
			GlobalInit type = (GlobalInit) DaoHolderMain.globalInitHilfsmittelArtDao.findByExtId(device.TypId);
			if (type != null) {
				// The spinner shows the type followed by the inventory number in parentheses, and
				// only when the type is known.
				deviceSpinner.setSelectedValue(deviceId, MiscUtilHelpers.concatFourStrings(type.toString(), " (", device.InvNr, ")"));
			}

			SpannableStringBuilder invNrBuilder = new IconTextBuilder();
			invNrBuilder.append(DaoHolderMain.globalInitHilfsmittelModellDao.describeById(device.ModellId));
			invNrBuilder.append("\n");
			invNrBuilder.append(device.Zusaetz.Geraetetyp);
			// Only in the swap is the alarm id of the chosen assignment added to the detail text
			// under model and device type.
			if (alarmIdDevice != null && action == R.id.hausnotruf_device_list_context_menu_alarmid_tausch) {
				invNrBuilder.append("\n");
				invNrBuilder.append("Alarm-Id: ");
				invNrBuilder.append(alarmIdDevice.AlarmID);
			}
			// The alarm id picker always shows this screen's assignment's own AlarmID, not that of
			// the chosen one.
			newAlarmIdPicker.setText(deviceZuord.AlarmID);
			
			inventoryNumberView.setText(SpannableString.valueOf(invNrBuilder));
		}
	}
	
	/** Methode updateAlarmIdSwitch----------------------------------------
	 * 
	 * Aktualisiere das Alarmid-Switch und setze beim Switch komplett "false",
	 * wenn nicht alle IW Geräte für die Übernahme der Alarm-Id selektiert sind.
	 */
	public final boolean updateAlarmIdSwitch() {
		DaoListAdapter adapter = deviceAdapter;
		// The result starts true and also stays true when there is no list.
		boolean checked = true;
		if (adapter != null) {
			for (HNRDeviceZuord zuord : (MyArrayList<HNRDeviceZuord>) adapter.items) {
				// Any listed device with an alarm id that is no longer in selectedZuords makes the
				// result false; onCreate puts every listed item into both, so it is true until one
				// is removed.
				if (!TextUtils.isEmpty(zuord.getCurrentAlarmID()) && !selectedZuords.contains(zuord)) {
					checked = false;
				}
			}
		}
		// The switch is set to the result and its error is cleared, so a caller sees the new state
		// at once.
		alarmIdEndSwitch.setChecked(checked);
		alarmIdEndSwitch.setErrorText("");
		
		return checked;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Nothing is saved while no selection exists, so restoreInstanceState then reads 0.
		if (selectedDeviceId != null) {
			outState.putInt("SAVE_SELECTED_DEVICE", selectedDeviceId);
		}
		super.onSaveInstanceState(outState);
	}
}
