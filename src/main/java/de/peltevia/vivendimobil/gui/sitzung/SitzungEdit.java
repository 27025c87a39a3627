/*
 * Hosts the tabbed editor for a Sitzung that belongs to one or more Klient records, plus a
 * separate stop-watch mode that is driven from the bottom bar. The static starters pack ids and
 * flags into Intent extras. onCreate builds the tab pages, initContent creates or loads the
 * Sitzung into the shared SitzungEditController singleton, and bindFragments finds the page
 * fragments again by tag before each read or refresh. Form values flow from the pages into
 * controller.sitzung through collectFormData or validateSitzung, and back out to the pages through
 * refreshAll. onPause copies controller state into AppServices.hashFilter, onConfirm marks the
 * exit, and onDestroy then clears the stored state.
 */
package de.peltevia.vivendimobil.gui.sitzung;

import de.peltevia.vivendimobil.common.Global;
import android.content.Intent;
import unnamed.AssessmentAnswerTask;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.AufgabePep;
import de.peltevia.vivendimobil.data.classes.Beratung;
import de.peltevia.vivendimobil.data.classes.ConsilBaustein;
import de.peltevia.vivendimobil.data.classes.ConsilBausteinTyp;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.DienstPep;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.LayoutFeld;
import de.peltevia.vivendimobil.data.classes.LayoutFeldType;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.SignDetail;
import de.peltevia.vivendimobil.data.classes.SignLzDetail;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwert;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertMerkmal;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertModus;
import de.peltevia.vivendimobil.data.classes.SitzungPlanwertValue;
import de.peltevia.vivendimobil.data.classes.SitzungStatus;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.data.classes.Tour;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.VivendiAlert;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil.sync.classes.Signdaten;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import kotlin.Lazy;

import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AppStateStore;
import unnamed.AutoLogoutManager;
import unnamed.BaseActivity;
import unnamed.ConfigurationDispatcher;
import unnamed.ContainerFragment;
import unnamed.DocumentAttachments;
import unnamed.EigenschaftZuordDao;
import unnamed.EinsatzRules;
import unnamed.FilterDialogHost;
import unnamed.FilterSelectionListener;
import unnamed.FilterTree;
import unnamed.LazyInstanceHolder;
import unnamed.LeistungenHost;
import unnamed.MiscHelpers;
import unnamed.AppContext;
import unnamed.MultiActionListener;
import unnamed.MultiPurposeHandler;
import unnamed.PathAndStringHelpers2;
import unnamed.PlanValueTarget;
import unnamed.PlanwertUpdater;
import unnamed.RunnableDispatcher3;
import unnamed.SerializedFilterState;
import unnamed.SessionAccessFilter;
import unnamed.SessionPlanValueSource;
import unnamed.SignatureSyncRequest;
import unnamed.SitzungChangeListener;
import unnamed.SitzungDao;
import unnamed.SitzungEditController;
import unnamed.SitzungEditPrimaryHost;
import unnamed.SitzungEditSecondaryHost;
import unnamed.StandardCatalog;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncDao;
import unnamed.SyncItemState;
import unnamed.SyncResult;
import unnamed.TabPagerAdapter;
import unnamed.FormTabPagerAdapter;
import unnamed.TextFormatUtils;
import unnamed.ZielFilterStore;

/**
 * Most methods work on SitzungEditController.getInstance() rather than on fields of this activity,
 * so the Sitzung, its Klient map, the statuses and the plan-value locks are shared across all page
 * fragments. The page fields below are only lookups that bindFragments refreshes.
 */
public class SitzungEdit extends BaseActivity implements SitzungChangeListener, LeistungenHost, SitzungEditPrimaryHost, SitzungEditSecondaryHost, ZielFilterStore, FilterDialogHost, FilterSelectionListener {
    public static final int noFlags = 0;

    /**
     * Page fragments found inside the container tabs. Each stays null until bindFragments finds
     * it, and callers check isViewCreated before they read from it.
     */
    public SitzungEditKlienten klientenTab = null;
    public SitzungEditTeilnehmer teilnehmerPage = null;
    public SitzungEditZeit zeitPage = null;
    public SitzungEditSitzung sitzungPage = null;
    public SitzungEditLeistungen leistungenPage = null;
    public SitzungEditZusaetze zusaetzePage = null;
    public SitzungEditDateiablage dateiablagePage = null;
    public SitzungEditZiele zielePage = null;
    public SitzungEditUnterschrift unterschriftPage = null;

    /**
     * Container tabs are addressed by the index passed to ContainerFragment.newInstance and
     * FormTabPagerAdapter.switcherTag: 0 to 8 on phones and 10 to 14 for the tablet fields below.
     * onCreate and bindFragments must use the same index for each tab, or the lookup finds
     * nothing.
     */
    public ContainerFragment klientenFragment = null;
    public ContainerFragment teilnehmerFragment = null;
    public ContainerFragment zeitFragment = null;
    public ContainerFragment sitzungFragment = null;
    public ContainerFragment leistungenFragment = null;
    public ContainerFragment zusaetzeFragment = null;
    public ContainerFragment dateiablageFragment = null;
    public ContainerFragment zieleFragment = null;
    public ContainerFragment unterschriftFragment = null;
    public ContainerFragment tabletTeilnehmerFragment = null;
    public ContainerFragment tabletBeratungFragment = null;
    public ContainerFragment tabletDateiablageFragment = null;
    public ContainerFragment tabletZieleFragment = null;
    public ContainerFragment tabletUnterschriftFragment = null;

    /**
     * setupBottomBar fills these once. Its null check on bottomRightButton is what keeps the
     * buttons from being created twice.
     */
    public TextView bottomRightButton = null;
    public TextView bottomLeftButton = null;

    public ViewPager viewPager = null;

    /**
     * signsReadOnly comes from IN_PARAM_SITZUNG_SIGN_READONLY. isTablet is true only on a tablet
     * in landscape and selects the tablet tab set. exitRequested is set by onConfirm and makes
     * onDestroy clear the saved state.
     */
    public boolean signsReadOnly = false;
    public boolean isTablet = false;
    public boolean exitRequested = false;

    /**
     * Maps a Sign's KlientId to the list of Sign records still needed for that Klient.
     * shouldRefreshAfter rebuilds it from each signature sync result, and onSaveInstanceState
     * stores it.
     */
    public HashMap neededSigns = new HashMap<>();

    /**
     * Removes the stored editor keys from AppServices.appState and sets
     * SitzungEditController.instance to null. onCreate calls it when there is no saved instance
     * state, and onDestroy calls it after a confirmed exit.
     */
    public static void clearSavedState() {
        SitzungEditController.getInstance();
        AppStateStore store = AppServices.appState;
        store.removeValue("SITZUNG_EDIT_SAVED_SITZUNG");
        store.removeValue("SITZUNG_EDIT_SAVED_KLIENTEN");
        store.removeValue("SITZUNG_EDIT_SAVED_SIGNS");
        store.removeValue("SITZUNG_EDIT_SAVED_LEISTUNGEN");
        store.removeValue("SITZUNG_EDIT_SAVED_SPERRE");
        store.removeValue("SITZUNG_EDIT_SAVED_FAELLE");
        store.removeValue("SITZUNG_EDIT_SAVED_ZIELE");
        store.removeValue("SITZUNG_EDIT_SAVED_FILTER_KLIENTID");
        store.removeValue("SITZUNG_EDIT_SAVED_ALL_ZIELE");
        SitzungEditController.instance = null;
        store.removeValue("SAVED_NEEDED_SIGNS");
    }

    /**
     * Builds the Intent for a new Sitzung. No IN_PARAM_SITZUNG_INDEX extra is put, so initContent
     * reads 0 for it and gives the Klienten ModFlag 2. The Mitarbeiter comes from the app state,
     * and the date is formatted text that initContent parses. The tour extra is only added when
     * the tour id is non-null, which is how initContent tells that no tour was given.
     */
    public static void startNewSitzung(ArrayList<Integer> klientIds, Integer tourId, MyDateTime values, SwipeRefreshListFragment caller) {
        Intent intent = new Intent(caller, SitzungEdit.class);
        intent.putIntegerArrayListExtra("IN_PARAM_KLIENT_INDEX", klientIds);
        intent.putExtra("IN_PARAM_MITARBEITER_INDEX", AppServices.appState.getMitarbeiterId());
        intent.putExtra("IN_PARAM_READONLY", false);
        intent.putExtra("IN_PARAM_DATE", TextFormatUtils.formatDate(values));

        if (tourId != null) {
            intent.putExtra("IN_PARAM_TOUR_ID", tourId);
        }
        caller.startActivityWithRequestCode(1002, intent);
    }

    /**
     * Does nothing for a null Sitzung. Otherwise it opens the editor for an existing Sitzung and
     * passes the Klienten of its whole group along with read-only flags for the form and for the
     * signatures.
     */
    public static void startEditSitzung(Sitzung sitzung, boolean startInStopWatchMode, BaseActivity caller, int requestCode) {
        if (sitzung != null) {
            boolean readOnly;
            boolean signReadOnly;
            Sitzung[] groupSessions;
            // This list is loaded on every call but is only used when the Sitzung is a group
            // Sitzung. A single Sitzung edits just itself.
            ArrayList<Sitzung> hiddenGroupSessions = AppServices.sitzungDao.findByGruppenzaehler(sitzung.Gruppenzaehler);
            if (sitzung.isGruppenSitzung()) {
                Sitzung[] sitzungenArray = new Sitzung[hiddenGroupSessions.size()];
                groupSessions = hiddenGroupSessions.toArray(sitzungenArray);
            } else {
                groupSessions = new Sitzung[]{sitzung};
            }

            // signReadOnly becomes true as soon as one Sitzung of the group has a signature that
            // may not be edited, and the check is skipped for the remaining Sitzungen. The Klient
            // ids are collected in group order.
            signReadOnly = false;

            ArrayList<Integer> klientList = new ArrayList<>();
            for (Sitzung s : groupSessions) {
                klientList.add(s.KlientId);
                if (!signReadOnly) {
                    signReadOnly = !SessionAccessFilter.isSignatureEditable(s, null);
                }
            }

            // Outside stop-watch mode, canEditSession alone decides. In stop-watch mode, editing
            // also needs the stationaer rule plus either a group Sitzung that is not yet
            // durchgefuehrt or a non-zero ModFlag. The single & evaluates both sides.
            if (!startInStopWatchMode) {
                readOnly = !SessionAccessFilter.canEditSession(sitzung);
            } else {
                boolean stationaer = EinsatzRules.isStationaerOrSet(null);
                boolean editable = (!sitzung.isGruppenSitzungDurchgefuehrt() || sitzung.ModFlag != 0) && stationaer;
                readOnly = !(SessionAccessFilter.canEditSession(sitzung) & editable);
            }

            Intent intent = new Intent(caller, SitzungEdit.class);
            // Unlike startNewSitzung, the Mitarbeiter extra is left out when the Sitzung has none,
            // so initContent then reads 0.
            intent.putExtra("IN_PARAM_SITZUNG_INDEX", sitzung.externalId);
            intent.putExtra("IN_PARAM_KLIENT_INDEX", klientList);
            if (sitzung.MitarbeiterId != null) {
                intent.putExtra("IN_PARAM_MITARBEITER_INDEX", sitzung.MitarbeiterId);
            }

            intent.putExtra("IN_PARAM_READONLY", readOnly);
            intent.putExtra("IN_PARAM_SITZUNG_SIGN_READONLY", signReadOnly);
            intent.putExtra("IN_PARAM_SITZUNG_STOP_WATCH", startInStopWatchMode);

            caller.startActivityWithRequestCode(requestCode, intent);
        }
    }

    /**
     * True only when readOnly is set and signsReadOnly is not. With both set the method returns
     * false, so the bottom bar and the validation in onConfirm still run.
     */
    @Override
    public final boolean isReadOnly() {
        return this.readOnly && !this.signsReadOnly;
    }

    @Override
    public final boolean shouldRefreshAfter(SyncResult task) {
        boolean handled = false;
        if (task instanceof SignatureSyncRequest && (neededSigns.size() != 0 || task.getResultCode() != 0)) {
            if (task.getResultCode() > 0) {
                // A positive result carries Signdaten in storedObject. The map is rebuilt from
                // scratch, so a Klient that is absent from this result loses its entry.
                Signdaten mData = (Signdaten) task.storedObject;
                Sign[] mSigns = mData.NeededSigns;
                neededSigns = new HashMap<>();
                for (Sign mSign : mSigns) {
                    Sitzung actSitzung = SitzungEditController.getInstance().sitzung;
                    // Only Sign types 2 and 3 are kept, and a Sign whose SitzungId equals the
                    // extId of the Sitzung being edited is skipped. When there is no current
                    // Sitzung or no extId, every Sign of those types is kept.
                    boolean addable = (mSign.Typ == 2 || mSign.Typ == 3)
                            && (actSitzung == null || actSitzung.getExtId() == null || !actSitzung.getExtId().equals(mSign.SitzungId));
                    if (addable) {
                        // For a saved Sitzung, its own share is taken out of each detail, so the
                        // needed count does not include signatures that this Sitzung already
                        // holds.
                        if (SitzungEditController.getInstance().sitzung != null && !SitzungEditController.getInstance().sitzung.isNew()) {
                            for (SignDetail detail : mSign.Details) {
                                // Example: Anzahl 5 with an LzDetail of 2 for this Sitzung and one
                                // of 3 for another Sitzung gives value 3. The 2-entry is removed
                                // from the list and deleted locally, and the detail is saved with
                                // Anzahl 3.
                                int value = detail.Anzahl;
                                MyArrayList<SignLzDetail> removed = new MyArrayList<>();
                                for (ListIterator<SignLzDetail> it = detail.LzDetails.listIterator(); it.hasNext(); ) {
                                    SignLzDetail lzDetail = it.next();
                                    if (SitzungEditController.getInstance().sitzung.getExtId().equals(lzDetail.SitzungId)) {
                                        value -= lzDetail.Anzahl;
                                        removed.add(lzDetail);
                                        it.remove();
                                    }
                                }
                                // When every LzDetail belonged to this Sitzung, the detail gets
                                // ModFlag 3 and the Sign is saved right away. In that case the
                                // removed entries are not deleted locally and Anzahl is left as it
                                // was.
                                if (detail.LzDetails.isEmpty()) {
                                    detail.ModFlag = 3;
                                    AppServices.signDao.saveRecord(mSign, false);
                                    continue;
                                }
                                for (SignLzDetail removee : removed) {
                                    AppServices.signLzDetailDao.deleteLocal(removee);
                                }
                                detail.Anzahl = value;
                                AppServices.signDao.saveRecord(mSign, false);
                            }
                        }

                        // Groups the kept Signs by KlientId and creates the list the first time a
                        // Klient appears.
                        if (!neededSigns.containsKey(mSign.KlientId)) {
                            neededSigns.put(mSign.KlientId, new ArrayList<>());
                        }
                        ArrayList list = (ArrayList) neededSigns.get(mSign.KlientId);
                        if (list != null) {
                            list.add(mSign);
                            neededSigns.put(mSign.KlientId, list);
                        }
                    }
                }
            }
            // Rebinding first lets the Unterschrift page, if its view exists, show the new map.
            bindFragments();
            if (unterschriftPage != null && unterschriftPage.isViewCreated()) {
                unterschriftPage.onViewReady();
            }
        }
        return handled;
    }

    @Override
    public final void refreshContent() {
        super.refreshContent();
        bindFragments();
        if (zielePage != null && zielePage.isViewCreated()) {
            zielePage.onViewReady();
        }
    }

    @Override
    public final void restoreState(Bundle b) {
        super.restoreState(b);
        SitzungEditController.getInstance().restoreState(this);
        HashMap savedNeededSigns = (HashMap) AppServices.appState.getTypedValue("SAVED_NEEDED_SIGNS", neededSigns.getClass());
        if (savedNeededSigns != null) {
            neededSigns = savedNeededSigns;
            bindFragments();
            if (unterschriftPage != null && unterschriftPage.isViewCreated()) {
                unterschriftPage.onViewReady();
            }
        }
    }

    @Override
    public final DialogWhenLargeMode getDialogMode() {
        return DialogWhenLargeMode.None;
    }

    @Override
    public final void handleBack() {
        if (this.isStopWatchMode()) {
            super.handleBack();
        }
    }

    @Override
    public final void saveSitzung() {
        collectFormData();
        if (zeitPage != null && zeitPage.isViewCreated()) {
            SitzungEditZeit zeit = zeitPage;
            Sitzung sitzung = SitzungEditController.getInstance().sitzung;
            if (zeit.mitarbeiterInSitzungen && !zeit.readOnly) {
                // Example: with 3 Mitarbeiter and bEinheitSetAuto set, Einheiten becomes 3.0 on
                // both the Sitzung and the picker. With the flag cleared but Einheiten already at
                // 3, the flag is set again so that later changes follow automatically.
                int einheiten = sitzung.getMitarbeiterAnzahl();
                if (sitzung.bEinheitSetAuto) {
                    double einheitenValue = einheiten;
                    sitzung.setEinheiten(einheitenValue);
                    zeit.unitsPicker.setValue(einheitenValue);
                } else if (sitzung.getEinheiten() == einheiten) {
                    sitzung.bEinheitSetAuto = true;
                }
            }
        }
        refreshAll();
    }

    @Override
    public final void initContent() {

        // The title falls back to the generic text and only gets the Klient name when there is
        // exactly one Klient.
        ArrayList<Integer> klientList = getIntent().getIntegerArrayListExtra("IN_PARAM_KLIENT_INDEX");
        setTitleOnly(getString(R.string.sitzung_edit_sitzung));
        if (klientList != null) {
            if (klientList.size() == 1) {
                Person p = AppServices.klientDao.findByExtId(klientList.get(0));
                if (p != null) {
                    setTitleAndSubtitleText(p.toNameVorname(), getString(R.string.sitzung_edit_sitzung));
                }
            }

            // Runs only when savedState is null; otherwise the controller state restored in
            // onCreate is used as it is.
            if (savedState == null) {
                // The date starts as now, is overwritten by IN_PARAM_DATE when that extra is
                // present, and then gets setTime with the current date-time.
                MyDateTime dateTime = MyDateTime.getCurrentDateTime();
                String dateStr = getIntent().getStringExtra("IN_PARAM_DATE");
                if (dateStr != null) {
                    dateTime.parse(dateStr);
                }
                dateTime.setTime(MyDateTime.getCurrentDateTime());
                // Missing Sitzung and Mitarbeiter extras read as 0. The tour id is only read when
                // its extra exists, so null means no tour.
                int sitzungIndex = getIntent().getIntExtra("IN_PARAM_SITZUNG_INDEX", 0);
                int mitarbeiterIndex = getIntent().getIntExtra("IN_PARAM_MITARBEITER_INDEX", 0);
                Integer tourId = null;
                if (getIntent().hasExtra("IN_PARAM_TOUR_ID")) {
                    tourId = getIntent().getIntExtra("IN_PARAM_TOUR_ID", 0);
                }

                // Translates each external Klient id to the local id from getIdMap.
                // SparseIntArray.get yields 0 for an id that is not in the map.
                SparseIntArray klientLI = AppServices.klientDao.dao.getIdMap(false);
                ArrayList<Integer> klientIds = new ArrayList<>();
                for (Integer id : klientList) {
                    klientIds.add(klientLI.get(id.intValue()));
                }

                AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungUnterschrift, null);
                // When the signature field is active, this queues a fetch of the needed signatures
                // for all these Klienten, and the answer arrives in shouldRefreshAfter. parentId
                // is the first local Klient id and stays unset when the list is empty.
                if (SessionAccessFilter.isSignatureFieldActive()) {
                    Integer[] ids = klientIds.toArray(new Integer[0]);
                    SignatureSyncRequest request = new SignatureSyncRequest(SyncLogTrigger.AD_HOC_GET);
                    request.createdAt = new MyDateTime(MyDateTime.getCurrentDateTime());
                    request.timeRange = null;
                    request.selectedIds = null;
                    if (ids.length > 0) {
                        request.parentId = ids[0];
                    }
                    request.selectedIds = ids;
                    request.enabled = true;
                    request.userIds = new ArrayList<>(List.of(2));
                    queueSyncRequest(request, false);
                }

                // controller.activity and a new PlanwertUpdater are set before anything else uses
                // the controller. The Klient map is cleared so that no entries from an earlier
                // editor remain.
                SitzungEditController controller = SitzungEditController.getInstance();
                Integer sitzungId = sitzungIndex;
                Integer mitarbeiterId = mitarbeiterIndex;
                controller.activity = this;
                controller.helper = new PlanwertUpdater();
                // Klienten attached to an existing Sitzung get ModFlag 0; those for a Sitzung
                // index of 0 or below get 2.
                int klientModFlag = sitzungIndex <= 0 ? 2 : 0;
                controller.klienten.clear();
                // Klienten are keyed by externalId in controller.klienten. A Klient that is not
                // found is only logged and left out, so the map can end up smaller than the Intent
                // list.
                for (Integer klientIndex : klientList) {
                    Klient klient = AppServices.klientDao.findByExtId(klientIndex);
                    if (klient != null) {
                        StringValue value = new StringValue();
                        value.externalId = klient.externalId;
                        value.Text = klient.toString();
                        value.ModFlag = klientModFlag;
                        controller.klienten.put(klient.externalId, value);
                        continue;
                    }
                    AppHelpers.logWarningTrace(String.format(Locale.getDefault(), "Sitzungen - Klient %d nicht gefunden", klientIndex));
                }

                SitzungDao sitzungDao = AppServices.sitzungDao;
                // This assignment leaves controller.sitzung null while the new Sitzung is
                // assembled. It is only set after the Leistungen and plan values have been
                // applied.
                if ((controller.sitzung = sitzungDao.findByExtId(sitzungId)) == null) {
                    Integer gruppenzaehler;
                    // Group Sitzungen get a negative Gruppenzaehler one beyond the larger
                    // magnitude found at the two ends of the list ordered by gruppen_zaehler.
                    // Example: ends of -5 and -2 give max(5, 2) + 1 = 6, so -6. With no group
                    // Sitzung at all it stays -1, and a single Klient gets null.
                    if (controller.klienten.size() > 1) {
                        gruppenzaehler = -1;
                        ArrayList gruppenSitzungen = sitzungDao.dao.findList("gruppen_zaehler IS NOT NULL", "gruppen_zaehler", null);
                        if (gruppenSitzungen.size() > 0) {
                            int first = Math.abs(((Sitzung) gruppenSitzungen.get(0)).Gruppenzaehler.intValue());
                            int last = Math.abs(((Sitzung) MiscHelpers.INSTANCE.getFromEnd(gruppenSitzungen, 1)).Gruppenzaehler.intValue());
                            gruppenzaehler = (first > last ? first + 1 : last + 1) * -1;
                        }
                    } else {
                        gruppenzaehler = null;
                    }
                    // An empty date becomes now; otherwise setTime with the current date-time is
                    // applied once more.
                    if (MyDateTime.isNullOrEmpty(dateTime)) {
                        dateTime = MyDateTime.getCurrentDateTime();
                    } else {
                        dateTime.setTime(MyDateTime.getCurrentDateTime());
                    }
                    Sitzung sitzung = new Sitzung();
                    sitzung.ModFlag = 2;
                    sitzung.Gruppenzaehler = gruppenzaehler;
                    sitzung.MitarbeiterId = mitarbeiterId;
                    sitzung.TourId = tourId;
                    sitzung.Datum.setDateTime(dateTime);
                    sitzung.ErstelltAm = MyDateTime.getCurrentDateTime();
                    sitzung.ErstelltVon = AppServices.appState.getHandzeichen();
                    SyncDao layoutFeldDao = AppServices.layoutFeldDao;
                    LayoutFeld bereichFeld = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungBereichId, null);
                    // Bereiche is only filled when the SitzungBereichId layout field is active and
                    // ExportBereiche is non-zero. An ExportBereiche of 0 and an inactive field
                    // both give null.
                    if (bereichFeld != null && bereichFeld.isActive()) {
                        int bereich = AppServices.deviceConfig.getNum1(DeviceConfig.ExportBereiche, 0);
                        sitzung.Bereiche = bereich == 0 ? null : PathAndStringHelpers2.concatIntString(bereich, "");
                    } else {
                        sitzung.Bereiche = null;
                    }
                    // Both branches set Durchgefuehrt by comparing now with the Sitzung date. With
                    // Option_VereinfachteErfassung (default on) the comparison is beforeEqualTime,
                    // otherwise beforeTime. When neither holds, Status keeps the value of a new
                    // Sitzung.
                    if (!AppServices.deviceConfig.isOptionEnabled(DeviceConfig.Option_VereinfachteErfassung, true)) {
                        if (MyDateTime.getCurrentDateTime().beforeTime(dateTime)) {
                            sitzung.Status = SitzungStatus.getDurchgefuehrt();
                        }
                    } else if (MyDateTime.getCurrentDateTime().beforeEqualTime(dateTime)) {
                        sitzung.Status = SitzungStatus.getDurchgefuehrt();
                    }
                    EigenschaftZuordDao eigenschaften = AppServices.eigenschaftZuordDao;
                    // TerminKategorie: a non-zero value at position 0 wins, and a zero or null
                    // value falls back to the global init's id. Without any parameter the first
                    // session init is used, and an empty init list leaves TerminKategorie unset.
                    EigenschaftZuordParam kategorieParam = eigenschaften.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_AktuellesKategorieInSitzungen, 0);
                    if (kategorieParam != null) {
                        Integer kategorie = kategorieParam.IntValue;
                        if (kategorie != null && kategorie.intValue() != 0) {
                            sitzung.TerminKategorie = kategorieParam.IntValue;
                        } else {
                            sitzung.TerminKategorie = AppServices.sessionDao.getGlobalInit().externalId;
                        }
                    } else {
                        ArrayList kategorien = AppServices.sessionDao.getSessionInits();
                        if (kategorien.size() > 0) {
                            sitzung.TerminKategorie = ((GlobalInit) kategorien.get(0)).externalId;
                        }
                    }
                    // Automatic Einheiten are switched on only when the parameter at position 1 is
                    // exactly 1. saveSitzung relies on this flag.
                    EigenschaftZuordParam mitarbeiterParam = eigenschaften.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_Mitarbeiter_in_Sitzungen, 1);
                    if (mitarbeiterParam != null) {
                        Integer einheitAuto = mitarbeiterParam.IntValue;
                        if (einheitAuto != null && einheitAuto.intValue() == 1) {
                            sitzung.bEinheitSetAuto = true;
                        }
                    }
                    sitzung.setHDZ();
                    // Only an active layout field gets its default Baustein from StandardCatalog;
                    // the other fields keep the values of a new Sitzung.
                    if (isLayoutFeldActive(LayoutFeldType.SitzungKontaktForm)) {
                        sitzung.KontaktArt = StandardCatalog.findDefaultBausteinId(ConsilBausteinTyp.SitzungKontaktArt, sitzung);
                    }
                    if (isLayoutFeldActive(LayoutFeldType.SitzungInteraktion)) {
                        sitzung.Interaktion = StandardCatalog.findDefaultBausteinId(ConsilBausteinTyp.SitzungInteraktion, sitzung);
                    }
                    if (isLayoutFeldActive(LayoutFeldType.SitzungOrt)) {
                        sitzung.HilfeOrt = StandardCatalog.findDefaultBausteinId(ConsilBausteinTyp.SitzungOrt, sitzung);
                    }
                    if (isLayoutFeldActive(LayoutFeldType.SitzungSetting)) {
                        sitzung.Setting = StandardCatalog.findDefaultBausteinId(ConsilBausteinTyp.SitzungSetting, sitzung);
                    }
                    if (isLayoutFeldActive(LayoutFeldType.SitzungTeilnahmeGrund)) {
                        sitzung.TeilnGrund = StandardCatalog.findDefaultBausteinId(ConsilBausteinTyp.SitzungTeilnahmeGrund, sitzung);
                    }
                    EigenschaftZuord.EigenschaftType arbeitszeitType = EigenschaftZuord.EigenschaftType.ME_ArbeitszeitAusSitzungen;
                    ArrayList arbeitszeitParams = eigenschaften.findByType(arbeitszeitType);
                    // When a tour exists, its AufgabeId and DienstId decide PepAufgabeId and
                    // PepDienstId, and an id that finds no record gives 0. Without a tour id, the
                    // ME_ArbeitszeitAusSitzungen parameters are used instead: position 0 for the
                    // Dienst and position 1 for the Aufgabe, each only when its value is 0 or
                    // more.
                    if (tourId != null) {
                        Tour tour = (Tour) AppServices.tourDao.dao.findById(tourId);
                        if (tour != null) {
                            Integer aufgabeId = tour.AufgabeId;
                            if (aufgabeId != null) {
                                ObjectDB aufgabe = (AufgabePep) AppServices.aufgabePepDao.dao.findById(aufgabeId);
                                sitzung.PepAufgabeId = aufgabe != null ? aufgabe.externalId.intValue() : 0;
                            }
                            Integer dienstId = tour.DienstId;
                            if (dienstId != null) {
                                ObjectDB dienst = (DienstPep) AppServices.dienstPepDao.dao.findById(dienstId);
                                sitzung.PepDienstId = dienst != null ? dienst.externalId.intValue() : 0;
                            }
                        }
                    } else if (!arbeitszeitParams.isEmpty()) {
                        EigenschaftZuordParam dienstParam = eigenschaften.findParamByPosition(arbeitszeitType, 0);
                        if (dienstParam != null) {
                            Integer dienstId = dienstParam.IntValue;
                            if (dienstId != null && dienstId.intValue() > -1) {
                                ObjectDB dienst = (DienstPep) AppServices.dienstPepDao.dao.findById(dienstParam.IntValue);
                                sitzung.PepDienstId = dienst != null ? dienst.externalId.intValue() : 0;
                            }
                        }
                        EigenschaftZuordParam aufgabeParam = eigenschaften.findParamByPosition(arbeitszeitType, 1);
                        if (aufgabeParam != null) {
                            Integer aufgabeId = aufgabeParam.IntValue;
                            if (aufgabeId != null && aufgabeId.intValue() > -1) {
                                ObjectDB aufgabe = (AufgabePep) AppServices.aufgabePepDao.dao.findById(aufgabeParam.IntValue);
                                sitzung.PepAufgabeId = aufgabe != null ? aufgabe.externalId.intValue() : 0;
                            }
                        }
                    }
                    // Leistungen and plan values for all Merkmale are applied to the new Sitzung
                    // before it becomes controller.sitzung.
                    controller.loadLeistungen(sitzung, controller.klienten);
                    PlanValueTarget newTarget = controller.createViewModel(sitzung, true, controller.klienten, null);
                    if (newTarget != null) {
                        controller.helper.processChanges(newTarget, SitzungPlanwertMerkmal.ALL, new ConfigurationDispatcher(11));
                    }
                    controller.sitzung = sitzung;
                    // Gruppe holds the Klient count only for groups; a single Klient keeps the
                    // default.
                    if (controller.klienten.size() > 1) {
                        controller.sitzung.Gruppe = controller.klienten.size();
                    }
                } else {
                    // An existing Sitzung keeps its stored values and only has its signs and
                    // Beratung refreshed.
                    controller.updateSignsAndBeratung();
                }
                // For a group, each Klient gets a status. When stored group Sitzungen exist, each
                // one's status is taken, looked up in controller.klienten by its KlientId.
                // Otherwise every Klient gets the shared Sitzung status.
                if (controller.klienten.size() > 1) {
                    List gruppenSitzungen = controller.getGruppenSitzungen();
                    if (!gruppenSitzungen.isEmpty()) {
                        for (Sitzung gruppenSitzung : (List<Sitzung>) gruppenSitzungen) {
                            controller.putStatus(controller.klienten.get(gruppenSitzung.KlientId.intValue()).externalId, gruppenSitzung.Status);
                        }
                    } else {
                        for (int i = 0; i < controller.klienten.size(); i++) {
                            controller.putStatus(controller.klienten.valueAt(i).externalId, controller.sitzung.Status);
                        }
                    }
                }
                // The lock map is emptied first, so a Modus without any matching plan value ends
                // up with no entry rather than an old one.
                MultiActionListener sperren = controller.planwertSperre;
                ((HashMap) sperren.target).clear();
                // The view model is built from controller.sitzung, which at this point is either
                // the new or the loaded Sitzung.
                PlanValueTarget target = controller.createViewModel(controller.sitzung, false, controller.klienten, null);
                if (target != null) {
                    // the first matching Planwert of each Modus decides whether its fields are locked
                    for (SessionPlanValueSource source : (List<SessionPlanValueSource>) LazyInstanceHolder.lazyInstance.getValue()) {
                        PlanwertUpdater updater = controller.helper;
                        SitzungPlanwertModus modus = source.getMode();
                        SitzungPlanwertMerkmal merkmal = SitzungPlanwertMerkmal.ALL;
                        SitzungPlanwertValue value = null;
                        // A Planwert whose Modus and Merkmal match but that yields no value for
                        // the target is skipped, and the search goes on to the next one.
                        Iterator iterator = ((List) ((Lazy) updater.planwerte).getValue()).iterator();
                        while (iterator.hasNext()) {
                            SitzungPlanwert planwert = (SitzungPlanwert) iterator.next();
                            if (SitzungPlanwertModus.getById(planwert.Modus) != modus || !PlanwertUpdater.hasMatchingId(planwert, merkmal)) {
                                continue;
                            }
                            value = PlanwertUpdater.findMatchingValue(target, planwert);
                            if (value != null) {
                                break;
                            }
                        }
                        // Stores true only for FeldSperren 1; any other value stores an unlocked
                        // entry for the Modus.
                        if (value != null) {
                            sperren.putPlanwertModus(source.getMode(), value.FeldSperren == 1);
                        }
                    }
                }
                refreshAll();
            }

            // The bottom-bar layout depends on Option_EinsatzBestaetigenWischen (default off).
            // setupBottomBar only uses the layout when it first creates the stop-watch buttons.
            if (AppServices.deviceConfig.isOptionEnabled(DeviceConfig.Option_EinsatzBestaetigenWischen, false)) {
                setupBottomBar(R.layout.bottom_bar_3buttons_swipe);
            } else {
                setupBottomBar(R.layout.bottom_bar_einsatz);
            }
            updateTitleAndBottomBar();
        }

        // These two calls run even when the Intent carries no Klient list.
        setRefreshing(false);

        super.initContent();
    }

    public final void bindFragments() {
        // Finds every page again by its container tag. Callers run this before touching page
        // fields because the fragment manager may have recreated the fragments. A page field keeps
        // its earlier value when its container is not found.
        viewPager = (ViewPager) super.findViewById(R.id.viewpager);

        if (viewPager == null) {
            return;
        }

        // The tablet containers hold several pages each: 10 has Klienten, Teilnehmer, Zeit and
        // Zusaetze; 11 has Sitzung and Leistungen; 12, 13 and 14 hold one page each.
        if (isTablet) {
            tabletTeilnehmerFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 10));
            tabletBeratungFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 11));
            tabletDateiablageFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 12));
            tabletZieleFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 13));
            tabletUnterschriftFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 14));

            if (tabletTeilnehmerFragment != null) {
                klientenTab = (SitzungEditKlienten) tabletTeilnehmerFragment.findChildFragment(R.id.sitzung_edit_klienten);
                teilnehmerPage = (SitzungEditTeilnehmer) tabletTeilnehmerFragment.findChildFragment(R.id.sitzung_edit_teilnehmer);
                zeitPage = (SitzungEditZeit) tabletTeilnehmerFragment.findChildFragment(R.id.sitzung_edit_zeit);
                zusaetzePage = (SitzungEditZusaetze) tabletTeilnehmerFragment.findChildFragment(R.id.sitzung_edit_zusaetze);
            }

            if (tabletBeratungFragment != null) {
                sitzungPage = (SitzungEditSitzung) tabletBeratungFragment.findChildFragment(R.id.sitzung_edit_sitzung);
                leistungenPage = (SitzungEditLeistungen) tabletBeratungFragment.findChildFragment(R.id.sitzung_edit_leistungen);
            }
            if (tabletZieleFragment != null) {
                zielePage = (SitzungEditZiele) tabletZieleFragment.findChildFragment(R.id.sitzung_edit_ziele);
            }
            if (tabletUnterschriftFragment != null) {
                unterschriftPage = (SitzungEditUnterschrift) tabletUnterschriftFragment.findChildFragment(R.id.sitzung_edit_unterschrift);
            }
            if (tabletDateiablageFragment != null) {
                dateiablagePage = (SitzungEditDateiablage) tabletDateiablageFragment.findChildFragment(R.id.sitzung_edit_dateiablage);
            }
        } else {
            // The phone containers hold one page each, with the indices fixed in onCreate: 0
            // Klienten, 1 Teilnehmer, 2 Zeit, 3 Zusaetze, 4 Sitzung, 5 Dateiablage, 6 Leistungen,
            // 7 Ziele, 8 Unterschrift.
            klientenFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 0));
            if (klientenFragment != null) {
                klientenTab = (SitzungEditKlienten) klientenFragment.findChildFragment(R.id.sitzung_edit_klienten);
            }
            teilnehmerFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 1));
            if (teilnehmerFragment != null) {
                teilnehmerPage = (SitzungEditTeilnehmer) teilnehmerFragment.findChildFragment(R.id.sitzung_edit_teilnehmer);
            }
            zeitFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 2));
            if (zeitFragment != null) {
                zeitPage = (SitzungEditZeit) zeitFragment.findChildFragment(R.id.sitzung_edit_zeit);
            }
            zusaetzeFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 3));
            if (zusaetzeFragment != null) {
                zusaetzePage = (SitzungEditZusaetze) zusaetzeFragment.findChildFragment(R.id.sitzung_edit_zusaetze);
            }
            sitzungFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 4));
            if (sitzungFragment != null) {
                sitzungPage = (SitzungEditSitzung) sitzungFragment.findChildFragment(R.id.sitzung_edit_sitzung);
            }
            dateiablageFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 5));
            if (dateiablageFragment != null) {
                dateiablagePage = (SitzungEditDateiablage) dateiablageFragment.findChildFragment(R.id.sitzung_edit_dateiablage);
            }
            leistungenFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 6));
            if (leistungenFragment != null) {
                leistungenPage = (SitzungEditLeistungen) leistungenFragment.findChildFragment(R.id.sitzung_edit_leistungen);
            }
            zieleFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 7));
            if (zieleFragment != null) {
                zielePage = (SitzungEditZiele) zieleFragment.findChildFragment(R.id.sitzung_edit_ziele);
            }
            unterschriftFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                    FormTabPagerAdapter.switcherTag(R.id.viewpager, 8));
            if (unterschriftFragment != null) {
                unterschriftPage = (SitzungEditUnterschrift) unterschriftFragment.findChildFragment(R.id.sitzung_edit_unterschrift);
            }
        }
    }

    @Override
    public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1010) {
                refreshAll();
                // resultCode is set before onConfirm because onConfirm only validates and returns
                // the Sitzung id when the code is RESULT_OK or the activity is in stop-watch mode.
                this.resultCode = RESULT_OK;
                if (onConfirm()) {
                    finish();
                }

            } else if (requestCode == 6645) {
                DocumentAttachments.attachFromIntent(data, this);
                return;
            }
        }

        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Saved state is dropped only after onConfirm. A destroy caused by a configuration
        // change keeps it for restoring.
        if (exitRequested) {
            clearSavedState();
        }
    }

    /**
     * The IN_PARAM_SITZUNG_STOP_WATCH extra fixes this for the activity's lifetime. Only
     * startEditSitzung sets it, so a new Sitzung from startNewSitzung is never in stop-watch mode.
     */
    public final boolean isStopWatchMode() {
        return getIntent().getBooleanExtra("IN_PARAM_SITZUNG_STOP_WATCH", false);
    }

    /**
     * Copies values from each page whose view exists into controller.sitzung. Pages without a view
     * are skipped, so their fields keep what the Sitzung already had.
     */
    public final void collectFormData() {
        bindFragments();

        if (klientenTab != null && klientenTab.isViewCreated()) {
            SitzungEditKlienten klienten = klientenTab;
            Sitzung sitzung = SitzungEditController.getInstance().sitzung;
            if (sitzung != null) {
                // A participant count of 1 or less is stored as Gruppe 0. Example: 1 gives 0, and
                // 4 gives 4.
                sitzung.Gruppe = klienten.teilnehmerPicker.getValue() <= 1 ? 0 : klienten.teilnehmerPicker.getValue();
            }
        }
        if (zeitPage != null && zeitPage.isViewCreated()) {
            zeitPage.writeToSitzung(SitzungEditController.getInstance().sitzung);
        }
        if (teilnehmerPage != null && teilnehmerPage.isViewCreated()) {
            teilnehmerPage.copyFieldsTo(SitzungEditController.getInstance().sitzung);
        }
        if (sitzungPage != null && sitzungPage.isViewCreated()) {
            sitzungPage.copyToSitzung(SitzungEditController.getInstance().sitzung);
        }
        if (zusaetzePage != null && zusaetzePage.isViewCreated()) {
            zusaetzePage.applySpinnerValues(SitzungEditController.getInstance().sitzung);
        }
        if (zielePage != null && zielePage.isViewCreated()) {
            zielePage.copyElementsToSession(SitzungEditController.getInstance().sitzung);
        }
    }

    @Override
    public final boolean canLeave() {
        return !isStopWatchMode();
    }

    /**
     * Returns the Bausteine of one type that fit the choices currently shown. A throw-away Sitzung
     * takes the unsaved Zusaetze and Sitzung page values, and the Baustein group filter matches
     * against those values. sitzungPage must be bound, because unlike zusaetzePage it is used
     * without a null check.
     */
    public final MyArrayList loadBausteine(ConsilBausteinTyp typ) {
        bindFragments();

        Sitzung tempSitzung = new Sitzung();
        if (zusaetzePage != null) {
            zusaetzePage.applySpinnerValues(tempSitzung);
        }
        sitzungPage.copyToSitzung(tempSitzung);

        // With the program flag set, BeratungId comes from the Fallart of the first Klient, in key
        // order of controller.klienten, that has a Beratung.
        if (AppContext.sessionsModule.resolveProgramFlag()) {
            SparseArray<StringValue> mKlienten = SitzungEditController.getInstance().klienten;
            for (int i = 0, mKlientenSize = mKlienten.size(); i < mKlientenSize; i++) {
                StringValue v = mKlienten.valueAt(i);
                Beratung baer = SitzungEditController.getInstance().beratungen.get(v.externalId);
                if (baer != null) {
                    tempSitzung.BeratungId = baer.Fallart;
                    break;
                }
            }
        }

        MyArrayList result = new MyArrayList<>();
        int kontaktArt = tempSitzung.KontaktArt;
        int interaktion = tempSitzung.Interaktion;
        int setting = tempSitzung.Setting;
        int teilnGrund = tempSitzung.TeilnGrund;
        int hilfeOrt = tempSitzung.HilfeOrt;
        Integer beratungId = tempSitzung.BeratungId;
        ArrayList<Integer> merkmale = tempSitzung.Merkmale;
        ArrayList filtered = new ArrayList<>();
        HashMap gruppen = AppServices.consilBausteinGruppeFilter.collectMatchingGroups(typ, kontaktArt, interaktion, setting, teilnGrund, hilfeOrt, beratungId, merkmale);
        // Any type not listed here yields an empty list.
        List<ConsilBaustein> bausteine = typ == ConsilBausteinTyp.SitzungKontaktArt ? DaoHolderMain.consilBausteinSitzungKontaktArtDao.findAll()
                : typ == ConsilBausteinTyp.SitzungInteraktion ? DaoHolderMain.consilBausteinSitzungInteraktionDao.findAll()
                : typ == ConsilBausteinTyp.SitzungSetting ? DaoHolderMain.consilBausteinSitzungSettingDao.findAll()
                : typ == ConsilBausteinTyp.SitzungOrt ? DaoHolderMain.consilBausteinSitzungOrtDao.findAll()
                : typ == ConsilBausteinTyp.SitzungInhalt ? DaoHolderMain.consilBausteinSitzungInhaltDao.findAll()
                : typ == ConsilBausteinTyp.SitzungTeilnahmeGrund ? DaoHolderMain.consilBausteinSitzungTeilnahmeGrundDao.findAll()
                : typ == ConsilBausteinTyp.SitzungFallart ? DaoHolderMain.consilBausteinSitzungFallartDao.findAll() : new ArrayList<>();
        // A Baustein without a GruppeId always passes; one with a GruppeId passes only when that
        // group is among the matching groups. Example: given three Bausteine with GruppeId null, 4
        // and 7 and matching groups {4}, the first two are kept.
        for (ConsilBaustein baustein : bausteine) {
            Integer gruppeId = baustein.GruppeId;
            if (gruppeId == null) {
                filtered.add(baustein);
                continue;
            }
            if (gruppen.containsKey(gruppeId)) {
                filtered.add(baustein);
            }
        }
        // Except for SitzungInhalt, a non-empty result starts with the rootStandard entry of the
        // interaction catalog. An empty result stays empty and gets no such entry.
        if (typ != ConsilBausteinTyp.SitzungInhalt && filtered.size() > 0) {
            filtered.add(0, (ConsilBaustein) AppServices.consilBausteinSitzungInteraktionCatalog.rootStandard);
        }
        result.addAll(filtered);
        return result;
    }

    @Override
    public final void loadFilterSettings(boolean reset) {
        List select = AppServices.userSettings.getListSettingOrDefault(UserSetting.UserSettingType.SitzungEditZielFilterTyp, new MyArrayList<>());
        MyArrayList<Integer> result = new MyArrayList<>();
        result.addAll(select);
        SitzungEditController.getInstance().savedList = result;
    }

    @Override
    public final void saveFilterSettings() {
        AppServices.userSettings.saveListSetting(UserSetting.UserSettingType.SitzungEditZielFilterTyp, SitzungEditController.getInstance().savedList);
    }

    /**
     * Saves without showing errors. On success it replaces controller.sitzung with the stored
     * record for firstSavedId and refreshes its signs and Beratung. It returns only the save
     * result, and a missing record keeps the current Sitzung.
     */
    public final boolean reloadSitzung() {
        boolean result = false;
        if (validateSitzung(false)) {
            result = true;
            SitzungEditController controller = SitzungEditController.getInstance();
            Integer firstSavedId = controller.firstSavedId;
            if (firstSavedId != null) {
                Sitzung loaded = AppServices.sitzungDao.findByExtId(firstSavedId);
                if (loaded != null) {
                    controller.sitzung = loaded;
                    controller.updateSignsAndBeratung();
                }
            }
        }
        return result;
    }

    @Override
    public final boolean onConfirm() {
        Intent intent = new Intent();
        if (resultCode == RESULT_OK || isStopWatchMode()) {
            if (!isReadOnly()) {
                if (!validateSitzung(true)) {
                    return false;
                }
                if (SitzungEditController.getInstance().sitzung != null) {
                    intent.putExtra("IN_PARAM_SITZUNG_INDEX", SitzungEditController.getInstance().sitzung.externalId);
                }
                // In stop-watch mode, a successful save always reports RESULT_OK.
                if (isStopWatchMode()) {
                    resultCode = RESULT_OK;
                }
            }
        }
        setActivityResult(resultCode, intent);
        // Marks the exit so that onDestroy drops the saved state.
        exitRequested = true;
        return true;
    }

    /**
     * Reloads every Zusaetze spinner except the one whose type changed. Unless that type was
     * SitzungInhalt, it then keeps only the checked Inhalt items that still appear in the newly
     * filtered list. Example: checked {3, 8} with filtered Inhalte {3, 5} leaves only 3 checked.
     */
    public final void filterBausteine(ConsilBausteinTyp notFilterType) {
        if (zusaetzePage != null && zusaetzePage.isViewCreated()) {
            zusaetzePage.reloadSpinnersExcept(notFilterType);
        }
        if (sitzungPage != null && sitzungPage.isViewCreated()) {
            SitzungEditSitzung sitzung = sitzungPage;
            ConsilBausteinTyp inhaltTyp = ConsilBausteinTyp.SitzungInhalt;
            if (notFilterType != inhaltTyp) {
                ArrayList checked = new MyArrayList<>();
                MyArrayList inhalte = new MyArrayList<>();
                inhalte.addAll(((SitzungEdit) sitzung.getActivity()).loadBausteine(inhaltTyp));
                for (Integer id : sitzung.kategorienView.getCheckedItemsInteger()) {
                    if (inhalte.find(id) != null) {
                        checked.add(id);
                    }
                }
                sitzung.kategorienView.setCheckedItems(checked);
            }
        }
    }

    /**
     * Pulls the form into the Sitzung and runs the plan-value update for a single Merkmal against
     * a fresh view model. It then reloads all visible pages so they show the changed values.
     */
    public final void applyPlanwertMerkmal(SitzungPlanwertMerkmal merkmal) {
        collectFormData();
        SparseArray klienten = SitzungEditController.getInstance().klienten;
        PlanValueTarget target = SitzungEditController.getInstance().createViewModel(SitzungEditController.getInstance().sitzung, false, klienten, new RunnableDispatcher3(this, 13));
        SitzungEditController.getInstance().helper.processChanges(target, merkmal, new ConfigurationDispatcher(11));
        refreshAll();
    }

    /**
     * Returns true without saving when there is no Sitzung. Otherwise it needs at least one active
     * Klient and, with the program flag set, one Beratung per active Klient. Either failed check
     * shows a toast whatever showErrors says. The Klienten, Zeit, Teilnehmer and Sitzung pages
     * must be bound because they are read without null checks; Zusaetze and Ziele are optional.
     * The result is that of controller.save.
     */
    public final boolean validateSitzung(boolean showErrors) {
        boolean result = true;
        if (SitzungEditController.getInstance().sitzung != null) {
            if (SitzungEditController.getInstance().countActiveKlienten() < 1) {
                displayToast(1, getString(R.string.warning_sitzung_edit_klient));
                return false;
            }
            if (AppContext.sessionsModule.resolveProgramFlag()
                    && SitzungEditController.getInstance().beratungen.size() < SitzungEditController.getInstance().countActiveKlienten()) {
                displayToast(1, getString(R.string.warning_sitzung_edit_beratung));
                return false;
            }

            bindFragments();
            SitzungEditKlienten klienten = klientenTab;
            Sitzung sitzung = SitzungEditController.getInstance().sitzung;
            if (sitzung != null) {
                // Same Gruppe rule as in collectFormData, but here the page values are copied
                // without checking isViewCreated.
                sitzung.Gruppe = klienten.teilnehmerPicker.getValue() > 1 ? klienten.teilnehmerPicker.getValue() : 0;
            }

            zeitPage.writeToSitzung(SitzungEditController.getInstance().sitzung);

            teilnehmerPage.copyFieldsTo(SitzungEditController.getInstance().sitzung);
            sitzungPage.copyToSitzung(SitzungEditController.getInstance().sitzung);
            if (zusaetzePage != null) {
                zusaetzePage.applySpinnerValues(SitzungEditController.getInstance().sitzung);
            }
            if (zielePage != null) {
                zielePage.copyElementsToSession(SitzungEditController.getInstance().sitzung);
            }

            result = SitzungEditController.getInstance().save(showErrors);
        }

        return result;
    }

    /**
     * Does nothing unless isStationaerOrSet holds. It rebuilds the bottom bar and, in stop-watch
     * mode, shows the status and a time as the subtitle: the start time for geplant, Anfahrt and
     * begonnen, and Datum plus Dauer for durchgefuehrt. Example: Datum 09:30 with Dauer 45 shows
     * 10:15.
     */
    public final void updateTitleAndBottomBar() {
        if (EinsatzRules.isStationaerOrSet(null)) {
            if (AppServices.deviceConfig.isOptionEnabled(DeviceConfig.Option_EinsatzBestaetigenWischen, false)) {
                setupBottomBar(R.layout.bottom_bar_3buttons_swipe);
            } else {
                setupBottomBar(R.layout.bottom_bar_einsatz);
            }
            // Without a Sitzung, only the generic title is set.
            if (SitzungEditController.getInstance().sitzung == null) {
                setTitleOnly(getString(R.string.mainfrm_sitzungen));
                return;
            }

            if (isStopWatchMode()) {
                String title = getString(R.string.mainfrm_sitzungen);
                String subTitle = "", time = "";

                if (SitzungEditController.getInstance().sitzung.isGeplant()) {
                    subTitle = getString(R.string.einsatz_status_geplant);
                    time = TextFormatUtils.formatTimeOnly(SitzungEditController.getInstance().sitzung.Datum, false) + " " + getString(R.string.time_unit);

                } else if (SitzungEditController.getInstance().sitzung.isAnfahrt()) {
                    subTitle = getString(R.string.einsatz_status_anfahrt);
                    time = TextFormatUtils.formatTimeOnly(SitzungEditController.getInstance().sitzung.Datum, false) + " " + getString(R.string.time_unit);

                } else if (SitzungEditController.getInstance().sitzung.isBegonnen()) {
                    subTitle = getString(R.string.einsatz_status_begonnen);
                    time = TextFormatUtils.formatTimeOnly(SitzungEditController.getInstance().sitzung.Datum, false) + " " + getString(R.string.time_unit);

                } else if (SitzungEditController.getInstance().sitzung.isDurchgefuehrt()) {
                    subTitle = getString(R.string.einsatz_status_beendet);
                    MyDateTime endTime = new MyDateTime(SitzungEditController.getInstance().sitzung.Datum);
                    endTime.addMinutes(SitzungEditController.getInstance().sitzung.Dauer);
                    time = TextFormatUtils.formatTimeOnly(endTime, false) + " " + getString(R.string.time_unit);
                }

                setTitleAndSubtitleText(title, subTitle + " " + time);
            }
        }
    }

    /**
     * A read-only editor hides the bar. In stop-watch mode the buttons are created once and
     * relabelled on each call until the Sitzung is durchgefuehrt; after that the bar is left as it
     * is. The normal editor gets cancel and apply buttons, created once.
     */
    public final void setupBottomBar(int layout) {
        if (isReadOnly()) {
            setViewVisibility(R.id.bottom_bar, View.GONE);
            return;
        }

        if (isStopWatchMode()) {
            if (!isReadOnly() && !SitzungEditController.getInstance().sitzung.isDurchgefuehrt()) {
                if (bottomRightButton == null) {
                    setupBottomBar(R.string.sitzung_edit_absagen, R.string.ok, layout);

                    bottomLeftButton = (TextView) findViewById(R.id.bottombar_button_left);
                    bottomRightButton = (TextView) findViewById(R.id.bottombar_button_right);

                    TextView buttonMiddle = (TextView) findViewById(R.id.bottombar_button_middle);

                    buttonMiddle.setVisibility(View.GONE);
                    bottomLeftButton.setVisibility(View.GONE);

                    setViewVisibility(R.id.bottom_bar, View.VISIBLE);
                }

                // The label follows the status: geplant and Anfahrt both lead to Beginn, begonnen
                // and durchgefuehrt lead to Ende, and any other status keeps Anfahrt.
                String text = getString(R.string.sitzung_edit_anfahrt);
                if (SitzungEditController.getInstance().sitzung.isGeplant()) {
                    text = getString(R.string.sitzung_edit_beginn);
                } else if (SitzungEditController.getInstance().sitzung.isAnfahrt()) {
                    text = getString(R.string.sitzung_edit_beginn);
                } else if (SitzungEditController.getInstance().sitzung.isBegonnen() || SitzungEditController.getInstance().sitzung.isDurchgefuehrt()) {
                    text = getString(R.string.sitzung_edit_ende);
                }

                // The left button is hidden and then shown again with the Absagen text, so it ends
                // up visible and enabled.
                bottomLeftButton.setVisibility(View.GONE);
                bottomRightButton.setVisibility(View.VISIBLE);
                bottomRightButton.setText(text);
                bottomLeftButton.setText(getString(R.string.sitzung_edit_absagen));
                bottomLeftButton.setEnabled(true);
                bottomLeftButton.setVisibility(View.VISIBLE);
                return;
            }
        } else if (bottomRightButton == null) {
            setBottomButtons(R.string.cancel, R.string.apply);
            bottomRightButton = (TextView) findViewById(R.id.bottombar_button_right);

            setViewVisibility(R.id.bottom_bar, View.VISIBLE);
        }
    }

    @Override
    public void onClickBottomButtonLeft(View v) {
        if (isStopWatchMode()) {
            Sitzung actSitzung = SitzungEditController.getInstance().sitzung;

            Intent intent = new Intent(this, SitzungAbsagen.class);
            intent.putExtra("IN_PARAM_SITZUNG_ID", actSitzung.externalId);
            intent.putExtra("IN_PARAM_READONLY", false);
            startActivityWithRequestCode(1010, intent);

        } else {
            super.onClickBottomButtonLeft(v);
        }
    }

    @Override
    public void onClickBottomButtonRight(View v) {
        if (isStopWatchMode()) {
            if (SitzungEditController.getInstance().sitzung != null) {

                SitzungEditController.getInstance().sitzung.isGeplant();
                if (SitzungEditController.getInstance().sitzung.isGeplant() || SitzungEditController.getInstance().sitzung.isAnfahrt()) {

                    // A start only happens when no other Einsatz is running. Otherwise nothing
                    // changes, but auto logout is still blocked below.
                    if (AppServices.einsatzDao.findStartedEinsatz(this) == null) {
                        updateVisibility(true, Global.speechAssistantManager, this);

                        MyDateTime.getCurrentDateTime();
                        // The start time comes from getEffectiveDateTime with the Sitzung's
                        // Fahrzeit. It is written through setVorbelegungDurchfuehrung before the
                        // absence and overlap checks run.
                        MyDateTime beginn = EinsatzRules.getEffectiveDateTime(SitzungEditController.getInstance().sitzung.Fahrzeit);
                        SitzungEditController.getInstance().sitzung.setVorbelegungDurchfuehrung(beginn);

                        // Both checks must pass. On success, the Zeit, Zusaetze and Teilnehmer
                        // pages reload, the Sitzung is saved, an alert is scheduled and the title
                        // updates. On failure the Sitzung, and for a group every Klient, goes back
                        // to geplant and is saved.
                        if (SitzungEditController.getInstance().checkAbwesenheit(SitzungEditController.getInstance().sitzung, false)
                                && SitzungEditController.getInstance().checkUeberschneidung(SitzungEditController.getInstance().sitzung, false)) {

                            bindFragments();
                            if (zeitPage != null && zeitPage.isViewCreated()) {
                                zeitPage.onViewReady();
                            }
                            if (zusaetzePage != null && zusaetzePage.isViewCreated()) {
                                zusaetzePage.onViewReady();
                            }
                            if (teilnehmerPage != null && teilnehmerPage.isViewCreated()) {
                                teilnehmerPage.onViewReady();
                            }

                            saveSitzung();
                            Sitzung sitzung = SitzungEditController.getInstance().sitzung;

                            // The alert is scheduled with true on start and false on end, each
                            // time with the current Dauer and start date-time.
                            if (sitzung != null) {
                                VivendiAlert.scheduleAlert(true, sitzung.Dauer, sitzung.Datum.getDateTime(), sitzung.toString(), this);
                            }

                            updateTitleAndBottomBar();
                        } else {
                            SitzungEditController.getInstance().sitzung.Status = SitzungStatus.getGeplant();
                            if (SitzungEditController.getInstance().sitzung.isGruppenSitzung()) {
                                for (Integer klientId : SitzungEditController.getInstance().statusByKlient.keySet()) {
                                    SitzungEditController.getInstance().putStatus(klientId, SitzungStatus.getGeplant());
                                }
                            }

                            saveSitzung();
                        }
                    }

                    // Auto logout stays blocked while the Sitzung runs. It is only released after
                    // the Sitzung is ended in the begonnen branch.
                    AutoLogoutManager.setPermaBlocked(true);
                    AutoLogoutManager.stopMonitoring();
                    return;
                }

                if (SitzungEditController.getInstance().sitzung.isBegonnen()) {
                    updateVisibility(true, Global.speechAssistantManager, this);
                    MyDateTime now = MyDateTime.getCurrentDateTime();
                    // With isVereinfachteReg, the recorded times stay unchanged. Otherwise, when
                    // now is after Datum, Datum is replaced by now; when it is not, Dauer becomes
                    // the minutes from Datum to now. Both of these paths store now as KARENZ_TIME.
                    if (!(SitzungEditController.getInstance().sitzung.isBegonnen()
                            && EinsatzRules.isVereinfachteReg())) {
                        if (now.afterTime(SitzungEditController.getInstance().sitzung.Datum)) {
                            SitzungEditController.getInstance().sitzung.Datum.setDateTime(now);
                            AppServices.appState.setValue("KARENZ_TIME", new MyDateTime(now));
                        } else {
                            Zeitraum time = new Zeitraum(SitzungEditController.getInstance().sitzung.Datum, now);
                            SitzungEditController.getInstance().sitzung.Dauer = time.getDauerMinuten();
                            AppServices.appState.setValue("KARENZ_TIME", new MyDateTime(now));
                        }
                    }
                    SitzungEditController.getInstance().sitzung.Status = SitzungStatus.getDurchgefuehrt();
                    // For a group, only Klienten whose status is still begonnen are moved to
                    // durchgefuehrt; every other status is kept.
                    if (SitzungEditController.getInstance().sitzung.isGruppenSitzung()) {
                        Map status = SitzungEditController.getInstance().statusByKlient;
                        for (Integer klientId : (Set<Integer>) status.keySet()) {
                            if (status.containsKey(klientId) && SitzungStatus.isBegonnen((Integer) status.get(klientId))) {
                                SitzungEditController.getInstance().putStatus(klientId, SitzungStatus.getDurchgefuehrt());
                            }
                        }
                    }

                    SitzungEditController.getInstance().sitzung.setHDZ();

                    bindFragments();
                    if (zeitPage != null && zeitPage.isViewCreated()) {
                        zeitPage.onViewReady();
                    }
                    if (zusaetzePage != null && zusaetzePage.isViewCreated()) {
                        zusaetzePage.onViewReady();
                    }
                    saveSitzung();

                    Sitzung sitzung = SitzungEditController.getInstance().sitzung;

                    if (sitzung != null) {
                        VivendiAlert.scheduleAlert(false, sitzung.Dauer, sitzung.Datum.getDateTime(), sitzung.toString(), this);
                    }

                    // resultCode is set so that onConfirm validates the Sitzung and returns its
                    // id.
                    resultCode = RESULT_OK;
                    // If onConfirm does not allow finishing, the status goes back to Begonnen so the
                    // Sitzung can be ended again.
                    boolean finishActivity = onConfirm();
                    if (finishActivity) {
                        finish();
                    } else {
                        SitzungEditController.getInstance().sitzung.Status = SitzungStatus.getBegonnen();
                        if (zusaetzePage != null && zusaetzePage.isViewCreated()) {
                            zusaetzePage.onViewReady();
                        }

                    }
                    // Runs whether or not onConfirm let the activity finish.
                    AutoLogoutManager.setPermaBlocked(false);
                }
            }
        } else {
            super.onClickBottomButtonRight(v);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Saved state is cleared on a fresh start and restored into the controller otherwise, in
        // both cases before super.onCreate.
        if (savedInstanceState == null) {
            clearSavedState();
        } else {
            SitzungEditController.getInstance().restoreState(this);
        }

        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.sitzung_edit);
        setTitleOnly(getString(R.string.mainfrm_sitzungen));

        int tabCount;
        Intent intent = getIntent();
        signsReadOnly = intent.getBooleanExtra("IN_PARAM_SITZUNG_SIGN_READONLY", false);
        // The tablet layout is chosen only for a tablet in landscape, so rotating the same device
        // switches between the two tab sets.
        isTablet = isTablet() && isLandscape();

        viewPager = (ViewPager) super.findViewById(R.id.viewpager);

        if (viewPager != null) {
            Vector<ContainerFragment> tabs = new Vector<>();

            // Each tab first looks for a fragment that the fragment manager already holds under
            // its tag and only creates a new one when none exists. This way a recreated activity
            // keeps its existing pages.
            if (isTablet) {
                tabletTeilnehmerFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 10));
                if (tabletTeilnehmerFragment == null) {
                    tabletTeilnehmerFragment = ContainerFragment.newInstance(10, R.layout.sitzung_edit_tablet_tab1, getString(R.string.sitzung_edit_sitzung_tab_title));
                }

                tabletBeratungFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 11));
                if (tabletBeratungFragment == null) {
                    tabletBeratungFragment = ContainerFragment.newInstance(11, R.layout.sitzung_edit_tablet_tab2, getString(R.string.sitzung_edit_beratungsinhalt_tab_title));
                }

                tabs.add(tabletTeilnehmerFragment);
                tabs.add(tabletBeratungFragment);

                // Optional tablet tabs: Ziele when Easyplan goals are active; Unterschrift when
                // the signature field is active and the signature module flag is set; Dateiablage
                // when file storage is on and its layout field is missing or active.
                if (SessionAccessFilter.isEasyplanGoalsActive()) {
                    tabletZieleFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                            FormTabPagerAdapter.switcherTag(R.id.viewpager, 13));
                    if (tabletZieleFragment == null) {
                        String title = MyActivityUIHelper.getLayoutFeldLabel(LayoutFeldType.SitzungEasyplanZiele, getString(R.string.sitzung_edit_ziele));
                        tabletZieleFragment = ContainerFragment.newInstance(13, R.layout.sitzung_edit_phone_tab_ziele, title);
                    }
                    tabs.add(tabletZieleFragment);
                }

                if (SessionAccessFilter.isSignatureFieldActive() && AppContext.signaturesModule.isFlagSet()) {
                    tabletUnterschriftFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                            FormTabPagerAdapter.switcherTag(R.id.viewpager, 14));
                    if (tabletUnterschriftFragment == null) {
                        String title = MyActivityUIHelper.getLayoutFeldLabel(LayoutFeldType.SitzungUnterschrift, getString(R.string.sitzung_edit_unterschrift));
                        tabletUnterschriftFragment = ContainerFragment.newInstance(14, R.layout.sitzung_edit_phone_tab_unterschrift, title);
                    }
                    tabs.add(tabletUnterschriftFragment);
                }

                if (AppContext.fileStorageModule.isFlagSet()) {
                    LayoutFeld dateiField = AppServices.layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungDateiablage, null);
                    if (dateiField == null || dateiField.isActive()) {
                        tabletDateiablageFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                                FormTabPagerAdapter.switcherTag(R.id.viewpager, 12));
                        if (tabletDateiablageFragment == null) {
                            String title = MyActivityUIHelper.getLayoutFeldLabel(LayoutFeldType.SitzungDateiablage, getString(R.string.sitzung_edit_dateiablage));
                            tabletDateiablageFragment = ContainerFragment.newInstance(12, R.layout.sitzung_edit_tablet_tab_dateiablage, title);
                        }
                        tabs.add(tabletDateiablageFragment);
                    }
                }
            } else {
                // The tab order on phones is Klienten, Teilnehmer, Zeit, optional Zusaetze,
                // Sitzung and Leistungen, then optional Ziele, Unterschrift and Dateiablage. This
                // differs from the index order of 0 to 8.
                klientenFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 0));
                if (klientenFragment == null) {
                    klientenFragment = ContainerFragment.newInstance(0, R.layout.sitzung_edit_phone_tab1, getString(R.string.sitzung_edit_teilnehmer_klient));
                }

                teilnehmerFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 1));
                if (teilnehmerFragment == null) {
                    teilnehmerFragment = ContainerFragment.newInstance(1, R.layout.sitzung_edit_phone_tab2, getString(R.string.sitzung_edit_teilnehmer));
                }
                zeitFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 2));
                if (zeitFragment == null) {
                    zeitFragment = ContainerFragment.newInstance(2, R.layout.sitzung_edit_phone_tab3, getString(R.string.sitzung_edit_zeit));
                }
                zusaetzeFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 3));
                if (zusaetzeFragment == null) {
                    zusaetzeFragment = ContainerFragment.newInstance(3, R.layout.sitzung_edit_phone_tab6, getString(R.string.sitzung_edit_zusaetze));
                }
                sitzungFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 4));
                if (sitzungFragment == null) {
                    sitzungFragment = ContainerFragment.newInstance(4, R.layout.sitzung_edit_phone_tab4, getString(R.string.sitzung_edit_sitzung));
                }
                leistungenFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                        FormTabPagerAdapter.switcherTag(R.id.viewpager, 6));
                if (leistungenFragment == null) {
                    leistungenFragment = ContainerFragment.newInstance(6, R.layout.sitzung_edit_phone_tab5, getString(R.string.sitzung_edit_leistungen));
                }

                tabs.add(klientenFragment);
                tabs.add(teilnehmerFragment);
                tabs.add(zeitFragment);

                // counts the hidden fields of the Zusaetze tab
                tabCount = 0;
                // Every field except SitzungTeilnahmeGrund counts only when it exists and is
                // inactive; TeilnahmeGrund also counts when it is missing. The tab is left out
                // only when all six are hidden, for example when all six fields exist and are
                // inactive.
                SyncDao layoutFeldDao = AppServices.layoutFeldDao;
                LayoutFeld rootField = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungOrt, null);
                if (rootField != null) {
                    if (!rootField.isActive()) tabCount++;
                }

                rootField = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungKontaktForm, null);
                if (rootField != null) {
                    if (!rootField.isActive()) tabCount++;
                }

                rootField = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungInteraktion, null);
                if (rootField != null) {
                    if (!rootField.isActive()) tabCount++;
                }

                rootField = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungTeilnahmeGrund, null);
                if (rootField == null || !rootField.isActive()) {
                    tabCount++;
                }

                rootField = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungSetting, null);
                if (rootField != null) {
                    if (!rootField.isActive()) tabCount++;
                }

                rootField = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungStatus, null);
                if (rootField != null) {
                    if (!rootField.isActive()) tabCount++;
                }

                if (tabCount < 6) {
                    tabs.add(zusaetzeFragment);
                }

                tabs.add(sitzungFragment);
                tabs.add(leistungenFragment);
                if (SessionAccessFilter.isEasyplanGoalsActive()) {
                    zieleFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                            FormTabPagerAdapter.switcherTag(R.id.viewpager, 7));
                    if (zieleFragment == null) {
                        String title = MyActivityUIHelper.getLayoutFeldLabel(LayoutFeldType.SitzungEasyplanZiele, getString(R.string.sitzung_edit_ziele));
                        zieleFragment = ContainerFragment.newInstance(7, R.layout.sitzung_edit_phone_tab_ziele, title);
                    }
                    tabs.add(zieleFragment);
                }
                if (SessionAccessFilter.isSignatureFieldActive() && AppContext.signaturesModule.isFlagSet()) {
                    unterschriftFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                            FormTabPagerAdapter.switcherTag(R.id.viewpager, 8));
                    if (unterschriftFragment == null) {
                        String title = MyActivityUIHelper.getLayoutFeldLabel(LayoutFeldType.SitzungUnterschrift, getString(R.string.sitzung_edit_unterschrift));
                        unterschriftFragment = ContainerFragment.newInstance(8, R.layout.sitzung_edit_phone_tab_unterschrift, title);
                    }
                    tabs.add(unterschriftFragment);
                }

                if (AppContext.fileStorageModule.isFlagSet()) {
                    LayoutFeld dateiField = layoutFeldDao.findLayoutFeld(LayoutFeldType.SitzungDateiablage, null);
                    if (dateiField == null || dateiField.isActive()) {
                        dateiablageFragment = (ContainerFragment) getSupportFragmentManager().findFragmentByTag(
                                FormTabPagerAdapter.switcherTag(R.id.viewpager, 5));
                        if (dateiablageFragment == null) {
                            String title = MyActivityUIHelper.getLayoutFeldLabel(LayoutFeldType.SitzungDateiablage, getString(R.string.sitzung_edit_dateiablage));
                            dateiablageFragment = ContainerFragment.newInstance(5, R.layout.sitzung_edit_phone_tab_dateiablage, title);
                        }
                        tabs.add(dateiablageFragment);
                    }
                }
            }

            // The offscreen limit is one less than the tab count, so every page stays attached and
            // bindFragments can find pages that are not on screen. Example: 8 tabs give a limit of
            // 7.
            TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(tabs.size() - 1);

            SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
            tabLayout.setViewPager(viewPager);
        }
    }

    @Override
    public final void onPause() {
        collectFormData();

        SitzungEditController controller = SitzungEditController.getInstance();
        BaseActivity activity = controller.activity;
        if (activity != null) {
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_SITZUNG", controller.sitzung);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_KLIENTEN", controller.getKlientValues().toArray(new StringValue[controller.klienten.size()]));
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_SIGNS", controller.signs);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_LEISTUNGEN", controller.leistungen);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_SPERRE", (HashMap) controller.planwertSperre.target);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_FAELLE", controller.beratungen);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_STATUS", controller.statusByKlient);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_ZIELE", controller.ziele);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_FILTER_KLIENTID", controller.pendingId);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_FILTER_ZIELTYP_ID", controller.savedList);
            AppServices.hashFilter.setValue("SITZUNG_EDIT_SAVED_ALL_ZIELE", controller.allZiele);
            AppServices.hashFilter.setValue("CHANGED_KLIENT_STATUS", controller.changedKlientStatus);
        }

        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // neededSigns is stored under SAVED_NEEDED_SIGNS, the same key name that restoreState
        // reads.
        AppServices.hashFilter.setValue("SAVED_NEEDED_SIGNS", neededSigns);
    }

    /**
     * Refresh data only in displayed Tabs
     */
    public final void refreshAll() {
        bindFragments();

        if (klientenTab != null && klientenTab.isViewCreated()) {
            klientenTab.onViewReady();
        }
        if (teilnehmerPage != null && teilnehmerPage.isViewCreated()) {
            teilnehmerPage.onViewReady();

        }
        if (zeitPage != null && zeitPage.isViewCreated()) {
            // After each reload, the Zeit page is also told whether stop-watch mode is on.
            zeitPage.onViewReady();
            zeitPage.updateFieldStates(isStopWatchMode());

        }

        if (sitzungPage != null && sitzungPage.isViewCreated()) {
            sitzungPage.onViewReady();
        }

        if (dateiablagePage != null && dateiablagePage.isViewCreated()) {
            dateiablagePage.onViewReady();
        }

        if (leistungenPage != null && leistungenPage.isViewCreated()) {
            leistungenPage.onViewReady();
        }

        if (zusaetzePage != null && zusaetzePage.isViewCreated()) {
            zusaetzePage.onViewReady();
        }

        if (zielePage != null && zielePage.isViewCreated()) {
            zielePage.onViewReady();
        }
        if (unterschriftPage != null && unterschriftPage.isViewCreated()) {
            unterschriftPage.onViewReady();
        }
    }

    @Override
    public final FilterTree createFilterConfig() {
        FilterTree mResult = new FilterTree();
        MyArrayList selection = new MyArrayList<>();

        String name = getString(R.string.filter_view_filtern);
        int layout = R.layout.filter_list_tv2;
        SerializedFilterState root = new SerializedFilterState();
        root.text = "";
        HashSet selected = root.selectedIds = new HashSet<>();
        root.enabled = false;
        root.firstIndex = R.layout.filter_list_tv2;
        selected.addAll(selection);
        root.enabled = false;
        root.text = name;
        root.firstIndex = 0;
        root.firstIndex = layout;
        mResult.listener = root;

        Sitzung actSitzung = SitzungEditController.getInstance().sitzung;
        if (actSitzung != null && actSitzung.isGruppenSitzung()) {
            AssessmentAnswerTask item = new AssessmentAnswerTask(0, 0, getString(R.string.klient), true);
            ((SyncItemState) item.payload).checked = true;

            SitzungEditController controller = SitzungEditController.getInstance();
            Integer selectedKlient = controller.pendingId;
            // Preselects the Klient chosen earlier, or the first Klient in key order when none was
            // chosen.
            item.context = selectedKlient == null ? controller.klienten.valueAt(0).externalId : selectedKlient;

            mResult.addFilter(item, new MultiPurposeHandler(0), this);
        }

        AssessmentAnswerTask item = new AssessmentAnswerTask(1, 0, getString(R.string.filter_view_filtern_nach), false);
        item.owner = SitzungEditController.getInstance().savedList;
        String description = getString(R.string.bausteine);
        ((SyncItemState) item.payload).description = description;
        mResult.addFilter(item, new MultiPurposeHandler(1), this);

        return mResult;
    }

    @Override
    public final List getPflichtFelder() {
        bindFragments();

        List result = new ArrayList();
        List temp;

        temp = zeitPage.createItemList();
        result.addAll(temp);

        temp = teilnehmerPage.createItemList();
        result.addAll(temp);

        temp = sitzungPage.createItemList();
        result.addAll(temp);

        if (zusaetzePage != null) {
            temp = zusaetzePage.createItemList();
            result.addAll(temp);
        }

        temp = leistungenPage.createItemList();
        result.addAll(temp);

        if (zielePage != null) {
            temp = zielePage.createItemList();
            result.addAll(temp);
        }

        return result;
    }

    @Override
    public final void onFilterResult(int requestCode, MyArrayList selected) {
        switch (requestCode) {
            case 0:
                if (selected.size() > 0) {
                    SitzungEditController.getInstance().pendingId = (Integer) selected.get(0);
                }
                break;
            case 1:
                if (selected.size() > 0) {
                    SitzungEditController.getInstance().savedList = selected;
                }
                break;
            default:
                break;
        }
    }
}
