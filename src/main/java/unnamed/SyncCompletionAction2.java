/*
 * Runs as an RxJava completion Action whose effect depends on kind. It either starts a background
 * sync pipeline for a worker, refreshes one of two list adapters, or calls onComplete on a
 * SyncResult. The target is cast per mode, so it must match the kind given at construction.
 */
package unnamed;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.sync.retrofit.workmanager.BackgroundSyncWorker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * kind decides the target type: 0 is BackgroundSyncWorker, 1 is AssessmentListAdapter, 2 is
 * KlientNeuanlageAdapter, and anything else is SyncResult.
 */
public final class SyncCompletionAction2 implements Action {
    public final int kind;
    public final Object target;

    public SyncCompletionAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.kind;
        Object ref = this.target;
        switch (mode) {
            case 0: {
                BackgroundSyncWorker worker = (BackgroundSyncWorker) ref;

                int defaultFlag = BackgroundSyncWorker.DEFAULT_FLAG;

                // The SyncItemProvider work is subscribed on the io scheduler and observed on the
                // Android main thread, so both BackgroundSyncConsumer callbacks run on the main
                // thread. The first consumer, with mode 2, receives the emitted value, and the
                // second, with mode 1, receives an error.
                new SyncItemProvider(SyncLogTrigger.BACKGROUND_SYNC, 3)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BackgroundSyncConsumer(worker, 2), new BackgroundSyncConsumer(worker, 1));
                break;
            }
            case 1: {
                AssessmentListAdapter adapter = (AssessmentListAdapter) ref;
                // notifyDataSetChanged runs on whichever thread invokes this action.
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                KlientNeuanlageAdapter adapter = (KlientNeuanlageAdapter) ref;
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                SyncResult task = (SyncResult) ref;
                task.onComplete();
                break;
            }
        }
    }
}
