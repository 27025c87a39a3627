/*
 * Runs one of three deferred jobs as an RxJava Action, chosen by kind and applied to a target and
 * argument whose types must match that kind or the casts throw ClassCastException. Kind 0 forwards
 * an import confirmation, kind 1 restarts a sync batch, and any other kind reports a tour change
 * by broadcast and an alert screen. The fields are final, so one instance replays the same job
 * each time it runs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.VivendiAlert;
import de.peltevia.vivendimobil.push.TourWorker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public final class DispatchedAction implements Action {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchedAction(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                DatabaseScriptPicker.onConfirmImport((DatabaseScriptPicker) target, (View) argument);
                return;
            case 1:
                SyncDataRetrofit syncDataRetrofit = (SyncDataRetrofit) target;
                MyArrayList myArrayList = (MyArrayList) argument;
                // Clears the running flag and swaps the finished items for a fresh batch in tasks
                // before subscribing, so tasks already holds the new items when their results
                // arrive.
                syncDataRetrofit.launched = false;
                syncDataRetrofit.tasks.removeAll(myArrayList);
                MyArrayList buildSyncItems = SyncRequestBuilder.buildSyncItems(true);
                syncDataRetrofit.tasks.addAll(buildSyncItems);
                // Each item is expanded through WorkerResultMapper kind 8 and handled by
                // SyncResultHandler on an io thread, while results, the finally step and the
                // observer run on the main thread.
                Observable.fromIterable(buildSyncItems).flatMap(new WorkerResultMapper(8)).map(new SyncResultHandler(syncDataRetrofit, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new SyncDataAction(syncDataRetrofit, 1)).subscribe(new RequestObserver(syncDataRetrofit));
                return;
            default:
                TourWorker tourWorker = (TourWorker) target;
                StringValue stringValue = (StringValue) argument;
                int code = TourWorker.defaultCode;
                Intent intent = new Intent("UPDATE_EINSATZLIETE");
                intent.putExtra("tour", stringValue.Value);
                // Setting the package limits the broadcast to receivers inside this app.
                intent.setPackage(tourWorker.getApplicationContext().getPackageName());
                tourWorker.getApplicationContext().sendBroadcast(intent);
                Intent intent2 = new Intent(tourWorker.getApplicationContext(), VivendiAlert.class);
                intent2.putExtra("IN_ALERT_MODE", 1004);
                intent2.putExtra("IN_ALERT_DETAILS", stringValue);
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tourWorker.getApplicationContext().startActivity(intent2);
                return;
        }
    }
}
