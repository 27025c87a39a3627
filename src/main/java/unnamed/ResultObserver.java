/*
 * Implements an RxJava Observer whose behaviour is fixed by the constructor used. In mode 0 it
 * reports subscription, each emitted SyncResult and any error to a TaskResultListener as they
 * arrive, and keeps the latest SyncResult to hand over on completion. In mode 1 it ignores
 * everything but completion. On completion it maps the KlientId of each Einsatz in the first list
 * through the id map, appends each one to the second list, and resets the employee module state.
 */
package unnamed;

import android.util.SparseIntArray;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Einsatz;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;

public final class ResultObserver implements Observer {
    public final Object callback;
    public final int mode;
    /**
     * In mode 0 it starts as null and is replaced by each SyncResult from onNext, so onSuccess
     * receives null if nothing was emitted. In mode 1 it holds the source list.
     */
    public Serializable result;

    public ResultObserver(MyArrayList destination, final MyArrayList fun) {
        this.mode = 1;
        this.result = destination;
        this.callback = fun;
    }

    public ResultObserver(TaskResultListener listener) {
        this.mode = 0;
        this.callback = listener;
    }

    private void ignoreError(final Throwable error) {
    }

    private void ignoreSubscription(final Disposable var) {
    }

    @Override
    public void onComplete() {
        switch (this.mode) {
            case 0: {
                final TaskResultListener callback = (TaskResultListener) this.callback;
                if (callback != null) {
                    callback.onSuccess((SyncResult) this.result);
                }
                break;
            }
            default: {
                final MyArrayList list = (MyArrayList) this.result;
                final MyArrayList fun = (MyArrayList) this.callback;
                // SparseIntArray.get returns 0 for a key that is not present, so a KlientId with
                // no mapping becomes 0.
                final SparseIntArray idMap = AppServices.contactFilter.dao.getIdMap(true);
                for (Einsatz einsatz : (MyArrayList<Einsatz>) list) {
                    einsatz.KlientId = idMap.get(einsatz.KlientId);
                    fun.add(einsatz);
                }
                AppContext.employeeModule.resetState();
                break;
            }
        }
    }

    @Override
    public void onError(final Throwable error) {
        switch (this.mode) {
            case 0: {
                final TaskResultListener callback = (TaskResultListener) this.callback;
                if (callback != null) {
                    callback.onError(error);
                }
                break;
            }
            // In mode 1 errors are dropped, and because onError ends the stream, onComplete will
            // not follow and no items are appended.
            default:
                break;
        }
    }

    @Override
    public void onNext(final Object object) {
        switch (this.mode) {
            case 0: {
                final SyncResult obj = (SyncResult) object;
                this.result = (Serializable) obj;
                final TaskResultListener callback = (TaskResultListener) this.callback;
                if (callback != null) {
                    callback.onProgressUpdate(obj);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onSubscribe(final Disposable var) {
        switch (this.mode) {
            case 0: {
                final TaskResultListener callback = (TaskResultListener) this.callback;
                if (callback != null) {
                    // The start of the subscription is signalled as a progress update with null,
                    // so the listener must accept a null SyncResult.
                    callback.onProgressUpdate((SyncResult) null);
                }
                break;
            }
            default:
                break;
        }
    }
}
