package de.peltevia.vivendimobil.gui.dienst.dienstplanung;

import android.app.Activity;
import unnamed.SyncItemState;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DienstplanAnsichtPep;
import de.peltevia.vivendimobil.data.classes.DienstplanStatus;
import de.peltevia.vivendimobil.data.classes.DienstplanTyp;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AccessRights;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.CallbackAdapter;
import unnamed.ComposeAndTextHelpers;
import unnamed.DatePickerFactory;
import unnamed.DayScheduleBuilder;
import unnamed.DienstPlanungScrollListener;
import unnamed.DienstPlanungSettings;
import unnamed.DispatchingConsumer;
import unnamed.EmployeeFilter;
import unnamed.AssessmentAnswerTask;
import unnamed.FilterTree;
import unnamed.ListDividerDecoration;
import unnamed.MultiDispatcher;
import unnamed.ParcelableDbObject;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.StaffListAdapter;
import unnamed.SyncResult;
import unnamed.ZeitraumSyncTrigger;

public class DienstPlanungListe extends BaseActivity {
	/** The screen's date field, looked up when its layout is attached. */
	public LabelDatePicker datePicker;
	public static final int DEFAULT_MODE = 0;
	public final MyArrayList<DayScheduleBuilder> columnRows = new MyArrayList<>();
	public final MyArrayList<DayScheduleBuilder> rows = new MyArrayList<>();
	public final DienstPlanungSettings settings = getDefaultSettings();


	private DienstPlanungSettings getDefaultSettings() {
		DienstPlanungSettings s = new DienstPlanungSettings();
		s.mode = 2;
		s.period = 1;
		s.flags = 127;
		s.weekStartDay = -1;
		s.sortOrder = 0;
		s.showEmptyRows = false;
		s.rowCount = 0;
		return s;
	}

	public DienstPlanungScrollListener scrollListener = null;
	public RecyclerView recyclerView = null;
	public RecyclerView columnRecyclerView = null;
	public MenuItem rowCountMenuItem = null;


	public StaffListAdapter adapter = null;
	public int totalRowCount = 0;
	public final MyArrayList filterHeaders = new MyArrayList<>();
	public boolean hasPermission = false;
	public DienstplanStatus status = DienstplanStatus.IST;
	public final Zeitraum zeitraum = new Zeitraum();
	public final MyArrayList<Integer> selectedEmployeeIds = new MyArrayList<>();
	public List<Mitarbeiter> employees = new MyArrayList<>();

	/**
	 * load the data from web api
	 *
	 * @param pullToRefresh true, if the user pulled the list to refresh it
	 */
	@Override
	public final void onRefreshRequested(boolean pullToRefresh) {
		// The trigger records whether the user pulled to refresh, and the sync covers the current
		// date range.
		startSync(new ZeitraumSyncTrigger(pullToRefresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET, null, zeitraum));
	}

	/**
	 * loading the rows
	 */
	@Override
	public final void loadRows() {
		// here we have to completely reset the planning
		DayScheduleBuilder dayAttributesBuilder;

		// Both lists are cleared first, so a repeated load does not duplicate rows.
		this.columnRows.clear();

		this.rows.clear();

		MyArrayList columnFilterItems = new MyArrayList<>();
		columnFilterItems.addAll(DaoHolderMain.feiertagDao.findAll());

		this.totalRowCount = 0;

		//create all the "normal" rows, based on the employee id
		for (Mitarbeiter employee : employees) {

			// get only the selected employees
			if (!selectedEmployeeIds.contains(employee.externalId)) {
				// not selected?  => don't built
				continue;
			}

			// fill the rest of the row
			MyArrayList appointments = new MyArrayList<>();
			appointments.addAll(AppServices.textSearchEighth.getDiensteByTypAndZeitraum(DienstplanTyp.MITARBEITER, zeitraum, employee.PersId, this.status));
			// totalRowCount sums appointments, not rows. It stays 0 when the selected employees
			// have nothing in the range.
			this.totalRowCount += appointments.size();


			// create the row without data
			dayAttributesBuilder = new DayScheduleBuilder();
			dayAttributesBuilder.employee = employee;
			dayAttributesBuilder.dateRange = zeitraum;
			dayAttributesBuilder.settings = settings;

			// now fill the row with data
			dayAttributesBuilder.buildDayEntries(appointments, columnFilterItems);

			// Rows follow the order of the employees list, and only selected employees get a row.
			this.rows.add(dayAttributesBuilder);

		}

		// create the columns row

		// create the row without data, the column row has no employee
		dayAttributesBuilder = new DayScheduleBuilder();
		dayAttributesBuilder.dateRange = zeitraum;
		// marks the column row
		dayAttributesBuilder.slotIndex = -986;
		dayAttributesBuilder.settings = settings;

		// now fill the column row with data
		dayAttributesBuilder.buildDayEntries(new MyArrayList<>(), columnFilterItems);
		this.columnRows.add(dayAttributesBuilder);

		this.filterHeaders.clear();
		// filterHeaders is replaced on every load. Both adapters hold this same list.
		this.filterHeaders.addAll(AppServices.dienstPepFilter.dao.findAll());
	}



	@Override
	public final boolean shouldRefreshAfter(SyncResult updatedTemplate) {
		// Each finished sync rebuilds the rows from the local database.
		loadRows();
		return true;
	}

	@Override
	public final void refreshContent() {
		super.refreshContent();
		// View settings are loaded before refreshData so the refresh uses the current mode and
		// period.
		loadViewSettings();	// load the view settings
		loadRows(); updateView(); //fill the adapter with data

	}






	@Override
	public final void updateView()
	{
		if (this.scrollListener != null) {
			this.recyclerView.removeOnScrollListener(this.scrollListener);
		}
		// create a new scroll listener
		this.scrollListener = new DienstPlanungScrollListener(this);




		// create the new adapter
		this.adapter = new StaffListAdapter(this,

			this.rows,
			this.filterHeaders,
			this.settings,
			R.layout.dienstplanung_liste_row,
			this.scrollListener);

		// create the column adapter
		StaffListAdapter columnAdapter = new StaffListAdapter(this,
				this.columnRows,
				this.filterHeaders,
				this.settings,
				R.layout.dienstplanung_liste_col,
				this.scrollListener);

		// Both adapters share one scroll listener, but only the main list registers it for scroll
		// events.
		this.columnRecyclerView.setAdapter(columnAdapter);
		this.recyclerView.setAdapter(this.adapter);

		this.recyclerView.addOnScrollListener(this.scrollListener);

		// update the title
		setTitleOnly(getString(R.string.Dienstplanung_list_title));

		// With nothing loaded and no sync running, the first fetch starts here with a progress
		// indicator. This avoids starting a second sync while one is running.
		if (totalRowCount == 0 && !isAnyRefreshing()) {

			setRefreshing(true);

			// and load the data from web api
			onRefreshRequested(false);
		}

		super.updateView();
	}

	/**
	 * Helper function, to format the row counts of the info-line
	 *
	 * @param rowCount the input for the number of rows
	 * @return the formatted return value
	 */
	public final String rowCountLabel(int rowCount) {
		if (rowCount == 1) {
			return getString(R.string.dienst_planung_zeile, rowCount);
		} else {
			return getString(R.string.dienst_planung_zeilen, rowCount);
		}
	}

	/**
	 * Read the results from the popup controller
	 *
	 * @param requestCode the request code
	 * @param resultCode  the result code
	 * @param data        the data packet
	 */
	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {

		// if the user clicked on OK, then apply the selection
		if ((resultCode == Activity.RESULT_OK) && (requestCode == 1002)) {

			// receive the selected employees
			ArrayList<Parcelable> result = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
			// A missing result keeps the old selection. An empty result clears it.
			if (result != null) {

				// copy the employees
				this.selectedEmployeeIds.clear();

				for (int i = 0; i < result.size(); i++) {
					// Entries of any other type are skipped.
					if (result.get(i) instanceof ParcelableDbObject) {
						this.selectedEmployeeIds.add(((ParcelableDbObject) result.get(i)).externalId);
					}
				}

				// resetup
				refreshContent();
			}
		}

		// call the activity result handling
		onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Load the view settings for the current status
	 */
	public final void loadViewSettings() {

		// load the first pep element for the current status from the data base
		DienstplanAnsichtPep pep = null;
		for(DienstplanAnsichtPep p: (ArrayList<DienstplanAnsichtPep>) AppServices.dienstplanAnsichtPepDao.dao.findAll()){
			// The first view whose FormatTyp has the bit for the current status set wins. For
			// example, status id 2 tests mask 4, so a FormatTyp of 5 (binary 101) matches status
			// ids 0 and 2 but not 1.
			if ((p.FormatTyp & (1 << status.id)) != 0) {
				pep = p;
				break;
			}
		}

		if (pep != null)
			pep.Details = DaoHolderMain.dienstplanAnsichtDetailPepDao.findList(
					"ansicht_ref=?",
					null,
					new String[]{ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), pep.externalId ,"")});

		// now setup the dienstplan settings class accordingly
		if (pep != null) {
			// Only a matching view overwrites the settings. Without one, the previous values stay,
			// which on first start are the defaults from getDefaultSettings.
			this.settings.mode = pep.getDetailInhalt(10);
			this.settings.period = pep.getDetailInhalt(15);
			this.settings.flags = pep.getDetailInhalt(12);
			this.settings.weekStartDay = pep.getDetailInhalt(11);
			this.settings.showEmptyRows = pep.getDetailInhalt(47) > 0;
			this.settings.sortOrder = pep.getDetailInhalt(21);
			this.settings.additionalDetails = pep.getDetailsByTyp(4);
			// A rowCount of 0 means no row count has been chosen yet, so it falls back to the
			// maximum. A count the user picked is kept across reloads.
			if (this.settings.rowCount == 0) {
				this.settings.rowCount = this.settings.maxRowCount();
			}
		}

	}

	/**
	 * shift the date range
	 *
	 * @param start negativ or positive, number of day,month,week or year, to shift / start date
	 * @param end   negativ or positive, number of day,month,week or year, to shift / end date
	 */
	public final void shiftDateRange(int start, int end) {
		// Mode 0 to 3 shift by days, weeks, months or years. Start and end move independently. Any
		// other mode leaves the range as it is, but it is still pushed to the picker.
		switch (this.settings.mode) {
			case 0:
				// we are plus or minus x days
				this.zeitraum.AbDatum.addDays(start);
				this.zeitraum.BisDatum.addDays(end);
				break;

			case 1:
				// we are plus or minus x weeks
				this.zeitraum.AbDatum.addDays(start * 7);
				this.zeitraum.BisDatum.addDays(end * 7);
				break;

			case 2:
				// we are plus or minus x month
				this.zeitraum.AbDatum.addMonths(start);
				this.zeitraum.BisDatum.addMonths(end);

				//gets the last day of the month
				this.zeitraum.BisDatum = MyDateTime.getMonatsEnde(this.zeitraum.BisDatum);
				break;

			case 3:
				// we are plus or minus x years
				this.zeitraum.AbDatum.addYear(start);
				this.zeitraum.BisDatum.addYear(end);
				break;
		}

		datePicker.setRange(this.zeitraum.AbDatum, this.zeitraum.BisDatum);
	}

	/**
	 * set the date range for a defined date
	 *
	 * @param anchor the date the range has to contain
	 */
	public final void setRangeForDate(MyDateTime anchor) {


		// After this switch the end is pushed out by period-1 units. For example, with period 3 in
		// month mode, an anchor in March gives 1 March to 31 May.
		switch (this.settings.mode) {
			case 0:
				this.zeitraum.AbDatum = MyDateTime.getTagesBeginn(anchor);
				// A new MyDateTime is passed, so the helper does not receive the start object
				// itself.
				this.zeitraum.BisDatum = MyDateTime.getTagesEnde(new MyDateTime(this.zeitraum.AbDatum));
				break;

			case 1:
				this.zeitraum.AbDatum = MyDateTime.getWochenBeginn(anchor);
				this.zeitraum.BisDatum = MyDateTime.getWochenEnde(new MyDateTime(this.zeitraum.AbDatum));

				// correct the end dates according to the start date
				if (this.settings.weekStartDay >= 0) {

					// get the desired day of the week
					int desiredDayOfWeek = MyDateTime.getAndroidDayOfWeek(this.settings.weekStartDay);

					// get the next date of this name
					this.zeitraum.AbDatum = MyDateTime.getNextDayofWeek(this.zeitraum.AbDatum,
							desiredDayOfWeek);
					// A custom week start always gives a seven-day span: the start plus 6 days,
					// built on a copy so the start does not move.
					this.zeitraum.BisDatum = new MyDateTime(this.zeitraum.AbDatum);
					this.zeitraum.BisDatum.addDays(6);

					// make sure anchor date is in between
					if (!this.zeitraum.includesDay(anchor)) {
						// The next matching weekday may lie after the anchor. In that case the
						// week is moved back by 7 days so the anchor stays inside.
						this.zeitraum.AbDatum.addDays(-7);
						this.zeitraum.BisDatum.addDays(-7);
					}
				}
				break;

			case 2:
				this.zeitraum.AbDatum = MyDateTime.getMonatsBeginn(anchor);
				this.zeitraum.BisDatum = MyDateTime.getMonatsEnde(new MyDateTime(this.zeitraum.AbDatum));
				break;

			case 3:
				this.zeitraum.AbDatum = MyDateTime.getJahresBeginn(anchor);
				this.zeitraum.BisDatum = MyDateTime.getJahresEnde(new MyDateTime(this.zeitraum.AbDatum));
				break;

		}

		// next and previous has to shift the given interval by the number of period days/weeks/Months etc.
		shiftDateRange(0, this.settings.period - 1);
	}

	@Override
	public final void loadFilterSettings(boolean justConfig) {
		// read back the settings from the user settings
		List<Integer> employeeIds = AppServices.UserSettingsWriter.getListSetting(UserSetting.UserSettingType.DienstplanungMitarbeiter);
		this.selectedEmployeeIds.clear();
		this.selectedEmployeeIds.addAll(employeeIds);

		// finally also read the rows setting
		int rowCount=AppServices.UserSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.DienstplanungZeilen);
		// An unset value reads as 0, which loadViewSettings later replaces with the maximum.
		this.settings.rowCount = rowCount;

	}


	@Override
	public final void saveFilterSettings() {
		// store the current settings
		AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.DienstplanungMitarbeiter, selectedEmployeeIds);
		AppServices.UserSettingsWriter.saveIntSetting(this.settings.rowCount, UserSetting.UserSettingType.DienstplanungZeilen);
	}



	/**
	 * Both ends move by a full period, so the span length is kept. With period 3 in month mode,
	 * March to May becomes June to August.
	 */
	@Override
	public void onClickNextDate(View view) {
		// display the next page
		shiftDateRange(this.settings.period, this.settings.period);
		refreshContent();
	}

	@Override
	public void onClickPrevDate(View view) {
		// display the previos page
		shiftDateRange(-this.settings.period, -this.settings.period);
		refreshContent();
	}


	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflating the layout files defined for the activity
		setContentLayout(R.layout.dienstplanung_liste);

		// createCompleted stays false until the filter bar is built below.
		createCompleted = false;

		// Setting the navigation manager to manage the layout
		initToolbar();


		// Adjusting the title
		setTitleOnly(getString(R.string.Dienstplanung_list_title));

		// setup the date picker of the filter bar
		datePicker = findViewById(R.id.filterbar_date_picker);
		datePicker.rangeMode = true;
		PositiveButtonClickDispatcher positiveButtonListener = new PositiveButtonClickDispatcher(this, 0);
		datePicker.datePickerListener = this;
		datePicker.positiveButtonListener = positiveButtonListener;

		// get the dertail list and set the adapter and layout manager across
		recyclerView = this.findViewById(R.id.dienstplan);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// Prefetch and animations are off for both lists, so rows are redrawn in place without
		// transitions.
		recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
		recyclerView.addItemDecoration(new ListDividerDecoration(this));
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutAnimation(null);
		recyclerView.setItemAnimator(null);
		// setup the right column
		// get the dertail list and set the adapter and layout manager across
		this.columnRecyclerView = this.findViewById(R.id.dienstplan_column);
		// The header row scrolls horizontally, while the employee list is vertical.
		columnRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		columnRecyclerView.getLayoutManager().setItemPrefetchEnabled(false);
		columnRecyclerView.addItemDecoration(new ListDividerDecoration(this));
		columnRecyclerView.setHasFixedSize(true);
		columnRecyclerView.setLayoutAnimation(null);
		columnRecyclerView.setItemAnimator(null);

		// we are logging this dialog
		AppHelpers.logUserAction("Dienstplanung");

		// check the duty roster right of this user
		this.hasPermission = AccessRights.canRead(BenutzerRecht.ActionEnum.DutyRoaster);

		// get all employees this user has permission for
		int permissions = AppServices.hashFilter.getMitarbeiterId();
		// Only employees that pass the permission filter value can get a row or appear in the
		// employee filter.
		this.employees = (List<Mitarbeiter>) AppServices.mitarbeiterFilter.dao.findAll().stream().filter(new EmployeeFilter(this, permissions)).collect(Collectors.toList());
		// With nothing selected, id 0 (the "select all" entry) is added.
		if (this.selectedEmployeeIds.size() == 0) {

			// id=0 means the "select all" user
			// create a list with all employees
			Mitarbeiter all = AppServices.mitarbeiterFilter.emptyEntry;

			all.externalId = 0;
			all.Name = Global.appContext.getString(R.string.filter_view_alle_mitarbeiter);

			this.selectedEmployeeIds.add(all.externalId);
			employees.forEach(new DispatchingConsumer(this,6));

		}


		// for all saved elements, read back the settings
		MyDateTime referenceDate = MyDateTime.getCurrentDateTime();
		// Restored state supplies the status and the former start date. The range is then rebuilt
		// from that date for the current mode.
		if (savedInstanceState != null) {
			this.status = DienstplanStatus.getById(savedInstanceState.getInt("IN_DIENSTPLAN_STATUS"));
			referenceDate = ((MyDateTime) savedInstanceState.getSerializable("IN_DIENSTPLAN_DATUM"));
		}


		// apply the defaults
		loadViewSettings();

		// and recalculate the date range
		setRangeForDate(referenceDate);

		// get the headline filter and build it
		initFilters();

		createCompleted = true;
	}

	@Override
	public final void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// The board fills its rows (and fetches the period when it has none) once its views are set up.
		refreshContent();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {

		super.onCreateOptionsMenu(menu);
		// Create the menu from the xml
		getMenuInflater().inflate(R.menu.dienstplanung_liste_menu, menu);

		// adapt the menu item title
		this.rowCountMenuItem = menu.findItem(R.id.dienstplan_liste_zeilenAnzahl);
		// Submenu ids run from 101 to 100+max. handleMenuItem subtracts 100, so id 103 gives 3
		// rows.
		for (int i = 1; i <= this.settings.maxRowCount(); i++) {
			rowCountMenuItem.getSubMenu()
					.add(Menu.NONE,
							100 + i,
							100 + i,
							rowCountLabel(i));
		}
		rowCountMenuItem.setTitle(rowCountLabel(this.settings.rowCount));

		// return true
		return true;
	}

	/**
	 * store the current state
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// store, which screen we are displaying, and on which day, so we can fully restore this state.
		outState.putInt("IN_DIENSTPLAN_STATUS", status.id);
		// Only the start date is stored. On restore, setRangeForDate recomputes the end from it.
		outState.putSerializable("IN_DIENSTPLAN_DATUM", this.zeitraum.AbDatum);
		super.onSaveInstanceState(outState);
	}


	@Override
	public final boolean hasFilterBar() {
		return true;
	}

	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_und_date;
	}

	@Override
	public final boolean handleMenuItem(int itemId) {

		// set the new row count to the
		if ((itemId >= 100) && (itemId <= (this.settings.maxRowCount() + 100))) {

			// get the selected number of rows
			this.settings.rowCount = itemId - 100;

			rowCountMenuItem.setTitle(rowCountLabel(this.settings.rowCount));

			// and resetup the data, so new rows actually show up
			loadViewSettings();

			refreshContent();
		}
		// The item is always reported as not consumed.
		return false;
	}

	/**
	 * re-create and add filter items
	 */
	@Override
	public final FilterTree createFilterConfig() {
		FilterTree root = new FilterTree();

		// now also add the single filter components for this view
		AssessmentAnswerTask nd = new AssessmentAnswerTask(0,
				0,
				getString(R.string.filter_view_soll_ist),
				true);
		((SyncItemState) nd.payload).editable = true;
		// The context holds the current status id as the preselected value.
		nd.context = this.status.id;
		root.addFilter(nd, new MultiDispatcher(0), this);
		ArrayList<Mitarbeiter> list = new MyArrayList<>();
		list.addAll(this.employees);
		nd = new AssessmentAnswerTask(1,
				0,
				getString(R.string.filter_view_mitarbeiter),
				false);
		((SyncItemState) nd.payload).description = getString(R.string.filter_view_mitarbeiter);
		// The filter works directly on the selection list of this activity.
		nd.owner = this.selectedEmployeeIds;
		root.addFilter(nd, new CallbackAdapter(list, 21), this);
		return root;
	}

	/**
	 * Calls the datepicker to select a date range
	 */
	@Override
	public final void bind(View caller, MaterialPickerOnPositiveButtonClickListener updateHandler) {

		MaterialDatePicker datePickerBuilder = DatePickerFactory.createDatePicker(
				(LabelDatePicker)caller, null, null,
				null);

		// attach the listener, once we got an object reference
		if (updateHandler != null) {
			// Without a handler the picker is shown, but a confirmed choice goes nowhere.
			datePickerBuilder.addOnPositiveButtonClickListener(updateHandler);
		}

		// display the picker
		datePickerBuilder.show(getSupportFragmentManager(), "date picker dialog fragment");

	}

	/**
	 * update the list based on the items changed. For the employee list, we need to load data.
	 */
	@Override
	public final void onFilterResult(int filterValueId, MyArrayList values) {
		switch (filterValueId) {
			case 0:
				// status filter
				if (values.size() > 0) {
					// An empty selection keeps the previous status.
					this.status = DienstplanStatus.getById((Integer) values.get(0));
				}
				break;
			case 1:
				// employee filter
				this.selectedEmployeeIds.clear();
				if (values.size() > 0) {
					// copy the employees
					this.selectedEmployeeIds.addAll(values);
				}
				break;

			default:
				break;
		}
	}

	// j-gui-u3: read by StaffListAdapter; job, qualification and phone need the lines below the name
	public final boolean showDetails() {
		return this.settings.rowCount > 1;
	}
}
