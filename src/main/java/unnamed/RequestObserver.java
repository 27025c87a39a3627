/*
 * Adapts both an Rx Observer and a TaskResultListener to a BaseActivity: subscription and each
 * emitted item show progress, completion closes progress and may refresh content, and errors are
 * shown once per distinct message. lastErrorMessage is the only mutable state; success resets it
 * so the same error can be shown again later. Most UI updates check isUiActive first so callbacks
 * arriving while the screen is inactive leave it alone.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RequestObserver implements TaskResultListener, Observer {
    /**
     * Starts as "", which TextUtils.equals treats as different from a null message, so even a
     * first error without a message goes through the reporting branch.
     */
    public String lastErrorMessage;
    public final BaseActivity presenter;
    public final boolean refreshOnProgress;
    public final boolean retryable;

    /**
     * This constructor turns on both retrying in the error display and showing progress on
     * updates.
     */
    public RequestObserver(BaseActivity baseActivity) {
        this.presenter = baseActivity;
        this.retryable = true;
        this.refreshOnProgress = true;
        this.lastErrorMessage = "";
    }

    @Override
    public final void onComplete() {
        // Completion carries no result, so onSuccess receives null and skips the
        // shouldRefreshAfter check.
        onSuccess((SyncResult) null);
    }

    @Override
    public void onError(Throwable th) {
        boolean retryable = this.retryable;
        boolean isIgnorable = BaseActivity.isIgnorableError(th);
        BaseActivity baseActivity = this.presenter;
        if (isIgnorable) {
            // An ignorable error only closes the progress state; it is not recorded and does not
            // change lastErrorMessage.
            if (baseActivity.isUiActive()) {
                baseActivity.updateProgressState("", false, false);
            }
        } else {
            String message = th != null ? th.getMessage() : null;
            // the same error message is reported only once in a row
            if (!TextUtils.equals(this.lastErrorMessage, message)) {
                this.lastErrorMessage = message;
                // lastErrorMessage is already updated at this point, so an empty message or an
                // inactive screen is only recorded, and an identical error right after takes the
                // repeat branch below.
                if (TextUtils.isEmpty(message) || !baseActivity.isUiActive()) {
                    AppHelpers.recordThrowable(th);
                    return;
                }
                // Failures while showing the error are caught and recorded so the callback itself
                // does not throw.
                try {
                    baseActivity.updateProgressState("", true, retryable);
                    baseActivity.showError(th, retryable);
                } catch (Exception e) {
                    AppHelpers.recordThrowable(e);
                }
            } else if (baseActivity.isUiActive()) {
                baseActivity.updateProgressState("", false, false);
            }
        }
    }

    @Override
    public final void onNext(Object obj) {
        onProgressUpdate((SyncResult) obj);
    }

    @Override
    public void onProgressUpdate(SyncResult syncTask3) {
        if (this.refreshOnProgress) {
            this.presenter.showProgress();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Subscribing counts as an empty progress update, so the indicator appears as soon as the
        // request starts when refreshOnProgress is set.
        onProgressUpdate((SyncResult) null);
    }

    @Override
    public void onSuccess(SyncResult syncTask3) {
        // Cleared first so the next error is reported even when it matches the one before this
        // success.
        this.lastErrorMessage = "";
        BaseActivity baseActivity = this.presenter;
        if (baseActivity.isUiActive()) {
            try {
                if (syncTask3 != null && baseActivity.shouldRefreshAfter(syncTask3)) {
                    baseActivity.refreshContent();
                }
                baseActivity.updateProgressState("", false, false);
            } catch (Exception e) {
                AppHelpers.recordThrowable(e);
            }
        }
    }

    /**
     * Lets subclasses and callers turn off retry in the error display or progress on updates.
     */
    public RequestObserver(BaseActivity baseActivity, boolean retryable, boolean refreshOnProgress) {
        this.presenter = baseActivity;
        this.lastErrorMessage = "";
        this.retryable = retryable;
        this.refreshOnProgress = refreshOnProgress;
    }
}
