/*
 * Edits a client's alarm-device assignment in a tabbed form. onCreate builds four fixed tabs, then
 * one tab per maintenance kind the device supports. onResumeList loads the assignment, or builds a
 * new one on a fresh start, and fills the title. collectFormData copies widget values from the
 * main and config tabs into the record; onPause and applyChanges call it before storing the
 * working copy. onConfirm collects once more, rejects overlapping periods for the same device,
 * saves the record and returns its id.
 */
package de.peltevia.vivendimobil.gui.Hausnotruf;

import android.content.Intent;
import unnamed.AppServices;
import android.os.Bundle;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.HNRDevice;
import de.peltevia.vivendimobil.data.classes.HNRDeviceWartungsprotokoll;
import de.peltevia.vivendimobil.data.classes.HNRDeviceZuord;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppHelpers;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.DeviceWartungFragment;
import unnamed.FilterDefaults;
import unnamed.HausnotrufDeviceEditFragment;
import unnamed.HausnotrufDeviceVorgangListFragment;
import unnamed.HnrDeviceEditConfigFragment;
import unnamed.HnrDeviceEditFragment;
import unnamed.KlientNeuanlageStepFragment;
import unnamed.AppContext;
import unnamed.FormTabPagerAdapter;
import unnamed.TextFormatUtils;

/**
 * Edits one assignment of an alarm device to a client (HNRDeviceZuord) across tabs. The working
 * copy is kept under the key "HNR_DEVICE_EDIT_SAVED_HNR_DEVICE" in AppServices.hashFilter, so
 * edits survive pause and restore.
 */
public class HausnotrufDeviceEdit extends BaseActivity {

	/**
	 * Looked up from the IN_PARAM_KLIENT_ID extra; supplies the title and the KlientId of a newly
	 * built assignment.
	 */
	public Klient klient = null;
	/**
	 * The record every tab edits; stays null until restoreState or onResumeList fills it, and
	 * collectFormData writes nothing while it is null.
	 */
	public HNRDeviceZuord deviceZuord = null;

	public FormTabPagerAdapter pagerAdapter;
	public ViewPager viewPager;

    /**
     * Tab positions in the pager adapter; position 0 is the main tab and has no constant.
     * Positions 4 to 7 exist only when onCreate adds them for the device's maintenance kinds.
     */
    public final int TAB_CONFIG = 1;
    public final int TAB_DEVICE = 2;
    public final int TAB_VORGANG = 3;
    public final int TAB_WARTUNG = 4;
    public final int TAB_STK = 5;
    public final int TAB_MESSTECHNISCH = 6;
    public final int TAB_INSTANDHALTUNG = 7;

	@Override
	public final DialogWhenLargeMode getDialogMode() {
		return DialogWhenLargeMode.Activity;
	}

	@Override
	public final void onPause() {
		// Collects before storing so that widget input not yet applied is part of the saved copy.
		collectFormData();
		AppServices.hashFilter.setValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", deviceZuord);
		super.onPause();
	}

	@Override
	public final void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);
		// Reads back the copy stored by onPause or applyChanges; with no stored copy the method
		// returns before setting the title.
		deviceZuord = AppServices.hashFilter.getTypedValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", HNRDeviceZuord.class);
        if (deviceZuord == null)
            return;
        final String text = deviceZuord.toString();
        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        setTitleAndSubtitleText(klient.toNameVorname(), text);
	}

	@Override
	public final void applyChanges() {
		// Copies the widgets into the record and stores it, then refreshAll redraws every tab from
		// the updated record.
		collectFormData();
		AppServices.hashFilter.setValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", deviceZuord);
        pagerAdapter.refreshAll();
	}

	@Override
	public final List getPflichtFelder() {
        // Gathers the required fields from all tab fragments through the adapter's collectAll.
        MyArrayList pflichtFelder = new MyArrayList<>();
        pflichtFelder.addAll(pagerAdapter.collectAll());
        return pflichtFelder;
	}

	@Override
	public final BaseFormFragment createTabFragment(int position, String text, final Bundle fragmentsArgs) {
        // Maps a tab position to its fragment: positions 0 to 3 get a plain fragment with
        // IN_FRAGMENT_ID and IN_FRAGMENT_TEXT arguments, positions 4 to 7 get a
        // DeviceWartungFragment for one maintenance kind, and any other position yields null.
        BaseFormFragment ret = null;
        if (position == 0) {
            ret = new HausnotrufDeviceEditFragment();
            final Bundle args = new Bundle();
            args.putInt("IN_FRAGMENT_ID", position);
            args.putString("IN_FRAGMENT_TEXT", text);
            ret.setArguments(args);
        }
        else if (position == TAB_CONFIG) {
            ret = new HnrDeviceEditConfigFragment();
            final Bundle args = new Bundle();
            args.putInt("IN_FRAGMENT_ID", position);
            args.putString("IN_FRAGMENT_TEXT", text);
            ret.setArguments(args);
        }
        else if (position == TAB_DEVICE) {
            ret = new HnrDeviceEditFragment();
            final Bundle args = new Bundle();
            args.putInt("IN_FRAGMENT_ID", position);
            args.putString("IN_FRAGMENT_TEXT", text);
            ret.setArguments(args);
        }
        else if (position == TAB_VORGANG) {
            ret = new HausnotrufDeviceVorgangListFragment();
            final Bundle args = new Bundle();
            args.putInt("IN_FRAGMENT_ID", position);
            args.putString("IN_FRAGMENT_TEXT", text);
            ret.setArguments(args);
        }
        else if (position == TAB_WARTUNG) {
            ret = DeviceWartungFragment.newInstance(position, HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.Wartung);
        }
        else if (position == TAB_STK) {
            ret = DeviceWartungFragment.newInstance(position, HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.STK);
        }
        else if (position == TAB_MESSTECHNISCH) {
            ret = DeviceWartungFragment.newInstance(position, HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.Messtechnisch);
        }
        else if (position == TAB_INSTANDHALTUNG) {
            ret = DeviceWartungFragment.newInstance(position, HNRDeviceWartungsprotokoll.HilfsmittelPruefArt.Instandhaltung);
        }
        return ret;
	}

    @Override
    public final void onResumeList() {
        klient = AppServices.contactFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
        // Loading runs only when the client exists and there is no saved state, so a restored
        // working copy is not overwritten.
        if (klient != null && savedState == null) {
            deviceZuord = AppServices.userFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", 0));
            // No stored assignment for the given id, so a new one starts today, with ModFlag 2 and
            // the current user's Handzeichen.
            if (deviceZuord == null) {
                deviceZuord = new HNRDeviceZuord();
                deviceZuord.KlientId = klient.externalId;
                deviceZuord.ModFlag = 2;
                deviceZuord.AbDatum = MyDateTime.getCurrentDateTime();
                deviceZuord.HDZ = AppServices.hashFilter.getHandzeichen();

                final Integer hnrDeviceId = getIntent().getIntExtra("IN_PARAM_HNR_DEVICE_ID", 0);
                final HNRDevice hnrDevice = (HNRDevice) AppServices.hnrDeviceRepository.dao.findById(hnrDeviceId);
                // With a known device, its TypId becomes the assignment's ArtId and a setup
                // Vorgang dated now is added; without a device only the client and dates are set.
                if (hnrDevice != null) {
                    deviceZuord.ArtId = hnrDevice.TypId;
                    deviceZuord.HilfsmittelId = hnrDeviceId;
                    deviceZuord.ModellId = null;
                    deviceZuord.DummyTausch = false;
                    deviceZuord.addVorgangAufbau(MyDateTime.getCurrentDateTime());
                }
            }
            AppServices.hashFilter.setValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", deviceZuord);

            if (deviceZuord != null) {
                deviceZuord = deviceZuord;
                AppServices.hashFilter.setValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE", deviceZuord);
                final String text = deviceZuord.toString();
                setTitleAndSubtitleText(klient.toNameVorname(), text);
            }
            // Redraws the tabs, which were built in onCreate before the record was loaded.
            pagerAdapter.refreshAll();
        }
        super.onResumeList();
    }

	/**
	 *
	 * {@inheritDoc}
	 *
	 * @see unnamed.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	public final void onCreate(Bundle icicle) {
		// A fresh start (no icicle) drops any working copy left from an earlier edit, so it cannot
		// be picked up as this record.
		if (icicle == null) {
			AppServices.hashFilter.removeValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE");
		}

		super.onCreate(icicle);

		setContentLayout(R.layout.hausnotruf_device_edit);

		setTitleOnly(getString(R.string.hausnotruf_device));
		if (!readOnly) {
			setBottomButtons(R.string.cancel, R.string.apply);
		}

		this.viewPager = (ViewPager) super.findViewById(R.id.viewpager);

		// The third argument tells the adapter whether the layout has no ViewPager; each tab is
		// also given a card container id.
		pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, viewPager == null);
		pagerAdapter.instantiateFragment(0, R.id.hausnotruf_device_edit_card_vertrag, getString(R.string.hausnotruf_device_tab1), null);
		pagerAdapter.instantiateFragment(TAB_CONFIG, R.id.hausnotruf_device_edit_card_config, getString(R.string.hausnotruf_device_tab2), null);
		pagerAdapter.instantiateFragment(TAB_DEVICE, R.id.hausnotruf_device_edit_card_device, getString(R.string.hausnotruf_device_tab3), null);
		pagerAdapter.instantiateFragment(TAB_VORGANG, R.id.hausnotruf_device_edit_card_vorgang, getString(R.string.hausnotruf_device_tab4), null);

        // Resolves the device for the maintenance tabs: from the stored assignment's
        // HilfsmittelId, otherwise from the IN_PARAM_HNR_DEVICE_ID extra, otherwise none.
        HNRDevice hnrDevice = null;
        deviceZuord = AppServices.userFilter.findByExtId(getIntent().getIntExtra("IN_PARAM_HNR_DEVICE_ZUORD_ID", 0));
        if (deviceZuord != null) hnrDevice = (HNRDevice) AppServices.hnrDeviceRepository.dao.findById(deviceZuord.HilfsmittelId);
        else if(getIntent().hasExtra("IN_PARAM_HNR_DEVICE_ID")) hnrDevice = (HNRDevice) AppServices.hnrDeviceRepository.dao.findById(getIntent().getIntExtra("IN_PARAM_HNR_DEVICE_ID", 0));
        // Maintenance tabs appear only when canAddWartungsprotokolle allows it for this assignment
        // and the device is known. Each valid maintenance kind adds one tab; a device with Wartung
        // and STK gets positions 4 and 5, both using the Vorgang card container.
        if(HNRDeviceZuord.canAddWartungsprotokolle(deviceZuord) && hnrDevice != null)
        {
            for(HNRDeviceWartungsprotokoll.HilfsmittelPruefArt proto : hnrDevice.getValidWartungsarten())
            {
                int tabIndex = -1;
                switch (proto)
                {
                    case Wartung:
                        tabIndex = TAB_WARTUNG;
                        break;
                    case STK:
                        tabIndex = TAB_STK;
                        break;
                    case Messtechnisch:
                        tabIndex = TAB_MESSTECHNISCH;
                        break;
                    case Instandhaltung:
                        tabIndex = TAB_INSTANDHALTUNG;
                        break;
                }
                pagerAdapter.instantiateFragment(tabIndex, R.id.hausnotruf_device_edit_card_vorgang, HNRDeviceWartungsprotokoll.getBezeichnungByWartungstyp(proto), null);
            }
        }

        if (this.viewPager != null) {
            this.viewPager.setAdapter(pagerAdapter);
            // A limit of one less than the tab count keeps every tab's fragment alive, so
            // collectFormData can still read widgets on tabs not in view; six tabs give a limit of
            // five.
            this.viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size() - 1);

            final SlidingTabLayout slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
            slidingTabs.setViewPager(viewPager);
        }
	}

	/**
	 * Reads only the main tab (position 0) and the config tab. A tab whose fragment the adapter
	 * does not return is skipped, and nothing is written while deviceZuord is null.
	 */
	public final void collectFormData() {
		final HausnotrufDeviceEditFragment mainFragment = pagerAdapter.getFragmentAs(0, HausnotrufDeviceEditFragment.class);
		if (mainFragment != null) {
			if (deviceZuord != null) {
				mainFragment.device.ArtId = mainFragment.artSpinner.getSelectedId();
				mainFragment.device.AbDatum.setDate(mainFragment.abDatePicker.getDate());
				mainFragment.device.BisDatum.setDate(mainFragment.bisDatePicker.getDate());
				mainFragment.device.AlarmPlanId = mainFragment.alarmPlanSpinner.getNullableValue();
			}
		}

		final HnrDeviceEditConfigFragment configFragment = pagerAdapter.getFragmentAs(TAB_CONFIG, HnrDeviceEditConfigFragment.class);
		if (configFragment != null) {
			if (deviceZuord != null) {
				configFragment.deviceZuord.GrueneTaste = configFragment.greenKeySwitch.getChecked();
				configFragment.deviceZuord.TeilnehmerNr = configFragment.participantNumberPicker.getLongNumber();
				configFragment.deviceZuord.Tagestaste = configFragment.dailyKeySwitch.getChecked();
				configFragment.deviceZuord.TagestasteRhyt = configFragment.dailyKeyRhythmSpinner.getNullableValue();
				configFragment.deviceZuord.TagestasteBem = configFragment.dailyKeyRemarkPicker.getText();
				configFragment.deviceZuord.RufNrUeber = configFragment.callNumberOverrideSwitch.getChecked();
				// With the override switched off, the call number and the SIM number are cleared
				// to empty strings instead of keeping earlier values.
				if (configFragment.deviceZuord.RufNrUeber) {
					configFragment.deviceZuord.Rufnummer = configFragment.callNumberPicker.getText();
					deviceZuord.SIMKartennummer = configFragment.simCardPicker.getText();
				}
				else {
					configFragment.deviceZuord.Rufnummer = "";
					deviceZuord.SIMKartennummer = "";
				}

				// Checked ids minus those the device type already includes. With 1, 3 and 5
				// checked and the type listing 3, the stored text is "1,5"; with nothing left the
				// field becomes an empty string.
				ArrayList<Integer> newAusstattung = configFragment.equipmentItems.getCheckedItemsInteger();
				final HNRDevice hnrDevice = DaoHolderMain.hnrDeviceDao.findById(configFragment.deviceZuord.HilfsmittelId);
				if (hnrDevice != null) {
					// equipment already included with the device type is not stored on the assignment
					List<Integer> typeAusstattung = DaoHelper.parseIntList(hnrDevice.Zusaetz.Ausstattung);
					for (Integer a : typeAusstattung) {
						if (newAusstattung.contains(a)) {
							// The argument is an Integer object, so ArrayList.remove(Object)
							// removes that value, not the element at that index.
							newAusstattung.remove(a);
						}
					}
				}

				if (newAusstattung.size() > 0)
					deviceZuord.Ausstattung = TextFormatUtils.joinIntegers(",", newAusstattung.toArray(new Integer[newAusstattung.size()]));
				else
					deviceZuord.Ausstattung = "";

				deviceZuord.Bemerkung1 = configFragment.remarkOnePicker.getText();
				deviceZuord.Bemerkung2 = configFragment.remarkTwoPicker.getText();
				deviceZuord.RaumzuordnungId = configFragment.roomSpinner.getNullableValue();

                try {
                    // The text is trimmed before parsing; empty or non-numeric input stores null
                    // instead of failing.
                    deviceZuord.GSMSignal = Integer.parseInt(configFragment.gsmSignalPicker.getText().trim());
                } catch (NumberFormatException e) {
                    deviceZuord.GSMSignal = null;
                }
			}
		}
	}

	@Override
	public final boolean onConfirm() {
		final Intent returnIntent = new Intent();
		// Validation and saving happen only for a confirmed, editable form. In every other case
		// the activity still finishes with the current resultCode and an empty result intent.
		if (resultCode == RESULT_OK && !readOnly) {
			if (deviceZuord != null) {
                collectFormData();

                // reject if the device is already assigned in an overlapping period
                if (deviceZuord.HilfsmittelId != null) {
                    for (final HNRDeviceZuord zuord : (ArrayList<HNRDeviceZuord>) AppServices.userFilter.getDevicesByHilfsmittel(deviceZuord.HilfsmittelId))
                        if ((deviceZuord.externalId == null || !deviceZuord.externalId.equals(zuord.externalId)) && zuord.intersectsZeitraum(deviceZuord)) {
                            showToast(Toast.LENGTH_LONG, getString(R.string.hnr_device_aktion_wechsel_belegt, TextFormatUtils.formatPeriodWithTime(zuord, true, false)));
                            return false;
                        }
                }

                // The Handzeichen is reset to the current user before saving, also on existing
                // records.
                deviceZuord.HDZ = AppServices.hashFilter.getHandzeichen();
				deviceZuord.setModified();
				AppHelpers.logUserAction("HNR-Zuordnung");
				AppServices.userFilter.saveRecord(deviceZuord, true);

				// The id is read after saveRecord, so the caller receives the record's externalId
				// as it stands after saving.
				returnIntent.putExtra(
						"IN_PARAM_HNR_DEVICE_ZUORD_ID",
						deviceZuord.externalId);

			}
		}
        // Removes the working copy on every path that finishes, so the next fresh start cannot
        // find it.
        AppServices.hashFilter.removeValue("HNR_DEVICE_EDIT_SAVED_HNR_DEVICE");
		finishWithResult(resultCode, returnIntent);
		return true;
	}

	/**
	 * Opens the editor for a client and a device; no assignment id is passed, so onResumeList
	 * looks up id 0. Read-only follows the emergency-call module's canEdit. When member is given,
	 * the fragment starts the activity, otherwise the activity does.
	 */
	public static void startEdit(BaseActivity activity, int klientId, int hnrDeviceId, int requestCode, final KlientNeuanlageStepFragment member) {
		final Intent intent = new Intent(activity, HausnotrufDeviceEdit.class);
		intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
		intent.putExtra("IN_PARAM_HNR_DEVICE_ID", hnrDeviceId);
		intent.putExtra("IN_PARAM_READONLY", !AppContext.emergencyCallModule.canEdit());
		if (member != null)
			member.startActivityForCode(requestCode, intent);
		else
			activity.startActivityWithRequestCode(requestCode, intent);
	}

	/**
	 * Opens the action editor for an existing assignment with the given action code; does nothing
	 * when the assignment is null.
	 */
	public static void startActionEdit(final HNRDeviceZuord hnrDevice, final BaseActivity activity, final int hnrDeviceAktion, final int requestCode, final KlientNeuanlageStepFragment member) {
		if (hnrDevice != null) {
			final Intent intent = new Intent(activity, HausnotrufDeviceAktionEdit.class);
			intent.putExtra("IN_PARAM_DEVICE_ZUORD_ID", hnrDevice.externalId);
			intent.putExtra("IN_PARAM_DEVICE_AKTION", hnrDeviceAktion);
			if (member != null)
				member.startActivityForCode(requestCode, intent);
			else
				activity.startActivityWithRequestCode(requestCode, intent);
		}
	}
}
