/*
 * Lists a client's linked documents from the file storage, filtered by one folder and sorted
 * either by the links' natural order or by file date. Filter choices are loaded from and saved to
 * user settings, edited through a filter tree whose picks come back in onFilterResult, and
 * restoreListState rebuilds the adapter's items from the link repository on each call. Tapping a
 * row either starts a download sync or opens the document, and context-menu actions edit, send,
 * download, sign or cancel signing. Signing a document whose ModFlag is 1 first runs a POST sync
 * under request code 1101, with signExtId carrying the id until the signing browser starts under
 * 1100.
 */
package de.peltevia.vivendimobil.gui.dateiablage;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Dateiablage;
import de.peltevia.vivendimobil.data.classes.DateiablageOrdner;
import de.peltevia.vivendimobil.data.classes.KlientDokumentVerknuepfung;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.datasource.DaoHolderDateiablage;
import de.peltevia.vivendimobil.gui.AktionSendDokumentEdit;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import unnamed.AppStateStore;
import unnamed.ContextMenuBuilder;
import unnamed.AppServices;
import unnamed.MobileEntityDao;
import unnamed.DateiablagePermissions;
import unnamed.DocumentAttachments;
import unnamed.DokumentListAdapter;
import unnamed.AssessmentAnswerTask;
import unnamed.SerializedFilterState;
import unnamed.FilterTree;
import unnamed.FileFolderRepository;
import unnamed.TinkDispatcher;
import unnamed.TaskDispatcher;
import unnamed.ListenerDispatcher;
import unnamed.MenuActionListener;
import unnamed.MobileEntityDao;
import unnamed.AppContext;
import unnamed.PdfScannerLauncher;
import unnamed.SortComparator;
import unnamed.SwipeRefreshListFragment;
import unnamed.SyncHelper;
import unnamed.SyncItemState;
import unnamed.MergedSyncRequest;
import unnamed.SyncTask2;
import unnamed.SyncResult;
import unnamed.UserSettingDao;
import unnamed.ViewBinder;
import unnamed.BankAccountRepository;

/**
 * Acts as its own ViewBinder: bind turns a row's link into a popup context menu, and
 * onContextAction handles the chosen entry.
 */
public class KlientDokumente extends SwipeRefreshListFragment implements ViewBinder
{
    public static final int DEFAULT_VALUE = 0;

    /**
     * restoreListState treats 0 as no folder filter; any other value is expanded to folder ids
     * through getFolderIds.
     */
    public int folderId = FileFolderRepository.ALL_FOLDERS.externalId;
    /**
     * Created lazily by restoreListState; handleActivityResult sets it back to null, so the next
     * restore builds a fresh adapter and clears pendingDocuments.
     */
    public DokumentListAdapter listAdapter = null;
    public boolean showPreview = AppServices.userSettings.getBoolSetting(UserSetting.UserSettingType.DateiablageVorschau, true); // saved setting
    /**
     * Set by typing in the search field; onPullToRefresh then reruns onResumeList before syncing,
     * and the flag is cleared whenever a sync is started from here.
     */
    public boolean reloadPending = false;
    public boolean sortByTitle = true;
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Keyed by document id; removeObject drops single entries, while a refresh or a new adapter
     * clears it. It stays null until onCreate.
     */
    public SparseArray pendingDocuments = null;
    /**
     * External id of the document picked for signing, kept across the pre-sign sync and the
     * instance state; null when no signing is pending.
     */
    public Integer signExtId = null;

    private static final String PARAM_QR_CODES = "PARAM_QR_CODES";
    /**
     * Request code used both to start the PDF scanner and to recognise its result in
     * handleActivityResult.
     */
    private static final int PDF_SCANNER = 5000;

    /**
     * Registered as a field initializer because the AndroidX result API needs registration before
     * the owner is started; handleMenuItem launches it with the mime filter.
     */
    public final ActivityResultLauncher openDocumentLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(),
            new ListenerDispatcher(this, 17));

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        onAttachedLayout(R.layout.base_pull_to_refresh);

        // Created before restoreInstanceState and any list restore, since removeObject,
        // onPullToRefresh and restoreListState all use it without a null check.
        pendingDocuments = new SparseArray();

        AppStateStore appState = AppServices.appState;
        appState.removeValue("SAVED_FILE_SIZE");
        appState.removeValue("SAVED_FILE_TYPE");

        invalidateOptionsMenu();

        setupLongClickListener();

        enableTextFilter();

        setTitleAndSubtitleText(this.getString(R.string.documents_dateiablage), "");
        setEmptyText(R.string.dateiablage_empty_list);

        restoreInstanceState(savedInstanceState);
    }

    @Override
    public final void onDestroy()
    {
        // Cached document files are dropped before the superclass teardown runs.
        Dateiablage.clearCachedFiles();
        super.onDestroy();
    }

    @Override
    public final boolean onConfirm()
    {
        // Removes the flag that onResumeList sets, and reports true whatever the superclass does.
        AppServices.appState.removeValue("SAVED_ENTRY_KLIENT_DOKUMENTE");
        super.onConfirm();
        return true;
    }

    @Override
    public final int getFilterBarLayout()
    {
        return R.layout.filterbar_chips_single;
    }

    @Override
    public final boolean onQueryTextChange(String newText)
    {
        // No reload happens here; the flag makes the next onPullToRefresh call onResumeList first.
        reloadPending = true;
        return false;
    }

    @Override
    public final void loadFilterSettings(boolean performUpdate)
    {
        UserSettingDao settings = AppServices.userSettings;
        // A stored value of 0 means no folder; for any other value folderId changes only when the
        // folder DAO finds that record, and then takes its externalId. Otherwise folderId keeps
        // its current value.
        int intooo = settings.getIntSetting(0, UserSetting.UserSettingType.DateiablageOrdner);
        DateiablageOrdner folder = null;
        if (intooo != 0)
            folder = (DateiablageOrdner) AppServices.dateiablageOrdnerRepository.dao.findById(intooo);
        if (folder != null)
            folderId = folder.externalId;

        sortByTitle = settings.getBoolSetting(UserSetting.UserSettingType.KlientDokumenteSortFilter, true);
    }

    @Override
    public final void saveFilterSettings()
    {
        UserSettingDao settings = AppServices.userSettings;
        settings.saveIntSetting(folderId, UserSetting.UserSettingType.DateiablageOrdner);
        // Booleans are stored as ints, 1 for true and 0 for false.
        settings.saveIntSetting(sortByTitle?1:0, UserSetting.UserSettingType.KlientDokumenteSortFilter);
        settings.saveIntSetting(showPreview?1:0, UserSetting.UserSettingType.DateiablageVorschau);
    }

    @Override
    public final FilterTree createFilterConfig()
    {
        FilterTree list = new FilterTree();
        MyArrayList filterEntries = new MyArrayList();
        getString(R.string.filter_view_filtern);
        String title = getString(R.string.filter_view_sortieren_und_filtern);
        int collapsableLayout = R.layout.filter_list_tv2_collapsable;

        // Several fields are assigned twice; the later values stay, so the root ends disabled,
        // with the sort-and-filter title, lastIndex 60 and the collapsible layout.
        SerializedFilterState root = new SerializedFilterState();
        root.text = "";
        HashSet entries = root.selectedIds = new HashSet();
        root.enabled = false;
        root.firstIndex = R.layout.filter_list_tv2;
        entries.addAll(filterEntries);
        root.enabled = false;
        root.text = title;
        root.lastIndex = 60;
        root.firstIndex = collapsableLayout;
        list.listener = root;

        // Filter type 0 is the sort choice. Context 1 preselects the title order and 2 the date
        // order, matching onFilterResult, which sets sortByTitle only when the first pick equals
        // 1.
        AssessmentAnswerTask sort = new AssessmentAnswerTask(0, 0, getString(R.string.filter_view_sort_by), true);
        ((SyncItemState)sort.payload).visible = false;
        sort.context = sortByTitle ? 1 : 2;
        list.addFilter(sort, new TinkDispatcher(26), this);

        // Filter type 1 is a single-select, searchable folder tree, preselected with the current
        // folderId.
        AssessmentAnswerTask folder = new AssessmentAnswerTask(1, 60, getString(R.string.filter_view_ordner_auswaehlen), true);
        SyncItemState folderState = (SyncItemState) folder.payload;
        folderState.multiSelect = false;
        folderState.checked = true;
        folderState.showSearch = true;
        folderState.showTree = true;
        folder.context = folderId;
        list.addFilter(folder, new TaskDispatcher(7), this);

        return list;
    }

    @Override
    public final boolean canDeleteSelection()
    {
        // Deleting depends only on the file storage module, not on the selected rows.
        return AppContext.fileStorageModule.canDelete();
    }

    @Override
    public final void onFilterResult(int type, MyArrayList selectedItemIndices)
    {
        if (type == 0)
        {
            sortByTitle = true;
            // The list holds Integer values and only the first counts: [2] gives date order, [1]
            // title order, and an empty list falls back to title order.
            if (selectedItemIndices.size() > 0)
                sortByTitle = ((Integer)selectedItemIndices.get(0)) == 1;
        }
        // else: selectFolder Filter Item
        else if (type == 1)
        {
            folderId = 0;
            // No pick gives folderId 0, which restoreListState reads as all folders.
            if (selectedItemIndices.size() > 0)
                folderId = ((Integer)selectedItemIndices.get(0));
        }
    }

    @Override
    public final void bind(View view, Object item)
    {
        KlientDokumentVerknuepfung link = (KlientDokumentVerknuepfung)item;
        if (link != null)
        {
            // Menu entries come from DateiablagePermissions for the linked document; with a null
            // DokumentID the popup is shown without those entries.
            ContextMenuBuilder adapter = new ContextMenuBuilder(this, item);
            Integer dokumentId = link.DokumentID;
            if (dokumentId != null)
                DateiablagePermissions.addContextMenuItems(MobileEntityDao.loadDateiablageForExport(dokumentId), adapter);
            adapter.showPopup(view);
        }
    }

    @Override
    public final void onSingleItemClick(View view, int pos, long itemId)
    {
        // The row is selected before any download or open starts.
        selectPosition(pos, false);

        KlientDokumentVerknuepfung link = (KlientDokumentVerknuepfung) getListView().getItemAtPosition(pos);
        // If the stored document has no hash it is fetched first: an ad hoc GET sync with its
        // external id and file name. Otherwise it is opened directly, but only when a client is
        // set.
        if (MobileEntityDao.hasDateiablageWithoutHash(link.DokumentID))
        {
            Dateiablage doc = MobileEntityDao.loadDateiablageForExport(link.DokumentID);
            if (doc != null)
            {
                reloadPending = false;
                startSync(new SyncTask2(SyncLogTrigger.AD_HOC_GET, doc.getExtId(), this, doc.DateiName, 0));
            }
        }
        else if (klient != null)
            DocumentAttachments.getInstance().openDocument(this, link.DokumentID);
    }

    // adding is always offered (an unsaved client gets no items)
    @Override
    public final boolean supportsSpeedDial()
    {
        return true;
    }

    @Override
    public final void onItemsCleared(SpeedDialView speedDialView)
    {
        // An unsaved client gets no add actions, since the handlers pass klient.id.
        if (klient.isNew())
            return;

        // The three action ids match the add branches in handleMenuItem.
        addLabelledActionFromRes(speedDialView, R.id.klient_dateiablage_add_vorlage,
                R.string.dateiablage_add_template,
                R.id.icon_floating_action_dateiablage_template);

        addLabelledActionFromRes(speedDialView, R.id.klient_dateiablage_add_filesystem,
                R.string.dateiablage_add_filesystem,
                R.id.icon_floating_action_dateiablage_filesystem);

        addLabelledActionFromRes(speedDialView, R.id.klient_dateiablage_add_scan,
                R.string.dateiablage_add_pdf_scan,
                R.id.icon_document_add);
    }

    @Override
    public final boolean handleMenuItem(int id)
    {
        // The add button itself is consumed with no action.
        if (id == R.id.buttonAdd)
            return true;
        else if (id == R.id.klient_dateiablage_add_filesystem)
        {
            try
            {
                // Any mime type is accepted; when no app handles OpenDocument, the exception
                // becomes a short toast instead of a crash.
                String[] mimeTypes = {"*/*"};
                openDocumentLauncher.launch(mimeTypes);
            }
            catch (ActivityNotFoundException e)
            {
                Toast.makeText(this, this.getString(R.string.dateiablage_warn_no_file_manager), Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        else if (id == R.id.klient_dateiablage_add_vorlage)
        {
            // The template chooser receives the client's external id; handleActivityResult has no
            // own branch for 1002 and only forwards it to onActivityResult.
            Intent intent = new Intent(this, ChooseVorlage.class);
            intent.putExtra("IN_PARAM_KLIENT_ID", klient.externalId);
            startActivityWithRequestCode(1002, intent);
            return true;
        }
        else if (id == R.id.dateiablage_sort_title || id == R.id.dateiablage_sort_date)
        {
            if (id == R.id.dateiablage_sort_date)
                throw null;
            throw null;
        }
        else if (id == R.id.klient_dateiablage_add_scan)
        {
            // The launcher may return null, in which case nothing is started; a scan result
            // arrives in handleActivityResult under PDF_SCANNER.
            Intent intent = PdfScannerLauncher.launchPdfScanner(this);
            if(intent != null)
                startActivityWithRequestCode(PDF_SCANNER, intent);
            return true;
        }

        // Ids not handled above go to the superclass.
        return super.handleMenuItem(id);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);

        // The preview toggle always appears in the action bar; its click goes to
        // MenuActionListener with code 1.
        MenuItem item = menu.add(0, R.id.dateiablage_menu_vorschau, 0, R.string.dateiablage_menu_vorschau);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(R.drawable.vc_file_eye);
        item.setOnMenuItemClickListener(new MenuActionListener(this, 1));

        return true;
    }

    @Override
    public final void requestSync(boolean showProgress)
    {
        // A client that is not saved yet cannot sync documents, so only a long toast is shown.
        if (klient.isNew())
        {
            showToast(Toast.LENGTH_LONG, getString(R.string.shared_document_warning_klient_sync));
            return;
        }

        // Progress is always requested, whatever showProgress says.
        super.requestSync(true);
    }

    @Override
    public final void onContextAction(int id, Object menuObject)
    {
        KlientDokumentVerknuepfung link = (KlientDokumentVerknuepfung)menuObject;

        if (id == R.id.klient_dateiablage_context_menu_edit)
        {
            if (link != null)
            {
                // The edit screen gets the document id, not the link id.
                Intent intent = new Intent(this, SharedDokumentEdit.class);
                intent.putExtra("IN_PARAM_DATEI_ID", link.DokumentID);
                startActivity(intent);
            }
        }
        else if (id == R.id.klient_dateiablage_context_menu_sign || id == R.id.klient_dateiablage_context_menu_sign_continue)
        {
            if (link != null)
            {
                // Sign and sign-continue share this path. signExtId is overwritten even with null,
                // so an earlier pending id is replaced.
                Dateiablage doc = MobileEntityDao.loadDateiablageForExport(link.DokumentID);
                Integer extId = doc.getExtId();
                signExtId = extId;
                if (extId != null)
                {
                    // With ModFlag 1 the document is posted first; the 1101 result in
                    // handleActivityResult then opens signing for signExtId. Otherwise signing
                    // opens at once under 1100.
                    if (doc.ModFlag == 1)
                    {
                        SyncTask2 task = new SyncTask2(SyncLogTrigger.AD_HOC_POST, extId);
                        SyncHelper.startSync(this, 1101, "IN_PARAM_CLOSE_ON_SUCCESS", task);
                    }
                    else
                    {
                        WebViewBrowser.startSignoTecForResult(extId, this, 1100);
                    }
                }
            }
        }
        else if (id == R.id.klient_dateiablage_context_menu_sign_cancel)
        {
            if (link != null)
            {
                // The document id is converted to its external id, which may be null, before the
                // cancel call.
                Integer docExtId  = AppServices.dateiablageHelper.toExtIdOrNull(link.DokumentID);
                AppServices.signoAccessDao.cancelSign(docExtId);
            }
        }
        else if (id == R.id.klient_dateiablage_context_menu_send)
        {
            if (link != null)
            {
                // The send screen gets both the document id and the client's external id.
                Intent intent = new Intent(getBaseContext(), AktionSendDokumentEdit.class);
                intent.putExtra("DATEI_ID", link.DokumentID);
                intent.putExtra("CURRENT_KLIENT_ID", klient.externalId);
                startActivity(intent);
            }
        }
        else if (id == R.id.klient_dateiablage_context_menu_download)
        {
            if (link != null)
            {
                Dateiablage doc = MobileEntityDao.loadDateiablageForExport(link.DokumentID);
                if (doc != null)
                {
                    // Same download path as a tap on a row without a hash.
                    reloadPending = false;
                    startSync(new SyncTask2(SyncLogTrigger.AD_HOC_GET, doc.getExtId(), this, doc.DateiName, 0));
                }
            }
        }
    }

    @Override
    public final void onResumeList()
    {
        // Reattaches the click and long-click listeners and sets the flag that onConfirm removes.
        updateKlientTitle(this.getString(R.string.documents_dateiablage), true);
        this.getListView().setOnItemClickListener(this);
        setupLongClickListener();
        AppServices.appState.setValue("SAVED_ENTRY_KLIENT_DOKUMENTE", Boolean.TRUE);
        super.onResumeList();
    }

    @Override
    public final void onResume()
    {
        // The list setup runs before the superclass resume.
        onResumeList();
        super.onResume();
    }

    @Override
    public final void removeObject(ObjectDB doc)
    {
        if (doc != null)
        {
            BankAccountRepository linkDao = AppServices.klientDokumentVerknuepfungRepo;

            // view object KlientDokumentVerknuepfung, the one that is displayed in the list
            KlientDokumentVerknuepfung storedLink = DaoHolderDateiablage.klientDokumentVerknuepfung.findById(doc.externalId);
            // Prefers the stored link found by the object's externalId; the fallback cast requires
            // doc itself to be a KlientDokumentVerknuepfung.
            Integer dokumentId = (storedLink != null ? storedLink : (KlientDokumentVerknuepfung) doc).DokumentID;

            // backend object Dateiablage
            MobileEntityDao dateiablageDao = AppServices.dateiablageHelper;
            Dateiablage backend = MobileEntityDao.loadDateiablageForExport(dokumentId);
            // The pending entry is removed before the checks below, so it goes even when no
            // backend document exists.
            pendingDocuments.remove(dokumentId);

            if (backend != null)
            {
                // An editable document is saved with its new link, if any; otherwise the local
                // copy is only updated.
                if (AppContext.fileStorageModule.canEdit(backend))
                {
                    dateiablageDao.saveRecord(backend, true);

                    if (doc.isNew())
                        linkDao.saveRecord((KlientDokumentVerknuepfung) doc, true);
                }
                else
                {
                    dateiablageDao.updateLocal(backend);
                }

                // The list is rebuilt only when a backend document was found.
                restoreListState();
            }
        }
    }

    @Override
    public final boolean needsRefresh(SyncResult task)
    {
        // Every sync result triggers a refresh.
        return true;
    }

    @Override
    public final void onPullToRefresh(boolean isPullToRefresh)
    {
        // Without a client there is nothing to sync.
        if(klient == null)
            return;

        if (reloadPending)
            onResumeList();

        // A positive folderId is replaced by the found folder's external id; 0 or a negative value
        // is passed on unchanged.
        if(folderId > 0)
        {
            DateiablageOrdner currentFolder = (DateiablageOrdner) AppServices.dateiablageOrdnerRepository.dao.findById(folderId);
            if(currentFolder != null) {
                folderId = currentFolder.getExtId();
            }
        }

        // The trigger is PULL_TO_REFRESH for a user pull and AD_HOC_GET otherwise, as in the
        // signing-cancel refresh.
        startSync(new MergedSyncRequest(isPullToRefresh ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET,
                                Integer.valueOf(folderId), klient.getExtId()));

        // Cleared after the sync has been started.
        pendingDocuments.clear();
        reloadPending = false;
    }

    @Override
    public final void restoreListState()
    {
        // For a missing or unsaved client only the superclass restore runs.
        if (klient != null && !klient.isNew())
        {
            if (listAdapter == null)
            {
                pendingDocuments.clear();

                listAdapter = new DokumentListAdapter(this, this, R.layout.list_item_klient_dokumente);
                listAdapter.rowFilter = AppContext.fileStorageModule;
                listAdapter.actionListener = this;
                setListAdapter(listAdapter);
            }

            Integer externalKlientId = klient.getExtId();

            // get filter settings for cross-reference objects
            int folder = folderId;
            boolean sort = sortByTitle;

            // The items are rebuilt from scratch on every call.
            listAdapter.items.clear();

            List links = AppServices.klientDokumentVerknuepfungRepo.getEntriesForKlient(externalKlientId);

            // folder IDs the links are filtered by; empty list shows all folders
            List subFolders;
            if(folder != 0)
                subFolders = AppServices.dateiablageOrdnerRepository.getFolderIds(folder);
            else
                subFolders = new MyArrayList<>();

            for(int i = 0, n = links.size(); i < n; i++)
            {
                KlientDokumentVerknuepfung link = (KlientDokumentVerknuepfung)links.get(i);

                boolean allowed;
                // A link is kept only when both ids are set and isLevelRestricted returns true for
                // its folder.
                if (link.DokumentID != null && link.DokumentOrdnerID != null)
                    allowed = AppContext.fileStorageModule.isLevelRestricted((DateiablageOrdner) AppServices.dateiablageOrdnerRepository.dao.findById(link.DokumentOrdnerID));
                else
                    allowed = false;

                // Example: with folder 0 the list is empty and every allowed link stays; if
                // getFolderIds returns [7, 9], a link in folder 9 stays and one in folder 3 is
                // skipped.
                if (!allowed || !subFolders.isEmpty() && !subFolders.contains(link.DokumentOrdnerID))
                    continue;

                Dateiablage doc = MobileEntityDao.loadDateiablageForExport(link.DokumentID);
                // Links whose document cannot be loaded are left out.
                if (doc == null) continue;
                listAdapter.items.add(link);
            }

            MyArrayList sortedLinks = listAdapter.items;
            if (sort)
                Collections.sort(sortedLinks); // sort by title
            else
            {
                // sort by creation date
                LinkedList timeOfCreations = new LinkedList();
                for (KlientDokumentVerknuepfung link : (MyArrayList<KlientDokumentVerknuepfung>) sortedLinks)
                {
                    Dateiablage doc = MobileEntityDao.loadDateiablageForExport(link.DokumentID);
                    if (doc != null)
                        timeOfCreations.add(new Pair(link.DokumentID, doc.DateiDatum));
                }
                Collections.sort(timeOfCreations, new SortComparator(8));

                MyArrayList tmp = new MyArrayList();
                for (Pair p : (LinkedList<Pair>) timeOfCreations)
                {
                    for (KlientDokumentVerknuepfung dd : (MyArrayList<KlientDokumentVerknuepfung>) sortedLinks)
                    {
                        if (dd.DokumentID.equals(p.first))
                        {
                            tmp.add(dd);
                            break;
                        }
                    }
                }
                // Refilled in place because sortedLinks is the adapter's own item list.
                sortedLinks.clear();
                sortedLinks.addAll(tmp);
            }
            // Committed only after the final order is set.
            listAdapter.commitNewItem();
        }
        super.restoreListState();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // Saved only when set; onRestoreInstanceState uses -1 to mean absent.
        if (signExtId != null)
            bundle.putInt("SIGNO_TEC_EXT_ID", signExtId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState)
    {
        // Assumes a non-null bundle. A stored -1 comes back as null, the same as no entry.
        signExtId = savedInstanceState.getInt("SIGNO_TEC_EXT_ID", -1);
        if (signExtId == -1)
            signExtId = null;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public final void handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any result discards the adapter, so the next restore reloads the list completely.
        listAdapter = null;

        if(resultCode == Activity.RESULT_CANCELED && requestCode == 1100)
        {
            System.out.println("ACTIVITY_SIGN_PDF RESULT");
            // Cancelling the signing screen refreshes with the ad hoc trigger.
            onPullToRefresh(false);
        }
        else if(resultCode == Activity.RESULT_OK)
        {
            if (requestCode == 6645)
                DocumentAttachments.attachFromIntent(data, this);
            else if (requestCode == PDF_SCANNER) {
                // QR codes are forwarded only when present; the scanned file's URI and the scanner
                // flag always go to the edit screen, which needs data and its URI to be non-null.
                List<String> qrCodes = data.getStringArrayListExtra(PARAM_QR_CODES);
                Intent intent = new Intent(this, SharedDokumentEdit.class);
                if(qrCodes != null && qrCodes.size() > 0) {
                    intent.putExtra(PARAM_QR_CODES, (ArrayList<String>) qrCodes);
                }
                intent.putExtra("IN_PARAM_URI", data.getData().toString());
                intent.putExtra("IN_PARAM_SCANNER", true);
                startActivity(intent);
            }
            else if (requestCode == 1101)
            {
                // This early return also skips the onActivityResult call below.
                if (signExtId == null)
                    return;
                // The id is cleared once signing has started, so a later 1101 result does nothing.
                WebViewBrowser.startSignoTecForResult(signExtId, this, 1100);
                signExtId = null;
            }
        }

        // Every other path ends by passing the result to onActivityResult.
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void selectItem(int position)
    {
        // The options menu is rebuilt for the changed selection before the superclass selects the
        // row.
        this.invalidateOptionsMenu();
        super.selectItem(position);
    }
}
