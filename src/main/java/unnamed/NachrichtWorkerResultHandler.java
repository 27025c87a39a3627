/*
 * Continues an RxJava chain inside NachrichtWorker. It takes the SyncResult emitted upstream,
 * rebuilds the worker's notifications from the result's stored object, broadcasts the worker's
 * push value with the NACHRICHT action, and returns a Single holding a successful work Result.
 */
package unnamed;

import androidx.work.ListenableWorker;

import de.peltevia.vivendimobil.push.NachrichtWorker;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class NachrichtWorkerResultHandler implements Function {
    public final NachrichtWorker worker;

    public NachrichtWorkerResultHandler(NachrichtWorker worker) {
        this.worker = worker;
    }

    @Override
    public final Object apply(Object result) {
        NachrichtWorker nachrichtWorker = this.worker;
        SyncResult syncTask = (SyncResult) result;
        // The notifications are written onto the worker's pushValue before the broadcast, so the
        // broadcast sends the updated value.
        nachrichtWorker.pushValue.otherMessages = SyncHelper.buildNotifications(syncTask.storedObject);
        AppHelpers.sendBroadcastWithData(nachrichtWorker.getApplicationContext(), "connext.intent.action.NACHRICHT", MessageType.MESSAGE, nachrichtWorker.pushValue, false);
        return Single.just(ListenableWorker.Result.success());
    }
}
