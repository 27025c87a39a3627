/*
 * Shows the shifts of a person, service or day over a date range chosen in a filter bar. onCreate
 * sets up the date filter and picks mitarbeiterId from the intent or from the logged-in employee.
 * onResumeList reapplies intent extras and switches to a restricted mode when the screen is opened
 * from duty planning. restoreListState queries shifts for dienstplanTyp, the filter's Zeitraum and
 * a person id, keeps only permitted ones, sorts them, and starts a sync when nothing is found.
 * createFilterConfig builds the type filter; its choices come back through onFilterResult into
 * dienstplanTyp and mitarbeiterId, the state that both loading and requestSync read. Clicking a
 * shift opens DienstDetailListe.
 */
package de.peltevia.vivendimobil.gui.dienst;

import android.content.Intent;
import unnamed.SyncItemState;
import unnamed.AssessmentAnswerTask;
import unnamed.AppServices;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.DienstplanStatus;
import de.peltevia.vivendimobil.data.classes.DienstplanTyp;
import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.FremdSysteme;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Mitarbeiter;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

import unnamed.AccessRights;
import unnamed.AppHelpers;
import unnamed.ChoiceListBuilder;
import unnamed.DienstListeDateConfirmListener;
import unnamed.DatePickerFactory;
import unnamed.DatePickerListener;
import unnamed.DienstListItemAdapter;
import unnamed.DienstplanPermissions;
import unnamed.FilterDefaults;
import unnamed.FilterItemLoader;
import unnamed.FilterTree;
import unnamed.MenuItemClickDispatcher;
import unnamed.AssessmentEntryBuilder;
import unnamed.SummaryPeriod;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncResult;
import unnamed.ZeitraumSyncTrigger;

/**
 * Dienstplan Eigene Dienste = Mein Dienstplan --> Liste
 */
public class DienstListe extends SwipeRefreshListFragment {
	public static final int DEFAULT_ID = 0;
	/**
	 * Holds an employee externalId. For the MITARBEITER type, restoreListState and requestSync map
	 * it to PersId, and an empty person selection sets it to -1.
	 */
	public int mitarbeiterId;
	public DienstListItemAdapter adapter = null;
	public DienstplanTyp dienstplanTyp = DienstplanTyp.MITARBEITER;
	/**
	 * Changed by the view menu items and saved as its days count.
	 */
	public SummaryPeriod summaryPeriod = SummaryPeriod.WOCHE;
	public MyDateTime selectedDatum = new MyDateTime();

	/**
	 * Cleared in duty-planning mode, which hides the self-service menu entry.
	 */
	public boolean showSelfService = true;

	@Override public final void restoreInstanceState(Bundle savedInstanceState) {
		// Reads from the savedState field, not the parameter. The stored days count is matched
		// against each SummaryPeriod in order: the first with equal days wins, and a count that no
		// period has leaves summaryPeriod null.
		int dutyRosterView = savedState.getInt("IN_DIENSTPLAN_ANSICHT");
		SummaryPeriod period = null;
		for (SummaryPeriod item : SummaryPeriod.values()) {
			if (item.days == dutyRosterView) {
				period = item;
				break;
			}
		}
		summaryPeriod = period;

		selectedDatum = (MyDateTime) savedState.getSerializable("IN_DIENSTPLAN_DATUM");

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override public final void onSaveInstanceState(Bundle outState) {
		// Stored as a days count rather than as the enum, which restoreInstanceState reverses with
		// its lookup loop.
		outState.putInt("IN_DIENSTPLAN_ANSICHT", summaryPeriod.days);
		outState.putSerializable("IN_DIENSTPLAN_DATUM", selectedDatum);

		super.onSaveInstanceState(outState);
	}

	@Override public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.base_pull_to_refresh);
		setTitleOnly(getString(R.string.mainfrm_menu_dienstplan));

		selectedDatum = MyDateTime.getCurrentDateTime();

		dateFilter = findViewById(R.id.filterbar_date_picker);

		MyDateTime currentDate = MyDateTime.getCurrentDateTime();
		MyDateTime selectDate = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_DIENSTPLAN_DATUM");
		// A passed date switches the filter to single-day mode; the date itself is applied in
		// onResumeList, and until then the filter shows today.
		if (selectDate != null) {
			dateFilter.setZeitraum(ZeitraumType.TAG);
		} else {
			dateFilter.setZeitraum(ZeitraumType.WOCHE);
		}
		dateFilter.setDate(currentDate);
		dateFilter.setLabelText(getString(R.string.send_tour_data_datum));
		dateFilter.rangeMode = true;
		dateFilter.setShowWeekDay(false);

		// Lege den Zeitraum für den Datums-Filter fest:
		Zeitraum zeitraum = new Zeitraum();
		zeitraum.AbDatum.setDate(MyDateTime.getCurrentDateTime());
		zeitraum.BisDatum.setDate(MyDateTime.getCurrentDateTime());
		// The end date is today plus ZeitraumType.WOCHE.Tage days, even when a passed date
		// switched the filter to single-day mode above.
		zeitraum.BisDatum.addDays(ZeitraumType.WOCHE.Tage);
		dateFilter.setRange(zeitraum.AbDatum, zeitraum.BisDatum);

		// The filter's confirm listener is built with code 0; the picker opened from the menu uses
		// code 1.
		DienstListeDateConfirmListener confirmListener = new DienstListeDateConfirmListener(this, 0);
		dateFilter.datePickerListener = this;
		dateFilter.positiveButtonListener = confirmListener;
		dateFilter.setOnDateChangedListener(new DatePickerListener(this, 0));

		// Falls ein Mitarbeiter übergeben wurde, dessen Dienste anzeigen.
		// Ansonsten die Dienste des eingeloggten Benutzers selbst anzeigen.
		Mitarbeiter mitarbeiter = (Mitarbeiter) getIntent().getSerializableExtra("IN_PARAM_DIENSTPLAN_MITARBEITER");
		if (mitarbeiter == null) {
			mitarbeiter = AppServices.hashFilter.getCurrentMitarbeiter();
		}

		// With neither an intent employee nor a logged-in one, mitarbeiterId keeps its default of
		// 0.
		if (mitarbeiter != null) {
			mitarbeiterId = mitarbeiter.externalId;
		}

		AppHelpers.logUserAction("Dienstplan");

		setRefreshEnabled(true);
		initFilters();
	}

	@Override public final void onResumeList() {

		getListView().setOnItemClickListener(this);

		boolean isDienstplanung = getIntent().getBooleanExtra("IN_PARAM_DIENSTPLAN_IS_DIENSTPLANUNG", false);

		// Ist der Aufruf aus der Dienstplanung heraus erfolgt?
		if (isDienstplanung) {
			// Duty-planning mode hides the self-service entry and turns pull-to-refresh off.
			showSelfService = false;
			setRefreshEnabled(false);

			// Default-Einstellung fuer die Anzeige auf diesem Screen ist Tagesansicht
			summaryPeriod = SummaryPeriod.TAG;
		}

		MyDateTime selectDate = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_DIENSTPLAN_DATUM");
		// Applied on every resume, so a passed date resets the filter date each time the screen
		// returns.
		if (selectDate != null) {
			dateFilter.setDate(selectDate);
			selectedDatum.setDate(selectDate);
		}

		Mitarbeiter mitarbeiter = (Mitarbeiter) getIntent().getSerializableExtra("IN_PARAM_DIENSTPLAN_MITARBEITER");
		// Likewise, an employee passed in the intent replaces any person chosen through the filter
		// whenever the list resumes.
		if (mitarbeiter != null) {
			mitarbeiterId = mitarbeiter.externalId;
		}

		super.onResumeList();
	}

	/**
	 * Leitet Activity-Ergebnisse an onActivityResult weiter.
	 */
	@Override public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		onActivityResult(requestCode, resultCode, data);
	}


	@Override public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_und_date;
	}

	@Override public final boolean handleMenuItem(int menuItemId) {
		if (menuItemId == R.id.dienstplan_liste_datum) {
			MaterialDatePicker picker = DatePickerFactory.createDatePicker(dateFilter, null, null, this);
			picker.addOnPositiveButtonClickListener(new DienstListeDateConfirmListener(this, 1));
			picker.show(getSupportFragmentManager(), "date picker dialog fragment");
			return true;
		}
		else if (menuItemId == R.id.dienstplan_list_ansicht1) {
			// The view entries only change summaryPeriod; they do not reload the list here.
			summaryPeriod = SummaryPeriod.TAG;
			return true;
		}
		else if (menuItemId == R.id.dienstplan_list_ansicht5) {
			summaryPeriod = SummaryPeriod.ARBEITSWOCHE;
			return true;
		}
		else if (menuItemId == R.id.dienstplan_list_ansicht7) {
			summaryPeriod = SummaryPeriod.WOCHE;
			return true;
		}
		else if (menuItemId == R.id.dienstplan_list_ansicht31) {
			summaryPeriod = SummaryPeriod.MONAT;
			return true;
		}

		return super.handleMenuItem(menuItemId);
	}

	/**
	 * Filter-Ebene 0: Dienstplan-Typ, darunter je Typ ein Unterfilter.
	 */
	@Override public final FilterTree createFilterConfig() {
		// The root item (formId 0) offers the three types DIENST, MITARBEITER and TAG as a
		// required single choice, and tree.parentId records the currently selected type id.
		FilterTree tree = new FilterTree();
		Integer rootId = 0;
		String title = getString(R.string.filter_view_filtern_nach);
		SyncItemState config = new SyncItemState();
		config.label = "";
		config.description = "";
		config.maxValue = 999;
		config.multiSelect = false;
		config.items = new MyArrayList<>();
		config.itemMap = new HashMap<>();
		config.visible = true;
		config.editable = true;
		config.required = false;
		config.showTitle = true;
		config.collapsed = false;
		config.sortOrder = 0;
		config.answered = false;
		config.showNumber = true;
		config.showDivider = true;
		config.allowComment = true;
		config.formId = rootId;
		// the person chosen below the type comes back as filter 1 (onFilterResult)
		config.parentId = 1;
		config.checked = true;
		config.label = title;
		config.level = 0;
		config.required = true;
		Integer selectedTyp = dienstplanTyp.id;
		config.showClear = false;
		config.selectionMode = 1;
		AssessmentEntryBuilder builder = new AssessmentEntryBuilder(this, config);
		DienstplanTyp dienst = DienstplanTyp.DIENST;
		builder.addNamedEntry(dienst.id, dienst.toString());
		DienstplanTyp mitarbeiter = DienstplanTyp.MITARBEITER;
		builder.addNamedEntry(mitarbeiter.id, mitarbeiter.toString());
		DienstplanTyp tag = DienstplanTyp.TAG;
		builder.addNamedEntry(tag.id, tag.toString());
		config.items = builder.entries;
		tree.items.add(config);
		tree.parentId = selectedTyp;
		tree.childSets.put(rootId, new HashSet<>());

		// The DIENST and MITARBEITER children are loaded through FilterItemLoader and carry
		// mitarbeiterId as context.
		AssessmentAnswerTask dienstFilter = new AssessmentAnswerTask(DienstplanTyp.DIENST.id, 0, getString(R.string.mainfrm_status_aufgabe), true);
		dienstFilter.context = mitarbeiterId;
		tree.addChild(dienstFilter, new FilterItemLoader(28), this);

		AssessmentAnswerTask mitarbeiterFilter = new AssessmentAnswerTask(DienstplanTyp.MITARBEITER.id, 0, getString(R.string.mainfrm_status_aufgabe), true);
		mitarbeiterFilter.context = mitarbeiterId;
		tree.addChild(mitarbeiterFilter, new FilterItemLoader(29), this);

		AssessmentAnswerTask tagFilter = new AssessmentAnswerTask(DienstplanTyp.TAG.id, 0, getString(R.string.mainfrm_status_aufgabe), true);
		tagFilter.context = mitarbeiterId;
		// The TAG child is built by hand: its payload gets an entry list from a fresh builder and
		// is registered in the root item's itemMap under its formId.
		SyncItemState tagConfig = (SyncItemState) tagFilter.payload;
		tagConfig.items = new AssessmentEntryBuilder(this, tagConfig).entries;
		Integer tagId = tagConfig.formId;
		SyncItemState parent = tree.findItemById(0);
		if (parent != null) {
			parent.itemMap.put(tagId, tagConfig);
			// The root's child ids are filled from the tag filter only when TAG is the selected
			// type.
			if (Objects.equals(tree.parentId, tagId)) {
				tree.childSets.put(rootId, FilterTree.collectMatchingIds(tagFilter));
			}
			tree.childSets.computeIfAbsent(rootId, k -> new HashSet<>());
			return tree;
		}
		// Reached only when the root item with id 0 cannot be found; the method then returns null.
		AppHelpers.logWarningTrace("Child Filter soll hinzugef\u00fcgt werden, aber Parent ist null.");
		return null;
	}

	@Override public final void onFilterResult(int requestCode, MyArrayList list) {
		switch (requestCode) {
			// Code 0 carries the chosen type id; an empty list keeps the previous type.
			case 0:
				if (list.size() > 0) {
					dienstplanTyp = DienstplanTyp.getById((Integer) list.get(0));
				}
				break;
			// Code 1 carries a person id, and an empty selection leaves -1: a list holding 42
			// gives 42, and an empty list gives -1.
			case 1:
				mitarbeiterId = -1;
				if (list.size() > 0) {
					mitarbeiterId = (Integer) list.get(0);
				}
				break;
		}
	}

	@Override public final void bind(View view, MaterialPickerOnPositiveButtonClickListener stubListener) {
		// The range picker opens on the filter's current Zeitraum; the confirm listener is
		// attached only when one is supplied.
		MaterialDatePicker picker = DatePickerFactory.createDateRangePicker((LabelDatePicker) view, null, dateFilter.getZeitraum(), this);
		if (stubListener != null) {
			picker.addOnPositiveButtonClickListener(stubListener);
		}
		picker.show(getSupportFragmentManager(), "date picker dialog fragment");
	}

	/*
     * Diese Methode liest die vorhandenen Dienste aus der Datenbank und zeigt sie in der Dienstliste an.
     */
	@Override public final void restoreListState() {
		if (adapter == null)
			setListAdapter(adapter = new DienstListItemAdapter(this, this, R.layout.dienst_liste_item));

		setTitleOnly(getString(R.string.mainfrm_menu_dienstplan));
		adapter.items.clear();
		int personenId = mitarbeiterId;
		// For the MITARBEITER type, the externalId is swapped for the employee's PersId, the id
		// that a shift's MitarbeiterId is compared with below. If no employee is found, the raw id
		// is used, and other types use it unchanged.
		if (dienstplanTyp == DienstplanTyp.MITARBEITER) {
			Mitarbeiter mitarbeiter = AppServices.mitarbeiterFilter.findById(personenId);
			if (mitarbeiter != null) {
				personenId = mitarbeiter.PersId;
			}
		}
		// Only shifts in IST status are loaded, and the range is read from the date filter reached
		// through adapter.dienstListe.
		ArrayList list = AppServices.textSearchEighth.getDiensteByTypAndZeitraum(dienstplanTyp, adapter.dienstListe.dateFilter.getZeitraum(), personenId, DienstplanStatus.IST);
		Integer userId = AppServices.hashFilter.getMitarbeiterId();
		Mitarbeiter currentUser = AppServices.mitarbeiterFilter.findById(userId);
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			DpDienst dienst = (DpDienst) iterator.next();
			// A shift is kept only if three checks pass: canViewShift for the current user; then,
			// without the right to read non-fixed shifts, istFestgelegt; and finally either
			// dutyRosterAllowed on the adapter or the shift belonging to the current user's
			// PersId.
			if (DienstplanPermissions.canViewShift(dienst, currentUser)) {
				// Ohne entsprechendes Recht nur festgelegte Dienste anzeigen
				boolean show = true;
				if (!AccessRights.canRead(BenutzerRecht.ActionEnum.DienstplanNichtFestgelegteDienste)) {
					show = dienst.istFestgelegt();
				}
				if (show) {
					if (adapter.dutyRosterAllowed || (currentUser != null && dienst.MitarbeiterId == currentUser.PersId.intValue())) {
						adapter.items.add(dienst);
					}
				}
			}
		}
		if (dienstplanTyp == DienstplanTyp.TAG) {
			Collections.sort(adapter.items, new DpDienst(1));
		} else {
			Collections.sort(adapter.items, new DpDienst(0));
		}
		adapter.commitNewItem();
		// An empty result starts an ad-hoc sync rather than a pull-to-refresh one, unless a
		// refresh is already running, which keeps reloads from stacking syncs.
		if ((adapter.getCount() == 0) && !isAnyRefreshing()) {
			setRefreshing(true);
			requestSync(false);
		}

		super.restoreListState();
	}

	@Override public final void requestSync(boolean pullToRefresh) {
		int personenId = mitarbeiterId;
		if (dienstplanTyp == DienstplanTyp.MITARBEITER) {
			Mitarbeiter mitarbeiter = AppServices.mitarbeiterFilter.findById(mitarbeiterId);
			if (mitarbeiter != null) {
				personenId = mitarbeiter.PersId;
			}
		}
		// A person id goes to the sync only for the MITARBEITER type; other types pass null
		// together with the filter's range.
		startSync(new ZeitraumSyncTrigger(pullToRefresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET,
					dienstplanTyp == DienstplanTyp.MITARBEITER ? Integer.valueOf(personenId) : null, dateFilter.getZeitraum()));
	}

	@Override public final boolean needsRefresh(SyncResult task) {
		// A null task never needs a refresh; otherwise either the base decision or any positive
		// result code triggers one.
		return task != null && (super.needsRefresh(task) || task.getResultCode() > 0);
	}

	@Override public final void onSingleItemClick(View view, int position, long id) {
		selectPosition(position, false);
		DpDienst dienst = (DpDienst) getListView().getItemAtPosition(position);
		if (dienst != null) {
			boolean isDienstplanung = getIntent().getBooleanExtra("IN_PARAM_DIENSTPLAN_IS_DIENSTPLANUNG", false);

			// Ist der Aufruf aus der Dienstplanung heraus erfolgt?
			if (isDienstplanung) {
				// From duty planning, any shift opens its details, and the detail screen looks the
				// shift up by this externalId.
				Intent intent = new Intent(this, DienstDetailListe.class);
				intent.putExtra("IN_PARAM_DIENSTDETAIL_DIENSTID", dienst.externalId);
				startActivity(intent);
			}
			else {
				// Nur anzeigen, wenn es sich um einen Dienst des aktuell eingeloggten Mitarbeiters handelt.
				Mitarbeiter user = AppServices.hashFilter.getCurrentMitarbeiter();
				// Ownership compares the shift's MitarbeiterId with the user's PersId, as the list
				// filter does.
				if ((user != null) && (dienst.MitarbeiterId == user.PersId.intValue())) {
					Intent intent = new Intent(this, DienstDetailListe.class);
					intent.putExtra("IN_PARAM_DIENSTDETAIL_DIENSTID", dienst.externalId);
					startActivity(intent);
				}
				else {
					showToast(Toast.LENGTH_LONG, getString(R.string.no_permission_dienstdetail));
				}
			}
		}
	}

	@Override public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		if (!showSelfService) return true;

		// The self-service entry appears only for a valid PEP_WEB_SELF_SERVICE external system and
		// is routed with dispatcher code 3; the menu is reported as shown either way.
		FremdSysteme selfService = AppServices.fotoFilter.findByArt(FremdSysteme.Art.PEP_WEB_SELF_SERVICE);
		if (selfService != null && selfService.Valid) {
				MenuItem menuItem = menu.add(getString(R.string.dienstplan_selfservice));
				menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				menuItem.setIcon(R.drawable.vc_beach);
				menuItem.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 3));
				menuItem.setTitle(R.string.dienstplan_selfservice);
			}
		return true;
	}
}
