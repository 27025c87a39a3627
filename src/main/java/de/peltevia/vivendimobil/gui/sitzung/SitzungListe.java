/*
 * Shows one day's counselling sessions (Sitzung), plus the Einsatz records of the selected staff
 * member when the care-visits module flag is set, in one sorted list with a footer of summed
 * working time. restoreListState rebuilds the adapter from the stores using the chosen date, the
 * contact-kind list and the staff id, then calls updateTotalTime. Pull-to-refresh starts day-long
 * syncs, and LastKey stops an automatic refresh from repeating the same request. Speed-dial and
 * menu actions open chooser screens, and their results come back through onActivityResultReceived
 * by request code to start a new session, open a special task or reselect the edited row. The
 * contact-kind filter is loaded from and saved to a user setting, and both filters are changed
 * through onFilterResult.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import android.app.Activity;
import unnamed.AppServices;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.Dienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.EinsatzItem;
import de.peltevia.vivendimobil.data.classes.EinsatzStatus;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.gui.ChooseCheckList;
import de.peltevia.vivendimobil.gui.ChooseKlient;
import de.peltevia.vivendimobil.gui.ChooseList;
import de.peltevia.vivendimobil.gui.bericht.HinweisListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzEdit;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppStateStore;
import unnamed.AssessmentAnswerTask;
import unnamed.BaseDao;
import unnamed.DatePickerFactory;
import unnamed.DatePickerListener;
import unnamed.EinsatzManager;
import unnamed.EinsatzSortComparator;
import unnamed.EinsatzSyncTask;
import unnamed.FilterDefaults;
import unnamed.FilterTree;
import unnamed.ForwardingCallback;
import unnamed.IconTextBuilder;
import unnamed.MenuActionListener;
import unnamed.AppContext;
import unnamed.ParcelableDbObject;
import unnamed.ResourceFilterOptions;
import unnamed.ScreenBroadcastReceiver;
import unnamed.SessionAccessFilter;
import unnamed.SessionPickerListener;
import unnamed.SitzungEinsatzListAdapter;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncItemState;
import unnamed.SyncResult;
import unnamed.TextFormatUtils;
import unnamed.TimeRangeSyncRequest;
import unnamed.UserSettingDao;

public class SitzungListe extends SwipeRefreshListFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Contact kinds whose sessions restoreListState keeps, compared with Sitzung.KontaktArt. It is
     * filled by loadFilterSettings or onFilterResult and handed to the contact-kind filter as its
     * owner in createFilterConfig.
     */
    public final MyArrayList kontaktArten = new MyArrayList<>();
    /**
     * Staff member whose entries are listed, where 0 means no staff filter. onCreate fills it from
     * the intent or from the logged-in user, and onFilterResult can reset it.
     */
    public int mitarbeiterId = 0;
    /**
     * Key of the last automatic refresh, built as staff id and formatted date. It starts empty, so
     * the first automatic refresh always runs.
     */
    public String LastKey = "";
    /**
     * Created lazily in restoreListState. updateTotalTime, deleteSitzung and removeObject
     * dereference it, so they rely on restoreListState having run first.
     */
    public SitzungEinsatzListAdapter adapter = null;
    /**
     * Compares by Sitzung.Datum or, for any other object, Einsatz.AbDatum, so only these two types
     * may be passed and both dates must be non-null. A later second date gives 1, which puts later
     * entries first. For example, first at 09:00 and second at 10:00 returns 1, so first sorts
     * after second.
     */
    public static int compareByDate(SitzungListe liste, ObjectDB first, ObjectDB second) {
        MyDateTime secondDate = null;
        if (second instanceof Sitzung) secondDate = ((Sitzung) second).Datum;
        else secondDate = ((Einsatz) second).AbDatum;
        MyDateTime firstDate = null;
        if (first instanceof Sitzung) firstDate = ((Sitzung) first).Datum;
        else firstDate = ((Einsatz) first).AbDatum;
        if (secondDate.afterTime(firstDate))
            return 1;
        if (secondDate.beforeTime(firstDate))
            return -1;
        return 0;
    }
    /**
     * Looks up the tour in order: the stored "CurrentTour" id, then the task of the first Dienst
     * of today for the logged-in user (not the list's staff filter), then the LastTour user
     * setting. When a tour is found, its externalId is returned, not the id used for the lookup.
     */
    public static int getCurrentTourId() {
        BaseDao dao = AppServices.tourListFilter;
        AppStateStore app = AppServices.hashFilter;
        Integer TourId = app.getIntValue("CurrentTour");
        Tour tour = (Tour) dao.dao.findById(TourId);
        if (tour == null) {
            // Only the first Dienst of the day is used. If there is none, tour stays null and the
            // user setting decides.
            ArrayList dienste = AppServices.textSearch.getDiensteForDay(MyDateTime.getCurrentDateTime(), app.getMitarbeiterId());
            if (dienste.size() > 0) {
                Dienst dienst = (Dienst) dienste.get(0);
                TourId = dienst.iAufgabe;
                tour = (Tour) dao.dao.findById(TourId);
            }
        }
        if (tour != null) {
            return tour.externalId;
        }
        return AppServices.UserSettingsWriter.getIntSetting(-1, UserSetting.UserSettingType.LastTour);
    }
    @Override
    public final void onPullToRefresh(boolean InfoMessage) {
        // A staff id of 0 becomes null. String.format then renders it as "null", so the key looks
        // like "null_<date>" and is still distinct per day.
        Integer MitarbeiterId = (mitarbeiterId != 0) ? mitarbeiterId : null;
        MyDateTime validFor = new MyDateTime(dateFilter.getDate());
        // A user pull (InfoMessage true) always syncs and leaves LastKey untouched. An automatic
        // call returns early when staff and date match the previous automatic call, so
        // restoreListState cannot loop on an empty day.
        if (!InfoMessage) {  // gleiche Anfrage nicht wiederholen
            final String NewKey = String.format("%d_%s", MitarbeiterId, TextFormatUtils.formatDate(validFor));
            if (LastKey.equals(NewKey)) {
                return;
            }
            LastKey = NewKey;
        }
        SyncLogTrigger defaultTrigger = SyncLogTrigger.MASTER_SYNC;
        // The request runs from validFor to validFor, which covers the selected day only. The
        // second sync runs only with the care-visits flag and records whether it came from a user
        // pull or an ad-hoc fetch.
        startSync(new TimeRangeSyncRequest(null, MitarbeiterId, validFor, validFor));
        if (AppContext.careVisitsModule.isFlagSet()) {
            SyncLogTrigger trigger = (InfoMessage) ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;
            startSync(new EinsatzSyncTask(trigger, 0, validFor));
        }
    }
    /**
     * Soft delete: the session is stamped with the user's initials and the current time, flagged
     * as deleted and saved with its relations, then dropped from the adapter. Nothing happens when
     * canViewSession refuses it. notifyDataSetChanged is left to the caller.
     */
    public final void deleteSitzung(Sitzung s) {
        if (AppContext.sessionsModule.canViewSession(s)) {
            s.GeaendertVon = s.BenutzerHdz = AppServices.hashFilter.getHandzeichen();
            s.GeaendertAm = MyDateTime.getCurrentDateTime();
            s.ModFlag = 3; // als gelöscht markieren
            AppServices.assessmentFilter.saveWithRelations(s, true);
            adapter.remove(s);
        }
    }
    @Override
    public final boolean shouldRefreshAfter(SyncResult task) {
        // Any positive result code forces a list refresh; all other results fall back to the base
        // class decision.
        if (task != null && task.getResultCode() > 0)
            return true;
        return super.shouldRefreshAfter(task);
    }
    /**
     * Walks every adapter row and builds two totals: session minutes from Sitzung.Dauer, and
     * Einsatz minutes from the IstDauer of each item. The footer label then depends on which of
     * the two totals is non-zero.
     */
    public final void updateTotalTime() {
        int sitzungsminuten = 0;
        int einsatzzeiten = 0;
        Iterator it = adapter.items.iterator();  // iterate on all items
        while (it.hasNext()) {
            ObjectDB item = (ObjectDB) it.next();
            if (item instanceof Sitzung) {
                Sitzung s = (Sitzung) item;
                if (!s.isGruppenSitzung()) {  // einzel-Sitzung
                    // Planned or cancelled single sessions add nothing. Any other single session
                    // adds its full Dauer.
                    if (s.isGeplant() || s.isAbgesagt())
                        continue;
                    sitzungsminuten += s.Dauer;
                    continue;
                }
                // Gruppensitzung zählt, sobald ein Teilnehmer weder geplant noch abgesagt ist
                ArrayList<Sitzung> teilnehmer = AppServices.assessmentFilter.findByGruppenzaehler(s.Gruppenzaehler);
                boolean stattgefunden = false;
                for (Sitzung tn : teilnehmer)
                    if (!tn.isGeplant() && !tn.isAbgesagt()) {
                        stattgefunden = true;
                        break;
                    }
                if (stattgefunden) sitzungsminuten += s.Dauer;
            } else if (item instanceof Einsatz) {
                Einsatz e = (Einsatz) item;
                BaseDao dao = AppServices.tourListFilter;
                Integer aid = e.AufgabeId;
                Tour tour = (Tour) dao.dao.findById(aid);
                // An Einsatz counts when its tour is unknown or not flagged KeineArbeitszeit, and
                // only with status DURCHGEFUEHRT. Items of 30 and 15 minutes add 45.
                if (tour == null || !tour.KeineArbeitszeit) {
                    if (e.Status == EinsatzStatus.DURCHGEFUEHRT.Id) {
                        ArrayList<EinsatzItem> details = e.getItems();
                        for (EinsatzItem det : details) {
                            einsatzzeiten += det.IstDauer;
                        }
                    }
                }
            }
        }
        // With both totals zero, this first branch applies and shows 0 session time. Einsatz time
        // alone switches to the special-task labels, and both non-zero use the combined text
        // below.
        if (einsatzzeiten == 0) {
            setViewText(R.id.sitzung_liste_lbl_gesamtzeit, getString(R.string.sitzung_liste_gesamtzeit_sitzung), getString(R.string.access_sitzung_liste_gesamtzeit));
            final SpannableStringBuilder sb = new SpannableStringBuilder("");
            sb.append(TextFormatUtils.formatMinutesAsClock(sitzungsminuten)).append("h");
            setViewText(R.id.sitzung_liste_gesamtzeit, sb.toString(), TextFormatUtils.formatDurationText(this, sitzungsminuten));
        } else if (sitzungsminuten == 0) {
            setViewText(R.id.sitzung_liste_lbl_gesamtzeit, getString(R.string.sitzung_liste_gesamtzeit_sonderaufgabe), "\n" + getString(R.string.access_sitzung_liste_gesamtzeit_sonderaufgabe));
            final SpannableStringBuilder sb = new SpannableStringBuilder("");
            sb.append(TextFormatUtils.formatMinutesAsClock(einsatzzeiten)).append("h");
            setViewText(R.id.sitzung_liste_gesamtzeit, sb.toString(), TextFormatUtils.formatDurationText(this, einsatzzeiten));
        } else {
            // Platzhalter: Sitzungszeit, Trenner, Sonderaufgabenzeit, Abschluss
            SpannableStringBuilder sb = new IconTextBuilder();
            sb.append(getString(R.string.data_send_sitzungen)).append(" ");
            // Positional placeholders let one pattern serve both outputs. The visible value gets
            // clock times with "h\n" between them, and the accessibility description gets spoken
            // durations joined by ", ".
            sb.append("%1$s").append("%2$s").append(getString(R.string.mitarbeiter_az_dauer_pause_lbl)).append(" ");
            sb.append("%3$s").append("%4$s");
            String lbl = sb.toString();
            String value = String.format(lbl, TextFormatUtils.formatMinutesAsClock(sitzungsminuten), "h\n", TextFormatUtils.formatMinutesAsClock(einsatzzeiten), "h");
            String desc = String.format(lbl, TextFormatUtils.formatDurationText(this, sitzungsminuten), ", ", TextFormatUtils.formatDurationText(this, einsatzzeiten), "");
            setViewText(R.id.sitzung_liste_lbl_gesamtzeit, getString(R.string.sitzung_liste_gesamtzeit), getString(R.string.access_sitzung_liste_gesamtzeit));
            setViewText(R.id.sitzung_liste_gesamtzeit, value, desc);
        }
    }
    @Override
    public final boolean isSearchable() {
        // Also decides in onCreate whether the long-click listener is installed.
        return AppServices.protokollFilter.canDelete(BenutzerRecht.ActionEnum.SessionsForeign) || AppContext.sessionsModule.canView();
    }
    @Override
    public final void onResumeList() {
        getListView().setOnItemClickListener(this);
        final MyArrayList hinweise = new MyArrayList<>();
        final UserSettingDao settings = AppServices.UserSettingsWriter;
        UserSetting setting = settings.findSetting(settings.getCurrentUserId(), UserSetting.UserSettingType.AuslaufendeBWBemerkung);
        String lastDateDisplayed = (setting != null) ? setting.Str1 : "";
        String heute = MyDateTime.getCurrentDateTime().toFormat(TextFormatUtils.getDateFormat());
        if (lastDateDisplayed == null || !lastDateDisplayed.equals(heute)) {
            // Today's date is saved before the hints are looked up. A day without hints therefore
            // also counts as handled and is not checked again on the next resume.
            settings.saveSetting(UserSetting.UserSettingType.AuslaufendeBWBemerkung, false, heute, 0, 0, 0);
            boolean hintsDisplayed = HinweisListe.fillHinweiseForDay(hinweise, this, mitarbeiterId);
            if (hintsDisplayed) {
                final Intent intent = new Intent(this, HinweisListe.class);
                intent.putExtra("IN_PARAM_WEITERE_HINWEISE", true);
                intent.putExtra("IN_PARAM_MITARBEITER", mitarbeiterId);
                startActivity(intent);
            }
        }
        super.onResumeList();
    }
    @Override
    public final void removeObject(ObjectDB obj) {
        if (obj != null) {
            if (obj instanceof Sitzung) {
                Sitzung s = (Sitzung) obj;
                if (s.isGruppenSitzung()) {
                    ArrayList<Sitzung> teilnehmer = AppServices.assessmentFilter.findByGruppenzaehler(s.Gruppenzaehler);
                    for (Sitzung tn : teilnehmer)
                        deleteSitzung(tn);
                }
                deleteSitzung(s);
                adapter.notifyDataSetChanged();
            } else if (obj instanceof Einsatz) {
                Einsatz e = (Einsatz) obj;
                if (AppContext.careVisitsModule.canBeChanged(e)) {
                    e.HDZ = AppServices.hashFilter.getHandzeichen();
                    e.ModFlag = 3;
                    EinsatzManager data = AppServices.kostentraegerFilter;
                    data.saveEinsatzWithSplit(e, true);
                    adapter.remove(e);
                }
                adapter.notifyDataSetChanged();
            }
            updateTotalTime();
        }
    }
    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1001:
                        // Back from session editing: the returned session id is turned into a list
                        // position, which restoreListState then highlights again.
                        activatedPosition = adapter.positionOfId(data.getIntExtra("IN_PARAM_SITZUNG_INDEX", DEFAULT_INDEX));
                        restoreListState();
                        break;
                    case 1004:
                        // A single client chosen in ChooseKlient becomes a one-element id list.
                        // The id is 0 if the extra is missing, and nothing starts when the screen
                        // is read-only.
                        Integer id = data.getIntExtra("OUT_PARAM_CHOOSED_ID", 0);
                        if (!readOnly) {
                            ArrayList<Integer> ids = new ArrayList<>();
                            ids.add(id);
                            SitzungEdit.startNewSitzung(ids, AppServices.hashFilter.getTypedValue("CurrentTour", Integer.class), dateFilter.getDate(), this);
                        }
                        break;
                    case 1002:
                        restoreListState();
                        break;
                    case 1005:
                        // Group selection from ChooseCheckList: only ParcelableDbObject entries
                        // contribute their externalId. A null or empty result, or a read-only
                        // screen, starts nothing.
                        ArrayList chosenIds = data.getParcelableArrayListExtra("OUT_PARAM_CHECKED_ELEMENTS");
                        if (chosenIds != null && chosenIds.size() > 0 && !readOnly) {
                            ArrayList<Integer> ids = new ArrayList<>();
                            for (int i = 0; i < chosenIds.size(); i++)
                                if (chosenIds.get(i) instanceof ParcelableDbObject) {
                                    id = ((ParcelableDbObject) chosenIds.get(i)).externalId;
                                    ids.add(id);
                                }
                            SitzungEdit.startNewSitzung(ids, AppServices.hashFilter.getTypedValue("CurrentTour", Integer.class), dateFilter.getDate(), this);
                        }
                        break;
                    case 1006:
                        // A special task was picked. Its details open with the current tour and a
                        // start of the selected day at the current clock time, and report back
                        // under code 1007.
                        int tourId = getCurrentTourId();
                        int auftragNr = data.getIntExtra("OUT_SELECTED_ELEMENT_INT", 0);
                        MyDateTime von = new MyDateTime(dateFilter.getDate(), MyDateTime.getCurrentDateTime());
                        EinsatzEdit.openDetails(auftragNr, tourId, von, this, 1007);
                        break;
                    case 1007:
                        // The returned Einsatz id (0 if absent) is used to reselect its row after
                        // rebuilding.
                        int einsatzId = data.getIntExtra("PARAM_OUT_EINSATZ_ID", 0);
                        activatedPosition = adapter.positionOfId(einsatzId);
                        restoreListState();
                }
                break;
            case Activity.RESULT_CANCELED:
                restoreListState();
                break;
        }
        onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public final boolean isDrawerAllowed() {
        return false;
    }
    @Override
    public final void loadFilterSettings(boolean allFavorites) {
        // An empty stored list, or one holding -1, means all kinds. The list is then -1, 0 and the
        // external id of every contact-kind ConsilBaustein, so bausteine 5 and 7 give [-1, 0, 5,
        // 7]. Any other stored list is used as is.
        kontaktArten.clear();
        List<Integer> ids = AppServices.UserSettingsWriter.getListSetting(UserSetting.UserSettingType.SitzungListeKontaktArt);
        if (ids.size() == 0 || ids.contains(-1)) {
            kontaktArten.add(-1);
            kontaktArten.add(0);
            ArrayList<ConsilBaustein> list = DaoHolderMain.consilBausteinSitzungKontaktArtDao.findAll();
            for (ConsilBaustein baustein : list) {
                kontaktArten.add(baustein.externalId);
            }
        } else
            kontaktArten.addAll(ids);
    }
    @Override
    public final void saveFilterSettings() {
        // When all kinds are selected, the saved list includes -1, so the next load expands it
        // again to whatever bausteine exist by then.
        AppServices.UserSettingsWriter.saveListSetting(UserSetting.UserSettingType.SitzungListeKontaktArt, kontaktArten);
    }
    // adding is offered unless the screen is read-only (a new session is not started then)
    @Override
    public final boolean supportsSpeedDial() {
        return !readOnly;
    }
    @Override
    public final void onItemsCleared(SpeedDialView speedDialView) {
        addLabelledActionFromRes(speedDialView, R.id.menu_sitzung_einzel, R.string.menu_sitzung_einzel, R.id.icon_floating_action_chat);
        if (AppContext.sessionsModule.canDelete()) {
            boolean enabled = true;
            final LayoutFeld fld = AppServices.dateRangeAll.findLayoutFeld(LayoutFeldType.SitzungGruppe, null);
            if(fld != null)
                enabled = fld.isActive();

            if (enabled)
                addLabelledActionFromRes(speedDialView, R.id.menu_sitzung_gruppe, R.string.menu_sitzung_gruppe, R.id.icon_floating_action_group_chat);
        }
        if (AppContext.careVisitsModule.isFlagSet()) {
            int tourId = getCurrentTourId();
            if (tourId > 0)
                addLabelledActionFromRes(speedDialView, R.id.einsatz_liste_menu_sonderaufgabe, R.string.einsatz_liste_menu_sonderaufgabe, R.id.icon_floating_action_sonderaufgabe);
        }
    }
    @Override
    public final String getFabDescription() {
        return getString(R.string.access_add_sitzung);
    }
    public void onClickChangeDay(View view) {
        // Opens a date picker bound to dateFilter. Its listener is tagged 1, while the filter
        // bar's own listener set in onCreate is tagged 0.
        MaterialDatePicker datePickerDialog = DatePickerFactory.createDatePicker(dateFilter, null, null,this);
        datePickerDialog.addOnPositiveButtonClickListener(new SessionPickerListener(this, 1));
        datePickerDialog.show(getSupportFragmentManager(), "date picker dialog fragment");
    }
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The bottom time bar goes under the list inside content_view. The list's first child gets
		// height 0 with weight 1 so it fills the remaining space.
		super.onCreate(savedInstanceState);
        onAttachedLayout(R.layout.base_pull_to_refresh);  // Liste
        setupListeners();
        LinearLayout container = findViewById(R.id.content_view);
        if (container != null) {
            View bottomView = getLayoutInflater().inflate(R.layout.bottom_bar_sitzungszeit, null, false);
            // the list takes the room the bar below it leaves
            container.getChildAt(0).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            container.addView(bottomView);
        }
        setTitleOnly(getString(R.string.mainfrm_sitzungen));
        setEmptyText(R.string.sitzung_liste_empty);
        initViews();
 		// Staff id order: the current value, then the intent extra, then the logged-in user's own
 		// person record (its externalId). It stays 0 only when none of these yields one.
 		if (mitarbeiterId == 0) // gefiltertesID aus Filter auslesen
 			mitarbeiterId = getIntent().getIntExtra("IN_PARAM_MITARBEITER", 0);
 		if (mitarbeiterId == 0) { // Zur Sicherheit gleich bei Start vom eigenen Benutzer abfüllen 
 			Person me = (Person) AppServices.mitarbeiterFilter.findById(AppServices.hashFilter.getMitarbeiterId());
 	    	if (me != null)
				mitarbeiterId = me.externalId;
 	    }
 		Person me = (Person) AppServices.mitarbeiterFilter.findById(mitarbeiterId);
 		if (me != null)
 			me.toNameVorname();
 		setRefreshEnabled(true);
        IntentFilter filter = new IntentFilter("UPDATE_SITZUNGLISTE");
        // The receiver is registered as not exported, so only broadcasts from this app reach it.
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, updateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        dateFilter = findViewById(R.id.filterbar_date_picker);
        // The list always opens on today's date, whatever was shown before.
        dateFilter.setDate(MyDateTime.getCurrentDateTime());
        SessionPickerListener pickerListener = new SessionPickerListener(this, 0);
        dateFilter.datePickerListener = this;
        dateFilter.positiveButtonListener = pickerListener;
        dateFilter.setOnDateChangedListener(new DatePickerListener(this, 17));
        if(isSearchable())
            setupLongClickListener();

        initFilters();
    }
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Dokumente zu diesem Tag?
    	MyArrayList dummy = new MyArrayList<>();
    	boolean hintsDisplayed = HinweisListe.fillHinweiseForDay(dummy, this, mitarbeiterId);
    	if (hintsDisplayed) {
        	MenuItem item = menu.add(getString(R.string.filled_document_fill_vorlage));
        	item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        	item.setIcon(R.drawable.vc_information_outline);
            item.setOnMenuItemClickListener(new MenuActionListener(this, 2));
    	}
    	super.onCreateOptionsMenu(menu);
    	return true;
	}
    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate. Removing one without the other breaks receiver
        // bookkeeping.
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }
    public final ScreenBroadcastReceiver updateReceiver = new ScreenBroadcastReceiver(this, 6);
    @Override
    public final void onRefreshRequested(boolean showProgress) {
        // Every refresh request rebuilds the list through refreshList(true), whatever showProgress
        // is.
        refreshList(true);
    }
    @Override
    public final void restoreListState() { // From Items to View
        MyDateTime time = new MyDateTime(dateFilter.getDate());
        MyDateTime selected = dateFilter.getDate();
        SimpleDateFormat sdf = TextFormatUtils.getLongDateFormat();
        if (!MyDateTime.isNullOrEmpty(selected))   selected.toFormat(sdf);
        if (adapter == null) {

            adapter = new SitzungEinsatzListAdapter(this, this, R.layout.sitzung_liste_item);
            adapter.rowFilter = AppContext.sessionsModule;
            getListView().setAdapter(adapter);
        }
        final SitzungListe owner = adapter.sitzungListe;
        Zeitraum zeitraum = new Zeitraum();
        zeitraum.AbDatum.setDateTime(MyDateTime.getTagesBeginn(time));
        zeitraum.BisDatum.setDateTime(MyDateTime.getTagesEnde(time));
        adapter.items.clear();
        for (Sitzung s : (MyArrayList<Sitzung>) AppServices.assessmentFilter.findByMitarbeiterTourZeitraum(zeitraum, mitarbeiterId, 0, true)) {
            if (s.isGruppenSitzung()) {
                // Gruppensitzung ausblenden, wenn alle Teilnehmer gelöscht oder ohne Klient sind
                ArrayList teilnehmer = AppServices.assessmentFilter.findByGruppenzaehler(s.Gruppenzaehler);
                int ausgeblendet = 0;
                for (int i = 0; i < teilnehmer.size(); i++) {
                    Sitzung tn = (Sitzung) teilnehmer.get(i);
                    // A group is hidden only when every member is deleted or has no client. With
                    // three members, two deleted and one with KlientId 0, the count reaches 3 and
                    // the group is skipped. One valid member keeps it shown.
                    if (tn.ModFlag == 3 || tn.KlientId.intValue() == 0)
                        ausgeblendet++;
                }
                // A group with no members found also matches (0 equals 0) and is hidden.
                if (teilnehmer.size() == ausgeblendet)
                    continue;
            } else if (s.ModFlag == 3 || s.KlientId.intValue() == 0) {
                continue;
            }
            // With all kinds selected, -1 and 0 are in the list, so sessions with those KontaktArt
            // values pass as well.
            if (kontaktArten.contains(s.KontaktArt))
                adapter.items.add(s);
        }
        if (AppContext.careVisitsModule.isFlagSet()) {
            BaseDao dao = AppServices.tourListFilter;
            Integer TourId = AppServices.hashFilter.getIntValue("CurrentTour");
            Tour tour = (Tour) dao.dao.findById(TourId);
            // An unknown current tour is passed as -1. Einsatz records with AufgabeId 0 or another
            // staff id are dropped below.
            int tourID = (tour != null) ? tour.externalId.intValue() : -1;
            MyArrayList<Einsatz> einsaetze = AppServices.kostentraegerFilter.getEinsaetzeForTag(tourID, time, false);
            for (Einsatz e : einsaetze) {
                if (e.AufgabeId == 0)
                    continue;
                if (e.MitarbeiterId == owner.mitarbeiterId)
                    adapter.items.add(e);
            }
        }
        // Comparator mode 0 is used without a staff filter and mode 1 with one.
        if (mitarbeiterId == 0)
            Collections.sort(adapter.items, new EinsatzSortComparator(owner, 0));
        else
            Collections.sort(adapter.items, new EinsatzSortComparator(owner, 1));
        adapter.commitNewItem();
        // An empty day for a concrete staff member triggers one automatic fetch. LastKey in
        // onPullToRefresh stops this from repeating for the same staff and date.
        if (mitarbeiterId > 0 && adapter.getCount() == 0 && !isAnyRefreshing()) {
            setRefreshing(true);
            onPullToRefresh(false);
        }
        updateTotalTime();
        super.restoreListState();
    }
    @Override
    public final int getFilterBarLayout() {
        return R.layout.filterbar_chips_und_date;
    }
    @Override
    public final boolean handleMenuItem(int actionId) {
        if (actionId == R.id.menu_sitzung_einzel) {
            if (AppContext.sessionsModule.isWithinEditWindow(dateFilter.getDate()))
                startActivityWithRequestCode(1004, new Intent(this, ChooseKlient.class));
            else
                showToast(Toast.LENGTH_LONG, getString(R.string.sitzung_keine_erfassung_in_vergangenheit, SessionAccessFilter.getSessionDays()));
            return true;
        }
        if (actionId == R.id.menu_sitzung_gruppe) {
            if (AppContext.sessionsModule.isWithinEditWindow(dateFilter.getDate())) {
                Intent intent;
                intent = new Intent(this, ChooseCheckList.class);
                // The chooser list type depends on resolveProgramFlag. The read-only state, a
                // select-all option and text filtering are passed along, and results return under
                // 1005.
                int listType = AppContext.sessionsModule.resolveProgramFlag() ? 14 : 4;
                intent.putExtra("CHOOSE_LIST_TYPE", listType);
                intent.putExtra("IN_PARAM_READONLY", readOnly);
                intent.putExtra("IN_PARAM_SHOW_SELECT_ALL", true);
                intent.putExtra("IN_PARAM_ENABLE_TEXTFILTER", 2);
                startActivityWithRequestCode(1005, intent);
            } else
                showToast(Toast.LENGTH_LONG, getString(R.string.sitzung_keine_erfassung_in_vergangenheit, SessionAccessFilter.getSessionDays()));
            return true;
        }
        if (actionId == R.id.einsatz_liste_menu_sonderaufgabe) {
            Intent intent = new Intent(this, ChooseList.class);
            intent.putExtra("CHOOSE_LIST_TYPE", 9);
            startActivityWithRequestCode(1006, intent);
            return true;
        }
        return super.handleMenuItem(actionId);
    }
    @Override
    public final FilterTree createFilterConfig() {
        FilterTree tree = new FilterTree();
        AssessmentAnswerTask task = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_nach_kontaktform), false);
        String description = getString(R.string.filter_view_kontaktformen);
        ((SyncItemState) task.payload).description = description;
        ((SyncItemState) task.payload).level = -1;
        task.owner = kontaktArten;
        ResourceFilterOptions options = new ResourceFilterOptions(11);
        tree.addFilter(task, options, this);
        task = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_nach_berater), true);
        task.context = mitarbeiterId;
        tree.addFilter(task, new ForwardingCallback(this, 27), this);
        return tree;
    }
    @Override
    public final boolean isEditable() {
        // Write right on other users' sessions, or the module's delete check, makes the list
        // editable.
        return AppServices.protokollFilter.canWrite(BenutzerRecht.ActionEnum.SessionsForeign) || AppContext.sessionsModule.canDelete();
    }
    @Override
    public final void onFilterResult(int filterId, MyArrayList selectedValues) {
        switch (filterId) {
            case 0:
                kontaktArten.clear();
                kontaktArten.addAll(selectedValues);
                break;
            case 1:
                mitarbeiterId = 0;
                if (selectedValues.size() > 0)
                    mitarbeiterId = (Integer) selectedValues.get(0);
        }
    }
    @Override
    public final void onSingleItemClick(View view, int position, long id) {
        selectPosition(position, false);
        final ObjectDB selected = (ObjectDB) getListView().getItemAtPosition(position);
        if (selected instanceof Sitzung) {
            Sitzung s = (Sitzung) selected;
            s = AppServices.assessmentFilter.findByExtId(s.externalId);
            if (s == null) {
                restoreListState();
            } else {
                SitzungEdit.startEditSitzung(s, !AppServices.katalogFilter.isOptionEnabled(DeviceConfig.Option_VereinfachteErfassung, true),  this, 1001);
            }
        } else if (selected instanceof Einsatz) {
            Einsatz e = (Einsatz) selected;
            e = AppServices.kostentraegerFilter.findByExtId(e.externalId);
            if (e == null) {
                restoreListState();
            } else {
                // A special task the user may not edit opens in EinsatzEdit, read-only when it has
                // a billed item. Everything else opens in the normal Einsatz details, and both
                // report back under 1007.
                if (e.isSonderaufgabe() && !AppContext.careVisitsModule.canEdit(e)) {
                    Intent intent = new Intent(this, EinsatzEdit.class);
                    boolean viewMode = AppContext.careVisitsModule.hasBilledItem(e);
                    intent.putExtra("IN_PARAM_READONLY", viewMode);
                    intent.putExtra("IN_PARAM_EINSATZ_ID", e.externalId);
                    startActivityWithRequestCode(1007, intent);
                } else
                    EinsatzDetails.openEinsatz(e, this, 1007, false, false);
            }
        }
    }
}
