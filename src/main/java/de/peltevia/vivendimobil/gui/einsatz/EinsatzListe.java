/*
 * An Android screen lists the visits (Einsätze) of one tour on one chosen day and starts every
 * follow-up action on them. onCreate wires the date picker, the update receiver and the speed
 * dial, then initContent resolves the tour; onResumeList fills the adapter from local data and,
 * when the list is empty, onPullToRefresh requests the day from the server. Menu items, speed-dial
 * actions and context actions launch pickers or editors with request codes, and
 * handleActivityResult turns each result into a new visit, a session, a cancellation or a list
 * refresh. tourId, settingIds and the date picker are the shared state that all these paths read.
 */
package de.peltevia.vivendimobil.gui.einsatz;

import android.app.Activity;
import unnamed.AssessmentAnswerTask;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzTyp;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MassnahmeDetailAnsicht;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.TerminKennzeichen;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting.UserSettingType;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.base.controls.LabelDatePicker;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEdit;
import de.peltevia.vivendimobil.worker.SyncPartialWorker;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.MenuItemClickDispatcher;
import unnamed.EinsatzResponseCallback;
import unnamed.EinsatzSearchExpandListener;
import unnamed.ContextMenuBuilder;
import unnamed.EinsatzListAdapter;
import unnamed.MultiFunctionAdapter;
import unnamed.SessionAccessFilter;
import unnamed.TimeRangeSyncRequest;
import unnamed.SwipeRefreshListFragment;
import unnamed.FilterTree;
import unnamed.SyncItemState;
import unnamed.AppHelpers;
import unnamed.EinsatzManager;
import unnamed.SyncRequestBuilder;
import unnamed.PostDataSyncTask;
import unnamed.RequestObserver;
import unnamed.DatePickerListener;
import unnamed.BaseActivity;
import unnamed.UserSettingDao;
import unnamed.LifecycleRunnable;
import unnamed.SyncType;
import unnamed.ScreenBroadcastReceiver;
import unnamed.SyncHelper;
import unnamed.TextFormatUtils;
import unnamed.ObjectPermissionChecker;
import unnamed.EinsatzSyncTask;
import unnamed.FilterDefaults;
import unnamed.PositiveButtonClickDispatcher;
import unnamed.SyncResult;
import unnamed.AppContext;
import unnamed.AppServices;
import unnamed.ParcelableDbObject;
import unnamed.ViewBinder;

public class EinsatzListe extends SwipeRefreshListFragment implements ViewBinder {
	/**
	 * Tour whose visits are shown; 0 means none is resolved, which hides the hint menu item and
	 * disables pull-to-refresh.
	 */
	public int 		tourId			= 0;
	/**
	 * Ids of user setting types switched on through the filter bar; only the
	 * EinsatzlisteUebergreifend id is checked, and it decides whether routine visits are listed
	 * and what saveFilterSettings stores.
	 */
	public final MyArrayList settingIds	= new MyArrayList<Integer>();

	public TextView emptyText;
	public EinsatzListAdapter adapter = null; 
	public static final int NO_SELECTION = 0;

	public boolean detailsEnabled = true;
	/**
	 * Tour and day of the last automatic server request, as "tourId_date"; it stops an empty list
	 * from asking again for the same day on every resume.
	 */
	public String lastRequestKey = "";
	
	/**
	 * Null until onCreateOptionsMenu has run, so onResumeList checks for it before updating its
	 * visibility.
	 */
	public MenuItem hinweisMenuItem;

	/**
	 * Starting point for other screens: a pending incomplete sync shows a warning and aborts the
	 * launch; the date is passed as a formatted string that onCreate parses back, and the tour and
	 * detail flag are only put when given.
	 */
	public static void openEinsatzListe(final BaseActivity p, MyDateTime date, Integer tourId, Boolean readonly,
										Boolean showDetails, Integer checkSyncId) {
		if (SyncHelper.showIncompleteSyncWarning(p, checkSyncId))
			return;
		Intent einsatz = new Intent(p, EinsatzListe.class);
		if (date != null)
			einsatz.putExtra("IN_PARAM_DATE", TextFormatUtils.formatDate(date));
		if (tourId != null)
			einsatz.putExtra("IN_PARAM_TOUR", tourId);
		einsatz.putExtra("IN_PARAM_READONLY", readonly);
		if (showDetails != null)
			einsatz.putExtra("IN_PARAM_EINSATZ_DETAILS", showDetails);
		p.startActivity(einsatz);
	}

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById below, or the date picker and empty text
		// would be null.
		this.setContentLayout(R.layout.base_pull_to_refresh);
		setupListeners();

		IntentFilter filter = new IntentFilter("UPDATE_EINSATZLIETE");
    	// Registered as not exported, so only broadcasts from this app reach the receiver;
    	// onDestroy unregisters the same instance.
    	ContextCompat.registerReceiver(this, this.updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

		activatedPosition = 0;
		
		registerSpeedDialProvider(this);
		setTitleOnly(AppContext.mobileDevicesModule.getActionTitle(R.id.mainfrm_action_einsatzliste));
		// The current field value is the default, so details stay enabled unless the caller passes
		// false.
		detailsEnabled = getIntent().getBooleanExtra("IN_PARAM_EINSATZ_DETAILS", detailsEnabled);
		dateFilter = (LabelDatePicker) findViewById(R.id.filterbar_date_picker);
		this.emptyText = (TextView) findViewById(R.id.empty_text);

		final PositiveButtonClickDispatcher buttonListener = new PositiveButtonClickDispatcher(this, 2);
		this.dateFilter.datePickerListener = this;
		this.dateFilter.positiveButtonListener = buttonListener;
		this.dateFilter.setOnDateChangedListener(new DatePickerListener(this, 1));

		// Datumsauswahl
		final MyDateTime date = MyDateTime.getCurrentDateTime();
		final String dateStr = getIntent().getStringExtra("IN_PARAM_DATE");
		// Without a date extra the list opens on the current date and time.
		if (dateStr != null)
			date.parse(dateStr);

		this.dateFilter.setDate(date);
        this.dateFilter.setLabelText(getString(R.string.send_tour_data_datum));

		if (this.supportsSpeedDial())
			// Direkte Erfassung aus der Liste soll verfügbar sein
			this.attachSpeedDial(getParentGroup(), false);
		// Runs after dateFilter and emptyText are assigned, since initContent writes to emptyText.
		initContent();
		SyncPartialWorker.schedulePartialSync(SyncType.Einsatz);
	}

	@Override
	public final void initContent() {
		// A tourId already set keeps priority; otherwise the lookup falls back from the intent
		// extra to the current tour, then to the last tour that saveFilterSettings stored.
		if (this.tourId == 0) {
			this.tourId = getIntent().getIntExtra("IN_PARAM_TOUR", 0);
		}
		if (this.tourId == 0) {
			// Aktuelle oder zuletzt verwendete Tour
			final Tour t = (Tour) AppServices.tourListFilter.dao.findById(AppServices.hashFilter.getIntValue("CurrentTour"));
			if (t != null)
				this.tourId = t.externalId;
			else
				this.tourId = AppServices.UserSettingsWriter.getIntSetting(0, UserSettingType.LastTour);
		}
		// A resolved id that no longer names a known tour is dropped to 0, so every later check
		// for tourId > 0 treats it as no tour.
		if (AppServices.tourListFilter.dao.findById(this.tourId) == null)
			this.tourId = 0;
		this.emptyText.setText(R.string.einsatz_liste_empty);
		getItemListView().setOnItemClickListener(this);
		setupLongClickListener();
		
		super.initContent();
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The expand listener can only be attached when the base class created a search item.
		if (this.searchState != null && this.searchState.menuItem != null)
			MenuItemCompat.setOnActionExpandListener(searchState.menuItem, new EinsatzSearchExpandListener(this));
		
		hinweisMenuItem = menu.add(getString(R.string.hinweis_liste));
		hinweisMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		hinweisMenuItem.setIcon(R.drawable.vc_information_outline);
		hinweisMenuItem.setTitle(R.string.hinweis_liste);
		// Shown only with a tour; onResumeList later switches it on or off again depending on
		// whether hints exist for the day.
		hinweisMenuItem.setVisible(tourId > 0);
		hinweisMenuItem.setOnMenuItemClickListener(new MenuItemClickDispatcher(this, 4));
		
		// The current-visit entry is inflated only for writable lists with care visits available.
		if (!readOnly) {
			if (AppContext.careVisitsModule.isFlagSet()) {
				final MenuInflater inflater = getMenuInflater();
				inflater.inflate(R.menu.einsatz_liste_menu, menu);
			}
		}
		return true;
	}
		
	@Override
	public final int getContextMenuId() {
		return R.menu.einsatz_liste_context_menu;
	}

	@Override
	public final void onContextAction(int menuItemId, Object listItem) {
        if (listItem == null)
            return;
		// The tapped row is resolved to its group visit by externalId, and that visit is what each
		// action receives; a move returns 1007 and a change returns 1001, both of which refresh
		// the list, and a cancellation returns 1012.
		final Einsatz einsatz = AppServices.kostentraegerFilter.getGruppeEinsatz(((Einsatz) listItem).externalId);
    	if (menuItemId == R.id.massnahmen_context_menu_verschieben) {
    		EinsatzMove.start(einsatz, this, 1007, true);
    	} else if (menuItemId == R.id.massnahmen_context_menu_nicht_durchfuehren) {
    		EinsatzDetails.startAsNichtDurchgefuehrt(einsatz, this, 1001);
    	} else if (menuItemId == R.id.massnahmen_context_menu_abweichung) {
    		EinsatzDetails.startAsDurchgefuehrt(einsatz, this, 1001);
    	} else if (menuItemId == R.id.massnahmen_context_menu_stornieren) {
    		ChooseBemerkung.startStornoBemerkung(einsatz, this, 1012, new LifecycleRunnable(this, 28));
    	} 
    }

	@Override
	public final void loadFilterSettings(final boolean onRestore) {
		final UserSettingDao settings = AppServices.UserSettingsWriter;
		// Only adds the id when the setting is true; a false setting leaves settingIds as it is.
		if (settings.getBoolSetting(UserSettingType.EinsatzlisteUebergreifend, false))
			this.settingIds.add(UserSettingType.EinsatzlisteUebergreifend.getId());
	}

	@Override
	public final void saveFilterSettings() {
		final UserSettingDao settings = AppServices.UserSettingsWriter;

		// LastTour is the fallback that initContent reads when neither the intent nor the current
		// tour names one.
		settings.saveIntSetting(this.tourId, UserSettingType.LastTour);
		settings.saveIntSetting(this.settingIds.contains(UserSettingType.EinsatzlisteUebergreifend.getId()) ? 1 : 0, UserSettingType.EinsatzlisteUebergreifend);
	}

	@Override
	public final ContextHelp getContextHelp() {
		return super.getContextHelp().setTags(
				ContextHelpTag.EinsatzVerschieben,
				ContextHelpTag.EinsatzNeu,
				ContextHelpTag.EinsatzStart);
	}

	@Override
	public final boolean usesDefaultFilter() {
		return false;
	}

	@Override
	public final void onSpeedDialDetached() {
		// Neuer Einsatz

		if (isAnyRefreshing()) {
			showToast(Toast.LENGTH_LONG, this.getString(R.string.warning_einsatz_liste_sync));
			return;
		}
		Tour t = (Tour) AppServices.tourListFilter.dao.findById(this.tourId);
		// A tour that cannot be found does not block; only a found tour that refuses new visits
		// shows the warning with its name.
		if (t != null && !t.canAddEinsatz()) {
			showToast(Toast.LENGTH_SHORT, String.format(this.getString(R.string.warning_tour_einsatz), t.Bezeichnung));
			return;
		}
		else
			resetActionItems(true);
	}

	/** {@inheritDoc} */
	@Override
	public final FilterTree createFilterConfig() {
		final FilterTree tree = new FilterTree();
		// Filter 0 selects the tour and starts from the current tourId; its result arrives in
		// onFilterResult as context 0.
		final AssessmentAnswerTask defaults = new AssessmentAnswerTask(0, 5, getString(R.string.filter_view_tour), true);
		((SyncItemState) defaults.payload).editable = true;
		defaults.context = this.tourId;
		tree.addFilter(defaults, new MultiFunctionAdapter(13), this);
		// The second filter, context 1, exists only on medication-only devices and writes its
		// result back into settingIds.
		if (AppContext.mobileDevicesModule.usesMedikamentOnly()) {
			final AssessmentAnswerTask showAllJournal = new AssessmentAnswerTask(1, NO_SELECTION, getString(R.string.filter_view_massnahme_durchfuehrung), false);
			showAllJournal.owner = settingIds;
			((SyncItemState) showAllJournal.payload).required = false;
			((SyncItemState) showAllJournal.payload).description = getString(R.string.filter_view_massnahme_durchfuehrung);
			tree.addFilter(showAllJournal, new MultiFunctionAdapter(14), this);
		}
		return tree;
	}

	/** {@inheritDoc} */
	@Override
	public final void onFilterResult(int context, MyArrayList value) {
		switch (context)
		{
			// The chosen ids replace settingIds as a whole rather than being merged.
			case 1:
				this.settingIds.clear();
				this.settingIds.addAll(value);
				break;
			case 0: // Tour
				// An empty selection leaves tourId at 0, which means no tour.
				this.tourId = 0;
				if (value.size() > 0)
					this.tourId = (Integer) value.get(0);
				break;
		}
		// Rebuilds the options menu so the hint item follows the new tourId.
		this.invalidateOptionsMenu();
	};

	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1001) {
				final int einsatzId = data.getIntExtra(
						"PARAM_OUT_EINSATZ_ID", 0);
				// Selects the returned visit in the list before the refresh, so the row the user
				// just edited stays highlighted.
				activatedPosition = this.adapter.positionOfId(einsatzId);
				refreshList();
			} 				else if (requestCode == 1011) {
				// Bereichsmassnahme
				final int anlass = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				MyDateTime date = new MyDateTime(dateFilter.getDate(), MyDateTime.getCurrentDateTime()); 
				final int tourId = this.tourId;
				// A cancelled choice returns 0 and then no area measure is created.
				if (anlass != 0) {
						Einsatz einsatz = AppServices.kostentraegerFilter.createEinsatz(tourId, date, 0, anlass, EinsatzTyp.Bereichmassnahme.Id, this, null);
						EinsatzEdit.openEditor(einsatz, this, 1001);
				}				
			}
			else if (requestCode == 1003) {
				// Auswahl einer Sonderaufgabe
				final int anlass = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
				MyDateTime date = new MyDateTime(dateFilter.getDate(), MyDateTime.getCurrentDateTime()); 
				final int tourId = this.tourId;
				EinsatzEdit.openDetails(anlass, tourId, date, this, 1001);
			}
			else if (requestCode == 1012) {
			    // Einsatz stornieren

                final String reason = data.getStringExtra("IN_PARAM_TEXT");
                // -1 is the fallback when the cancellation screen returns no visit id.
                final int einsatzId = data.getIntExtra("IN_PARAM_REF_ID", -1);

                AppServices.appState.throttled = true;

                // Einsatz lokal löschen
                AppServices.kostentraegerFilter.deleteOrFinishEinsatz(einsatzId, reason, TerminKennzeichen.Del, false);


				ArrayList actions = new ArrayList<>();
				// Visits are posted before visit actions, in sequence, and the callback gets the
				// outcome.
				actions.add(new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Einsatz, false));
				actions.add(new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.EinsatzAktion, false));
				SyncRequestBuilder.subscribeSequential(actions, new EinsatzResponseCallback(this, 0));

				// Liste neu befüllen
				refreshList();

			}
			else if (requestCode == 1004 ||
					 requestCode == 1005 || requestCode == 1008) {
				// Einsatz/Massnahme anlegen
				final int klientId = data.getIntExtra(
						"OUT_PARAM_CHOOSED_ID", 0);
				MyDateTime date = new MyDateTime(dateFilter.getDate(), MyDateTime.getCurrentDateTime());
				final int tourId = this.tourId;
				// One client result feeds three creation paths: 1004 creates an outpatient visit,
				// 1005 a care inspection and 1008 an inpatient measure; each opens the editor with
				// 1002, whose OK result refreshes and whose cancel result marks the new visit.
				if (klientId != 0 && requestCode == 1004) {
						Einsatz einsatz = AppServices.kostentraegerFilter.createEinsatz(tourId, date, klientId, 0, EinsatzTyp.Ambulant.Id, this, null);
						EinsatzEdit.openEditor(einsatz, this, 1002);
				} else if (klientId != 0 && requestCode == 1005) {
					Einsatz einsatz = AppServices.kostentraegerFilter.createEinsatz(tourId, date, klientId, 0, EinsatzTyp.Pflegevisite.Id, this, null);
					EinsatzEdit.openEditor(einsatz, this, 1002);
				} else if (klientId != 0 && requestCode == 1008) {
					Einsatz einsatz = AppServices.kostentraegerFilter.createEinsatz(tourId, date, klientId, 0, EinsatzTyp.Stationaer.Id, this, null);
					// Only the inpatient path checks for a null result from createEinsatz before
					// using it.
					if (einsatz != null) {
						final GlobalInit option = DaoHolderMain.globalInitPdOptionenDao.findByContent(GlobalInit.OPTION_ADHOC_MASSNAHME_MIT_BERICHT);
						// The deviation report is added unless the option exists and its Bereich
						// is exactly 1; a missing option or missing Bereich also adds it.
						if (option == null || option.Bereich == null ||
								!option.Bereich.equals(1))
							// Anlegen einer Abweichung
							AppServices.textSearchFifth.addReportZusatz(einsatz, null, getString(R.string.einsatz_addons_bericht_abweichung));
						// Akt. Zeitraum
						einsatz.ZeitraumPD = AppServices.flagFilter.getEinsatzRangeNumber(einsatz.ZeitraumNG);
						// Fahrzeit löschen
						einsatz.Fahrzeit = 0;
						// Erfassung öffnen
						EinsatzEdit.openEditor(einsatz, this, 1002);
					}
				}
			} else if (requestCode == 1002) {
				this.refreshList();
			} else if (requestCode == 1010) {
				// Sitzung Gruppe 
				ArrayList klienten = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
				// A session started without a tour gets null instead of 0 or a negative id.
				Integer tourIdWC = tourId > 0 ? tourId : null;
				if (klienten != null && klienten.size() > 0) {
					if (!readOnly) {
						ArrayList<Integer> ids = new ArrayList<>();
						// Only entries that are ParcelableDbObject contribute an id; any other
						// element in the returned list is skipped.
						for (int i = 0; i < klienten.size(); i++)
							if (klienten.get(i) instanceof ParcelableDbObject)
								ids.add(((ParcelableDbObject) klienten.get(i)).externalId);
						SitzungEdit.startNewSitzung(ids, tourIdWC, dateFilter.getDate(), this);
					}
				}
			} else if (requestCode == 1009) {
				// Sitzung Einzeln 
				final int klientId = data.getIntExtra("OUT_PARAM_CHOOSED_ID", 0);
				Integer tourIdWC = tourId > 0 ? tourId : null;
				// The client id is passed on as returned, including 0 when none came back.
				if (!readOnly) {													
					ArrayList<Integer> ids = new ArrayList<>();
					ids.add(klientId);
					SitzungEdit.startNewSitzung(ids, tourIdWC, dateFilter.getDate(), this);
				}
			} else if (requestCode == 1007 || requestCode == 1006) {
				// Liste neu laden
				this.refreshList();								
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			if (requestCode == 1002) {
				// Erfassung des neuen Einsatzes wurde abgebrochen
				// Einsatz wieder löschen
				final int einsatzId = data.getIntExtra(
						"OUT_PARAM_EINSATZ_ID", 0);
				// The visit was created before the editor opened, so cancelling the editor marks
				// it with ModFlag 3 and persists it instead of leaving it unchanged in the list.
				final EinsatzManager dao = AppServices.kostentraegerFilter;
				Einsatz einsatz = dao.findByExtId(einsatzId);
				if (einsatz != null) {
					einsatz.ModFlag = 3;
					dao.persistEinsatz(einsatz);
				}
			}
		}

		this.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onPullToRefresh(final boolean fromPullToRefresh) {
		// Reads the date from the picker view found again by id and stores that view in
		// dateFilter.
		final MyDateTime date = (this.dateFilter = (LabelDatePicker) this.findViewById(R.id.filterbar_date_picker)).getDate();
		// A copy, so the sync requests hold their own date object apart from the picker's.
		final MyDateTime detailDate = new MyDateTime(date);
		if (this.tourId > 0) {
			// A pull by the user always syncs and leaves the key alone; an automatic call for tour
			// 12 on the same day as the last one returns at once, while another day or tour sets
			// the new key and syncs.
			if (!fromPullToRefresh) {
				final String requestKey = String.format("%d_%s", this.tourId, TextFormatUtils.formatDate(detailDate));
				if (this.lastRequestKey.equals(requestKey))
					return;
				this.lastRequestKey = requestKey;
			}
			// With sessions enabled, the day's visits and a one-day time range for the tour are
			// requested one after the other, and the trigger is always PULL_TO_REFRESH; without
			// sessions a single visit request is started with a trigger matching its cause.
			if (AppContext.sessionsModule.isFlagSet()) {
				final int tourId = this.tourId;
				MyArrayList actions = new MyArrayList<>();
				// Anfrage der Einsätze für den aktuell gewählten Tag 
				actions.add(new EinsatzSyncTask(SyncLogTrigger.PULL_TO_REFRESH, tourId, detailDate));
				// Nachladen für den gewählten Zeitraum
				final TimeRangeSyncRequest rangeRequest = new TimeRangeSyncRequest();
				rangeRequest.sourceId = null;
				rangeRequest.targetId = null;
				rangeRequest.timeRange = null;
				rangeRequest.geocodeEnabled = false;
				rangeRequest.contextId = tourId;
				// Start and end are the same day, so the range covers only the chosen date.
				rangeRequest.setTimeRange(detailDate, detailDate);
				actions.add(rangeRequest);
				SyncRequestBuilder.subscribeSequential(actions, new RequestObserver(this));
			}
			else {
				SyncLogTrigger trigger = fromPullToRefresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
				int tourId = this.tourId;
				startSync(new EinsatzSyncTask(trigger, tourId, detailDate));
			}
		}				
	}

	/** {@inheritDoc} */
	@Override
	public final boolean needsRefresh(final SyncResult task) {
		// Every finished sync result triggers a list refresh, whatever task produced it.
		return true;
	}

    /**
	 * Befüllen der Liste
	 */
	@Override
	public final void onResumeList() {
        MyDateTime date = new MyDateTime(dateFilter.getDate()); 
        // The adapter is built only once. The literal defaults are overwritten right after by
        // settings and rights, and extraOption is overwritten again on every refresh from
        // settingIds.
        if (this.adapter == null) {
            EinsatzListAdapter adapter = new EinsatzListAdapter(this, -1);
            adapter.showItemNames = false;
            adapter.extraOption = true;
            adapter.hideAuthDetails = true;
            adapter.showDauer = true;
            adapter.layoutMode = 1;
            adapter.klientFilter = null;
            adapter.mitarbeiterFilter = null;
            adapter.bereichFilter = null;
        	adapter.showItemNames = this.isShowItemNames();
        	adapter.extraOption = AppServices.UserSettingsWriter.getBoolSetting(UserSettingType.EinsatzlisteUebergreifend, false);
        	adapter.hideAuthDetails = AppServices.protokollFilter.canRead(BenutzerRecht.ActionEnum.EinsatzErfasst);
        	// Dauer ausblenden, wenn die Option gültig gesetzt ist
            final GlobalInit hide = DaoHolderMain.globalInitMassnahmeAnsichtDetailsDao.findById(MassnahmeDetailAnsicht.DauerAusblenden.Id);
            if (hide != null)
                adapter.showDauer = !hide.isValid();
            this.adapter = adapter;
            adapter.rowFilter = AppContext.careVisitsModule;
            getItemListView().setAdapter(this.adapter);
        }

        boolean showTomorrowServices;				
        // The same flag decides both the adapter's extraOption and whether routine visits are kept
        // below.
        showTomorrowServices = this.settingIds.contains(UserSettingType.EinsatzlisteUebergreifend.getId());

        setRefreshing(this.tourId <= 0);
        EinsatzListAdapter einsatzAdapter = this.adapter;
        if (einsatzAdapter != null) {
        	final int tour = this.tourId;
            einsatzAdapter.extraOption = showTomorrowServices;
            ArrayList<Einsatz> t = new ArrayList<>();
            for (Einsatz einsatz: (MyArrayList<Einsatz>) AppServices.kostentraegerFilter.getEinsaetzeForTag(tour, date, true)) {
                // For on-demand visits absence is checked at the visit's own date; for all other
                // visits it is checked at the current time.
                MyDateTime absenceCheckTime = einsatz.isBedarfEinsatz() ? einsatz.Datum : MyDateTime.getCurrentDateTime();
        		// Visits are dropped in this order: routine visits when the setting is off, visits
        		// the employee may not view, and unchanged on-demand or inpatient visits whose
        		// client is absent; changed visits stay visible even for absent clients.
        		if (!showTomorrowServices && einsatz.isRoutineEinsatz())
        			continue;
                if (!AppContext.employeeModule.canViewEinsatz(einsatz))
	            	continue;            		
        		if ((einsatz.isBedarfEinsatz() || einsatz.isStationaerEinsatz()) && 
        			!einsatz.wasChanged() && AppContext.residentModule.isAbsent(absenceCheckTime, einsatz.KlientId))
        			continue;
        		t.add(einsatz);
            }
            // The list is replaced completely on each refresh, so a removed visit disappears
            // instead of lingering.
            einsatzAdapter.items.clear();
            einsatzAdapter.items.addAll(t);

            // Sorting happens after the items are replaced and before commitNewItem, so the
            // adapter gets the list already ordered; tour -1 and medication-only devices each use
            // their own comparator.
            if (tour == -1) {
	            Collections.sort(einsatzAdapter.items, new Einsatz(2));
            }
            else {
	            if (AppContext.mobileDevicesModule.usesMedikamentOnly())
	            	Collections.sort(einsatzAdapter.items, new Einsatz(4));
	            else
	            	Collections.sort(einsatzAdapter.items, new Einsatz(1));
            }
			
            einsatzAdapter.commitNewItem();
            
            // Set on every refresh, so row actions reach this screen even after the adapter was
            // created earlier.
            this.adapter.actionListener = this;
        }

        setRefreshing(false);

        if (this.tourId > 0) {
            setRefreshEnabled(true);

        	if (this.hinweisMenuItem != null) {
	        	// Update Hinweise
	        	MyArrayList hinweise = new MyArrayList<>();
	        	// The hints are gathered only to learn whether any exist for the tour and day; the
	        	// collected list is cleared again right after.
	        	boolean result = HinweisListe.fillHinweise(this.tourId, date, this.adapter.items, new MyArrayList<>(), hinweise, this);
		        if (result)
		        	this.hinweisMenuItem.setVisible(true);
		        else
		        	this.hinweisMenuItem.setVisible(false);
		        hinweise.clear();
        	}
        	
	        // An empty list with no sync running starts an automatic server request;
	        // lastRequestKey stops this from repeating for the same tour and day when the server
	        // also returns nothing.
	        if (this.adapter.getCount() == 0 && !isAnyRefreshing()) {
	        	setRefreshing(true);
	        
	    		this.onPullToRefresh(false);
	    	}
        } else {
	        // Without a tour there is nothing to request, so pull-to-refresh is switched off.
	        setRefreshEnabled(false);
        }

    	super.onResumeList();
    }

    /** {@inheritDoc} */
    @Override
    public final int getFilterBarLayout() {
    	return R.layout.filterbar_chips_und_date;
    }

	/** {@inheritDoc} */
	@Override
	public final boolean handleMenuItem(int resId) {
		
		// Each branch matches an action id added in onItemsCleared or the inflated menu, and its
		// request code selects the branch in handleActivityResult.
		if (resId == R.id.einsatz_liste_menu_einsatz) {
    		final Intent intent = new Intent(this, ChooseKlient.class);
    		startActivityWithRequestCode(1004, intent);
    		return true;
		} else if (resId == R.id.einsatz_liste_menu_pv) {
    		final Intent intent = new Intent(this, ChooseKlient.class);
    		startActivityWithRequestCode(1005, intent);
    		return true;
    	} else if (resId == R.id.einsatz_liste_menu_sonderaufgabe) {
    		final Intent intent = new Intent(this, ChooseList.class);
    		intent.putExtra("CHOOSE_LIST_TYPE", 9);
    		startActivityWithRequestCode(1003, intent);
    		return true;
    	} else if (resId == R.id.einsatz_liste_menu_show_current) {
    		// When no started visit exists the item still counts as handled through the final
    		// return.
    		final Einsatz einsatz = AppServices.kostentraegerFilter.findStartedEinsatz(null);
	   		if (einsatz != null) {
	   			openEinsatz(einsatz);
	   			return true;
	   		}
    	} else if (resId == R.id.menu_sitzung_einzel) {
    		final SessionAccessFilter canAccess = AppContext.sessionsModule;
    		// Outside the editing window the item is still reported as handled, with a toast that
    		// names the allowed number of days.
    		if (canAccess.isWithinEditWindow(dateFilter.getDate())) {
    			final Intent intent = new Intent(this, ChooseKlient.class);
    			startActivityWithRequestCode(1009, intent);
    			return true;
    		} else {
    			showToast(Toast.LENGTH_LONG, getString(R.string.sitzung_keine_erfassung_in_vergangenheit,
    																SessionAccessFilter.getSessionDays()));
    			return true;
    		}
    	} else if (resId == R.id.einsatz_liste_menu_gruppen_leist) {
    		// Gruppenleistung
    		MyDateTime date = new MyDateTime(dateFilter.getDate(), MyDateTime.getCurrentDateTime());
    		int tourId = this.tourId;
    		// A group visit is created with client -1, without any client being picked first.
    		Einsatz einsatz = AppServices.kostentraegerFilter.createEinsatz(tourId, date, -1, 0, EinsatzTyp.Gruppe.Id, this, null);
    		EinsatzEdit.openEditor(einsatz, this, 1002);
    		return true;
		} else if (resId == R.id.einsatz_liste_menu_massnahme) {
    		final Intent intent = new Intent(this, ChooseKlient.class);
    		startActivityWithRequestCode(1008, intent);
    		return true;
		} else if (resId == R.id.einsatz_liste_menu_bereich_massnahme) {
    		final Intent intent = new Intent(this, ChooseList.class);
    		intent.putExtra("CHOOSE_LIST_TYPE", 82);
    		startActivityWithRequestCode(1011, intent);
    		return true;
        } else if (resId == R.id.menu_sitzung_gruppe) {
    		final SessionAccessFilter canAccess = AppContext.sessionsModule;
    		if (canAccess.isWithinEditWindow(dateFilter.getDate())) {
                Intent intent = new Intent(this, ChooseCheckList.class);
                // The list type sent to the check list depends on resolveProgramFlag; its result,
                // returned as 1010, starts a group session.
                intent.putExtra("CHOOSE_LIST_TYPE", canAccess.resolveProgramFlag() ? 14 : 4);
                intent.putExtra("IN_PARAM_READONLY", false);
                intent.putExtra("IN_PARAM_SHOW_SELECT_ALL", false);
                intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
                startActivityWithRequestCode(1010, intent);
    			return true;
    		} else {
    			showToast(Toast.LENGTH_LONG, getString(R.string.sitzung_keine_erfassung_in_vergangenheit,
    																SessionAccessFilter.getSessionDays()));
    			return true;
    		}
    	} else if (resId == R.id.einsatz_liste_menu_move) {
            final DaoListAdapter adapter = this.getListAdapter();
            final SparseBooleanArray selectedPositions = adapter.selection;
			ArrayList<Einsatz> einsaetze = new ArrayList<>();
            // The selection maps list positions to checked flags, so only entries whose value is
            // true are collected, and null items are skipped.
            for (int i = 0; i < selectedPositions.size(); i++) {
            	if (selectedPositions.valueAt(i)) {
            		Einsatz e = (Einsatz) getItemListView().getItemAtPosition(selectedPositions.keyAt(i));
            		if (e != null)
            			einsaetze.add(e);
            	}
            }
            if (einsaetze.size() > 0) {
            	ArrayList<Integer> einsatz = new ArrayList<>();
            	for (Einsatz e : einsaetze) {
            		// A group visit is moved through its children: a group with three child visits
            		// adds those three ids and not its own.
            		if (e.ChildEinsaetze.size() > 0) {
            			for (Einsatz child : e.ChildEinsaetze)
            				einsatz.add(child.externalId);
            		}
            		else {	            			
            			einsatz.add(e.externalId);
            		}
            	}
	    		final Intent intent = new Intent(this, EinsatzMove.class);
	    		intent.putIntegerArrayListExtra("IN_PARAM_SELECTED_EINSAETZE", einsatz);
	    		intent.putExtra("IN_PARAM_TOUR_ENABLED", true);
	    		startActivityWithRequestCode(1007, intent);
	    		// Selektion aufheben
	    		if (actionMode != null)
	    			actionMode.finish();
            }
            return true;
        } else {
    		return super.handleMenuItem(resId);
    	}		
		return true;
	}

	@Override
	public final void onItemsCleared(SpeedDialView view) {
		// Each action added here carries the menu id that handleMenuItem dispatches on, so a
		// speed-dial action and a menu item take the same path.
		if (AppContext.mobileDevicesModule.hasEinsatzMassnahmen()) {
			addLabelledActionFromRes(view, R.id.einsatz_liste_menu_massnahme, R.string.einsatz_liste_menu_massnahme,
					R.id.icon_floating_massnahme);
			addLabelledActionFromRes(view, R.id.einsatz_liste_menu_bereich_massnahme, R.string.einsatz_liste_menu_bereich_massnahme,
					R.id.icon_floating_bereich_massnahme);
		}
		if (AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.EinsatzLeistungen, false)) {
			addLabelledActionFromRes(view, R.id.einsatz_liste_menu_einsatz, R.string.einsatz_liste_menu_einsatz,
					R.id.icon_floating_action_einsatz);
			addLabelledActionFromRes(view, R.id.einsatz_liste_menu_sonderaufgabe, R.string.einsatz_liste_menu_sonderaufgabe,
					R.id.icon_floating_action_sonderaufgabe);
			// The group service action also needs write rights for care group visits, on top of
			// the visit services option.
			if (AppServices.protokollFilter.canWrite(BenutzerRecht.ActionEnum.CareVisitGroupe)) {
				addLabelledActionFromRes(view, R.id.einsatz_liste_menu_gruppen_leist, R.string.einsatz_liste_menu_gruppen_leist,
						R.id.icon_floating_action_group_chat);
			}
		}
		if (AppContext.nursingInspectionsModule.isFlagSet()) {
			addLabelledActionFromRes(view, R.id.einsatz_liste_menu_pv, R.string.einsatz_liste_menu_pv, R.id.icon_floating_action_pflegevisite);
		}
		final ObjectPermissionChecker sessions = AppContext.sessionsModule;
		if (sessions.isFlagSet()) {
			addLabelledActionFromRes(view, R.id.menu_sitzung_einzel, R.string.menu_sitzung_einzel, R.id.icon_floating_action_Sitzung);
		}
		if (sessions.isFlagSet()) {
			// Gruppensitzung nur, wenn das Layoutfeld nicht deaktiviert ist
			final LayoutFeld feld = AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungGruppe, null);
			// A missing layout field counts as active, so the group session action is only hidden
			// when the field exists and is inactive.
			if (feld == null || feld.isActive()) {
				addLabelledActionFromRes(view, R.id.menu_sitzung_gruppe, R.string.menu_sitzung_gruppe, R.id.icon_floating_action_group_chat);
			}
		}
	}

	@Override
	public final void onDestroy() {
		// Pairs with the registration in onCreate; the receiver field is set when the object is
		// constructed, so the same instance is used in both places.
		this.unregisterReceiver(this.updateReceiver);
		super.onDestroy();
	}
	
	public final void openEinsatz(Einsatz einsatz) {
		// Opening is blocked when the caller turned details off through IN_PARAM_EINSATZ_DETAILS.
		if (einsatz == null || !this.detailsEnabled)
			return;
		// Session visits open from the row object as they are; all other visits are loaded again
		// by externalId so the detail screen gets the stored state.
		if (einsatz.isSitzungEinsatz()) {
			EinsatzDetails.openEinsatz(einsatz, this, 1001, false, false);
			return;
		} else {
			Einsatz e = AppServices.kostentraegerFilter.findByExtId(einsatz.externalId);
			if (e != null)
				EinsatzDetails.openEinsatz(e, this, 1001, einsatz.isStationaerEinsatz(), false);
			else {
				// Einsatz nicht vorhanden, da evtl. gelöscht
				AppHelpers.logBreadcrumb(String.format("Einsatz fehlt - %s - ID:%d", this.getClass().getSimpleName(), einsatz.externalId));
				// The row no longer exists in storage, so a breadcrumb is logged and the list is
				// refreshed to drop it.
				this.refreshList();
			}
		}
	}
	
	@Override
	public final boolean supportsSpeedDial() {
		// Matches the condition under which onCreateOptionsMenu inflates the visit menu: writable
		// list and care visits enabled.
		return !readOnly && AppContext.careVisitsModule.isFlagSet();
	}
	
	@Override
	public final void onSingleItemClick(final View v, final int position, final long id) {
		// Opening a visit during a sync is refused with the same warning as starting a new one.
		if (isAnyRefreshing()) {
			showToast(Toast.LENGTH_LONG, this.getString(R.string.warning_einsatz_liste_sync));
			return;
		}
		// Selects the row before opening it, so it is marked when the detail screen returns.
		selectPosition(position, false);
		this.openEinsatz((Einsatz) getItemListView().getItemAtPosition(position));
	}

	public final ScreenBroadcastReceiver updateReceiver = new ScreenBroadcastReceiver(this, 2);
	@Override
	public final void bind(View v, Object listItem) {
        if (listItem == null)
            return;
		final ContextMenuBuilder menuBuilder = new ContextMenuBuilder(this, listItem);
		Einsatz einsatz = (Einsatz) listItem;
		AppContext.careVisitsModule.addContextMenuItems(einsatz, menuBuilder);
		menuBuilder.showPopup(v); 
	};

	@Override
	public void onClickNextDate(View v) {
		// Moves the picker one day forward; the opposite handler below moves one day back.
		dateFilter.shiftDate(1);
	}

	@Override
	public void onClickPrevDate(View v) {
		dateFilter.shiftDate(-1);
	}

	public void onClickTourInfo(final View v) {
		// Hints need a tour, so without one the tap does nothing.
		if (this.tourId > 0) {
			final Intent intent = new Intent(this, HinweisListe.class);
			intent.putExtra("IN_PARAM_TOUR", this.tourId);
	        intent.putExtra("IN_PARAM_DAY", dateFilter.getDate());
			startActivity(intent);
		}   		
	}

	// r2-a: the item codes of each visit show in its row while the visit services (device config EinsatzLeistungen) are switched on
	public final boolean isShowItemNames() {
		return AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzLeistungen, false);
	}
}
