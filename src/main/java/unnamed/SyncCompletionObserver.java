/*
 * Observes the record counts emitted while a PostDataSyncTask sends data, and finishes that task
 * when the stream ends. Each onNext adds its count to the task's resultCount. onComplete logs the
 * post data, the result and the total, writes the sync log entry, sets the task to READY and calls
 * the task's own onComplete. Errors go to the task's handleError. onSubscribe keeps nothing, so
 * the subscription cannot be disposed from here.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.ExportData;
import de.peltevia.vivendimobil.data.classes.SyncLog;
import de.peltevia.vivendimobil.sync.classes.PostResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class SyncCompletionObserver implements Observer<Integer> {
    public final PostDataSyncTask syncTask;

    public SyncCompletionObserver(PostDataSyncTask syncTask) {
        this.syncTask = syncTask;
    }

    @Override
    public final void onComplete() {
        PostDataSyncTask postTask = syncTask;
        // In single-send mode a stored error turns completion into an error path, so the task is
        // never set to READY here.
        if (postTask.singleSend && postTask.lastError != null) {
            onError(postTask.lastError);
            return;
        }

        try {
            Object postData = postTask.pendingPostData;
            String strPostData = postData != null ? postData.toString() : "PostData = null";
            Object result = postTask.storedObject;
            String strResult = result != null ? ((PostResult) result).toString() : "Result = null";

            String strSyncType = postTask.syncType.getName();
            String msg = "onComplete f\u00fcr SyncType \"" + strSyncType + "\"\n\nPostData: " + strPostData + "\n" + "PostResult: " + strResult + "\n\n";
            AppServices.settingsFilter.logSync(SyncLog.SyncDirection.Senden, postTask.syncType, ExportData.SyncState.EXPORT, postTask.resultCount, msg);
        } catch (OutOfMemoryError ex) {
            System.gc();
            ex.printStackTrace();
            AppServices.settingsFilter.logMessage("logCompletion OOM");
        }

        // These final steps run after the log block whether or not it hit the out-of-memory case.
        SyncDao.writeSyncLog(postTask, 6, postTask.requestId, null);
        postTask.setStatus(SyncState.READY);
        postTask.onComplete();
    }


    @Override
    public final void onError(Throwable error) {
        PostDataSyncTask syncTask = this.syncTask;
        syncTask.handleError(error);
    }

    @Override
    public final void onNext(Integer recordCount) {
        final PostDataSyncTask syncTask = this.syncTask;
        syncTask.resultCount += recordCount.intValue();
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
