/*
 * Shows a client's medication prescriptions in an expandable list, grouped by a mode the user
 * picks. From the list the user can order, pause, edit or delete prescriptions and import a
 * scanned medication plan. restoreListState clears the adapter and starts a background group
 * loader, whose result comes back on the main thread tagged with a load generation. Scanning runs
 * in two steps that share the scanned* and medikamenteByPzn fields. handleActivityResult (request
 * 5006) parses the scan into lines, looks up PZNs locally and starts a PZN sync. needsRefresh then
 * turns the lines into saved prescriptions and compares the scanned patient with the current
 * client.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.animation.ObjectAnimator;
import unnamed.SyncItemState;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.common.ScannerActivity;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Adresse;
import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.GlobalInitWithTime;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kontakt;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Medikament.Medikament;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentBestellungStatus;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentNachBedarfValues;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentTyp;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnung;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentVerordnungEinnahme;
import de.peltevia.vivendimobil.data.classes.Medikament.MedikamentZeitraum;
import de.peltevia.vivendimobil.data.classes.Medikament.PlanungZeitFactory;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.data.classes.ReportDatei;
import de.peltevia.vivendimobil.data.classes.ReportTyp;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.data.classes.VerordnungPeriode;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.sync.classes.OcrType;
import de.peltevia.vivendimobil5.R;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AssessmentAnswerTask;
import unnamed.ContextMenuBuilder;
import unnamed.ExpandableChildClickListener;
import unnamed.FilterTree;
import unnamed.IconTextBuilder;
import unnamed.IsamPznSyncTask;
import unnamed.KlientMedikamenteAdapter;
import unnamed.ListItemHolder;
import unnamed.ListenerDispatcher;
import unnamed.PeriodItem;
import unnamed.MedikamentDataConsumer;
import unnamed.MedikamentGroupLoader;
import unnamed.MedikamentRefreshTask;
import unnamed.MedikamentVerordnungDao;
import unnamed.MedikamenteGroupClickListener;
import unnamed.AppContext;
import unnamed.PathUtils2;
import unnamed.PflegeConfigHelper;
import unnamed.PictureSyncTask;
import unnamed.ReportJob;
import unnamed.ResourceFilterOptions;
import unnamed.RunnableDialogClickListener;
import unnamed.RxCallbackDispatcher;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncDao;
import unnamed.SyncHelper;
import unnamed.SyncSettingsHelper;
import unnamed.SyncResult;
import unnamed.SyncType;
import unnamed.TextFormatUtils;
import unnamed.ViewBinder;

/**
 * Serves as the ViewBinder whose bind opens a row's popup menu, and passes itself twice to the
 * adapter constructor in ensureAdapter.
 */
public class KlientMedikamente extends SwipeRefreshListFragment implements ViewBinder
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set by a child click or from the result index of request 5002; stays null when the clicked
     * child id is negative, and the editor is then opened with null.
     */
    public MedikamentVerordnung selectedVerordnung = null;
    public KlientMedikamenteAdapter listAdapter = null;
    /**
     * restoreListState sets this to true through adapter.medikamenteScreen; while it is true,
     * onLoadFinished ignores completions that were not sent over the network.
     */
    public boolean loadingInProgress = false;
    /**
     * -1 means no selection; otherwise holds the first value chosen in filter group 0 and is
     * handed to MedikamentGroupLoader on each reload.
     */
    public int groupFilter = -1;
    /**
     * Set to true in onCreate only when the medication order module flag is set, together with the
     * immediate refresh.
     */
    public boolean refreshOnStart = false;
    /**
     * Start-tag strings taken from the last scanned plan; filled for request 5006 and replayed by
     * needsRefresh. Null when the scan text was empty.
     */
    public ArrayList<String> scannedLines;
    /**
     * Prescriptions saved or replaced by the last scan replay; its size is the count shown in
     * showScanSuccessDialog.
     */
    public ArrayList<MedikamentVerordnung> scannedVerordnungen=null;
    /**
     * Recreated for every "A " line, so it holds at most one entry: the prescription date mapped
     * to the matched contact's PersonId, or to null when nothing matched.
     */
    public HashMap<MyDateTime, Integer> arztIdByDate;
    /**
     * Keys are PZNs padded to 8 characters. Values are the first local record found for that PZN,
     * or null when none was found; needsRefresh replaces entries with records returned by the PZN
     * sync.
     */
    public HashMap<String, Medikament> medikamenteByPzn;
    /**
     * Prescription being built for the current "M " line; addDosisForZeitraum reads its Periode to
     * decide whether a dose is collected.
     */
    public MedikamentVerordnung scannedVerordnung=null;
    /**
     * Intake entries collected from the m=/d=/v=/h= tokens of the current "M " line; reset for
     * each such line.
     */
    public MyArrayList<PeriodItem> scannedEinnahmen;
    /**
     * Patient names from the "P " line of the scan; null when the scan had no such line, which
     * leads to the foreign-plan dialog.
     */
    public Klient scannedKlient=null;

    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_chips_single;
    }

    /**
     * Builds up to two filter groups. The stell-mode group is added only when usesMedikamentOnly
     * is true and is preselected with groupFilter. The grouping group is always added and is
     * preselected from the saved MedikamentGruppierung setting, which defaults to 0.
     * onFilterResult receives the user's choices.
     */
    @Override
    public final FilterTree createFilterConfig()
    {
        FilterTree filter = new FilterTree();
        if(PflegeConfigHelper.usesMedikamentOnly()) {
            AssessmentAnswerTask filterMedikamentGruppierung = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_nach_stellweise), true);
            ((SyncItemState) filterMedikamentGruppierung.payload).level = -1;
            filterMedikamentGruppierung.context = groupFilter;
            filter.addFilter(filterMedikamentGruppierung, new ResourceFilterOptions(4), this);
        }

        AssessmentAnswerTask filterMedikamentGruppierung = new AssessmentAnswerTask(1, 0, getString(R.string.medikament_gruppieren), true);
        ((SyncItemState) filterMedikamentGruppierung.payload).editable = false;
        // The saved grouping mode, or 0 when none is saved; ensureAdapter reads the same setting
        // for the adapter's mode.
        filterMedikamentGruppierung.context = AppServices.UserSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.MedikamentGruppierung);
        filter.addFilter(filterMedikamentGruppierung, new ListenerDispatcher(this, 19), this);

        return filter;
    }

    /**
     * Called with false from onCreate and with true from pull-to-refresh. The flag picks the log
     * trigger (PULL_TO_REFRESH or AD_HOC_GET) and is forwarded to queueSyncRequest. The client
     * sync is queued only when a client is loaded; the broadcast and the picture check follow in
     * every case.
     */
    @Override
    public final void onRefreshRequested(boolean updateFromWebservice)
    {
        updateKlientTitle(getString(R.string.klient_medikamente), true);
        if(klient!=null)
        {
            SyncLogTrigger trigger = updateFromWebservice ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET;

            PictureSyncTask syncTask = new PictureSyncTask(trigger, 5);
            // The sync targets this client's external id.
            syncTask.objectId = klient.getExtId();

            queueSyncRequest(syncTask, updateFromWebservice);
        }
        Intent update = new Intent("UNREAD_ITEMS_UPDATE");
        // With a package set, the broadcast is delivered only to components of this app.
        update.setPackage(getApplicationContext().getPackageName());

        sendBroadcast(update);

        // Queues picture syncs for the medications of all the client's prescriptions, as on
        // resume.
        syncMedikamentDetails();
    }

    @Override
    public final boolean isSearchable()
    {
        return false;
    }

    /**
     * Reloads the list asynchronously. It clears the adapter's date, groups, children and header
     * titles, shows progress and hides the empty view. It then runs MedikamentGroupLoader on the
     * computation scheduler with the client id, groupFilter and grouping mode.
     * MedikamentDataConsumer receives the result on the main thread, and RxCallbackDispatcher
     * receives errors.
     */
    @Override
    public final void restoreListState()
    {
        ensureAdapter();
        listAdapter.notifyDataSetChanged();

        KlientMedikamenteAdapter adapter = listAdapter;
        int klientId = klient.externalId;
        // The loader works relative to the current date and time.
        adapter.dateTime.setDate(MyDateTime.getCurrentDateTime());
        AppContext.medicationOrderModule.canView();
        adapter.childrenByGroup.clear();
        adapter.groups.clear();
        adapter.headerTitles.clear();
        adapter.notifyDataSetChanged();
        adapter.medikamenteScreen.loadingInProgress = true;
        adapter.medikamenteScreen.showProgress();
        // The empty view is hidden while loading, so "no medications" is not shown before the load
        // finishes.
        View emptyView = adapter.medikamenteScreen.findViewById(android.R.id.empty);
        if (emptyView != null)
        {
            emptyView.setVisibility(View.GONE);
        }
        // Each reload increments refreshCount, and the new value goes to the consumer. For
        // example, two quick reloads pass generations 4 and 5, so each result is tagged with the
        // reload that started it.
        int loadGeneration = ++adapter.refreshCount;
        int filter = adapter.medikamenteScreen.groupFilter;
        int mode = adapter.mode;
        Disposable disposable = adapter.disposable;
        // A still-running earlier load is disposed before the new subscription replaces the
        // reference, so at most one load subscription is kept.
        if (disposable != null && !disposable.isDisposed())
        {
            adapter.disposable.dispose();
        }
        adapter.disposable = Single.fromCallable(new MedikamentGroupLoader(adapter, klientId, filter, mode))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MedikamentDataConsumer(adapter, loadGeneration), new RxCallbackDispatcher(adapter, 0));

        // Expands every group the adapter holds at this moment; i runs from 1 to groupCount, so
        // expandGroup gets 0-based positions.
        int groupCount = listAdapter.groups.size();
        int i = 1;
        for (; i <= groupCount; i++)
        {
            getListView().expandGroup(i - 1);
        }
        super.restoreListState();
    }

    /**
     * Creates the adapter once and returns the same instance on later calls. On creation it sets
     * the grouping mode from the user settings, attaches the adapter to the list and registers
     * this screen as scroll listener. Later mode changes go through onFilterResult.
     */
    public final KlientMedikamenteAdapter ensureAdapter()
    {
        if (listAdapter == null)
        {
            listAdapter = new KlientMedikamenteAdapter(this, this);
            listAdapter.mode = AppServices.UserSettingsWriter.getIntSetting(0, UserSetting.UserSettingType.MedikamentGruppierung);
            listAdapter.menuListener = this;
            getListView().setAdapter(listAdapter);
            getListView().setOnScrollListener(this);
        }
        return listAdapter;
    }

    @Override
    public final ExpandableListView getListView()
    {
        // Relies on the layout attached in onCreate holding an ExpandableListView with the id
        // android.R.id.list.
        return (ExpandableListView) findViewById(android.R.id.list);
    }

    /**
     * Registers the item click listener, sets the title and empty text, and runs the throttled
     * picture check before handing over to the base class.
     */
    @Override
    public final void onResumeList()
    {
        getListView().setOnItemClickListener(this);

        updateKlientTitle(getString(R.string.klient_medikamente), true);
        setEmptyText(R.string.empty_klient_medikamente);

        long currentTime = System.currentTimeMillis();

        // Throttles the detail sync on resume. timestamp is static, so the window is shared
        // by all instances. For example, resumes at t and t+300 ms sync once; a resume at t+600 ms
        // syncs again. 0 means it has never run.
        if (PictureSyncTask.timestamp == 0 || currentTime - PictureSyncTask.timestamp > 500)
        {
            PictureSyncTask.timestamp = currentTime;
            syncMedikamentDetails();
        }

        super.onResumeList();
    }

    /**
     * Flattens the children of every group into one raw list, in the order the map yields its
     * values. The list is empty when no adapter exists yet.
     */
    @Override
    public final ArrayList getAllItems()
    {

        ArrayList medikamente = new ArrayList();

        if(listAdapter!=null )
        {

            for (List childList : (Collection<List>) listAdapter.childrenByGroup.values() )
            {
                medikamente.addAll(childList);
            }
        }
        return medikamente;
    }

    /**
     * Collects the MedikamentId of each prescription that getFilteredByKnz returns for the client
     * (called with -1). For each id that needsPictureSync reports, it queues a picture sync with
     * code 6, not forced from the web service. Ids are not de-duplicated, so a medication
     * prescribed twice is checked twice.
     */
    public final void syncMedikamentDetails()
    {
        KlientMedikamenteAdapter adapter = ensureAdapter();
        ArrayList<Integer> ids = new ArrayList<>();

        for (MedikamentVerordnung verordnung : (ArrayList<MedikamentVerordnung>) AppServices.valueFilter.getFilteredByKnz(adapter.medikamenteScreen.klient.externalId, -1))
        {
            ids.add(verordnung.MedikamentId);
        }
        Integer[] medikamentIds = ids.toArray(new Integer[ids.size()]);

        if (medikamentIds.length > 0)
        {
            for (Integer medikamentId : medikamentIds)
            {
                if (PictureSyncTask.needsPictureSync(medikamentId))
                {
                    PictureSyncTask syncTask = new PictureSyncTask(SyncLogTrigger.AD_HOC_GET, medikamentId, 6);
                    queueSyncRequest(syncTask, false);
                }
            }
        }
    }

    /**
     * Handles a popup choice for the prescription passed as item. Ordering and deleting an order
     * write to the database directly. Pause, continue, end, dose change and aut idem open editors
     * whose RESULT_OK reloads the list through handleActivityResult. Deleting a scanned
     * prescription removes it and reloads at once.
     */
    @Override
    public final void onContextAction(int actionId, Object item)
    {
        if (actionId == R.id.medikamente_liste_context_menu_bearbeiten)
        {
            // Request 5001 reloads the list when the editor returns RESULT_OK.
            MedikamentEdit.openEditMedikament((MedikamentVerordnung) item, this, 5001);
        }
        else if (actionId == R.id.medikamente_liste_context_menu_bestellung)
        {
            MedikamentVerordnung verordnung = (MedikamentVerordnung) item;

            MyArrayList<MedikamentVerordnung> verordnungen = new MyArrayList<>();

            verordnungen.add(verordnung);

            Medikament medikament = (Medikament) AppServices.dateRangeTwentieth.dao.findById(verordnung.MedikamentId);

            // An order also covers the client's other prescriptions whose medication has the same
            // KeyFam. For example, clicking one of two prescriptions whose medications both have
            // KeyFam 12.0 orders both. With a null KeyFam only the clicked prescription is
            // ordered.
            Double keyFam = medikament.KeyFam;

            if (keyFam != null)
            {
                ArrayList<MedikamentVerordnung> verordnungenZuBestellen = AppServices.valueFilter.getVerordnungen(klient.externalId, false, false);

                for (MedikamentVerordnung zuBestellen : verordnungenZuBestellen)
                {
                    // The clicked prescription is already in the list, so it is skipped by
                    // externalId to avoid ordering it twice.
                    if (!zuBestellen.externalId.equals(verordnung.externalId))
                    {
                        Medikament medikamentZuBestellen = (Medikament) AppServices.dateRangeTwentieth.dao.findById(zuBestellen.MedikamentId);

                        Double keyFamZuBestellen = medikamentZuBestellen.KeyFam;
                        if (keyFamZuBestellen != null)
                        {
                            // Double.equals compares the values; a medication with a null KeyFam
                            // never joins the family order.
                            if (keyFamZuBestellen.equals(keyFam))
                                verordnungen.add(zuBestellen);
                        }
                    }
                }
            }

            // Each prescription gets its own order record: one package, status Vorgemerkt, ModFlag
            // 2, the current time, the user's initials from getHandzeichen and the prescription's
            // stock account.
            for (MedikamentVerordnung bestellen : verordnungen)
            {
                MedikamentBestellung bestellung = new MedikamentBestellung();
                bestellung.MediVerordId = bestellen.getExtId();
                bestellung.KlientId = klient.externalId;
                bestellung.ModFlag = 2;
                bestellung.AnzahlPckBestellt = 1;
                bestellung.HDZ = AppServices.hashFilter.getHandzeichen();
                bestellung.Zeit = MyDateTime.getCurrentDateTime();
                bestellung.BestellStatus = MedikamentBestellungStatus.Vorgemerkt.Id;
                bestellung.BestandsKontoId = bestellen.BestandskontoId;

                AppServices.dateRangeThird.saveRecord(bestellung, true);
            }

            AppHelpers.logUserAction("Medikamentbestellung");
            // The order module type from the device config, 0 when unset.
            int medicationOrderModuleType = AppServices.katalogFilter.getNum1(DeviceConfig.MedikamentBestellungen, 0);
            boolean directOrder = medicationOrderModuleType == 2 || medicationOrderModuleType == 3;
            // modes 2 and 3 only sync right away when the send mode is above 0
            if (directOrder && SyncSettingsHelper.getSendSyncMode() > 0 || !directOrder)
            {
                // For example, type 1 starts the partial sync at once, while type 3 with send mode
                // 0 saves the order without starting it.
                SyncHelper.startPartialSync(Global.appContext, SyncType.Medikamentbestellung, null);
            }

            listAdapter.notifyDataSetChanged();
        }
        else if (actionId == R.id.medikamente_liste_context_menu_bestellung_delete)
        {
            MedikamentVerordnung verordnung = (MedikamentVerordnung) item;
            // Only the latest order of this prescription is affected; when none exists, nothing is
            // saved, synced or refreshed.
            ObjectDB bestellung = AppServices.dateRangeThird.findLatestMedikamentBestellung(klient.externalId, verordnung.getExtId());
            if(bestellung!=null)
            {
                // The order record is kept and saved again with ModFlag 3, not removed from the
                // local store.
                bestellung.ModFlag = 3;
                AppServices.dateRangeThird.saveRecord(bestellung, true);

                int medicationOrderModuleType = AppServices.katalogFilter.getNum1(DeviceConfig.MedikamentBestellungen, 0);
                boolean directOrder = medicationOrderModuleType == 2 || medicationOrderModuleType == 3;
                // modes 2 and 3 only sync right away when the send mode is above 0
                if (directOrder && SyncSettingsHelper.getSendSyncMode() > 0 || !directOrder)
                {
                    SyncHelper.startPartialSync(Global.appContext, SyncType.Medikamentbestellung, null);
                }

                listAdapter.notifyDataSetChanged();
            }
        }
        else if (actionId == R.id.medikamente_liste_context_menu_pausieren
                || actionId == R.id.medikamente_liste_context_menu_fortsetzen
                || actionId == R.id.medikamente_liste_context_menu_beenden)
        {
            // Pause, continue and end share MedikamentAktionEdit; the menu id goes along as
            // IN_PARAM_MEDIKAMENT_AKTION so the editor knows which action was chosen. Request 5005
            // reloads on RESULT_OK.
            MedikamentVerordnung verordnung = (MedikamentVerordnung) item;
            if (verordnung != null)
            {
                Intent openEdit = new Intent(this, MedikamentAktionEdit.class);
                openEdit.putExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", verordnung.externalId);
                openEdit.putExtra("IN_PARAM_MEDIKAMENT_AKTION", actionId);
                startActivityWithRequestCode(5005, openEdit);
            }
        } else if (actionId == R.id.medikamente_liste_context_menu_change_dosierung){
            MedikamentVerordnung verordnung = (MedikamentVerordnung) item;
            if (verordnung != null)
            {
                // A dose change opens the full editor writable, with IN_PARAM_CHANGE_DOSIERUNG
                // set, under request 5005.
                Intent openEdit = new Intent(this, MedikamentEdit.class);
                openEdit.putExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", verordnung.externalId);
                openEdit.putExtra("IN_PARAM_KLIENT_ID", verordnung.KlientId);
                openEdit.putExtra("IN_PARAM_READONLY", false);
                openEdit.putExtra("IN_PARAM_CHANGE_DOSIERUNG", true);
                startActivityWithRequestCode(5005, openEdit);

            }
        } else if(actionId == R.id.medikamente_liste_context_menu_autidem)
        {

            MedikamentVerordnung verordnung = (MedikamentVerordnung) item;

            if (verordnung != null)
            {
                // Aut idem uses the action editor like pause, but request 5004; that result also
                // reloads the list.
                Intent openEdit = new Intent(this, MedikamentAktionEdit.class);
                openEdit.putExtra("IN_PARAM_MEDIKAMENT_VERORDNUNG_ID", verordnung.externalId);
                openEdit.putExtra("IN_PARAM_MEDIKAMENT_AKTION", actionId);
                startActivityWithRequestCode(5004, openEdit);
            }
        }
        else if(actionId == R.id.medikamente_liste_context_menu_mediVerordScan_delete)
        {
            MedikamentVerordnung verordnung = (MedikamentVerordnung) item;
            // The deletion is followed by a full reload, because restoreListState rebuilds the
            // groups from the store.
            AppServices.valueFilter.deleteVerordnung( verordnung);
            listAdapter.notifyDataSetChanged();
            restoreListState();
        }
    }

    /**
     * Handles a sync result. Any result refreshes the adapter, but only an IsamPznSyncTask with a
     * stored result drives the scan import. The import first merges the returned medications into
     * the local store. Then it replays scannedLines: "P " lines give the patient, "A " lines the
     * prescriber and date, and each "M " line one prescription. The method returns false in every
     * case.
     */
    @Override
    public final boolean needsRefresh(SyncResult syncTask)
    {
        listAdapter.notifyDataSetChanged();

        if(syncTask instanceof IsamPznSyncTask && syncTask.storedObject!=null) {

            // The PZN sync stores its result as an array of medications.
            Medikament[] medikamente = (Medikament[]) syncTask.storedObject;
            for (Medikament scanned : medikamente) {

                // Only returned records without an externalId are merged; records that already
                // carry one are skipped, and their map entry stays as handleActivityResult set it.
                if (scanned.externalId == null) {

                    SyncDao dao = AppServices.dateRangeTwentieth;
                    ArrayList<Medikament> medArray = dao.searchMedikamente(scanned.PZN, false);
                    // With no local record for the PZN, the returned one is saved as new.
                    // Otherwise it takes over the local externalId and replaces the stored row
                    // only when its getExtId is positive and the local one is null or -1.
                    if (medArray.size() == 0) {
                        dao.saveRecord(scanned, false);
                    } else {
                        Medikament med = medArray.get(0);
                        scanned.externalId = med.externalId;
                        if (scanned.getExtId() > 0 && (med.getExtId() == null || med.getExtId() == -1))
                            dao.dao.update(scanned);
                    }

                    // Replaces the entry from handleActivityResult, including a null entry for a
                    // PZN not found locally before.
                    medikamenteByPzn.put(scanned.PZN, scanned);
                }
            }

            // Scan results start empty for each PZN sync result, so the success count covers only
            // this replay.
            scannedVerordnungen = new ArrayList<>();
            scannedKlient = null;
            // The label lets the "M " handling jump to the next scanned line from inside its
            // nested loops.
            scanLoop:
            for (String pzn : scannedLines) {
            /*
            Identifikation des Klienten. Feld P01: P03: 'g=' Vorname 'f=' Nachname
            */
                if (pzn.contains("P ") && !pzn.contains("MP ")) {
                    // Splitting on apostrophes puts keys at even indices and values at odd ones.
                    // For example, "P g='A' f='B'" gives ["P g=", "A", " f=", "B"], so i steps by
                    // 2 and reads the value at i + 1.
                    String[] tokens = pzn.split("'");
                    scannedKlient = new Klient();
                    String name = null;
                    String vorname = null;
                    for (int i = 0; i < tokens.length; i += 2) {
                        // The length check skips a key at the end of the line that has no value
                        // after it.
                        if (tokens[i].contains("g=") && tokens.length > i + 1) {
                            vorname = tokens[i + 1];
                        } else if (tokens[i].contains("f=") && tokens.length > i + 1) {
                            name = tokens[i + 1];
                        }
                    }
                    scannedKlient.Name = name;
                    scannedKlient.Vorname = vorname;
                }

                if (pzn.contains("A ")) {          //Details zum Arzt: 'n=' Name 's=' Strasse 'z=' PLZ 't=' Datum der Verordnung
                    String[] tokens = pzn.split("'");
                    // Recreated for every "A " line, so after the loop only the last prescriber
                    // line counts.
                    arztIdByDate = new HashMap<>();
                    String arztName = null;
                    String strasse = null;
                    String plz = null;
                    // The date stays a fresh MyDateTime when no t= key is present; an unparsable
                    // date falls back to the current date and time.
                    MyDateTime datum = new MyDateTime();
                    for (int i = 0; i < tokens.length; i += 2) {
                        if (tokens[i].contains("n=") && tokens.length > i + 1) {
                            arztName = tokens[i + 1];
                        } else if (tokens[i].contains("s=") && tokens.length > i + 1) {
                            strasse = tokens[i + 1];
                        } else if (tokens[i].contains("z=") && tokens.length > i + 1) {
                            plz = tokens[i + 1];
                        } else if (tokens[i].contains("t=") && tokens.length > i + 1) {
                            try {
                                // The value must follow yyyy-MM-dd'T'HH:mm:ss; anything else goes
                                // to the ParseException branch.
                                datum.setDateTime(TextFormatUtils.parseDate(tokens[i + 1], new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")));
                            } catch (ParseException e) {
                                datum.setDate(MyDateTime.getCurrentDateTime());
                            }
                        }
                    }

                    //Arzt suchen in der DB
                    if (arztName != null) {
                        // Stays null unless a contact matches; the null is still stored, so a
                        // later "M " line takes the date even without a prescriber.
                        Integer arztId = null;
                        if (!TextUtils.isEmpty(arztName) && !TextUtils.isEmpty(strasse)) {
                            // Commas are removed before splitting on spaces, so "X, Y" becomes
                            // ["X", "Y"], and surname and first name can be tested in either
                            // order.
                            String[] nameArray = arztName.replace(",", "").split(" ");
                            ArrayList<String> selectionArgs = new ArrayList<>();
                            selectionArgs.add(strasse);
                            // Candidate addresses are those whose Strasse equals the scanned
                            // street exactly.
                            ArrayList<Adresse> adressen = (ArrayList<Adresse>) DaoHolderMain.kontaktAdresseDao.findList("Strasse =?", null, selectionArgs.toArray(new String[selectionArgs.size()]));

                            for (Adresse addr : adressen) {
                                if (addr.PLZ.equals(plz)) {
                                    selectionArgs = new ArrayList<>();
                                    selectionArgs.add(addr.externalId.toString());
                                    ArrayList<Kontakt> kontakte = DaoHolderMain.kontaktDao.findList("AdresseId =?", null, selectionArgs.toArray(new String[selectionArgs.size()]));
                                    // The address must also have the scanned PLZ. Only its first
                                    // contact is checked, and both that contact's Name and Vorname
                                    // must appear among the name words. The first match ends the
                                    // search.
                                    if (kontakte.size() > 0 && Arrays.asList(nameArray).contains(kontakte.get(0).Name) && Arrays.asList(nameArray).contains(kontakte.get(0).Vorname)) {
                                        arztId = kontakte.get(0).PersonId;
                                        break;
                                    }
                                }
                            }
                        }

                        arztIdByDate.put(datum, arztId);
                    }

                }

                /*Details zur Medikation. Feld M01:
                    'p=' 8-stellige PZN
                    'm=' Morgens - 'd=' Mittags - 'v=' Abends - 'h=' Nachts
                    'r=' Begründung
                    'i=' Hinweis*/
                if (pzn.contains("M ")) {
                    String[] tokens = pzn.split("'");
                    scannedEinnahmen = new MyArrayList<>();
                    // Each "M " line starts a new long-term prescription for the current client,
                    // marked as scanned and daily until a t= token says otherwise.
                    scannedVerordnung = MedikamentVerordnungDao.createDauerVerordnung(klient.externalId);
                    scannedVerordnung.Type = MedikamentTyp.ScannedMedikation.Id;
                    scannedVerordnung.Periode = VerordnungPeriode.Taeglich.Id;
                    // The map holds at most one entry, so this loop sets prescription date, start
                    // date, prescriber and order-from contact once. Without any entry these keep
                    // the values createDauerVerordnung set.
                    if (arztIdByDate != null) {
                        for (MyDateTime datum : arztIdByDate.keySet()) {
                            scannedVerordnung.Verordnung.VerordnetAm = datum;
                            scannedVerordnung.AbDatum = datum;
                            scannedVerordnung.Verordnung.ArztId = arztIdByDate.get(datum);
                            scannedVerordnung.Verordnung.BestellenBeiId = arztIdByDate.get(datum);
                        }
                    }

                    for (int i = 0; i < tokens.length; i += 2) {
                        if (tokens[i].contains("p=") && tokens.length > i + 1) {
                            String medikamentPzn = tokens[i + 1];
                            // Padded the same way as the keys put into medikamenteByPzn in
                            // handleActivityResult, so the lookup matches.
                            medikamentPzn = TextFormatUtils.padStart(8, medikamentPzn, "0");
                            Medikament medikament = medikamenteByPzn.get(medikamentPzn);
                            if (medikament != null) {
                                scannedVerordnung.MedikamentId = medikament.externalId;
                                scannedVerordnung.EinheitId = medikament.UnitId;
                                scannedVerordnung.ApplikationsFormId = medikament.ApplikationFormId;
                            } else {
                                // A PZN without a known medication drops the whole line: nothing
                                // is saved for it, and doses read before the p= token are
                                // discarded with the next line's reset.
                                continue scanLoop;
                            }
                        } else if (tokens[i].contains("m=") && tokens.length > i + 1) {
                            String morgen = tokens[i + 1];
                            double dosis = 0.0;
                            try {
                                // A dose that cannot be parsed is logged and still added, with
                                // amount 0.0.
                                dosis = AppHelper.parseDoubleOrFraction(morgen);
                            } catch (Exception e) {
                                AppHelpers.recordThrowable(e);
                            }
                            addDosisForZeitraum(dosis, MedikamentZeitraum.Morgens);
                        } else if (tokens[i].contains("d=") && !tokens[i].contains("du") && tokens.length > i + 1) {
                            String mittag = tokens[i + 1];
                            double dosis = 0.0;
                            try {
                                dosis = AppHelper.parseDoubleOrFraction(mittag);
                            } catch (Exception e) {
                                AppHelpers.recordThrowable(e);
                            }
                            addDosisForZeitraum(dosis, MedikamentZeitraum.Mittag);
                        } else if (tokens[i].contains("v=") && tokens.length > i + 1) {
                            String abend = tokens[i + 1];
                            double dosis = 0.0;
                            try {
                                dosis = AppHelper.parseDoubleOrFraction(abend);
                            } catch (Exception e) {
                                AppHelpers.recordThrowable(e);
                            }
                            addDosisForZeitraum(dosis, MedikamentZeitraum.Abend);
                        } else if (tokens[i].contains("h=") && tokens.length > i + 1) {
                            String nacht = tokens[i + 1];
                            double dosis = 0.0;
                            try {
                                dosis = AppHelper.parseDoubleOrFraction(nacht);
                            } catch (Exception e) {
                                AppHelpers.recordThrowable(e);
                            }
                            addDosisForZeitraum(dosis, MedikamentZeitraum.Nacht);
                        } else if (tokens[i].contains("i=") && tokens.length > i + 1) {
                            scannedVerordnung.Verordnung.Bemerkung = tokens[i + 1];
                        }
                        else if (tokens[i].contains("r=") && tokens.length > i + 1) {
                            scannedVerordnung.Verordnung.Grund = tokens[i + 1];
                        }

                        else if (tokens[i].contains("t=") && pzn.contains("t='nach Bedarf")) {
                            scannedVerordnung.Periode = VerordnungPeriode.NachBedarf.Id;

                            // &t='nach Bedarf, Max. 24h: 4, Menge: 1'
                            MedikamentNachBedarfValues medikamentNachBedarfValues = new MedikamentNachBedarfValues(scannedVerordnung);
                            Pattern menge = Pattern.compile("Menge: \\d+(,\\d+)?");
                            Pattern max24 = Pattern.compile("Max\\W+24h?: \\d+(,\\d+)?");
                            Pattern number = Pattern.compile("\\d+(,\\d+)?$");
                            // Both patterns search the whole line, not just this token. With the
                            // sample text above, "Menge: 1" yields 1.0 and "Max. 24h: 4" yields
                            // 4.0 through the trailing-number pattern. A decimal comma such as
                            // "Menge: 0,5" becomes "0.5" before parsing.
                            Matcher mMenge = menge.matcher(pzn);
                            Matcher mMax24 = max24.matcher(pzn);

                            if (mMenge.find()) {

                                Matcher mNumber = number.matcher(mMenge.group());

                                if (mNumber.find()) {
                                    medikamentNachBedarfValues.Menge = Double.parseDouble(mNumber.group().replace(",", "."));
                                }

                            }

                            if (mMax24.find()) {

                                Matcher mNumber = number.matcher(mMax24.group());

                                if (mNumber.find()) {
                                    medikamentNachBedarfValues.Menge24 = Double.parseDouble(mNumber.group().replace(",", "."));
                                }

                            }


                            // Writes the parsed amount and 24-hour maximum back into the
                            // prescription.
                            medikamentNachBedarfValues.applyValues(scannedVerordnung);
                        }
                    }
                    // Reached only when the p= token resolved to a known medication.
                    if (scannedVerordnung.MedikamentId != null) {
                        PlanungZeitFactory zeitFactory = new PlanungZeitFactory(scannedVerordnung);
                        if (scannedEinnahmen.size() > 0) {
                            zeitFactory.append(scannedEinnahmen);
                        }
                        // The existing intakes are cleared, so the prescription ends up with
                        // exactly the compressed entries. Each entry maps factor to amount, mask
                        // to periods, sortKey to weekdays, and start and end date to times.
                        scannedVerordnung.Einnahme.clear();
                        for (Object compressedEntry : zeitFactory.compress(scannedVerordnung, scannedEinnahmen)) {
                            PeriodItem planEntry = (PeriodItem) compressedEntry;
                            MedikamentVerordnungEinnahme medikamentVerordnungEinnahme = new MedikamentVerordnungEinnahme();
                            medikamentVerordnungEinnahme.setMenge(planEntry.factor);
                            medikamentVerordnungEinnahme.Zeitraeume = planEntry.mask;
                            medikamentVerordnungEinnahme.Wochentage = planEntry.sortKey;
                            medikamentVerordnungEinnahme.Uhrzeit.setTime(planEntry.startDate);
                            medikamentVerordnungEinnahme.EndZeit.setTime(planEntry.endDate);

                            scannedVerordnung.Einnahme.add(medikamentVerordnungEinnahme);
                        }

                        // The first saved prescription for the same medication decides. If it came
                        // from an earlier scan, it is deleted and replaced by the new one, which
                        // is counted. If it was entered otherwise, it is kept and nothing is saved
                        // for this line. When no saved prescription matches, the scanned one is
                        // saved as new.
                        ArrayList<MedikamentVerordnung> savedVerordnungen = AppServices.valueFilter.getVerordnungen(klient.externalId, false, false);
                        if (savedVerordnungen.size() > 0) {
                            for (MedikamentVerordnung savedVerordnung : savedVerordnungen) {
                                if (savedVerordnung.MedikamentId.equals(scannedVerordnung.MedikamentId)) {
                                    if (savedVerordnung.Type == MedikamentTyp.ScannedMedikation.Id) {
                                        AppServices.valueFilter.deleteVerordnung(savedVerordnung);
                                        AppServices.valueFilter.saveRecord(scannedVerordnung, false);
                                        scannedVerordnungen.add(scannedVerordnung);
                                    }
                                    continue scanLoop;
                                }
                            }

                            AppServices.valueFilter.saveRecord(scannedVerordnung, false);

                        } else {
                            AppServices.valueFilter.saveRecord(scannedVerordnung, false);

                        }

                        // Counted for the success dialog; the replace branch above counts on its
                        // own and then skips this line.
                        scannedVerordnungen.add(scannedVerordnung);

                    }

                }

            }
            // The reload runs after all lines are replayed, so the list shows every scanned
            // prescription.
            listAdapter.notifyDataSetChanged();
            restoreListState();
            // TextUtils.equals accepts nulls, and both name parts must match exactly. Otherwise,
            // including when the scan had no "P " line, the foreign-plan dialog shows both names.
            // Its Yes and No buttons run MedikamentRefreshTask with 1 and 0; the scanned
            // prescriptions are already saved at this point.
            if (scannedKlient != null && TextUtils.equals(scannedKlient.Name, klient.Name) && TextUtils.equals(scannedKlient.Vorname, klient.Vorname)) {
                //Nichts Ungewöhnliches
                showScanSuccessDialog();
            } else {
                SpannableString aktuellerKlient = new SpannableString(getString(R.string.mediVerord_aktueller_klient));
                SpannableString scannedNewKlient = new SpannableString("\n\n" + getString(R.string.mediVerord_scanned_klient));
                SpannableString trotzdemScannen = new SpannableString("\n\n" + getString(R.string.mediVerord_trotzdem_scannen));

                String aktuellerKlientString = " " + klient.Vorname + " " + klient.Name;
                // An empty string when the scan had no patient line.
                String scannedKlientString = scannedKlient == null ? "" : " " + scannedKlient.Vorname + " " + scannedKlient.Name;

                IconTextBuilder aktKlient = new IconTextBuilder();
                // From here to the end of the block, scannedKlient names this local builder, not
                // the field.
                IconTextBuilder scannedKlient = new IconTextBuilder();

                aktKlient.appendBold(aktuellerKlientString);
                scannedKlient.appendBold(scannedKlientString);

                IconTextBuilder fremderKlientString = new IconTextBuilder();
                fremderKlientString.append(aktuellerKlient);
                fremderKlientString.append(aktKlient);
                fremderKlientString.append(scannedNewKlient);
                fremderKlientString.append(scannedKlient);
                fremderKlientString.append(trotzdemScannen);

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                dialogBuilder.setTitle(R.string.mediVerord_fremder_mediplan);
                dialogBuilder.setMessage(fremderKlientString);
                dialogBuilder.setPositiveButton(R.string.yes,
                        new RunnableDialogClickListener(new MedikamentRefreshTask(1, this), 0));

                dialogBuilder.setNeutralButton(R.string.no,
                        new RunnableDialogClickListener(new MedikamentRefreshTask(0, this), 1));
                AlertDialog dialog = dialogBuilder.create();
                dialog.show();

            }

        }
        return false;
    }

    /**
     * Uses the singular message only when exactly one prescription was saved; 0 and counts above 1
     * use the plural.
     */
    public final void showScanSuccessDialog() {

        String title = getString(R.string.mediVerord_scanen_erfolgreich);
        int anzahl = scannedVerordnungen.size();
        String message = getString(R.string.mediVerord_scanned_verord_anzahl_plural, anzahl);
        if (anzahl == 1) {
            message = getString(R.string.mediVerord_scanned_verord_anzahl_singular, anzahl);
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        PathUtils2.showConfirmDialog(null, dialogBuilder, R.string.ok);
    }

    /**
     * Turns one dose into a PeriodItem. It picks the first GlobalInitWithTime whose init content
     * at position 1 parses to the period's id (non-numeric counts as 0) and uses that record's
     * externalId as typeFlag. Label and order come from the GlobalInit found by that id, and the
     * mask sets bit typeFlag: typeFlag 3 gives 1 << 3 = 8.
     */
    public final void addDosisForZeitraum(double dosis, MedikamentZeitraum zeit) {
        PeriodItem einnahme = new PeriodItem();
        einnahme.factor = dosis;
        for (GlobalInitWithTime gi : (ArrayList<GlobalInitWithTime>) AppServices.flagFilter.getAllRecords()) {
            int idZeitraum = AppHelper.parseIntOr(0, gi.getInitCont2AtPos(1));
            if(idZeitraum==zeit.getId()) {
                einnahme.typeFlag = gi.externalId;
                break;
            }

        }
        GlobalInit flag = (GlobalInit) AppServices.flagFilter.dao.findById(einnahme.typeFlag);
        if (flag != null) {
            einnahme.label = flag.toString();
            einnahme.primarySort = flag.Reihenfolge;
            AppHelper.parseIntOr(0, flag.getInitCont2AtPos(1));
            einnahme.mask = 1 << einnahme.typeFlag;

        }
        // Only daily prescriptions collect the dose; for an as-needed period the item is built but
        // not added.
        if (scannedVerordnung.Periode == VerordnungPeriode.Taeglich.Id) {
            // 127 sets the low seven bits, one per weekday.
            einnahme.sortKey = 127; // alle Tage
            scannedEinnahmen.add(einnahme);
        }
    }

    /**
     * Acts only on RESULT_OK and RESULT_CANCELED. On OK, requests 5001, 5002, 5004 and 5005 reload
     * the list, 5003 opens a new-medication editor, 5006 imports a scanned plan and 5007 shows the
     * report. On cancel, only the adapter is refreshed. onActivityResult runs last for every
     * result.
     */
    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (resultCode)
        {
            case Activity.RESULT_OK:
            {
                switch (requestCode)
                {
                    case 5001:
                    {
                        restoreListState();
                        break;
                    }
                    case 5002:
                    {
                        // The chosen position, 0 when the extra is missing, is resolved through
                        // getByResultIndex.
                        int selectedItemArrayPos = data.getIntExtra("OUT_PARAM_BERICHT_INDEX", 0);

                        MedikamentVerordnungDao verordnungManager = AppServices.valueFilter;

                        selectedVerordnung = verordnungManager.getByResultIndex(selectedItemArrayPos);

                        restoreListState();
                        break;
                    }
                    case 5003:
                    {
                        MedikamentEdit.openNewMedikament(klient.externalId, this);
                        break;
                    }
                    case 5006:
                    {
                        String bcScanTxt = data.getStringExtra("OUT_PARAM_SCAN");

                        scannedLines = new ArrayList<>();

                        // Empty scan text sets scannedLines to null, which shows the scanning
                        // error below.
                        byte[] bin = bcScanTxt.getBytes();
                        if (bin != null && bin.length > 0)
                        {
                            try
                            {
                                ByteArrayInputStream is = new ByteArrayInputStream(bin);
                                XmlPullParser p = Xml.newPullParser();
                                p.setInput(is, "UTF-8");

                                String name = "";
                                // For each start tag with attributes, name becomes the text after
                                // the first "<" of the position description, up to the next ">".
                                // Every later parser event adds the current name again until the
                                // next such tag, so one tag can appear several times in a row.
                                while (p.getEventType() != (XmlPullParser.END_DOCUMENT))
                                {
                                    if (p.getEventType() == (XmlPullParser.START_TAG) && p.getAttributeCount() > 0)
                                    {
                                        String[] tokens = p.getPositionDescription().split("<");
                                        String[] strInput = tokens[1].split(">");
                                        name = strInput[0];
                                    }
                                    if (!name.isEmpty())
                                    {
                                        scannedLines.add(name);
                                    }
                                    p.next();
                                }

                                // Removes later entries that are the same String object as an
                                // earlier one. This collapses the repeats one tag produced above
                                // while keeping the order of first appearance.
                                for (int i = 0; i < scannedLines.size(); i++)
                                {
                                    for (int y = i + 1; y < scannedLines.size(); y++)
                                    {
                                        if (scannedLines.get(i) == scannedLines.get(y))
                                        {
                                            scannedLines.remove(y);
                                            // After removing index y, the next element moves to y,
                                            // so the index steps back to check it.
                                            y -= 1;
                                        }
                                    }
                                }

                            }
                            catch (Exception e)
                            {
                                // A parse error is logged; lines gathered before it stay and are
                                // still processed.
                                AppHelpers.recordThrowable(e);
                            }
                        }
                        else {
                            scannedLines = null;
                        }


                        if (scannedLines == null || scannedLines.size() <= 0)
                        {

                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                            dialogBuilder.setTitle(R.string.error_scanning);
                            dialogBuilder.setMessage(R.string.error_scanningMessage);
                            PathUtils2.showConfirmDialog(null, dialogBuilder, R.string.ok);
                        }
                        else
                        {

                            //PZNs in Liste sammeln
                            ArrayList<String> pzns = new ArrayList<>();
                            // Collects the padded PZN of every p= token on "M " lines; the same
                            // PZN on several lines ends up as one map key below.
                            for (String pzn : scannedLines) {
                                if (pzn.contains("M ")) {
                                    String[] tokens = pzn.split("'");
                                    for (int i = 0; i < tokens.length; i += 2) {
                                        if (tokens[i].contains("p=")) {
                                            String medikamentPzn = tokens[i + 1];
                                            medikamentPzn = TextFormatUtils.padStart(8, medikamentPzn, "0");
                                            pzns.add(medikamentPzn);
                                        }
                                    }
                                }
                            }

                            // Each key gets the first local search hit or null; medications not
                            // found locally are still looked up by the sync.
                            medikamenteByPzn = new HashMap<>();

                            for (String pzn : pzns) {
                                ArrayList<Medikament> localMedikamente = AppServices.dateRangeTwentieth.searchMedikamente(pzn, false);
                                if (localMedikamente.size() > 0) {
                                    Medikament medikament = localMedikamente.get(0);
                                    medikamenteByPzn.put(pzn, medikament);
                                } else {
                                    medikamenteByPzn.put(pzn, null);
                                }
                            }

                            int mediSize = medikamenteByPzn.size();

                            // Every key, found or not, goes into the PZN sync; needsRefresh
                            // handles the IsamPznSyncTask result.
                            String[] searchPzns = new String[mediSize];
                            int k = 0;
                            if(mediSize>0) {
                                for (String pzn :medikamenteByPzn.keySet()) {
                                    searchPzns[k] = pzn;
                                    k++;
                                }
                                IsamPznSyncTask pznSyncTask = new IsamPznSyncTask(SyncLogTrigger.AD_HOC_GET);
                                pznSyncTask.pznList = searchPzns;
                                startSync(pznSyncTask);

                                AppHelpers.logUserAction("Medikationsplanscan: Success");

                            } else {

                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                                dialogBuilder.setTitle(R.string.error_scanning);
                                dialogBuilder.setMessage(R.string.error_no_pzn);
                                dialogBuilder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(null, 0));

                                AlertDialog dialog = dialogBuilder.create();
                                dialog.show();
                                AppHelpers.logUserAction("Medikationsplanscan: Failed");
                            }

                        }
                        break;
                    }
                    case 5004:
                    {
                        restoreListState();
                        break;
                    }
                    case 5005:
                    {
                        restoreListState();
                        break;
                    }
                    case 5007:
                    {
                        // Reached after the report sync started by handleMenuItem under request
                        // 5007.
                        showStellliste();
                    }
                }
                break;
            }

            case Activity.RESULT_CANCELED:
            {
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        }

        // Passes every result on, whatever was done above.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Attaches the expandable list layout, hides the default group indicator, and hides the empty
     * view until the first load ends. When the medication order module flag is set, it refreshes
     * at once and enables pull-to-refresh; otherwise pull-to-refresh stays off. It then wires the
     * child and group click listeners and the speed dial.
     */
    @Override public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        onAttachedLayout( R.layout.base_pull_to_refresh_expandable_list);
        getListView().setGroupIndicator(null);
        View emtyView = findViewById(android.R.id.empty);
        if(emtyView!=null)
            emtyView.setVisibility(View.GONE);

        if (AppContext.medicationOrderModule.isFlagSet())
        {
            onRefreshRequested(false);
            refreshOnStart = true;
            setRefreshEnabled(true);
        }
        else
        {
            setRefreshEnabled(false);
        }


        AppHelpers.logUserAction("Medikamente");
        getListView().setOnChildClickListener(new ExpandableChildClickListener(this, 1));
        getListView().setOnGroupClickListener(new MedikamenteGroupClickListener(this));

        attachSpeedDial(getParentGroup(), false);
    }

    @Override public final void onDestroy()
    {

        // Disposes a still-running group load so its result is not delivered after the screen is
        // gone.
        if( listAdapter!=null && listAdapter.disposable!=null)
        {
            listAdapter.disposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * Pull-to-refresh always refreshes from the web service; showProgress is not used here.
     */
    @Override public final void onPullToRefresh(boolean showProgress)
    {
        onRefreshRequested(true);
    }


    @Override
    public final ContextHelp getContextHelp()
    {
        return super.getContextHelp().setTags(ContextHelpTag.Medikamente, ContextHelpTag.MedikamenteBestellen);
    }

    /**
     * Adds the AMTS check item only when that module flag is set. It returns true, so Android
     * shows the menu.
     */
    @Override public final boolean onCreateOptionsMenu(Menu menu)
    {

        getMenuInflater().inflate(R.menu.medikamente_liste_menu, menu);

        if(AppContext.amtsCheckModule.isFlagSet())
        {
            MenuItem report = menu.add(0, R.id.medikament_amts, 0, R.string.klient_medikamente_amts);
            report.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            report.setIcon(R.drawable.vc_alert);
        }

        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override public final boolean isEditable()
    {
        // Editing is allowed exactly when the prescription module can be viewed; supportsSpeedDial
        // uses the same check.
        return AppContext.medicationPrescriptionModule.canView();
    }

    // the edit check decides the speed dial (its items) too
    @Override public final boolean supportsSpeedDial()
    {
        return isEditable();
    }

    /**
     * Adds two speed dial actions, manual entry and plan scan, which handleMenuItem handles by id.
     */
    @Override
    public final void onItemsCleared(SpeedDialView speedDialView) {
        addLabelledActionFromRes(speedDialView, R.id.medikamente_add_manuell, R.string.menu_medikamente_manuell, R.id.icon_floating_action_eingabe);
        addLabelledActionFromRes(speedDialView, R.id.medikamente_add_scan, R.string.menu_medikamente_scan, R.id.icon_floating_action_qr_scan);
    }

    /**
     * Scan opens the scanner for the federal medication plan under request 5006. Manual entry
     * opens a new-medication editor. The report item, when online, syncs the report and shows it
     * after request 5007; offline, it shows the stored report directly. AMTS opens web service 3
     * for the client. Other ids go to the base class.
     */
    @Override public final boolean handleMenuItem(int itemId)
    {

        if (itemId == R.id.medikamente_add_scan)
        {
            Intent read = new Intent(this, ScannerActivity.class);
            read.putExtra("IN_PARAM_OCR_TYPE", OcrType.BUNDESMEDIKATIONSPLAN);
            startActivityWithRequestCode(5006, read);
            return true;
        }
        else if (itemId == R.id.medikamente_add_manuell)
        {
            MedikamentEdit.openNewMedikament(klient.externalId, this);
            return true;
        }
        else if (itemId == R.id.medikament_list_report)
        {
            if (MyActivityUIHelper.checkConnection(this, false))
            {
                Integer klientId = klient.externalId;

                // The same EinsatzMedikamente option picks the report type in showStellliste, so
                // the report fetched here is the one shown there.
                ReportTyp reportType = AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMedikamente, false) ? ReportTyp.StelllisteReportPD : ReportTyp.StelllisteReportNG;

                ReportJob reportJob = new ReportJob(klientId, reportType, null);
                // The close-on-success extra goes with the job, and request 5007 calls
                // showStellliste on RESULT_OK.
                SyncHelper.startSync(this, 5007, "IN_PARAM_CLOSE_ON_SUCCESS", reportJob);
                return true;
            }

            showStellliste();
            return true;
        }
        else if (itemId == R.id.medikament_amts)
        {
            Intent weblink = new Intent(this, WebViewBrowser.class);
            weblink.putExtra("IN_PARAM_WEB_SERVICE", 3);
            weblink.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);

            startActivity(weblink);
            return true;
        }

        return super.handleMenuItem(itemId);
    }

    /**
     * Shows the client's stored report of the type chosen by the EinsatzMedikamente option, or a
     * short toast when no such report file exists.
     */
    public final void showStellliste()
    {
        ReportDatei report = AppServices.enumTwelfth.findReportDatei(klient.getExtId(), AppServices.katalogFilter.isOptionEnabled(DeviceConfig.EinsatzMedikamente, false) ? ReportTyp.StelllisteReportPD : ReportTyp.StelllisteReportNG);
        if (report == null)
        {
            Toast.makeText(this, getString(R.string.report_not_found), Toast.LENGTH_SHORT).show();
        }
        else
        {
            Dateiablage.showDocument(report.DateiInhalt, report.Dateiname, this);
        }
    }

    @Override
    public final ReadStateType getReadStateFilter() {
        // A new instance is created only to ask for its read-state type.
        return new MedikamentVerordnung().getReadStateTyp();
    }

    /**
     * Group 0 stores the first chosen value in groupFilter, or -1 when nothing is chosen. Group 1
     * sets the adapter's grouping mode (0 when nothing is chosen) and saves it as a user setting.
     * Neither branch reloads the list here.
     */
    @Override public final void onFilterResult(int groupId, MyArrayList selectedValues)
    {
        if (groupId == 0)
        {
            groupFilter = -1;
            if (selectedValues.size() > 0)
            {
                groupFilter = (Integer) selectedValues.get(0);
            }
        }
        else if (groupId == 1)
        {
            int mode = 0;
            if (selectedValues.size() > 0)
            {
                mode = (Integer) selectedValues.get(0);
            }

            ensureAdapter().mode = mode;
            AppServices.UserSettingsWriter.saveIntSetting(mode, UserSetting.UserSettingType.MedikamentGruppierung);
        }
    }


    @Override
    public final void onLoadFinished(String text, boolean isNetworkSended, boolean doNotifyDataSetChanged)
    {
        // While a load is in progress, completions not sent over the network are ignored; network
        // completions reach the base class with empty text.
        if(isNetworkSended==false && loadingInProgress==true)
            return;

        super.onLoadFinished("", isNetworkSended, doNotifyDataSetChanged);
    }


    @Override
    public final void bind(View view, Object item)
    {
        // A null item shows no popup; otherwise the prescription module adds its items for this
        // prescription and the popup opens at the row's view.
        MedikamentVerordnung verordnung = (MedikamentVerordnung) item;
        if (verordnung != null)
        {
            ContextMenuBuilder menuBuilder = new ContextMenuBuilder(this, item);
            AppContext.medicationPrescriptionModule.addContextMenuItems(verordnung, menuBuilder, false);
            menuBuilder.showPopup(view);
        }
    }


    /**
     * Selects the group, then opens the editor under request 5001. A negative child id opens it
     * with null; otherwise it opens the child at that index in the group.
     */
    public final void onMedikamentClick(View view, int groupId, long childId)
    {
        selectPosition(groupId, false);
        selectedVerordnung = null;
        if(childId>=0) {
            selectedVerordnung = (MedikamentVerordnung) listAdapter.getChild(groupId, (int) childId);
        }

        MedikamentEdit.openEditMedikament(selectedVerordnung, this, 5001);
    }

    /**
     * Finds the group's row among the visible children: its flat position minus the first visible
     * position. For example, flat position 7 with first visible 5 gives child 2. An off-screen
     * group has no view, so nothing rotates. The arrow turns from 0 to 180 degrees when
     * middleRight is true and back otherwise, over 250 ms.
     */
    public final void rotateGroupIndicator(int idx, boolean middleRight)
    {
        int firstVis = getListView().getFirstVisiblePosition();
        long packedPosition = ExpandableListView.getPackedPositionForGroup(idx);
        int groupFlat = getListView().getFlatListPosition(packedPosition);
        View indicatorView = getListView().getChildAt(groupFlat - firstVis);
        if(indicatorView != null) {
            ListItemHolder holder = (ListItemHolder) indicatorView.getTag();
            if(holder != null) {
                ImageView indicator = holder.iconView;
                if(indicator !=null)  ObjectAnimator.ofFloat(indicator, "rotation", ((middleRight )? 0 : 180), ((middleRight )? 180 : 0)).setDuration(250).start();
            }
        }
    }
}
