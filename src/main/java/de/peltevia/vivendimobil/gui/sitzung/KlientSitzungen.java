/*
 * Shows one client's sessions in a pull-to-refresh list, filtered by the filter bar's date range
 * and by a set of contact-type ids. restoreListState rebuilds the list from sitzungDao, hides
 * deleted sessions and unselected contact types, sorts the rest and applies chipFilter as the
 * adapter's line limit. Menu items, activity results and the contact-type filter all end by
 * calling it. If the rebuilt list is empty and no refresh is running, it starts onPullToRefresh,
 * which syncs the client's data for the current range. Filter choices are read from and written to
 * user settings.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import android.content.Intent;
import unnamed.SyncItemState;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.BaseActivity2;
import unnamed.DatePickerListener;
import unnamed.FilterTree;
import unnamed.IdArgFiller;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.ResourceFilterOptions;
import unnamed.SitzungListAdapter;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncResult;
import unnamed.TimeRangeSyncRequest;

public class KlientSitzungen extends SwipeRefreshListFragment implements SearchView.OnQueryTextListener {
	/**
	 * Contact-type ids whose sessions stay visible; in the "all" case loadFilterSettings also puts
	 * -1 and 0 here, so entries without a known type still match.
	 */
	public final MyArrayList selectedKontaktArten = new MyArrayList();
	public SitzungListAdapter sitzungAdapter = null;
	/**
	 * Copied into the adapter's maxLines on each rebuild; handleMenuItem sets it to 0, 1, 2, 3 or
	 * 999.
	 */
	public int chipFilter;

	public final MyDateTime currentDateTime;
	public ZeitraumType zeitraumType;
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Final and set to true in the constructor, so onPullToRefresh always takes its date-range
	 * branch.
	 */
	public final boolean usesZeitraum;

	/* public Methods */

	public KlientSitzungen() {
		super();

		this.currentDateTime = MyDateTime.getCurrentDateTime();
		this.zeitraumType = ZeitraumType.WOCHE;
		this.chipFilter = DEFAULT_INDEX;

		this.usesZeitraum = true;
	}

	/* SwipeRefreshListFragment Methods */

	@Override
	public final void onPullToRefresh(boolean swipeTriggered) {
		if (this.usesZeitraum) {
			SyncLogTrigger trigger = SyncLogTrigger.MASTER_SYNC;
			// Only the span from AbDatum to BisDatum of the picker's current range is synced, so
			// dateFilter, set in onCreate, must exist before a refresh.
			startSync(new TimeRangeSyncRequest(this.klient.getExtId(), null, this.dateFilter.getZeitraum().AbDatum, this.dateFilter.getZeitraum().BisDatum));
		}
		else {
			SyncLogTrigger trigger = SyncLogTrigger.MASTER_SYNC;
			startSync(new TimeRangeSyncRequest(this.klient.getExtId(), null));
		}
	}

	@Override
	public final boolean needsRefresh(SyncResult syncTask) {
		// Every sync result is reported as needing a refresh, after the options menu is
		// invalidated so it is rebuilt for the new state.
		invalidateOptionsMenu();

		return true;
	}

	@Override
	public final boolean isSearchable() {
		// Search is offered if the user may view sessions or passes the foreign-sessions check on
		// protokollFilter; onCreate enables the text filter only when this is true.
		if (!AppContext.sessionsModule.canView() && !AppServices.protokollFilter.canDelete(BenutzerRecht.ActionEnum.SessionsForeign)) {
			return false;
		}

		return true;
	}

	@Override
	public final void initContent() {
		updateKlientTitle(getString(R.string.klient_sitzungen), true);

		// register listener
		getListView().setOnItemClickListener(this);

		/* call super */
		super.initContent();
	}

	@Override
	public final void removeObject(ObjectDB bObject) {
		// Deletion applies only to single sessions the user may view; a group session falls to the
		// next branch and only shows a warning, and other object types are ignored.
		if (bObject instanceof Sitzung && AppContext.sessionsModule.canViewSession((Sitzung) bObject) && !((Sitzung) bObject).isGruppenSitzung()) {
			Sitzung sitzung = (Sitzung) bObject;

			// löschen
			sitzung.GeaendertVon = sitzung.BenutzerHdz = AppServices.appState.getHandzeichen();
			sitzung.GeaendertAm = MyDateTime.getCurrentDateTime();
			// ModFlag 3 marks the session deleted instead of removing its row; restoreListState
			// skips such sessions, so it stays hidden after a reload.
			sitzung.ModFlag = 3;

			AppServices.sitzungDao.saveWithRelations(sitzung, true);

			// entfernen aus Liste
			sitzungAdapter.remove(sitzung);
			sitzungAdapter.notifyDataSetChanged();
		}
		else if (bObject instanceof Sitzung && ((Sitzung) bObject).isGruppenSitzung()) {
			showToast(Toast.LENGTH_LONG, getString(R.string.warn_gruppensitzung_delete));
		}
	}

	@Override
	public final void onActivityResultReceived(int type, int resultCode, Intent data) {
		if (resultCode == AppCompatActivity.RESULT_OK) {
			if (type == 1001) {
				// Request 1001 comes back from onSingleItemClick; the returned id is mapped to a
				// list position so the edited row stays selected after the rebuild.
				int index = data.getIntExtra("IN_PARAM_SITZUNG_INDEX", KlientSitzungen.DEFAULT_INDEX);

				activatedPosition = sitzungAdapter.positionOfId(index);

				// restore State
				restoreListState();
			}
			else if (type == 1002) {
				restoreListState();
			}
			else if (type == 1003) {
				// Request 1003 returns the checked contact types, whose external ids replace the
				// whole selection before the list is rebuilt.
				ArrayList<ParcelableDbObject> fav = BaseActivity2.toParcelableList(data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS"));

				selectedKontaktArten.clear();
				for (final ParcelableDbObject anY : fav) {
					selectedKontaktArten.add(anY.externalId);
				}

				restoreListState();
			}
		}

		// Passed on for every result, cancelled ones included, after the handling above.
		onActivityResult(type, resultCode, data);
	}

	@Override
	public final boolean canAddNew() {
		return false;
	}

	@Override
	public final void loadFilterSettings(boolean bForReload) {
		selectedKontaktArten.clear();

		final List listAuswahl = AppServices.userSettings.getListSetting(UserSetting.UserSettingType.SitzungListeKontaktArt);
		if (listAuswahl.size() == 0 || listAuswahl.contains(-1)) { // Auswahl ist leer oder "Alle" gewählt: alle Kontaktarten auswählen
			selectedKontaktArten.add(-1);
			selectedKontaktArten.add(0); // "nicht angegeben"
			// Every contact type in consilBausteinSitzungKontaktArtDao is added, so sessions of
			// any known type pass the check in restoreListState.
			final ArrayList<ConsilBaustein> alle = DaoHolderMain.consilBausteinSitzungKontaktArtDao.findAll();
			for (final ConsilBaustein baustein : alle) {
				selectedKontaktArten.add(baustein.externalId);
			}
		}
		else {
			selectedKontaktArten.addAll(listAuswahl);
		}

		// The range is stored as a day count, defaulting to a week's days, and mapped back to a
		// ZeitraumType here.
		zeitraumType = ZeitraumType.getByTage(AppServices.userSettings.getIntSetting(ZeitraumType.WOCHE.Tage, UserSetting.UserSettingType.KlientSitzungenZeitraum));
	}

	@Override
	public final void saveFilterSettings() {
		AppServices.userSettings.saveListSetting(UserSetting.UserSettingType.SitzungListeKontaktArt, selectedKontaktArten);

		// The range type is detected from the picker's current span, falling back to WOCHE, and
		// stored as its day count, which loadFilterSettings reads back.
		final ZeitraumType newZeitraumType = this.dateFilter.detectZeitraumType(ZeitraumType.WOCHE);
		AppServices.userSettings.saveIntSetting(newZeitraumType.Tage, UserSetting.UserSettingType.KlientSitzungenZeitraum);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.base_pull_to_refresh);
		initRefreshLayouts();

		// Header-Parameter einsetzen
		setTitleOnly(getString(R.string.klient_sitzungen));
		setEmptyText(R.string.sitzung_klient_liste_empty);

		// nicht suchen wenn nicht eigene Klienten
		if (this.isSearchable()) {
			enableTextFilter();
		}

		// onCreate DatePicker
		this.dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);
		// Starts from zeitraumType and the optional IN_PARAM_DATE extra; restoreListState reads
		// the range through sitzungAdapter.screen.dateFilter, so this must be set before the list
		// is built.
		this.dateFilter.initRange(null, this.zeitraumType, getIntent().getStringExtra("IN_PARAM_DATE"));
		this.dateFilter.datePickerListener = this;
		this.dateFilter.positiveButtonListener = new PositiveButtonClickDispatcher(this, 18);
		this.dateFilter.setOnDateChangedListener(new DatePickerListener(this, 15));

		initFilters();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.klient_sitzung_menu, menu);

		super.onCreateOptionsMenu(menu);
		return true;
	}

	@Override
	public final void onSpeedDialDetached() {
		// The editor takes a list of client ids; here it holds only this client. Its result
		// returns as request 1002, which just rebuilds the list.
		ArrayList<Integer> KlientIndex = new ArrayList<>();
		KlientIndex.add(klient.externalId);

		startActivityWithRequestCode(1002, new Intent(KlientSitzungen.this, SitzungEdit.class)
			.putIntegerArrayListExtra("IN_PARAM_KLIENT_INDEX", KlientIndex)
			.putExtra("IN_PARAM_MITARBEITER_INDEX", AppServices.appState.getMitarbeiterId())
			.putExtra("IN_PARAM_READONLY", this.readOnly));
	}

	@Override
	public final void restoreListState() {
		// The adapter is created on the first rebuild and reused afterwards, with sessionsModule
		// as its row filter.
		if (sitzungAdapter == null) {
			this.sitzungAdapter = new SitzungListAdapter(this, this, R.layout.klient_sitzungen_item);
			this.sitzungAdapter.rowFilter = AppContext.sessionsModule;
			getListView().setAdapter(this.sitzungAdapter);
		}

		if (this.klient != null) {
			// Items are refilled from the database on every call, so each filter or line-limit
			// change takes effect only through this method.
			sitzungAdapter.items.clear();
			for (Sitzung sitzung : (MyArrayList<Sitzung>) AppServices.sitzungDao.findByKlientAndZeitraum(this.klient.externalId, sitzungAdapter.screen.dateFilter.getZeitraum())) {
				// gelöschte Sitzungen und nicht gewählte Kontaktarten ausblenden
				if (sitzung.ModFlag != 3 && selectedKontaktArten.contains(sitzung.KontaktArt)) {
					sitzungAdapter.items.add(sitzung);
				}
			}
			// A Sitzung built with 3 serves as the comparator; after sorting, the items are
			// committed and the line limit from chipFilter is applied.
			Collections.sort(sitzungAdapter.items, new Sitzung(3));
			sitzungAdapter.commitNewItem();
			sitzungAdapter.maxLines = chipFilter;
			sitzungAdapter.notifyDataSetChanged();
		}

		hideProgress();

		// reload if the list is empty and it wasn't loaded
		if (sitzungAdapter.getCount() == 0 && !isAnyRefreshing()) {
			setRefreshing(true);
			this.onPullToRefresh(false);
		}

		/* call from extend */
		super.restoreListState();
	}

	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_und_date;
	}

	@Override
	public final boolean handleMenuItem(int itemId) {
		// Each line-count item stores its value in chipFilter and rebuilds the list; the "alle"
		// item uses 999.
		if (itemId == R.id.massnahmen_list_line_gone) {
			chipFilter = 0;

			restoreListState();
			return true;
		}
		else if (itemId == R.id.massnahmen_list_line_1) {
			chipFilter = 1;

			restoreListState();
			return true;
		}
		else if (itemId == R.id.massnahmen_list_line_2) {
			chipFilter = 2;

			restoreListState();
			return true;
		}
		else if (itemId == R.id.massnahmen_list_line_3) {
			chipFilter = 3;

			restoreListState();
			return true;
		}
		else if (itemId == R.id.massnahmen_list_line_alle) {
			chipFilter = 999;

			restoreListState();
			return true;
		}
		else {
			return super.handleMenuItem(itemId);
		}
	}

	@Override
	public final FilterTree createFilterConfig() {
		final FilterTree result = new FilterTree();

		// nach Kontaktform filtern
		AssessmentAnswerTask assessmentFilter = new AssessmentAnswerTask(0, 0, this.getString(R.string.filter_view_nach_kontaktform), false);
		((SyncItemState) assessmentFilter.payload).editable = true;

		// Details setzen
		((SyncItemState) assessmentFilter.payload).description = this.getString(R.string.filter_view_kontaktformen);
		((SyncItemState) assessmentFilter.payload).level = -1;
		// The filter node works on the live selectedKontaktArten list, and the chosen ids come
		// back through onFilterResult.
		assessmentFilter.owner = selectedKontaktArten;

		// Einbinden
		result.addFilter(assessmentFilter, new ResourceFilterOptions(11), this);

		return result;
	}

	@Override
	public final boolean supportsSpeedDial() {
		int klientId = this.klient.externalId;
		// With the program flag set, adding a session needs at least one Beratung of this client
		// whose range includes today; the client id is turned into the argument for the klient_ref
		// query.
		if (AppContext.sessionsModule.resolveProgramFlag()) {
			MyDateTime now = MyDateTime.getCurrentDateTime();

			// heute laufende Beratungen des Klienten suchen
			ArrayList laufendeBeratungen = new ArrayList<>();
			ArrayList queryArgs = new ArrayList<>();
			IdArgFiller.addConcatenated(klientId, "", queryArgs);
			Iterator iterator = AppServices.beratungDao.dao.findList("klient_ref=?", null, (String[]) queryArgs.toArray(new String[queryArgs.size()]))
					.iterator();
			while (iterator.hasNext()) {
				Zeitraum zeitraum = (Beratung) iterator.next();
				if (zeitraum.includesDay(now)) {
					laufendeBeratungen.add(zeitraum);
				}
			}
			if (laufendeBeratungen.size() <= 0) {
				return false;
			}
		}

		// Beyond that, the user needs canDelete on the sessions module or write access to foreign
		// sessions.
		if (!AppContext.sessionsModule.canDelete() && !AppServices.protokollFilter.canWrite(BenutzerRecht.ActionEnum.SessionsForeign)) {
			return false;
		}

		return true;
	}

	@Override
	public final void onFilterResult(int bFlag, MyArrayList data) {
		// Replaces the selection wholesale; the list is not rebuilt here.
		selectedKontaktArten.clear();
		selectedKontaktArten.addAll(data);
	}

	@Override
	public final void onSingleItemClick(View v, int pos, long id) {
		// The row is selected first, then the session editor opens under request code 1001, which
		// onActivityResultReceived handles on return.
		selectPosition(pos, false);
		SitzungEdit.startEditSitzung((Sitzung) getListView().getItemAtPosition(pos), false, this, 1001);
	}
}
