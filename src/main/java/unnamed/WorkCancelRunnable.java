/*
 * Runs one of two static CancelWorkRunnable helpers with the captured WorkDatabase, string and
 * WorkManagerImpl, so the call can be queued as a plain Runnable; kind 0 calls b and any other
 * kind calls e.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

public final class WorkCancelRunnable implements Runnable {
    public final int kind;
    public final WorkDatabase database;
    public final String workSpecId;
    public final WorkManagerImpl workManager;

    /**
     * All three references are stored as given and only read when run executes, so the database
     * and manager must still be usable at that time.
     */
    public WorkCancelRunnable(WorkDatabase workDatabase, String str, WorkManagerImpl workManagerImpl, int i) {
        this.kind = i;
        this.database = workDatabase;
        this.workSpecId = str;
        this.workManager = workManagerImpl;
    }

	@Override
	public final void run() {
		switch (this.kind) {
			case 0:
                CancelWorkRunnable.b(this.database, this.workSpecId, this.workManager);
                return;
            default:
                CancelWorkRunnable.e(this.database, this.workSpecId, this.workManager);
        }
    }
}
