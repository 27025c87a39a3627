package unnamed;

/**
 * Base of the sync callbacks that only care about the outcome of a task: progress updates are
 * ignored unless a subclass overrides onProgressUpdate, and errors unless it overrides onError.
 */
public abstract class AbstractResponseCallback implements TaskResultListener {

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onProgressUpdate(SyncResult progress) {
    }
}
