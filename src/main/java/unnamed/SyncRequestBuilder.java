/*
 * Assembles the lists and trees of sync tasks the app runs, and can run a list of observables in
 * sequence. Upload tasks come from the export-data store, one per export type. The download tree
 * for a master or background sync is built in a fixed order under several parent tasks, then
 * filtered down to composite tasks. An ad hoc tree fetches data for a given set of external ids,
 * and message folders map to chat or folder requests by folder type. Child and list order
 * throughout follows the order of the add calls.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SyncRequestBuilder {
    /**
     * Observable.concat subscribes to each observable only after the previous one completes, so
     * the tasks run one at a time in list order. The work runs on the IO scheduler, and emissions,
     * errors and completion reach ResultObserver on the Android main thread.
     */
    public static void subscribeSequential(ArrayList observables, TaskResultListener taskResultListener) {
        Observable.concat(observables).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(taskResultListener));
    }

    /**
     * Builds one PostDataSyncTask per distinct export type, in order of first appearance. With
     * onlyRecent set, records dated before "now minus the send-sync interval in minutes" are
     * ignored. For example, an interval of 30 at 10:00 gives a 09:30 cutoff, so a type whose only
     * record is from 09:15 gets no task.
     */
    public static MyArrayList buildPostSyncables(boolean singleSend, boolean onlyRecent, SyncLogTrigger syncLogTrigger) {
        MyArrayList result = new MyArrayList();
        ExportDataDao exportDataDao = AppServices.exportDataDao;
        exportDataDao.getClass();
        ArrayList types = new ArrayList();
        List<ExportData> exportDataList = exportDataDao.getAllRecords();
        SyncSettingsHelper syncSettingsHelper = AppContext.syncSettingsModule;
        syncSettingsHelper.getClass();
        syncSettingsHelper.getClass();
        int sendSyncMode = SyncSettingsHelper.getSendSyncMode();
        MyDateTime currentDateTime = MyDateTime.getCurrentDateTime();
        // A negated value moves the timestamp back; an interval of 0 makes the cutoff the current
        // moment.
        currentDateTime.addMinutes(sendSyncMode * (-1));
        // collect each export type once, skipping outdated entries when only recent data is requested
        for (ExportData exportData : exportDataList) {
            // types doubles as a seen-set. contains is checked first, so later records of an
            // already-collected type add nothing.
            if (!types.contains(exportData.Type) && (!onlyRecent || !exportData.Date.beforeTime(currentDateTime))) {
                types.add(exportData.Type);
            }
        }
        Iterator it = types.iterator();
        while (it.hasNext()) {
            PostDataSyncTask postDataSyncTask = new PostDataSyncTask(syncLogTrigger, (SyncType) it.next(), onlyRecent);
            postDataSyncTask.singleSend = singleSend;
            result.add(postDataSyncTask);
        }
        if (!result.isEmpty()) {
            // A null trigger is logged as MASTER_SYNC, but the tasks themselves still received the
            // null trigger. An empty result logs nothing.
            AppHelpers.logBreadcrumb("getPostSyncables from " + String.valueOf(syncLogTrigger != null ? syncLogTrigger.toString() : SyncLogTrigger.MASTER_SYNC.toString()));
        }
        return result;
    }

    /**
     * Builds the ordered task list for a master sync (masterSync true) or a background sync. The
     * picture task comes first, carrying a child for the current user's pictures. Next comes the
     * code 20 provider, holding providers 13 and 14 plus the list response, whose children depend
     * on the Klienten option. A flat run of further tasks follows.
     */
    public static MyArrayList buildSyncItems(boolean masterSync) {
        MyArrayList result = new MyArrayList();
        MyArrayList syncables = new MyArrayList();
        SyncResult pictureSyncTask = new PictureSyncTask(null, null, 3);
        PictureSyncTask objectPictureSyncTask = new PictureSyncTask(2);
        ObjectDB currentObject = AppServices.session.getCurrentBenutzer();
        // With no current user, the child picture task gets a null objectId.
        objectPictureSyncTask.objectId = currentObject != null ? currentObject.getExtId() : null;
        pictureSyncTask.addChild(objectPictureSyncTask);
        syncables.add(pictureSyncTask);
        SyncLogTrigger syncLogTrigger = masterSync ? SyncLogTrigger.MASTER_SYNC : SyncLogTrigger.BACKGROUND_SYNC;
        SyncItemProvider syncItemProvider = new SyncItemProvider(syncLogTrigger, 20);
        syncItemProvider.addChild(new SyncItemProvider(syncLogTrigger, 13));
        syncItemProvider.addChild(new SyncItemProvider(14, false));
        ListResponse listResponse = new ListResponse(syncLogTrigger);
        listResponse.extIds = null;
        listResponse.finished = true;
        AppContext.residentModule.getClass();
        // Read once here. It decides where the client entry goes and whether the whole client
        // block below is added.
        boolean clientsEnabled = AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.Klienten, false);
        MyArrayList children = new MyArrayList();
        TypedDataRequest typedDataRequest = new TypedDataRequest(syncLogTrigger, 6);
        typedDataRequest.ids = null;
        typedDataRequest.finished = true;
        SyncItemProvider clientSyncItem = new SyncItemProvider(1, false);
        // When the contacts flag and Klienten are both set, the client provider sits under a type
        // 6 TypedDataRequest instead of directly in the list, making it a grandchild of the list
        // response.
        if (AppContext.contactsModule.isFlagSet() && clientsEnabled) {
            typedDataRequest.addChild(clientSyncItem);
            children.add(typedDataRequest);
        } else {
            children.add(clientSyncItem);
        }
        if (clientsEnabled) {
            // Built here with its child, but added only after TypedDataRequest(8). Its position
            // among the children comes from that add call, not from this line.
            SyncTask4 syncTask4 = new SyncTask4(0);
            syncTask4.addChild(new SyncItemProvider(22, false));
            children.add(new SyncItemProvider(18));
            SyncLogRequest syncLogRequest = new SyncLogRequest();
            syncLogRequest.ids = null;
            syncLogRequest.searchText = null;
            syncLogRequest.finished = true;
            AppContext.residentModule.getClass();
            // The option is queried again. If it reads enabled, the log request's searchText
            // becomes the key of SyncType.Bericht; otherwise it stays null.
            if (AppServices.deviceConfigDao.isOptionEnabled(DeviceConfig.Klienten, false)) {
                syncLogRequest.searchText = SyncType.Bericht.getKey();
            }
            children.add(syncLogRequest);
            children.add(new VitalwertSyncTask());
            children.add(new TypedDataRequest(12));
            children.add(new ClientCharacteristicsRequest());
            children.add(new TypedDataRequest(4));
            children.add(new SyncItemProvider(19));
            children.add(new SyncItemProvider(8));
            children.add(new SyncItemProvider(10));
            children.add(new TypedDataRequest(7));
            SyncResult clientDataSyncItem = new SyncItemProvider(syncLogTrigger, 15);
            clientDataSyncItem.finished = true;
            clientDataSyncItem.addChild(new SyncItemProvider(0, false));
            children.add(clientDataSyncItem);
            children.add(new TypedDataRequest(1));
            children.add(new TypedDataRequest(11));
            children.add(new TypedDataRequest(0));
            children.add(new TypedDataRequest(3));
            children.add(new TypedDataRequest(8));
            children.add(syncTask4);
            children.add(new TypedDataRequest(9));
            children.add(new TypedDataRequest(5));
            children.add(new TypedDataRequest(2));
            children.add(new SyncItemProvider(12, false));
            children.add(new SyncTask4(3));
            children.add(new SyncTask2(3));
        }
        // The time-range request and the visit request are added regardless of the Klienten
        // setting. The visit request (all visits) is always the last child of the list response.
        TimeRangeSyncRequest timeRangeSyncRequest = new TimeRangeSyncRequest();
        timeRangeSyncRequest.timeRange = null;
        timeRangeSyncRequest.sourceId = null;
        timeRangeSyncRequest.targetId = null;
        timeRangeSyncRequest.contextId = null;
        timeRangeSyncRequest.geocodeEnabled = false;
        timeRangeSyncRequest.finished = true;
        children.add(timeRangeSyncRequest);
        children.add(new EinsatzSyncTask());
        // All children are moved into the list response in list order. The list response is
        // attached under the code 20 provider only after that.
        Iterator childIterator = children.iterator();
        while (childIterator.hasNext()) {
            SyncResult child = (SyncResult) childIterator.next();
            listResponse.addChild(child);
        }
        syncItemProvider.addChild(listResponse);
        syncables.add(syncItemProvider);
        syncables.add(new SyncItemProvider(21, false));
        syncables.add(new SyncItemProvider(masterSync ? SyncLogTrigger.MASTER_SYNC : SyncLogTrigger.BACKGROUND_SYNC, 11));
        syncables.add(new SyncItemProvider(2, false));
        syncables.add(new SyncItemProvider(5, false));
        syncables.add(new SyncItemProvider(9, false));
        syncables.add(new MergedSyncRequest(1));
        syncables.add(new SyncItemProvider(6, false));
        syncables.add(new SyncItemProvider(7, false));
        syncables.add(new SyncItemProvider(17, false));
        syncables.add(new SyncTask2(2));
        syncables.add(new SyncItemProvider(16, false));
        // Only tasks whose isCompositeTask returns true reach the result; the rest built above are
        // dropped. For a master sync, propagateStart and then propagateCancel are called on each
        // kept task. For a background sync, the trigger is simply overwritten with
        // BACKGROUND_SYNC, even where the constructor already set one.
        Iterator taskIterator = syncables.iterator();
        while (taskIterator.hasNext()) {
            SyncResult task = (SyncResult) taskIterator.next();
            if (!task.isCompositeTask()) {
                continue;
            }
            if (masterSync) {
                task.propagateStart();
                task.propagateCancel();
            } else {
                task.trigger = SyncLogTrigger.BACKGROUND_SYNC;
            }
            result.add(task);
        }
        return result;
    }

    /**
     * Builds a single AD_HOC_GET list response that fetches data for the given external ids. Every
     * ids field assigned here points to the same extIds array. The SyncItemProvider entries built
     * from a boolean and a code get no ids and are marked unfinished. Children are appended in the
     * order of the requests list.
     */
    public static ListResponse buildAdHocSync(Integer[] extIds) {
        ListResponse listResponse = new ListResponse(SyncLogTrigger.AD_HOC_GET);
        listResponse.extIds = extIds;
        MyArrayList requests = new MyArrayList();
        TypedDataRequest clientRequest = new TypedDataRequest(6);
        clientRequest.ids = extIds;
        requests.add(clientRequest);
        TypedDataRequest medicationWarningsRequest = new TypedDataRequest(11, false, false);
        medicationWarningsRequest.ids = extIds;
        requests.add(medicationWarningsRequest);
        TypedDataRequest medicationLimitsRequest = new TypedDataRequest(0, false, false);
        medicationLimitsRequest.ids = extIds;
        requests.add(medicationLimitsRequest);
        SyncLogRequest syncLogRequest = new SyncLogRequest();
        syncLogRequest.searchText = null;
        syncLogRequest.ids = extIds;
        requests.add(syncLogRequest);
        TypedDataRequest medicationSchedulesRequest = new TypedDataRequest(8, false, false);
        medicationSchedulesRequest.ids = extIds;
        requests.add(medicationSchedulesRequest);
        TypedDataRequest usedFormsRequest = new TypedDataRequest(3, false, false);
        usedFormsRequest.ids = extIds;
        requests.add(usedFormsRequest);
        TypedDataRequest medicationTextRequest = new TypedDataRequest(1, false, false);
        medicationTextRequest.ids = extIds;
        requests.add(medicationTextRequest);
        VitalwertSyncTask vitalwertSyncTask = new VitalwertSyncTask(0);
        vitalwertSyncTask.ids = extIds;
        requests.add(vitalwertSyncTask);
        requests.add(new TypedDataRequest(extIds));
        requests.add(new ClientCharacteristicsRequest(extIds));
        TypedDataRequest medicamentAdviceRequest = new TypedDataRequest(4, false, false);
        medicamentAdviceRequest.ids = extIds;
        requests.add(medicamentAdviceRequest);
        TypedDataRequest medicationNewestRequest = new TypedDataRequest(9, false, false);
        medicationNewestRequest.ids = extIds;
        requests.add(medicationNewestRequest);
        TypedDataRequest transitionsRequest = new TypedDataRequest(7, false, false);
        transitionsRequest.ids = extIds;
        requests.add(transitionsRequest);
        TypedDataRequest goalsRequest = new TypedDataRequest(5, false, false);
        goalsRequest.ids = extIds;
        // finished is set to true here and on the type 2 request. The other id-scoped requests
        // keep whatever their constructors set.
        goalsRequest.finished = true;
        requests.add(goalsRequest);
        SyncItemProvider clientDataSyncItem = new SyncItemProvider(SyncLogTrigger.AD_HOC_GET, 15);
        clientDataSyncItem.finished = false;
        clientDataSyncItem.addChild(new SyncItemProvider(0, false));
        requests.add(clientDataSyncItem);
        SyncItemProvider schedulesSyncItem = new SyncItemProvider(false, 8);
        schedulesSyncItem.finished = false;
        requests.add(schedulesSyncItem);
        SyncItemProvider diarySyncItem = new SyncItemProvider(false, 10);
        diarySyncItem.finished = false;
        requests.add(diarySyncItem);
        SyncItemProvider eventsSyncItem = new SyncItemProvider(false, 19);
        eventsSyncItem.finished = false;
        requests.add(eventsSyncItem);
        SyncItemProvider picturesSyncItem = new SyncItemProvider(false, 18);
        picturesSyncItem.finished = false;
        requests.add(picturesSyncItem);
        TypedDataRequest extendedServiceDataRequest = new TypedDataRequest(2, false, false);
        extendedServiceDataRequest.ids = extIds;
        extendedServiceDataRequest.finished = true;
        requests.add(extendedServiceDataRequest);
        requests.add(new SyncItemProvider(22, false));
        listResponse.addAllChildren(requests);
        return listResponse;
    }

    /**
     * Maps each message folder to a sync task by its type, keeping list order. Folders with a null
     * type, and types outside the four handled, produce nothing. The trigger is PULL_TO_REFRESH
     * for a REPLACE sync and AD_HOC_GET otherwise. AUFGABE folders are the exception: they always
     * use AD_HOC_GET with REPLACE mode and syncFlag false.
     */
    public static MyArrayList buildMailFolderSyncs(List list, SyncMode syncMode, boolean syncFlag) {
        MyArrayList result = new MyArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NachrichtOrdner nachrichtOrdner = (NachrichtOrdner) it.next();
            if (nachrichtOrdner.getTyp() != null) {
                switch (nachrichtOrdner.getTyp()) {
                    // break leaves the switch and reaches the FolderSyncRequest below, while
                    // continue skips to the next folder. As a result, MAIL_HISTORY and MAIL both
                    // become folder requests, and CHAT and AUFGABE add only their own task.
                    case MAIL_HISTORY:
                        // The history folder is rewritten in place, on the caller's object, to the
                        // MAIL message type with OrdnerTyp 2 before its request is built.
                        nachrichtOrdner.NachrichtenTyp = NachrichtOrdner.NachrichtTyp.MAIL.id;
                        nachrichtOrdner.OrdnerTyp = 2;
                        break;
                    case MAIL:
                        break;
                    case CHAT:
                        ChatSyncTask chatSyncTask = new ChatSyncTask(syncMode == SyncMode.REPLACE ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET, nachrichtOrdner.externalId, nachrichtOrdner.BenutzerId, null, nachrichtOrdner.AbDatum, nachrichtOrdner.BisDatum, nachrichtOrdner.LetzterSync, syncMode, syncFlag);
                        result.add(chatSyncTask);
                        continue;
                    case AUFGABE:
                        result.add(new FolderSyncRequest(SyncLogTrigger.AD_HOC_GET, nachrichtOrdner, SyncMode.REPLACE, false));
                        continue;
                    default:
                        continue;
                }
                result.add(new FolderSyncRequest(syncMode == SyncMode.REPLACE ? SyncLogTrigger.PULL_TO_REFRESH : SyncLogTrigger.AD_HOC_GET, nachrichtOrdner, syncMode, syncFlag));
            }
        }
        return result;
    }
}
