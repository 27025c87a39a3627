/*
 * Callback contract for a task: SyncResult values for progress and success, and a Throwable for
 * failure.
 */
package unnamed;

public interface TaskResultListener {
    void onError(Throwable t);

    void onProgressUpdate(SyncResult progress);

    void onSuccess(SyncResult result);
}
