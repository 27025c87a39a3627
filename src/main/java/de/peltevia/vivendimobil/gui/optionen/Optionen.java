/*
 * Shows the options screen as tabs: a general tab and an assignments tab always, plus a sync tab
 * when the device configuration for the sync menu action is active. onCreate reuses or creates the
 * tab fragments and hands them to a ViewPager with the sliding tab strip. onClose then reads the
 * controls of those same fragments and writes the notification, training mode and sync settings.
 * Switching the training mode on is refused while export records, a current Dienst or a started
 * Einsatz exist, and leaving it resets the session.
 */
package de.peltevia.vivendimobil.gui.optionen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.Vector;

import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.AppStateStore;
import unnamed.AutoLogoutManager;
import unnamed.BaseActivity;
import unnamed.DeviceConfigStore;
import unnamed.EinsatzplanungOptionsFragment;
import unnamed.ExportDataDao;
import unnamed.GeneralOptionsFragment;
import de.peltevia.vivendimobil.gui.base.controls.LabelSpinner;
import unnamed.NoOpPageChangeListener;
import unnamed.NotificationSoundMode;
import unnamed.PflegeConfigHelper;
import unnamed.UserPreferenceStore;
import unnamed.SyncSettingsFragment;
import unnamed.FormTabPagerAdapter;
import unnamed.UserSettingDao;

public class Optionen extends BaseActivity
{
	// tab identifiers
	public static final int defaultTabIndex = 0;
	/**
	 * onCreate replaces these start values: general becomes 0 and assignments 1. The sync id
	 * becomes 2 only when the sync tab is enabled; otherwise it keeps 13 and no sync fragment is
	 * created.
	 */
	public int generalTabId = 10;
	public int assignmentsTabId = 11;
	public int syncTabId = 13;

	/**
	 * Set in onCreate, either taken from the fragment manager or newly created; onClose reads
	 * their controls, and syncFragment stays null when the sync tab is disabled.
	 */
	public GeneralOptionsFragment generalFragment = null;
	public EinsatzplanungOptionsFragment assignmentsFragment = null;
	public SyncSettingsFragment syncFragment = null;

	public ViewPager viewPager = null;
	public SlidingTabLayout slidingTabs = null;

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode()
	{
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final void onResumeList() {
		// close searchview
		setSearchViewVisible(false);
		super.onResumeList();
	}

	@Override
	public final boolean onClose() {
		Intent intent = new Intent();

		// Only an accepted dialog saves anything; otherwise the theme in Global.defaultTheme is
		// applied again before finishing.
		if (resultCode == RESULT_OK)
		{
			GeneralOptionsFragment general = generalFragment;
			AppStateStore appState = AppServices.appState;
			Dienst dienst = appState.getCurrentAz();
			boolean wasSchulungsmodus = PflegeConfigHelper.isSchulungsmodus();

			// the training mode can only be switched on while nothing is in progress
			if (!wasSchulungsmodus && general.trainingModeSwitch.getChecked())
			{
				// Any one of these blocks the switch: stored export records, a current Dienst in
				// the app state, or an Einsatz already started. The method then returns false
				// without finishing, so nothing below is saved.
				if (ExportDataDao.hasAnyRecords() || dienst != null
						|| AppServices.einsatzManager.findStartedEinsatz((BaseActivity) general.getActivity()) != null)
				{
					Toast.makeText(general.getContext(), R.string.toast_options_schulungsmodus_failed, Toast.LENGTH_LONG).show();
					return false;
				}
			}

			UserSettingDao settings = AppServices.UserSettingsWriter;
			UserSetting.UserSettingType type = UserSetting.UserSettingType.Notification;
			LabelSpinner soundInput = general.notificationSpinner;
			NotificationSoundMode defaultSound = NotificationSoundMode.SOUND;
			settings.saveIntSetting(soundInput.getSelectedId(), type);
			AppContext.notificationHandler.update();

			Context context = general.getContext();
			Boolean schulungsmodus = general.trainingModeSwitch.getChecked();
			// The switch state is stored as the user preference Schulungsmodus, while
			// wasSchulungsmodus still holds the value read before it, which the next check
			// compares against.
			UserPreferenceStore.putUserBoolean(context, "Schulungsmodus", schulungsmodus);

			// leaving the training mode discards its session
			if (wasSchulungsmodus && !general.trainingModeSwitch.getChecked())
			{
				// The current object (the signed-in user) is read before the session reset and its
				// removal, so its export data can still be deleted afterwards.
				ObjectDB currentObject = appState.getCurrentBenutzer();
				Global.resetSession(false, false);
				appState.removeValue("CurrentMitarbeiter");
				// Export data is deleted only when a signed-in object was present, keyed by its
				// externalId.
				if (currentObject != null)
				{
					ExportDataDao.deleteForObject(currentObject.externalId);
				}
			}

			SyncSettingsFragment sync = syncFragment;
			// syncFragment is null when the sync tab was not added, and the sync values in the app
			// state are then left as they were.
			if (sync != null)
			{
				appState.setValue("SYNC_LOGGING_LEVEL", new StringValue(sync.loggingLevelSpinner.getSelectedData(), sync.loggingLevelSpinner.getSelectedId()));
				appState.setValue("DISABLE_BETA_FEATURES", sync.betaFeaturesSwitch.getChecked());
			}

			// The theme is read back from the user settings into Global.defaultTheme, and the
			// general tab's pending-change flag reaches the caller as OUT_NEED_TO_RECREATE.
			Global.defaultTheme = settings.getIntSetting(10, UserSetting.UserSettingType.Theme);
			intent.putExtra("OUT_NEED_TO_RECREATE", generalFragment.hasPendingChange);
		}
		else
		{
			Global.applyTheme(Global.defaultTheme, true);
		}

		finishWithResult(resultCode, intent);
		return true;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.optionen);
		setTitleOnly(getString(R.string.mainfrm_menu_options));
		setBottomButtons(R.string.cancel, R.string.apply);

		generalTabId = 0;
		assignmentsTabId = 1;

		DeviceConfigStore deviceConfigs = AppServices.katalogFilter;
		// The sync tab is enabled only when a config entry exists for the sync menu action and its
		// Aktiv field is 1; a missing entry counts as disabled.
		DeviceConfig mcStatus = deviceConfigs.getConfig(DeviceConfigStore.optionTypeForMenuAction(R.id.mainfrm_action_options_sync));
		if (mcStatus != null && mcStatus.Aktiv == 1)
			syncTabId = 2;

		viewPager = (ViewPager) super.findViewById(R.id.viewpager);
		if (viewPager != null)
		{
			FormTabPagerAdapter tabPagerAdapter;
			// Create the list of Fragments and initialize the adapter
			Vector<Fragment> tabs = new Vector<>();

			// The tag is built from the pager id and the tab id, so after the activity is
			// recreated the fragment already held by the fragment manager is reused; a new one
			// with IN_FRAGMENT_ID and IN_FRAGMENT_TEXT arguments is made only when none is found.
			generalFragment = (GeneralOptionsFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, generalTabId));
			if (generalFragment == null)
			{
				String text = getString(R.string.optionen_allgemein);
				GeneralOptionsFragment fragment = new GeneralOptionsFragment();
				Bundle args = new Bundle();
				args.putInt("IN_FRAGMENT_ID", generalTabId);
				args.putString("IN_FRAGMENT_TEXT", text);
				fragment.setArguments(args);
				generalFragment = fragment;
			}
			tabs.add(generalFragment);

			assignmentsFragment = (EinsatzplanungOptionsFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, assignmentsTabId));
			if (assignmentsFragment == null)
			{
				String text = getString(R.string.optionen_einsaetze);
				EinsatzplanungOptionsFragment fragment = new EinsatzplanungOptionsFragment();
				Bundle args = new Bundle();
				args.putInt("IN_FRAGMENT_ID", assignmentsTabId);
				args.putString("IN_FRAGMENT_TEXT", text);
				fragment.setArguments(args);
				assignmentsFragment = fragment;
			}
			tabs.add(assignmentsFragment);

			DeviceConfig syncStatus = deviceConfigs.getConfig(DeviceConfigStore.optionTypeForMenuAction(R.id.mainfrm_action_options_sync));
			if (syncStatus != null && syncStatus.Aktiv == 1)
			{
				syncFragment = (SyncSettingsFragment) getSupportFragmentManager().findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, syncTabId));
				if (syncFragment == null)
				{
					String text = getString(R.string.optionen_sync);
					SyncSettingsFragment fragment = new SyncSettingsFragment();
					Bundle args = new Bundle();
					args.putInt("IN_FRAGMENT_ID", syncTabId);
					args.putString("IN_FRAGMENT_TEXT", text);
					fragment.setArguments(args);
					syncFragment = fragment;
				}
				tabs.add(syncFragment);
			}

			// Tabs are added in the order general, assignments, sync, matching ids 0, 1, 2. With
			// three tabs the offscreen limit below becomes 2 and with two tabs it becomes 1, so
			// every tab stays alive and onClose can still read its controls.
			tabPagerAdapter = new FormTabPagerAdapter(getSupportFragmentManager(), tabs);
			viewPager.setAdapter(tabPagerAdapter);
			// avoid losing fragments when switching between tabs
			viewPager.setOffscreenPageLimit(tabs.size() - 1);

			slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
			slidingTabs.setViewPager(viewPager);

			// Attach the listener to the SlidingTabLayout view
			slidingTabs.setOnPageChangeListener(new NoOpPageChangeListener());

			if (tabs.size() == 1)
			{
				slidingTabs.setVisibility(View.GONE);
			}
		}
	}
}
