/*
 * Syncs every mail folder of the current user after a message push. createWork decrypts the
 * payload and requires its UserId to equal the current user's id. It then collects the user's mail
 * folders and chains one UPDATE-mode folder sync per folder, each emission handled by
 * NachrichtWorkerResultHandler.
 */
package de.peltevia.vivendimobil.push;

import android.content.Context;
import unnamed.AppServices;

import androidx.annotation.NonNull;
import androidx.work.RxWorker;
import androidx.work.WorkerParameters;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.push.classes.PushNachrichtValue;
import de.peltevia.vivendimobil.sync.classes.SyncMode;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppHelpers;
import unnamed.FilterDefaults;
import unnamed.FolderSyncRequest;
import unnamed.NachrichtWorkerResultHandler;
import unnamed.WorkerResultMapper;

public class NachrichtWorker extends RxWorker
{
    public static final int defaultCode = 0;

    /**
     * Assigned only after the user check, before the handler that receives this worker is created.
     */
    public PushNachrichtValue pushValue = null;

    public NachrichtWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
    {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Single<Result> createWork()
    {
        PushNachrichtValue pushNachrichtValue = AppHelpers.decryptPushPayload(getInputData().getString("KEY_GCM_DATA"), PushNachrichtValue.class);
        if (pushNachrichtValue == null) {
            return Single.just(Result.failure());
        }

        ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer == null || !benutzer.getExtId().equals(pushNachrichtValue.UserId)) {
            return Single.just(Result.failure());
        }

        pushValue = pushNachrichtValue;

        ArrayList<NachrichtOrdner> mailFolders = AppServices.diaryFilter.findMailFolders(benutzer.getExtId(), true);
        // With no folders there is nothing to sync, so the work fails instead of succeeding empty.
        if (mailFolders.isEmpty()) {
            return Single.just(Result.failure());
        }
        ArrayList observables = new ArrayList();
        Iterator<NachrichtOrdner> dn = mailFolders.iterator();
        while (dn.hasNext()) {
            observables.add(new FolderSyncRequest(SyncLogTrigger.AD_HOC_GET, dn.next(), SyncMode.UPDATE, false));
        }
        // concat subscribes each folder request only after the previous one completes, so folders
        // sync one at a time in list order. An error skips the remaining folders but is turned
        // into an item, and items are ignored, so the result is always success once a folder
        // exists.
        return Observable.concat(observables)
                .flatMapSingle(new NachrichtWorkerResultHandler(this))
                .onErrorReturn(new WorkerResultMapper(6))
                .ignoreElements()
                .andThen(Single.just(Result.success()));
    }
}
