/*
 * Reports the outcome of a sync task to a BaseFormFragment. An error closes the progress dialog
 * and goes to the host activity's error handler. A success refreshes the view when the fragment
 * accepts the result, and a progress call refreshes the activity's progress view. Each callback
 * first checks for a host activity, and the success and progress paths also check that the
 * fragment is added.
 */
package unnamed;

public class SyncResultObserver implements TaskResultListener {
    public final BaseFormFragment fragment;
    public final boolean showErrors;
    public final boolean updateProgress;

    /**
     * Shows errors and updates progress.
     */
    public SyncResultObserver(BaseFormFragment baseFragmentV2) {
        this.fragment = baseFragmentV2;
        this.showErrors = true;
        this.updateProgress = true;
    }

    public SyncResultObserver(BaseFormFragment fragment, boolean showErrors, boolean updateProgress) {
        this.fragment = fragment;
        this.showErrors = showErrors;
        this.updateProgress = updateProgress;
    }

    @Override
    public void onError(Throwable th) {
        BaseActivity activity = this.fragment.getHostActivity();
        if (activity != null) {
            try {
                this.fragment.dismissDialog("", false, false);
                // With a host activity, a fatal error only closes the dialog. Without one,
                // non-fatal errors are recorded through AppHelpers and fatal errors are dropped.
                if (!BaseActivity.isFatalError(th)) {
                    activity.handleError(th, this.showErrors);
                    return;
                }
            } catch (Exception e) {
                AppHelpers.recordThrowable(e);
                return;
            }
        } else if (!BaseActivity.isFatalError(th)) {
            AppHelpers.recordThrowable(th);
        }
    }

    @Override
    public void onSuccess(SyncResult syncTask3) {
        if (this.fragment.isAdded() && this.fragment.getHostActivity() != null) {
            try {
                // onViewReady runs only for a non-null result that isItemValid accepts. The dialog
                // is dismissed in both cases.
                if (syncTask3 != null && this.fragment.isItemValid(syncTask3)) {
                    this.fragment.onViewReady();
                }
                this.fragment.dismissDialog("", false, false);
            } catch (Exception e) {
                AppHelpers.recordThrowable(e);
            }
        }
    }

    @Override
    public void onProgressUpdate(SyncResult syncTask3) {
        BaseActivity activity;
        // Progress is ignored when updateProgress is false, there is no host activity or the
        // fragment is not added.
        if (this.updateProgress && (activity = this.fragment.getHostActivity()) != null) {
            BaseFormFragment fragmentActivity = this.fragment;
            if (fragmentActivity.isAdded()) {
                activity.updateProgressView();
            }
        }
    }
}
