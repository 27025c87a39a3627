/*
 * Lists the key figures of one month for one selected area in four bottom-bar tabs. The month is
 * moved with the date filter bar and the area is picked with a filter chip. The tab is kept in the
 * saved-state bundle, while date and area are kept in AppServices.hashFilter. refreshContent loads
 * the area's calculation data for that month and fills kennzahlen by care type and tab, and
 * restoreListState binds both to the adapter, sets the title and starts a sync when the list is
 * empty. On tablets the selected row's detail is placed in a side container, and on phones
 * EasyViewDetailActvity is started instead. A menu item posts a new calculation request, and a
 * receiver for "UPDATE_EASYVIEW_DATEN" lives from onCreate to onDestroy.
 */
package de.peltevia.vivendimobil.gui.easyview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.navigation.NavigationBarView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Bereich;
import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.Kennzahlen;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ProgrammKonfig;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.ZeitraumType;
import de.peltevia.vivendimobil.sync.classes.PostEasyView;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.AssessmentAnswerTask;
import unnamed.AppServices;
import unnamed.CallbackAdapter;
import unnamed.EasyViewListAdapter;
import unnamed.EasyViewPostCallback;
import unnamed.EasyViewPushReceiver;
import unnamed.FilterTree;
import unnamed.MeasureDetailFragment;
import unnamed.MobileEntityDao;
import unnamed.MultiDispatcher;
import unnamed.PostDataSyncTask;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncType;
import unnamed.TypedDao;
import unnamed.ZeitraumSyncTrigger;

public class EasyViewListActvity extends SwipeRefreshListFragment {
	/** Set when the screen shows its filter bar. */
	public boolean hasFilterBar = false;


	/**
	 * Marks that no tab has been chosen or saved yet, so onCreate selects DEFAULT_TAB instead.
	 */
	public static final int NO_TAB = 0;

	public static final int DEFAULT_TAB = R.id.tab_overview;

	/**
	 * Holds the bottom-bar menu item id of the current tab, or NO_TAB until one is restored or
	 * selected.
	 */
	public int selectedTab = 0;
	/**
	 * The shown month, held as a date in that month; every query and sync widens it to month begin
	 * and month end, and the date arrows change it in place.
	 */
	public MyDateTime selectedDate3;
	/**
	 * Stays null when hashFilter holds no area and no billable area exists, and then
	 * refreshContent loads nothing.
	 */
	public Bereich selectedBereich;
	/**
	 * Rebuilt in place by fillKennzahlen and passed with calcDataList to the adapter in that
	 * order.
	 */
	public final ArrayList kennzahlen = new ArrayList();

	public NavigationBarView bottomBar;

	/**
	 * Replaced on each refreshContent with the DAO result for the area and month.
	 */
	public ArrayList calcDataList = new ArrayList<>();
	public EasyViewCalcData selectedCalcData;

	public EasyViewListAdapter adapter;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so both must stay paired.
	 */
	public final EasyViewPushReceiver refreshReceiver = new EasyViewPushReceiver(this);
	/**
	 * Given to the calculation post task started from the menu.
	 */
	public final EasyViewPostCallback calcResultListener = new EasyViewPostCallback(this);



	@Override
	public final void onCreate(Bundle saveState) {
		super.onCreate(saveState);
		setContentLayout(R.layout.easyview_layout_activity);

		IntentFilter refreshFilter = new IntentFilter("UPDATE_EASYVIEW_DATEN");
		// RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast to the receiver.
		ContextCompat.registerReceiver(this, refreshReceiver, refreshFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

		hasFilterBar = true;
		setRefreshEnabled(true);
		// This must run before the date picker is set up, because initRange reads selectedDate3.
		restoreState(saveState);

		dateFilter = findViewById(R.id.filterbar_date_picker);
		dateFilter.setShowWeekDay(false);
		// Sets up a month-wide range around the restored date.
		dateFilter.initRange(null, ZeitraumType.MONAT, selectedDate3 != null ? selectedDate3.toString() : null);
		dateFilter.updateRangeLabel();

		bottomBar = findViewById(R.id.bottomBar);
		bottomBar.setOnItemSelectedListener(new CallbackAdapter(this, 23));
		// Falls back to DEFAULT_TAB when no tab was saved.
		bottomBar.setSelectedItemId(selectedTab != NO_TAB ? selectedTab : DEFAULT_TAB);

		getItemListView().setOnItemClickListener(this);

		// Loads the list for the restored area and month right away.
		refreshContent();
		}

	@Override
	public final void restoreInstanceState(Bundle saveState) {
		// The fields are restored before the base class restores its own state.
		restoreState(saveState);

		super.restoreInstanceState(saveState);
	}

	public final void restoreState(Bundle saveState) {
		// Only the tab comes from the bundle; date and area are read from hashFilter even on a
		// first start.
		if (saveState != null) {
			selectedTab = saveState.getInt("SAVED_TAB", 0);
		}
		selectedDate3 = AppServices.hashFilter.getTypedValue("SAVED_DATUM", MyDateTime.class);
		// A missing or empty saved date falls back to the first day of the current month.
		if (MyDateTime.isNullOrEmpty(selectedDate3))
			selectedDate3 = MyDateTime.getMonatsBeginn(MyDateTime.getCurrentDateTime());

		selectedBereich = AppServices.hashFilter.getTypedValue("SAVED_BEREICH", Bereich.class);

		// Without a saved area the first billable area is taken, and if none exists the area stays
		// null.
		if (selectedBereich == null) {
            TypedDao choiceDao = AppServices.choiceTwentyFourth;
            if (!choiceDao.findAbrechenbar().isEmpty())
                selectedBereich = (Bereich) choiceDao.findAbrechenbar().get(0);
        }
	}

	/**
	 * Saves only date and area; the tab goes into the bundle in onSaveInstanceState.
	 */
	public final void saveState() {
		AppServices.hashFilter.setValue("SAVED_DATUM", selectedDate3);
		AppServices.hashFilter.setValue("SAVED_BEREICH", selectedBereich);
	}

	@Override
	public final void requestSync(boolean pullToRefresh) {
		// Stays null when no area is selected, so the sync is not limited to an area.
		Integer bereichExternalId = null;
		if (selectedBereich != null)
			bereichExternalId = selectedBereich.externalId;

		// Records whether the user pulled to refresh or the sync was started by the code.
		SyncLogTrigger trigger = pullToRefresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
		ZeitraumSyncTrigger syncTrigger = new ZeitraumSyncTrigger(trigger, 1);
		syncTrigger.zeitraum = null;
		syncTrigger.bereichId = bereichExternalId;
		// The sync range covers the whole selected month, first to last day; without a date the
		// range stays null.
		if (selectedDate3 != null) {
			Zeitraum zeitraum = new Zeitraum();
			syncTrigger.zeitraum = zeitraum;
			zeitraum.AbDatum.setDateTime(MyDateTime.getMonatsBeginn(selectedDate3));
			zeitraum.BisDatum.setDateTime(MyDateTime.getMonatsEnde(selectedDate3));
		}

		startSync(syncTrigger);
	}

	@Override
	public final int getFilterBarLayout() {
		return R.layout.filterbar_chips_und_date_easyview;
	}

	@Override
	public final FilterTree createFilterConfig() {
		FilterTree filterTree = new FilterTree();

		// Builds a single area filter, preset to the current area's external id or to none.
		AssessmentAnswerTask filterChoice = new AssessmentAnswerTask(0, 0, getString(R.string.crm_bezugsart_bereich), true);

		filterChoice.context = selectedBereich != null ? selectedBereich.externalId : null;

		filterTree.addFilter(filterChoice, new MultiDispatcher(7), this);

		return filterTree;
	}

	@Override
	public final void onFilterResult(int tag, MyArrayList newChoice) {
		// Clears the area first, so an empty choice leaves no area. Only the first chosen id is
		// used, and the content is reloaded only in onFiltersChanged.
		selectedBereich = null;
		if (newChoice.size() > 0) {
			selectedBereich = AppServices.choiceTwentyFourth.loadBereich((Integer) newChoice.get(0));
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.easyview_liste_menu, menu);

		// The calculation item is removed unless hashFilter reports the service as available,
		// which defaults to false.
		boolean vivendiServiceAvailable = AppServices.hashFilter.getValueOrDefault(false, "VIVENDI_SERVICE_AVAILABLE");
		if (!vivendiServiceAvailable) {
			menu.removeItem(R.id.easyview_item_calc);
		}
		return true;
	}

	@Override
	public final boolean handleMenuItem(int itemId) {
		int id = itemId;
		
		if (id == R.id.easyview_item_calc) {
			Integer bereichExternalId = null;
			if (selectedBereich != null)
				bereichExternalId = selectedBereich.externalId;
			
			PostEasyView postTask = new PostEasyView();
			// Sends user id 0 when no user is logged in.
			postTask.SendingUserId = AppServices.hashFilter.getCurrentBenutzer() != null ? AppServices.hashFilter.getCurrentBenutzer().getExtId().intValue() : 0;
			postTask.BereichId = bereichExternalId;
			// The calculation is requested from the start of the selected month.
			postTask.AbDatum = MyDateTime.getMonatsBeginn(selectedDate3);
			
			
			// The result of the post is delivered to calcResultListener.
			PostDataSyncTask task = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.EasyView, postTask);
			task.resumeWith(calcResultListener);
			return true;
		} else {
			return super.handleMenuItem(itemId);
		}
	}

	@Override
	public final void onSingleItemClick(View view, int position, long id) {
		// The row is highlighted first and the list redrawn, then its detail is shown.
		selectPosition(position, false);
		adapter.notifyDataSetChanged();

		showDetail(position);
	}

	@Override
	public void onClickPrevDate(View view) {
		// Moves the month back by one in place. The old selection is dropped, because its row
		// belongs to the previous month, and the new month is saved before the content is
		// reloaded.
		selectedDate3.addMonths(-1);
		selectedCalcData = null;
		saveState();

		refreshContent();
		
		super.onClickPrevDate(view);
	}

	@Override
	public void onClickNextDate(View view) {
		// Same steps as onClickPrevDate, one month forward.
		selectedDate3.addMonths(1);
		selectedCalcData = null;
		saveState();

		refreshContent();
		
		super.onClickNextDate(view);
	}

	@Override
	public final void refreshContent() {
		if (selectedBereich != null) {
			MobileEntityDao dao = AppServices.textSearchTwentyThird;
			int bereichId = selectedBereich.externalId;
			// Loads the entries of the selected area from month begin to month end.
			calcDataList = dao.getEntriesByMandantAndZeitraum(bereichId, new Zeitraum(MyDateTime.getMonatsBeginn(selectedDate3), MyDateTime.getMonatsEnde(selectedDate3)));
			if (!calcDataList.isEmpty()) {
				// Copies config and country code from the first entry onto the area, because
				// fillKennzahlen checks mProgrammKonfig. With an empty result kennzahlen is not
				// refilled here.
				selectedBereich.mProgrammKonfig = ((EasyViewCalcData) calcDataList.get(0)).BereichKonfig;
				selectedBereich.mLaenderKennung = ((EasyViewCalcData) calcDataList.get(0)).BereichLaenderKennung;
				fillKennzahlen(selectedTab);
			}
		}
		
		// The base class refresh runs even when no area is selected.
		super.refreshContent();
	}

	public final void fillKennzahlen(int tab) {
		// Clearing first means a missing area or care type leaves an empty list instead of the
		// previous tab's figures.
		kennzahlen.clear();

		if (selectedBereich == null)
			return;
		if (selectedBereich.iPflegeArt == null)
			return;

		int pflegeArt = selectedBereich.iPflegeArt;

		// The checks run in order: care type 6 comes first, then care type 2 or 1 or the
		// stationary config, then care type 3 or the ambulant config. Any other combination, or a
		// tab id outside the four shown, leaves the list empty.
		if (pflegeArt == 6) {
			if (tab == R.id.tab_overview) {
				kennzahlen.add(Kennzahlen.BetreuteKlientenOffHi);
				kennzahlen.add(Kennzahlen.AnzahlSitzGesamt);
				kennzahlen.add(Kennzahlen.StundenBudgets);
				kennzahlen.add(Kennzahlen.ErbrachteFlStunden);
				kennzahlen.add(Kennzahlen.ErloesOffHiKontaktform);
				kennzahlen.add(Kennzahlen.MeineArbeitszeiten);
			} else if (tab == R.id.tab_pflege) {
				kennzahlen.add(Kennzahlen.BetreuteKlientenOffHi);
				kennzahlen.add(Kennzahlen.Zugang);
				kennzahlen.add(Kennzahlen.Abgang);
				kennzahlen.add(Kennzahlen.AnzahlSitzGesamt);
				kennzahlen.add(Kennzahlen.AnzahlSitzGruppe);
				kennzahlen.add(Kennzahlen.AktiveBewilligung);
				kennzahlen.add(Kennzahlen.StundenBudgets);
				kennzahlen.add(Kennzahlen.ErbrachteFlStunden);
				kennzahlen.add(Kennzahlen.DauerSitzungen);
				kennzahlen.add(Kennzahlen.UeberschritteneBudgets);
			} else if (tab == R.id.tab_rentabilitaet) {
				kennzahlen.add(Kennzahlen.ErloesOffHiTraeger);
				kennzahlen.add(Kennzahlen.ErloesOffHiKontaktform);
				kennzahlen.add(Kennzahlen.KostendeckEinzelSitz);
				kennzahlen.add(Kennzahlen.KostendeckGruppenSitz);
				kennzahlen.add(Kennzahlen.ErloesLautBudget);
				kennzahlen.add(Kennzahlen.UeberschrittBudgetsEuro);
				kennzahlen.add(Kennzahlen.NichtAbgerechnetOffHi);
				kennzahlen.add(Kennzahlen.DauerSitzungenOhneLstg);
			} else if (tab == R.id.tab_mitarbeiter) {
				kennzahlen.add(Kennzahlen.ArbeitWocheDurchschn);
				kennzahlen.add(Kennzahlen.MeineArbeitszeiten);
				kennzahlen.add(Kennzahlen.MitarbeiterIst);
				kennzahlen.add(Kennzahlen.MitarbeiterSollStundenLtVertrag);
				kennzahlen.add(Kennzahlen.MitarbeiterIstStundenAnteil);
				kennzahlen.add(Kennzahlen.MitarbeiterIstStundenGesamt);
				kennzahlen.add(Kennzahlen.MitarbeiterKrankQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterAbwesQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterUrlaubQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterUrlaubRest);
				kennzahlen.add(Kennzahlen.KontengrenzeGelb);
				kennzahlen.add(Kennzahlen.KontengrenzeRot);
			}
		} 
		else if (pflegeArt == 2 ||
				pflegeArt == 1 ||
				selectedBereich.mProgrammKonfig == ProgrammKonfig.eStationaer.getValue())
		{
			if (tab == R.id.tab_overview) {
				kennzahlen.add(Kennzahlen.PlaetzeBelegt);
				kennzahlen.add(Kennzahlen.AbrechenbarerTag);
				kennzahlen.add(Kennzahlen.ErloesStat);
				kennzahlen.add(Kennzahlen.IstStundenEntw);
				kennzahlen.add(Kennzahlen.Mehrarbeit);
			} else if (tab == R.id.tab_pflege) {
				kennzahlen.add(Kennzahlen.PlaetzeBelegt);
				kennzahlen.add(Kennzahlen.AbrechenbarerTag);
				kennzahlen.add(Kennzahlen.AuslastungBelegung);
				kennzahlen.add(Kennzahlen.Zugang);
				kennzahlen.add(Kennzahlen.Abgang);
				kennzahlen.add(Kennzahlen.BetreuteKlientenStat);
				kennzahlen.add(Kennzahlen.BetreuteKlientenStat87b);
				kennzahlen.add(Kennzahlen.Hoeherstufung);
				kennzahlen.add(Kennzahlen.RisikoDekubitusQuote);
				kennzahlen.add(Kennzahlen.RisikoSturzQuote);
				kennzahlen.add(Kennzahlen.RisikoKontinenzQuote);
				kennzahlen.add(Kennzahlen.RisikoSchmerzQuote);
				kennzahlen.add(Kennzahlen.RisikoMangelernaehrQuote);
			} else if (tab == R.id.tab_rentabilitaet) {
				kennzahlen.add(Kennzahlen.ErloesStat);
				kennzahlen.add(Kennzahlen.NichtAbgerechnetStat);
				kennzahlen.add(Kennzahlen.ErloesStatPflKasse);
				kennzahlen.add(Kennzahlen.ErloesStatKraKasse);	
				kennzahlen.add(Kennzahlen.ErloesStatSozTraeger);
				kennzahlen.add(Kennzahlen.ErloesStatPrivat);
				kennzahlen.add(Kennzahlen.ErloesStatAP);
				kennzahlen.add(Kennzahlen.ErloesStatU);
				kennzahlen.add(Kennzahlen.ErloesStatV);
			} else if (tab == R.id.tab_mitarbeiter) {
				kennzahlen.add(Kennzahlen.MitarbeiterSoll);
				kennzahlen.add(Kennzahlen.MitarbeiterIst);
				kennzahlen.add(Kennzahlen.MitarbeiterSollStundenLtVertrag);
				kennzahlen.add(Kennzahlen.MitarbeiterIstStundenAnteil);
				kennzahlen.add(Kennzahlen.MitarbeiterIstStundenGesamt);
				kennzahlen.add(Kennzahlen.IstStundenEntw);
				kennzahlen.add(Kennzahlen.Mehrarbeit);
				kennzahlen.add(Kennzahlen.MitarbeiterKrankQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterAbwesQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterUrlaubQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterUrlaubRest);
				kennzahlen.add(Kennzahlen.KontengrenzeGelb);
				kennzahlen.add(Kennzahlen.KontengrenzeRot);
				kennzahlen.add(Kennzahlen.DienstStufen);
			}
		}
		else if (pflegeArt == 3 ||
				selectedBereich.mProgrammKonfig == ProgrammKonfig.eAmbulant.getValue())
		{
			if (tab == R.id.tab_overview) {
				kennzahlen.add(Kennzahlen.Kosten);
				kennzahlen.add(Kennzahlen.Erloes);
				kennzahlen.add(Kennzahlen.Kostendeckung);
				kennzahlen.add(Kennzahlen.NichtAbgerechnet);
				kennzahlen.add(Kennzahlen.ErloesProEinsatzstunde);
				kennzahlen.add(Kennzahlen.ErloesProArbeitsstunde);
				kennzahlen.add(Kennzahlen.Einsatzzeit);
				kennzahlen.add(Kennzahlen.EinsatzzeitMitFahrzeit);
				kennzahlen.add(Kennzahlen.VerfuegbareEinsatzzeit);
				kennzahlen.add(Kennzahlen.Auslastung);
				kennzahlen.add(Kennzahlen.AuslastungMitFahrzeit);
				kennzahlen.add(Kennzahlen.IstStundenEntw);
				kennzahlen.add(Kennzahlen.Mehrarbeit);
			} else if (tab == R.id.tab_pflege) {
				kennzahlen.add(Kennzahlen.Einsatzzeit);
				kennzahlen.add(Kennzahlen.EinsatzzeitMitFahrzeit);
				kennzahlen.add(Kennzahlen.VerfuegbareEinsatzzeit);
				kennzahlen.add(Kennzahlen.Auslastung);
				kennzahlen.add(Kennzahlen.AuslastungMitFahrzeit);
				kennzahlen.add(Kennzahlen.Zugang);
				kennzahlen.add(Kennzahlen.Abgang);
				kennzahlen.add(Kennzahlen.Puenktlichkeit);
				kennzahlen.add(Kennzahlen.MitarbeiterWechselProKlient);
				kennzahlen.add(Kennzahlen.BetreuteKlienten);
				kennzahlen.add(Kennzahlen.EingeschrAlltagsKomp);
			} else if (tab == R.id.tab_rentabilitaet) {
				kennzahlen.add(Kennzahlen.Kosten);
				kennzahlen.add(Kennzahlen.Erloes);
				kennzahlen.add(Kennzahlen.Kostendeckung);
				kennzahlen.add(Kennzahlen.NichtAbgerechnet);
				kennzahlen.add(Kennzahlen.ErloesProEinsatzstunde);
				kennzahlen.add(Kennzahlen.ErloesProArbeitsstunde);
				kennzahlen.add(Kennzahlen.AusschoepfungSgbXI);
				kennzahlen.add(Kennzahlen.DefizitaereKlienten);
				kennzahlen.add(Kennzahlen.ErloesSgbXI39);
				kennzahlen.add(Kennzahlen.ErloesSgbXI45);
				kennzahlen.add(Kennzahlen.AnteilSgbXI45);
			} else if (tab == R.id.tab_mitarbeiter) {
				kennzahlen.add(Kennzahlen.MitarbeiterSoll);
				kennzahlen.add(Kennzahlen.MitarbeiterIst);
				kennzahlen.add(Kennzahlen.MitarbeiterSollStundenLtVertrag);
				kennzahlen.add(Kennzahlen.MitarbeiterIstStundenAnteil);
				kennzahlen.add(Kennzahlen.MitarbeiterIstStundenGesamt);
				kennzahlen.add(Kennzahlen.IstStundenEntw);
				kennzahlen.add(Kennzahlen.Mehrarbeit);
				kennzahlen.add(Kennzahlen.MitarbeiterKrankQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterAbwesQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterUrlaubQuote);
				kennzahlen.add(Kennzahlen.MitarbeiterUrlaubRest);
				kennzahlen.add(Kennzahlen.KontengrenzeGelb);
				kennzahlen.add(Kennzahlen.KontengrenzeRot);
				kennzahlen.add(Kennzahlen.DienstStufen);
			}
		}
	}

	@Override
	public final void restoreListState() {
		// The adapter is created once, on the first call, and reused after that.
		if (adapter == null) {
			adapter = new EasyViewListAdapter(this, this, R.layout.easyview_list_item);
			getItemListView().setAdapter(adapter);
		}
		adapter.setData(calcDataList, kennzahlen);

		// Picks the data at the highlighted row only when that position is within the adapter;
		// otherwise nothing is selected.
		if (adapter != null && activatedPosition > -1 && activatedPosition < adapter.getCount()) {
			selectedCalcData = (EasyViewCalcData) adapter.getItem(activatedPosition);
		} else {
			selectedCalcData = null;
		}

		// On tablets the detail pane is always filled, with -1 (no highlight) treated as the first
		// row.
		if (isTablet()) {
			if (activatedPosition == -1)
				activatedPosition = 0;
			showDetail(activatedPosition);
		}

		String title = selectedBereich != null ? selectedBereich.toString() : getString(R.string.mainfrm_easyview);
		// Shows the calculation-time text only when a row is selected.
		String subtitle = selectedCalcData != null ? getString(R.string.easyview_detail_stand, selectedCalcData.BerechnetAm.toString()) : "";
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy");
		// The month name and year of the selected month always lead the subtitle.
		subtitle = selectedDate3.toFormat(format) + " " + subtitle;
		setTitleAndSubtitleText(title, subtitle);

        // Starts a sync only for an empty list. The isAnyRefreshing check stops every refresh during
        // a running sync from requesting another one.
        if (adapter.getCount() == 0 && !isAnyRefreshing()) {
			// Refreshing is turned on before the sync is requested, so the isAnyRefreshing check
			// above blocks any repeated request.
			setRefreshing(true);
			requestSync(false);
		}
		super.restoreListState();
	}
	public final void showDetail(int position) {
		// The detail always gets the current time, not the selected month.
		MyDateTime berechnetFuer = MyDateTime.getCurrentDateTime();
		int ezId = 0;
		// A position past the end leaves id 0 and keeps the previous selectedCalcData.
		if (adapter.getCount() > position) {
			selectedCalcData = (EasyViewCalcData) getItemListView().getItemAtPosition(position);
			ezId = selectedCalcData.externalId;
		}
		if (isTablet()) {
			MeasureDetailFragment detailFragment = MeasureDetailFragment.newInstance(getString(R.string.mainfrm_easyview), ezId, berechnetFuer);
			// Allows state loss, because this is reached from restoreListState and may run after the
			// state was saved. In that case the detail replacement can be lost instead of
			// throwing.
			getSupportFragmentManager().beginTransaction().replace(R.id.item_detail_container, detailFragment).commitAllowingStateLoss();
		} else {
			// These extra keys must match the ones EasyViewDetailActvity reads.
			Intent intent = new Intent(this, EasyViewDetailActvity.class);
			intent.putExtra("IN_PARAM_KENNZAHL_ID", ezId);
			intent.putExtra("IN_PARAM_DATE", berechnetFuer);
			startActivity(intent);
		}
	}

	public final void selectTab(int itemId) {
		// Selecting the current tab again does nothing, so the list is not rebuilt.
		if (selectedTab == itemId)
			return;

		selectedTab = itemId;
		// A tab change moves the highlight back to the first row.
		activatedPosition = 0;

		fillKennzahlen(itemId);

		// The adapter is null before the first restoreListState, and then only kennzahlen is
		// refilled here.
		if (adapter != null) {
			adapter.setData(calcDataList, kennzahlen);
			if (isTablet())
				showDetail(activatedPosition);
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Date and area go to hashFilter and the tab into the bundle, matching what restoreState
		// reads.
		saveState();
		outState.putInt("SAVED_TAB", selectedTab);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void onDestroy() {
		// This pairs with the registration in onCreate.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	@Override
	public final void onFiltersChanged() {

		// Does nothing when no area is selected. selectTab returns early for an unchanged tab, so
		// in that case kennzahlen is refilled by refreshContent.
		if (selectedBereich != null) {
			if (bottomBar != null)
				selectTab(bottomBar.getSelectedItemId());
			saveState();
			refreshContent();
		}
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		// Forwards every result to onActivityResult before checking it.
		onActivityResult(requestCode, resultCode, data);
		
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
			case 46 -> {
				// A missing extra gives 0.
				int externalId = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);

				// Reloads only when an area is already set and a different one was picked. With no
				// area set, the picked area is ignored.
				if (selectedBereich != null && selectedBereich.externalId.intValue() != externalId) {
					selectedBereich = AppServices.choiceTwentyFourth.loadBereich(externalId);
					if (bottomBar != null)
						selectTab(bottomBar.getSelectedItemId());
					saveState();
					refreshContent();
				}
			}
		}
	}
}
