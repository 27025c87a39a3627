/*
 * Models one sync step as an RxJava Observable that can own child steps, forming a tree. A run
 * begins on subscribe via subscribeActual, or via resumeWith. loadData subscribes to the
 * subclass's createObservable on an io or single scheduler and observes on the main thread.
 * storeData imports the createResult object in the same way. onComplete and fail report to the
 * downstream observer and the TaskResultListener. startRequest instead flat-maps the children.
 * Each stage writes a sync log entry under the requestId that loadData creates. Status events
 * reach the EventBus only after propagateStart has marked the step.
 */
package unnamed;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTimeMilliseconds;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public abstract class SyncResult extends Observable implements Serializable {

    /**
     * addChild fills this list and drops any step whose isCompositeTask is false.
     */
    public final MyArrayList<SyncResult> children = new MyArrayList<>();

    public boolean started = false;
    public boolean finished = false;
    public boolean propagated = false;
    /**
     * Picks Schedulers.io() when true and Schedulers.single() otherwise; resumeWith sets it back
     * to true.
     */
    public boolean useIoScheduler = true;
    public boolean cancelRequested = false;
    /**
     * Read by handleError. Failures at counts 0, 1 and 2 each reload, so a step loads at most four
     * times before fail.
     */
    public int retryCount = 0;
    public String requestId = "";
    public SyncLogTrigger trigger = SyncLogTrigger.MASTER_SYNC;
    /**
     * Transient fields are not serialized, so after deserialization they are null until
     * attachListener or a new subscription sets them.
     */
    public transient TaskResultListener resultCallback;
    public transient Observer downstreamObserver = null;
    public transient Observable loadObservable = null;
    public SyncState status = SyncState.REQUEST_DATA;
    public MyDateTimeMilliseconds startTime;
    public MyDateTimeMilliseconds endTime;
    public MyDateTimeMilliseconds syncTime;
    public SyncImportHandler resultData = null;
    public transient Object storedObject = null;
    public Object syncContext;

    /**
     * A null trigger keeps the MASTER_SYNC default.
     */
    public SyncResult(SyncLogTrigger trigger) {
        if (trigger != null)
            this.trigger = trigger;
    }

    public SyncResult() {}

    /**
     * Counts descendants at every depth but not the list's owner. Example: two children, one with
     * three children of its own, gives 5.
     */
    public static int countAll(MyArrayList<SyncResult> arrayList) {
        int count = arrayList.size();
        for (SyncResult taskResult : arrayList)
            count += countAll(taskResult.children);
        return count;
    }

    /**
     * A null array yields null rather than an empty string.
     */
    public static String joinIds(Integer[] ids) {
        if (ids != null)
            return TextFormatUtils.joinIntegers(" ,", ids);
        return null;
    }

    public final void addAllChildren(ArrayList<SyncResult> arrayList) {
        for (SyncResult taskResult : arrayList)
            addChild(taskResult);
    }

    /**
     * An accepted child takes the parent's trigger, overwriting its own.
     */
    public final void addChild(SyncResult result) {
        if (result.isCompositeTask()) {
            result.trigger = this.trigger;
            children.add(result);
        }
    }

    /**
     * Recurses so the whole subtree reports to the same listener.
     */
    public final void attachListener(TaskResultListener domainCallback) {
        this.resultCallback = domainCallback;
        if (children != null) {
            for (SyncResult taskResult : children) {
                taskResult.attachListener(domainCallback);
            }
        }
    }

    /**
     * With no children, the step completes at once. Otherwise all children run through one
     * flatMap, and the completion action fires after all of them.
     */
    public void startRequest() {
        if (children.isEmpty()) {
            onComplete();
        } else {
            Scheduler sched = useIoScheduler ? Schedulers.io() : Schedulers.single();
            Observable.fromIterable(children).flatMap(new WorkerResultMapper(11))
                    .subscribeOn(sched).observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete(new SyncCompletionAction2(this, 3)).subscribe(new ThrowableLogConsumer(this), new SubscriberCallbacks(this, 4));
        }
    }

    /**
     * Once propagated is true a second call returns at once, so children added later under a
     * marked parent are not marked by calling it again.
     */
    public final void propagateStart() {
        if (!propagated) {
            propagated = true;
            if (children != null && children.size() > 0)
                for (SyncResult taskResult3 : children) {
                    taskResult3.propagateStart();
                }
        }
    }

    /**
     * Unlike propagateStart there is no guard, so every call walks the whole subtree. handleError
     * reads the flag to stop retries.
     */
    public final void propagateCancel() {
        cancelRequested = true;
        if (children != null && children.size() > 0)
            for (SyncResult taskResult : children) {
                taskResult.propagateCancel();
            }
    }

    public abstract SyncType createMetadata();

    public int getResultCode() {
        if (resultData != null) {
            return resultData.resultCode;
        } else {
            return 0;
        }
    }

    public boolean isCompositeTask() {
        return !(this instanceof WoundPhotoSyncTask);
    }

    /**
     * The status is always stored; the StatusChangedEvent is posted only for steps that
     * propagateStart has marked.
     */
    public final void setStatus(SyncState state) {
        status = state;
        if (propagated) {
            EventBus.getDefault().post(new StatusChangedEvent(this));
        }
    }

    /**
     * The result codes are set before the CANCEL status is posted. The downstream observer hears
     * the error before the listener does.
     */
    public final void fail(Throwable ex) {
        if (resultData != null) {
            resultData.resultCode = 0;
            resultData.errorCode = 1;
        }
        setStatus(SyncState.CANCEL);
        SyncDao.writeSyncLog(this, 2, requestId, null);
        if (downstreamObserver != null) {
            downstreamObserver.onError(ex);
        }
        if (resultCallback != null) {
            resultCallback.onError(ex);
        }
        ex.printStackTrace();
    }

    /**
     * The downstream observer gets this step via onNext and then onComplete; the listener then
     * gets onSuccess.
     */
    public final void onComplete() {
        SyncDao.writeSyncLog(this, 2, requestId, null);
        if (downstreamObserver != null) {
            downstreamObserver.onNext(SyncResult.this);
        }
        if (downstreamObserver != null) {
            downstreamObserver.onComplete();
        }
        if (resultCallback != null) {
            resultCallback.onSuccess(SyncResult.this);
        }
    }

    public abstract Observable createObservable();

    /**
     * Each call makes a new requestId, so every retry logs under its own id. Only an
     * IllegalArgumentException thrown while building or subscribing is caught here, and
     * handleError may call loadData again.
     */
    public void loadData() {
        requestId = UUID.randomUUID().toString();
        SyncDao.writeSyncLog(this, 1, requestId, null);
        setStatus(SyncState.LOAD_DATA);
        try {
            loadObservable = createObservable();
            SyncDao.writeSyncLog(this, 3, requestId, null);
            Scheduler sched = this.useIoScheduler ? Schedulers.io() : Schedulers.single();
            loadObservable.subscribeOn(sched).observeOn(AndroidSchedulers.mainThread())
                    .retry(new MultiActionHandler(this, 0)).subscribe(new SubscriberCallbacks(this, 0), new SubscriberCallbacks(this, 1));
        } catch (IllegalArgumentException ex) {
            handleError(ex);
        }
    }

    /**
     * The listener gets a progress update before loading starts.
     */
    public final void resumeWith(TaskResultListener listener) {
        attachListener(listener);
        if (resultCallback != null) {
            resultCallback.onProgressUpdate(SyncResult.this);
        }
        useIoScheduler = true;
        loadData();
    }

    public void handleError(Throwable ex) {
        // While the run is not cancelled and retryCount is at most 2, the step is
        // loaded again; after that the error is logged and the listeners are told.
        if (!cancelRequested && retryCount <= 2) {
            retryCount++;
            loadData();
            return;
        }
        SyncDao.writeSyncLog(this, 4, requestId, ex);
        fail(ex);
    }

    public abstract SyncImportHandler createResult();

    /**
     * When createResult returns null, no import runs and the step completes straight away.
     */
    public void storeData(Object o) {
        storedObject = o;
        SyncDao.writeSyncLog(this, 4, requestId, null);
        setStatus(SyncState.STORE_DATA);
        resultData = createResult();
        if (resultData != null) {
            SyncDao.writeSyncLog(this, 5, requestId, null);
            Scheduler sched = useIoScheduler ? Schedulers.io() : Schedulers.single();
            Observable.just(resultData).subscribeOn(sched).map(new ImportMapper(o, 1)).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SubscriberCallbacks(this, 2), new SubscriberCallbacks(this, 3));
        } else {
            onComplete();
        }
    }

    /**
     * downstreamObserver is set before loadData, so the later onComplete or fail reaches this
     * subscriber.
     */
    @Override
    public final void subscribeActual(Observer observer) {
        this.downstreamObserver = observer;
        observer.onSubscribe(new SubscriptionDisposable(this));
        loadData();
    }

    // r2-a: readies the task for a fresh run: no earlier start, finish, cancel or retry counts, status back to REQUEST_DATA
    public void prepare() {
        started = false;
        finished = false;
        cancelRequested = false;
        retryCount = 0;
        // This also posts a status event if the step was already propagated.
        setStatus(SyncState.REQUEST_DATA);
    }
}
