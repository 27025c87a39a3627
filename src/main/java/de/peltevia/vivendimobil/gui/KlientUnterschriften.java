/*
 * Shows a client's signatures for a date range as a pull-to-refresh list, opens them in SignEdit
 * and keeps the list in sync with the server. onCreate reads device options and the stored period
 * length and sets up the date picker's range. onResumeList applies intent extras, and
 * restoreListState fills the adapter and starts a sync unless the editor is open. Tapping an item
 * (request 1001) or the speed dial (request 1002) sets editOpen, and handleActivityResult clears
 * it and reselects the edited sign. Filter state is loaded from and saved to user settings, and is
 * edited through a FilterTree whose positions 0, 1 and 2 match the cases in onFilterResult.
 */
package de.peltevia.vivendimobil.gui;

import android.app.Activity;
import unnamed.SyncItemState;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AssessmentAnswerTask;
import unnamed.DatePickerListener;
import unnamed.DatePickerFactory;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.DeviceConfigStore;
import unnamed.ResourceFilterOptions;
import unnamed.FilterDefaults;
import unnamed.SerializedFilterState;
import unnamed.FilterTree;
import unnamed.AppContext;
import unnamed.SignListAdapter;
import unnamed.SignatureSyncRequest;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncResult;

/**
 * Anzeigen der Unterschriften eines Klienten in einem Zeitraum.
 * Hinzufügen, Bearbeiten und Anzeigen von Unterschriften.
 */
public class KlientUnterschriften extends SwipeRefreshListFragment {
	/**
	 * Fallback for a missing OUT_PARAM_SIGN_ID extra in handleActivityResult and the value that
	 * clears selectedSignId.
	 */
	public static final int NO_SELECTION = 0;

	/**
	 * Read from device config in onCreate; showSessions adds data type 2 to each sync and turns
	 * off the speed dial, while showEinsatzdaten adds data type 1.
	 */
	public boolean showSessions = false;
	public boolean showEinsatzdaten = false;

	public SignListAdapter signAdapter = null;
	/**
	 * Replaced in onCreate, onResumeList and loadFilterSettings; the stored setting and the
	 * IN_SIGN_ANSICHT extra hold the period as a number of days.
	 */
	public ZeitraumType zeitraumType = ZeitraumType.MONAT;
	public MyDateTime selectedDate2 = new MyDateTime();
	public int selectedSignId = NO_SELECTION;
	// Anzahl der angezeigten Zeilen je Eintrag (999 = alle)
	public int lineFilter = 3;

	/**
	 * groupByStatus and the two lists are loaded by loadFilterSettings, changed by onFilterResult
	 * and written back by saveFilterSettings.
	 */
	public boolean groupByStatus = false;
	/**
	 * Final so the same list objects stay attached as owners of the filters built in
	 * createFilterConfig; onFilterResult only clears and refills them.
	 */
	public final MyArrayList filterStatusList = new MyArrayList();
	public final MyArrayList filterTypeList = new MyArrayList();

	/**
	 * True while SignEdit is open; it blocks a second item click and the automatic sync in
	 * restoreListState, and it is kept across recreation through the saved state.
	 */
	public boolean editOpen = false;


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.base_pull_to_refresh_pinned_section_list);

		DeviceConfigStore deviceConfig = AppServices.mDeviceConfigDao;
		showSessions = deviceConfig.isOptionEnabled(DeviceConfig.Sitzungen, false);
		showEinsatzdaten = deviceConfig.isOptionEnabled(DeviceConfig.Einsatzdaten, false);

		// Stored period in days, with a week as the default when nothing was saved.
		zeitraumType = ZeitraumType.getByTage(AppServices.userSettings
				.getIntSetting(ZeitraumType.WOCHE.Tage,
						UserSettingType.UnterschriftenZeitraum));

		selectedDate2 = MyDateTime.getCurrentDateTime();

		dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);

		Zeitraum zeitraum = new Zeitraum();
		MyDateTime showDate = new MyDateTime(selectedDate2);
		MyDateTime endDate = new MyDateTime(selectedDate2);

		// A working week runs from the week's start to two days before its end, so the last two
		// days of the week are dropped; any other period type leaves both dates at today.
		if (zeitraumType == ZeitraumType.ARBEITSWOCHE) {
			showDate = MyDateTime.getWochenBeginn(showDate);
			endDate = MyDateTime.getWochenEnde(endDate);
			endDate.addDays(-2);
		} else if (zeitraumType == ZeitraumType.WOCHE) {
			showDate = MyDateTime.getWochenBeginn(showDate);
			endDate = MyDateTime.getWochenEnde(endDate);
		} else if (zeitraumType == ZeitraumType.MONAT) {
			showDate = MyDateTime.getMonatsBeginn(showDate);
			endDate = MyDateTime.getMonatsEnde(endDate);
		}

		// Widening to the start of the first day and the end of the last day makes the range cover
		// whole days.
		zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(showDate));
		zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(endDate));

		dateFilter.initRange(zeitraum, zeitraumType, null);
		dateFilter.datePickerListener = this;
		dateFilter.positiveButtonListener = new PositiveButtonClickDispatcher(this, 19);
		dateFilter.setOnDateChangedListener(new DatePickerListener(this, 16));

		setTitleAndSubtitleText(getString(R.string.klient_unterschriften), "");
		getListView().setOnItemClickListener(this);
		initFilters();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.klient_unterschriften_liste_menu, menu);
		super.onCreateOptionsMenu(menu);

		return true;
	}

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		// The keys here must match the ones read in restoreState.
		savedInstanceState.putSerializable("IN_SIGN_DATUM", selectedDate2);
		savedInstanceState.putBoolean("SAVED_SIGN_EDIT_OPEN", editOpen);

		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public final void restoreState(Bundle savedInstanceState) {
		selectedDate2 = (MyDateTime) savedInstanceState.getSerializable("IN_SIGN_DATUM");

		editOpen = savedInstanceState.getBoolean("SAVED_SIGN_EDIT_OPEN");

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public final void onResumeList() {
		updateKlientTitle(getString(R.string.klient_unterschriften), true);

		// Extras
		getIntent().getIntExtra("IN_SIGN_SITZUNG_ID", -1);

		// IN_SIGN_ANSICHT is a period length in days; without it the current type is kept.
		zeitraumType = ZeitraumType.getByTage(getIntent().getIntExtra("IN_SIGN_ANSICHT",
				zeitraumType.Tage));

		MyDateTime dt = (MyDateTime) getIntent().getSerializableExtra("IN_SIGN_DATUM");

		updateKlientTitle(getString(R.string.klient_unterschriften), true);

		setEmptyText(getString(R.string.sign_list_empty));

		setRefreshEnabled(true);

		// Display
		if (dt != null) {
			dateFilter.setDate(dt);
			selectedDate2.setDate(dt);
		}
		super.onResumeList();
	}

	@Override
	public final void restoreListState() {
		if (klient != null) {
			// The adapter is built only once and reloaded on every later call, which lets the
			// line-count menu entries redraw the list by calling this method.
			if (signAdapter == null) {
				signAdapter = new SignListAdapter(KlientUnterschriften.this,this,
						R.layout.sign_list_item);
                signAdapter.loadSigns(klient.externalId);
				setListAdapter(signAdapter);
			}else {
                signAdapter.loadSigns(klient.externalId);
            }
			// A sync starts on its own only when no editor is open, no sync is running and a
			// connection exists; passing false logs it as AD_HOC_GET instead of PULL_TO_REFRESH.
			if (!editOpen && !isAnyRefreshing() && MyActivityUIHelper.checkConnection(getBaseContext(), showErrors)) {
                setRefreshing(true);
                onPullToRefresh(false);
            }
		}
		super.restoreListState();
	}

	@Override
	public final void onPullToRefresh(boolean doSyncSignatures) {
		SyncLogTrigger logTrigger = (doSyncSignatures) ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
		// zu synchronisierende Datentypen
		ArrayList<Integer> syncData = new ArrayList<>();
		// Data type 2 is added when sessions are shown, and type 1 when Einsatzdaten is shown or
		// the list would be empty: both flags off gives [1], sessions only gives [2], and both on
		// gives [2, 1].
		if (showSessions) {
			syncData.add(2);
		}
		if (showEinsatzdaten || syncData.isEmpty())
			syncData.add(1);

		// The request uses the picker's current range and expects klient to be set, as it is on
		// the call from restoreListState.
		SignatureSyncRequest signatureRequest = new SignatureSyncRequest(logTrigger, dateFilter.getZeitraum(), klient.getExtId().intValue(), syncData);
		startSync(signatureRequest);
	}

	@Override
	public final boolean needsRefresh(SyncResult task) {
		// A null task never causes a refresh; otherwise either the base rule or a positive result
		// code does.
		return task != null &&
				(super.needsRefresh(task) || task.getResultCode() > 0);
	}

	// *******************************************************************************

	// region lifecycle und controls
	@Override
	public final boolean supportsSpeedDial() {
		// New signatures can be added only when the signatures module flag is set and sessions are
		// hidden.
		return AppContext.signaturesModule.isFlagSet() && !showSessions;
	}

	/**
	 * Öffnen der ausgewählten Unterschrift im Editor; bereits unterschriebene
	 * Unterschriften werden nur lesend angezeigt.
	 */
	@Override
	public final void onSingleItemClick(View item, int position, long id) {
		// Ignored while an editor is already open, so a double tap cannot start SignEdit twice.
		if (!editOpen) {
			int pos = position;

			selectPosition(pos, false);

			ObjectDB itemAtPosition = (Sign) getListView().getItemAtPosition(pos);
			Sign sign = null;
			if (itemAtPosition != null) {

				// The sign is looked up again by its external id, and nothing opens if that lookup
				// finds nothing.
				sign = (Sign) AppServices.enumSecond.findByExtId(itemAtPosition.externalId);
			}

			if (sign != null) {
				editOpen = true;

				Intent intent = new Intent(KlientUnterschriften.this, SignEdit.class);
				intent.putExtra("IN_PARAM_KLIENT_ID", sign.KlientId);
				intent.putExtra("IN_PARAM_SIGN_ID", sign.externalId);
				// A sign that is already signed opens read-only.
				intent.putExtra("IN_PARAM_READONLY", sign.isSigned());

				startActivityWithRequestCode(1001, intent);
			}
		}
	}


	// region menu
	@Override
	public final boolean handleMenuItem(int itemId) {

		// The add item is consumed with no action; new signs are started from the speed dial
		// instead.
		if (itemId == R.id.buttonAdd ) {
			return true;
		} else if (itemId == R.id.klient_unterschriften_list_line_gone) {
			// Each entry sets the number of lines shown per item (0, 1, 2, 3 or 999 for all) and
			// then reloads the list through restoreListState.
			lineFilter = 0;
			restoreListState();
			return true;
		} else if (itemId == R.id.klient_unterschriften_list_line_1) {
			lineFilter = 1;
			restoreListState();
			return true;
		} else if (itemId == R.id.klient_unterschriften_list_line_2) {
			lineFilter = 2;
			restoreListState();
			return true;
		} else if (itemId == R.id.klient_unterschriften_list_line_3) {
			lineFilter = 3;
			restoreListState();
			return true;
		} else if (itemId == R.id.klient_unterschriften_list_line_all) {
			lineFilter = 999;
			restoreListState();
			return true;
		}

		return super.handleMenuItem(itemId);
	}
	// endregion

	@Override
	public final void onSpeedDialDetached() {
		if (klient != null) {
			editOpen = true;

			Intent intent = new Intent(KlientUnterschriften.this,
					SignEdit.class);
			intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
			intent.putExtra("IN_PARAM_READONLY", false);
			// A new sign has no sign id; the picker's current range is passed in its place.
			intent.putExtra("IN_PARAM_SITZUNG_ID", dateFilter.getZeitraum());
			startActivityWithRequestCode(1002, intent);
		}
	}

	/**
	 * Behandlung der Rückgabe aus dem Unterschriften-Editor
	 */
	@Override
	public final void handleActivityResult(int requestCode, int resultCode,
										Intent data) {
		switch (resultCode) {
			case Activity.RESULT_OK:
				// For an edit (1001), activatedPosition is set from the returned id before the
				// reload.
				if (requestCode == 1001) {
					int vitalIdx = data.getIntExtra(
							"OUT_PARAM_SIGN_ID", NO_SELECTION);
					activatedPosition = signAdapter.positionOfId(vitalIdx);
					restoreListState();
					editOpen = false;
				} else if (requestCode == 1002) {
					// For a new sign (1002), the list is reloaded first so that positionOfId can
					// find the new entry, and then that position is selected.
					selectedSignId = data
							.getIntExtra("OUT_PARAM_SIGN_ID",
									NO_SELECTION);
					restoreListState();
					editOpen = false;

					activatedPosition = signAdapter
							.positionOfId(selectedSignId);
					selectPosition(activatedPosition, true);
				} else if (requestCode == 3425) {
					selectedSignId = NO_SELECTION;
				}
				break;

			// Only editor requests clear editOpen on cancel; any other result code leaves all
			// state as it is.
			case Activity.RESULT_CANCELED:
				if (requestCode == 1002 || requestCode == 1001)
					editOpen = false;
				break;
		}

		if (signAdapter != null)
			signAdapter.notifyDataSetChanged();

		// Forwards the result so the base class also sees it after the list is updated.
		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_und_date;
	}

	// region Filter

	/**
	 * Laden der nutzerspezifischen Einstellungen
	 */
	@Override
	public final void loadFilterSettings(boolean reset) {
		zeitraumType = ZeitraumType.getByTage(AppServices.userSettings
				.getIntSetting(ZeitraumType.WOCHE.Tage,
						UserSettingType.UnterschriftenZeitraum));

		// Grouping is stored as 1 for on and 0 for off, and defaults to on.
		int group = AppServices.userSettings.getIntSetting(1,
				UserSettingType.KlientUnterschriftenFilterGruppierung);
		groupByStatus = (group == 1) ? true : false;

		filterStatusList.clear();

		List<Integer> list = AppServices.userSettings
				.getListSetting(UserSettingType.KlientUnterschriftenFilterAnzeige);

		// An empty stored list falls back to status values 0, 1 and 2, and types 0 to 3 below.
		if (list.size() == 0) {
			filterStatusList.add(0);
			filterStatusList.add(1);
			filterStatusList.add(2);
		} else {
			filterStatusList.addAll(list);
		}

		filterTypeList.clear();

		list = AppServices.userSettings
				.getListSetting(UserSettingType.KlientUnterschriftenFilterTyp);

		if (list.size() == 0) {
			filterTypeList.add(0);
			filterTypeList.add(1);
			filterTypeList.add(2);
			filterTypeList.add(3);
		} else {
			filterTypeList.addAll(list);
		}
	}

	/**
	 * Speichern der nutzerspezifischen Einstellungen
	 */
	@Override
	public final void saveFilterSettings() {
		// The period type is derived from the picker's current range, with a week as the fallback,
		// and stored in days for onCreate and loadFilterSettings to read back.
		ZeitraumType type = dateFilter.detectZeitraumType(ZeitraumType.WOCHE);

		AppServices.userSettings.saveIntSetting(type.Tage,
				UserSettingType.UnterschriftenZeitraum);

		AppServices.userSettings.saveListSetting(
				UserSettingType.KlientUnterschriftenFilterAnzeige,
				filterStatusList);

		int group = groupByStatus ? 1 : 0;
		AppServices.userSettings.saveIntSetting(group,
				UserSettingType.KlientUnterschriftenFilterGruppierung);

		AppServices.userSettings.saveListSetting(
				UserSettingType.KlientUnterschriftenFilterTyp,
				filterTypeList);
	}



	@Override
	public final FilterTree createFilterConfig() {
		FilterTree filterModel = new FilterTree();

		MyArrayList list = new MyArrayList();
		getString(R.string.filter_view_filtern);
		String panelTitle = getString(R.string.filter_view_sortieren_und_filtern);
		SerializedFilterState filterPanelEntry = new SerializedFilterState();
		// The panel entry starts with an empty selection because list is never filled.
		filterPanelEntry.selectedIds = new HashSet<>();
		filterPanelEntry.selectedIds.addAll(list);
		filterPanelEntry.enabled = false;
		filterPanelEntry.text = panelTitle;
		filterPanelEntry.lastIndex = 0;
		filterPanelEntry.firstIndex = R.layout.filter_list_tv2;
		filterModel.listener = filterPanelEntry;

		AssessmentAnswerTask grpByFilter = new AssessmentAnswerTask(0,0,getString(R.string.filter_view_group_by),true);
		((SyncItemState) grpByFilter.payload).visible = false;
		// The group-by choice is encoded inversely, 0 for grouping on and 1 for off, which matches
		// case 0 in onFilterResult.
		grpByFilter.context = groupByStatus ? 0 : 1;
		filterModel.addFilter(grpByFilter,new ResourceFilterOptions(12),this);

		// The first argument (0, 1, 2) of each AssessmentAnswerTask matches the position handled
		// in onFilterResult.
		AssessmentAnswerTask statusFilter = new AssessmentAnswerTask(1,0,getString(R.string.filter_view_nach_status),false);
		((SyncItemState) statusFilter.payload).editable = true;
		statusFilter.owner = filterStatusList;
		filterModel.addFilter(statusFilter,new ResourceFilterOptions(13),this);

		AssessmentAnswerTask typeFilter = new AssessmentAnswerTask(2,0,getString(R.string.filter_view_sign_typ),false);
		((SyncItemState) typeFilter.payload).editable = true;
		typeFilter.owner = filterTypeList;
		filterModel.addFilter(typeFilter,new ResourceFilterOptions(14),this);
		return filterModel;
	}

	@Override
	public final void onFilterResult(int position, MyArrayList filterItems) {
		switch (position) {
			case 0:
				// An empty result leaves grouping unchanged; a first item of 0 turns grouping on.
				if (filterItems.size() > 0)
					groupByStatus = (int)filterItems.get(0) == 0;
				break;

			case 1:
				// Contents are replaced in place so the filter owners keep pointing at these
				// lists.
				filterStatusList.clear();
				filterStatusList.addAll(filterItems);
				break;

			case 2:
				filterTypeList.clear();
				filterTypeList.addAll(filterItems);
				break;
		}
	}
	// endregion

	@Override
	public final void bind(View dateTimeControl, MaterialPickerOnPositiveButtonClickListener listener) {

		// The range picker is seeded with today and the current range; the listener is added only
		// when one is given.
		MaterialDatePicker picker = DatePickerFactory.createDateRangePicker((LabelDatePicker) dateTimeControl, MyDateTime.getCurrentDateTime(), dateFilter.getZeitraum(), this);
		if (listener != null)
			picker.addOnPositiveButtonClickListener(listener);
		picker.show(getSupportFragmentManager(), "date picker dialog fragment");
	}

	// endregion
}
