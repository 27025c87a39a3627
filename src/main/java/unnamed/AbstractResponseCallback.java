package unnamed;

/**
 * Base of the sync callbacks that only care about the outcome of a task: progress updates are
 * ignored unless a subclass overrides onProgressUpdate, and errors unless it overrides onError.
 */
public abstract class AbstractResponseCallback implements TaskResultListener {
    /** The screen (activity, fragment or editor) the subclass reports to. */
    public final Object host;

    public AbstractResponseCallback(Object host) {
        this.host = host;
    }

    /** Subclasses call this first and then read the result themselves. */
    @Override
    public void onSuccess(SyncResult result) {
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onProgressUpdate(SyncResult progress) {
    }
}
