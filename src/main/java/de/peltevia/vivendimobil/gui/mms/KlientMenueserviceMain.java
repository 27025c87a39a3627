/*
 * Shows a client's meal-service week as a list of seven day rows, chosen with a week date filter.
 * The selected date is kept in AppServices.hashFilter under "menueServiceTmpDateWeek":
 * onSaveInstanceState writes it and onResumeList reads it back after recreation. On first load the
 * filter is set to today and an order-history sync for that week starts. restoreListState rebuilds
 * the day rows, or resyncs if the client changed. On large screens the chosen day goes to an
 * embedded detail fragment; otherwise a day activity opens with request 9901, and returning from
 * it selects that day's row.
 */
package de.peltevia.vivendimobil.gui.mms;

import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.base.controls.MyListView;
import de.peltevia.vivendimobil5.R;

import unnamed.DatePickerFactory;
import unnamed.DatePickerListener;
import unnamed.FilterDefaults;
import unnamed.MenuePlanWeekFragment;
import unnamed.MenueWeekListAdapter;
import unnamed.OrderHistoryRequest;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncResult;

public class KlientMenueserviceMain extends SwipeRefreshListFragment {
	public static final int DEFAULT_VALUE = 0;

	// aktuelle periode
	public Zeitraum currentPeriod;

	// type der angezeigten periode
	public final ZeitraumType periodType = ZeitraumType.WOCHE;

	public MenueWeekListAdapter weekListAdapter = null;

	// true until the first load, kept over device rotation
	public boolean isInitialLoad = true;
	public boolean pendingDateSelection = false;

	public MenuePlanWeekFragment detailFragment = null;

	// --------------- basic methods -------------------- //

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The stored week date only carries over a recreation, so a fresh start drops any stale
		// value before the base setup runs.
		if (savedInstanceState == null) {
			AppServices.hashFilter.removeValue("menueServiceTmpDateWeek");
		}
		super.onCreate(savedInstanceState);
		onAttachedLayout(R.layout.klient_menueservice_main);

		// filter control
		dateFilter = findViewById(R.id.filterbar_date_picker);
		dateFilter.setLabelText(getString(R.string.mms_wochenliste));
		PositiveButtonClickDispatcher okListener = new PositiveButtonClickDispatcher(this, 15);
		// This class is the picker's listener; its bind() builds and shows the MaterialDatePicker.
		dateFilter.datePickerListener = this;
		dateFilter.positiveButtonListener = okListener;
		dateFilter.setOnDateChangedListener(new DatePickerListener(this, 13));
		// The filter works in whole weeks, matching periodType.
		dateFilter.setZeitraum(periodType);
		if (isLargeScreen() || isTablet()) {
			dateFilter.setShowWeekDay(true);
		}

		// list
		MyListView.wrapInCard(this, (ListView) getListView(), null);
		setRefreshEnabled(!(isPhone() && isTablet()));
	}

	@Override
	public final void onResume() {
		super.onResume();

		// reload if the current client was changed meanwhile
		if (klient != null && !klient.externalId.equals(AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class))) {
			onResumeList();
		}
	}

	@Override
	public final void onResumeList() {
		updateKlientTitle(getString(R.string.mms), true);
		// After recreation the saved flag and stored date are restored and the week is recomputed
		// from them; if the flag is still true, the block below overwrites them with today.
		if (savedState != null) {
			isInitialLoad = savedState.getBoolean("onInit");
			dateFilter.setDate(AppServices.hashFilter.getTypedValue("menueServiceTmpDateWeek", MyDateTime.class));
			currentPeriod = periodType.getZeitraum(dateFilter.getDateForPicker());
		}
		// Runs once. It sets today, stores it so a rotation keeps it, and starts a sync with
		// syncdata false, which logs as AD_HOC_GET.
		if (isInitialLoad) {
			isInitialLoad = false;
			dateFilter.setDate(MyDateTime.getCurrentDateTime());
			AppServices.hashFilter.setValue("menueServiceTmpDateWeek", dateFilter.getDateForPicker());
			currentPeriod = periodType.getZeitraum(dateFilter.getDateForPicker());
			setRefreshing(true);
			onRefreshRequested(false);
		}
		getListView().setOnItemClickListener(this);
		super.onResumeList();
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		onActivityResult(requestCode, resultCode, data);
		// back from the day view -> select the chosen day
		if (resultCode == Activity.RESULT_CANCELED && requestCode == 9901) {
			if (data.getSerializableExtra("choosed_date") != null) {
				dateFilter.setDate((MyDateTime) data.getSerializableExtra("choosed_date"));
			}
			pendingDateSelection = true;
			getListView().clearChoices();
			onResumeList();
		}
	}

	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_menueservice_wochenliste;
	}

	// --------------- listener -------------------- //

	/**
	 * user click's "subsequent week" button
	 */
	@Override
	public void onClickNextDate(View view) {
		// Seven days moves the filter by exactly one week; onClickPrevDate below uses -7.
		dateFilter.shiftDate(7);
	}

	/**
	 * user click's "previous week" button
	 */
	@Override
	public void onClickPrevDate(View view) {
		dateFilter.shiftDate(-7);
	}

	@Override
	public final void bind(View parent, MaterialPickerOnPositiveButtonClickListener listener) {
		// parent is cast to LabelDatePicker, so bind must only be called from that control.
		MaterialDatePicker picker = DatePickerFactory.createDatePicker((LabelDatePicker) parent, null, null, this);
		if (listener != null) {
			picker.addOnPositiveButtonClickListener(listener);
		}
		picker.show(getSupportFragmentManager(), "date picker dialog fragment");
		setPickerShown(true);
	}

	@Override
	public final void onSingleItemClick(View view, int position, long id) {
		// Taps are refused while any sync runs, and a long toast gives the reason.
		if (isAnyRefreshing()) {
			showToast(Toast.LENGTH_LONG, getString(R.string.warning_mms_weeklist_sync));
			return;
		}
		selectPosition(position, false);
		MyDateTime selectedDate = (MyDateTime) weekListAdapter.getItem(position);
		// The else branch uses detailFragment, which restoreListState sets only on large screens.
		if (!isLargeScreen()) {
			Intent intent = new Intent(this, KlientMenueserviceDay.class);
			intent.putExtra("choosed_date", selectedDate);
			startActivityWithRequestCode(9901, intent);
		} else {
			detailFragment.datePicker.setDate(selectedDate);
			detailFragment.onViewReady();
		}
	}

	// --------------- state handling -------------------- //

	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		// Saving the flag keeps a rotation from counting as a first load and resyncing.
		savedInstanceState.putBoolean("onInit", isInitialLoad);
		// keep the selected date for the re-created activity
		AppServices.hashFilter.removeValue("menueServiceTmpDateWeek");
		AppServices.hashFilter.setValue("menueServiceTmpDateWeek", dateFilter.getDateForPicker());
		super.onSaveInstanceState(savedInstanceState);
	}


	@Override
	public final void onRefreshRequested(boolean syncdata) {
		// A user pull (syncdata true) is logged as PULL_TO_REFRESH; a code-triggered load is
		// logged as AD_HOC_GET.
		SyncLogTrigger trigger = syncdata ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
		// The request covers the week containing the picker date, from its AbDatum to its
		// BisDatum.
		MyDateTime diffMin = periodType.getZeitraum(dateFilter.getDateForPicker()).AbDatum;
		MyDateTime diffMax = periodType.getZeitraum(dateFilter.getDateForPicker()).BisDatum;
		startSync(new OrderHistoryRequest(trigger, diffMin, diffMax, klient.getExtId()));
	}

	@Override
	public final void restoreListState() {
		if (klient != null) {
			// The adapter is created once and tagged with the client it shows.
			if (weekListAdapter == null) {
				weekListAdapter = new MenueWeekListAdapter(this, R.layout.klient_menueservice_week_list_item);
				weekListAdapter.klientId = klient.externalId;
				setListAdapter(weekListAdapter);
			}
			// If the client differs from the adapter's tag, the tag is updated and a sync starts;
			// the rows are not rebuilt in this pass.
			if (klient != null && !klient.externalId.equals(weekListAdapter.klientId)) {
				weekListAdapter.klientId = klient.externalId;
				setRefreshing(true);
				onRefreshRequested(false);
			} else {
				// one row per day of the selected week
				DaoListAdapter adapter = weekListAdapter;
				Zeitraum week = periodType.getZeitraum(dateFilter.getDateForPicker());
				adapter.items.clear();
				for (int day = 0; day < 7; day++) {
					// A new MyDateTime is built for each row, so addDays changes only the copy and
					// never week.AbDatum. Rows hold AbDatum plus 0 to 6 days.
					MyDateTime date = new MyDateTime(week.AbDatum);
					date.addDays(day);
					adapter.items.add(date);
				}
				adapter.commitNewItem();
			}
			// With no row selected yet, the first day of the week is used.
			if (activatedPosition < 0) {
				activatedPosition = DEFAULT_VALUE;
			}
			// An empty list returns early, which also skips super.restoreListState.
			if (getListView().getCount() <= 0) {
				return;
			}
			// back from the day view -> select the row of the chosen day
			if (pendingDateSelection) {
				pendingDateSelection = false;
				int dayInWeek = dateFilter.getDateForPicker().getDayOfWeek();
				// 1=Sonntag
				// 2=Montag
				// 3=Dienstag
				// 4=Mittwoch
				// 5=Donnerstag
				// 6=Freitag
				// 7=Samstag
				if (dayInWeek != 1) {
					// Maps the Sunday-first day numbers onto rows that start at Monday: Wednesday
					// (4) gives 4 - 2 = 2, the third row. Sunday (1) becomes the last row, 6.
					activatedPosition = dayInWeek - 2;
				} else {
					activatedPosition = 6;
				}
				getListView().setItemChecked(activatedPosition, true);
			}

			// date of the selected row
			MyDateTime selectedDate = (MyDateTime) weekListAdapter.getItem(activatedPosition);
			if (isLargeScreen()) {
				// An existing fragment in the container is reused and only given the new date and
				// client. Otherwise a new one receives the date as an argument and replaces the
				// container.
				detailFragment = (MenuePlanWeekFragment) getSupportFragmentManager().findFragmentById(R.id.item_detail_container);
				if (detailFragment == null) {
					detailFragment = new MenuePlanWeekFragment();
					Bundle arguments = new Bundle();
					arguments.putSerializable("choosed_date", selectedDate);
					detailFragment.setArguments(arguments);
					detailFragment.client = klient;
					getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, detailFragment).commit();
				} else {
					detailFragment.datePicker.setDate(selectedDate);
					detailFragment.client = klient;
					detailFragment.onViewReady();
				}
			}
		}
		super.restoreListState();
	}

	@Override
	public final boolean needsRefresh(SyncResult syncResult) {
		// Every sync result triggers a refresh.
		return true;
	}
}
